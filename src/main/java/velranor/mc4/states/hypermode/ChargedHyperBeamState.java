/*
 * Runs a charged burst. The constructor sets a tick budget from the charge, and process counts it
 * down and sends beam event 1 every third tick. processEvent spawns one charged bolt per event
 * where field_72995_K is false and phazon remains. After the burst, ticks jumps ahead so the
 * animation finishes before process returns true.
 */
package velranor.mc4.states.hypermode;

import velranor.api.mcms.animation.AnimationState;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.EnumChargeType;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.entity.projectile.phazon.EntityChargedHyperBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

import org.joml.Matrix4d;
import org.joml.Quaterniond;
import org.joml.Vector3d;

public class ChargedHyperBeamState implements IBeamState
{
	public final EntityPlayer player;
	public final IMC4Player mc4Player;
	public int time = 0, ticks = 0;

	/**
	 * If func_76141_d returns 34, time becomes 34 / 3 * 3 = 33, which gives 11 events at time 31,
	 * 28, ..., 1.
	 */
	public ChargedHyperBeamState(EntityPlayer player, IMC4Player mc4Player)
	{
		this.player = player;
		this.mc4Player = mc4Player;
		// burst length scales with charge, rounded down to whole groups of 3 ticks (one shot each)
		time = MathHelper.func_76141_d(mc4Player.chargeAmount().get() * 69) / 3 * 3;
	}

	@Override
	public boolean isStateValid()
	{
		return true;
	}

	@Override
	public boolean allowBeamCharge()
	{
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
		if (player.field_70170_p.field_72995_K) mc4Player.setChargeType(EnumChargeType.NONE, true);
	}

	@Override
	public boolean process(boolean fireHeld, boolean missileHeld)
	{
		// Returns true at once when the hypermode type's isPED flag is false, so no burst runs.
		if (!mc4Player.hypermodeType().get().isPED) return true;
		if (++ticks > 1)
		{
			if (time >= 0)
			{
				// Events fire when time % 3 == 1 after the decrement, so a budget of 3 gives one
				// event and a budget of 0 gives none.
				-- time;
				if (time < 0)
				{
					// burst finished, skip ahead to the end of the animation
					time = -1;
					ticks = 70;
				}
				else if ((time % 3) == 1) mc4Player.sendBeamStateEvent((short) 1);
			}
			// With time held at -1, ticks climbs from 70 and true is returned at 101, which is 31
			// calls later.
			return ticks > 100;
		}
		return false;
	}

	@Override
	public AnimationState getAnimation(float partial)
	{
		// The clock runs at 0.05 per tick, so the jump to ticks 70 maps to 3.5.
		return new AnimationState(MCMSAnimation.ARM_CANNON_CHARGE_SHOOT_HYPER.animation::get, (ticks + partial) * 0.05f);
	}

	@Override
	public void processEvent(short eventID)
	{
		if (eventID == 1)
		{
			// Each shot costs 0.02 phazon and 250 phantom cloak aeion.
			if (!player.field_70170_p.field_72995_K && mc4Player.phazonLevel().get() > 0)
			{
				Matrix4d fireMat = mc4Player.getFiringPointTransformation(1);
				Vector3d root = fireMat.getTranslation(new Vector3d());
				Quaterniond dir = IBeamState.getDirection(fireMat);
				player.field_70170_p.func_72838_d(new EntityChargedHyperBolt(player.field_70170_p, player, new Vec3d(root.x, root.y, root.z), dir, mc4Player.getLockon()));
				player.field_70170_p.func_184148_a(null, root.x, root.y, root.z, MC4Sounds.HYPER_BEAM.sound, SoundCategory.PLAYERS, 1f, 1f);
				mc4Player.phazonLevel().sub(.02f);
				mc4Player.consumePhantomCloakAeion(250);
			}
		}
		else if (!player.field_70170_p.field_72995_K) mc4Player.sendBeamStateEvent(eventID);
	}

	@Override
	public void writeToBuffer(ByteBuf buffer) {}

	@Override
	public void readFromBuffer(ByteBuf buffer) {}

	@Override
	public boolean equals(Object o)
	{
		// Any two instances of this exact class are equal, whatever their counters hold.
		return o == this || (o != null && o.getClass() == this.getClass());
	}
}
