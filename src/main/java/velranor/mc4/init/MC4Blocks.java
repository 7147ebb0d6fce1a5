/*
 * Builds the mod's block objects and the named block states derived from them as public static
 * final fields, then hands them to Forge and to the microblock and multipart libraries. Field
 * initializers run once, top to bottom, when the class is first initialized. Each IBlockState
 * field is computed from a block field declared above it, and slabs, stairs, panes and multiblocks
 * are in turn built from those states or blocks. init passes each block object with a string name
 * to InitFunctions.addBlock for the supplied registry, then registers a chosen set of states and
 * blocks as microblock materials through BlockMicroMaterial.createAndRegister. initMultipart
 * stands apart and registers one part factory for four part types, reading none of the block
 * fields.
 */
package velranor.mc4.init;

import codechicken.microblock.BlockMicroMaterial;
import codechicken.multipart.MultiPartRegistry;

import velranor.api.core.InitFunctions;
import velranor.mc4.blocks.BlockAetherPortal;
import velranor.mc4.blocks.BlockBreakable;
import velranor.mc4.blocks.BlockBreakableBase;
import velranor.mc4.blocks.BlockBreakableBomb;
import velranor.mc4.blocks.BlockBreakableLasso;
import velranor.mc4.blocks.BlockBreakableMissile;
import velranor.mc4.blocks.BlockBreakablePowerbomb;
import velranor.mc4.blocks.BlockBreakableScrewAttack;
import velranor.mc4.blocks.BlockBreakableSpeedBooster;
import velranor.mc4.blocks.BlockBreakableSuperMissile;
import velranor.mc4.blocks.BlockCobblestone;
import velranor.mc4.blocks.BlockCrumble;
import velranor.mc4.blocks.BlockCrystalStand;
import velranor.mc4.blocks.BlockCustomFluid;
import velranor.mc4.blocks.BlockDarkBeacon;
import velranor.mc4.blocks.BlockDarkClay;
import velranor.mc4.blocks.BlockDarkDirt;
import velranor.mc4.blocks.BlockDarkGlass;
import velranor.mc4.blocks.BlockDarkGrass;
import velranor.mc4.blocks.BlockDarkGravel;
import velranor.mc4.blocks.BlockDarkOre;
import velranor.mc4.blocks.BlockDarkTallGrass;
import velranor.mc4.blocks.BlockDeadLeaves;
import velranor.mc4.blocks.BlockDeadWood;
import velranor.mc4.blocks.BlockDeadWoodPlanks;
import velranor.mc4.blocks.BlockDoor2x2;
import velranor.mc4.blocks.BlockDoorMultiblock;
import velranor.mc4.blocks.BlockDoubleDarkGrass;
import velranor.mc4.blocks.BlockGrappleHook;
import velranor.mc4.blocks.BlockLandingPad;
import velranor.mc4.blocks.BlockLavaStone;
import velranor.mc4.blocks.BlockLightSource;
import velranor.mc4.blocks.BlockMC4Door;
import velranor.mc4.blocks.BlockMC4Fence;
import velranor.mc4.blocks.BlockMC4FenceGate;
import velranor.mc4.blocks.BlockMetal;
import velranor.mc4.blocks.BlockMetalAlloy;
import velranor.mc4.blocks.BlockObsidian;
import velranor.mc4.blocks.BlockOre;
import velranor.mc4.blocks.BlockPanel;
import velranor.mc4.blocks.BlockPhazon;
import velranor.mc4.blocks.BlockPhazonMushroom;
import velranor.mc4.blocks.BlockSand;
import velranor.mc4.blocks.BlockSandstone;
import velranor.mc4.blocks.BlockSandstoneWall;
import velranor.mc4.blocks.BlockScorchedEarth;
import velranor.mc4.blocks.BlockStone;
import velranor.mc4.blocks.BlockXRay;
import velranor.mc4.blocks.BlockZoneBuilder;
import velranor.mc4.blocks.machine.BlockPress;
import velranor.mc4.fluid.BlockAcid;
import velranor.mc4.fluid.BlockBetaAcid;
import velranor.mc4.fluid.BlockDarkWater;
import velranor.mc4.fluid.BlockLiquidPhazon;
import velranor.mc4.fluid.BlockLiquidPhazonInfinite;
import velranor.mc4.fluid.BlockLiquidRedPhazon;
import velranor.mc4.fluid.BlockLiquidRedPhazonInfinite;
import velranor.mc4.multipart.MC4PartFactory;
import velranor.mc4.multipart.spiderball.PartSpiderballRail;
import velranor.mechanimation.blocks.BlockBasicMultiblock;
import velranor.mechanimation.blocks.BlockMechanimationSlab;
import velranor.mechanimation.blocks.BlockMechanimationStairs;
import mc4.blocks.BlockBGM;
import mc4.blocks.BlockBossSpawner;
import mc4.blocks.BlockEntityTester;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLog;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * All members are static, so the class serves as a namespace for the shared block instances that
 * init registers and other code reads.
 */
public class MC4Blocks
{
	/**
	 * Empty on purpose as far as this class goes: any call to a static method of a class triggers
	 * its initialization, so calling preInit runs every field initializer below, in declaration
	 * order, before init or initMultipart is reached. A second call does nothing more, because a
	 * class is initialized only once.
	 */
	public static void preInit() {}
	
	/**
	 * Like every field here it is constructed during class initialization; the name it is
	 * registered under comes from the string passed in init, not from the field name.
	 */
	public static final BlockGrappleHook GRAPPLE_HOOK = new BlockGrappleHook();
	
