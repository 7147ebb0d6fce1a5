/*
 * Capability interface for per-entity mod state: freeze and hypermode status, atmospheric
 * temperature and alignment, elemental damage adjustment with matching taken-damage flags,
 * attribute NBT exchange, the last portal position and fluid damage. It also provides update hooks
 * named preUpdate, update, postUpdate and postSynced, which implementations fill in.
 */
package velranor.mc4.api.capabilities;

import velranor.mc4.api.attributes.ISimpleNBTAttributeHolder;
import velranor.mc4.api.enums.FrozenType;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.variable.BooleanVariable;
import velranor.mc4.api.variable.EnumVariable;
import velranor.mc4.api.variable.FloatPrioritizedVariable;
import velranor.mc4.api.variable.IntVariable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IMC4Entity extends ISimpleNBTAttributeHolder, IStoredCapability
{
    @Override
    public default Capability<?> getCapability() {
        // Returns the shared static handle, which is null until Capabilities.register has run.
        return Capabilities.mc4Entity;
    }

    /**
     * Client-only, like setSynced, setNBTAttributes and mergeNBTAttributes; Forge's SideOnly
     * marker keeps these out of server-side code.
     */
    @SideOnly(Side.CLIENT)
    public boolean needsSync();

    @SideOnly(Side.CLIENT)
    public void setSynced();

    public EnumVariable<FrozenType> frozenType();

    public IntVariable frozenTime();

    /**
     * Sets the freeze type and its duration in one call.
     */
    public void setFrozen(FrozenType type, int time);

    public EnumVariable<HypermodeType> hypermodeType();

    public IntVariable timeInHypermode();

    public FloatPrioritizedVariable atmosphericTemperature();

    public FloatPrioritizedVariable atmosphericAlignment();

    public void update();

    /**
     * Each of the four elemental damage methods takes the entity's properties and a raw amount and
     * returns an adjusted amount; whether that kind of damage was taken is kept separately in the
     * tookHeatDamage, tookColdDamage, tookLightDamage and tookDarkDamage flags.
     */
    public float getHeatDamage(IMC4EntityProperties props, float damage);

    public float getColdDamage(IMC4EntityProperties props, float damage);

    public float getDarkDamage(IMC4EntityProperties props, float damage);

    public float getLightDamage(IMC4EntityProperties props, float damage);

    public BooleanVariable tookHeatDamage();

    public BooleanVariable tookColdDamage();

    public BooleanVariable tookLightDamage();

    public BooleanVariable tookDarkDamage();

    @SideOnly(Side.CLIENT)
    public void setNBTAttributes(NBTTagCompound tag);

    public NBTTagCompound getNBTAttributes();

    @SideOnly(Side.CLIENT)
    public void mergeNBTAttributes(NBTTagCompound tag);

    public NBTTagCompound getAttributesToSync();

    public void resetAttributeSync();

    public EntityLivingBase getOwner();

    public BlockPos getLastPortalPos();

    public void setLastPortalPos(BlockPos pos);

    public void setFluidDamage(float damageAmount, DamageSource type);

    public boolean isMoving();

    public void preUpdate();

    public void postUpdate();

    public void postSynced();
}
