/*
 * A finite phazon fluid block that hurts living entities according to its depth. Players with a
 * phazon suit or the ped upgrade can draw units of the fluid off instead of taking damage.
 * func_180634_a does its work only when world.field_72995_K is false. It turns LEVEL into a damage
 * value and lets a suited player's capabilities use up units, lowering LEVEL by one each. Any
 * damage left over goes to the mc4Entity capability, and the block is then rewritten or removed to
 * match the units used.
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
import velranor.mc4.util.GameruleUtil;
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

public class BlockLiquidPhazon extends BlockFluidFinite implements ICustomStateMapper, IBlockDangerous
{
	public BlockLiquidPhazon()
	{
		super(MC4Fluids.LIQUID_PHAZON, Material.field_151586_h, MapColor.field_151662_n);
		this.func_149649_H();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IStateMapper getStateMapper()
	{
		return new StateMap.Builder().func_178442_a(LEVEL).func_178441_a();
	}

	/**
	 * Every state counts as DAMAGE_OTHER for mob pathfinding, whatever its depth.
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
			// prelevel keeps the starting LEVEL, so the block is written back only if some units
			// were actually used.
			int prelevel, level = prelevel = blockState.func_177229_b(LEVEL);
			if (level >= 0)
			{
				if (entity instanceof EntityLivingBase)
				{
					EntityLivingBase entityLiving = (EntityLivingBase) entity;
					// Deeper blocks hurt more. LEVEL 0 gives 0.25 damage and LEVEL 7 gives 2.0.
					float damage = 2F * (level + 1) / 8F;
					if (entity instanceof EntityPlayer)
					{
						IMC4Player mc4Player = entityLiving.getCapability(Capabilities.mc4Player, null);
						if (mc4Player != null)
						{
							ISuit suit = mc4Player.getActiveSuit();
							if (suit != null && suit.getAttribute(SuitAttributes.PHAZON_SUIT))
							{
								if (mc4Player.hypermodeType().get() == HypermodeType.NONE)
								{
									mc4Player.hypermodeType().set(HypermodeType.PHAZON);
								}
								// The suit uses a unit and cancels damage only while phazonLevel
								// is at most 0.5. Above that, hypermode may still switch, but
								// damage stands unless ped cancels it.
								if (mc4Player.phazonLevel().get() <= 0.5F)
								{
									mc4Player.phazonLevel().add(0.5F);
									level--;
									damage = 0F;
								}
							}
							// The level check keeps ped off a block the suit has just emptied: at
							// LEVEL 0 the suit takes it to -1, so ped is skipped.
							if (Upgrades.ped.isActive(mc4Player) && level >= 0)
							{
								// energyLevel().change runs before the gamerule is read. A unit is
								// used only if the change is positive and pedUsesLiquidPhazon is
								// set, but damage is cancelled either way. With the suit and ped
								// both active, LEVEL 3 ends at 1.
								if (mc4Player.energyLevel().change(12.5F) > 0F && GameruleUtil.getBoolean(entity.field_70170_p.func_82736_K(), "pedUsesLiquidPhazon")) level--;
								damage = 0F;
							}
						}
					}
					// Non-player entities and players without mc4Player get the full depth damage
					// here. Entities without mc4Entity take none.
					if (damage > 0F)
					{
						IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
						if (mc4Entity != null)
						{
							mc4Entity.setFluidDamage(damage, MC4DamageSources.PHAZON);
						}
					}
				}
				// Going below zero (the last unit used) removes the block rather than storing an
				// out-of-range LEVEL.
				if (level < 0)
				{
					world.func_175698_g(pos);
				}
				else if (level != prelevel)
				{
					world.func_175656_a(pos, blockState.func_177226_a(LEVEL, level));
				}
			}
		}
	}

	/**
	 * Reports the block as safe only when the active suit's PHAZON_DAMAGE_MULTIPLIER is zero or
	 * less. With no capability or no suit, it counts as dangerous.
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
