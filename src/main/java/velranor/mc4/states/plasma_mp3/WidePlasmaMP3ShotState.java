/*
 * Fires four uncharged power bolts at once, from the middle, upper, left and right muzzle points,
 * all along the same orientation and toward the same lock-on target. It then plays one plasma beam
 * sound at the middle point. The cooldown is 0, and the animation supplier is the same plasma one
 * used by the charged and single-bolt variants.
 */
package velranor.mc4.states.plasma_mp3;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateWideFire;
import velranor.mc4.entity.projectile.power.EntityPowerBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class WidePlasmaMP3ShotState extends BeamStateWideFire
{
	/**
	 * Zero cooldown, matching the single uncharged plasma shot.
	 */
	public static final int COOLDOWN = 0;

	public WidePlasmaMP3ShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_PLASMA_MP3.animation::get);
	}

	@Override
	public void fire(Vec3d rootM, Vec3d rootU, Vec3d rootL, Vec3d rootR, Quaterniond direction)
	{
		// The four bolts differ only in their root; orientation and lock-on are shared.
		player.field_70170_p.func_72838_d(new EntityPowerBolt(player.field_70170_p, player, rootM, direction, mc4Player.getLockon()));
		player.field_70170_p.func_72838_d(new EntityPowerBolt(player.field_70170_p, player, rootU, direction, mc4Player.getLockon()));
		player.field_70170_p.func_72838_d(new EntityPowerBolt(player.field_70170_p, player, rootL, direction, mc4Player.getLockon()));
		player.field_70170_p.func_72838_d(new EntityPowerBolt(player.field_70170_p, player, rootR, direction, mc4Player.getLockon()));
		// A single sound at the middle root covers all four bolts.
		player.field_70170_p.func_184148_a(null, rootM.field_72450_a, rootM.field_72448_b, rootM.field_72449_c, MC4Sounds.PLASMA_MP3_BEAM.sound, SoundCategory.PLAYERS, 1, 1);
	}
}
