/*
 * Basic light beam shot. BeamStateStandardFire drives the timing with a 10-tick cooldown and the
 * light arm cannon animation. Each fire takes one light ammo, spawns a single EntityLightBolt
 * carrying the current lock-on, and plays the beam sound at the firing root.
 */
package velranor.mc4.states.light;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.light.EntityLightBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class LightShotState extends BeamStateStandardFire
{
    public static final int COOLDOWN = 10;

    public LightShotState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_LIGHT.animation::get);
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        // The ammo cost is skipped when the player's field_75098_d flag is set, but the bolt and
        // the sound happen either way.
        if (!player.field_71075_bZ.field_75098_d) mc4Player.lightBeamAmmoCount().sub(1);
        player.field_70170_p.func_72838_d(new EntityLightBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
        player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.LIGHT_BEAM.sound, SoundCategory.PLAYERS, 1F, 1F);
    }
}
