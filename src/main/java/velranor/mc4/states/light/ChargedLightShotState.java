/*
 * Fires the charged light shot. BeamStateStandardFire supplies a 10-tick cooldown and the light
 * arm cannon animation. fire spends light ammo, spawns a number of bolts that grows with the
 * charge, and plays the charge-shot sound at the firing root.
 */
package velranor.mc4.states.light;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.light.EntityChargedLightBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class ChargedLightShotState extends BeamStateStandardFire
{
    public static final int COOLDOWN = 10;

    public ChargedLightShotState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_LIGHT.animation::get);
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        // The cost is a flat 5 light ammo however many bolts follow, and nothing is deducted when
        // the player's field_75098_d flag is set.
        if (!player.field_71075_bZ.field_75098_d) mc4Player.lightBeamAmmoCount().sub(5);
        // The bolt count is three plus floor(charge * 6): a charge of 0 gives 3 bolts, 0.5 gives
        // 6, and 1.0 gives 9. Every bolt gets the same root, direction and lock-on.
        int num = 3 + (int) Math.floor(mc4Player.chargeAmount().get() * 6.0F);
        for (int i = 0; i < num; ++i) player.field_70170_p.func_72838_d(new EntityChargedLightBolt(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
        player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.LIGHT_CHARGESHOT.sound, SoundCategory.PLAYERS, 1F, 1F);
    }
}
