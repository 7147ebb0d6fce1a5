// Stand-in for the maker's library (velranor.api.mcms.animation.AnimationState): small working replacement, see README.
package velranor.api.mcms.animation;

import java.util.function.Supplier;

/** An animation and the time (seconds) it is played at. */
public class AnimationState
{
	public static final AnimationState[] NONE = new AnimationState[0];

	public final Supplier<IAnimation> anim;
	public float time;

	public AnimationState(Supplier<IAnimation> anim)
	{
		this(anim, 0);
	}

	public AnimationState(Supplier<IAnimation> anim, float time)
	{
		this.anim = anim;
		this.time = time;
	}
}
