/*
 * Acid fluid block. Its contact hook, on the server only, turns the fluid level into a damage
 * amount and passes it to the entity's capability as fluid damage. For players, the amount is
 * first scaled by the active suit's acid multiplier. Other living entities get the unscaled amount
 * through the generic entity capability, and entities without it take nothing. isDangerous uses
 * the same suit multiplier to tell whether the block is a hazard to a player. Mob pathing treats
 * the block as damaging.
 */
package velranor.mc4.fluid;

import velranor.api.core.blocks.ICustomStateMapper;
import velranor.mc4.api.blocks.IBlockDangerous;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.SuitAttributes;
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

public class BlockAcid extends BlockFluidClassic implements ICustomStateMapper, IBlockDangerous
{
	public BlockAcid()
	{
		super(MC4Fluids.ACID, Material.field_151586_h, MapColor.field_151676_q);
		// Turns off statistics tracking for this block.
		this.func_149649_H();
	}

    @SideOnly(Side.CLIENT)
    @Override
    public IStateMapper getStateMapper()
    {
        // Ignores LEVEL when mapping states to models, so every level shares one model.
        return new StateMap.Builder().func_178442_a(LEVEL).func_178441_a();
    }
	
	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving entity)
	{
		// Marks the block as a damaging node, so path-finding mobs avoid it.
		return PathNodeType.DAMAGE_OTHER;
	}
	
	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState blockState, Entity entity)
	{
		if(!world.field_72995_K)
		{
			int level = blockState.func_177229_b(LEVEL);
			// Only living entities are damaged; other entities pass through untouched here.
			if (level >= 0) if (entity instanceof EntityLivingBase)
			{
				// Damage grows with depth; a classic fluid's LEVEL counts down from the source (0):
				// the source gives 18, the thinnest flow (level 7) 18 / 8 = 2.25.
				float damage = 18 * (8 - level) / 8f;
				if (damage > 0)
				{
					IMC4Entity mc4Entity;
					if (entity instanceof EntityPlayer)
					{
						// For players, the player capability is also stored as the entity
						// capability that receives the damage. A player without it takes none.
						IMC4Player mc4Player = (IMC4Player) (mc4Entity = entity.getCapability(Capabilities.mc4Player, null));
						if (mc4Player != null)
						{
							ISuit suit = mc4Player.getActiveSuit();
							// A suit multiplier of 0.5 turns the source's 18 into 9. This scaling
							// comes after the damage > 0 check, so a zero multiplier still sends a
							// damage of 0.
							if (suit != null) damage *= suit.getAttribute(SuitAttributes.ACID_DAMAGE_MULTIPLIER).floatValue();
						}
					}
					else mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
					if (mc4Entity != null)
					{
						mc4Entity.setFluidDamage(damage, MC4DamageSources.ACID);
					}
				}
			}
		}
	}

	@Override
	public boolean isDangerous(EntityPlayer player, IBlockState state, World world, BlockPos pos)
    {
		IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
		if (mc4Player != null)
		{
			ISuit suit = mc4Player.getActiveSuit();
			// Only a suit multiplier of zero or less makes acid harmless here. A missing
			// capability or a missing suit falls through to true.
			if (suit != null && suit.getAttribute(SuitAttributes.ACID_DAMAGE_MULTIPLIER).floatValue() <= 0) return false;
		}
		return true;
    }
}
