/*
 * Single-shot beam state that does all its work in init and then only runs the base tick count to
 * length. The recoil animation and consumePhantomCloakAeion(250) happen on both sides. Where
 * field_72995_K is false, it computes the firing point and direction and calls the subclass fire;
 * on the other side it resets the charge type to NONE.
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

public abstract class BeamStateStandardFire extends BeamStateBase
{
	public final Supplier<IAnimation> recoilAnim;

	public BeamStateStandardFire(EntityPlayer player, IMC4Player mc4Player, int length, Supplier<IAnimation> recoilAnim)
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
			fire(new Vec3d(root.x, root.y, root.z), dir);
		}
		else mc4Player.setChargeType(EnumChargeType.NONE, true);
		mc4Player.consumePhantomCloakAeion(250);
	}

	public abstract void fire(Vec3d root, Quaterniond dir);
}
