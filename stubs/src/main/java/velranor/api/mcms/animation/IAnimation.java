// Stand-in for the maker's library (velranor.api.mcms.animation.IAnimation): small working replacement, see README.
package velranor.api.mcms.animation;

import java.util.Map;

import org.joml.Matrix4d;

/** Moves bones over time. */
public interface IAnimation
{
	/** Length in seconds. */
	float getLength();

	/**
	 * Sets, in a pose (bone name to transform relative to the parent bone), the transforms this
	 * animation gives at a time in seconds; bones it doesn't move keep theirs.
	 */
	void applyTo(Map<String, Matrix4d> pose, float time);
}
