/*
 * Charged combo state that counts a charge meter down over fireTime ticks on the client, fires
 * once through event 1, and then lets the base timer run on to length. The client process sets
 * chargeAmount and sends the event. processEvent, where field_72995_K is false, checks missiles
 * again, calls the subclass fire with the firing point and direction, and takes away missileUse.
 * Beam and seeker charging is allowed again only after time passes fireTime.
 */
package velranor.mc4.api.state;

import velranor.api.mcms.animation.IAnimation;
import velranor.mc4.api.capabilities.IMC4Player;

import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix4d;
import org.joml.Quaterniond;
import org.joml.Vector3d;

public abstract class BeamStateChargeCombo extends BeamStateBase
{
	public final Supplier<IAnimation> recoilAnim;
	public final int fireTime, missileUse;

	public BeamStateChargeCombo(EntityPlayer player, IMC4Player mc4Player, int fireTime, int length, int missileUse, Supplier<IAnimation> recoilAnim)
	{
		super(player, mc4Player, length);
		this.fireTime = fireTime;
		this.missileUse = missileUse;
		this.recoilAnim = recoilAnim;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean allowBeamCharge()
	{
		return time > fireTime;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean allowSeekerCharge()
	{
		return time > fireTime;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean process(boolean fireHeld, boolean missileHeld)
	{
		if (time <= fireTime)
		{
			// Without field_75098_d and with too few missiles, time jumps past fireTime, so the
			// fire branch never runs and the meter clears. The state then only counts to length.
			if (!player.field_71075_bZ.field_75098_d && mc4Player.missileCount().get() < missileUse)
			{
				time = fireTime + 1;
				mc4Player.chargeAmount().set(0);
			}
			else
			{
				// The meter falls from 1 to 0. With fireTime 20, time 0 gives 1.0, time 10 gives
				// 0.5 and time 20 gives 0.
				mc4Player.chargeAmount().set(((float) (fireTime - time)) / fireTime);
				// This fires exactly once, on the call where time equals fireTime, because
				// super.process increments time afterward.
				if (time == fireTime)
				{
					mc4Player.setRecoilAnim(recoilAnim);
					mc4Player.sendBeamStateEvent((short) 1);
				}
			}
		}
		return super.process(fireHeld, missileHeld);
	}

	@Override
	public void processEvent(short eventID)
	{
		if (eventID == 1)
		{
			// The missile condition is repeated on this side, so an event arriving with too few
			// missiles fires nothing and deducts nothing.
			if (!player.field_70170_p.field_72995_K && (player.field_71075_bZ.field_75098_d || mc4Player.missileCount().get() >= missileUse))
			{
				mc4Player.setRecoilAnim(recoilAnim);
				final Matrix4d fireMat = mc4Player.getFiringPointTransformation(1F);
				final Vector3d root = fireMat.getTranslation(new Vector3d());
				final Quaterniond dir = IBeamState.getDirection(fireMat);
				fire(new Vec3d(root.x, root.y, root.z), dir);
				if (!player.field_71075_bZ.field_75098_d) mc4Player.missileCount().sub(missileUse);
				mc4Player.consumePhantomCloakAeion(250);
			}
		}
		else super.processEvent(eventID);
	}

	public abstract void fire(Vec3d root, Quaterniond dir);
}
