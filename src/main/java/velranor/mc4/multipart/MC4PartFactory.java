package velranor.mc4.multipart;

import codechicken.multipart.MultiPartRegistry;
import codechicken.multipart.TMultiPart;

import velranor.mc4.multipart.spiderball.PartSpiderballRail;

import net.minecraft.util.ResourceLocation;

/**
 * Makes this mod's multipart parts by their type name. The pipe types are registered names with
 * no part yet: they make nothing.
 */
public class MC4PartFactory implements MultiPartRegistry.IPartFactory
{
	public static final ResourceLocation TYPE_ITEM_PIPE = new ResourceLocation("mc4", "item_pipe");
	public static final ResourceLocation TYPE_FLUID_PIPE = new ResourceLocation("mc4", "fluid_pipe");
	public static final ResourceLocation TYPE_ENERGY_PIPE = new ResourceLocation("mc4", "energy_pipe");

	@Override
	public TMultiPart createPart(ResourceLocation type, boolean client)
	{
		// Only the rail is made. Any other type, the pipe types included, gives null.
		if (PartSpiderballRail.TYPE.equals(type)) return new PartSpiderballRail();
		return null;
	}
}
