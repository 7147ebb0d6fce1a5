/*
 * Fires one EntitySuperMissile2D from the given root and orientation, then passes
 * MC4Sounds.MISSILE_FIRE at the root's x, y and z to player.field_70170_p.func_184148_a. Firing
 * happens only when player.field_71075_bZ.field_75098_d is set or missileCount() is above zero.
 * The upgrade and charge state read from mc4Player choose the iceType byte given to the missile.
 */
package velranor.mc4.states.missile;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.EnumChargeType;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.entity.projectile.missile.EntitySuperMissile2D;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class SuperMissile2DState extends MissileState
{
    public SuperMissile2DState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player);
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        // When the flag is set, the count is neither checked nor reduced, so a count of 0 still
        // fires.
        if (player.field_71075_bZ.field_75098_d || mc4Player.missileCount().get() > 0)
        {
            if (!player.field_71075_bZ.field_75098_d) mc4Player.missileCount().sub(1);
            // iceType stays 0 unless the ice upgrade is active.
            byte iceType = 0;
            if (Upgrades.iceMissiles.isActive(mc4Player))
            {
                // Type 2 needs all of these: the diffusion upgrade, a DIFFUSION charge type and a
                // chargeAmount of at least 1. For example, a charge of 0.5 with the rest met gives
                // 1.
                if (Upgrades.diffusionMissiles.isActive(mc4Player) && mc4Player.chargeType().get() == EnumChargeType.DIFFUSION && mc4Player.chargeAmount().get() >= 1) iceType = 2;
                else iceType = 1;
            }
            // The current lock-on target goes to the missile along with the chosen iceType.
            player.field_70170_p.func_72838_d(new EntitySuperMissile2D(player.field_70170_p, player, root, direction, mc4Player.getLockon(), iceType));
            player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.MISSILE_FIRE.sound, SoundCategory.PLAYERS, 1f, 1f);
        }
    }
}
