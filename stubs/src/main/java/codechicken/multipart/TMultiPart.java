// Stand-in for CodeChicken Multipart's part base (codechicken.multipart.TMultiPart): plain, a part names its registered type, see README.
package codechicken.multipart;

import net.minecraft.util.ResourceLocation;

public abstract class TMultiPart
{
	/** The name this part's type is registered under in MultiPartRegistry. */
	public abstract ResourceLocation getType();
}
