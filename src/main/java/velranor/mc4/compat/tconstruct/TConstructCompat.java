/*
 * Wires this mod's fluids and materials into the Tinkers' Construct smeltery and tool system in
 * two stages. onPreInitialization subscribes this instance to the event bus, sends one
 * "integrateSmeltery" inter-mod message per fluid, and, for each material whose config flag is on,
 * builds the Material into a static field. When item registration fires, onItemRegistry registers
 * melting, basin casting, table casting and alloy recipes, then attaches ore-dictionary items to
 * each enabled material. The add*MaterialItems helpers read the static fields set by the matching
 * create* helpers, so both stages must see the same config flags and pre-initialization must run
 * first.
 */
package velranor.mc4.compat.tconstruct;

import velranor.api.core.IFMLEventHandler;
import velranor.mc4.blocks.BlockPhazon;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Fluids;
import velranor.mc4.init.MC4Items;
import velranor.mc4.items.ItemCraftingMaterial;
import velranor.mechanimation.init.MechanimationFluids;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import slimeknights.mantle.util.RecipeMatch;
import slimeknights.tconstruct.library.TinkerRegistry;
import slimeknights.tconstruct.library.client.MaterialRenderInfo;
import slimeknights.tconstruct.library.materials.ExtraMaterialStats;
import slimeknights.tconstruct.library.materials.HandleMaterialStats;
import slimeknights.tconstruct.library.materials.HeadMaterialStats;
import slimeknights.tconstruct.library.materials.Material;
import slimeknights.tconstruct.library.smeltery.CastingRecipe;
import slimeknights.tconstruct.shared.TinkerFluids;

public class TConstructCompat implements IFMLEventHandler
{
	/**
	 * Shared handler; onPreInitialization registers this same object on the event bus so that
	 * onItemRegistry receives registry events.
	 */
	public static final TConstructCompat INSTANCE = new TConstructCompat();
	public static Logger logger = LogManager.getLogger("MC4 TConstruct Compat");
	/**
	 * Set only by createPhazonMaterial when its config flag is on, otherwise null; the other five
	 * Material fields follow the same rule with their own create method and flag.
	 */
	public static Material phazon;
	public static Material redPhazon;
	public static Material chozodian;
	public static Material redChozodian;
	public static Material orangeChozodian;
	public static Material purpleChozodian;

