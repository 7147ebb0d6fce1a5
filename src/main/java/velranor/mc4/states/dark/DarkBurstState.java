/*
 * Runs the dark beam charge combo on the BeamStateChargeCombo base with a fire window of 10, a
 * cooldown of 30 and a missile use of 5. init plays the combo sound on the side where
 * field_72995_K is false. fire takes 30 dark ammo and spawns an EntityDarkBurst with the lockon.
 */
package velranor.mc4.states.dark;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.EnumChargeType;
import velranor.mc4.api.state.BeamStateChargeCombo;
import velranor.mc4.entity.projectile.dark.EntityDarkBurst;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class DarkBurstState extends BeamStateChargeCombo
{
	public static final int FIRE_TIME = 10;
	public static final int COOLDOWN = 30;
	public static final int MISSILE_USE = 5;

	public DarkBurstState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, FIRE_TIME, COOLDOWN, MISSILE_USE, MCMSAnimation.ARM_CANNON_SHOOT_DARK.animation::get);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean process(boolean fireHeld, boolean missileHeld)
	{
		// Applies only when the field_75098_d flag is unset and ammo is under the 30 that fire
		// takes; with 30, the check fails and fire leaves 0.
		if (time <= fireTime && !player.field_71075_bZ.field_75098_d && mc4Player.darkBeamAmmoCount().get() < 30)
		{
			// Example: with ammo 25 and time 3, time becomes 11, so the window test time <=
			// fireTime now counts as passed, and the charge type is cleared before the base runs.
			time = fireTime + 1;
			mc4Player.setChargeType(EnumChargeType.NONE, true);
		}
		return super.process(fireHeld, missileHeld);
	}

	@Override
	public void init()
	{
		if (!player.field_70170_p.field_72995_K)
		{
			// The combo sound plays at the player's position offset by the beam root vector, not
			// at the player's feet.
			Vector3d root = mc4Player.beamRoot().get();
			double posX = player.field_70165_t + root.x();
			double posY = player.field_70163_u + root.y();
			double posZ = player.field_70161_v + root.z();
			player.field_70170_p.func_184148_a(null, posX, posY, posZ, MC4Sounds.DARK_COMBO.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		if (!player.field_71075_bZ.field_75098_d) mc4Player.darkBeamAmmoCount().sub(30);
		player.field_70170_p.func_72838_d(new EntityDarkBurst(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
	}
}
