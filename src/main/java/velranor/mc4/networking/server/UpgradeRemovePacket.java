/*
 * Asks the server to take an upgrade off the sending player and give back whatever items that
 * yields. The name arrives as one string and the work is queued into CommonState.QUEUED_ACTIONS.
 * When the action runs, it checks the player's mc4Player capability and hands each returned stack
 * to the player.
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
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.items.ItemHandlerHelper;

public class UpgradeRemovePacket extends ServerPacket
{
	private String upgrade = "";
	
	public UpgradeRemovePacket()
	{
	}
	
	public UpgradeRemovePacket(String upgrade)
	{
		this.upgrade = upgrade;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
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
				// Unlike enable and disable, removal has no canBeDisabled check; only a missing
				// upgrade or one the player lacks is refused with a warning.
				IUpgrade upgrade = Upgrades.getUpgrade(new ResourceLocation(this.upgrade));
				if (upgrade != null)
				{
					if (upgrade.hasUpgrade(mc4player))
					{
						// Each non-null stack returned by tryRemove goes to the player through
						// ItemHandlerHelper.giveItemToPlayer; null entries are skipped, and an
						// empty result gives nothing.
						for (ItemStack item : upgrade.tryRemove(mc4player))
						{
							if (item != null) ItemHandlerHelper.giveItemToPlayer(player, item);
						}
					}
					else
					{
						Main.logger().warn(player.func_70005_c_() + " tried to remove unacquired upgrade " + this.upgrade);
					}
				}
				else
				{
					Main.logger().warn(player.func_70005_c_() + " tried to remove nonexistant upgrade " + this.upgrade);
				}
			}
		});
	}
	
	/**
	 * Binds the generic ServerPacket.Handler to this packet type.
	 */
	public static class Handler extends ServerPacket.Handler<UpgradeRemovePacket> {}
}
