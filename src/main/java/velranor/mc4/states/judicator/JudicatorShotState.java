/*
 * Uncharged judicator shot state with a 10-tick cooldown and the judicator arm cannon animation.
 * Each fire call takes one universal ammo unless field_75098_d is set. It then builds one
 * EntityJudicatorBolt from the root, direction and lock-on target, and plays the judicator beam
 * sound at the root.
 */
package velranor.mc4.states.judicator;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.judicator.EntityJudicatorBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class JudicatorShotState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 10;

	public JudicatorShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_JUDICATOR.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// When field_75098_d is set, the ammo count stays unchanged, but the bolt and sound below
		// still happen.
		if (!player.field_71075_bZ.field_75098_d) mc4Player.universalAmmoCount().sub(1);
		player.field_70170_p.func_72838_d(new EntityJudicatorBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.JUDICATOR_BEAM.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}
}
