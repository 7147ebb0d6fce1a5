/*
 * Light shot for when there is no ammo to spend. It has the same cooldown and animation as
 * LightShotState, and fire spawns one EntityLightBolt and plays the light beam sound without
 * touching lightBeamAmmoCount.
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

public class LightShotNoAmmoState extends BeamStateStandardFire
{
    public static final int COOLDOWN = 10;

    public LightShotNoAmmoState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_LIGHT.animation::get);
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        // Root and direction are used exactly as the caller passed them, and the bolt is given
        // whatever lock-on mc4Player currently holds.
        player.field_70170_p.func_72838_d(new EntityLightBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
        player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.LIGHT_BEAM.sound, SoundCategory.PLAYERS, 1F, 1F);
    }
}
