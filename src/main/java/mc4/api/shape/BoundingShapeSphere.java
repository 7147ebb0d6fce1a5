/*
 * A sphere shape: an entity is within when its distance from the block's centre is at most the
 * radius, the only parameter it saves.
 */
package mc4.api.shape;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A sphere of the given radius around the centre of its block.
 */
public class BoundingShapeSphere extends BoundingShape
{
	public static final String TYPE = "sphere";

	public double radius;

	public BoundingShapeSphere()
	{
		this(8);
	}

	public BoundingShapeSphere(double radius)
	{
		this.radius = radius;
	}

	@Override
	public String getType()
	{
		return TYPE;
	}

	@Override
	public boolean isWithin(Entity entity, double x, double y, double z, int originX, int originY, int originZ)
	{
		// For example, x 13.5 against originX 10 gives dx 3; with dy and dz 0, that is within a
		// radius of 8.
		double dx = x - originX - 0.5, dy = y - originY - 0.5, dz = z - originZ - 0.5;
		return dx * dx + dy * dy + dz * dz <= this.radius * this.radius;
	}

	@Override
	protected void readParams(NBTTagCompound tag)
	{
		// A tag without a radius keeps the current value, which is 8 after the no-argument
		// constructor.
		if (tag.func_150297_b("radius", 99)) this.radius = tag.func_74769_h("radius");
	}

	@Override
	protected void writeParams(NBTTagCompound tag)
	{
		tag.func_74780_a("radius", this.radius);
	}

	@Override
	protected void readParams(ByteBuf buf)
	{
		this.radius = buf.readDouble();
	}

	@Override
	protected void writeParams(ByteBuf buf)
	{
		buf.writeDouble(this.radius);
	}
}
