/*
 * Fires one battlehammer bolt per shot. The BeamStateStandardFire base gets the cooldown and the
 * shoot animation. The fire override is given a root position and a direction quaternion. It takes
 * one universal ammo unless the player's field_71075_bZ.field_75098_d flag is set, spawns an
 * EntityBattlehammerBolt carrying the current lockon, and plays the beam sound at the root.
 */
package velranor.mc4.states.battlehammer;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.battlehammer.EntityBattlehammerBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class BattlehammerShotState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 7;

	public BattlehammerShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		// The animation's get is bound as a method reference, so it runs only when the base
		// invokes it, not while this constructor runs.
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_BATTLEHAMMER.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		if (!player.field_71075_bZ.field_75098_d) mc4Player.universalAmmoCount().sub(1);
		player.field_70170_p.func_72838_d(new EntityBattlehammerBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.BATTLEHAMMER_BEAM.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}
}
