/*
 * Tells the server to empty the client player's aeion and records a refill type with it. The type
 * travels as its one-byte id and is mapped back with EnumAeionRefillType.getType. On the server, a
 * queued task subtracts 100 from the aeion when the type is PICKUP, and sets it to 0 for any other
 * type. The task then stores the refill type on the player in every case.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.EnumAeionRefillType;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AeionEmptyPacket extends ServerPacket
{
	private EnumAeionRefillType refillType;

	public AeionEmptyPacket() {}

	/**
	 * Exists only on the client side. The server creates instances with the no-argument
	 * constructor and fills them in fromBytes.
	 */
	@SideOnly(Side.CLIENT)
	public AeionEmptyPacket(EnumAeionRefillType refillType)
	{
		this.refillType = refillType;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.refillType = EnumAeionRefillType.getType(buf.readByte());
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// writeByte keeps only the low eight bits and readByte returns a signed byte, so an id
		// must lie between -128 and 127 to come back unchanged.
		buf.writeByte(refillType.id);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null) {
				if (this.refillType == EnumAeionRefillType.PICKUP) mc4Player.aeion().sub(100);
				else mc4Player.aeion().set(0);
				mc4Player.aeionRefillType().set(refillType);
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<AeionEmptyPacket> {}
}
