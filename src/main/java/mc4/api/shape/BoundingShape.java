package mc4.api.shape;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;

/**
 * A region placed at a block that entities are tested against. It is saved to NBT and buffers
 * under its type name, from which constructFromNBT and constructFromBuffer rebuild it.
 */
public abstract class BoundingShape
{
	/**
	 * Keyed by type name; registering a name again replaces the earlier factory.
	 */
	private static final Map<String, Supplier<? extends BoundingShape>> TYPES = new HashMap<>();

	static
	{
		// The sphere is always registered, so the fallback type in create is also a known type.
		register(BoundingShapeSphere.TYPE, BoundingShapeSphere::new);
	}

	public static void register(String type, Supplier<? extends BoundingShape> factory)
	{
		TYPES.put(type, factory);
	}

	/**
	 * @return The name the shape is saved under.
	 */
	public abstract String getType();

	/**
	 * @return Whether the entity, standing at x, y, z, is within the shape placed at the block
	 *         originX, originY, originZ.
	 */
	public abstract boolean isWithin(Entity entity, double x, double y, double z, int originX, int originY, int originZ);

	protected abstract void readParams(NBTTagCompound tag);

	protected abstract void writeParams(NBTTagCompound tag);

	protected abstract void readParams(ByteBuf buf);

	protected abstract void writeParams(ByteBuf buf);

	public void saveToNBT(NBTTagCompound tag)
	{
		// The type shares the tag with the parameters, so no shape may store a parameter under
		// "type".
		tag.func_74778_a("type", this.getType());
		this.writeParams(tag);
	}

	public void saveToBuffer(ByteBuf buf)
	{
		// The type name precedes the parameters, so constructFromBuffer can pick the class before
		// reading them.
		ByteBufUtils.writeUTF8String(buf, this.getType());
		this.writeParams(buf);
	}

	/**
	 * An unknown or missing type gives the default sphere.
	 */
	private static BoundingShape create(String type)
	{
		Supplier<? extends BoundingShape> factory = TYPES.get(type);
		// A null factory means an unregistered name; the sphere then reads the parameters that
		// follow.
		return factory == null ? new BoundingShapeSphere() : factory.get();
	}

	public static BoundingShape constructFromNBT(NBTTagCompound tag)
	{
		BoundingShape shape = create(tag.func_74779_i("type"));
		shape.readParams(tag);
		return shape;
	}

	public static BoundingShape constructFromBuffer(ByteBuf buf)
	{
		BoundingShape shape = create(ByteBufUtils.readUTF8String(buf));
		shape.readParams(buf);
		return shape;
	}
}
