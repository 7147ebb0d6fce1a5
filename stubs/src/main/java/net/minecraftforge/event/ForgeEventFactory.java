// Stand-in for the loader's event factory (net.minecraftforge.event.ForgeEventFactory): plain, see README.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class ForgeEventFactory
{
	/**
	 * Posts AttachCapabilitiesEvent&lt;T&gt; (listeners pick it by type) and returns a dispatcher
	 * over what was attached, or null when nothing was.
	 */
	public static <T> CapabilityDispatcher gatherCapabilities(Class<T> type, T provider)
	{
		return gatherCapabilities(type, provider, null);
	}

	public static <T> CapabilityDispatcher gatherCapabilities(Class<T> type, T provider, ICapabilityProvider parent)
	{
		AttachCapabilitiesEvent<T> event = new AttachCapabilitiesEvent<>(type, provider);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getCapabilities().size() > 0 || parent != null ? new CapabilityDispatcher(event.getCapabilities(), parent) : null;
	}

	/**
	 * True when a listener cancels the explosion; the stand-ins have no explosion event, so no
	 * listener can, and the explosion goes ahead.
	 */
	public static boolean onExplosionStart(World world, Explosion explosion)
	{
		return false;
	}

	/** Lets listeners change the affected entities; there are no explosion listeners here. */
	public static void onExplosionDetonate(World world, Explosion explosion, List<Entity> list, double diameter)
	{
	}
}
