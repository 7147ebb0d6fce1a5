package velranor.mc4.fluid;

import velranor.mc4.api.blocks.IBlockDangerous;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.SuitAttributes;
import velranor.mc4.blocks.BlockCustomFluid;
import velranor.mc4.init.MC4Fluids;
import velranor.mc4.util.damage.MC4DamageSources;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockDarkWater extends BlockCustomFluid implements IBlockDangerous
{
	public BlockDarkWater()
	{
		super(MC4Fluids.DARK_WATER, Material.field_151586_h, MapColor.field_151662_n);
	}
	
	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState blockState, Entity entity)
	{
		if (!world.field_72995_K)
		{
			int level = blockState.func_177229_b(LEVEL);
			// depth: a level of 0 (the source) counts as a full block, level 7 as 1/8
			level = 8 - level;
			// The depth is at least 1, so every living entity in the fluid takes at least some
			// damage.
			if (entity instanceof EntityLivingBase)
			{
				// Depth 8 (a full block) deals 2; depth 3 deals 2 * 3 / 8 = 0.75.
				float damage = 2 * level / 8f;
				if (damage > 0)
				{
					IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
					if (mc4Entity != null)
					{
						mc4Entity.setFluidDamage(damage, MC4DamageSources.DARK_WATER);
					}
				}
			}
		}
	}
	
	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving entity)
	{
		return PathNodeType.DAMAGE_OTHER;
	}

	@Override
	public boolean isDangerous(EntityPlayer player, IBlockState state, World world, BlockPos pos)
    {
		IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
		if (mc4Player != null)
		{
			ISuit suit = mc4Player.getActiveSuit();
			// Like acid, dark water is reported as harmless only for a suit whose multiplier is zero
			// or below; no capability or no suit counts as dangerous.
			if (suit != null && suit.getAttribute(SuitAttributes.DARK_DAMAGE_MULTIPLIER).floatValue() <= 0) return false;
		}
		return true;
    }
}
