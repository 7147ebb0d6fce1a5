/*
 * Drops a power bomb from a limited stock. It needs field_70170_p.field_72995_K false and either
 * the field_75098_d flag set or a powerBombCount above zero. The count drops by one only when the
 * flag is unset.
 */
package velranor.mc4.states.bomb;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateBase;
import velranor.mc4.entity.projectile.bomb.EntityPowerBomb;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;

public class PowerbombState extends BeamStateBase
{
	public static final int COOLDOWN = 100;

	public PowerbombState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN);
	}

	@Override
	public void init()
	{
		// With the flag unset and a count of 0, the whole block is skipped: no bomb, no sound and
		// no aeion cost.
		if (!player.field_70170_p.field_72995_K && (player.field_71075_bZ.field_75098_d || mc4Player.powerBombCount().get() > 0))
		{
			if (!player.field_71075_bZ.field_75098_d) mc4Player.powerBombCount().sub(1);
			player.field_70170_p.func_72838_d(new EntityPowerBomb(player.field_70170_p, player));
			// Volume 3.0 here against 1.0 for the other bombs.
			player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, MC4Sounds.POWERBOMB.sound, SoundCategory.PLAYERS, 3.0F, 1.0F);
			mc4Player.consumePhantomCloakAeion(250);
		}
	}
}
