// Stand-in for the game's item (net.minecraft.item.Item): plain, see README.
package net.minecraft.item;

import java.util.List;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
	protected int field_77777_bU = 64;
	protected boolean field_77787_bX;
	private String unlocalizedName;
	private CreativeTabs tabToDisplayOn;

	/** The item of the block (its ItemBlock), else air. */
	public static Item func_150898_a(Block block)
	{
		Item item = ItemBlock.BLOCK_TO_ITEM.get(block);
		return item == null ? Items.field_190931_a : item;
	}

	/** The item registered under the name, or null. */
	@Nullable
	public static Item func_111206_d(String id)
	{
		ResourceLocation name = new ResourceLocation(id);
		// Only a registry name is looked up here. The game's lookup also tries the string as a
		// numeric item id when the name finds nothing.
		return ForgeRegistries.ITEMS.containsKey(name) ? ForgeRegistries.ITEMS.getValue(name) : null;
	}

	public Item func_77625_d(int maxStackSize)
	{
		this.field_77777_bU = maxStackSize;
		return this;
	}

	public int func_77639_j()
	{
		return field_77777_bU;
	}

	public boolean func_77614_k()
	{
		return field_77787_bX;
	}

	public Item func_77627_a(boolean hasSubtypes)
	{
		this.field_77787_bX = hasSubtypes;
		return this;
	}

	/**
	 * The maximum damage is ignored in this stub, unlike the game, which stores it as the item's
	 * maximum damage.
	 */
	public Item func_77656_e(int maxDamage)
	{
		return this;
	}

	public int getMetadata(ItemStack stack)
	{
		return stack.func_77952_i();
	}

	public int func_77647_b(int damage)
	{
		return 0;
	}

	public Item func_77655_b(String name)
	{
		this.unlocalizedName = name;
		return this;
	}

	public String func_77658_a()
	{
		return "item." + unlocalizedName;
	}

	public String func_77667_c(ItemStack stack)
	{
		return "item." + unlocalizedName;
	}

	public String func_77657_g(ItemStack stack)
	{
		String name = func_77667_c(stack);
		return name == null ? "" : I18n.func_74838_a(name);
	}

	public String func_77653_i(ItemStack stack)
	{
		return I18n.func_74838_a(func_77667_c(stack) + ".name").trim();
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		this.tabToDisplayOn = tab;
		return this;
	}

	@Nullable
	public CreativeTabs func_77640_w()
	{
		return tabToDisplayOn;
	}

	protected boolean func_194125_a(CreativeTabs tab)
	{
		CreativeTabs own = func_77640_w();
		return own != null && (tab == CreativeTabs.field_78027_g || tab == own);
	}

	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if (func_194125_a(tab)) items.add(new ItemStack(this));
	}

	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
	}

	/** The player's use of the item on a face of the block at pos, hit at hitX, hitY, hitZ within it. */
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return EnumActionResult.PASS;
	}

	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.NONE;
	}

	public int func_77626_a(ItemStack stack)
	{
		return 0;
	}

	public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft)
	{
	}

	public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag)
	{
	}

	/** Glint when the stack carries enchantments. */
	public boolean func_77636_d(ItemStack stack)
	{
		return stack.func_77942_o() && stack.func_77978_p().func_150297_b("ench", 9) && stack.func_77978_p().func_150295_c("ench", 10).func_74745_c() > 0;
	}

	@Nullable
	public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type)
	{
		return null;
	}

	@Nullable
	public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel)
	{
		return null;
	}

	/**
	 * The renderer is dropped in this stub, unlike Forge, which keeps it for drawing the item.
	 */
	public void setTileEntityItemStackRenderer(@Nullable TileEntityItemStackRenderer teisr)
	{
	}
}
