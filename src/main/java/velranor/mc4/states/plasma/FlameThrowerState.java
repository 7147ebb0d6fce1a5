/*
 * Supplies the firing and sound-loop pieces for a BeamStateContinuousCombo. Each fire call adds
 * one EntityFlameThrower at the given root and orientation and calls
 * consumePhantomCloakAeion(250). getSoundLoop names MC4Loops.PLASMA_COMBO as the loop sound.
 */
package velranor.mc4.states.plasma;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateContinuousCombo;
import velranor.mc4.entity.projectile.plasma.EntityFlameThrower;
import velranor.mc4.init.MC4Loops;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;

public class FlameThrowerState extends BeamStateContinuousCombo
{
    /**
     * These four constants go to the parent constructor in this order: fire time, cooldown,
     * missile use, then missiles per tick.
     */
    public static final int FIRE_TIME = 10;
    public static final int COOLDOWN = 30;
    public static final int MISSILE_USE = 10;
    public static final float MISSILES_PER_TICK = 0.25F;

    public FlameThrowerState(EntityPlayer player, IMC4Player mc4Player)
    {
        super(player, mc4Player, FIRE_TIME, COOLDOWN, MISSILE_USE, MISSILES_PER_TICK);
    }

    @Override
    public void fire(Vec3d root, Quaterniond direction)
    {
        // One entity is added per fire call; the parent decides how often fire is called.
        player.field_70170_p.func_72838_d(new EntityFlameThrower(player.field_70170_p, player, root, direction, mc4Player.getLockon()));
        // Spends 250 through consumePhantomCloakAeion on every fire call, after the entity is
        // added.
        mc4Player.consumePhantomCloakAeion(250);
    }

    @Override
    public ResourceLocation getSoundLoop()
    {
        return MC4Loops.PLASMA_COMBO.sound;
    }
}
