/*
 * Ordinary missile shot with a 20-tick cooldown. fire spends a missile unless field_75098_d is
 * set, picks an ice type from the active upgrades and the current charge, and spawns an
 * EntityMissile with the missile fire sound. With no missiles left and the flag unset, nothing is
 * spawned or played.
 */
package velranor.mc4.states.missile;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.EnumChargeType;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.entity.projectile.missile.EntityMissile;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class MissileState extends BeamStateStandardFire
{
    public static final int COOLDOWN = 20;

    public MissileState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, COOLDOWN, () -> mc4Player.getBeamType().getMissileFireAnimation(mc4Player));
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        if (player.field_71075_bZ.field_75098_d || mc4Player.missileCount().get() > 0)
        {
            if (!player.field_71075_bZ.field_75098_d) mc4Player.missileCount().sub(1);
            // iceType is 0 without the ice missile upgrade and 1 with it. It is 2 only when the
            // diffusion upgrade is also active, the charge type is DIFFUSION and the charge amount
            // is at least 1.
            byte iceType;
            if (Upgrades.iceMissiles.isActive(mc4Player))
            {
                if (Upgrades.diffusionMissiles.isActive(mc4Player) && mc4Player.chargeType().get() == EnumChargeType.DIFFUSION && mc4Player.chargeAmount().get() >= 1)
                {
                    iceType = 2;
                }
                else iceType = 1;
            }
            else iceType = 0;
            player.field_70170_p.func_72838_d(new EntityMissile(player.field_70170_p, player, root, direction, mc4Player.getLockon(), iceType));
            player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.MISSILE_FIRE.sound, SoundCategory.PLAYERS, 1F, 1F);
        }
    }

    @Override
    public boolean isMissileState()
    {
        return true;
    }
}
