// Stand-in for a model location (net.minecraft.client.renderer.block.model.ModelResourceLocation): a resource location with a variant, "domain:path#variant"; see README.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
	private final String variant;

	public ModelResourceLocation(String location)
	{
		this(location.contains("#") ? location.substring(0, location.indexOf('#')) : location, location.contains("#") ? location.substring(location.indexOf('#') + 1) : "normal");
	}

	public ModelResourceLocation(ResourceLocation location, String variant)
	{
		this(location.toString(), variant);
	}

	public ModelResourceLocation(String location, String variant)
	{
		super(location);
		this.variant = variant.toLowerCase(java.util.Locale.ROOT);
	}

	@Override
	public boolean equals(Object other)
	{
		return this == other || (other instanceof ModelResourceLocation && super.equals(other) && this.variant.equals(((ModelResourceLocation) other).variant));
	}

	@Override
	public int hashCode()
	{
		return 31 * super.hashCode() + this.variant.hashCode();
	}

	@Override
	public String toString()
	{
		return super.toString() + "#" + this.variant;
	}
}
