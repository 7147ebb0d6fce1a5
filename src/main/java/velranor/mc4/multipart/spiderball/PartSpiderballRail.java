package velranor.mc4.multipart.spiderball;

import codechicken.multipart.TMultiPart;

import net.minecraft.util.ResourceLocation;

/**
 * A spiderball rail lying on one face of its block. mode (0-11) is the rail's shape on that face,
 * picked from where the face was clicked (see ItemPartSpiderballRail.newPart).
 */
public class PartSpiderballRail extends TMultiPart
{
	public static final ResourceLocation TYPE = new ResourceLocation("mc4", "spiderball_rail");

	public EnumSpiderballFace face = EnumSpiderballFace.UP;
	public int mode;
	public EnumSpiderballRailType railType = EnumSpiderballRailType.TALLON_IV;

	/**
	 * For the part factory. The defaults are face UP, mode 0 and type TALLON_IV.
	 */
	public PartSpiderballRail()
	{
	}

	/**
	 * Sets the rail type without telling the world, for a part not placed yet.
	 */
	public void setTypeNoWorldUpdate(EnumSpiderballRailType type)
	{
		this.railType = type;
	}

	@Override
	public ResourceLocation getType()
	{
		return TYPE;
	}
}
