// Stand-in for the maker's library (velranor.api.mcms.model.IModel): small working replacement, see README.
package velranor.api.mcms.model;

import velranor.api.mcms.animation.AnimationState;
import velranor.api.mcms.animation.IAnimation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4d;

/** A model of bones, posed by animations and drawn with a pose. */
public interface IModel<M extends IModel<M, B>, B extends Bone<B>>
{
	/** Every bone by name. */
	Map<String, B> getBones();

	List<B> getRootBones();

	/**
	 * The named bone; for a name the model lacks (an empty model lacks all), a bone of its own
	 * that belongs to no model, at rest, so callers go on.
	 */
	default Bone<?> getBone(String name)
	{
		B bone = getBones().get(name);
		return bone != null ? bone : new Bone.Plain(name, new Matrix4d(), null);
	}

	/** Each bone's transform relative to its parent: the rest pose, then the animations in order. */
	default Map<String, Matrix4d> getPose(AnimationState... states)
	{
		Map<String, Matrix4d> pose = new HashMap<>();
		getBones().forEach((name, bone) -> pose.put(name, new Matrix4d(bone.defaultTransform)));
		if (states != null) for (AnimationState state : states)
		{
			IAnimation animation = state == null || state.anim == null ? null : state.anim.get();
			if (animation != null) animation.applyTo(pose, state.time);
		}
		return pose;
	}

	/** Draws the model for something (an entity, a tile) in a pose, with its texture bound. */
	default void render(Map<String, Matrix4d> pose, Object holder, Runnable bindTexture)
	{
		for (B bone : getRootBones()) bone.render(pose);
	}
}
