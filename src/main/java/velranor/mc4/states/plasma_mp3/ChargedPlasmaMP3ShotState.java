/*
 * Fires one charged power bolt along the given orientation from the muzzle point and plays the
 * plasma charge-shot sound there. The constructor hands the superclass a cooldown of 5 and a
 * supplier for the plasma arm-cannon animation.
 */
package velranor.mc4.states.plasma_mp3;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.power.EntityChargedPowerBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class ChargedPlasmaMP3ShotState extends BeamStateStandardFire
{
	/**
	 * Passed to the superclass constructor as its cooldown; the uncharged plasma shot uses 0.
	 */
	public static final int COOLDOWN = 5;

	public ChargedPlasmaMP3ShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_PLASMA_MP3.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// The charge amount is read from mc4Player at the moment of firing and stored in the bolt,
		// and the current lock-on target goes in alongside it.
		player.field_70170_p.func_72838_d(new EntityChargedPowerBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon(), mc4Player.chargeAmount().get()));
		// A null player means no nearby listener is left out, so the shooter hears the shot too;
		// volume and pitch are both 1.
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.PLASMA_MP3_CHARGESHOT.sound, SoundCategory.PLAYERS, 1, 1);
	}
}
