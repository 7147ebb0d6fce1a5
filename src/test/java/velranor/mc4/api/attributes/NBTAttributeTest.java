package velranor.mc4.api.attributes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

/** Attributes kept in a holder's NBT tag come back from a copy of the tag, absent ones as their default. */
class NBTAttributeTest
{
	static final NBTAttributeBoolean FLAG = new NBTAttributeBoolean(new ResourceLocation("mc4", "test/flag"), true);
	static final NBTAttributeByte STATE = new NBTAttributeByte(new ResourceLocation("mc4", "test/state"), (byte) 0);
	static final NBTAttributeInt COUNT = new NBTAttributeInt(new ResourceLocation("mc4", "test/count"), 3);
	static final NBTAttributeFloat SCALE = new NBTAttributeFloat(new ResourceLocation("mc4", "test/scale"), 1F);

	static ISimpleNBTAttributeHolder holder(NBTTagCompound tag)
	{
		Map<INBTAttribute<?>, Object> cache = new HashMap<>();
		return new ISimpleNBTAttributeHolder()
		{
			@Override
			public Map<INBTAttribute<?>, Object> getAttributeCache()
			{
				return cache;
			}

			@Override
			public NBTTagCompound getAttributeTag()
			{
				return tag;
			}
		};
	}

	@Test
	void storedValuesReadBackAndAbsentOnesDefault()
	{
		NBTTagCompound tag = new NBTTagCompound();
		ISimpleNBTAttributeHolder holder = holder(tag);
		holder.setAttribute(FLAG, false);
		holder.setAttribute(STATE, (byte) 2);
		holder.setAttribute(COUNT, 7);
		ISimpleNBTAttributeHolder loaded = holder(tag.func_74737_b());
		assertEquals(false, loaded.getAttribute(FLAG));
		assertEquals((byte) 2, (byte) loaded.getAttribute(STATE));
		assertEquals(7, (int) loaded.getAttribute(COUNT));
		assertEquals(1F, loaded.getAttribute(SCALE));
		assertEquals(2, tag.func_74771_c("mc4:test/state"));
	}
}
