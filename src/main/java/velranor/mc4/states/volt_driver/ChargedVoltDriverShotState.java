/*
 * Fire state for the charged volt driver shot, built on BeamStateStandardFire with a cooldown of 3
 * and the volt driver shoot animation. Each fire call takes ammo, spawns an
 * EntityChargedVoltDriverBolt at the given root and direction carrying the current lock-on, and
 * plays the charge-shot sound at the root.
 */
package velranor.mc4.states.volt_driver;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.volt_driver.EntityChargedVoltDriverBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class ChargedVoltDriverShotState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 3;

	public ChargedVoltDriverShotState(EntityPlayer player, IMC4Player mc4Player) 
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_VOLT_DRIVER.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction) 
	{
		// Costs 3 ammo, and nothing is taken while player.field_71075_bZ.field_75098_d is true.
		if (!player.field_71075_bZ.field_75098_d) mc4Player.universalAmmoCount().sub(3);
		player.field_70170_p.func_72838_d(new EntityChargedVoltDriverBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.VOLT_DRIVER_CHARGESHOT.sound, SoundCategory.PLAYERS, 1F, 1F);
	}
}
