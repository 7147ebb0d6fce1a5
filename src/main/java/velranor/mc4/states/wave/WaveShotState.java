/*
 * Fires one wave-beam shot. It picks a scatter error based on whether a lock-on is present, tilts
 * the aim by a random amount when that error is non-zero, and spawns bolts at evenly spaced roll
 * angles around the tilted aim. It then plays the wave sound at the root. The cooldown and
 * arm-cannon animation are passed to the parent state.
 */
package velranor.mc4.states.wave;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.entity.projectile.wave.EntityWaveBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class WaveShotState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 10;
	
	public WaveShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_WAVE.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		Random rand = new Random();
		Vector3d v = new Vector3d();
		Quaterniond d = new Quaterniond(direction);
		LockOn lockOn = this.mc4Player.getLockon();
		// A lock-on selects the locked scatter setting; without one the initial error is used, and
		// an error of exactly zero skips scattering.
		float error = lockOn == null ? ConfigProperties.INSTANCE.waveBeamScatter.initialError : ConfigProperties.INSTANCE.waveBeamScatter.lockedInitialError;
		if (error != 0f)
		{
			// The tilt axis lies in the XY plane at a random angle in [0, π). The tilt amount is
			// Gaussian, scaled by the error. Premultiplying with mul(d, d) writes the tilted aim
			// back into d.
			double axisAngle = rand.nextDouble() * Math.PI;
			double scatterAngle = rand.nextGaussian() * error;
			new Quaterniond().fromAxisAngleRad(Math.cos(axisAngle), Math.sin(axisAngle), 0d, scatterAngle).mul(d, d);
		}
		// The random roll offset lies in [0, 2π/3). Because the bolts repeat every 2π/3, this
		// range covers every distinct rotation of the pattern.
		float offset = rand.nextFloat() * (float) (Math.PI * 2d) / 3f;
		// three bolts spaced evenly around the firing direction
		for (float angle = 0f; angle < (Math.PI * 2f); angle += Math.PI * 2d / 3d)
		{
			// rotateZ with a destination quaternion leaves d unchanged, so each bolt rolls from
			// the same scattered aim.
			Quaterniond dir = d.rotateZ(angle + offset, new Quaterniond());
			// Each bolt starts 0.125 along its own rotated local Y axis, shifted by the root. The
			// vector v is reused as scratch space.
			player.field_70170_p.func_72838_d(new EntityWaveBolt(player.field_70170_p, player, toVec3d(dir.transform(v.set(0d, 0.125d, 0d)).add(root.field_72450_a, root.field_72448_b, root.field_72449_c)), dir, lockOn));
		}
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.WAVE_BEAM.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}
	
	/**
	 * Copies a JOML vector into the Minecraft vector type that entity spawning takes.
	 */
	public static Vec3d toVec3d(Vector3d vec)
	{
		return new Vec3d(vec.x, vec.y, vec.z);
	}
}
