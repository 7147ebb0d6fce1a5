// Stand-in for the maker's library (velranor.api.mcms.model.Bone): small working replacement, see README.
package velranor.api.mcms.model;

import velranor.api.mcms.util.MCMSUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.GlStateManager;

import org.joml.Matrix4d;

/** A named joint with a rest transform relative to its parent, and child bones. */
public class Bone<B extends Bone<B>>
{
	public final String name;
	public final B parent;
	public final List<B> children = new ArrayList<>();
	public final Matrix4d defaultTransform;
	public boolean visible = true;

	@SuppressWarnings("unchecked")
	public Bone(String name, Matrix4d defaultTransform, B parent)
	{
		this.name = name;
		this.defaultTransform = defaultTransform;
		this.parent = parent;
		if (parent != null) parent.children.add((B) this);
	}

	public String getName()
	{
		return name;
	}

	/** The bone's transform in the model's space under a pose (its own and its parents'). */
	public Matrix4d getTransformation(Map<String, Matrix4d> pose)
	{
		Matrix4d local = pose.getOrDefault(name, defaultTransform);
		return parent == null ? new Matrix4d(local) : parent.getTransformation(pose).mul(local);
	}

	/** Applies the pose down the visible bones; the drawing itself does nothing here. */
	public void render(Map<String, Matrix4d> pose)
	{
		if (!visible) return;
		GlStateManager.func_179094_E();
		MCMSUtil.glMultMatrix(pose.getOrDefault(name, defaultTransform));
		for (B child : children) child.render(pose);
		GlStateManager.func_179121_F();
	}

	/** A bone with nothing more. */
	public static class Plain extends Bone<Plain>
	{
		public Plain(String name, Matrix4d defaultTransform, Plain parent)
		{
			super(name, defaultTransform, parent);
		}
	}
}
