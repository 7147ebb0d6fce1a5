// Stand-in for PlayerAPI's model hook (api.player.model.ModelPlayerAPI): holds the player or armour model its bases work on, see README.
package api.player.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModelPlayerAPI
{
	/** The bases mods registered, by mod id. */
	public static final Map<String, Class<?>> BASES = new LinkedHashMap<>();

	public static void register(String id, Class<?> baseClass)
	{
		BASES.put(id, baseClass);
	}

	public final ModelPlayer modelPlayer;
	public final ModelPlayerArmor modelPlayerArmor;

	public ModelPlayerAPI(ModelBiped model)
	{
		this.modelPlayer = model instanceof ModelPlayer ? (ModelPlayer) model : null;
		this.modelPlayerArmor = model instanceof ModelPlayerArmor ? (ModelPlayerArmor) model : null;
	}
}
