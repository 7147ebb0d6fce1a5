/*
 * Handles the super missile charge combo for the power beam. When the state starts, it plays the
 * combo sound at the beam root, on the server side only. Its fire then spawns one missile, with no
 * sound of its own. A fire time of 10, a cooldown of 30 and a missile cost of 5 go to the
 * charge-combo superclass with the power animation supplier.
 */
package velranor.mc4.states.power;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateChargeCombo;
import velranor.mc4.entity.projectile.power.EntitySuperMissile;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class SuperMissileState extends BeamStateChargeCombo
{
	public static final int FIRE_TIME = 10;
	public static final int COOLDOWN = 30;
	/**
	 * Passed to the superclass as the missile cost of one combo.
	 */
	public static final int MISSILE_USE = 5;

	public SuperMissileState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, FIRE_TIME, COOLDOWN, MISSILE_USE, MCMSAnimation.ARM_CANNON_SHOOT_POWER.animation::get);
	}

	@Override
	public void init()
	{
		// Runs only where the world is not remote, so the sound is played from the server side.
		if (!player.field_70170_p.field_72995_K)
		{
			Vector3d root = mc4Player.beamRoot().get();
			// The beam root is added to the player position as an offset. For example, a player at
			// (10, 64, -3) with root (0.3, 1.5, 0.2) gets the sound at (10.3, 65.5, -2.8).
			double posX = player.field_70165_t + root.x, posY = player.field_70163_u + root.y, posZ = player.field_70161_v + root.z;
			player.field_70170_p.func_184148_a(null, posX, posY, posZ, MC4Sounds.POWER_COMBO.sound, SoundCategory.PLAYERS, 1, 1);
		}
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		// The missile takes the lock-on target but no charge amount.
		player.field_70170_p.func_72838_d(new EntitySuperMissile(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
	}
}