	/**
	 * Registers recipes once item registration runs, and relies on onPreInitialization having
	 * already created any enabled Material that the add*MaterialItems calls below touch.
	 */
	@SubscribeEvent
	public void onItemRegistry(RegistryEvent.Register<Item> event)
	{
		List<ItemStack> stone = OreDictionary.getOres("stone");
		List<ItemStack> darkStone = OreDictionary.getOres("stoneDark");
		// Removes from the stone list every stack that matches a dark-stone entry under both
		// ItemStack comparisons. A block listed under both names then matches only the
		// dark-variant basin recipe, not both.
		stone = stone.stream().filter(stack -> !darkStone.stream().anyMatch(stack2 -> ItemStack.func_179545_c(stack, stack2) && ItemStack.func_77970_a(stack, stack2))).collect(Collectors.toList());

		// An ore melts into 200 units of liquid phazon and a gem into 100. The red phazon lines
		// below use the same amounts.
		TinkerRegistry.registerMelting("orePhazon", MC4Fluids.LIQUID_PHAZON, 200);
		TinkerRegistry.registerMelting("gemPhazon", MC4Fluids.LIQUID_PHAZON, 100);
		// Pouring 400 units of phazon over plain stone in a basin gives the phazon block variant.
		// The metadata is the enum ordinal, so that enum's order must not change.
		TinkerRegistry.registerBasinCasting(new CastingRecipe(new ItemStack(MC4Blocks.PHAZON_BLOCK, 1, BlockPhazon.EnumVariant.PHAZON.ordinal()), RecipeMatch.of(stone), MC4Fluids.LIQUID_PHAZON, 400));
		TinkerRegistry.registerBasinCasting(new CastingRecipe(new ItemStack(MC4Blocks.PHAZON_BLOCK, 1, BlockPhazon.EnumVariant.DARK_PHAZON.ordinal()), RecipeMatch.of(darkStone), MC4Fluids.LIQUID_PHAZON, 400));
		// Casts one phazon crystal from 100 units, the same amount a gem melts into.
		TinkerRegistry.registerTableCasting(new ItemStack(MC4Items.CRAFTING_MATERIAL, 1, ItemCraftingMaterial.PHAZON_CRYSTAL), ItemStack.field_190927_a, MC4Fluids.LIQUID_PHAZON, 100);

		TinkerRegistry.registerMelting("oreRedPhazon", MC4Fluids.LIQUID_RED_PHAZON, 200);
		TinkerRegistry.registerMelting("gemRedPhazon", MC4Fluids.LIQUID_RED_PHAZON, 100);
		TinkerRegistry.registerBasinCasting(new CastingRecipe(new ItemStack(MC4Blocks.PHAZON_BLOCK, 1, BlockPhazon.EnumVariant.RED_PHAZON.ordinal()), RecipeMatch.of(stone), MC4Fluids.LIQUID_RED_PHAZON, 400));
		TinkerRegistry.registerBasinCasting(new CastingRecipe(new ItemStack(MC4Blocks.PHAZON_BLOCK, 1, BlockPhazon.EnumVariant.DARK_RED_PHAZON.ordinal()), RecipeMatch.of(darkStone), MC4Fluids.LIQUID_RED_PHAZON, 400));
		TinkerRegistry.registerTableCasting(new ItemStack(MC4Items.CRAFTING_MATERIAL, 1, ItemCraftingMaterial.RED_PHAZON_CRYSTAL), ItemStack.field_190927_a, MC4Fluids.LIQUID_RED_PHAZON, 100);

		// Alloy inputs add up to the output: 4 gold + 1 aluminum + 3 titanium = 8 chozodian. The
		// red (3+1+1=5), orange (1+2=3) and purple (1+2=3) alloys keep this balance.
		TinkerRegistry.registerAlloy(new FluidStack(MC4Fluids.LIQUID_CHOZODIAN, 8), new FluidStack[] {new FluidStack(TinkerFluids.gold, 4), new FluidStack(TinkerFluids.aluminum, 1), new FluidStack(MechanimationFluids.LIQUID_TITANIUM, 3)});
		// Red chozodian takes chozodian as an input and purple takes red chozodian, so the alloys
		// form a chain that starts from the first one.
		TinkerRegistry.registerAlloy(new FluidStack(MC4Fluids.LIQUID_RED_CHOZODIAN, 5), new FluidStack[] {new FluidStack(MechanimationFluids.LIQUID_REDSTONE, 3), new FluidStack(TinkerFluids.copper, 1), new FluidStack(MC4Fluids.LIQUID_CHOZODIAN, 1)});
		TinkerRegistry.registerAlloy(new FluidStack(MC4Fluids.LIQUID_ORANGE_CHOZODIAN, 3), new FluidStack[] {new FluidStack(MC4Fluids.LIQUID_CORDITE, 1), new FluidStack(MC4Fluids.LIQUID_CHOZODIAN, 2)});
		TinkerRegistry.registerAlloy(new FluidStack(MC4Fluids.LIQUID_PURPLE_CHOZODIAN, 3), new FluidStack[] {new FluidStack(MC4Fluids.LIQUID_MALDIUM, 1), new FluidStack(MC4Fluids.LIQUID_RED_CHOZODIAN, 2)});

		// Each flag must match the one checked in onPreInitialization; if it were on here but off
		// there, the static Material field would still be null.
		if (ConfigTConstruct.INSTANCE.phazonMaterial.val) addPhazonMaterialItems();
		if (ConfigTConstruct.INSTANCE.redPhazonMaterial.val) addRedPhazonMaterialItems();
		if (ConfigTConstruct.INSTANCE.chozodianMaterial.val) addChozodianMaterialItems();
		if (ConfigTConstruct.INSTANCE.redChozodianMaterial.val) addRedChozodianMaterialItems();
		if (ConfigTConstruct.INSTANCE.orangeChozodianMaterial.val) addOrangeChozodianMaterialItems();
		if (ConfigTConstruct.INSTANCE.purpleChozodianMaterial.val) addPurpleChozodianMaterialItems();
	}

