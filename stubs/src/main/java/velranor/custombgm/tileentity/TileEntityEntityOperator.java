// Stand-in for the maker's music library (velranor.custombgm): small working replacement, see README.
package velranor.custombgm.tileentity;

import io.netty.buffer.ByteBuf;

import java.util.function.Predicate;
import java.util.stream.Stream;

import velranor.api.betterscreens.TileEntityGUI;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.EntitySelector;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;

/**
 * A tile that, while active, operates on the entities within its shape (a sphere of the given
 * radius around its centre) that its selector (or, without one, allEntities) finds and whose NBT
 * holds selectorNBT, and counts the successes. It is a command sender so selectors work from it.
 */
public abstract class TileEntityEntityOperator<T extends Entity> extends TileEntityGUI implements ITickable, ICommandSender
{
	public double radius = 8;
	public String selector = null;
	public NBTTagCompound selectorNBT = new NBTTagCompound();
	private int successCount;
	private String customName = "@";
	public final Class<T> clazz;

	public TileEntityEntityOperator(Class<T> clazz)
	{
		this.clazz = clazz;
	}

	public abstract boolean isActive();

	/**
	 * Returns whether the operation on the entity succeeded.
	 */
	public abstract boolean operate(T entity);

	/**
	 * The entities tested when there is no selector.
	 */
	public abstract Stream<? extends T> allEntities();

	public boolean isWithin(Entity entity)
	{
		double dx = entity.field_70165_t - this.field_174879_c.func_177958_n() - 0.5, dy = entity.field_70163_u - this.field_174879_c.func_177956_o() - 0.5, dz = entity.field_70161_v - this.field_174879_c.func_177952_p() - 0.5;
		return dx * dx + dy * dy + dz * dz <= this.radius * this.radius;
	}

	@Override
	public void func_73660_a()
	{
		if (this.field_145850_b == null || !this.isActive()) return;
		Stream<? extends T> targets;
		try
		{
			targets = this.selector == null ? this.allEntities() : EntitySelector.func_179656_b(this, this.selector, this.clazz).stream();
		}
		catch (CommandException e)
		{
			targets = this.allEntities();
		}
		Predicate<T> tester = this::isWithin;
		if (!this.selectorNBT.func_82582_d()) tester = tester.and(t -> NBTUtil.func_181123_a(this.selectorNBT, CommandBase.func_184887_a(t), true));
		this.successCount = (int) targets.map(t -> (T) t).filter(tester.and(this::operate)).count();
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		if (tag.func_74764_b("radius")) this.radius = tag.func_74769_h("radius");
		String selector = tag.func_74779_i("selector");
		this.selector = selector.isEmpty() ? null : selector;
		this.selectorNBT = tag.func_74775_l("selectorNBT");
		this.successCount = tag.func_74762_e("SuccessCount");
		if (tag.func_150297_b("CustomName", 8)) this.customName = tag.func_74779_i("CustomName");
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound tag)
	{
		super.func_189515_b(tag);
		tag.func_74780_a("radius", this.radius);
		tag.func_74778_a("selector", this.selector == null ? "" : this.selector);
		tag.func_74782_a("selectorNBT", this.selectorNBT);
		tag.func_74768_a("SuccessCount", this.successCount);
		tag.func_74778_a("CustomName", this.customName);
		return tag;
	}

	/**
	 * Same order as GuiTileEntityOperator's write: radius, selector, selector NBT, name.
	 */
	@Override
	public void read(ByteBuf buf)
	{
		this.radius = buf.readDouble();
		String selector = ByteBufUtils.readUTF8String(buf);
		this.selector = selector.isEmpty() ? null : selector;
		this.selectorNBT = ByteBufUtils.readTag(buf);
		if (this.selectorNBT == null) this.selectorNBT = new NBTTagCompound();
		this.customName = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void write(ByteBuf buf)
	{
		buf.writeDouble(this.radius);
		ByteBufUtils.writeUTF8String(buf, this.selector == null ? "" : this.selector);
		ByteBufUtils.writeTag(buf, this.selectorNBT);
		ByteBufUtils.writeUTF8String(buf, this.customName);
	}

	public int getSuccessCount()
	{
		return this.successCount;
	}

	public void setName(String displayName)
	{
		this.customName = displayName;
	}

	@Override
	public String func_70005_c_()
	{
		return this.customName;
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName)
	{
		return permLevel <= 2;
	}

	@Override
	public World func_130014_f_()
	{
		return this.field_145850_b;
	}

	@Override
	public MinecraftServer func_184102_h()
	{
		return this.field_145850_b.func_73046_m();
	}

	@Override
	public BlockPos func_180425_c()
	{
		return this.field_174879_c;
	}

	@Override
	public Vec3d func_174791_d()
	{
		return new Vec3d(this.field_174879_c.func_177958_n() + 0.5, this.field_174879_c.func_177956_o() + 0.5, this.field_174879_c.func_177952_p() + 0.5);
	}
}
