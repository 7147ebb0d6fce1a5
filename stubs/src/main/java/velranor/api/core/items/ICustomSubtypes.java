// Stand-in for the maker's library (velranor.api.core.items.ICustomSubtypes): small working replacement, see README.
package velranor.api.core.items;

/** An item that registers its own models. */
public interface ICustomSubtypes
{
	void registerModels();
}
