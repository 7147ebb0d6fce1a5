/*
 * Charged judicator shot state, using BeamStateStandardFire with a 10-tick cooldown and the
 * judicator arm cannon animation. Each fire call takes three universal ammo unless field_75098_d
 * is set. It then builds three EntityChargedJudicatorBolt instances from the same root, direction
 * and lock-on target, and plays the judicator charge-shot sound at the root.
 */
package velranor.mc4.states.judicator;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.judicator.EntityChargedJudicatorBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class ChargedJudicatorShotState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 10;

	public ChargedJudicatorShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_JUDICATOR.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// Three units are taken, one per bolt, against the single unit the uncharged judicator
		// shot takes for its single bolt.
		if (!player.field_71075_bZ.field_75098_d) mc4Player.universalAmmoCount().sub(3);
		// All three bolts receive identical arguments here, so any difference between them has to
		// come from EntityChargedJudicatorBolt itself.
		player.field_70170_p.func_72838_d(new EntityChargedJudicatorBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
		player.field_70170_p.func_72838_d(new EntityChargedJudicatorBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
		player.field_70170_p.func_72838_d(new EntityChargedJudicatorBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.JUDICATOR_CHARGESHOT.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}
}