	/**
	 * Registers this handler on the event bus, then sends the smeltery integration messages and
	 * creates materials. It must run before item registration so that onItemRegistry finds the
	 * materials it needs.
	 */
	public void onPreInitialization(FMLPreInitializationEvent event)
	{
		MinecraftForge.EVENT_BUS.register(this);
		// Each message carries the fluid name, the ore-dictionary suffix that Tinkers' Construct
		// combines with shape prefixes, and whether the tool forge is included.
		NBTTagCompound tag = new NBTTagCompound();

		tag.func_74778_a("fluid", MC4Fluids.LIQUID_PHAZON.getName());
		tag.func_74778_a("ore", "Phazon");
		// Both phazon fluids are sent with toolforge false. The metal fluids below send true.
		tag.func_74757_a("toolforge", false);
		FMLInterModComms.sendMessage("tconstruct", "integrateSmeltery", tag);
		if (ConfigTConstruct.INSTANCE.phazonMaterial.val) createPhazonMaterial();

		tag = new NBTTagCompound();

		tag.func_74778_a("fluid", MC4Fluids.LIQUID_RED_PHAZON.getName());
		tag.func_74778_a("ore", "RedPhazon");
		tag.func_74757_a("toolforge", false);
		FMLInterModComms.sendMessage("tconstruct", "integrateSmeltery", tag);
		if (ConfigTConstruct.INSTANCE.redPhazonMaterial.val) createRedPhazonMaterial();

		tag = new NBTTagCompound();

		tag.func_74778_a("fluid", MC4Fluids.LIQUID_RADION.getName());
		tag.func_74778_a("ore", "Radion");
		tag.func_74757_a("toolforge", true);
		FMLInterModComms.sendMessage("tconstruct", "integrateSmeltery", tag);

		tag = new NBTTagCompound();

		tag.func_74778_a("fluid", MC4Fluids.LIQUID_CORDITE.getName());
		tag.func_74778_a("ore", "Cordite");
		tag.func_74757_a("toolforge", true);
		FMLInterModComms.sendMessage("tconstruct", "integrateSmeltery", tag);

		tag = new NBTTagCompound();

		tag.func_74778_a("fluid", MC4Fluids.LIQUID_BENDEZIUM.getName());
		tag.func_74778_a("ore", "Bendezium");
		tag.func_74757_a("toolforge", true);
		FMLInterModComms.sendMessage("tconstruct", "integrateSmeltery", tag);

		tag = new NBTTagCompound();

		tag.func_74778_a("fluid", MC4Fluids.LIQUID_DEZNIUM.getName());
		tag.func_74778_a("ore", "Denzium");
		tag.func_74757_a("toolforge", true);
		FMLInterModComms.sendMessage("tconstruct", "integrateSmeltery", tag);

		tag = new NBTTagCompound();

		tag.func_74778_a("fluid", MC4Fluids.LIQUID_MALDIUM.getName());
		tag.func_74778_a("ore", "Maldium");
		tag.func_74757_a("toolforge", true);
		FMLInterModComms.sendMessage("tconstruct", "integrateSmeltery", tag);

		tag = new NBTTagCompound();

		tag.func_74778_a("fluid", MC4Fluids.LIQUID_TALLORIC.getName());
		tag.func_74778_a("ore", "Talloric");
		tag.func_74757_a("toolforge", true);
		FMLInterModComms.sendMessage("tconstruct", "integrateSmeltery", tag);

		logger.info("Creating liquid chozodian compound");;
		// When the material is enabled, createChozodianMaterial integrates the fluid itself under
		// the same "Chozodian" suffix. The message goes out only on the else path, and the red and
		// purple variants follow the same pattern.
		if (ConfigTConstruct.INSTANCE.chozodianMaterial.val) createChozodianMaterial();
		else
		{
			tag = new NBTTagCompound();

			tag.func_74778_a("fluid", MC4Fluids.LIQUID_CHOZODIAN.getName());
			tag.func_74778_a("ore", "Chozodian");
			tag.func_74757_a("toolforge", true);
			FMLInterModComms.sendMessage("tconstruct", "integrateSmeltery", tag);
		}

		logger.info("Creating liquid red chozodian compound");;
		if (ConfigTConstruct.INSTANCE.redChozodianMaterial.val) createRedChozodianMaterial();
		else
		{
			tag = new NBTTagCompound();

			tag.func_74778_a("fluid", MC4Fluids.LIQUID_RED_CHOZODIAN.getName());
			tag.func_74778_a("ore", "ChozodianRed");
			tag.func_74757_a("toolforge", true);
			FMLInterModComms.sendMessage("tconstruct", "integrateSmeltery", tag);
		}

		logger.info("Creating liquid orange chozodian compound");;
		if (ConfigTConstruct.INSTANCE.orangeChozodianMaterial.val) createOrangeChozodianMaterial();

		tag = new NBTTagCompound();

		tag.func_74778_a("fluid", MC4Fluids.LIQUID_ORANGE_CHOZODIAN.getName());
		tag.func_74778_a("ore", "ChozodianOrange");
		tag.func_74757_a("toolforge", true);
		FMLInterModComms.sendMessage("tconstruct", "integrateSmeltery", tag);

		logger.info("Creating liquid purple chozodian compound");;
		if (ConfigTConstruct.INSTANCE.purpleChozodianMaterial.val) createPurpleChozodianMaterial();
		else
		{
			tag = new NBTTagCompound();

			tag.func_74778_a("fluid", MC4Fluids.LIQUID_PURPLE_CHOZODIAN.getName());
			tag.func_74778_a("ore", "ChozodianPurple");
			tag.func_74757_a("toolforge", true);
			FMLInterModComms.sendMessage("tconstruct", "integrateSmeltery", tag);
		}
	}

