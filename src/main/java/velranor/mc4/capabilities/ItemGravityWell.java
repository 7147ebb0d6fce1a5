/*
 * Wraps a dropped item entity as a gravity well capability. It reports and returns itself only for
 * Capabilities.mc4GravityWell, on any facing. canPull ignores the player and properties and
 * depends only on the wrapped entity's func_174874_s result.
 */
package velranor.mc4.capabilities;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4GravityWell;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class ItemGravityWell implements IMC4GravityWell, ICapabilityProvider {
    final EntityItem item;

    public ItemGravityWell(EntityItem item) {
        this.item = item;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == Capabilities.mc4GravityWell;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        // The unchecked cast relies on the capability match above; every other capability gets
        // null.
        return capability == Capabilities.mc4GravityWell ? (T) this : null;
    }

    @Override
    public boolean canPull(EntityPlayer player, IMC4Player properties) {
        return !item.func_174874_s();
    }
}
