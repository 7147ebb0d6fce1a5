/*
 * A classic, spreading red phazon fluid block that hurts every living entity by depth. No player,
 * suit or upgrade is checked, and the block is never consumed. func_180634_a does its work only
 * when world.field_72995_K is false, turning LEVEL into a depth and passing the damage to
 * mc4Entity with the RED_PHAZON source. isDangerous always warns.
 */
package velranor.mc4.fluid;

import velranor.api.core.blocks.ICustomStateMapper;
import velranor.mc4.api.blocks.IBlockDangerous;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.init.MC4Fluids;
import velranor.mc4.util.damage.MC4DamageSources;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockLiquidRedPhazonInfinite extends BlockFluidClassic implements ICustomStateMapper, IBlockDangerous
{
    /**
     * Passes the LIQUID_RED_PHAZON_INFINITE fluid, the material and the map colour to the
     * classic-fluid constructor, then calls func_149649_H.
     */
    public BlockLiquidRedPhazonInfinite()
    {
        super(MC4Fluids.LIQUID_RED_PHAZON_INFINITE, Material.field_151586_h, MapColor.field_151645_D);
        this.func_149649_H();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IStateMapper getStateMapper()
    {
        return new StateMap.Builder().func_178442_a(LEVEL).func_178441_a();
    }

    /**
     * Every state counts as DAMAGE_OTHER for mob pathfinding.
     */
    @Override
    public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving entity)
    {
        return PathNodeType.DAMAGE_OTHER;
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState blockState, Entity entity)
    {
        if (!world.field_72995_K)
        {
            int level = blockState.func_177229_b(LEVEL);
            // LEVEL 0 is the source block in a classic fluid and the flow thins as LEVEL rises,
            // so the depth 8 - LEVEL is used: 8 (2.0 damage) at the source, 1 at level 7.
            level = 8 - level;
            // Non-living entities are ignored entirely.
            if (entity instanceof EntityLivingBase)
            {
    			// Flowing levels 1 to 7 give 1.75 down to 0.25; the result is always positive, so
    			// the check never skips.
    			float damage = 2F * level / 8F;
    			if (damage > 0F)
    			{
    				// Living entities without the mc4Entity capability take no damage at all from
    				// this block.
    				IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
    				if (mc4Entity != null)
    				{
    					mc4Entity.setFluidDamage(damage, MC4DamageSources.RED_PHAZON);
    				}
    			}
            }
        }
    }

	@Override
	public boolean isDangerous(EntityPlayer player, IBlockState state, World world, BlockPos pos)
	{
		return true; //can't be resisted ever
	}
}
