/*
 * Uncharged magmaul shot. BeamStateStandardFire applies a 10-tick cooldown and the magmaul
 * animation. Each fire takes one from universalAmmoCount, spawns one EntityMagmaulBolt with the
 * current lock-on, and plays the magmaul beam sound at the root.
 */
package velranor.mc4.states.magmaul;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.magmaul.EntityMagmaulBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class MagmaulShotState extends BeamStateStandardFire
{
    public static final int COOLDOWN = 10;

    public MagmaulShotState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_MAGMAUL.animation::get);
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        // This shot costs one unit against the charged shot's three, and nothing is deducted when
        // field_75098_d is set.
        if (!player.field_71075_bZ.field_75098_d) mc4Player.universalAmmoCount().sub(1);
        player.field_70170_p.func_72838_d(new EntityMagmaulBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
        player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.MAGMAUL_BEAM.sound, SoundCategory.PLAYERS, 1F, 1F);
    }
}
