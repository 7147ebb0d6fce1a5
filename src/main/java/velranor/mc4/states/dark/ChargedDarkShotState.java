/*
 * Fires a charged dark bolt. The fire override takes 5 dark beam ammo unless the player's
 * field_75098_d flag is set. It spawns an EntityChargedDarkBolt with the lockon and the charge
 * amount, and plays the charge-shot sound at the root. The cooldown of 20 matches the uncharged
 * DarkShotState.
 */
package velranor.mc4.states.dark;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.dark.EntityChargedDarkBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class ChargedDarkShotState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 20;

	public ChargedDarkShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_DARK.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		if (!player.field_71075_bZ.field_75098_d) mc4Player.darkBeamAmmoCount().sub(5);
		// chargeAmount is read at the moment of firing, so the bolt gets whatever charge the
		// player holds then.
		player.field_70170_p.func_72838_d(new EntityChargedDarkBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon(), mc4Player.chargeAmount().get()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.DARK_CHARGESHOT.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}
}
