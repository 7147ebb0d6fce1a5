/*
 * Registry that maps beam state IDs to constructor functions, and state classes back to IDs, so a
 * state can be identified by ID and rebuilt from it. The built-in switch state is registered under
 * mc4:switch when the class loads.
 */
package velranor.mc4.api.state;

import velranor.mc4.api.MC4API;
import velranor.mc4.api.capabilities.IMC4Player;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class BeamStates
{
	public static final Map<ResourceLocation, BiFunction<EntityPlayer, IMC4Player, ? extends IBeamState>> CONSTRUCTORS = new HashMap<>();
	public static final Map<Class<? extends IBeamState>, ResourceLocation> CLASS_TO_ID = new HashMap<>();
	static
	{
		ResourceLocation id = new ResourceLocation("mc4", "switch");
		CONSTRUCTORS.put(id, (BiFunction<EntityPlayer, IMC4Player, IBeamState>) (player, mc4Player) -> new BeamStateSwitch(player, mc4Player));
		CLASS_TO_ID.put(BeamStateSwitch.class, id);
	}

	public static <T extends IBeamState> void registerBeamState(ResourceLocation id, Class<T> clazz, BiFunction<EntityPlayer, IMC4Player, T> constructor)
	{
		// If either the ID or the class is already taken, registration is refused with a warning,
		// which keeps the two maps one-to-one.
		if (CONSTRUCTORS.containsKey(id)) MC4API.LOGGER.warn("Cannot register state to existing ID " + id);
		else if (CLASS_TO_ID.containsKey(clazz)) MC4API.LOGGER.warn("Cannot register ID to existing class " + clazz.getName());
		else
		{
			CONSTRUCTORS.put(id, constructor);
			CLASS_TO_ID.put(clazz, id);
		}
	}

	public static ResourceLocation getID(IBeamState beamState)
	{
		// This looks up the exact runtime class, so an unregistered subclass of a registered state
		// gets null.
		return CLASS_TO_ID.get(beamState.getClass());
	}

	public static IBeamState construct(ResourceLocation id, EntityPlayer player, IMC4Player mc4Player)
	{
		BiFunction<EntityPlayer, IMC4Player, ? extends IBeamState> constructor = CONSTRUCTORS.get(id);
		if (constructor != null) return constructor.apply(player, mc4Player);
		// An unknown ID logs a warning and returns null, which callers must handle.
		MC4API.LOGGER.warn("Couldn't construct missing beam state " + id);
		return null;
	}
}
