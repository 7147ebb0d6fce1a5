// Stand-in for the maker's library (velranor.api.mcms.util.IModeledEntity): small working replacement, see README.
package velranor.api.mcms.util;

import velranor.api.mcms.animation.AnimationState;
import velranor.api.mcms.model.IModel;

import net.minecraft.util.ResourceLocation;

import org.joml.Matrix4d;

/** An entity drawn with a model: its root transform, model, animations and texture. */
public interface IModeledEntity
{
	/** The model's root transform as of the last tick. */
	Matrix4d getRootTick();

	/** The root transform for drawing between ticks; the tick's one unless overridden. */
	default Matrix4d getRootRender(float partial)
	{
		return getRootTick();
	}

	IModel<?, ?> getModel(float partial);

	AnimationState[] getAnimationStates(float partial);

	ResourceLocation getTexture();
}
