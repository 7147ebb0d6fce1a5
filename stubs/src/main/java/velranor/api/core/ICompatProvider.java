// Stand-in for the maker's library (velranor.api.core.ICompatProvider): small working replacement, see README.
package velranor.api.core;

import net.minecraftforge.fml.common.ModContainer;

/** Compatibility with another mod: which mod, whether its loaded version fits, and its handler. */
public interface ICompatProvider
{
	String getModID();

	boolean isValid(ModContainer container);

	void setPresent();

	IFMLEventHandler getEventHandler();
}
