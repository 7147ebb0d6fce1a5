// Stand-in for the maker's library (velranor.api.mcms.client.modelwrapper.ModelRendererWrapperAnimation): small working replacement, see README.
package velranor.api.mcms.client.modelwrapper;

import velranor.api.mcms.animation.IAnimation;

import java.util.Map;

import net.minecraft.client.model.ModelRenderer;

import org.joml.Matrix4d;

/** A still "animation" that poses bones like the parts of a game model (in pixels, 16 a block). */
public class ModelRendererWrapperAnimation implements IAnimation
{
	public final IModelWrapper wrapper;

	public ModelRendererWrapperAnimation(IModelWrapper wrapper)
	{
		this.wrapper = wrapper;
	}

	@Override
	public float getLength()
	{
		return 0;
	}

	@Override
	public void applyTo(Map<String, Matrix4d> pose, float time)
	{
		for (ModelRenderer renderer : wrapper.getComponents())
		{
			String name = wrapper.getName(renderer);
			if (name != null) getBones(pose, renderer, name);
		}
	}

	/** Sets the named bone, where the pose has it, to the part's offset, pivot and rotation. */
	public void getBones(Map<String, Matrix4d> map, ModelRenderer renderer, String name)
	{
		Matrix4d mat = map.get(name);
		if (mat != null) mat.identity().translate((renderer.field_82906_o + renderer.field_78800_c) / 16F, (renderer.field_82908_p + renderer.field_78797_d) / 16F, (renderer.field_82907_q + renderer.field_78798_e) / 16F).rotateZ(renderer.field_78808_h).rotateY(renderer.field_78796_g).rotateX(renderer.field_78795_f);
	}
}
