/*
 * Fires four uncharged EntityPowerBolt entities through BeamStateWideFire from the middle, up,
 * left and right roots. All use one shared orientation and lock-on target. A single NOVA_BEAM
 * sound is then passed at the middle root.
 */
package velranor.mc4.states.nova;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateWideFire;
import velranor.mc4.entity.projectile.power.EntityPowerBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class WideNovaShotState extends BeamStateWideFire
{
    /**
     * Zero cooldown handed to the parent, matching NovaShotState.
     */
    public static final int COOLDOWN = 0;

    public WideNovaShotState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_NOVA.animation::get);
    }

    @Override
    public void fire(Vec3d rootMiddle, Vec3d rootUp, Vec3d rootLeft, Vec3d rootRight, Quaterniond dir)
    {
        // Only the start point differs between the four bolts; dir and the lock-on are the same
        // for each.
        player.field_70170_p.func_72838_d(new EntityPowerBolt(player.field_70170_p, player, rootMiddle, dir, mc4Player.getLockon()));
        player.field_70170_p.func_72838_d(new EntityPowerBolt(player.field_70170_p, player, rootUp, dir, mc4Player.getLockon()));
        player.field_70170_p.func_72838_d(new EntityPowerBolt(player.field_70170_p, player, rootLeft, dir, mc4Player.getLockon()));
        player.field_70170_p.func_72838_d(new EntityPowerBolt(player.field_70170_p, player, rootRight, dir, mc4Player.getLockon()));
        // A single sound per volley at rootMiddle, so four bolts do not stack four sounds.
        player.field_70170_p.func_184148_a(null, rootMiddle.field_72450_a, rootMiddle.field_72448_b, rootMiddle.field_72449_c, MC4Sounds.NOVA_BEAM.sound, SoundCategory.PLAYERS, 1f, 1f);
    }
}
