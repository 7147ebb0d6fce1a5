/*
 * Opens the logbook screen at a named entry on the client. The key is a dotted path. In the
 * handler, the starting page state is a fresh state over LogBook.LOGBOOK.root when the player's
 * field_75098_d flag is set, and otherwise the client player's own logbook state. Each part but
 * the last steps into a sub-page, and the last part names the entry. A GuiLogBook opens only if
 * the entry is found; otherwise a warning is logged.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.logbook.LogBook;
import velranor.mc4.api.logbook.LogBookEntry;
import velranor.mc4.api.logbook.LogBookPageState;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.gui.GuiLogBook;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class LogbookOpenPacket extends ClientPacket
{
	private String key = null;

	public LogbookOpenPacket() {}

	public LogbookOpenPacket(String key)
	{
		this.key = key;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.key = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		// A null key goes out as an empty string, so the receiver always has a non-null key to
		// split.
		ByteBufUtils.writeUTF8String(buf, this.key == null ? "" : this.key);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		ClientState.QUEUED_ACTIONS.add(() ->
		{
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if (player != null)
			{
				LogBookPageState page = null;
				// When field_75098_d is set, the root is used directly and the player's own
				// logbook state is skipped.
				if (player.field_71075_bZ.field_75098_d)
				{
					page = new LogBookPageState(null, LogBook.LOGBOOK.root);
				}
				else if (ClientState.clientPlayer != null)
				{
					page = ClientState.clientPlayer.getLogbookState();
				}
				if (page != null)
				{
					// walk the dotted key: leading parts select sub-pages, the last part the entry
					String[] keys = this.key.split("\\.");
					LogBookEntry entry = null;
					String key = this.key;
					// A sub-page name that doesn't match leaves page unchanged, so for "a.b.c"
					// with no sub-page b, the entry c is searched for in a's entries.
					for (int i = 0; i < keys.length; ++i)
					{
						key = keys[i];
						if (i == keys.length - 1)
						{
							// Only the page reached by the earlier parts is searched, and the
							// first entry whose name matches is used.
							for (LogBookEntry e : page.entries)
							{
								if (e.name.equals(key))
								{
									entry = e;
									break;
								}
							}
						}
						else
						{
							for (LogBookPageState s : page.pages)
							{
								if (s.page.name.equals(key))
								{
									page = s;
									break;
								}
							}
						}
					}
					// The screen gets the page that was reached as well as the entry, not the
					// starting page.
					if (entry != null) Minecraft.func_71410_x().func_147108_a(new GuiLogBook(page, entry));
					else Main.LOGGER.warn("Couldn't open invalid logbook entry " + this.key);
				}
			}
		});
	}

	public static class Handler extends ClientPacket.Handler<LogbookOpenPacket> {}
}
