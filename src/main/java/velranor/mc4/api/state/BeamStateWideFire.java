/*
 * Single-shot wide beam state that, like the standard fire, acts only in init. It sets the recoil
 * animation, fires where field_72995_K is false, resets the charge type on the other side, and
 * calls consumePhantomCloakAeion(250) on both sides. The shot gives the subclass fire a centre
 * point plus three offset points.
 */
package velranor.mc4.api.state;

import velranor.api.mcms.animation.IAnimation;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.EnumChargeType;

import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;

import org.joml.Matrix4d;
import org.joml.Quaterniond;
import org.joml.Vector3d;

public abstract class BeamStateWideFire extends BeamStateBase
{
	public static final double OFFSET = 0.5D;
	public final Supplier<IAnimation> recoilAnim;

	public BeamStateWideFire(EntityPlayer player, IMC4Player mc4Player, int length, Supplier<IAnimation> recoilAnim)
	{
		super(player, mc4Player, length);
		this.recoilAnim = recoilAnim;
	}

	@Override
	public void init()
	{
		mc4Player.setRecoilAnim(recoilAnim);
		if (!player.field_70170_p.field_72995_K)
		{
			final Matrix4d fireMat = mc4Player.getFiringPointTransformation(1F);
			final Vector3d root = fireMat.getTranslation(new Vector3d());
			final Quaterniond dir = IBeamState.getDirection(fireMat);
			// The offsets lie on a circle of radius OFFSET at 90, 210 and 330 degrees, forming an
			// equilateral triangle: up (0, 0.5), left (-0.433, -0.25), right (0.433, -0.25). dir
			// then rotates them to follow the aim.
			Vector3d up = dir.transform(0D, OFFSET, 0D, new Vector3d());
			Vector3d left = dir.transform(-OFFSET * Math.sqrt(3D) / 2D, -OFFSET / 2D, 0D, new Vector3d());
			Vector3d right = dir.transform(+OFFSET * Math.sqrt(3D) / 2D, -OFFSET / 2D, 0D, new Vector3d());
			fire(new Vec3d(root.x, root.y, root.z), new Vec3d(root.x + up.x, root.y + up.y, root.z + up.z), new Vec3d(root.x + left.x, root.y + left.y, root.z + left.z), new Vec3d(root.x + right.x, root.y + right.y, root.z + right.z), dir);
		}
		else mc4Player.setChargeType(EnumChargeType.NONE, true);
		mc4Player.consumePhantomCloakAeion(250);
	}

	public abstract void fire(Vec3d root, Vec3d up, Vec3d left, Vec3d right, Quaterniond dir);
}
