/*
 * Fires one charged power bolt from the muzzle point along the given orientation and plays the
 * power charge-shot sound there. It passes a cooldown of 5 and the power arm-cannon animation
 * supplier to the standard-fire superclass.
 */
package velranor.mc4.states.power;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.power.EntityChargedPowerBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class ChargedPowerShotState extends BeamStateStandardFire
{
	/**
	 * Cooldown handed to the superclass; the uncharged power shot uses 0.
	 */
	public static final int COOLDOWN = 5;

	public ChargedPowerShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_POWER.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// The bolt stores the charge amount read from mc4Player when fire runs, plus the current
		// lock-on target.
		player.field_70170_p.func_72838_d(new EntityChargedPowerBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon(), mc4Player.chargeAmount().get()));
		// Null as the player means every nearby listener hears it, the shooter included; volume
		// and pitch are 1.
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.POWER_CHARGESHOT.sound, SoundCategory.PLAYERS, 1, 1);
	}
}
