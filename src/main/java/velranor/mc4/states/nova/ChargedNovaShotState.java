/*
 * Fires one EntityChargedPowerBolt through BeamStateStandardFire, sized by the player's current
 * chargeAmount, and passes MC4Sounds.NOVA_CHARGESHOT at the root position to func_184148_a.
 */
package velranor.mc4.states.nova;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.power.EntityChargedPowerBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class ChargedNovaShotState extends BeamStateStandardFire
{
    /**
     * Passed to the parent constructor as the cooldown: 5, against 0 for the uncharged
     * NovaShotState.
     */
    public static final int COOLDOWN = 5;

    public ChargedNovaShotState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_NOVA.animation::get);
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        // chargeAmount is read when the shot fires, so the bolt gets whatever charge the player
        // holds at that moment.
        player.field_70170_p.func_72838_d(new EntityChargedPowerBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon(), mc4Player.chargeAmount().get()));
        player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.NOVA_CHARGESHOT.sound, SoundCategory.PLAYERS, 1f, 1f);
    }
}
