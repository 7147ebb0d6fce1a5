/*
 * Asks the server to turn off one of the sending player's upgrades, named by a resource-location
 * string. The checks and the change are queued into CommonState.QUEUED_ACTIONS. They run later
 * against the player's mc4Player capability, so a player without the capability is skipped with no
 * log.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class UpgradeDisablePacket extends ServerPacket
{
	private String upgrade = "";
	
	public UpgradeDisablePacket()
	{
	}
	
	public UpgradeDisablePacket(String upgrade)
	{
		this.upgrade = upgrade;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
        // Replaces the "" default with the received name; toBytes writes the same single string,
        // so the two must stay in step.
        upgrade = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, upgrade);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4player != null)
			{
				// Three checks run in order, each with its own warning. The name must resolve to
				// an upgrade, the player must already have it, and the upgrade must report
				// canBeDisabled. Only then is it set to disabled.
				IUpgrade upgrade = Upgrades.getUpgrade(new ResourceLocation(this.upgrade));
				if (upgrade != null)
				{
					if (upgrade.hasUpgrade(mc4player))
					{
						if (upgrade.canBeDisabled())
						{
							upgrade.setEnabled(mc4player, false);
						}
						else
						{
							Main.logger().warn(player.func_70005_c_() + " tried to disable non-disableable upgrade " + this.upgrade);
						}
					}
					else
					{
						Main.logger().warn(player.func_70005_c_() + " tried to disable unacquired upgrade " + this.upgrade);
					}
				}
				else
				{
					Main.logger().warn(player.func_70005_c_() + " tried to disable nonexistant upgrade " + this.upgrade);
				}
			}
		});
	}
	
	/**
	 * Binds the generic ServerPacket.Handler to this packet type.
	 */
	public static class Handler extends ServerPacket.Handler<UpgradeDisablePacket> {}
}
