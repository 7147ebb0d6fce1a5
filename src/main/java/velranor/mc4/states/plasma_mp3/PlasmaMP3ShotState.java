/*
 * Fires one uncharged power bolt from the muzzle point along the given orientation and plays the
 * plasma beam sound at that point. It shares the plasma animation with the charged variant but
 * passes a cooldown of 0.
 */
package velranor.mc4.states.plasma_mp3;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.power.EntityPowerBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class PlasmaMP3ShotState extends BeamStateStandardFire
{
	/**
	 * Zero cooldown, against 5 for the charged plasma shot, given to the superclass constructor.
	 */
	public static final int COOLDOWN = 0;

	public PlasmaMP3ShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_PLASMA_MP3.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// The uncharged bolt takes only the world, owner, root, orientation and lock-on target,
		// with no charge amount.
		player.field_70170_p.func_72838_d(new EntityPowerBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.PLASMA_MP3_BEAM.sound, SoundCategory.PLAYERS, 1, 1);
	}
}
