/*
 * Charged magmaul shot. BeamStateStandardFire applies a 14-tick cooldown and the magmaul arm
 * cannon animation. fire draws 3 from the universal ammo pool rather than light ammo, spawns one
 * EntityChargedMagmaulBolt with the current lock-on, and plays the magmaul charge-shot sound.
 */
package velranor.mc4.states.magmaul;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.magmaul.EntityChargedMagmaulBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class ChargedMagmaulShotState extends BeamStateStandardFire
{
    public static final int COOLDOWN = 14;

    public ChargedMagmaulShotState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_MAGMAUL.animation::get);
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        // Nothing is deducted when field_75098_d is set; the bolt still spawns.
        if (!player.field_71075_bZ.field_75098_d) mc4Player.universalAmmoCount().sub(3);
        player.field_70170_p.func_72838_d(new EntityChargedMagmaulBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
        player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.MAGMAUL_CHARGESHOT.sound, SoundCategory.PLAYERS, 1F, 1F);
    }
}
