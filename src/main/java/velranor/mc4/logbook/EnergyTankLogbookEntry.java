/*
 * Builds a logbook entry's text by loading a localized file and formatting it with the client
 * player's energy tank size.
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

public class EnergyTankLogbookEntry extends FileLogBookEntry
{
	public static final String RESOURCE = "texts/%s/logbook/inventory/suits/energy_tank.txt";

	public EnergyTankLogbookEntry(LogBookPage page, String ID)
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
			// not change the size shown.
			int size = Utils.getEnergyTankSize(ClientState.clientPlayer);
			return String.format(FileUtils.readTextLocalized("mc4", RESOURCE, locale), size);
		}
		catch (IOException e)
		{
			// A read failure becomes the shown text instead of being thrown.
			return "Failed to load text file: " + e.getLocalizedMessage();
		}
	}
}
