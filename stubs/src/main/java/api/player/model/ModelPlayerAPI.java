// Stand-in for PlayerAPI's model hook (api.player.model.ModelPlayerAPI): holds the player or armour model its bases work on, see README.
package api.player.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;

public class ModelPlayerAPI
{
	public final ModelPlayer modelPlayer;
	public final ModelPlayerArmor modelPlayerArmor;

	public ModelPlayerAPI(ModelBiped model)
	{
		this.modelPlayer = model instanceof ModelPlayer ? (ModelPlayer) model : null;
		this.modelPlayerArmor = model instanceof ModelPlayerArmor ? (ModelPlayerArmor) model : null;
	}
}
