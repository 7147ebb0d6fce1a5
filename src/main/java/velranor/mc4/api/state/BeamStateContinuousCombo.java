/*
 * Charge-then-sustain combo state. A charge meter runs for fireTime ticks, then the state holds at
 * time == fireTime while fire is held and missiles remain, and after release it counts to length.
 * The client drives this through process and numbered events. Where field_72995_K is false, event
 * 1 fires, event 2 takes away missileUse and answers with event 4, and event 3 takes away one
 * missile. A looping sound from getSoundLoop plays on the client during charge and hold, and it
 * stops on release or onExit.
 */
package velranor.mc4.api.state;

import velranor.custombgm.api.CustomBGMAPI;
import velranor.custombgm.api.ISoundLoop;
import velranor.mc4.api.capabilities.IMC4Player;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix4d;
import org.joml.Quaterniond;
import org.joml.Vector3d;

public abstract class BeamStateContinuousCombo implements IBeamState
{
	public final EntityPlayer player;
	public final IMC4Player mc4Player;
	public final int fireTime, length, missileUse;
	/**
	 * This is the fractional missile cost per held tick, which builds up in missilesToUse.
	 */
	public final float missilesPerTick;
	public int time, prevTime;
	public float missilesToUse;
	@SideOnly(Side.CLIENT)
	public ISoundLoop loop;

	public BeamStateContinuousCombo(EntityPlayer player, IMC4Player mc4Player, int fireTime, int length, int initialMissileUse, float missilesPerTick)
	{
		this.player = player;
		this.mc4Player = mc4Player;
		this.fireTime = fireTime;
		this.length = length;
		this.missileUse = initialMissileUse;
		this.missilesPerTick = missilesPerTick;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean allowBeamCharge()
	{
		// Unlike the charge combo, charging stays blocked until time exceeds length, not fireTime.
		return time > length;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean allowSeekerCharge()
	{
		return time > length;
	}

	@Override
	public boolean isStateValid()
	{
		return true;
	}

	@Override
	public void init()
	{
		time = 0;
		if (FMLCommonHandler.instance().getEffectiveSide().isClient())
		{
			loop = CustomBGMAPI.instance.playSound(getSoundLoop(), SoundCategory.PLAYERS, true);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean process(boolean fireHeld, boolean missileHeld)
	{
		if (time < fireTime)
		{
			// The loop is restarted whenever it is missing, so the sound plays even when init did
			// not create it.
			if (loop == null)
			{
				loop = CustomBGMAPI.instance.playSound(getSoundLoop(), SoundCategory.PLAYERS, true);
			}
			prevTime = time;
			// With too few missiles and without field_75098_d, time skips past fireTime straight
			// into the countdown branch, and the meter is cleared.
			if (!player.field_71075_bZ.field_75098_d && mc4Player.missileCount().get() < missileUse)
			{
				time = fireTime + 1;
				mc4Player.chargeAmount().set(0);
			}
			else
			{
				mc4Player.chargeAmount().set(((float) (fireTime - time)) / fireTime);
				time++;
			}
			return false;
		}
		else if (time == fireTime)
		{
			if (loop == null)
			{
				loop = CustomBGMAPI.instance.playSound(getSoundLoop(), SoundCategory.PLAYERS, true);
			}
			// prevTime below fireTime marks the first tick at fireTime, so the one-off missileUse
			// cost in event 2 is requested only once.
			if (prevTime < fireTime)
			{
				mc4Player.sendBeamStateEvent((short) 2);
			}
			prevTime = time;
			mc4Player.chargeAmount().set(0F);
			// Event 1 is sent on every tick spent at fireTime, so the subclass fire runs each tick
			// of the hold.
			mc4Player.sendBeamStateEvent((short) 1);
			if (fireHeld && (player.field_71075_bZ.field_75098_d || mc4Player.missileCount().get() > 0))
			{
				// Example: with missilesPerTick 0.25, event 3 goes out on the fifth held tick
				// (1.25 > 1) and leaves 0.25. Because the test is strict, exactly 1.0 waits one
				// more tick.
				missilesToUse += missilesPerTick;
				while (missilesToUse > 1F)
				{
					mc4Player.sendBeamStateEvent((short) 3);
					missilesToUse -= 1F;
				}
			}
			else
			{
				// Releasing fire, or running out of missiles without field_75098_d, moves time
				// past fireTime into the countdown branch.
				time++;
			}
			return false;
		}
		else
		{
			if (loop != null)
			{
				loop.stopSound();
				loop = null;
			}
			prevTime = time;
			return ++time >= length;
		}
	}

	@Override
	public void processEvent(short eventID)
	{
		if (eventID == 1)
		{
			if (!player.field_70170_p.field_72995_K && (player.field_71075_bZ.field_75098_d || mc4Player.missileCount().get() > 0))
			{
				final Matrix4d fireMat = mc4Player.getFiringPointTransformation(1F);
				final Vector3d root = fireMat.getTranslation(new Vector3d());
				final Quaterniond dir = IBeamState.getDirection(fireMat);
				fire(new Vec3d(root.x, root.y, root.z), dir);
			}
		}
		else if (eventID == 2)
		{
			if (!player.field_70170_p.field_72995_K)
			{
				if (!player.field_71075_bZ.field_75098_d)
				{
					mc4Player.missileCount().sub(missileUse);
				}
				mc4Player.sendBeamStateEvent((short) 4);
			}
		}
		else if (eventID == 3)
		{
			if (!player.field_70170_p.field_72995_K)
			{
				if (!player.field_71075_bZ.field_75098_d)
				{
					mc4Player.missileCount().sub(1);
				}
			}
		}
		else if (eventID == 4)
		{
			if (player.field_70170_p.field_72995_K)
			{
				// The client sets time back to fireTime on the reply to event 2, which keeps the
				// state in the hold branch.
				time = fireTime;
			}
		}
		else if (!player.field_70170_p.field_72995_K) mc4Player.sendBeamStateEvent(eventID);
	}

	public abstract void fire(Vec3d root, Quaterniond dir);

	@Override
	public void writeToBuffer(ByteBuf buffer) {}

	@Override
	public void readFromBuffer(ByteBuf buffer) {}

	@Override
	public boolean equals(Object o)
	{
		return o == this || (o != null && o.getClass() == getClass());
	}

	public abstract ResourceLocation getSoundLoop();

	@Override
	public void onExit()
	{
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
		{
			// A loop that is still playing is stopped when the state exits. The loop field itself
			// is not cleared here.
			if (loop != null) loop.stopSound();
		}
	}
}
