/*
 * Replays a server-side explosion on the client. The sender encodes the centre, size, affected
 * blocks as byte offsets from the centre, a push for the local player, particle and pitch flags,
 * and a sound id. The client rebuilds the block list, queues a task that constructs a
 * CustomExplosion in the client world and calls func_77279_a(true) on it, adds the push to the
 * local player's motion fields, and sets the player's no-spiderball cooldown to 20.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.client.ClientState;
import velranor.mc4.world.CustomExplosion;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ExplosionPacket extends ClientPacket
{
	private double x, y, z;
	private float size;
	/**
	 * Always a private copy, since the constructor copies the caller's list.
	 */
	private List<BlockPos> affectedBlocks;
	/**
	 * Left at zero when no push vector is given.
	 */
	private float moveX, moveY, moveZ;
	private boolean doParticles;
	private SoundEvent sound;
	private boolean doRandomSoundPitch;

	public ExplosionPacket() {}

	public ExplosionPacket(double x, double y, double z, float size, List<BlockPos> affectedBlocks, Vec3d move, boolean doParticles, SoundEvent sound, boolean doRandomSoundPitch)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		this.affectedBlocks = new ArrayList<>(affectedBlocks);
		// A null move leaves all three components at their default of 0, so the client adds no
		// push.
		if (move != null)
		{
			this.moveX = (float)move.field_72450_a;
			this.moveY = (float)move.field_72448_b;
			this.moveZ = (float)move.field_72449_c;
		}
		this.doParticles = doParticles;
		this.sound = sound;
		this.doRandomSoundPitch = doRandomSoundPitch;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The centre travels as floats, so the client gets the double coordinates with only float
		// precision.
		this.x = buf.readFloat();
		this.y = buf.readFloat();
		this.z = buf.readFloat();
		this.size = buf.readFloat();
		// Number of offset triples that follow, three bytes each.
		int number = buf.readInt();
		this.affectedBlocks = new ArrayList<>(number);
		// The origin is truncated with an int cast of the float sent, as toBytes does, so both
		// sides take the offsets from the same whole block.
		int x = (int)this.x, y = (int)this.y, z = (int)this.z;
		// block positions are sent as byte offsets from the explosion centre
		for (int i = 0; i < number; ++i)
		{
			int j = buf.readByte() + x;
			int k = buf.readByte() + y;
			int l = buf.readByte() + z;
			affectedBlocks.add(new BlockPos(j, k, l));
		}
		this.moveX = buf.readFloat();
		this.moveY = buf.readFloat();
		this.moveZ = buf.readFloat();
		this.doParticles = buf.readBoolean();
		// Five bytes is the largest varint allowed, and an id of -1 means the explosion has no
		// sound.
		int soundId = ByteBufUtils.readVarInt(buf, 5);
		this.sound = soundId < 0 ? null : SoundEvent.field_187505_a.func_148754_a(soundId);
		this.doRandomSoundPitch = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeFloat((float)this.x);
		buf.writeFloat((float)this.y);
		buf.writeFloat((float)this.z);
		buf.writeFloat(this.size);
		buf.writeInt(affectedBlocks.size());
		// Casting through float first reproduces what the receiver gets from the float it reads;
		// for instance, 9.99999999 becomes 10.0f and then 10, whereas casting the double directly
		// would give 9 and shift every offset by one.
		int x = (int)(float)this.x, y = (int)(float)this.y, z = (int)(float)this.z;
		for (BlockPos pos : affectedBlocks)
		{
			// Each offset must lie between -128 and 127, because writeByte keeps only the low
			// eight bits and readByte sign-extends.
			int px = pos.func_177958_n() - x, py = pos.func_177956_o() - y, pz = pos.func_177952_p() - z;
			buf.writeByte(px);
			buf.writeByte(py);
			buf.writeByte(pz);
		}
		buf.writeFloat(this.moveX);
		buf.writeFloat(this.moveY);
		buf.writeFloat(this.moveZ);
		buf.writeBoolean(this.doParticles);
		// A sound missing from the registry or a null sound needs special handling; null is
		// encoded as -1.
		ByteBufUtils.writeVarInt(buf, this.sound == null ? -1 : SoundEvent.field_187505_a.func_148757_b(this.sound), 5);
		buf.writeBoolean(this.doRandomSoundPitch);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			Minecraft mc = Minecraft.func_71410_x();
			// Both the world and the local player must exist, because the explosion uses the world
			// and the push goes to the player.
			if (mc.field_71441_e != null && mc.field_71439_g != null)
			{
				CustomExplosion explosion = new CustomExplosion(mc.field_71441_e, null, this.x, this.y, this.z, this.size, false, false, affectedBlocks, 1f, true, doParticles, new SimpleAttributeHolder(), sound, doRandomSoundPitch);
				explosion.func_77279_a(true);
				// The push is added to the existing motion values, not substituted for them.
				mc.field_71439_g.field_70159_w += this.moveX;
				mc.field_71439_g.field_70181_x += this.moveY;
				mc.field_71439_g.field_70179_y += this.moveZ;
				IMC4Player caps = mc.field_71439_g.getCapability(Capabilities.mc4Player, null);
				if (caps != null) caps.setNoSpiderballCooldown(20);
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<ExplosionPacket> {}
}
