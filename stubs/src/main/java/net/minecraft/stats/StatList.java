// Stand-in for the game's statistics holder (net.minecraft.stats.StatList): plain, see README.
package net.minecraft.stats;

import net.minecraft.util.text.TextComponentTranslation;

public class StatList
{
	public static final StatBase field_188074_H = new StatBase("stat.talkedToVillager", new TextComponentTranslation("stat.talkedToVillager"));
}
