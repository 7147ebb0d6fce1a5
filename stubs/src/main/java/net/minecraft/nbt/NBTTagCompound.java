// Stand-in for the game's NBT compound tag (net.minecraft.nbt.NBTTagCompound): plain, see README.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NBTTagCompound extends NBTBase
{
	/**
	 * Keys keep their insertion order in this stub, so the writer and toString follow that order.
	 * The game's compound uses a HashMap, which has no set order.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<>();

	public Set<String> func_150296_c()
	{
		return tags.keySet();
	}

	public void func_74782_a(String key, NBTBase tag)
	{
		// A null tag is silently skipped here, unlike Forge's compound, which throws
		// IllegalArgumentException for a null value.
		if (tag != null) tags.put(key, tag);
	}

	public void func_74774_a(String key, byte v)
	{
		tags.put(key, new NBTPrimitive.Num((byte) 1, v));
	}

	public void func_74777_a(String key, short v)
	{
		tags.put(key, new NBTPrimitive.Num((byte) 2, v));
	}

	public void func_74768_a(String key, int v)
	{
		tags.put(key, new NBTTagInt(v));
	}

	public void func_74772_a(String key, long v)
	{
		tags.put(key, new NBTPrimitive.Num((byte) 4, v));
	}

	public void func_74776_a(String key, float v)
	{
		tags.put(key, new NBTPrimitive.Num(v));
	}

	public void func_74780_a(String key, double v)
	{
		tags.put(key, new NBTTagDouble(v));
	}

	public void func_74778_a(String key, String v)
	{
		tags.put(key, new NBTTagString(v));
	}

	public void func_74757_a(String key, boolean v)
	{
		func_74774_a(key, (byte) (v ? 1 : 0));
	}

	public void func_186854_a(String key, UUID id)
	{
		func_74772_a(key + "Most", id.getMostSignificantBits());
		func_74772_a(key + "Least", id.getLeastSignificantBits());
	}

	public UUID func_186857_a(String key)
	{
		return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
	}

	public boolean func_186855_b(String key)
	{
		return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
	}

	public NBTBase func_74781_a(String key)
	{
		return tags.get(key);
	}

	public byte func_150299_b(String key)
	{
		NBTBase t = tags.get(key);
		return t == null ? 0 : t.func_74732_a();
	}

	public boolean func_74764_b(String key)
	{
		return tags.containsKey(key);
	}

	/** Whether the key holds a tag of the type; 99 stands for any number. */
	public boolean func_150297_b(String key, int type)
	{
		int id = func_150299_b(key);
		return id == type || (type == 99 && id >= 1 && id <= 6);
	}

	private NBTPrimitive num(String key)
	{
		NBTBase t = tags.get(key);
		return t instanceof NBTPrimitive ? (NBTPrimitive) t : null;
	}

	public byte func_74771_c(String key)
	{
		NBTPrimitive n = num(key);
		return n == null ? 0 : n.func_150290_f();
	}

	public short func_74765_d(String key)
	{
		NBTPrimitive n = num(key);
		return n == null ? 0 : n.func_150289_e();
	}

	public int func_74762_e(String key)
	{
		NBTPrimitive n = num(key);
		return n == null ? 0 : n.func_150287_d();
	}

	public long func_74763_f(String key)
	{
		NBTPrimitive n = num(key);
		return n == null ? 0 : n.func_150291_c();
	}

	public float func_74760_g(String key)
	{
		NBTPrimitive n = num(key);
		return n == null ? 0 : n.func_150288_h();
	}

	public double func_74769_h(String key)
	{
		NBTPrimitive n = num(key);
		return n == null ? 0 : n.func_150286_g();
	}

	public String func_74779_i(String key)
	{
		NBTBase t = tags.get(key);
		return t instanceof NBTTagString ? ((NBTTagString) t).func_150285_a_() : "";
	}

	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase t = tags.get(key);
		return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
	}

	/** The list under the key if its elements are of the type, else an empty list. */
	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase t = tags.get(key);
		if (t instanceof NBTTagList)
		{
			NBTTagList l = (NBTTagList) t;
			if (l.func_74745_c() == 0 || l.func_150303_d() == type) return l;
		}
		return new NBTTagList();
	}

	public boolean func_74767_n(String key)
	{
		return func_74771_c(key) != 0;
	}

	/** Copies the other compound's tags in, merging nested compounds. */
	public void func_179237_a(NBTTagCompound other)
	{
		for (Map.Entry<String, NBTBase> e : other.tags.entrySet())
		{
			NBTBase v = e.getValue();
			if (v instanceof NBTTagCompound && tags.get(e.getKey()) instanceof NBTTagCompound)
				((NBTTagCompound) tags.get(e.getKey())).func_179237_a((NBTTagCompound) v);
			else
				tags.put(e.getKey(), v.func_74737_b());
		}
	}

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	@Override
	public NBTTagCompound func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
		return copy;
	}

	@Override
	public boolean func_82582_d()
	{
		return tags.isEmpty();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags);
	}

	@Override
	public int hashCode()
	{
		return tags.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
			b.append(b.length() > 1 ? "," : "").append(e.getKey()).append(':').append(e.getValue());
		return b.append('}').toString();
	}
}
