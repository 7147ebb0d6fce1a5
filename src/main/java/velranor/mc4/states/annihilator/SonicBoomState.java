/*
 * Annihilator charge combo: fire spends 30 of both beam ammo types and spawns an EntitySonicBoom,
 * and init plays the combo sound when field_72995_K is false. On the client, process first checks
 * ammo; if either count is below 30, it ends the firing window and clears the charge type before
 * the base class runs.
 */
package velranor.mc4.states.annihilator;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.EnumChargeType;
import velranor.mc4.api.state.BeamStateChargeCombo;
import velranor.mc4.entity.projectile.annihilator.EntitySonicBoom;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class SonicBoomState extends BeamStateChargeCombo
{
	public static final int
	FIRE_TIME = 10,
	COOLDOWN = 30,
	MISSILE_USE = 5;

	public SonicBoomState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, FIRE_TIME, COOLDOWN, MISSILE_USE, MCMSAnimation.ARM_CANNON_SHOOT_ANNIHILATOR.animation::get);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean process(boolean fireHeld, boolean missileHeld)
	{
		// The 30 matches what fire deducts. For example, dark 40 and light 25 fails because 25 <
		// 30, so time becomes fireTime + 1 = 11; the time <= fireTime test keeps this to the
		// firing window.
		if (this.time <= this.fireTime && !this.player.field_71075_bZ.field_75098_d && (mc4Player.darkBeamAmmoCount().get() < 30 || mc4Player.lightBeamAmmoCount().get() < 30))
		{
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
			// root.x(), y() and z() offset field_70165_t, field_70163_u and field_70161_v, placing
			// the sound at the beam root.
			final Vector3d root = this.mc4Player.beamRoot().get();
			double
			posX = player.field_70165_t + root.x(),
			posY = player.field_70163_u + root.y(),
			posZ = player.field_70161_v + root.z();
			player.field_70170_p.func_184148_a(null, posX, posY, posZ, MC4Sounds.ANNIHILATOR_COMBO.sound, SoundCategory.PLAYERS, 1f, 1f);
		}
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		if (!player.field_71075_bZ.field_75098_d)
		{
			mc4Player.darkBeamAmmoCount().sub(30);
			mc4Player.lightBeamAmmoCount().sub(30);
		}
		player.field_70170_p.func_72838_d(new EntitySonicBoom(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
	}
}