	/**
	 * Copies one config entry into the three part-stat kinds: head (durability, mining speed,
	 * damage, mining level), handle (modifier, durability) and extra (durability).
	 */
	private static void setMaterialProperties(Material mat, ConfigValueMaterial config)
	{
		TinkerRegistry.addMaterialStats(mat, new HeadMaterialStats(config.headDurability.val, config.miningSpeed.val, config.damage.val, config.miningLevel.val));
		TinkerRegistry.addMaterialStats(mat, new HandleMaterialStats(config.modifier.val, config.handleDurability.val));
		TinkerRegistry.addMaterialStats(mat, new ExtraMaterialStats(config.extraDurability.val));
	}

	/**
	 * Builds the phazon tool material with its trait, molten fluid and castability, then applies
	 * its stats from config and integrates it with the phazon fluid. No ore suffix is passed, so
	 * addPhazonMaterialItems attaches its items by hand.
	 */
	private static void createPhazonMaterial()
	{
		logger.info("Creating phazon material");
		phazon = new Material("mc4_phazon", TextFormatting.DARK_AQUA);
		phazon.addTrait(new TraitPhazon());
		phazon.setFluid(MC4Fluids.LIQUID_PHAZON);
		phazon.setCastable(true);
		// RenderHelper is client-only, so this side check keeps a dedicated server from loading
		// it.
		if (FMLCommonHandler.instance().getSide().isClient()) RenderHelper.addRenderInfo(phazon, new ResourceLocation("mc4", "blocks/phazon/phazon"));
		setMaterialProperties(phazon, ConfigTConstruct.INSTANCE.phazonMaterial);
		TinkerRegistry.integrate(phazon, MC4Fluids.LIQUID_PHAZON);
	}

