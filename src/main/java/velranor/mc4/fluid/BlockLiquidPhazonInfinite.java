/*
 * A classic, spreading phazon fluid block that hurts living entities by depth and never loses
 * volume when touched. func_180634_a does its work only when world.field_72995_K is false. It
 * derives damage from LEVEL. A suited player or one with ped has the damage cancelled and gains
 * phazon or energy instead, and the block state is left unchanged. isDangerous and
 * getAiPathNodeType report the hazard to players and mobs.
 */
package velranor.mc4.fluid;

import velranor.api.core.blocks.ICustomStateMapper;
import velranor.mc4.api.blocks.IBlockDangerous;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.SuitAttributes;
import velranor.mc4.api.upgrades.Upgrades;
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

public class BlockLiquidPhazonInfinite extends BlockFluidClassic implements ICustomStateMapper, IBlockDangerous
{
	public BlockLiquidPhazonInfinite()
	{
		super(MC4Fluids.LIQUID_PHAZON_INFINITE, Material.field_151586_h, MapColor.field_151662_n);
		this.func_149649_H();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IStateMapper getStateMapper()
	{
		return new StateMap.Builder().func_178442_a(LEVEL).func_178441_a();
	}

	/**
	 * Every state counts as DAMAGE_OTHER for mob pathfinding, whether source or flow.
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
			// In a classic fluid LEVEL 0 is the full source block and the flow thins as LEVEL
			// rises, so the depth 8 - LEVEL is used: 8 at the source, 1 at level 7.
			level = 8 - level;
			if (entity instanceof EntityLivingBase)
			{
				EntityLivingBase entityLiving = (EntityLivingBase) entity;
				// LEVEL 4 gives a depth of 4 and 1.0 damage.
				float damage = 2F * level / 8F;
				if (entity instanceof EntityPlayer)
				{
					IMC4Player mc4Player = entityLiving.getCapability(Capabilities.mc4Player, null);
					if (mc4Player != null)
					{
						ISuit suit = mc4Player.getActiveSuit();
						// Unlike the finite block, a phazon suit cancels damage whatever
						// phazonLevel is. Nothing is taken from the block, so a source can be
						// drawn on indefinitely.
						if (suit != null && suit.getAttribute(SuitAttributes.PHAZON_SUIT))
						{
							if (mc4Player.hypermodeType().get() == HypermodeType.NONE)
							{
								mc4Player.hypermodeType().set(HypermodeType.PHAZON);
							}
							if (mc4Player.phazonLevel().get() <= 0.5F)
							{
								mc4Player.phazonLevel().add(0.5F);
							}
							damage = 0F;
						}
						// Depth is positive for any LEVEL up to 8, so this check passes there. Ped
						// adds 12.5 energy on every call with no gamerule check, and it cancels
						// damage.
						if (Upgrades.ped.isActive(mc4Player) && level >= 0)
						{
							mc4Player.energyLevel().add(12.5F);
							damage = 0F;
						}
					}
				}
				// Reached with the depth damage by non-players and by players with neither suit
				// nor ped. Entities without mc4Entity are never hurt.
				if (damage > 0F)
				{
					IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
					if (mc4Entity != null)
					{
						mc4Entity.setFluidDamage(damage, MC4DamageSources.PHAZON);
					}
				}
			}
		}
	}

	/**
	 * Follows the same rule as the finite block: safe only when the active suit's
	 * PHAZON_DAMAGE_MULTIPLIER is zero or less.
	 */
	@Override
	public boolean isDangerous(EntityPlayer player, IBlockState state, World world, BlockPos pos)
	{
		IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
		if (mc4Player != null)
		{
			ISuit suit = mc4Player.getActiveSuit();
			if (suit != null)
			{
				if (suit.getAttribute(SuitAttributes.PHAZON_DAMAGE_MULTIPLIER) <= 0F) return false;
			}
		}
		return true;
	}
}
