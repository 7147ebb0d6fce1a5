/*
 * Fires one uncharged power bolt from the muzzle point along the given orientation and plays the
 * power beam sound there. The cooldown is 0, and it uses the same power animation supplier as the
 * charged shot.
 */
package velranor.mc4.states.power;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.power.EntityPowerBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class PowerShotState extends BeamStateStandardFire
{
	/**
	 * Zero cooldown, against 5 for the charged power shot.
	 */
	public static final int COOLDOWN = 0;

	public PowerShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_POWER.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// No charge amount is passed, which is what sets this bolt apart from the charged one.
		player.field_70170_p.func_72838_d(new EntityPowerBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.POWER_BEAM.sound, SoundCategory.PLAYERS, 1, 1);
	}
}
