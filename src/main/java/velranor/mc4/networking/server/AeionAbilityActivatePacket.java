/*
 * A client-to-server request with no payload that fires the player's currently selected aeion
 * ability. fromBytes and toBytes are empty because the packet's arrival is the whole message. The
 * handler queues a task that calls activate on the selected ability. The task does nothing when
 * the player lacks the capability or has no ability selected.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

public class AeionAbilityActivatePacket extends ServerPacket
{
	public AeionAbilityActivatePacket() {}

	@Override
	public void fromBytes(ByteBuf buf) {
	}

	@Override
	public void toBytes(ByteBuf buf) {
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null) {
				AeionAbility ability = mc4Player.getAeionAbility();
				if (ability != null) ability.activate(player, mc4Player);
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<AeionAbilityActivatePacket> {}
}
