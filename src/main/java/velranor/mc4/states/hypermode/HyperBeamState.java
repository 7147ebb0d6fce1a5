/*
 * Hyper beam fire state built on BeamStateStandardFire, given a cooldown of 4 and the hyper shoot
 * animation. Each fire call spawns a hyper bolt at the given root and direction, plays the hyper
 * beam sound and drains phazon.
 */
package velranor.mc4.states.hypermode;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.phazon.EntityHyperBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class HyperBeamState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 4;

	public HyperBeamState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_HYPER.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// Shots stop once phazon is no longer above zero, and each shot subtracts 0.04.
		if (mc4Player.phazonLevel().get() > 0)
		{
			player.field_70170_p.func_72838_d(new EntityHyperBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
			player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.HYPER_BEAM.sound, SoundCategory.PLAYERS, 1f, 1f);
			mc4Player.phazonLevel().sub(.04f);
		}
	}
}
