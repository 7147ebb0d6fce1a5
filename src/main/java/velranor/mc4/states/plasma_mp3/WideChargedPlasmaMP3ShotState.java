/*
 * Fires a volley of four charged power bolts, one from each of the middle, upper, left and right
 * muzzle points. All four share one orientation and one lock-on target. One plasma charge-shot
 * sound is played at the middle point. It extends the wide-fire base, whose fire takes four roots,
 * and passes a cooldown of 5 with the plasma animation supplier.
 */
package velranor.mc4.states.plasma_mp3;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateWideFire;
import velranor.mc4.entity.projectile.power.EntityChargedPowerBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class WideChargedPlasmaMP3ShotState extends BeamStateWideFire
{
	/**
	 * Same cooldown as the single-bolt charged plasma shot.
	 */
	public static final int COOLDOWN = 5;

	public WideChargedPlasmaMP3ShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_PLASMA_MP3.animation::get);
	}

	@Override
	public void fire(Vec3d rootM, Vec3d rootU, Vec3d rootL, Vec3d rootR, Quaterniond direction)
	{
		// chargeAmount() is read again for each bolt rather than once for the volley, so each bolt
		// holds the value read when it was built.
		player.field_70170_p.func_72838_d(new EntityChargedPowerBolt(player.field_70170_p, player, rootM, direction, mc4Player.getLockon(), mc4Player.chargeAmount().get()));
		player.field_70170_p.func_72838_d(new EntityChargedPowerBolt(player.field_70170_p, player, rootU, direction, mc4Player.getLockon(), mc4Player.chargeAmount().get()));
		player.field_70170_p.func_72838_d(new EntityChargedPowerBolt(player.field_70170_p, player, rootL, direction, mc4Player.getLockon(), mc4Player.chargeAmount().get()));
		player.field_70170_p.func_72838_d(new EntityChargedPowerBolt(player.field_70170_p, player, rootR, direction, mc4Player.getLockon(), mc4Player.chargeAmount().get()));
		// The whole volley gets one sound, placed at the middle root, instead of one per bolt;
		// null excludes no listener.
		player.field_70170_p.func_184148_a(null, rootM.field_72450_a, rootM.field_72448_b, rootM.field_72449_c, MC4Sounds.PLASMA_MP3_CHARGESHOT.sound, SoundCategory.PLAYERS, 1, 1);
	}
}
