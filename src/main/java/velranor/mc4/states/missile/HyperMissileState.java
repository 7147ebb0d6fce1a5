/*
 * Hyper missile shot that needs both phazon and missiles. The 40-tick cooldown and the beam type's
 * missile fire animation go to BeamStateStandardFire. fire either spawns one EntityHyperMissile
 * and plays its sound or does nothing at all, and isMissileState reports true.
 */
package velranor.mc4.states.missile;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.entity.projectile.missile.EntityHyperMissile;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class HyperMissileState extends BeamStateStandardFire
{
    public static final int COOLDOWN = 40;

    public HyperMissileState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, COOLDOWN, () -> mc4Player.getBeamType().getMissileFireAnimation(mc4Player));
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        // Phazon must be above 0 in every case, while the missile count only matters when
        // field_75098_d is not set.
        if (mc4Player.phazonLevel().get() > 0 && (player.field_71075_bZ.field_75098_d || mc4Player.missileCount().get() > 0))
        {
            if (!player.field_71075_bZ.field_75098_d) mc4Player.missileCount().sub(1);
            // Phazon drops by 0.25 per shot even when field_75098_d is set. Starting from 1.0,
            // four shots bring it to 0 and the fifth fails the check above.
            mc4Player.phazonLevel().sub(0.25F);
            player.field_70170_p.func_72838_d(new EntityHyperMissile(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
            player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.HYPER_MISSILE.sound, SoundCategory.PLAYERS, 1F, 1F);
        }
    }

    @Override
    public boolean isMissileState()
    {
        return true;
    }
}
