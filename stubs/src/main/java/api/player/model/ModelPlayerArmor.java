// Stand-in for PlayerAPI's armour model (api.player.model.ModelPlayerArmor): a plain biped model, see README.
package api.player.model;

import net.minecraft.client.model.ModelBiped;

public class ModelPlayerArmor extends ModelBiped
{
	public ModelPlayerArmor(float modelSize)
	{
		super();
	}
}
