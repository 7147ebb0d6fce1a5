/*
 * Holds fixed world properties set at construction. It is a capability provider that returns
 * itself only for the world-properties capability and null for any other. getTemperature returns
 * the stored heatDamage value and getAlignment returns alignmentDamage, both unchanged.
 */
package velranor.mc4.api.capabilities;

import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class SimpleWorldProperties implements IMC4WorldProperties, ICapabilityProvider {
	public final float heatDamage;
	public final float alignmentDamage;
	
	public SimpleWorldProperties(float heatDamage, float alignmentDamage) {
		this.heatDamage = heatDamage;
		this.alignmentDamage = alignmentDamage;
	}
	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		return capability == Capabilities.mc4WorldProperties;
	}
	
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		return capability == Capabilities.mc4WorldProperties ? (T) this : null;
	}
	
	@Override
	public float getAlignment() {
		return alignmentDamage;
	}
	
	@Override
	public float getTemperature() {
		return heatDamage;
	}
}
