/*
 * Continuous phazon beam: while fire is held, every process call sends beam event 1. Each event
 * spawns a phazon bolt where field_72995_K is false and phazon remains. Releasing fire starts a
 * short countdown, after which process returns true. The state is valid only in PHAZON hypermode.
 */
package velranor.mc4.states.hypermode;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.entity.projectile.phazon.EntityPhazonBolt;
import velranor.mc4.init.MC4Sounds;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;

import org.joml.Matrix4d;
import org.joml.Quaterniond;
import org.joml.Vector3d;

public class PhazonBeamState implements IBeamState
{
	public final EntityPlayer player;
	public final IMC4Player mc4Player;
	/**
	 * Stays 0 while firing, is set to 1 on release, and is then counted up to end the state.
	 */
	public int time = 0;

	public PhazonBeamState(EntityPlayer player, IMC4Player mc4Player)
	{
		this.player = player;
		this.mc4Player = mc4Player;
	}

	@Override
	public boolean isStateValid()
	{
		return mc4Player.hypermodeType().get() == HypermodeType.PHAZON;
	}

	@Override
	public boolean allowBeamCharge()
	{
		return true;
	}

	@Override
	public boolean allowSeekerCharge()
	{
		return false;
	}

	@Override
	public void init() {}

	@Override
	public boolean process(boolean fireHeld, boolean missileHeld)
	{
		// After release, time goes 2, 3, 4, 5, 6, so true comes on the fifth call after the
		// release call.
		if (time > 0) return ++time > 5;
		else
		{
			if (fireHeld) mc4Player.sendBeamStateEvent((short) 1);
			else
			{
				time = 1;
				return false;
			}
			return false;
		}
	}

	@Override
	public void processEvent(short eventID)
	{
		// Other event IDs are re-sent through sendBeamStateEvent where field_72995_K is false.
		if (eventID == 1)
		{
			// Each bolt costs 0.05 phazon and 250 phantom cloak aeion.
			if (!player.field_70170_p.field_72995_K && mc4Player.phazonLevel().get() > 0)
			{
				Matrix4d fireMat = mc4Player.getFiringPointTransformation(1);
				Vector3d root = fireMat.getTranslation(new Vector3d());
				Quaterniond dir = IBeamState.getDirection(fireMat);
				player.field_70170_p.func_72838_d(new EntityPhazonBolt(player.field_70170_p, player, new Vec3d(root.x, root.y, root.z), dir, mc4Player.getLockon()));
				player.field_70170_p.func_184148_a(null, root.x, root.y, root.z, MC4Sounds.HYPER_BEAM.sound, SoundCategory.PLAYERS, 1f, 1f);
				mc4Player.phazonLevel().sub(.05f);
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
		// Any two instances of this exact class are equal, whatever time holds.
		return o == this || (o != null && o.getClass() == this.getClass());
	}
}
