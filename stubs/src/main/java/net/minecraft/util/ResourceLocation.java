// Stand-in for the game's resource name "domain:path" (net.minecraft.util.ResourceLocation): plain, see README.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation>
{
	protected final String field_110626_a;
	protected final String field_110625_b;

	public ResourceLocation(String name)
	{
		this(split(name));
	}

	public ResourceLocation(String domain, String path)
	{
		this(new String[] {domain, path});
	}

	private ResourceLocation(String[] parts)
	{
		this.field_110626_a = parts[0] == null || parts[0].isEmpty() ? "minecraft" : parts[0].toLowerCase(java.util.Locale.ROOT);
		this.field_110625_b = parts[1].toLowerCase(java.util.Locale.ROOT);
	}

	private static String[] split(String name)
	{
		int i = name.indexOf(':');
		if (i < 0) return new String[] {"minecraft", name};
		// A one-letter domain such as "a:b" stays "a" here, while the game falls back to
		// "minecraft" unless the colon is past index 1.
		return new String[] {i == 0 ? "minecraft" : name.substring(0, i), name.substring(i + 1)};
	}

	public String func_110623_a()
	{
		return this.field_110625_b;
	}

	public String func_110624_b()
	{
		return this.field_110626_a;
	}

	@Override
	public String toString()
	{
		return this.field_110626_a + ":" + this.field_110625_b;
	}

	@Override
	public boolean equals(Object o)
	{
		return this == o || o instanceof ResourceLocation && this.field_110626_a.equals(((ResourceLocation) o).field_110626_a) && this.field_110625_b.equals(((ResourceLocation) o).field_110625_b);
	}

	@Override
	public int hashCode()
	{
		return 31 * this.field_110626_a.hashCode() + this.field_110625_b.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation o)
	{
		int i = this.field_110626_a.compareTo(o.field_110626_a);
		return i != 0 ? i : this.field_110625_b.compareTo(o.field_110625_b);
	}
}
