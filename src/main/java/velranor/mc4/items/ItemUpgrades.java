/*
 * Serves as one item type whose variants each stand for a registered IUpgrade, with the integer
 * read from a stack through func_77952_i selecting the entry in upgrades. setUpgrade must register
 * an id before naming, tooltips, creative listing, use or subtype lookup can find it; an
 * unregistered id falls back to the superclass name, no tooltip lines, PASS on use, a null subtype
 * and meta -1. On use, a stack with a registered upgrade calls apply only when field_72995_K is
 * false and the player has an IMC4Player capability. getSubtype and getMeta convert between ids
 * and dotted strings built from the upgrade's ResourceLocation.
 */
package velranor.mc4.items;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.item.IUpgradeItem;
import velranor.mc4.api.upgrades.IItemUpgrade;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.init.MC4Tabs;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemUpgrades extends Item implements IUpgradeItem, IItemSubtyped
{
	public ItemUpgrades()
	{
		func_77627_a(true);
		func_77637_a(MC4Tabs.UPGRADES);
	}

	/**
	 * LinkedHashMap keeps registration order, which is the order func_150895_a adds stacks in.
	 */
	public final Map<Integer, IUpgrade> upgrades = new LinkedHashMap<>();
	/**
	 * Filled only by setUpgrade alongside upgrades and read only by getMeta.
	 */
	public final Map<ResourceLocation, Integer> upgradesInverse = new LinkedHashMap<>();

	/**
	 * Returns this so registrations can be chained; upgrade must be non-null because getID is
	 * called on it, and an IItemUpgrade is also given a one-item stack of this item carrying id.
	 */
	public ItemUpgrades setUpgrade(Integer id, IUpgrade upgrade)
	{
		upgrades.put(id, upgrade);
		upgradesInverse.put(upgrade.getID(), id);
		if (upgrade instanceof IItemUpgrade)
		{
			((IItemUpgrade)upgrade).setItem(new ItemStack(this, 1, id));
		}
		return this;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String func_77653_i(ItemStack stack)
	{
		IUpgrade upgrade = upgrades.get(stack.func_77952_i());
		if (upgrade != null)
		{
			return upgrade.getLocalizedName(null);
		}
		else return super.func_77653_i(stack);
	}

	@SuppressWarnings("deprecation")
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		IUpgrade upgrade = upgrades.get(stack.func_77952_i());
		if (upgrade != null)
		{
			upgrade.getTooltip(null, tooltip, flagIn);
		}
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if (func_194125_a(tab))
		{
			// Adds one single stack per registered id, and only when func_194125_a accepts the
			// tab.
			upgrades.keySet().forEach(id -> items.add(new ItemStack(this, 1, id)));
		}
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		ItemStack stack = player.func_184586_b(hand);
		IUpgrade upgrade = upgrades.get(stack.func_77952_i());
		// Stacks with no registered upgrade are returned unchanged with PASS.
		if (upgrade == null) return new ActionResult<>(EnumActionResult.PASS, stack);
		// Upgrade and stack changes happen only when field_72995_K is false, yet SUCCESS is
		// returned in both cases.
		if (!world.field_72995_K)
		{
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null)
			{
				// The count drops by one only when apply returns true and field_75098_d is false,
				// so a failed apply leaves the stack whole.
				if (apply(mc4Player, stack) && !player.field_71075_bZ.field_75098_d) stack.func_190920_e(stack.func_190916_E() - 1);
			}
		}
		return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	}

	@Override
	public boolean apply(IMC4Player player, ItemStack stack)
	{
		IUpgrade upgrade = upgrades.get(stack.func_77952_i());
		// Short-circuit order means tryAdd is attempted only after isApplicable returns true.
		return upgrade != null && upgrade.isApplicable(player) && upgrade.tryAdd(player);
	}

	@Override
	public String getSubtype(int meta)
	{
		IUpgrade upgrade = upgrades.get(meta);
		if (upgrade != null)
		{
			ResourceLocation name = upgrade.getID();
			// Joins the two parts with '.' and turns every '/' into '.', so a location
			// mc4:beam/ice gives "mc4.beam.ice".
			return name.func_110624_b() + "." + name.func_110623_a().replace('/', '.');
		}
		else return null;
	}

	@Override
	public int getMeta(String subtype)
	{
		// Reverses getSubtype: the first '.' becomes ':' and each later '.' becomes '/', so
		// "mc4.beam.ice" is looked up as mc4:beam/ice.
		Integer meta = upgradesInverse.get(new ResourceLocation(subtype.replaceFirst("\\.", ":").replace('.', '/')));
		if (meta != null) return meta;
		return -1;
	}
}
