/*
 * Fires an annihilator shot without touching either ammo count, unlike AnnihilatorShotState, and
 * with a cooldown of 5 instead of 0; the spawn and sound calls are otherwise the same.
 */
package velranor.mc4.states.annihilator;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.annihilator.EntityAnnihilatorBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class AnnihilatorShotNoAmmoState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 5;

	public AnnihilatorShotNoAmmoState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_ANNIHILATOR.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// The bolt gets the lock-on from getLockon as it is at the moment of firing, and is passed
		// to func_72838_d on player.field_70170_p.
		player.field_70170_p.func_72838_d(new EntityAnnihilatorBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.ANNIHILATOR_BEAM.sound, SoundCategory.PLAYERS, 1f, 1f);
	}
}
