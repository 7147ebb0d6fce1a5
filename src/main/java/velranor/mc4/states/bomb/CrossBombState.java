/*
 * Drops a cross bomb the same way BombState drops its bomb, with a cooldown of 40 against
 * BombState's 10. Work happens only in init, and only when field_70170_p.field_72995_K is false.
 * The bomb takes the player's field_70177_z, has zero in its other paired fields, and is spawned
 * with the shared BOMB sound.
 */
package velranor.mc4.states.bomb;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateBase;
import velranor.mc4.entity.projectile.bomb.EntityCrossBomb;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;

public class CrossBombState extends BeamStateBase
{
	public static final int COOLDOWN = 40;

	public CrossBombState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN);
	}

	@Override
	public void init()
	{
		if (!player.field_70170_p.field_72995_K)
		{
			EntityCrossBomb bomb = new EntityCrossBomb(player.field_70170_p, player);
			bomb.field_70126_B = bomb.field_70177_z = player.field_70177_z;
			bomb.field_70127_C = bomb.field_70125_A = 0.0F;
			player.field_70170_p.func_72838_d(bomb);
			player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, MC4Sounds.BOMB.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
			// Charged only on the side that spawned the bomb, since the whole block sits inside
			// the side check.
			mc4Player.consumePhantomCloakAeion(250);
		}
	}
}
