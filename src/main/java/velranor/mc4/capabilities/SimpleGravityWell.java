/*
 * Capability provider that exposes itself as the mc4GravityWell capability and lets a gravity well
 * pull any player.
 */
package velranor.mc4.capabilities;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4GravityWell;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class SimpleGravityWell implements IMC4GravityWell, ICapabilityProvider
{
    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing)
    {
        return capability == Capabilities.mc4GravityWell;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing)
    {
        // Facing is ignored; mc4GravityWell returns this object and anything else returns null.
        return capability == Capabilities.mc4GravityWell ? (T) this : null;
    }

	@Override
	public boolean canPull(EntityPlayer player, IMC4Player mc4Player)
	{
		// Pulling is allowed for every player regardless of its state.
		return true;
	}
}
