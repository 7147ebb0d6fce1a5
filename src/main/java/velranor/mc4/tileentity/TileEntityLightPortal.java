/*
 * Applies a fixed light aura each tick. Every living entity within 5.5 blocks of the block centre
 * that has the mc4Entity capability gets its atmospheric alignment set to (0f, -1), and players in
 * that range are also healed by 0.2f. isInside uses the same centre and radius, and the mode
 * always reads as 1.
 */
package velranor.mc4.tileentity;

import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4LightAura;
import velranor.mc4.api.util.APIUtils;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityLightPortal extends TileEntity implements ITickable, IMC4LightAura
{
	@Override
	@SideOnly(Side.CLIENT)
	public boolean shouldRenderInPass(int pass)
	{
		// Draws in pass 0 when Main.isViveCraft is set and in pass 1 otherwise.
		return pass == (Main.isViveCraft ? 0 : 1);
	}

	@Override
	public void func_73660_a()
	{
		double x = field_174879_c.func_177958_n() + 0.5;
		double y = field_174879_c.func_177956_o() + 0.5;
		double z = field_174879_c.func_177952_p() + 0.5;
		// The cube only gathers candidates; the distance check below cuts them down to a sphere of
		// 5.5.
		List<EntityLivingBase> list = field_145850_b.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(x - 5.5, y - 5.5, z - 5.5, x + 5.5, y + 5.5, z + 5.5));
		for (EntityLivingBase entity : list)
		{
			if (entity.func_70011_f(x, y, z) <= 5.5)
			{
				IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
				if (mc4Entity != null) mc4Entity.atmosphericAlignment().set(0f, -1);
				// Runs every tick, so a player standing inside gains 0.2f each tick, with the
				// player's mc4Player capability looked up on each call.
				if (entity instanceof EntityPlayer) APIUtils.heal((EntityPlayer) entity, entity.getCapability(Capabilities.mc4Player, null), 0.2f);
			}
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
	{
		// Spans pos-5 to pos+6, which is the centre plus and minus 5.5, so the aura area stays in
		// view.
		return new AxisAlignedBB(field_174879_c.func_177958_n() - 5, field_174879_c.func_177956_o() - 5, field_174879_c.func_177952_p() - 5, field_174879_c.func_177958_n() + 6, field_174879_c.func_177956_o() + 6, field_174879_c.func_177952_p() + 6);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public double func_145833_n()
	{
		// 65536 is 256 squared.
		return 65536.0D;
	}

	@Override
	public byte getMode()
	{
		return 1;
	}

	@Override
	public void setMode(byte mode)
	{
		 //ignore
	}

	@Override
	public boolean isInside(EntityLivingBase entity)
	{
		double x = field_174879_c.func_177958_n() + 0.5;
		double y = field_174879_c.func_177956_o() + 0.5;
		double z = field_174879_c.func_177952_p() + 0.5;
		return entity.func_70011_f(x, y, z) <= 5.5;
	}
}
