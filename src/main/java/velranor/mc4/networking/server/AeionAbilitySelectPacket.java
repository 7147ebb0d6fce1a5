/*
 * Lets a client select an aeion ability by its resource name and, if asked, fire it at once. The
 * name and the activation flag travel as a UTF-8 string and then a boolean. On the server, a
 * queued task clears the selection for an empty name. Otherwise it looks the name up and selects
 * the ability only if the ability reports itself active for this player. Unknown or inactive
 * abilities are logged as warnings and leave the selection unchanged.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.Main;
import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class AeionAbilitySelectPacket extends ServerPacket
{
	/**
	 * An empty string stands for "no ability". The constructor maps null to it so that toBytes
	 * always has a string to write.
	 */
	private String ability = "";
	private boolean activated;

	public AeionAbilitySelectPacket() {}

	public AeionAbilitySelectPacket(String ability, boolean activated)
	{
		this.ability = ability == null ? "" : ability;
		this.activated = activated;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.ability = ByteBufUtils.readUTF8String(buf);
		this.activated = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, this.ability);
		buf.writeBoolean(this.activated);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null) {
				// Clearing the selection needs no lookup and ignores the activated flag.
				if (ability.isEmpty()) mc4Player.setAeionAbility(null);
				else {
					AeionAbility aeionAbility = AeionAbility.getType(new ResourceLocation(ability));
					if (aeionAbility != null) {
						if (aeionAbility.isActive(mc4Player)) {
							mc4Player.setAeionAbility(aeionAbility);
							// Activation happens only after the selection has been stored, and
							// only when both the lookup and the active check passed.
							if (this.activated) aeionAbility.activate(player, mc4Player);
						} else Main.logger().warn(player.func_70005_c_() + " tried to activate unacquired or disabled aeion ability " + ability);
					} else Main.logger().warn(player.func_70005_c_() + " tried to select invalid aeion ability " + ability);
				}
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<AeionAbilitySelectPacket> {}
}
