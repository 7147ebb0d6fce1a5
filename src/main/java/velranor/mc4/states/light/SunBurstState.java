/*
 * Light charge combo that launches one EntitySunBurst. BeamStateChargeCombo runs the timing with a
 * fire time of 10, a cooldown of 30 and a missile use of 5. init plays the combo sound, process
 * can cut the combo short when light ammo runs low, and fire spends 30 light ammo and spawns the
 * projectile.
 */
package velranor.mc4.states.light;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.EnumChargeType;
import velranor.mc4.api.state.BeamStateChargeCombo;
import velranor.mc4.entity.projectile.light.EntitySunBurst;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class SunBurstState extends BeamStateChargeCombo
{
    public static final int FIRE_TIME = 10;
    public static final int COOLDOWN = 30;
    public static final int MISSILE_USE = 5;

    public SunBurstState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, FIRE_TIME, COOLDOWN, MISSILE_USE, MCMSAnimation.ARM_CANNON_SHOOT_LIGHT.animation::get);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean process(boolean fireHeld, boolean missileHeld)
    {
        // The threshold of 30 matches what fire subtracts. With fewer than 30 light ammo and time
        // not yet past fireTime, time jumps to fireTime + 1 and the charge type is reset to NONE
        // before the base class handles the call.
        if (time <= fireTime && !player.field_71075_bZ.field_75098_d && mc4Player.lightBeamAmmoCount().get() < 30)
        {
            this.time = fireTime + 1;
            mc4Player.setChargeType(EnumChargeType.NONE, true);
        }
        return super.process(fireHeld, missileHeld);
    }

    @Override
    public void init()
    {
        if (!player.field_70170_p.field_72995_K)
        {
            // init gets no firing root, so the sound plays at the player's position plus the
            // beamRoot offset, and only when field_72995_K is false.
            Vector3d root = mc4Player.beamRoot().get();
            double posX = player.field_70165_t + root.x();
            double posY = player.field_70163_u + root.y();
            double posZ = player.field_70161_v + root.z();
            player.field_70170_p.func_184148_a(null, posX, posY, posZ, MC4Sounds.LIGHT_COMBO.sound, SoundCategory.PLAYERS, 1F, 1F);
        }
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        if (!player.field_71075_bZ.field_75098_d) mc4Player.lightBeamAmmoCount().sub(30);
        player.field_70170_p.func_72838_d(new EntitySunBurst(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
    }
}
