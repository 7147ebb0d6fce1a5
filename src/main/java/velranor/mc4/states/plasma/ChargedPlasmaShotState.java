/*
 * Fires one EntityChargedPlasmaBolt through BeamStateStandardFire, passing the player's
 * chargeAmount and lock-on target. It then passes MC4Sounds.PLASMA_CHARGESHOT at the root position
 * to func_184148_a.
 */
package velranor.mc4.states.plasma;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.plasma.EntityChargedPlasmaBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class ChargedPlasmaShotState extends BeamStateStandardFire
{
    /**
     * Cooldown of 5 handed to the parent, half the 10 used by the uncharged PlasmaShotState.
     */
    public static final int COOLDOWN = 5;

    public ChargedPlasmaShotState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_PLASMA.animation::get);
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        // The charge is read when the shot fires and passed into the bolt.
        player.field_70170_p.func_72838_d(new EntityChargedPlasmaBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon(), mc4Player.chargeAmount().get()));
        player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.PLASMA_CHARGESHOT.sound, SoundCategory.PLAYERS, 1f, 1f);
    }
}
