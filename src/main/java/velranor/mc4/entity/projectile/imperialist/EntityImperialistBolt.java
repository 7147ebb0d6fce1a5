/*
 * Represents a straight bolt between two points as an entity that stays where it is placed and
 * removes itself after a short time. The long constructor turns the offset vector into yaw, pitch
 * and length, places the entity at the midpoint and builds the box. updateBox rebuilds that box
 * from those three values and the current position, so each path that sets them (spawn data, NBT
 * read) calls it afterwards. Spawn data and NBT both carry yaw, pitch, dis and ticks.
 */
package velranor.mc4.entity.projectile.imperialist;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityImperialistBolt extends Entity implements IEntityAdditionalSpawnData
{
	/**
	 * Angles are kept in degrees; dis is the length of the offset vector, which is the bolt's full
	 * length.
	 */
	public double yaw, pitch, dis;
	public int ticks;
	public AxisAlignedBB box;

	public EntityImperialistBolt(World world)
	{
		super(world);
	}

	public EntityImperialistBolt(World world, double fX, double fY, double fZ, double dX, double dY, double dZ)
	{
		super(world);
		this.dis = Math.sqrt(dX * dX + dY * dY + dZ * dZ);
		// An offset along +X gives atan2(dX, -dZ) = 90 degrees; pitch is the offset's elevation
		// above the horizontal.
		this.yaw = (Math.atan2(dX, -dZ) * 180) / Math.PI;
		this.pitch = (Math.asin(dY / this.dis) * 180) / Math.PI;
		// Midpoint of the start and the start plus the offset; the box later reaches half the
		// offset either way from here.
		func_70107_b(fX + 0.5D * dX, fY + 0.5D * dY, fZ + 0.5D * dZ);
		updateBox();
	}

	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		buffer.writeDouble(this.yaw);
		buffer.writeDouble(this.pitch);
		buffer.writeDouble(this.dis);
		ByteBufUtils.writeVarInt(buffer, this.ticks, 5);
	}

	@Override
	public void readSpawnData(ByteBuf additionalData)
	{
		this.yaw = additionalData.readDouble();
		this.pitch = additionalData.readDouble();
		this.dis = additionalData.readDouble();
		this.ticks = ByteBufUtils.readVarInt(additionalData, 5);
		updateBox();
	}

	public void updateBox()
	{
		double yaw = (this.yaw * Math.PI) / 180;
		double pitch = (this.pitch * Math.PI) / 180;
		// Negating and shifting the angles makes (dx, dy, dz) the unit vector opposite the offset,
		// so the two box corners are the bolt's endpoints. Example: offset (4, 0, 0) gives yaw 90,
		// pitch 0, dis 4; dx becomes -1, then -2, and the box spans fX to fX + 4 in x.
		double ryaw = -yaw - Math.PI;
		double rpitch = -pitch;
		double cyaw = Math.cos(ryaw);
		double syaw = Math.sin(ryaw);
		double cpitch = -Math.cos(rpitch);
		double spitch = Math.sin(rpitch);
		double dx = syaw * cpitch;
		double dy = spitch;
		double dz = cyaw * cpitch;
		// half the bolt's length along its direction, centred on the entity position
		double mdis = 0.5D * this.dis;
		dx *= mdis;
		dy *= mdis;
		dz *= mdis;
		this.box = new AxisAlignedBB(this.field_70165_t - dx, this.field_70163_u - dy, this.field_70161_v - dz, this.field_70165_t + dx, this.field_70163_u + dy, this.field_70161_v + dz);
	}

	@Override
	protected void func_70088_a() {
		// If dis is still zero here, the box built next is only a point at the current position.
		this.field_70145_X = true;
		updateBox();
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.dis = compound.func_74769_h("dis");
		this.yaw = compound.func_74769_h("yaw");
		this.pitch = compound.func_74769_h("pitch");
		this.ticks = compound.func_74762_e("ticks");
		updateBox();
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74780_a("dis", this.dis);
		compound.func_74780_a("yaw", this.yaw);
		compound.func_74780_a("pitch", this.pitch);
		compound.func_74768_a("ticks", this.ticks);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public AxisAlignedBB func_184177_bl()
	{
		return this.box;
	}

	@Override
	public boolean func_70067_L() {
		return false;
	}

	@Override
	public void func_70030_z()
	{
		this.field_70159_w = this.field_70181_x = this.field_70179_y = 0;
		super.func_70030_z();
		// The lifetime grows with length: the limit is 10 + dis / 8, so dis 40 removes the bolt on
		// the 15th call. ticks is restored from spawn data and NBT, so the count continues from
		// that value and does not restart at zero.
		if (++this.ticks >= 10 + (dis * 0.125D)) func_70106_y();
	}
}
