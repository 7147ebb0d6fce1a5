/*
 * Builds the spin boost logbook text the same way as the space jump entry, but the variant text
 * and its number come from the spinBoostJumps option. A failed read is turned into an error
 * string.
 */
package velranor.mc4.logbook;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.logbook.FileLogBookEntry;
import velranor.mc4.api.logbook.LogBookPage;
import velranor.mc4.api.util.FileUtils;
import velranor.mc4.config.ConfigOptions;

import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SpinBoostLogbookEntry extends FileLogBookEntry
{
	/**
	 * Always shown first. The variants below are added after a newline.
	 */
	public static final String RESOURCE = "texts/%s/logbook/inventory/misc/spin_boost.txt";
	public static final String RESOURCE_DISABLED = "texts/%s/logbook/inventory/misc/spin_boost_disabled.txt";
	public static final String RESOURCE_1 = "texts/%s/logbook/inventory/misc/spin_boost_1.txt";
	public static final String RESOURCE_MULTIPLE = "texts/%s/logbook/inventory/misc/spin_boost_multiple.txt";
	public static final String RESOURCE_INFINITE = "texts/%s/logbook/inventory/misc/spin_boost_infinite.txt";

	public SpinBoostLogbookEntry(LogBookPage page, String name)
	{
		super(name, page, RESOURCE);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String getLogBookText(String locale, @Nullable IMC4Player mc4Player)
	{
		try
		{
			int numJumps = ConfigOptions.INSTANCE.spinBoostJumps.val;
			// The text is chosen by the sign and size of the spinBoostJumps value: -1 gives the
			// infinite text, 0 the disabled text, 1 the singular text and 2 or more the plural
			// text. That same value is the only argument to String.format.
			return FileUtils.readTextLocalized("mc4", resource, locale) + '\n' + String.format(FileUtils.readTextLocalized("mc4", numJumps < 0 ? RESOURCE_INFINITE : numJumps == 0 ? RESOURCE_DISABLED : numJumps == 1 ? RESOURCE_1 : RESOURCE_MULTIPLE, locale), numJumps);
		}
		catch (IOException e)
		{
			return "Failed to load text file: " + e.getLocalizedMessage();
		}
	}
}