	/**
	 * Links one ore (amount 1, value 200) and one gem (amount 1, value 50) to the material, and
	 * shows the phazon crystal as its icon item. Calling it before createPhazonMaterial fails on
	 * the null field.
	 */
	private static void addPhazonMaterialItems()
	{
		logger.info("Adding phazon material items");
		phazon.addItem("orePhazon", 1, 200);
		phazon.addItem("gemPhazon", 1, 50);
		phazon.setRepresentativeItem(new ItemStack(MC4Items.CRAFTING_MATERIAL, 1, ItemCraftingMaterial.PHAZON_CRYSTAL));
	}

	/**
	 * Mirrors createPhazonMaterial for red phazon, using TraitRedPhazon, a dark red name colour
	 * and the red phazon texture.
	 */
	private static void createRedPhazonMaterial()
	{
		logger.info("Creating red phazon material");
		redPhazon = new Material("mc4_red_phazon", TextFormatting.DARK_RED);
		redPhazon.addTrait(new TraitRedPhazon());
		redPhazon.setFluid(MC4Fluids.LIQUID_RED_PHAZON);
		redPhazon.setCastable(true);
		if (FMLCommonHandler.instance().getSide().isClient()) RenderHelper.addRenderInfo(redPhazon, new ResourceLocation("mc4", "blocks/phazon/red_phazon"));
		setMaterialProperties(redPhazon, ConfigTConstruct.INSTANCE.redPhazonMaterial);
		TinkerRegistry.integrate(redPhazon, MC4Fluids.LIQUID_RED_PHAZON);
	}

	private static void addRedPhazonMaterialItems()
	{
		logger.info("Adding red phazon material items");
		redPhazon.addItem("oreRedPhazon", 1, 200);
		redPhazon.addItem("gemRedPhazon", 1, 50);
		redPhazon.setRepresentativeItem(new ItemStack(MC4Items.CRAFTING_MATERIAL, 1, ItemCraftingMaterial.RED_PHAZON_CRYSTAL));
	}

	/**
	 * Chozodian has no trait. Passing the "Chozodian" suffix to integrate ties it to that
	 * ore-dictionary family, and addChozodianMaterialItems adds the matching common item shapes.
	 */
	private static void createChozodianMaterial()
	{
		logger.info("Creating chozodian material");
		chozodian = new Material("mc4_chozodian", TextFormatting.GOLD);
		chozodian.setFluid(MC4Fluids.LIQUID_CHOZODIAN);
		chozodian.setCastable(true);
		if (FMLCommonHandler.instance().getSide().isClient()) RenderHelper.addRenderInfo(chozodian, new ResourceLocation("mc4", "blocks/metal_alloy/chozodian"));
		setMaterialProperties(chozodian, ConfigTConstruct.INSTANCE.chozodianMaterial);
		TinkerRegistry.integrate(chozodian, MC4Fluids.LIQUID_CHOZODIAN, "Chozodian");
	}

	/**
	 * Registers the standard ore-dictionary shapes under the "Chozodian" suffix, which is the same
	 * suffix passed to integrate.
	 */
	private static void addChozodianMaterialItems()
	{
		logger.info("Adding chozodian material items");
		chozodian.addCommonItems("Chozodian");
		chozodian.setRepresentativeItem(new ItemStack(MC4Items.CRAFTING_MATERIAL, 1, ItemCraftingMaterial.CHOZODIAN_INGOT));
	}

	/**
	 * Same layout as createChozodianMaterial, with the "ChozodianRed" suffix, a yellow name colour
	 * and the red chozodian texture.
	 */
	private static void createRedChozodianMaterial()
	{
		logger.info("Creating red chozodian material");
		redChozodian = new Material("mc4_red_chozodian", TextFormatting.YELLOW);
		redChozodian.setFluid(MC4Fluids.LIQUID_RED_CHOZODIAN);
		redChozodian.setCastable(true);
		if (FMLCommonHandler.instance().getSide().isClient()) RenderHelper.addRenderInfo(redChozodian, new ResourceLocation("mc4", "blocks/metal_alloy/red_chozodian"));
		setMaterialProperties(redChozodian, ConfigTConstruct.INSTANCE.redChozodianMaterial);
		TinkerRegistry.integrate(redChozodian, MC4Fluids.LIQUID_RED_CHOZODIAN, "ChozodianRed");
	}

