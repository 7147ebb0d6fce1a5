/*
 * Fires one uncharged EntityPlasmaBolt through BeamStateStandardFire using the player's lock-on
 * target. It then passes MC4Sounds.PLASMA_BEAM at the root position to func_184148_a.
 */
package velranor.mc4.states.plasma;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.plasma.EntityPlasmaBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class PlasmaShotState extends BeamStateStandardFire
{
    /**
     * Cooldown of 10, the longest among these standard-fire shots and twice the charged plasma
     * shot's 5.
     */
    public static final int COOLDOWN = 10;

    public PlasmaShotState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_PLASMA.animation::get);
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        // Unlike EntityChargedPlasmaBolt, this bolt is given no charge value.
        player.field_70170_p.func_72838_d(new EntityPlasmaBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
        player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.PLASMA_BEAM.sound, SoundCategory.PLAYERS, 1f, 1f);
    }
}
