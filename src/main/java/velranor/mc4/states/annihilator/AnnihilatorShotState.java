/*
 * Standard annihilator shot with no cooldown: each fire takes one from both the dark and light
 * beam ammo counts, spawns an EntityAnnihilatorBolt from root along direction, and plays the beam
 * sound at root.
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

public class AnnihilatorShotState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 0;

	public AnnihilatorShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_ANNIHILATOR.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// Ammo is spent only while player.field_71075_bZ.field_75098_d is false; otherwise the
		// shot costs nothing.
		if (!player.field_71075_bZ.field_75098_d)
		{
			mc4Player.darkBeamAmmoCount().sub(1);
			mc4Player.lightBeamAmmoCount().sub(1);
		}
		player.field_70170_p.func_72838_d(new EntityAnnihilatorBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.ANNIHILATOR_BEAM.sound, SoundCategory.PLAYERS, 1f, 1f);
	}
}
