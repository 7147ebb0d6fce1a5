/*
 * Declares a client-only hook that renders thermal visuals for a partial tick, given a float
 * callback for setting the GL colour. The capability handle sits in a static field that holds null
 * until it is assigned.
 */
package velranor.mc4.api.capabilities;

import velranor.api.core.function.FloatConsumer;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IThermalRenderer {
	@SideOnly(Side.CLIENT)
	public void renderThermals(float partialTick, FloatConsumer setGLColor);
	
	public static class CapabilityInstance {
		public static Capability<IThermalRenderer> capability = null;
	}
}
