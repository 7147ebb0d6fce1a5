/*
 * Carries a client's player-state variables to the server as a 16-bit change mask plus a nested
 * byte buffer, and applies them to the sender's capability. The client constructor passes eleven
 * variables, in a fixed order, through write calls that each take the current mask and that
 * variable's bit and return the updated mask. The server handler makes read calls over the same
 * variables, in the same order, with the same bits, so both sides agree on which bit belongs to
 * which variable. The moving flag travels separately as a plain boolean.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.common.CommonState;
import velranor.mc4.networking.IVariablePacketHelper;
import velranor.mc4.util.Utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ClientPlayerDataSyncPacket extends ServerPacket implements IVariablePacketHelper
{
	/**
	 * Built up by the write calls. Only the low 16 bits survive toBytes, which is enough for the
	 * eleven flags from 0x0001 to 0x0400.
	 */
	private int varChangedBits = 0;
	private ByteBuf varPacket;
	private boolean isMoving = false;

	public ClientPlayerDataSyncPacket() {}

	@SideOnly(Side.CLIENT)
	public ClientPlayerDataSyncPacket(IMC4Player mc4player)
	{
		// Each packet gets its own growable buffer, so variable data from different packets never
		// mixes.
		this.varPacket = Unpooled.buffer();
		this.varChangedBits = 0;
		varChangedBits = this.write(mc4player.beamRoot(), varPacket, varChangedBits, 0x0001);
		varChangedBits = this.write(mc4player.beamDirection(), varPacket, varChangedBits, 0x0002);
		varChangedBits = this.write(mc4player.morphballDirection(), varPacket, varChangedBits, 0x0004);
		varChangedBits = this.write(mc4player.boostTime(), varPacket, varChangedBits, 0x0008);
		varChangedBits = this.write(mc4player.shinesparking(), varPacket, varChangedBits, 0x0010);
		varChangedBits = this.write(mc4player.chargeType(), varPacket, varChangedBits, 0x0020);
		varChangedBits = this.write(mc4player.chargeAmount(), varPacket, varChangedBits, 0x0040);
		varChangedBits = this.write(mc4player.chargedTicks(), varPacket, varChangedBits, 0x0080);
		varChangedBits = this.write(mc4player.spaceJumping(), varPacket, varChangedBits, 0x0100);
		varChangedBits = this.write(mc4player.screwAttacking(), varPacket, varChangedBits, 0x0200);
		varChangedBits = this.write(mc4player.gravityBoosting(), varPacket, varChangedBits, 0x0400);
		this.isMoving = mc4player.isMoving();
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Fields are read in the same order toBytes writes them: mask, nested buffer, moving flag.
		// readShort sign-extends, but the highest flag used, 0x0400, sits below the sign bit, so
		// every flag arrives unchanged.
		this.varChangedBits = buf.readShort();
		this.varPacket = Utils.readByteBuf(buf);
		this.isMoving = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeShort(this.varChangedBits);
		Utils.writeByteBuf(buf, this.varPacket);
		buf.writeBoolean(this.isMoving);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		// The update is deferred to the queued-action list rather than run in the network handler.
		// If the player has no capability when it runs, the whole update, including the moving
		// flag, is dropped.
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4player != null) {
				read(mc4player.beamRoot(), varPacket, varChangedBits, 0x0001);
				read(mc4player.beamDirection(), varPacket, varChangedBits, 0x0002);
				read(mc4player.morphballDirection(), varPacket, varChangedBits, 0x0004);
				read(mc4player.boostTime(), varPacket, varChangedBits, 0x0008);
				read(mc4player.shinesparking(), varPacket, varChangedBits, 0x0010);
				read(mc4player.chargeType(), varPacket, varChangedBits, 0x0020);
				read(mc4player.chargeAmount(), varPacket, varChangedBits, 0x0040);
				read(mc4player.chargedTicks(), varPacket, varChangedBits, 0x0080);
				read(mc4player.spaceJumping(), varPacket, varChangedBits, 0x0100);
				read(mc4player.screwAttacking(), varPacket, varChangedBits, 0x0200);
				read(mc4player.gravityBoosting(), varPacket, varChangedBits, 0x0400);
				mc4player.setMoving(this.isMoving);
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<ClientPlayerDataSyncPacket> {}
}
