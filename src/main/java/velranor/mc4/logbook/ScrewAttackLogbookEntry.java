/*
 * Builds the screw attack log book text as two localized texts joined by a newline. The first is
 * the entry's base file; the second is a variant chosen from the configured screw attack jump
 * count and the player's classic setting, formatted with that count.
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

public class ScrewAttackLogbookEntry extends FileLogBookEntry
{
	public static final String RESOURCE = "texts/%s/logbook/inventory/misc/screw_attack.txt";
	public static final String RESOURCE_CLASSIC = "texts/%s/logbook/inventory/misc/screw_attack_classic.txt";
	public static final String RESOURCE_1 = "texts/%s/logbook/inventory/misc/screw_attack_1.txt";
	public static final String RESOURCE_MULTIPLE = "texts/%s/logbook/inventory/misc/screw_attack_multiple.txt";
	public static final String RESOURCE_INFINITE = "texts/%s/logbook/inventory/misc/screw_attack_infinite.txt";
	
	public ScrewAttackLogbookEntry(LogBookPage parent, String unlocalizedName)
	{
		super(unlocalizedName, parent, RESOURCE);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public String getLogBookText(String locale, @Nullable IMC4Player player)
	{
		try
		{
			// The jump count comes from the shared config, so every player sees the same number.
			int numJumps = ConfigOptions.INSTANCE.screwAttackJumps.val;
        	// A negative count selects RESOURCE_INFINITE before the classic setting is checked.
        	// Otherwise the classic setting wins, then a count of 1 selects RESOURCE_1, and any
        	// other count, 0 included, selects RESOURCE_MULTIPLE. For example, 3 jumps without
        	// classic gives the base text plus screw_attack_multiple.txt with 3 filled in.
        	return FileUtils.readTextLocalized("mc4", resource, locale) + '\n' + String.format(FileUtils.readTextLocalized("mc4", numJumps < 0 ? RESOURCE_INFINITE : ConfigOptions.INSTANCE.getClassicScrewAttack(player) ? RESOURCE_CLASSIC : numJumps == 1 ? RESOURCE_1 : RESOURCE_MULTIPLE, locale), numJumps);
		}
		catch (IOException e)
        {
            return "Failed to load text file: " + e.getLocalizedMessage();
        }
	}
}
