/*
 * Uncharged counterpart of the charged ice shot state, with the same 20-tick cooldown and ice arm
 * cannon animation passed to BeamStateStandardFire. Each fire call builds one EntityIceBolt aimed
 * by the given root and direction quaternion, then plays the ice beam sound at the root.
 */
package velranor.mc4.states.ice;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.ice.EntityIceBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class IceShotState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 20;

	public IceShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_ICE.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// Unlike the charged variant, no charge amount is passed, so only the lock-on target goes
		// with the bolt.
		player.field_70170_p.func_72838_d(new EntityIceBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.ICE_BEAM.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}
}
