// Stand-in for the game's beacon advancement trigger (net.minecraft.advancements.critereon.ConstructBeaconTrigger): plain, see README.
package net.minecraft.advancements.critereon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntityBeacon;

/** There are no advancements here: the trigger takes the call and grants nothing. */
public class ConstructBeaconTrigger
{
	public void func_192180_a(EntityPlayerMP player, TileEntityBeacon beacon)
	{
	}
}
