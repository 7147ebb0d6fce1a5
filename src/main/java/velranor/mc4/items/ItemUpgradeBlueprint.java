/*
 * Blueprint item that stores one upgrade id as a string under the "upgrade" key of the stack tag.
 * getUpgrade and setUpgrade read and write that key. The display name, tooltip and client renderer
 * all resolve the upgrade through getUpgrade. The list fill makes one blueprint for each upgrade
 * whose createBlueprint is true. Metadata 0 and 1 get separate model locations, and the renderer
 * draws a metadata 1 stack as the base, then the upgrade's representative item over it.
 */
package velranor.mc4.items;

import velranor.api.core.client.Translator;
import velranor.api.core.items.ICustomSubtypes;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.init.MC4Tabs;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.Constants.NBT;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemUpgradeBlueprint extends Item implements ICustomSubtypes
{
	@SideOnly(Side.CLIENT)
	public static class Renderer extends TileEntityItemStackRenderer
	{
		/**
		 * A stack of metadata 1, made once per renderer, used only to draw the base model.
		 */
		private final ItemStack model_holder;
		
		Renderer(Item item)
		{
			this.model_holder = new ItemStack(item, 1, 1);
		}
		
		@Override
		public void func_192838_a(ItemStack stack, float partialTicks)
		{
			GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(0.5F, 0.5F, 0.5F);
            GlStateManager.func_179114_b(180, 0, 1, 0);
	        // The base model is drawn first and the representative item is drawn after it with the
	        // same FIXED transform. A stack with no resolvable upgrade shows only the base.
	        Minecraft.func_71410_x().func_175599_af().func_181564_a(this.model_holder, ItemCameraTransforms.TransformType.FIXED);
	        IUpgrade upgrade = getUpgrade(stack);
	        if (upgrade != null)
	        {
	        	ItemStack item = upgrade.getRepresentativeItem();
	        	// If getRepresentativeItem returns null, nothing is drawn beyond the base.
	        	if (item != null) Minecraft.func_71410_x().func_175599_af().func_181564_a(item, ItemCameraTransforms.TransformType.FIXED);
	        }
	        GlStateManager.func_179121_F();
		}
	}
	
	public ItemUpgradeBlueprint()
	{
		this.func_77637_a(MC4Tabs.UPGRADES);
		// The renderer is client-only, and this side check keeps doClientStuff, and with it the
		// Renderer class, from being called on a server.
		if (FMLCommonHandler.instance().getSide().isClient())
			doClientStuff();
	}
	
	@SideOnly(Side.CLIENT)
	public void doClientStuff()
	{
		this.setTileEntityItemStackRenderer(new Renderer(this));
	}
	
	public static IUpgrade getUpgrade(ItemStack stack)
	{
		// Returns null when the stack has no tag or the tag lacks a string "upgrade" entry.
		// Otherwise it returns whatever Upgrades.getUpgrade gives for that id.
		if (stack.func_77942_o())
		{
			NBTTagCompound tag = stack.func_77978_p();
			// Checking for NBT.TAG_STRING means a value of any other type stored under "upgrade"
			// counts as missing.
			if (tag.func_150297_b("upgrade", NBT.TAG_STRING))
			{
				ResourceLocation id = new ResourceLocation(tag.func_74779_i("upgrade"));
				return Upgrades.getUpgrade(id);
			}
			else return null;
		}
		else return null;
	}
	
	public static void setUpgrade(ItemStack stack, IUpgrade upgrade)
	{
		NBTTagCompound tag;
		// An existing tag is reused so its other entries survive. Only a stack without a tag gets
		// a fresh compound.
		if (stack.func_77942_o())
			tag = stack.func_77978_p();
		else
		{
			tag = new NBTTagCompound();
			stack.func_77982_d(tag);
		}
		// The id is written as its full string, the same form getUpgrade parses back.
		tag.func_74778_a("upgrade", upgrade.getID().toString());
	}
	
	@SideOnly(Side.CLIENT)
    @Override
    public String func_77653_i(ItemStack stack)
    {
		IUpgrade upgrade = getUpgrade(stack);
		// The upgrade's localized name fills the translation of the func_77657_g result plus
		// ".name". An unresolvable blueprint gets the literal "Invalid" instead.
		if (upgrade != null) return Translator.format(this.func_77657_g(stack)+".name", upgrade.getLocalizedName(null));
	    else return Translator.format(this.func_77657_g(stack)+".name", "Invalid");
    }
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag)
	{
		// Tooltip lines appear only for a resolved upgrade: a yellow line from
		// "tooltip.mc4.makes", then the upgrade name in gold.
		IUpgrade upgrade = getUpgrade(stack);
		if (upgrade != null)
		{
			tooltip.add(TextFormatting.YELLOW + Translator.translate("tooltip.mc4.makes"));
			tooltip.add(TextFormatting.GOLD + upgrade.getLocalizedName(null));
		}
	}
	
	@Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        if (this.func_194125_a(tab))
        {
        	// Each upgrade that passes createBlueprint gets its own fresh single stack, with the
        	// id written by setUpgrade.
        	Upgrades.getAllUpgrades().stream().filter(IUpgrade::createBlueprint).map(upgrade -> {
        		ItemStack stack = new ItemStack(this);
        		setUpgrade(stack, upgrade);
        		return stack;
        	}).forEach(items::add);
        }
    }
	
	/**
	 * Metadata 0 uses the mc4:upgrade_blueprint_item model. Metadata 1, the stack the Renderer
	 * draws as its base, uses the model named after the registry name.
	 */
	public void registerModels()
	{
		ModelBakery.registerItemVariants(this, this.getRegistryName());
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation("mc4:upgrade_blueprint_item"));
		ModelLoader.setCustomModelResourceLocation(this, 1, new ModelResourceLocation(this.getRegistryName().toString()));
	}
}
