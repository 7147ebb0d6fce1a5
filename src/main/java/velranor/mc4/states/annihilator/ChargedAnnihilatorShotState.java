/*
 * Charged annihilator shot: each fire costs five of each beam ammo type, has a cooldown of 5, and
 * spawns an EntityChargedAnnihilatorBolt with the charge-shot sound.
 */
package velranor.mc4.states.annihilator;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.annihilator.EntityChargedAnnihilatorBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class ChargedAnnihilatorShotState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 5;

	public ChargedAnnihilatorShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_ANNIHILATOR.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		if (!player.field_71075_bZ.field_75098_d)
		{
			mc4Player.darkBeamAmmoCount().sub(5);
			mc4Player.lightBeamAmmoCount().sub(5);
		}
		// chargeAmount is read at fire time and handed to the bolt, so the bolt gets the charge as
		// it stands when fired; the lock-on is passed the same way.
		player.field_70170_p.func_72838_d(new EntityChargedAnnihilatorBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon(), mc4Player.chargeAmount().get()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.ANNIHILATOR_CHARGESHOT.sound, SoundCategory.PLAYERS, 1f, 1f);
	}
}
