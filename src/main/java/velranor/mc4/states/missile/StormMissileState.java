/*
 * Storm missile barrage that fires three missiles per lock-on, one per tick. For each tick in the
 * firing window, process sends a beam state event numbered by that tick. processEvent turns event
 * n into a missile aimed at target n / 3 and tilted by one of three fixed offsets chosen by n % 3,
 * spending a missile and aeion when field_72995_K is false. After the window, process waits
 * COOLDOWN more ticks before returning true. Lock-ons travel through writeToBuffer and
 * readFromBuffer, with at most five kept on read.
 */
package velranor.mc4.states.missile;

import velranor.api.mcms.animation.AnimationState;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.EnumChargeType;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.entity.projectile.missile.EntityStormMissile;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Matrix4d;
import org.joml.Quaterniond;
import org.joml.Vector3d;

public class StormMissileState implements IBeamState
{
    public final EntityPlayer player;
    public final IMC4Player mc4Player;
    /**
     * Counts calls to process; this count sets the event numbers and the animation time.
     */
    public int ticks = 0;
    public static final int COOLDOWN = 20;
    public static final int TICKS_PER_MISSILE = 1;
    // small tilts of the firing direction, spaced evenly around it
    public static final Quaterniond OFFSET_1 = new Quaterniond(0.04361940604767937, 0, 0, 0.9990482207661688);
    public static final Quaterniond OFFSET_2 = new Quaterniond(-0.021809703023839687, 0.03777551373527891, 0, 0.9990482207661688);
    public static final Quaterniond OFFSET_3 = new Quaterniond(-0.021809703023839687, -0.03777551373527891, 0, 0.9990482207661688);

    public List<LockOn> lockOns;

    public StormMissileState(EntityPlayer player, IMC4Player mc4Player)
    {
        this(player, mc4Player, Collections.emptyList());
    }

    public StormMissileState(EntityPlayer player, IMC4Player mc4Player, List<LockOn> lockOns)
    {
        this.player = player;
        this.mc4Player = mc4Player;
        this.lockOns = new ArrayList<>(lockOns);
    }

    @Override
    public boolean isStateValid()
    {
        return true;
    }

    @Override
    public boolean allowBeamCharge()
    {
        // This state refuses both beam charging and seeker charging.
        return false;
    }

    @Override
    public boolean allowSeekerCharge()
    {
        return false;
    }

    @Override
    public void init()
    {
        if (player.field_70170_p.field_72995_K)
        {
            // Only when field_72995_K is set is the charge type cleared to NONE.
            mc4Player.setChargeType(EnumChargeType.NONE, true);
        }
    }

    @Override
    public boolean process(boolean fireHeld, boolean missileHeld)
    {
        // With TICKS_PER_MISSILE at 1, every tick in the window sends an event. For 2 lock-ons,
        // events 0 to 5 go out on ticks 0 to 5. The call that sees ticks at 26 bumps it to 27,
        // which exceeds 6 + 20, so true is returned then.
        if (ticks < lockOns.size() * 3 * TICKS_PER_MISSILE)
        {
            if (ticks % TICKS_PER_MISSILE == 0) mc4Player.sendBeamStateEvent((short)(ticks / TICKS_PER_MISSILE));
            ++this.ticks;
            return false;
        }
        else return ++this.ticks > lockOns.size() * 3 * TICKS_PER_MISSILE + COOLDOWN;
    }

    @Override
    public AnimationState getAnimation(float partial)
    {
        // Animation time advances 0.05 per tick, so it reaches 1.0 after 20 ticks, and partial
        // fills in between ticks.
        return new AnimationState(MCMSAnimation.ARM_CANNON_CHARGE_SHOOT_HYPER.animation::get, (this.ticks + partial) * 0.05f);
    }

    @Override
    public void processEvent(short eventID)
    {
        // For example, event 4 with two lock-ons fires at lockOns.get(1) using OFFSET_2, since 4 %
        // 3 is 1.
        if (eventID < lockOns.size() * 3)
        {
            if (!player.field_70170_p.field_72995_K)
            {
                if (player.field_71075_bZ.field_75098_d || mc4Player.missileCount().get() > 0)
                {
                    Matrix4d fireMat = mc4Player.getFiringPointTransformation(1);
                    Vector3d root = fireMat.getTranslation(new Vector3d());
                    Quaterniond dir = IBeamState.getDirection(fireMat);
                    Quaterniond d2;
                    switch (eventID % 3)
                    {
                    case 0:
                        d2 = OFFSET_1;
                        break;
                    case 1:
                        d2 = OFFSET_2;
                        break;
                    case 2:
                        d2 = OFFSET_3;
                        break;
                        default:
                            d2 = null;
                    }
                    // The offset is multiplied on the right, so it tilts within the firing
                    // direction's own frame, and the result goes into a new quaternion.
                    dir = dir.mul(d2, new Quaterniond());
                    player.field_70170_p.func_72838_d(new EntityStormMissile(player.field_70170_p, player, new Vec3d(root.x, root.y, root.z), dir, lockOns.get(eventID / 3)));
                    player.field_70170_p.func_184148_a(null, root.x, root.y, root.z, MC4Sounds.MISSILE_FIRE.sound, SoundCategory.PLAYERS, 1F, 1F);
                    if (!player.field_71075_bZ.field_75098_d) mc4Player.missileCount().sub(1);
                    this.mc4Player.consumePhantomCloakAeion(250);
                }
            }
        }
        else if (!player.field_70170_p.field_72995_K) mc4Player.sendBeamStateEvent(eventID);
    }

    @Override
    public void writeToBuffer(ByteBuf buffer)
    {
        buffer.writeByte(this.lockOns.size());
        for (LockOn lockOn : this.lockOns) velranor.mc4.api.lockon.LockOn.writeToBuffer(lockOn, buffer);
    }

    @Override
    public void readFromBuffer(ByteBuf buffer)
    {
        int num = buffer.readByte() & 0xFF;
        this.lockOns = new ArrayList<>();
        for (int i = 0; i < num; ++i)
        {
            LockOn lock = velranor.mc4.api.lockon.LockOn.readFromBuffer(buffer, player.field_70170_p);
            // Every entry is still read after five are kept, so the buffer is consumed in full.
            // Entries past the fifth, and those that fail the check below, are dropped.
            if (lockOns.size() < 5)
            {
                if (lock != null && lock.getLockOnPosition(player.field_70170_p) != null) // null: the target is gone from the server
                {
                    lockOns.add(lock);
                }
            }
        }
    }

    @Override
    public boolean equals(Object o)
    {
        // Any two StormMissileState instances compare equal, whatever their lockOns or ticks.
        return o == this || (o != null && o.getClass() == this.getClass());
    }
}
