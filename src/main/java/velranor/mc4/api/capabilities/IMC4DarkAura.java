/*
 * Capability for a dark aura holding a byte mode and a test of whether a living entity is inside
 * it.
 */
package velranor.mc4.api.capabilities;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;

public interface IMC4DarkAura
{
    public byte getMode();

    public void setMode(byte mode);

    public boolean isInside(EntityLivingBase entity);

    /**
     * Runs the one-argument check with the entity's three fields temporarily set from pos (first
     * and third plus 0.5, second plus 1), then restores the saved values so the entity ends
     * unchanged; pos values 10, 64, -3 give 10.5, 65, -2.5.
     */
    public default boolean isInside(BlockPos pos, EntityLivingBase entity)
    {
        double prevX = entity.field_70165_t;
        double prevY = entity.field_70163_u;
        double prevZ = entity.field_70161_v;
        entity.field_70165_t = pos.func_177958_n() + 0.5F;
        entity.field_70163_u = pos.func_177956_o() + 1;
        entity.field_70161_v = pos.func_177952_p() + 0.5F;
        boolean ret = isInside(entity);
        entity.field_70165_t = prevX;
        entity.field_70163_u = prevY;
        entity.field_70161_v = prevZ;
        return ret;
    }
}
