/*
 * Builds a logbook entry's text by loading a localized file and formatting it with the client
 * player's beam ammo expansion size, using a separate file when that size is 1.
 */
package velranor.mc4.logbook;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.logbook.FileLogBookEntry;
import velranor.mc4.api.logbook.LogBookPage;
import velranor.mc4.api.util.FileUtils;
import velranor.mc4.client.ClientState;
import velranor.mc4.util.Utils;

import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BeamAmmoExpansionLogbookEntry extends FileLogBookEntry
{
	public static final String RESOURCE = "texts/%s/logbook/inventory/beams/beam_ammo_expansion.txt", RESOURCE_1 = "texts/%s/logbook/inventory/beams/beam_ammo_expansion_1.txt";

	public BeamAmmoExpansionLogbookEntry(LogBookPage page, String ID)
	{
		super(ID, page, RESOURCE);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String getLogBookText(String locale, @Nullable IMC4Player player)
	{
		try
		{
			// Reads ClientState.clientPlayer, not the player argument, so the passed player does
			// not affect the text.
			int value = Utils.getBeamAmmoExpansionSize(ClientState.clientPlayer);
			// A value of 1 selects RESOURCE_1 and any other value RESOURCE; the loaded text is
			// then used as a format string receiving value.
			return String.format(FileUtils.readTextLocalized("mc4", value == 1 ? RESOURCE_1 : RESOURCE, locale), value);
		}
		catch (IOException e)
		{
			// A read failure becomes the shown text instead of being thrown.
			return "Failed to load text file: " + e.getLocalizedMessage();
		}
	}
}
