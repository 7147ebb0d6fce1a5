/*
 * Fixed per-entity properties (an alignment number and heat and cold resistance flags) set once in
 * the constructor and exposed as the mc4EntityProperties capability. The object acts as its own
 * capability provider.
 */
package velranor.mc4.capabilities;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4EntityProperties;

import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class SimpleEntityProperties implements IMC4EntityProperties, ICapabilityProvider
{
	final int alignment;
	final boolean resistHeat, resistCold;

	public SimpleEntityProperties(int alignment, boolean resistHeatDamage, boolean resistColdDamage)
	{
		this.alignment = alignment;
		this.resistHeat = resistHeatDamage;
		this.resistCold = resistColdDamage;
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		// Only mc4EntityProperties is offered; the facing is ignored.
		return capability == Capabilities.mc4EntityProperties;
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		// The object returns itself as the capability, so no separate instance is created; every
		// other capability gets null.
		return capability == Capabilities.mc4EntityProperties ? (T) this : null;
	}

	@Override
	public int getAlignment()
	{
		return this.alignment;
	}

	@Override
	public boolean resistHeatDamage()
	{
		return this.resistHeat;
	}

	@Override
	public boolean resistColdDamage()
	{
		return this.resistCold;
	}
}
