// Stand-in for the maker's library (velranor.api.mcms.client.modelwrapper.IModelWrapper): small working replacement, see README.
package velranor.api.mcms.client.modelwrapper;

import net.minecraft.client.model.ModelRenderer;

/** The parts of a game model and the bone name each stands for (null: none). */
public interface IModelWrapper
{
	String getName(ModelRenderer renderer);

	ModelRenderer[] getComponents();
}
