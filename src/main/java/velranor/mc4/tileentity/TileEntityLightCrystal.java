/*
 * Gives a crystal a light aura whose reach scales with its size, and keeps the block under it in
 * step with its mode. Each tick, living entities within size * 5.5 blocks of the centre get their
 * atmospheric alignment set, and players there are healed by 0.2f, before the base tick runs.
 * onModeChanged swaps the crystal stand between its light and super light parts, or only resends
 * the update packet when the part already matches.
 */
package velranor.mc4.tileentity;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4LightAura;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.blocks.BlockCrystalStand;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class TileEntityLightCrystal extends TileEntityCrystalBase implements IMC4LightAura
{	
	@Override
	public void func_73660_a()
	{
		// A size of 0 or less turns the aura off, but the base tick below still runs.
		if (this.size > 0)
		{
			double size = this.size * 5.5;
			double x = field_174879_c.func_177958_n() + 0.5;
			double y = field_174879_c.func_177956_o() + 0.5;
			double z = field_174879_c.func_177952_p() + 0.5;
			List<EntityLivingBase> list = field_145850_b.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(x - size, y - size, z - size, x + size, y + size, z + size));
			for (EntityLivingBase entity : list)
			{
				double dis;
				if ((dis = entity.func_70011_f(x, y, z)) <= size)
				{
					double size2 = this.size2 * 5.5;
					IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
					// Alignment is 1f only inside the inner radius of size2 * 5.5. For example,
					// size 2 and size2 1 give radii 11 and 5.5, so an entity 8 blocks away gets 0f
					// while still being healed.
					if (mc4Entity != null) mc4Entity.atmosphericAlignment().set(size2 > 0 && dis <= size2 ? 1f : 0.0f, 0);
					if (entity instanceof EntityPlayer) APIUtils.heal((EntityPlayer) entity, entity.getCapability(Capabilities.mc4Player, null), 0.2f);
				}
			}
		}
		super.func_73660_a();
	}

	@Override
	public void onModeChanged()
	{
		// Without a world there is no block to match, so the call does nothing.
		if (field_145850_b == null) return;
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		if (state.func_177230_c() instanceof BlockCrystalStand)
		{
			BlockCrystalStand.EnumPart part = state.func_177229_b(BlockCrystalStand.PART);
			// Mode 3 maps to the super light part and every other mode to the plain light part.
			if (mode == 3)
			{
				if (part != BlockCrystalStand.EnumPart.SUPER_LIGHT_CRYSTAL)
				{
					field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(BlockCrystalStand.PART, BlockCrystalStand.EnumPart.SUPER_LIGHT_CRYSTAL));
					// re-attach this tile entity after the block state change
					func_145829_t();
					field_145850_b.func_175690_a(field_174879_c, this);
				}
				else if (!field_145850_b.field_72995_K)
				{
					// The part already matches, so no block change reaches clients. The update
					// packet is sent by hand to server-side players within 64 blocks, since 4096
					// is 64 squared.
					SPacketUpdateTileEntity p = func_189518_D_();
					for (EntityPlayer player: field_145850_b.field_73010_i)
					{
						if (player instanceof EntityPlayerMP && player.func_174818_b(field_174879_c) < 4096) ((EntityPlayerMP) player).field_71135_a.func_147359_a(p);
					}
				}
			}
			else
			{
				if (part != BlockCrystalStand.EnumPart.LIGHT_CRYSTAL)
				{
					field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(BlockCrystalStand.PART, BlockCrystalStand.EnumPart.LIGHT_CRYSTAL));
					// Does the same re-attach as the super light branch, so this instance stays at
					// the position after the part changes.
					func_145829_t();
					field_145850_b.func_175690_a(field_174879_c, this);
				}
				else if (!field_145850_b.field_72995_K)
				{
					SPacketUpdateTileEntity p = func_189518_D_();
					for (EntityPlayer player: field_145850_b.field_73010_i)
					{
						if (player instanceof EntityPlayerMP && player.func_174818_b(field_174879_c) < 4096) ((EntityPlayerMP) player).field_71135_a.func_147359_a(p);
					}
				}
			}
		}
	}

	@Override
	public boolean isInside(EntityLivingBase entity)
	{
		if (size <= 0) return false;
		double x = field_174879_c.func_177958_n() + 0.5;
		double y = field_174879_c.func_177956_o() + 0.5;
		double z = field_174879_c.func_177952_p() + 0.5;
		// Uses the same size * 5.5 reach as the tick, so a size of 2 reaches 11 blocks.
		return entity.func_70011_f(x, y, z) <= 5.5 * size;
	}
}