	/**
	 * The block is built first and each variant state is derived from it with func_176223_P and
	 * then func_177226_a, given the VARIANT property and one EnumVariant constant. A state must be
	 * declared after its block, because Java rejects a simple-name forward reference to a static
	 * field inside an initializer.
	 */
	public static final BlockSand SAND = new BlockSand();
	public static final IBlockState OLD_SAND = SAND.func_176223_P().func_177226_a(BlockSand.VARIANT, BlockSand.EnumVariant.OLD_SAND);
	public static final IBlockState DARK_SAND = SAND.func_176223_P().func_177226_a(BlockSand.VARIANT, BlockSand.EnumVariant.DARK_SAND);
	/**
	 * Seven named states follow. Each slab and stairs block below takes one of them, so a
	 * variant's slab or stairs can only be declared after that variant's state.
	 */
	public static final BlockSandstone SANDSTONE = new BlockSandstone();
	public static final IBlockState OLD_SANDSTONE = SANDSTONE.func_176223_P().func_177226_a(BlockSandstone.VARIANT, BlockSandstone.EnumVariant.OLD_SANDSTONE);
	public static final IBlockState HIEROGLYPH_SANDSTONE = SANDSTONE.func_176223_P().func_177226_a(BlockSandstone.VARIANT, BlockSandstone.EnumVariant.HIEROGLYPH_SANDSTONE);
	public static final IBlockState HEAT_TORN_SANDSTONE = SANDSTONE.func_176223_P().func_177226_a(BlockSandstone.VARIANT, BlockSandstone.EnumVariant.HEAT_TORN_SANDSTONE);
	public static final IBlockState FROST_SANDSTONE = SANDSTONE.func_176223_P().func_177226_a(BlockSandstone.VARIANT, BlockSandstone.EnumVariant.FROST_SANDSTONE);
	public static final IBlockState DARK_SANDSTONE = SANDSTONE.func_176223_P().func_177226_a(BlockSandstone.VARIANT, BlockSandstone.EnumVariant.DARK_SANDSTONE);
	public static final IBlockState HIEROGLYPH_OLD_SANDSTONE = SANDSTONE.func_176223_P().func_177226_a(BlockSandstone.VARIANT, BlockSandstone.EnumVariant.HIEROGLYPH_OLD_SANDSTONE);
	public static final IBlockState HEAT_TORN_OLD_SANDSTONE = SANDSTONE.func_176223_P().func_177226_a(BlockSandstone.VARIANT, BlockSandstone.EnumVariant.HEAT_TORN_OLD_SANDSTONE);
	/**
	 * Each slab receives a variant state rather than the block, so all seven draw on SANDSTONE but
	 * differ by variant; for example FROST_SANDSTONE_SLAB is built from the SANDSTONE state that
	 * carries FROST_SANDSTONE.
	 */
	public static final BlockMechanimationSlab OLD_SANDSTONE_SLAB = new BlockMechanimationSlab(OLD_SANDSTONE);
	public static final BlockMechanimationSlab HIEROGLYPH_SANDSTONE_SLAB = new BlockMechanimationSlab(HIEROGLYPH_SANDSTONE);
	public static final BlockMechanimationSlab HEAT_TORN_SANDSTONE_SLAB = new BlockMechanimationSlab(HEAT_TORN_SANDSTONE);
	public static final BlockMechanimationSlab FROST_SANDSTONE_SLAB = new BlockMechanimationSlab(FROST_SANDSTONE);
	public static final BlockMechanimationSlab DARK_SANDSTONE_SLAB = new BlockMechanimationSlab(DARK_SANDSTONE);
	public static final BlockMechanimationSlab HIEROGLYPH_OLD_SANDSTONE_SLAB = new BlockMechanimationSlab(HIEROGLYPH_OLD_SANDSTONE);
	public static final BlockMechanimationSlab HEAT_TORN_OLD_SANDSTONE_SLAB = new BlockMechanimationSlab(HEAT_TORN_OLD_SANDSTONE);
	/**
	 * The seven stairs pair one-to-one with the seven slabs above, taking the same seven variant
	 * states in the same order.
	 */
	public static final BlockMechanimationStairs OLD_SANDSTONE_STAIRS = new BlockMechanimationStairs(OLD_SANDSTONE);
	public static final BlockMechanimationStairs HIEROGLYPH_SANDSTONE_STAIRS = new BlockMechanimationStairs(HIEROGLYPH_SANDSTONE);
	public static final BlockMechanimationStairs HEAT_TORN_SANDSTONE_STAIRS = new BlockMechanimationStairs(HEAT_TORN_SANDSTONE);
	public static final BlockMechanimationStairs FROST_SANDSTONE_STAIRS = new BlockMechanimationStairs(FROST_SANDSTONE);
	public static final BlockMechanimationStairs DARK_SANDSTONE_STAIRS = new BlockMechanimationStairs(DARK_SANDSTONE);
	public static final BlockMechanimationStairs HIEROGLYPH_OLD_SANDSTONE_STAIRS = new BlockMechanimationStairs(HIEROGLYPH_OLD_SANDSTONE);
	public static final BlockMechanimationStairs HEAT_TORN_OLD_SANDSTONE_STAIRS = new BlockMechanimationStairs(HEAT_TORN_OLD_SANDSTONE);
	public static final BlockLavaStone LAVA_STONE = new BlockLavaStone();
	public static final BlockObsidian OBSIDIAN = new BlockObsidian();
	/**
	 * The block field carries the _BLOCK suffix because the name PHAZON belongs to its first
	 * variant state; code that needs the Block itself must use PHAZON_BLOCK, while PHAZON is an
	 * IBlockState.
	 */
	public static final BlockPhazon PHAZON_BLOCK = new BlockPhazon();
	public static final IBlockState PHAZON = PHAZON_BLOCK.func_176223_P().func_177226_a(BlockPhazon.VARIANT, BlockPhazon.EnumVariant.PHAZON);
	public static final IBlockState DARK_PHAZON = PHAZON_BLOCK.func_176223_P().func_177226_a(BlockPhazon.VARIANT, BlockPhazon.EnumVariant.DARK_PHAZON);
	public static final IBlockState RED_PHAZON = PHAZON_BLOCK.func_176223_P().func_177226_a(BlockPhazon.VARIANT, BlockPhazon.EnumVariant.RED_PHAZON);
	public static final IBlockState DARK_RED_PHAZON = PHAZON_BLOCK.func_176223_P().func_177226_a(BlockPhazon.VARIANT, BlockPhazon.EnumVariant.DARK_RED_PHAZON);
	/**
	 * Registered in init under the name "scorched_dirt". DARK_SCORCHED_DIRT is a state of this
	 * block and is unrelated to the DARK_DIRT block field further down.
	 */
	public static final BlockScorchedEarth SCORCHED_EARTH = new BlockScorchedEarth();
	public static final IBlockState SCORCHED_DIRT = SCORCHED_EARTH.func_176223_P().func_177226_a(BlockScorchedEarth.VARIANT, BlockScorchedEarth.EnumVariant.DIRT);
	public static final IBlockState DARK_SCORCHED_DIRT = SCORCHED_EARTH.func_176223_P().func_177226_a(BlockScorchedEarth.VARIANT, BlockScorchedEarth.EnumVariant.DARK_DIRT);
	/**
	 * Twelve named states. The field names put SMOOTH before the rock name while the enum
	 * constants put it after, so DARK_SMOOTH_GRANITE holds DARK_GRANITE_SMOOTH, and likewise for
	 * diorite and andesite.
	 */
	public static final BlockStone STONE = new BlockStone();
	public static final IBlockState MOSSY_STONE = STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.MOSSY);
	public static final IBlockState RED_STONE = STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.RED);
	public static final IBlockState WHITE_STONE = STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.WHITE);
	public static final IBlockState GREY_STONE = STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.GREY);
	public static final IBlockState FROST_STONE = STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.FROST);
	public static final IBlockState DARK_STONE = STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.DARK);
	public static final IBlockState DARK_GRANITE = STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.DARK_GRANITE);
	public static final IBlockState DARK_SMOOTH_GRANITE = STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.DARK_GRANITE_SMOOTH);
	public static final IBlockState DARK_DIORITE = STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.DARK_DIORITE);
	public static final IBlockState DARK_SMOOTH_DIORITE = STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.DARK_DIORITE_SMOOTH);
	public static final IBlockState DARK_ANDESITE = STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.DARK_ANDESITE);
	public static final IBlockState DARK_SMOOTH_ANDESITE = STONE.func_176223_P().func_177226_a(BlockStone.VARIANT, BlockStone.EnumVariant.DARK_ANDESITE_SMOOTH);
	/**
	 * Five named states, built the same way as the stone ones but from BlockCobblestone's own
	 * VARIANT and EnumVariant.
	 */
	public static final BlockCobblestone COBBLESTONE = new BlockCobblestone();
	public static final IBlockState RED_COBBLESTONE = COBBLESTONE.func_176223_P().func_177226_a(BlockCobblestone.VARIANT, BlockCobblestone.EnumVariant.RED);
	public static final IBlockState WHITE_COBBLESTONE = COBBLESTONE.func_176223_P().func_177226_a(BlockCobblestone.VARIANT, BlockCobblestone.EnumVariant.WHITE);
	public static final IBlockState GREY_COBBLESTONE = COBBLESTONE.func_176223_P().func_177226_a(BlockCobblestone.VARIANT, BlockCobblestone.EnumVariant.GREY);
	public static final IBlockState FROST_COBBLESTONE = COBBLESTONE.func_176223_P().func_177226_a(BlockCobblestone.VARIANT, BlockCobblestone.EnumVariant.FROST);
	public static final IBlockState DARK_COBBLESTONE = COBBLESTONE.func_176223_P().func_177226_a(BlockCobblestone.VARIANT, BlockCobblestone.EnumVariant.DARK);
	/**
	 * These blocks take no constructor arguments and get no named state fields; init later passes
	 * DARK_DIRT, DARK_GRASS, DARK_GRAVEL and DARK_CLAY straight to createAndRegister as block
	 * objects.
	 */
	public static final BlockDarkDirt DARK_DIRT = new BlockDarkDirt();
	public static final BlockDarkGrass DARK_GRASS = new BlockDarkGrass();
	public static final BlockDarkTallGrass DARK_TALL_GRASS = new BlockDarkTallGrass();
	public static final BlockDoubleDarkGrass DARK_DOUBLE_GRASS = new BlockDoubleDarkGrass();
	public static final BlockDarkGravel DARK_GRAVEL = new BlockDarkGravel();
	public static final BlockDarkClay DARK_CLAY = new BlockDarkClay();
	public static final BlockDeadWood DEAD_WOOD = new BlockDeadWood();
	public static final BlockDeadWoodPlanks DEAD_WOOD_PLANKS = new BlockDeadWoodPlanks();
	/**
	 * Slab and stairs take the state returned by func_176223_P on DEAD_WOOD_PLANKS, not a named
	 * variant state as the sandstone ones do, so both must stay below the planks field.
	 */
	public static final BlockMechanimationSlab DEAD_WOOD_SLAB = new BlockMechanimationSlab(DEAD_WOOD_PLANKS.func_176223_P());
	public static final BlockMechanimationStairs DEAD_WOOD_STAIRS = new BlockMechanimationStairs(DEAD_WOOD_PLANKS.func_176223_P());
	/**
	 * Fence, gate and door take Material and MapColor constants directly instead of a source
	 * state; fence and gate get the same two constants, and the door gets only the Material.
	 */
	public static final BlockMC4Fence DEAD_WOOD_FENCE = new BlockMC4Fence(Material.field_151575_d, MapColor.field_151650_B);
	public static final BlockMC4FenceGate DEAD_WOOD_FENCE_GATE = new BlockMC4FenceGate(Material.field_151575_d, MapColor.field_151650_B);
	public static final BlockMC4Door DEAD_WOOD_DOOR = new BlockMC4Door(Material.field_151575_d);
	public static final BlockDeadLeaves DEAD_LEAVES = new BlockDeadLeaves();
	public static final BlockDarkGlass DARK_GLASS = new BlockDarkGlass();
	/**
	 * Built from the DARK_GLASS state with false as its second argument. Its beacon colour is not
	 * set here: init calls setBeaconColor with BlockDarkGlass.BEACON_COLOR on it at the moment it
	 * is registered.
	 */
	public static final BlockPanel DARK_GLASS_PANE = new BlockPanel(DARK_GLASS.func_176223_P(), false);
	/**
	 * ORE and ORE_DARK are two instances of the same class, told apart here only by the MapColor
	 * constant passed in. Both use BlockOre.VARIANT, so RADION_ORE and DARK_RADION_ORE carry the
	 * same RADION constant on different blocks. ORE gets six named states, ORE_DARK fourteen.
	 */
	public static final BlockOre ORE = new BlockOre(MapColor.field_151665_m);
	public static final IBlockState RADION_ORE = ORE.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.RADION);
	public static final IBlockState BENDEZIUM_ORE = ORE.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.BENDEZIUM);
	public static final IBlockState DENZIUM_ORE = ORE.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.DENZIUM);
	public static final IBlockState MALDIUM_ORE = ORE.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.MALDIUM);
	public static final IBlockState DARK_CRYSTAL_ORE = ORE.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.DARK_CRYSTAL);
	/**
	 * Holds ORE with LIGHT_CRYSTAL. The LIGHT_CRYSTAL state of ORE_DARK is the field
	 * LIGHT_CRYSTAL_ORE further down, so these two are told apart by the block they come from, not
	 * by a name prefix.
	 */
	public static final IBlockState LIGHT_LIGHT_CRYSTAL_ORE = ORE.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.LIGHT_CRYSTAL);
	/**
	 * A separate class with its own EnumVariant, unlike ORE_DARK below; DARK_ORE and ORE_DARK are
	 * different blocks, registered as "dark_ore" and "ore_dark".
	 */
	public static final BlockDarkOre DARK_ORE = new BlockDarkOre();
	public static final IBlockState DARK_COAL_ORE = DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.COAL);
	public static final IBlockState DARK_IRON_ORE = DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.IRON);
	public static final IBlockState DARK_GOLD_ORE = DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.GOLD);
	public static final IBlockState DARK_LAPIS_ORE = DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.LAPIS);
	public static final IBlockState DARK_DIAMOND_ORE = DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.DIAMOND);
	public static final IBlockState DARK_EMERALD_ORE = DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.EMERALD);
	public static final IBlockState DARK_REDSTONE_ORE = DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.REDSTONE);
	/**
	 * The REDSTONE_LIT state is kept as its own field next to DARK_REDSTONE_ORE; init registers
	 * only DARK_REDSTONE_ORE as a microblock material.
	 */
	public static final IBlockState DARK_LIT_REDSTONE_ORE = DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, BlockDarkOre.EnumVariant.REDSTONE_LIT);
	/**
	 * Second BlockOre instance, with a different MapColor constant than ORE; its fourteen states
	 * mostly take a DARK_ prefix on the variant name.
	 */
	public static final BlockOre ORE_DARK = new BlockOre(MapColor.field_151654_J);
	public static final IBlockState DARK_NICKEL_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.NICKEL);
	public static final IBlockState DARK_COPPER_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.COPPER);
	public static final IBlockState DARK_ALUMINUM_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.ALUMINUM);
	public static final IBlockState DARK_TIN_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.TIN);
	public static final IBlockState DARK_SILVER_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.SILVER);
	public static final IBlockState DARK_TUNGSTEN_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.TUNGSTEN);
	public static final IBlockState DARK_TITANIUM_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.TITANIUM);
	public static final IBlockState DARK_RADION_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.RADION);
	public static final IBlockState DARK_BENDEZIUM_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.BENDEZIUM);
	public static final IBlockState DARK_DENZIUM_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.DENZIUM);
	public static final IBlockState DARK_MALDIUM_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.MALDIUM);
	/**
	 * The DARK_CRYSTAL state of ORE_DARK: the first DARK_ comes from the block and the rest from
	 * the variant constant.
	 */
	public static final IBlockState DARK_DARK_CRYSTAL_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.DARK_CRYSTAL);
	public static final IBlockState LIGHT_CRYSTAL_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.LIGHT_CRYSTAL);
	public static final IBlockState DARK_SULFUR_ORE = ORE_DARK.func_176223_P().func_177226_a(BlockOre.VARIANT, BlockOre.EnumVariant.SULFUR);
	/**
	 * Four states named after the same four metals as the ore variants; each metal also has a
	 * liquid block at the end of the field list.
	 */
	public static final BlockMetal METAL_BLOCK = new BlockMetal();
	public static final IBlockState RADION_BLOCK = METAL_BLOCK.func_176223_P().func_177226_a(BlockMetal.VARIANT, BlockMetal.EnumVariant.RADION);
	public static final IBlockState BENDEZIUM_BLOCK = METAL_BLOCK.func_176223_P().func_177226_a(BlockMetal.VARIANT, BlockMetal.EnumVariant.BENDEZIUM);
	public static final IBlockState DENZIUM_BLOCK = METAL_BLOCK.func_176223_P().func_177226_a(BlockMetal.VARIANT, BlockMetal.EnumVariant.DENZIUM);
	public static final IBlockState MALDIUM_BLOCK = METAL_BLOCK.func_176223_P().func_177226_a(BlockMetal.VARIANT, BlockMetal.EnumVariant.MALDIUM);
	/**
	 * Six alloy states, matching one-to-one the six alloy liquids LIQUID_TALLORIC to
	 * LIQUID_PURPLE_CHOZODIAN declared at the end.
	 */
	public static final BlockMetalAlloy METAL_ALLOY_BLOCK = new BlockMetalAlloy();
	public static final IBlockState TALLORIC_BLOCK = METAL_ALLOY_BLOCK.func_176223_P().func_177226_a(BlockMetalAlloy.VARIANT, BlockMetalAlloy.EnumVariant.TALLORIC);
	public static final IBlockState CORDITE_BLOCK = METAL_ALLOY_BLOCK.func_176223_P().func_177226_a(BlockMetalAlloy.VARIANT, BlockMetalAlloy.EnumVariant.CORDITE);
	public static final IBlockState CHOZODIAN_BLOCK = METAL_ALLOY_BLOCK.func_176223_P().func_177226_a(BlockMetalAlloy.VARIANT, BlockMetalAlloy.EnumVariant.CHOZODIAN);
	public static final IBlockState RED_CHOZODIAN_BLOCK = METAL_ALLOY_BLOCK.func_176223_P().func_177226_a(BlockMetalAlloy.VARIANT, BlockMetalAlloy.EnumVariant.RED_CHOZODIAN);
	public static final IBlockState ORANGE_CHOZODIAN_BLOCK = METAL_ALLOY_BLOCK.func_176223_P().func_177226_a(BlockMetalAlloy.VARIANT, BlockMetalAlloy.EnumVariant.ORANGE_CHOZODIAN);
	public static final IBlockState PURPLE_CHOZODIAN_BLOCK = METAL_ALLOY_BLOCK.func_176223_P().func_177226_a(BlockMetalAlloy.VARIANT, BlockMetalAlloy.EnumVariant.PURPLE_CHOZODIAN);
	public static final BlockSandstoneWall SANDSTONE_WALL_BLOCK = new BlockSandstoneWall();
	/**
	 * Registered in init under "light_source" rather than a name built from the field.
	 */
	public static final BlockLightSource INVISIBLE_LIGHT_SOURCE = new BlockLightSource();
	/**
	 * Three named states, STEM, STEM_TOP and HEAD, each later registered as a microblock material.
	 */
	public static final BlockPhazonMushroom PHAZON_MUSHROOM_BLOCK = new BlockPhazonMushroom();
	public static final IBlockState PHAZON_MUSHROOM_STEM = PHAZON_MUSHROOM_BLOCK.func_176223_P().func_177226_a(BlockPhazonMushroom.VARIANT, BlockPhazonMushroom.EnumVariant.STEM);
	public static final IBlockState PHAZON_MUSHROOM_STEM_TOP = PHAZON_MUSHROOM_BLOCK.func_176223_P().func_177226_a(BlockPhazonMushroom.VARIANT, BlockPhazonMushroom.EnumVariant.STEM_TOP);
	public static final IBlockState PHAZON_MUSHROOM_HEAD = PHAZON_MUSHROOM_BLOCK.func_176223_P().func_177226_a(BlockPhazonMushroom.VARIANT, BlockPhazonMushroom.EnumVariant.HEAD);
	public static final BlockDarkBeacon DARK_BEACON = new BlockDarkBeacon();
	/**
	 * This block uses a boolean IS_LIGHT property instead of a VARIANT: false gives DARK_PORTAL
	 * and true gives LIGHT_PORTAL.
	 */
	public static final BlockAetherPortal AETHER_PORTAL = new BlockAetherPortal();
	public static final IBlockState DARK_PORTAL = AETHER_PORTAL.func_176223_P().func_177226_a(BlockAetherPortal.IS_LIGHT, false);
	public static final IBlockState LIGHT_PORTAL = AETHER_PORTAL.func_176223_P().func_177226_a(BlockAetherPortal.IS_LIGHT, true);
	/**
	 * The crystal stand has two properties. Each base state sets only PART; each _PERMANENT field
	 * is derived from its base state, so it keeps that PART and adds IS_UNBREAKABLE set to true.
	 * For example CRYSTAL_STAND_DARK_CRSYTAL_PERMANENT has PART DARK_CRYSTAL and IS_UNBREAKABLE
	 * true, while the base states keep whatever IS_UNBREAKABLE value func_176223_P returned.
	 */
	public static final BlockCrystalStand BLOCK_CRYSTAL_STAND = new BlockCrystalStand();
	public static final IBlockState CRYSTAL_STAND = BLOCK_CRYSTAL_STAND.func_176223_P().func_177226_a(BlockCrystalStand.PART, BlockCrystalStand.EnumPart.STAND);
	public static final IBlockState CRYSTAL_STAND_PERMANENT = CRYSTAL_STAND.func_177226_a(BlockCrystalStand.IS_UNBREAKABLE, true);
	public static final IBlockState CRYSTAL_STAND_LIGHT_CRSYTAL = BLOCK_CRYSTAL_STAND.func_176223_P().func_177226_a(BlockCrystalStand.PART, BlockCrystalStand.EnumPart.LIGHT_CRYSTAL);
	public static final IBlockState CRYSTAL_STAND_LIGHT_CRSYTAL_PERMANENT = CRYSTAL_STAND_LIGHT_CRSYTAL.func_177226_a(BlockCrystalStand.IS_UNBREAKABLE, true);
	public static final IBlockState CRYSTAL_STAND_DARK_CRSYTAL = BLOCK_CRYSTAL_STAND.func_176223_P().func_177226_a(BlockCrystalStand.PART, BlockCrystalStand.EnumPart.DARK_CRYSTAL);
	public static final IBlockState CRYSTAL_STAND_DARK_CRSYTAL_PERMANENT = CRYSTAL_STAND_DARK_CRSYTAL.func_177226_a(BlockCrystalStand.IS_UNBREAKABLE, true);
	public static final BlockXRay XRAY_BLOCK = new BlockXRay();
	/**
	 * Nine breakable blocks, each an instance of its own class; GROUP_BREAKABLE_BLOCK is an
	 * instance of BlockBreakableBase itself rather than of a subclass.
	 */
	public static final BlockBreakable BREAKABLE_BLOCK = new BlockBreakable();
	public static final BlockBreakableMissile MISSILE_BREAKABLE_BLOCK = new BlockBreakableMissile();
	public static final BlockBreakableSuperMissile SUPER_MISSILE_BREAKABLE_BLOCK = new BlockBreakableSuperMissile();
	public static final BlockBreakableBomb BOMB_BREAKABLE_BLOCK = new BlockBreakableBomb();
	public static final BlockBreakablePowerbomb POWER_BOMB_BREAKABLE_BLOCK = new BlockBreakablePowerbomb();
	public static final BlockBreakableSpeedBooster SPEED_BOOSTER_BREAKABLE_BLOCK = new BlockBreakableSpeedBooster();
	public static final BlockBreakableScrewAttack SCREW_ATTACK_BREAKABLE_BLOCK = new BlockBreakableScrewAttack();
	public static final BlockBreakableLasso LASSO_BREAKABLE_BLOCK = new BlockBreakableLasso();
	public static final BlockBreakableBase GROUP_BREAKABLE_BLOCK = new BlockBreakableBase();
	public static final BlockCrumble CRUMBLING_BLOCK = new BlockCrumble();
	/**
	 * Four phazon liquids, a plain and an infinite block for each colour, each an instance of its
	 * own class from the fluid package.
	 */
	public static final BlockLiquidPhazon LIQUID_PHAZON = new BlockLiquidPhazon();
	public static final BlockLiquidPhazonInfinite LIQUID_PHAZON_INFINITE = new BlockLiquidPhazonInfinite();
	public static final BlockLiquidRedPhazon LIQUID_RED_PHAZON = new BlockLiquidRedPhazon();
	public static final BlockLiquidRedPhazonInfinite LIQUID_RED_PHAZON_INFINITE = new BlockLiquidRedPhazonInfinite();
	public static final BlockDarkWater DARK_WATER = new BlockDarkWater();
	public static final BlockLandingPad LANDING_PAD = new BlockLandingPad();
	/**
	 * Wraps the LANDING_PAD instance with a MapColor constant; the type argument ties the
	 * multiblock to BlockLandingPad, and it must be declared after LANDING_PAD. Both are
	 * registered in init as separate blocks.
	 */
	public static final BlockBasicMultiblock<BlockLandingPad> LANDING_PAD_MULTIBLOCK = new BlockBasicMultiblock<BlockLandingPad>(LANDING_PAD, MapColor.field_151668_h);
	public static final BlockDoor2x2 DOOR_2X2 = new BlockDoor2x2();
	/**
	 * Same wrapping pattern as the landing pad, using BlockDoorMultiblock around the DOOR_2X2
	 * instance.
	 */
	public static final BlockDoorMultiblock<BlockDoor2x2> DOOR_2X2_MULTIBLOCK = new BlockDoorMultiblock<BlockDoor2x2>(DOOR_2X2, MapColor.field_151668_h);
	/**
	 * Comes from the machine package and is registered under "mc4_press".
	 */
	public static final BlockPress PRESS = new BlockPress();
	public static final BlockZoneBuilder ZONE_BUILDER = new BlockZoneBuilder();
	/**
	 * These three come from the mc4.blocks package, a different root package from the other
	 * blocks, and are registered near the end of init.
	 */
	public static final BlockBGM BGM = new BlockBGM();
	public static final BlockBossSpawner BOSS_SPAWNER = new BlockBossSpawner();
	public static final BlockEntityTester ENTITY_TESTER = new BlockEntityTester();
	public static final BlockAcid ACID = new BlockAcid();
	public static final BlockBetaAcid BETA_ACID = new BlockBetaAcid();
	/**
	 * Reading MC4Fluids.LIQUID_RADION here triggers initialization of MC4Fluids if it has not run
	 * yet, since that is an access to a static field of another class. The ten liquid blocks share
	 * one Material constant and differ only in the fluid passed in; LIQUID_DENZIUM, for example,
	 * is given MC4Fluids.LIQUID_DEZNIUM.
	 */
	public static final BlockCustomFluid LIQUID_RADION = new BlockCustomFluid(MC4Fluids.LIQUID_RADION, Material.field_151587_i);
	public static final BlockCustomFluid LIQUID_BENDEZIUM = new BlockCustomFluid(MC4Fluids.LIQUID_BENDEZIUM, Material.field_151587_i);
	public static final BlockCustomFluid LIQUID_DENZIUM = new BlockCustomFluid(MC4Fluids.LIQUID_DEZNIUM, Material.field_151587_i);
	public static final BlockCustomFluid LIQUID_MALDIUM = new BlockCustomFluid(MC4Fluids.LIQUID_MALDIUM, Material.field_151587_i);
	public static final BlockCustomFluid LIQUID_TALLORIC = new BlockCustomFluid(MC4Fluids.LIQUID_TALLORIC, Material.field_151587_i);
	public static final BlockCustomFluid LIQUID_CORDITE = new BlockCustomFluid(MC4Fluids.LIQUID_CORDITE, Material.field_151587_i);
	public static final BlockCustomFluid LIQUID_CHOZODIAN = new BlockCustomFluid(MC4Fluids.LIQUID_CHOZODIAN, Material.field_151587_i);
	public static final BlockCustomFluid LIQUID_RED_CHOZODIAN = new BlockCustomFluid(MC4Fluids.LIQUID_RED_CHOZODIAN, Material.field_151587_i);
	public static final BlockCustomFluid LIQUID_ORANGE_CHOZODIAN = new BlockCustomFluid(MC4Fluids.LIQUID_ORANGE_CHOZODIAN, Material.field_151587_i);
	public static final BlockCustomFluid LIQUID_PURPLE_CHOZODIAN = new BlockCustomFluid(MC4Fluids.LIQUID_PURPLE_CHOZODIAN, Material.field_151587_i);
	
	/**
	 * Works in two phases over the fields above: first each block object goes to
	 * InitFunctions.addBlock with a name and the given registry, then selected states and blocks
	 * go to BlockMicroMaterial.createAndRegister. The registry parameter is only passed along,
	 * unchanged, to each addBlock call.
	 */
	public static void init(IForgeRegistry<Block> registry)
	{
		// The string is passed as-is. The names in this method are all distinct and mostly follow
		// the field name in lower case, with exceptions such as SCORCHED_EARTH as "scorched_dirt",
		// PHAZON_BLOCK as "phazon" and CRUMBLING_BLOCK as "crumble_block".
		InitFunctions.addBlock(GRAPPLE_HOOK, "grapple_hook", registry);
		
		// Only block objects are passed to addBlock; the IBlockState fields never appear in this
		// phase and are used only in the microblock phase below.
		InitFunctions.addBlock(SAND, "sand", registry);
		InitFunctions.addBlock(SANDSTONE, "sandstone", registry);
		InitFunctions.addBlock(OLD_SANDSTONE_SLAB, "old_sandstone_slab", registry);
		InitFunctions.addBlock(HIEROGLYPH_SANDSTONE_SLAB, "hieroglyph_sandstone_slab", registry);
		InitFunctions.addBlock(HEAT_TORN_SANDSTONE_SLAB, "heat_torn_sandstone_slab", registry);
		InitFunctions.addBlock(FROST_SANDSTONE_SLAB, "frost_sandstone_slab", registry);
		InitFunctions.addBlock(DARK_SANDSTONE_SLAB, "dark_sandstone_slab", registry);
		InitFunctions.addBlock(HIEROGLYPH_OLD_SANDSTONE_SLAB, "hieroglyph_old_sandstone_slab", registry);
		InitFunctions.addBlock(HEAT_TORN_OLD_SANDSTONE_SLAB, "heat_torn_old_sandstone_slab", registry);
		InitFunctions.addBlock(OLD_SANDSTONE_STAIRS, "old_sandstone_stairs", registry);
		InitFunctions.addBlock(HIEROGLYPH_SANDSTONE_STAIRS, "hieroglyph_sandstone_stairs", registry);
		InitFunctions.addBlock(HEAT_TORN_SANDSTONE_STAIRS, "heat_torn_sandstone_stairs", registry);
		InitFunctions.addBlock(FROST_SANDSTONE_STAIRS, "frost_sandstone_stairs", registry);
		InitFunctions.addBlock(DARK_SANDSTONE_STAIRS, "dark_sandstone_stairs", registry);
		InitFunctions.addBlock(HIEROGLYPH_OLD_SANDSTONE_STAIRS, "hieroglyph_old_sandstone_stairs", registry);
		InitFunctions.addBlock(HEAT_TORN_OLD_SANDSTONE_STAIRS, "heat_torn_old_sandstone_stairs", registry);
		InitFunctions.addBlock(LAVA_STONE, "lava_stone", registry);
		InitFunctions.addBlock(OBSIDIAN, "obsidian", registry);
		// Registered as "phazon", the same word as the PHAZON state field, though this call
		// receives the block.
		InitFunctions.addBlock(PHAZON_BLOCK, "phazon", registry);
		InitFunctions.addBlock(SCORCHED_EARTH, "scorched_dirt", registry);
		InitFunctions.addBlock(STONE, "stone", registry);
		InitFunctions.addBlock(COBBLESTONE, "cobblestone", registry);
		InitFunctions.addBlock(DARK_DIRT, "dark_dirt", registry);
		InitFunctions.addBlock(DARK_GRASS, "dark_grass", registry);
		InitFunctions.addBlock(DARK_TALL_GRASS, "dark_tall_grass", registry);
		// The field name says DOUBLE_GRASS, but the registered name is "dark_double_tall_grass".
		InitFunctions.addBlock(DARK_DOUBLE_GRASS, "dark_double_tall_grass", registry);
		InitFunctions.addBlock(DARK_GRAVEL, "dark_gravel", registry);
		InitFunctions.addBlock(DARK_CLAY, "dark_clay", registry);
		InitFunctions.addBlock(DEAD_WOOD, "dead_wood", registry);
		InitFunctions.addBlock(DEAD_WOOD_PLANKS, "dead_wood_planks", registry);
		InitFunctions.addBlock(DEAD_WOOD_SLAB, "dead_wood_slab", registry);
		InitFunctions.addBlock(DEAD_WOOD_STAIRS, "dead_wood_stairs", registry);
		InitFunctions.addBlock(DEAD_WOOD_FENCE, "dead_wood_fence", registry);
		InitFunctions.addBlock(DEAD_WOOD_FENCE_GATE, "dead_wood_fence_gate", registry);
		InitFunctions.addBlock(DEAD_WOOD_DOOR, "dead_wood_door", registry);
		InitFunctions.addBlock(DEAD_LEAVES, "dead_leaves", registry);
		InitFunctions.addBlock(DARK_GLASS, "dark_glass", registry);
		// Whatever setBeaconColor returns is what addBlock receives, so the beacon colour is
		// applied when init runs, just before this registration, and not when the field is built.
		InitFunctions.addBlock(DARK_GLASS_PANE.setBeaconColor(BlockDarkGlass.BEACON_COLOR), "dark_glass_pane", registry);
		// ORE, DARK_ORE and ORE_DARK get three distinct names, even though ORE and ORE_DARK share
		// a class.
		InitFunctions.addBlock(ORE, "ore", registry);
		InitFunctions.addBlock(DARK_ORE, "dark_ore", registry);
		InitFunctions.addBlock(ORE_DARK, "ore_dark", registry);
		InitFunctions.addBlock(METAL_BLOCK, "metal_block", registry);
		InitFunctions.addBlock(METAL_ALLOY_BLOCK, "metal_alloy_block", registry);
		InitFunctions.addBlock(SANDSTONE_WALL_BLOCK, "sandstone_wall", registry);
		InitFunctions.addBlock(PHAZON_MUSHROOM_BLOCK, "phazon_mushroom_block", registry);
		InitFunctions.addBlock(INVISIBLE_LIGHT_SOURCE, "light_source", registry);
		InitFunctions.addBlock(DARK_BEACON, "dark_beacon", registry);
		InitFunctions.addBlock(AETHER_PORTAL, "aether_portal", registry);
		InitFunctions.addBlock(BLOCK_CRYSTAL_STAND, "crystal_stand", registry);
		InitFunctions.addBlock(XRAY_BLOCK, "xray_block", registry);
		InitFunctions.addBlock(BREAKABLE_BLOCK, "breakable", registry);
		InitFunctions.addBlock(MISSILE_BREAKABLE_BLOCK, "breakable_missile", registry);
		InitFunctions.addBlock(SUPER_MISSILE_BREAKABLE_BLOCK, "breakable_super_missile", registry);
		InitFunctions.addBlock(BOMB_BREAKABLE_BLOCK, "breakable_bomb", registry);
		InitFunctions.addBlock(POWER_BOMB_BREAKABLE_BLOCK, "breakable_powerbomb", registry);
		InitFunctions.addBlock(SPEED_BOOSTER_BREAKABLE_BLOCK, "breakable_speed_booster", registry);
		InitFunctions.addBlock(SCREW_ATTACK_BREAKABLE_BLOCK, "breakable_screw_attack", registry);
		InitFunctions.addBlock(LASSO_BREAKABLE_BLOCK, "breakable_lasso", registry);
		InitFunctions.addBlock(GROUP_BREAKABLE_BLOCK, "breakable_group", registry);
		InitFunctions.addBlock(CRUMBLING_BLOCK, "crumble_block", registry);
		InitFunctions.addBlock(LIQUID_PHAZON, "liquid_phazon", registry);
		InitFunctions.addBlock(LIQUID_PHAZON_INFINITE, "liquid_phazon_infinite", registry);
		InitFunctions.addBlock(LIQUID_RED_PHAZON, "liquid_red_phazon", registry);
		InitFunctions.addBlock(LIQUID_RED_PHAZON_INFINITE, "liquid_red_phazon_infinite", registry);
		InitFunctions.addBlock(DARK_WATER, "dark_water", registry);
		// Each base block and its multiblock are registered one after the other as two separate
		// blocks.
		InitFunctions.addBlock(LANDING_PAD, "landing_pad", registry);
		InitFunctions.addBlock(LANDING_PAD_MULTIBLOCK, "landing_pad_multiblock", registry);
		InitFunctions.addBlock(DOOR_2X2, "door_2x2", registry);
		InitFunctions.addBlock(DOOR_2X2_MULTIBLOCK, "door_2x2_multiblock", registry);
		InitFunctions.addBlock(PRESS, "mc4_press", registry);
		InitFunctions.addBlock(ACID, "acid", registry);
		InitFunctions.addBlock(BETA_ACID, "beta_acid", registry);
		// The liquid names follow the field names, so LIQUID_DENZIUM is registered as
		// "liquid_denzium" whatever the name of the MC4Fluids field behind it.
		InitFunctions.addBlock(LIQUID_RADION, "liquid_radion", registry);
		InitFunctions.addBlock(LIQUID_BENDEZIUM, "liquid_bendezium", registry);
		InitFunctions.addBlock(LIQUID_DENZIUM, "liquid_denzium", registry);
		InitFunctions.addBlock(LIQUID_MALDIUM, "liquid_maldium", registry);
		InitFunctions.addBlock(LIQUID_TALLORIC, "liquid_talloric", registry);
		InitFunctions.addBlock(LIQUID_CORDITE, "liquid_cordite", registry);
		InitFunctions.addBlock(LIQUID_CHOZODIAN, "liquid_chozodian", registry);
		InitFunctions.addBlock(LIQUID_RED_CHOZODIAN, "liquid_red_chozodian", registry);
		InitFunctions.addBlock(LIQUID_ORANGE_CHOZODIAN, "liquid_orange_chozodian", registry);
		InitFunctions.addBlock(LIQUID_PURPLE_CHOZODIAN, "liquid_purple_chozodian", registry);
		// Registered last, in an order that differs from the field declarations, with ZONE_BUILDER
		// after the three blocks from the mc4.blocks package.
		InitFunctions.addBlock(BGM, "bgm", registry);
		InitFunctions.addBlock(BOSS_SPAWNER, "boss_spawner", registry);
		InitFunctions.addBlock(ENTITY_TESTER, "entity_tester", registry);
		InitFunctions.addBlock(ZONE_BUILDER, "zone_builder", registry);
		
		// Microblock phase, run after all addBlock calls. Most calls pass a named IBlockState, but
		// blocks without named states, such as LAVA_STONE, DARK_DIRT and DEAD_WOOD_PLANKS, are
		// passed as block objects.
		BlockMicroMaterial.createAndRegister(OLD_SAND);
		BlockMicroMaterial.createAndRegister(DARK_SAND);
		BlockMicroMaterial.createAndRegister(OLD_SANDSTONE);
		BlockMicroMaterial.createAndRegister(HIEROGLYPH_SANDSTONE);
		BlockMicroMaterial.createAndRegister(HEAT_TORN_SANDSTONE);
		BlockMicroMaterial.createAndRegister(FROST_SANDSTONE);
		BlockMicroMaterial.createAndRegister(DARK_SANDSTONE);
		// LAVA_STONE has no named states, so the block object itself is passed.
		BlockMicroMaterial.createAndRegister(LAVA_STONE);
		BlockMicroMaterial.createAndRegister(PHAZON);
		BlockMicroMaterial.createAndRegister(DARK_PHAZON);
		BlockMicroMaterial.createAndRegister(RED_PHAZON);
		BlockMicroMaterial.createAndRegister(DARK_RED_PHAZON);
		BlockMicroMaterial.createAndRegister(SCORCHED_DIRT);
		BlockMicroMaterial.createAndRegister(DARK_SCORCHED_DIRT);
		BlockMicroMaterial.createAndRegister(MOSSY_STONE);
		BlockMicroMaterial.createAndRegister(RED_STONE);
		BlockMicroMaterial.createAndRegister(WHITE_STONE);
		BlockMicroMaterial.createAndRegister(GREY_STONE);
		BlockMicroMaterial.createAndRegister(DARK_STONE);
		BlockMicroMaterial.createAndRegister(DARK_GRANITE);
		BlockMicroMaterial.createAndRegister(DARK_SMOOTH_GRANITE);
		BlockMicroMaterial.createAndRegister(DARK_DIORITE);
		BlockMicroMaterial.createAndRegister(DARK_SMOOTH_DIORITE);
		BlockMicroMaterial.createAndRegister(DARK_ANDESITE);
		BlockMicroMaterial.createAndRegister(DARK_SMOOTH_ANDESITE);
		BlockMicroMaterial.createAndRegister(RED_COBBLESTONE);
		BlockMicroMaterial.createAndRegister(WHITE_COBBLESTONE);
		BlockMicroMaterial.createAndRegister(GREY_COBBLESTONE);
		BlockMicroMaterial.createAndRegister(FROST_COBBLESTONE);
		BlockMicroMaterial.createAndRegister(DARK_COBBLESTONE);
		// These four have no named state fields and are passed as block objects.
		BlockMicroMaterial.createAndRegister(DARK_DIRT);
		BlockMicroMaterial.createAndRegister(DARK_GRASS);
		BlockMicroMaterial.createAndRegister(DARK_GRAVEL);
		BlockMicroMaterial.createAndRegister(DARK_CLAY);
		// DEAD_WOOD has no named state fields, so its states are built inline: one per EnumAxis
		// value X, Y and Z of the BlockLog property field_176299_a, giving three separate
		// materials.
		BlockMicroMaterial.createAndRegister(DEAD_WOOD.func_176223_P().func_177226_a(BlockLog.field_176299_a, BlockLog.EnumAxis.X));
		BlockMicroMaterial.createAndRegister(DEAD_WOOD.func_176223_P().func_177226_a(BlockLog.field_176299_a, BlockLog.EnumAxis.Y));
		BlockMicroMaterial.createAndRegister(DEAD_WOOD.func_176223_P().func_177226_a(BlockLog.field_176299_a, BlockLog.EnumAxis.Z));
		BlockMicroMaterial.createAndRegister(DEAD_WOOD_PLANKS);
		BlockMicroMaterial.createAndRegister(DEAD_LEAVES);
		BlockMicroMaterial.createAndRegister(DARK_GLASS);
		// The six states of ORE.
		BlockMicroMaterial.createAndRegister(RADION_ORE);
		BlockMicroMaterial.createAndRegister(BENDEZIUM_ORE);
		BlockMicroMaterial.createAndRegister(DENZIUM_ORE);
		BlockMicroMaterial.createAndRegister(MALDIUM_ORE);
		BlockMicroMaterial.createAndRegister(DARK_CRYSTAL_ORE);
		BlockMicroMaterial.createAndRegister(LIGHT_LIGHT_CRYSTAL_ORE);
		// The states of DARK_ORE; the lit redstone state is not among them.
		BlockMicroMaterial.createAndRegister(DARK_COAL_ORE);
		BlockMicroMaterial.createAndRegister(DARK_IRON_ORE);
		BlockMicroMaterial.createAndRegister(DARK_GOLD_ORE);
		BlockMicroMaterial.createAndRegister(DARK_LAPIS_ORE);
		BlockMicroMaterial.createAndRegister(DARK_DIAMOND_ORE);
		BlockMicroMaterial.createAndRegister(DARK_EMERALD_ORE);
		BlockMicroMaterial.createAndRegister(DARK_REDSTONE_ORE);
		// The fourteen states of ORE_DARK, in the same order as their field declarations.
		BlockMicroMaterial.createAndRegister(DARK_NICKEL_ORE);
		BlockMicroMaterial.createAndRegister(DARK_COPPER_ORE);
		BlockMicroMaterial.createAndRegister(DARK_ALUMINUM_ORE);
		BlockMicroMaterial.createAndRegister(DARK_TIN_ORE);
		BlockMicroMaterial.createAndRegister(DARK_SILVER_ORE);
		BlockMicroMaterial.createAndRegister(DARK_TUNGSTEN_ORE);
		BlockMicroMaterial.createAndRegister(DARK_TITANIUM_ORE);
		BlockMicroMaterial.createAndRegister(DARK_RADION_ORE);
		BlockMicroMaterial.createAndRegister(DARK_BENDEZIUM_ORE);
		BlockMicroMaterial.createAndRegister(DARK_DENZIUM_ORE);
		BlockMicroMaterial.createAndRegister(DARK_MALDIUM_ORE);
		BlockMicroMaterial.createAndRegister(DARK_DARK_CRYSTAL_ORE);
		BlockMicroMaterial.createAndRegister(LIGHT_CRYSTAL_ORE);
		BlockMicroMaterial.createAndRegister(DARK_SULFUR_ORE);
		// The four metal states come first, then the six alloy states.
		BlockMicroMaterial.createAndRegister(RADION_BLOCK);
		BlockMicroMaterial.createAndRegister(BENDEZIUM_BLOCK);
		BlockMicroMaterial.createAndRegister(DENZIUM_BLOCK);
		BlockMicroMaterial.createAndRegister(MALDIUM_BLOCK);
		BlockMicroMaterial.createAndRegister(TALLORIC_BLOCK);
		BlockMicroMaterial.createAndRegister(CORDITE_BLOCK);
		BlockMicroMaterial.createAndRegister(CHOZODIAN_BLOCK);
		BlockMicroMaterial.createAndRegister(RED_CHOZODIAN_BLOCK);
		BlockMicroMaterial.createAndRegister(ORANGE_CHOZODIAN_BLOCK);
		BlockMicroMaterial.createAndRegister(PURPLE_CHOZODIAN_BLOCK);
		// The three phazon mushroom states STEM, STEM_TOP and HEAD.
		BlockMicroMaterial.createAndRegister(PHAZON_MUSHROOM_STEM);
		BlockMicroMaterial.createAndRegister(PHAZON_MUSHROOM_STEM_TOP);
		BlockMicroMaterial.createAndRegister(PHAZON_MUSHROOM_HEAD);
		BlockMicroMaterial.createAndRegister(PHAZON_MUSHROOM_STEM);
		BlockMicroMaterial.createAndRegister(PHAZON_MUSHROOM_STEM_TOP);
		BlockMicroMaterial.createAndRegister(PHAZON_MUSHROOM_HEAD);
	}
	
	/**
	 * Registers one MC4PartFactory instance for four part type identifiers, read from
	 * PartSpiderballRail and MC4PartFactory. It reads none of the block fields above and does not
	 * call init.
	 */
	public static void initMultipart()
	{
		// Arrays.asList wraps the four identifiers in a fixed-size list, which is handed to the
		// registry together with the factory.
		MultiPartRegistry.registerParts(new MC4PartFactory(), Arrays.asList( 
				PartSpiderballRail.TYPE, MC4PartFactory.TYPE_ITEM_PIPE, MC4PartFactory.TYPE_FLUID_PIPE, MC4PartFactory.TYPE_ENERGY_PIPE
				));
	}
}
