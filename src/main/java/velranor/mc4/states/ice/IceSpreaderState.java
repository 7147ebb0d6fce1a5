/*
 * Charge-combo state for the ice beam, built on BeamStateChargeCombo with a fire time of 10, a
 * cooldown of 30, a missile use of 10 and the ice arm cannon animation. init plays the combo sound
 * once, and only when field_72995_K is false. fire then builds an EntityIceSpreader from the root,
 * direction and lock-on target.
 */
package velranor.mc4.states.ice;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateChargeCombo;
import velranor.mc4.entity.projectile.ice.EntityIceSpreader;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class IceSpreaderState extends BeamStateChargeCombo
{
	public static final int FIRE_TIME = 10;
	public static final int COOLDOWN = 30;
	public static final int MISSILE_USE = 10;

	public IceSpreaderState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, FIRE_TIME, COOLDOWN, MISSILE_USE, MCMSAnimation.ARM_CANNON_SHOOT_ICE.animation::get);
	}

	@Override
	public void init()
	{
		if (!player.field_70170_p.field_72995_K)
		{
			// The beam root is an offset, so it is added to the player's field_70165_t,
			// field_70163_u and field_70161_v to place the sound at the cannon rather than at the
			// player's origin.
			Vector3d root = mc4Player.beamRoot().get();
			double posX = player.field_70165_t + root.x();
			double posY = player.field_70163_u + root.y();
			double posZ = player.field_70161_v + root.z();
			player.field_70170_p.func_184148_a(null, posX, posY, posZ, MC4Sounds.ICE_COMBO.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// No sound is played here, because the combo sound comes from init instead.
		player.field_70170_p.func_72838_d(new EntityIceSpreader(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
	}
}
