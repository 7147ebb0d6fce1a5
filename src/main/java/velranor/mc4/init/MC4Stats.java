/*
 * Defines one stat for pirate press interactions; its id and its shown name both use the key
 * "stat.mc4.interactWithPiratePress".
 */
package velranor.mc4.init;

import net.minecraft.stats.StatBase;
import net.minecraft.util.text.TextComponentTranslation;

public class MC4Stats
{
	public static final StatBase PIRATE_PRESS_INTERACTION = new StatBase("stat.mc4.interactWithPiratePress", new TextComponentTranslation("stat.mc4.interactWithPiratePress"));
}
