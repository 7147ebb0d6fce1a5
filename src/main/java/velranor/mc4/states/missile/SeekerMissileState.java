/*
 * Seeker missile volley whose list of lock-ons decides how many missiles init fires and at which
 * targets. The list is carried between sides by writeToBuffer and readFromBuffer. init sets the
 * missile-open recoil animation and, when field_72995_K is false and there is at least one
 * lock-on, fans one missile per target around the firing point's direction and plays a single fire
 * sound. fire spends a missile and 250 phantom cloak aeion for each target. BeamStateBase gets the
 * 20-tick cooldown.
 */
package velranor.mc4.states.missile;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.state.BeamStateBase;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.entity.projectile.missile.EntitySeekerMissile;
import velranor.mc4.init.MC4Sounds;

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

public class SeekerMissileState extends BeamStateBase
{
    public static final int COOLDOWN = 20;

    /**
     * The constructor copies the given list into a new ArrayList and readFromBuffer replaces it
     * with a fresh one, so the list passed in is not kept.
     */
    public List<LockOn> lockOns;

    public SeekerMissileState(EntityPlayer player, IMC4Player mc4Player)
    {
        this(player, mc4Player, Collections.emptyList());
    }

    public SeekerMissileState(EntityPlayer player, IMC4Player mc4Player, List<LockOn> lockOns)
    {
        super(player, mc4Player, COOLDOWN);
        this.lockOns = new ArrayList<>(lockOns);
    }

    @Override
    public boolean isMissileState()
    {
        return true;
    }

    @Override
    public void init()
    {
        mc4Player.setRecoilAnim(() -> mc4Player.getBeamType().getMissileOpenAnimation(mc4Player));
        if (!player.field_70170_p.field_72995_K)
        {
            if (lockOns.size() > 0)
            {
                Matrix4d fireMat = mc4Player.getFiringPointTransformation(1);
                Vector3d root = fireMat.getTranslation(new Vector3d());
                Quaterniond dir = IBeamState.getDirection(fireMat);
                int size = lockOns.size();
                // spread the missiles around the firing direction depending on how many targets there are
                if (size == 1)
                {
                    fire(root, dir, lockOns.get(0));
                }
                else if (size == 2)
                {
                    // With two targets the direction tilts by plus and minus pi/8 around its X
                    // axis, splitting the pair symmetrically. Each call writes into a new
                    // Quaterniond and leaves dir unchanged.
                    fire(root, dir.rotateX(Math.PI / 8, new Quaterniond()), lockOns.get(0));
                    fire(root, dir.rotateX(-Math.PI / 8, new Quaterniond()), lockOns.get(1));
                }
                else if (size == 3)
                {
                    fire(root, dir.rotateX(Math.PI / 6, new Quaterniond()), lockOns.get(0));
                    // The three tilt axes (1,0,0), (-0.5, sqrt3/2, 0) and (-0.5, -sqrt3/2, 0) are
                    // unit vectors 120 degrees apart, so the three missiles spread evenly at pi/6
                    // from the centre.
                    fire(root, dir.rotateAxis(Math.PI / 6, -0.5, Math.sqrt(3) / 2, 0, new Quaterniond()), lockOns.get(1));
                    fire(root, dir.rotateAxis(Math.PI / 6, -0.5, -Math.sqrt(3) / 2, 0, new Quaterniond()), lockOns.get(2));
                }
                else
                {
                    // With four or more targets, the first target gets the untilted direction and
                    // the rest form a ring. Each ring missile is dir tilted pi/4 about the local X
                    // axis, and then dir itself is rolled in place by 2pi/(size-1). With 5 targets
                    // the four ring missiles sit 90 degrees apart.
                    fire(root, dir, lockOns.get(0));
                    Vector3d dir2 = new Vector3d(1, 0, 0);
                    for (int i = 1; i < size; ++i)
                    {
                        fire(root, dir.rotateAxis(Math.PI / 4, dir2, new Quaterniond()), lockOns.get(i));
                        dir.rotateZ(2 * Math.PI / (size - 1));
                    }
                }
                player.field_70170_p.func_184148_a(null, root.x, root.y, root.z, MC4Sounds.MISSILE_FIRE.sound, SoundCategory.PLAYERS, 1F, 1F);
            }
        }
    }

    public void fire(Vector3d pos, Quaterniond dir, LockOn lock)
    {
        // The missile count is checked per missile, so with fewer missiles than targets the later
        // targets get nothing. With field_75098_d set no missiles are spent, but the aeion cost
        // still applies.
        if (player.field_71075_bZ.field_75098_d || mc4Player.missileCount().get() > 0)
        {
            player.field_70170_p.func_72838_d(new EntitySeekerMissile(player.field_70170_p, player, new Vec3d(pos.x, pos.y, pos.z), dir, lock));
            if (!player.field_71075_bZ.field_75098_d) mc4Player.missileCount().sub(1);
            this.mc4Player.consumePhantomCloakAeion(250);
        }
    }

    @Override
    public void writeToBuffer(ByteBuf buffer)
    {
        // The count goes out as a single byte and is read back as unsigned, so only sizes 0 to 255
        // round-trip.
        buffer.writeByte(lockOns.size());
        for (LockOn lockOn : this.lockOns)
        {
            velranor.mc4.api.lockon.LockOn.writeToBuffer(lockOn, buffer);
        }
    }

    @Override
    public void readFromBuffer(ByteBuf buffer)
    {
        int num = buffer.readByte() & 0xFF;
        lockOns = new ArrayList<>();
        for (int i = 0; i < num; ++i)
        {
            LockOn lock = velranor.mc4.api.lockon.LockOn.readFromBuffer(buffer, player.field_70170_p);
            // Every entry is read even after five are kept, so the buffer ends up past all of
            // them. Entries beyond the fifth, and those that fail the check below, are dropped.
            if (lockOns.size() < 5)
            {
                if (lock != null && lock.getLockOnPosition(player.field_70170_p) != null) // null: the target is gone from the server
                {
                    lockOns.add(lock);
                }
            }
        }
    }
}
