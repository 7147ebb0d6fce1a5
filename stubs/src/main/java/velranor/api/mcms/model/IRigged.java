// Stand-in for the maker's library (velranor.api.mcms.model.IRigged): small working replacement, see README.
package velranor.api.mcms.model;

/** A model whose bones come from a skeleton. */
public interface IRigged<M extends IRigged<M, B>, B extends Bone<B>> extends IModel<M, B>
{
}
