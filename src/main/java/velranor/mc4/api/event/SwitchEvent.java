/*
 * A cancelable Forge event carrying the previous and new value of a switch. The nested subclasses
 * fix the value type to visor, beam or aeion ability, so a handler can subscribe to one kind of
 * switch alone.
 */
package velranor.mc4.api.event;

import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.api.type.VisorType;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class SwitchEvent<T> extends Event
{
	/**
	 * Both are final, so a handler can read either value but not replace it.
	 */
	public final T prevType, newType;

	public SwitchEvent(T prevType, T newType)
	{
		this.prevType = prevType;
		this.newType = newType;
	}

	@Cancelable
	public static class Visor extends SwitchEvent<VisorType>
	{
		public Visor(VisorType prevType, VisorType newType)
		{
			super(prevType, newType);
		}
	}

	@Cancelable
	public static class Beam extends SwitchEvent<BeamType>
	{
		public Beam(BeamType prevType, BeamType newType)
		{
			super(prevType, newType);
		}
	}

	@Cancelable
	public static class Aeion extends SwitchEvent<AeionAbility>
	{
		public Aeion(AeionAbility prevType, AeionAbility newType)
		{
			super(prevType, newType);
		}
	}
}
