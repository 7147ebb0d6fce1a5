/*
 * Builds the missile expansion log book text on the client. It looks up the expansion size for the
 * client player, picks RESOURCE_1 when that size is exactly 1 and RESOURCE otherwise, and formats
 * the size into the chosen localized text.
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

public class MissileExpansionLogbookEntry extends FileLogBookEntry
{
	public static final String RESOURCE = "texts/%s/logbook/inventory/missiles/missile_expansion.txt";
	public static final String RESOURCE_1 = "texts/%s/logbook/inventory/missiles/missile_expansion_1.txt";
	
	public MissileExpansionLogbookEntry(LogBookPage parent, String unlocalizedName)
	{
		super(unlocalizedName, parent, RESOURCE);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public String getLogBookText(String locale, @Nullable IMC4Player player)
	{
		try
		{
			// The size comes from ClientState.clientPlayer, and the player argument is never read.
			int value = Utils.getMissileExpansionSize(ClientState.clientPlayer);
        	return String.format(FileUtils.readTextLocalized("mc4", value == 1 ? RESOURCE_1 : RESOURCE, locale), value);
		}
		catch (IOException e)
        {
            // An IOException becomes an error string returned as the page text, instead of
            // propagating.
            return "Failed to load text file: " + e.getLocalizedMessage();
        }
	}
}
