/*
 * Fire state for the charged ice shot. It passes a 20-tick cooldown and the ice arm cannon
 * animation to BeamStateStandardFire. Each call to fire, given a root position and a direction
 * quaternion, builds one EntityChargedIceBolt and plays the ice charge-shot sound at the root.
 */
package velranor.mc4.states.ice;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.ice.EntityChargedIceBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class ChargedIceShotState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 20;

	public ChargedIceShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_ICE.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// The bolt takes the current lock-on target and the value of chargeAmount() as read at the
		// moment fire runs.
		player.field_70170_p.func_72838_d(new EntityChargedIceBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon(), mc4Player.chargeAmount().get()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.ICE_CHARGESHOT.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}
}
