/*
 * Switches the sender into or out of the PED hypermode, and only while Upgrades.ped is active for
 * that player. Entering needs hypermode NONE plus either more than 100 energy or the field_75098_d
 * flag on field_71075_bZ, and that flag also waives the cost. Leaving refunds energy scaled by the
 * phazon level, then resets the phazon level, the hypermode type and the timer.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

public class HypermodePacket extends ServerPacket
{
	private boolean enable = false;

	public HypermodePacket() {}

	public HypermodePacket(boolean enable)
	{
		this.enable = enable;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.enable = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(this.enable);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4player != null && Upgrades.ped.isActive(mc4player)) {
				if (enable) {
					// The energy test is strict. With 150 energy it passes and 100 is paid,
					// leaving 50; with exactly 100 it fails.
					if (mc4player.hypermodeType().get() == HypermodeType.NONE && (mc4player.energyLevel().get() > 100 || player.field_71075_bZ.field_75098_d)) {
						if (!player.field_71075_bZ.field_75098_d) mc4player.energyLevel().sub(100);
						mc4player.phazonLevel().set(1F);
						mc4player.hypermodeType().set(HypermodeType.PED);
						mc4player.timeInHypermode().set(0);
					}
				} else {
					// Only PED is undone here, so a request to disable leaves any other hypermode
					// type untouched.
					if (mc4player.hypermodeType().get() == HypermodeType.PED) {
						// A phazon level of 1 refunds the full 100 energy, and a level of 0.5
						// refunds 50.
						mc4player.energyLevel().add(100 * mc4player.phazonLevel().get());
						mc4player.phazonLevel().set(0F);
						mc4player.hypermodeType().set(HypermodeType.NONE);
						mc4player.timeInHypermode().set(0);
					}
				}
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<HypermodePacket> {}
}
