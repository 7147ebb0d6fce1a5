// Stand-in for the maker's library (velranor.api.core.items.IItemSubtyped): small working replacement, see README.
package velranor.api.core.items;

/** Names the subtypes of an item (or a block's item) by metadata, and back. */
public interface IItemSubtyped
{
	String getSubtype(int meta);

	int getMeta(String subtype);
}
