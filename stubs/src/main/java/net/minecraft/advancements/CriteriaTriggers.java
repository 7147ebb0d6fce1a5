// Stand-in for the game's advancement triggers (net.minecraft.advancements.CriteriaTriggers): plain, see README.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ConstructBeaconTrigger;

public class CriteriaTriggers
{
	public static final ConstructBeaconTrigger field_192131_k = new ConstructBeaconTrigger();
}
