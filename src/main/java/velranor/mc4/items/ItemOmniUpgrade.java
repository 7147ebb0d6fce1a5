/*
 * On use, when world.field_72995_K is false and the player has the mc4Player capability, calls
 * tryAddFull on every registered upgrade in repeated passes until a whole pass adds nothing. It
 * returns SUCCESS with the held stack whatever happens.
 */
package velranor.mc4.items;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.init.MC4Tabs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemOmniUpgrade extends Item
{
	public ItemOmniUpgrade()
	{
		this.func_77637_a(MC4Tabs.UPGRADES);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		ItemStack stack = player.func_184586_b(hand);
		if (!world.field_72995_K)
		{
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null)
			{
				boolean flag;
				// Passes repeat until one makes no change, so an upgrade that failed early gets
				// another try after later upgrades have succeeded.
				do
				{
					flag = false;
					for (IUpgrade upgrade : Upgrades.getAllUpgrades())
						if (upgrade.tryAddFull(mc4Player))
							flag = true;
				} while (flag);
			}
		}
		return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	}
}
