/*
 * Applies a configured reading to living entities: the operator base class picks targets from
 * allEntities and calls operate, which writes value and priority into the entity's
 * Capabilities.mc4Entity atmospheric temperature or alignment, chosen by zoneType. The block works
 * only while isActive holds, meaning field_72995_K is false and func_175687_A at its position is
 * above zero. zoneType, value and priority follow the base class's own data in both NBT and the
 * ByteBuf sync, in the same order, and getScreen opens GuiZone to edit them.
 */
package velranor.mc4.tileentity;

import velranor.api.betterscreens.GuiTileEntityGui;
import velranor.api.core.client.Translator;
import velranor.custombgm.tileentity.TileEntityEntityOperator;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.client.gui.GuiZone;
import velranor.mechanimation.util.Utils;

import io.netty.buffer.ByteBuf;

import java.util.stream.Stream;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityZoneBuilder extends TileEntityEntityOperator<EntityLivingBase>
{
	/**
	 * key is a translation key built by prefixing the given name, while saving and syncing use
	 * name(), so key can change without affecting stored data.
	 */
	public static enum ZoneType
	{
		TEMPERATURE("temperature"),
		ALIGNMENT("alignment");

		public final String key;

		private ZoneType(String name)
		{
			this.key = "gui.mc4.zone_builder.type." + name;
		}

		@SideOnly(Side.CLIENT)
		public String getLocalizedName()
		{
			return Translator.translate(this.key);
		}
	}

	public ZoneType zoneType = ZoneType.TEMPERATURE;
	public float value = 0F;
	public int priority;

	public TileEntityZoneBuilder()
	{
		super(EntityLivingBase.class);
	}

	@Override
	public void func_73660_a()
	{
		// Compares getSuccessCount before and after the base update, and calls func_175666_e with
		// this position and its block only when the count changed, so updates that leave the count
		// unchanged skip that call.
		int prevCount = this.getSuccessCount();
		super.func_73660_a();
		int count = this.getSuccessCount();
		if (count != prevCount) this.field_145850_b.func_175666_e(this.func_174877_v(), this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c());
	}

	@Override
	public boolean isActive()
	{
		return !this.field_145850_b.field_72995_K && this.field_145850_b.func_175687_A(this.field_174879_c) > 0;
	}

	@Override
	public boolean operate(EntityLivingBase entity)
	{
		IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
		// Entities without the capability get no value and return false, as does a zoneType with
		// no case.
		if (mc4Entity != null) switch (this.zoneType)
		{
			case TEMPERATURE:
				mc4Entity.atmosphericTemperature().set(this.value, this.priority);
				return true;
			case ALIGNMENT:
				mc4Entity.atmosphericAlignment().set(this.value, this.priority);
				return true;
			default:
				return false;
		}
		return false;
	}

	@Override
	public Stream<? extends EntityLivingBase> allEntities()
	{
		return this.field_145850_b.field_72996_f.stream().filter(e -> e instanceof EntityLivingBase).map(e -> (EntityLivingBase) e);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		this.zoneType = Utils.getEnum(tag.func_74779_i("type"), ZoneType.values(), ZoneType.TEMPERATURE);
		this.value = tag.func_74760_g("value");
		this.priority = tag.func_74762_e("priority");
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound tag)
	{
		tag = super.func_189515_b(tag);
		tag.func_74778_a("type", this.zoneType.name());
		tag.func_74776_a("value", this.value);
		tag.func_74768_a("priority", this.priority);
		return tag;
	}

	@Override
	public void read(ByteBuf buf)
	{
		super.read(buf);
		this.zoneType = Utils.getEnum(ByteBufUtils.readUTF8String(buf), ZoneType.values(), ZoneType.TEMPERATURE);
		this.value = buf.readFloat();
		this.priority = buf.readInt();
	}

	@Override
	public void write(ByteBuf buf)
	{
		super.write(buf);
		ByteBufUtils.writeUTF8String(buf, this.zoneType.name());
		buf.writeFloat(this.value);
		buf.writeInt(this.priority);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public GuiTileEntityGui getScreen()
	{
		return new GuiZone(this.field_174879_c);
	}
}
