/*
 * Fire state for the charged wave shot, with a cooldown of 10 and the wave shoot animation; fire
 * spawns an EntityChargedWaveBolt at the root along the given direction and plays the wave
 * charge-shot sound there.
 */
package velranor.mc4.states.wave;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.wave.EntityChargedWaveBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class ChargedWaveShotState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 10;

	public ChargedWaveShotState(EntityPlayer player, IMC4Player mc4Player) 
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_WAVE.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction) 
	{
		// The bolt gets the lock-on and the charge amount as read at this moment; this state takes
		// no ammo.
		player.field_70170_p.func_72838_d(new EntityChargedWaveBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon(), mc4Player.chargeAmount().get()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.WAVE_CHARGESHOT.sound, SoundCategory.PLAYERS, 1F, 1F);
	}
}
