/*
 * Sends ship controls from a client to the server and hands them to the ship the sender is riding.
 * Both directions go through the GUNSHIP_CONTROLS serializer. If reading throws an IOException, a
 * default Controls object is used instead and the stack trace is printed. The ship takes the
 * controls only when the riding check below passes.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.common.CommonState;
import velranor.mc4.entity.item.EntityMetroidShip;
import velranor.mc4.init.MC4DataSerializers;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class GunshipControlsPacket extends ServerPacket {

	private EntityMetroidShip.Controls controls;

	public GunshipControlsPacket() { }

	public GunshipControlsPacket(EntityMetroidShip.Controls controls) {
		this.controls = controls;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		try {
			// The serializer works on PacketBuffer, so buf is wrapped; the wrapper reads the same
			// bytes as buf.
			this.controls = MC4DataSerializers.GUNSHIP_CONTROLS.func_187159_a(new PacketBuffer(buf));
		} catch (IOException e) {
			this.controls = new EntityMetroidShip.Controls();
			e.printStackTrace();
		}
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		MC4DataSerializers.GUNSHIP_CONTROLS.func_187160_a(new PacketBuffer(buf), this.controls);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		CommonState.QUEUED_ACTIONS.add(() -> {
			// Read inside the queued action, so the riding check uses the player's state at the
			// time the action runs, not when the packet arrived.
			Entity ridden = player.func_184187_bx();
			// Only the pilot (seat 0) steers; a passenger's keys would otherwise fly the ship.
			if(ridden instanceof EntityMetroidShip && ridden.func_184179_bs() == player) {
				((EntityMetroidShip)ridden).setControls(controls);
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<GunshipControlsPacket> {}
}
