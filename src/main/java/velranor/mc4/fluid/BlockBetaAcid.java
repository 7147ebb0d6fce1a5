/*
 * Beta acid fluid block. On the server, any living entity touching it gets fluid damage from the
 * fluid level through the generic entity capability, with no suit scaling. The block always
 * reports itself dangerous to players, and path-finding mobs treat it as damaging. Its state
 * mapping ignores the fluid level, so one model covers every level.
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

public class BlockBetaAcid extends BlockFluidClassic implements ICustomStateMapper, IBlockDangerous
{
	public BlockBetaAcid()
	{
		super(MC4Fluids.BETA_ACID, Material.field_151586_h, MapColor.field_151676_q);
		// Turns off statistics tracking for this block.
		this.func_149649_H();
	}

    @SideOnly(Side.CLIENT)
    @Override
    public IStateMapper getStateMapper()
    {
        // Drops LEVEL from model lookup, so all levels use one model.
        return new StateMap.Builder().func_178442_a(LEVEL).func_178441_a();
    }
	
	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving entity)
	{
		// Path-finding treats the block as a damaging node, so mobs avoid it.
		return PathNodeType.DAMAGE_OTHER;
	}
	
	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState blockState, Entity entity)
	{
		if (!world.field_72995_K)
		{
			int level = blockState.func_177229_b(LEVEL);
			// Only living entities qualify; dropped items and similar entities take nothing.
			if (level >= 0) if (entity instanceof EntityLivingBase)
			{
				// Four times the acid rate: the source (level 0) gives 72, level 7 gives 72 / 8 = 9.
				// No suit multiplier is applied.
				float damage = 72 * (8 - level) / 8f;
				if (damage > 0)
				{
					// Players and other entities alike are looked up through the generic entity
					// capability. Any entity without it takes no damage here.
					IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
					if (mc4Entity != null)
					{
						mc4Entity.setFluidDamage(damage, MC4DamageSources.BETA_ACID);
					}
				}
			}
		}
	}

	@Override
	public boolean isDangerous(EntityPlayer player, IBlockState state, World world, BlockPos pos)
    {
		// Always true, since nothing in this block lowers its damage for a player.
		return true;
    }
}