	private static void addRedChozodianMaterialItems()
	{
		logger.info("Adding red chozodian material items");
		redChozodian.addCommonItems("ChozodianRed");
		redChozodian.setRepresentativeItem(new ItemStack(MC4Items.CRAFTING_MATERIAL, 1, ItemCraftingMaterial.RED_CHOZODIAN_INGOT));
	}

	/**
	 * Orange chozodian reuses the gold name colour and its own texture, and integrates under the
	 * "ChozodianOrange" suffix.
	 */
	private static void createOrangeChozodianMaterial()
	{
		logger.info("Creating orange chozodian material");
		orangeChozodian = new Material("mc4_orange_chozodian", TextFormatting.GOLD);
		orangeChozodian.setFluid(MC4Fluids.LIQUID_ORANGE_CHOZODIAN);
		orangeChozodian.setCastable(true);
		if (FMLCommonHandler.instance().getSide().isClient()) RenderHelper.addRenderInfo(orangeChozodian, new ResourceLocation("mc4", "blocks/metal_alloy/orange_chozodian"));
		setMaterialProperties(orangeChozodian, ConfigTConstruct.INSTANCE.orangeChozodianMaterial);
		TinkerRegistry.integrate(orangeChozodian, MC4Fluids.LIQUID_ORANGE_CHOZODIAN, "ChozodianOrange");
	}

	private static void addOrangeChozodianMaterialItems()
	{
		logger.info("Adding orange chozodian material items");
		orangeChozodian.addCommonItems("ChozodianOrange");
		orangeChozodian.setRepresentativeItem(new ItemStack(MC4Items.CRAFTING_MATERIAL, 1, ItemCraftingMaterial.ORANGE_CHOZODIAN_INGOT));
	}

	/**
	 * Purple chozodian uses the gold name colour as well, with the "ChozodianPurple" suffix and
	 * its own texture.
	 */
	private static void createPurpleChozodianMaterial()
	{
		logger.info("Creating purple chozodian material");
		purpleChozodian = new Material("mc4_purple_chozodian", TextFormatting.GOLD);
		purpleChozodian.setFluid(MC4Fluids.LIQUID_PURPLE_CHOZODIAN);
		purpleChozodian.setCastable(true);
		if (FMLCommonHandler.instance().getSide().isClient()) RenderHelper.addRenderInfo(purpleChozodian, new ResourceLocation("mc4", "blocks/metal_alloy/purple_chozodian"));
		setMaterialProperties(purpleChozodian, ConfigTConstruct.INSTANCE.purpleChozodianMaterial);
		TinkerRegistry.integrate(purpleChozodian, MC4Fluids.LIQUID_PURPLE_CHOZODIAN, "ChozodianPurple");
	}

	private static void addPurpleChozodianMaterialItems()
	{
		logger.info("Adding purple chozodian material items");
		purpleChozodian.addCommonItems("ChozodianPurple");
		purpleChozodian.setRepresentativeItem(new ItemStack(MC4Items.CRAFTING_MATERIAL, 1, ItemCraftingMaterial.PURPLE_CHOZODIAN_INGOT));
	}

	/**
	 * Kept as a separate client-only class so the client render-info type is reached only through
	 * this nested class, which callers invoke only after a client-side check.
	 */
	@SideOnly(Side.CLIENT)
	public static class RenderHelper
	{
		public static void addRenderInfo(Material mat, ResourceLocation icon)
		{
			mat.setRenderInfo(new MaterialRenderInfo.BlockTexture(icon));
		}
	}
}
