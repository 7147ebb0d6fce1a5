/*
 * A finite red phazon fluid block that hurts every living entity by depth, with no suit or upgrade
 * able to resist it. func_180634_a does its work only when world.field_72995_K is false and never
 * changes or removes the block. The damage is handed to the mc4Entity capability with the
 * RED_PHAZON source.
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
import net.minecraftforge.fluids.BlockFluidFinite;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockLiquidRedPhazon extends BlockFluidFinite implements ICustomStateMapper, IBlockDangerous
{
    public BlockLiquidRedPhazon()
    {
        super(MC4Fluids.LIQUID_RED_PHAZON, Material.field_151586_h, MapColor.field_151645_D);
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
        	if (level >= 0)
        	{
        		// There is no player, suit or upgrade check. Any living entity with mc4Entity is
        		// hurt.
        		if (entity instanceof EntityLivingBase)
        		{
        			// LEVEL 0 gives 0.25 damage and LEVEL 7 gives 2.0, so the positive check
        			// passes for every LEVEL of zero or more.
        			float damage = 2F * (level + 1) / 8F;
        			if (damage > 0F)
        			{
        				IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
        				if (mc4Entity != null)
        				{
        					mc4Entity.setFluidDamage(damage, MC4DamageSources.RED_PHAZON);
        				}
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
