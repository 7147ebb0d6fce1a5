/*
 * Drops a morph ball bomb once, when init runs, and only where the player's
 * field_70170_p.field_72995_K is false, so the other side spawns nothing. The bomb copies the
 * player's field_70177_z and has its field_70127_C and field_70125_A zeroed. The bomb is then
 * spawned and the BOMB sound plays at the player's position.
 */
package velranor.mc4.states.bomb;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateBase;
import velranor.mc4.entity.projectile.bomb.EntityMorphBallBomb;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;

public class BombState extends BeamStateBase
{
	public static final int COOLDOWN = 10;

	public BombState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN);
	}

	@Override
	public void init()
	{
		if (!player.field_70170_p.field_72995_K)
		{
			EntityMorphBallBomb bomb = new EntityMorphBallBomb(player.field_70170_p, player);
			bomb.field_70126_B = bomb.field_70177_z = player.field_70177_z;
			bomb.field_70127_C = bomb.field_70125_A = 0.0F;
			player.field_70170_p.func_72838_d(bomb);
			player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, MC4Sounds.BOMB.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
			// Every bomb type in this package charges the same 250 aeion after spawning.
			mc4Player.consumePhantomCloakAeion(250);
		}
	}
}
