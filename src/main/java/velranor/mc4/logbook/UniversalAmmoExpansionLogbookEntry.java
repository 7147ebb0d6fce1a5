/*
 * Builds the universal ammo expansion logbook text by formatting one localized text with the
 * expansion size computed for the local client player.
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

public class UniversalAmmoExpansionLogbookEntry extends FileLogBookEntry
{
	public static final String RESOURCE = "texts/%s/logbook/inventory/beams/universal_ammo_expansion.txt";
	public static final String RESOURCE_1 = "texts/%s/logbook/inventory/beams/universal_ammo_expansion_1.txt";

	public UniversalAmmoExpansionLogbookEntry(LogBookPage page, String name)
	{
		super(name, page, RESOURCE);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String getLogBookText(String locale, @Nullable IMC4Player mc4Player)
	{
		try
		{
			// The size comes from ClientState.clientPlayer, and the mc4Player parameter is not
			// read. The text therefore reflects the local player's state.
			int value = Utils.getUniversalAmmoExpansionSize(ClientState.clientPlayer);
			// Only a size of exactly 1 picks the singular text. Every other value, 0 and negatives
			// included, uses the general text, and the size fills its format specifiers.
			return String.format(FileUtils.readTextLocalized("mc4", value == 1 ? RESOURCE_1 : RESOURCE, locale), value);
		}
		catch (IOException e)
		{
			return "Failed to load text file: " + e.getLocalizedMessage();
		}
	}
}
