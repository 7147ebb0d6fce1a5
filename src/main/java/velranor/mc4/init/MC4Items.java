/*
 * Builds the items declared here as static final fields, then hands them to a Forge item registry,
 * adds ore dictionary names, and on the client binds models and armor tints. Loading the class
 * constructs every item object in one go, and the block-item wrappers read their blocks from
 * MC4Blocks fields at that moment, which starts MC4Blocks' own static setup if it has not run yet.
 * init is the entry point for registration and ends by calling registerOreDict, so dictionary
 * entries are made only after each item has gone through addItem or addItemBlock. registerModels
 * and registerColors exist only on the client. None of these methods discovers fields on its own,
 * so a new field needs a line in init and one in registerModels.
 */
package velranor.mc4.init;

import static velranor.api.core.InitFunctions.addItem;
import static velranor.api.core.InitFunctions.addItemBlock;
import static velranor.api.core.InitFunctions.registerItemBlockModels;
import static velranor.api.core.InitFunctions.registerItemModels;

import velranor.mc4.api.upgrades.Upgrades;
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
import velranor.mc4.blocks.BlockCrystalStand;
import velranor.mc4.blocks.BlockDarkOre;
import velranor.mc4.blocks.BlockDoor2x2;
import velranor.mc4.blocks.BlockGrappleHook;
import velranor.mc4.blocks.BlockLandingPad;
import velranor.mc4.blocks.BlockMetal;
import velranor.mc4.blocks.BlockMetalAlloy;
import velranor.mc4.blocks.BlockOre;
import velranor.mc4.blocks.BlockPhazon;
import velranor.mc4.blocks.BlockPhazonMushroom;
import velranor.mc4.blocks.BlockSand;
import velranor.mc4.blocks.BlockSandstone;
import velranor.mc4.blocks.BlockSandstoneWall;
import velranor.mc4.blocks.BlockScorchedEarth;
import velranor.mc4.blocks.BlockStone;
import velranor.mc4.blocks.BlockXRay;
import velranor.mc4.blocks.machine.BlockPress;
import velranor.mc4.items.ItemBlockImitation;
import velranor.mc4.items.ItemBlockImitationSubtyped;
import velranor.mc4.items.ItemBlockSubtyped;
import velranor.mc4.items.ItemCMAMAR;
import velranor.mc4.items.ItemChozoArtifact;
import velranor.mc4.items.ItemCraftingMaterial;
import velranor.mc4.items.ItemCrystalStand;
import velranor.mc4.items.ItemDeadLeaves;
import velranor.mc4.items.ItemDoor2X2;
import velranor.mc4.items.ItemEnergyCell;
import velranor.mc4.items.ItemLightSource;
import velranor.mc4.items.ItemMC4Door;
import velranor.mc4.items.ItemMultiblock;
import velranor.mc4.items.ItemOmniUpgrade;
import velranor.mc4.items.ItemUpgradeBlueprint;
import velranor.mc4.items.ItemUpgradeRemover;
import velranor.mc4.items.ItemUpgrades;
import velranor.mc4.items.ItemZeroSuit;
import velranor.mc4.multipart.spiderball.ItemPartSpiderballRail;
import velranor.mc4.upgrades.AeionTankUpgrade;
import velranor.mechanimation.items.ItemMachine;
import velranor.mechanimation.items.ItemMechanimationSlab;

import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.IForgeRegistry;

public class MC4Items
{
	/**
	 * One item object carries many materials, told apart by metadata constants on
	 * ItemCraftingMaterial; registerOreDict turns those constants into dust, nugget, ingot, plate
	 * and gem names, so a new material constant gets no dictionary name until a line is added
	 * there.
	 */
	public static final ItemCraftingMaterial CRAFTING_MATERIAL = new ItemCraftingMaterial();
	public static final ItemEnergyCell ENERGY_CELL = new ItemEnergyCell();
	/**
	 * Three instances of the same class, each bound to one equipment slot. Since they share a
	 * class, init must give each its own registry name, and registerColors attaches a single tint
	 * handler to all three.
	 */
	public static final ItemZeroSuit ZERO_SUIT_CHESTPLATE = new ItemZeroSuit(EntityEquipmentSlot.CHEST), ZERO_SUIT_LEGGINGS = new ItemZeroSuit(EntityEquipmentSlot.LEGS), ZERO_SUIT_BOOTS = new ItemZeroSuit(EntityEquipmentSlot.FEET);
	/**
	 * Registered in init under the name "cmamar", without the underscore the field name carries;
	 * the registry name comes from that string, not from the field.
	 */
	public static final ItemCMAMAR CM_AMAR = new ItemCMAMAR();
	/**
	 * The first argument is a fixed slot number, not the position in this list. Entries are
	 * grouped by kind, while the numbers run 0 to 84 with each used exactly once. The number, not
	 * the order of the calls, ties a slot to its upgrade. Keep existing numbers when moving an
	 * entry, and give a new upgrade the next unused number, 85.
	 */
	public static final ItemUpgrades UPGRADE = new ItemUpgrades()
			.setUpgrade(0, Upgrades.powerSuit)
			.setUpgrade(1, Upgrades.variaSuit)
			.setUpgrade(2, Upgrades.gravitySuit)
			.setUpgrade(3, Upgrades.phazonSuit)
			.setUpgrade(4, Upgrades.darkSuit)
			.setUpgrade(5, Upgrades.lightSuit)
			.setUpgrade(6, Upgrades.pedSuit)
			.setUpgrade(7, Upgrades.hazardShield)
			.setUpgrade(55, Upgrades.metroidSuit)
			.setUpgrade(8, Upgrades.energy_tank)
			.setUpgrade(9, Upgrades.powerBeam)
			.setUpgrade(56, Upgrades.longBeam)
			.setUpgrade(10, Upgrades.chargeBeam)
			.setUpgrade(57, Upgrades.iceBeam2D)
			.setUpgrade(58, Upgrades.waveBeam2D)
			.setUpgrade(59, Upgrades.plasmaBeam2D)
			.setUpgrade(60, Upgrades.wideBeam)
			.setUpgrade(61, Upgrades.diffusionBeam)
			.setUpgrade(11, Upgrades.waveBeam)
			.setUpgrade(12, Upgrades.iceBeam)
			.setUpgrade(13, Upgrades.plasmaBeam)
			.setUpgrade(14, Upgrades.darkBeam)
			.setUpgrade(15, Upgrades.lightBeam)
			.setUpgrade(16, Upgrades.annihilatorBeam)
			.setUpgrade(17, Upgrades.plasmaBeamMP3)
			.setUpgrade(18, Upgrades.novaBeam)
			.setUpgrade(62, Upgrades.battlehammer)
			.setUpgrade(63, Upgrades.imperialist)
			.setUpgrade(64, Upgrades.judicator)
			.setUpgrade(65, Upgrades.magmaul)
			.setUpgrade(66, Upgrades.shockCoil)
			.setUpgrade(67, Upgrades.voltDriver)
			.setUpgrade(54, Upgrades.beamAmmoExpansion)
			.setUpgrade(68, Upgrades.universalAmmoExpansion)
			.setUpgrade(19, Upgrades.missiles)
			.setUpgrade(70, Upgrades.superMissiles2D)
			.setUpgrade(20, Upgrades.iceMissiles)
			.setUpgrade(69, Upgrades.diffusionMissiles)
			.setUpgrade(21, Upgrades.seekerMissiles)
			.setUpgrade(71, Upgrades.stormMissiles)
			.setUpgrade(22, Upgrades.hyperMissiles)
			.setUpgrade(23, Upgrades.missileExpansion)
			.setUpgrade(24, Upgrades.superMissile)
			.setUpgrade(25, Upgrades.waveBuster)
			.setUpgrade(26, Upgrades.iceSpreader)
			.setUpgrade(27, Upgrades.flameThrower)
			.setUpgrade(28, Upgrades.darkBurst)
			.setUpgrade(29, Upgrades.sunBurst)
			.setUpgrade(30, Upgrades.sonicBoom)
			.setUpgrade(31, Upgrades.grappleLasso)
			.setUpgrade(32, Upgrades.grappleSwing)
			.setUpgrade(33, Upgrades.grappleVoltage)
			.setUpgrade(34, Upgrades.hyperGrapple)
			.setUpgrade(35, Upgrades.morphBall)
			.setUpgrade(36, Upgrades.morphBallBombs)
			.setUpgrade(82, Upgrades.crossBombs)
			.setUpgrade(37, Upgrades.springBall)
			.setUpgrade(72, Upgrades.boostBall)
			.setUpgrade(53, Upgrades.spiderBall)
			.setUpgrade(38, Upgrades.powerBombs)
			.setUpgrade(39, Upgrades.hyperBall)
			.setUpgrade(40, Upgrades.powerBombExpansion)
			.setUpgrade(41, Upgrades.scanVisor)
			.setUpgrade(42, Upgrades.nightVisionVisor)
			.setUpgrade(43, Upgrades.thermalVisor)
			.setUpgrade(44, Upgrades.xRayVisor)
			.setUpgrade(45, Upgrades.darkVisor)
			.setUpgrade(46, Upgrades.echoVisor)
			.setUpgrade(47, Upgrades.commandVisor)
			.setUpgrade(83, Upgrades.scanPulse)
			.setUpgrade(77, Upgrades.lightningArmor)
			.setUpgrade(78, Upgrades.beamBurst)
			.setUpgrade(79, Upgrades.phaseDrift)
			.setUpgrade(80, Upgrades.phantomCloak)
			.setUpgrade(81, Upgrades.flashShift)
			.setUpgrade(76, Upgrades.pulseRadar)
			.setUpgrade(73, Upgrades.powerGrip)
			.setUpgrade(74, Upgrades.spiderMagnet)
			.setUpgrade(48, Upgrades.speedBooster)
			.setUpgrade(49, Upgrades.highJumpBoots)
			.setUpgrade(75, Upgrades.spinBoost)
			.setUpgrade(50, Upgrades.spaceJump)
			.setUpgrade(51, Upgrades.screwAttack)
			.setUpgrade(52, Upgrades.gravityBoost)
			.setUpgrade(84, Upgrades.getUpgrade(AeionTankUpgrade.ID))
			;
	/**
	 * These three plain items are registered in init straight after UPGRADE, each under an
	 * explicit name, and each gets its model through registerItemModels.
	 */
	public static final ItemOmniUpgrade OMNI_UPGRADE = new ItemOmniUpgrade();
	public static final ItemUpgradeRemover UPGRADE_REMOVER = new ItemUpgradeRemover();
	public static final ItemUpgradeBlueprint UPGRADE_BLUEPRINT = new ItemUpgradeBlueprint();
	//blocks
	public static final ItemBlockSubtyped<BlockGrappleHook> GRAPPLE_HOOK = new ItemBlockSubtyped<>(MC4Blocks.GRAPPLE_HOOK);
	/**
	 * Subtyped wrappers hold blocks with several variants. Elsewhere in this class a variant's
	 * stack is built with its enum ordinal as the metadata, e.g. new ItemStack(STONE, 1,
	 * BlockStone.EnumVariant.DARK.ordinal()) names the DARK stone, so reordering a variant enum
	 * shifts the metadata every such stack points at.
	 */
	public static final ItemBlockSubtyped<BlockSand> SAND = new ItemBlockSubtyped<>(MC4Blocks.SAND);
	public static final ItemBlockSubtyped<BlockSandstone> SANDSTONE = new ItemBlockSubtyped<>(MC4Blocks.SANDSTONE);
	/**
	 * Each slab item wraps exactly one slab block; the seven sandstone slabs and the dead wood
	 * slab all use this class, and each is listed separately in init and registerModels.
	 */
	public static final ItemMechanimationSlab OLD_SANDSTONE_SLAB = new ItemMechanimationSlab(MC4Blocks.OLD_SANDSTONE_SLAB);
	public static final ItemMechanimationSlab HIEROGLYPH_SANDSTONE_SLAB = new ItemMechanimationSlab(MC4Blocks.HIEROGLYPH_SANDSTONE_SLAB);
	public static final ItemMechanimationSlab HEAT_TORN_SANDSTONE_SLAB = new ItemMechanimationSlab(MC4Blocks.HEAT_TORN_SANDSTONE_SLAB);
	public static final ItemMechanimationSlab FROST_SANDSTONE_SLAB = new ItemMechanimationSlab(MC4Blocks.FROST_SANDSTONE_SLAB);
	public static final ItemMechanimationSlab DARK_SANDSTONE_SLAB = new ItemMechanimationSlab(MC4Blocks.DARK_SANDSTONE_SLAB);
	public static final ItemMechanimationSlab HIEROGLYPH_OLD_SANDSTONE_SLAB = new ItemMechanimationSlab(MC4Blocks.HIEROGLYPH_OLD_SANDSTONE_SLAB);
	public static final ItemMechanimationSlab HEAT_TORN_OLD_SANDSTONE_SLAB = new ItemMechanimationSlab(MC4Blocks.HEAT_TORN_OLD_SANDSTONE_SLAB);
	/**
	 * One declaration creates seven plain ItemBlock fields, one per stairs block. Declaring them
	 * together does not register them together: each still has its own addItemBlock and
	 * registerItemBlockModels line.
	 */
	public static final ItemBlock OLD_SANDSTONE_STAIRS = new ItemBlock(MC4Blocks.OLD_SANDSTONE_STAIRS),
			HIEROGLYPH_SANDSTONE_STAIRS = new ItemBlock(MC4Blocks.HIEROGLYPH_SANDSTONE_STAIRS),
			HEAT_TORN_SANDSTONE_STAIRS = new ItemBlock(MC4Blocks.HEAT_TORN_SANDSTONE_STAIRS),
			FROST_SANDSTONE_STAIRS = new ItemBlock(MC4Blocks.FROST_SANDSTONE_STAIRS),
			DARK_SANDSTONE_STAIRS = new ItemBlock(MC4Blocks.DARK_SANDSTONE_STAIRS),
			HIEROGLYPH_OLD_SANDSTONE_STAIRS = new ItemBlock(MC4Blocks.HIEROGLYPH_OLD_SANDSTONE_STAIRS),
			HEAT_TORN_OLD_SANDSTONE_STAIRS = new ItemBlock(MC4Blocks.HEAT_TORN_OLD_SANDSTONE_STAIRS);
	public static final ItemBlock LAVA_STONE = new ItemBlock(MC4Blocks.LAVA_STONE);
	/**
	 * registerOreDict names four of this block's variants: PHAZON, DARK_PHAZON, RED_PHAZON and
	 * DARK_RED_PHAZON, each picked by its ordinal.
	 */
	public static final ItemBlockSubtyped<BlockPhazon> PHAZON_BLOCK = new ItemBlockSubtyped<>(MC4Blocks.PHAZON_BLOCK);
	public static final ItemBlockSubtyped<BlockScorchedEarth> SCORCHED_EARTH = new ItemBlockSubtyped<>(MC4Blocks.SCORCHED_EARTH);
	/**
	 * registerOreDict puts every variant whose isStone() returns true under "stone", the DARK
	 * variant under "stoneDark", and the granite, diorite and andesite variants, plain and smooth,
	 * under their own names.
	 */
	public static final ItemBlockSubtyped<BlockStone> STONE = new ItemBlockSubtyped<>(MC4Blocks.STONE);
	/**
	 * Unlike STONE, every cobblestone variant goes under "cobblestone", through a loop over all
	 * enum values, so a new variant joins that name without a further edit.
	 */
	public static final ItemBlockSubtyped<BlockCobblestone> COBBLESTONE = new ItemBlockSubtyped<>(MC4Blocks.COBBLESTONE);
	public static final ItemBlock DARK_DIRT = new ItemBlock(MC4Blocks.DARK_DIRT);
	public static final ItemBlock DARK_GRASS = new ItemBlock(MC4Blocks.DARK_GRASS);
	public static final ItemBlock DARK_TALL_GRASS = new ItemBlock(MC4Blocks.DARK_TALL_GRASS);
	public static final ItemBlock DARK_GRAVEL = new ItemBlock(MC4Blocks.DARK_GRAVEL);
	public static final ItemBlock DARK_CLAY = new ItemBlock(MC4Blocks.DARK_CLAY);
	/**
	 * The dead wood set maps onto the shared wood names logWood, plankWood, slabWood, stairWood,
	 * fenceWood, fenceGateWood and doorWood, so recipes that ask for those names also take these
	 * items.
	 */
	public static final ItemBlock DEAD_WOOD = new ItemBlock(MC4Blocks.DEAD_WOOD);
	public static final ItemBlock DEAD_WOOD_PLANKS = new ItemBlock(MC4Blocks.DEAD_WOOD_PLANKS);
	public static final ItemMechanimationSlab DEAD_WOOD_SLAB = new ItemMechanimationSlab(MC4Blocks.DEAD_WOOD_SLAB);
	public static final ItemBlock DEAD_WOOD_STAIRS = new ItemBlock(MC4Blocks.DEAD_WOOD_STAIRS);
	public static final ItemBlock DEAD_WOOD_FENCE = new ItemBlock(MC4Blocks.DEAD_WOOD_FENCE);
	public static final ItemBlock DEAD_WOOD_FENCE_GATE = new ItemBlock(MC4Blocks.DEAD_WOOD_FENCE_GATE);
	/**
	 * The door is the only block item here that init registers through addItem, with a name taken
	 * from the door block's registry name, and registerModels pairs it with registerItemModels to
	 * match.
	 */
	public static final ItemMC4Door DEAD_WOOD_DOOR = new ItemMC4Door(MC4Blocks.DEAD_WOOD_DOOR);
	public static final ItemDeadLeaves DEAD_LEAVES = new ItemDeadLeaves(MC4Blocks.DEAD_LEAVES);
	public static final ItemBlock DARK_GLASS = new ItemBlock(MC4Blocks.DARK_GLASS);
	public static final ItemBlock DARK_GLASS_PANE = new ItemBlock(MC4Blocks.DARK_GLASS_PANE);
	/**
	 * The metadata of ORE's stacks comes from BlockOre.EnumVariant ordinals, covering nickel
	 * through sulfur plus the dark and light crystals.
	 */
	public static final ItemBlockSubtyped<BlockOre> ORE = new ItemBlockSubtyped<>(MC4Blocks.ORE);
	/**
	 * DARK_ORE has its own variant enum, holding coal, iron, gold, lapis, diamond, emerald and
	 * redstone, and those stacks take the ore names that Minecraft's own ores use.
	 */
	public static final ItemBlockSubtyped<BlockDarkOre> DARK_ORE = new ItemBlockSubtyped<>(MC4Blocks.DARK_ORE);
	/**
	 * ORE_DARK shares the BlockOre type and its EnumVariant with ORE, so registerOreDict uses the
	 * same ordinals for both: BlockOre.EnumVariant.NICKEL.ordinal() picks nickel in either block.
	 */
	public static final ItemBlockSubtyped<BlockOre> ORE_DARK = new ItemBlockSubtyped<>(MC4Blocks.ORE_DARK);
	/**
	 * Storage blocks are split between two blocks: radion, bendezium, denzium and maldium live
	 * here, while talloric, cordite and the four Chozodian alloys live in METAL_ALLOY_BLOCK, and
	 * registerOreDict follows that split.
	 */
	public static final ItemBlockSubtyped<BlockMetal> METAL_BLOCK = new ItemBlockSubtyped<>(MC4Blocks.METAL_BLOCK);
	public static final ItemBlockSubtyped<BlockMetalAlloy> METAL_ALLOY_BLOCK = new ItemBlockSubtyped<>(MC4Blocks.METAL_ALLOY_BLOCK);
	public static final ItemBlockSubtyped<BlockSandstoneWall> SANDSTONE_WALL_BLOCK = new ItemBlockSubtyped<>(MC4Blocks.SANDSTONE_WALL_BLOCK);
	public static final ItemBlockSubtyped<BlockPhazonMushroom> PHAZON_MUSHROOM_BLOCK = new ItemBlockSubtyped<>(MC4Blocks.PHAZON_MUSHROOM_BLOCK);
	/**
	 * A wrapper class of its own for the invisible light source; like the other block items it is
	 * passed to addItemBlock and registerItemBlockModels.
	 */
	public static final ItemLightSource INVISIBLE_LIGHT_SOURCE = new ItemLightSource(MC4Blocks.INVISIBLE_LIGHT_SOURCE);
	public static final ItemBlock DARK_BEACON = new ItemBlock(MC4Blocks.DARK_BEACON);
	public static final ItemBlockSubtyped<BlockAetherPortal> AETHER_PORTAL = new ItemBlockSubtyped<>(MC4Blocks.AETHER_PORTAL);
	/**
	 * The field name says light crystal but the wrapped block is MC4Blocks.BLOCK_CRYSTAL_STAND;
	 * the generic argument ties the item to the BlockCrystalStand type.
	 */
	public static final ItemCrystalStand<BlockCrystalStand> LIGHT_CRYSTAL_STAND = new ItemCrystalStand<>(MC4Blocks.BLOCK_CRYSTAL_STAND);
	/**
	 * The imitation items wrap the X-ray block and every breakable kind, one block and one item
	 * per kind. None of them is given an ore dictionary name.
	 */
	public static final ItemBlockImitationSubtyped<BlockXRay> XRAY_BLOCK = new ItemBlockImitationSubtyped<>(MC4Blocks.XRAY_BLOCK);
	public static final ItemBlockImitationSubtyped<BlockBreakable> BREAKABLE_BLOCK = new ItemBlockImitationSubtyped<>(MC4Blocks.BREAKABLE_BLOCK);
	public static final ItemBlockImitationSubtyped<BlockBreakableMissile> MISSILE_BREAKABLE_BLOCK = new ItemBlockImitationSubtyped<>(MC4Blocks.MISSILE_BREAKABLE_BLOCK);
	public static final ItemBlockImitationSubtyped<BlockBreakableSuperMissile> SUPER_MISSILE_BREAKABLE_BLOCK = new ItemBlockImitationSubtyped<>(MC4Blocks.SUPER_MISSILE_BREAKABLE_BLOCK);
	public static final ItemBlockImitationSubtyped<BlockBreakableBomb> BOMB_BREAKABLE_BLOCK = new ItemBlockImitationSubtyped<>(MC4Blocks.BOMB_BREAKABLE_BLOCK);
	public static final ItemBlockImitationSubtyped<BlockBreakablePowerbomb> POWER_BOMB_BREAKABLE_BLOCK = new ItemBlockImitationSubtyped<>(MC4Blocks.POWER_BOMB_BREAKABLE_BLOCK);
	public static final ItemBlockImitationSubtyped<BlockBreakableSpeedBooster> SPEED_BOOSTER_BREAKABLE_BLOCK = new ItemBlockImitationSubtyped<>(MC4Blocks.SPEED_BOOSTER_BREAKABLE_BLOCK);
	public static final ItemBlockImitationSubtyped<BlockBreakableScrewAttack> SCREW_ATTACK_BREAKABLE_BLOCK = new ItemBlockImitationSubtyped<>(MC4Blocks.SCREW_ATTACK_BREAKABLE_BLOCK);
	public static final ItemBlockImitationSubtyped<BlockBreakableLasso> LASSO_BREAKABLE_BLOCK = new ItemBlockImitationSubtyped<>(MC4Blocks.LASSO_BREAKABLE_BLOCK);
	public static final ItemBlockImitationSubtyped<BlockBreakableBase> GROUP_BREAKABLE_BLOCK = new ItemBlockImitationSubtyped<>(MC4Blocks.GROUP_BREAKABLE_BLOCK);
	public static final ItemBlockImitation CRUMBLING_BLOCK = new ItemBlockImitation(MC4Blocks.CRUMBLING_BLOCK);
	public static final Item GUNSHIP = null;
	/**
	 * Each generic wrapper from here to PRESS is bound by its type argument to one block class,
	 * the same way the subtyped wrappers above are.
	 */
	public static final ItemMultiblock<BlockLandingPad> LANDING_PAD = new ItemMultiblock<>(MC4Blocks.LANDING_PAD);
	/**
	 * The second constructor argument is a fixed true; its effect lies inside ItemDoor2X2.
	 */
	public static final ItemDoor2X2<BlockDoor2x2> DOOR_2X2 = new ItemDoor2X2<>(MC4Blocks.DOOR_2X2, true);
	/**
	 * This machine item comes from the mechanimation package. In init it is registered after
	 * ENTITY_TESTER, although it is declared before ZONE_BUILDER, and registerModels lists it
	 * before ZONE_BUILDER.
	 */
	public static final ItemMachine<BlockPress> PRESS = new ItemMachine<>(MC4Blocks.PRESS);
	public static final ItemBlock ZONE_BUILDER = new ItemBlock(MC4Blocks.ZONE_BUILDER);
	public static final ItemBlock BGM = new ItemBlock(MC4Blocks.BGM);
	public static final ItemBlock BOSS_SPAWNER = new ItemBlock(MC4Blocks.BOSS_SPAWNER);
	public static final ItemBlock ENTITY_TESTER = new ItemBlock(MC4Blocks.ENTITY_TESTER);
	//parts
	public static final ItemPartSpiderballRail SPIDERBALL_RAIL = new ItemPartSpiderballRail();
	//artifacts
	public static final ItemChozoArtifact CHOZO_ARTIFACT = new ItemChozoArtifact();

	/**
	 * Takes the Forge item registry for the item registration pass. Every field except GUNSHIP is
	 * passed in exactly once: plain items through addItem with an explicit name, block items
	 * through addItemBlock, which takes no name argument. The ore dictionary step comes last.
	 */
	public static void init(IForgeRegistry<Item> registry)
	{
		//items
		addItem(CRAFTING_MATERIAL, "crafting_material", registry);
		addItem(ENERGY_CELL, "energy_cell", registry);
		// All three pieces share ItemZeroSuit, so only these distinct names keep their registry
		// entries apart.
		addItem(ZERO_SUIT_CHESTPLATE, "zero_suit_chestplate", registry);
		addItem(ZERO_SUIT_LEGGINGS, "zero_suit_leggings", registry);
		addItem(ZERO_SUIT_BOOTS, "zero_suit_boots", registry);
		addItem(CM_AMAR, "cmamar", registry);
		// UPGRADE is one item whose slots are filled by the chained setUpgrade calls in its
		// initializer, each of which returns an ItemUpgrades. By the time this line runs that
		// table is complete, and all slots share the single name "upgrade".
		addItem(UPGRADE, "upgrade", registry);
		addItem(OMNI_UPGRADE, "omni_upgrade", registry);
		addItem(UPGRADE_REMOVER, "upgrade_remover", registry);
		addItem(UPGRADE_BLUEPRINT, "upgrade_blueprint", registry);
		// The artifact is declared at the end of the field list but registered here with the other
		// named items; the position of a call within init does not depend on where the field is
		// declared.
		addItem(CHOZO_ARTIFACT, "chozo_artifact", registry);
		//blocks
		addItemBlock(GRAPPLE_HOOK, registry);
		addItemBlock(SAND, registry);
		addItemBlock(SANDSTONE, registry);
		addItemBlock(OLD_SANDSTONE_SLAB, registry);
		addItemBlock(HIEROGLYPH_SANDSTONE_SLAB, registry);
		addItemBlock(HEAT_TORN_SANDSTONE_SLAB, registry);
		addItemBlock(FROST_SANDSTONE_SLAB, registry);
		addItemBlock(DARK_SANDSTONE_SLAB, registry);
		addItemBlock(HIEROGLYPH_OLD_SANDSTONE_SLAB, registry);
		addItemBlock(HEAT_TORN_OLD_SANDSTONE_SLAB, registry);
		addItemBlock(OLD_SANDSTONE_STAIRS, registry);
		addItemBlock(HIEROGLYPH_SANDSTONE_STAIRS, registry);
		addItemBlock(HEAT_TORN_SANDSTONE_STAIRS, registry);
		addItemBlock(FROST_SANDSTONE_STAIRS, registry);
		addItemBlock(DARK_SANDSTONE_STAIRS, registry);
		addItemBlock(HIEROGLYPH_OLD_SANDSTONE_STAIRS, registry);
		addItemBlock(HEAT_TORN_OLD_SANDSTONE_STAIRS, registry);
		addItemBlock(LAVA_STONE, registry);
		addItemBlock(PHAZON_BLOCK, registry);
		addItemBlock(SCORCHED_EARTH, registry);
		addItemBlock(STONE, registry);
		addItemBlock(COBBLESTONE, registry);
		addItemBlock(DARK_DIRT, registry);
		addItemBlock(DARK_GRASS, registry);
		addItemBlock(DARK_TALL_GRASS, registry);
		addItemBlock(DARK_GRAVEL, registry);
		addItemBlock(DARK_CLAY, registry);
		addItemBlock(DEAD_WOOD, registry);
		addItemBlock(DEAD_WOOD_PLANKS, registry);
		addItemBlock(DEAD_WOOD_SLAB, registry);
		addItemBlock(DEAD_WOOD_STAIRS, registry);
		addItemBlock(DEAD_WOOD_FENCE, registry);
		addItemBlock(DEAD_WOOD_FENCE_GATE, registry);
		// The door item is named after the door block's registry name, so item and block share one
		// name without a literal string here.
		addItem(DEAD_WOOD_DOOR, MC4Blocks.DEAD_WOOD_DOOR.getRegistryName().func_110623_a(), registry);
		addItemBlock(DEAD_LEAVES, registry);
		addItemBlock(DARK_GLASS, registry);
		addItemBlock(DARK_GLASS_PANE, registry);
		addItemBlock(ORE, registry);
		addItemBlock(DARK_ORE, registry);
		addItemBlock(ORE_DARK, registry);
		addItemBlock(METAL_BLOCK, registry);
		addItemBlock(METAL_ALLOY_BLOCK, registry);
		addItemBlock(SANDSTONE_WALL_BLOCK, registry);
		addItemBlock(PHAZON_MUSHROOM_BLOCK, registry);
		addItemBlock(INVISIBLE_LIGHT_SOURCE, registry);
		addItemBlock(DARK_BEACON, registry);
		addItemBlock(AETHER_PORTAL, registry);
		addItemBlock(LIGHT_CRYSTAL_STAND, registry);
		addItemBlock(XRAY_BLOCK, registry);
		addItemBlock(BREAKABLE_BLOCK, registry);
		addItemBlock(MISSILE_BREAKABLE_BLOCK, registry);
		addItemBlock(SUPER_MISSILE_BREAKABLE_BLOCK, registry);
		addItemBlock(BOMB_BREAKABLE_BLOCK, registry);
		addItemBlock(POWER_BOMB_BREAKABLE_BLOCK, registry);
		addItemBlock(SPEED_BOOSTER_BREAKABLE_BLOCK, registry);
		addItemBlock(SCREW_ATTACK_BREAKABLE_BLOCK, registry);
		addItemBlock(LASSO_BREAKABLE_BLOCK, registry);
		addItemBlock(GROUP_BREAKABLE_BLOCK, registry);
		addItemBlock(CRUMBLING_BLOCK, registry);
		addItemBlock(LANDING_PAD, registry);
		addItemBlock(DOOR_2X2, registry);
		addItemBlock(ZONE_BUILDER, registry);
		addItemBlock(BGM, registry);
		addItemBlock(BOSS_SPAWNER, registry);
		addItemBlock(ENTITY_TESTER, registry);
		addItemBlock(PRESS, registry);
		//parts
		addItem(SPIDERBALL_RAIL, "spiderball_rail", registry);
		// Runs after every addItem and addItemBlock call above, so each item that a dictionary
		// stack refers to has already been passed to the registry.
		registerOreDict();
	}

	/**
	 * Attaches ore dictionary names to stacks of the items above, one registerOre call per pairing
	 * of name and stack. A name often collects several stacks and a stack can carry several names:
	 * DARK_NETHER_STAR is entered under both netherStar and darkNetherStar. Each stack built here
	 * has a count of 1. Its metadata comes from an ItemCraftingMaterial constant or a variant's
	 * ordinal.
	 */
	public static void registerOreDict()
	{
		// The dust, nugget, ingot and plate names all follow one pattern, a form prefix followed
		// by the material, with the Chozodian colour after the word Chozodian: RED_CHOZODIAN_DUST
		// becomes dustChozodianRed.
		OreDictionary.registerOre("dustRadion", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.RADION_DUST));
		OreDictionary.registerOre("dustBendezium", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.BENDEZIUM_DUST));
		OreDictionary.registerOre("dustDenzium", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.DENZIUM_DUST));
		OreDictionary.registerOre("dustMaldium", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.MALDIUM_DUST));
		OreDictionary.registerOre("dustTalloric", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.TALLORIC_DUST));
		OreDictionary.registerOre("dustCordite", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.CORDITE_DUST));
		OreDictionary.registerOre("dustChozodian", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.CHOZODIAN_DUST));
		OreDictionary.registerOre("dustChozodianRed", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.RED_CHOZODIAN_DUST));
		OreDictionary.registerOre("dustChozodianOrange", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.ORANGE_CHOZODIAN_DUST));
		OreDictionary.registerOre("dustChozodianPurple", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.PURPLE_CHOZODIAN_DUST));
		OreDictionary.registerOre("nuggetRadion", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.RADION_NUGGET));
		OreDictionary.registerOre("nuggetBendezium", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.BENDEZIUM_NUGGET));
		OreDictionary.registerOre("nuggetDenzium", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.DENZIUM_NUGGET));
		OreDictionary.registerOre("nuggetMaldium", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.MALDIUM_NUGGET));
		OreDictionary.registerOre("nuggetTalloric", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.TALLORIC_NUGGET));
		OreDictionary.registerOre("nuggetCordite", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.CORDITE_NUGGET));
		OreDictionary.registerOre("nuggetChozodian", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.CHOZODIAN_NUGGET));
		OreDictionary.registerOre("nuggetChozodianRed", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.RED_CHOZODIAN_NUGGET));
		OreDictionary.registerOre("nuggetChozodianOrange", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.ORANGE_CHOZODIAN_NUGGET));
		OreDictionary.registerOre("nuggetChozodianPurple", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.PURPLE_CHOZODIAN_NUGGET));
		OreDictionary.registerOre("ingotRadion", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.RADION_INGOT));
		OreDictionary.registerOre("ingotBendezium", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.BENDEZIUM_INGOT));
		OreDictionary.registerOre("ingotDenzium", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.DENZIUM_INGOT));
		OreDictionary.registerOre("ingotMaldium", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.MALDIUM_INGOT));
		OreDictionary.registerOre("ingotTalloric", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.TALLORIC_INGOT));
		OreDictionary.registerOre("ingotCordite", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.CORDITE_INGOT));
		OreDictionary.registerOre("ingotChozodian", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.CHOZODIAN_INGOT));
		OreDictionary.registerOre("ingotChozodianRed", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.RED_CHOZODIAN_INGOT));
		OreDictionary.registerOre("ingotChozodianOrange", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.ORANGE_CHOZODIAN_INGOT));
		OreDictionary.registerOre("ingotChozodianPurple", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.PURPLE_CHOZODIAN_INGOT));
		OreDictionary.registerOre("plateRadion", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.RADION_PLATE));
		OreDictionary.registerOre("plateBendezium", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.BENDEZIUM_PLATE));
		OreDictionary.registerOre("plateDenzium", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.DENZIUM_PLATE));
		OreDictionary.registerOre("plateMaldium", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.MALDIUM_PLATE));
		OreDictionary.registerOre("plateTalloric", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.TALLORIC_PLATE));
		OreDictionary.registerOre("plateCordite", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.CORDITE_PLATE));
		OreDictionary.registerOre("plateChozodian", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.CHOZODIAN_PLATE));
		OreDictionary.registerOre("plateChozodianRed", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.RED_CHOZODIAN_PLATE));
		OreDictionary.registerOre("plateChozodianOrange", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.ORANGE_CHOZODIAN_PLATE));
		OreDictionary.registerOre("plateChozodianPurple", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.PURPLE_CHOZODIAN_PLATE));
		// The crystal materials use the gem prefix instead; the dark crystal constant is spelled
		// DARK_CRSYTAL on ItemCraftingMaterial, and it must be used as written.
		OreDictionary.registerOre("gemPhazon", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.PHAZON_CRYSTAL));
		OreDictionary.registerOre("gemRedPhazon", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.RED_PHAZON_CRYSTAL));
		OreDictionary.registerOre("gemDark", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.DARK_CRSYTAL));
		OreDictionary.registerOre("gemLight", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.LIGHT_CRYSTAL));
		// The same stack is entered under two names, so recipes asking for either netherStar or
		// darkNetherStar match this material.
		OreDictionary.registerOre("netherStar", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.DARK_NETHER_STAR));
		OreDictionary.registerOre("darkNetherStar", new ItemStack(CRAFTING_MATERIAL, 1, ItemCraftingMaterial.DARK_NETHER_STAR));
		// ORE's variants take the plain ore names; further down, ORE_DARK's variants are entered
		// under these same names, so oreNickel matches nickel ore from either block.
		OreDictionary.registerOre("oreNickel", new ItemStack(ORE, 1, BlockOre.EnumVariant.NICKEL.ordinal()));
		OreDictionary.registerOre("oreCopper", new ItemStack(ORE, 1, BlockOre.EnumVariant.COPPER.ordinal()));
		OreDictionary.registerOre("oreAluminum", new ItemStack(ORE, 1, BlockOre.EnumVariant.ALUMINUM.ordinal()));
		OreDictionary.registerOre("oreTin", new ItemStack(ORE, 1, BlockOre.EnumVariant.TIN.ordinal()));
		OreDictionary.registerOre("oreSilver", new ItemStack(ORE, 1, BlockOre.EnumVariant.SILVER.ordinal()));
		OreDictionary.registerOre("oreTungsten", new ItemStack(ORE, 1, BlockOre.EnumVariant.TUNGSTEN.ordinal()));
		OreDictionary.registerOre("oreTitanium", new ItemStack(ORE, 1, BlockOre.EnumVariant.TITANIUM.ordinal()));
		OreDictionary.registerOre("oreRadion", new ItemStack(ORE, 1, BlockOre.EnumVariant.RADION.ordinal()));
		OreDictionary.registerOre("oreBendezium", new ItemStack(ORE, 1, BlockOre.EnumVariant.BENDEZIUM.ordinal()));
		OreDictionary.registerOre("oreDenzium", new ItemStack(ORE, 1, BlockOre.EnumVariant.DENZIUM.ordinal()));
		OreDictionary.registerOre("oreMaldium", new ItemStack(ORE, 1, BlockOre.EnumVariant.MALDIUM.ordinal()));
		OreDictionary.registerOre("oreGemDark", new ItemStack(ORE, 1, BlockOre.EnumVariant.DARK_CRYSTAL.ordinal()));
		OreDictionary.registerOre("oreGemLight", new ItemStack(ORE, 1, BlockOre.EnumVariant.LIGHT_CRYSTAL.ordinal()));
		OreDictionary.registerOre("oreSulfur", new ItemStack(ORE, 1, BlockOre.EnumVariant.SULFUR.ordinal()));
		// DARK_ORE's variants take the names Minecraft's own ores use, so these stacks join every
		// other stack listed under oreCoal, oreIron and the rest.
		OreDictionary.registerOre("oreCoal", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.COAL.ordinal()));
		OreDictionary.registerOre("oreIron", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.IRON.ordinal()));
		OreDictionary.registerOre("oreGold", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.GOLD.ordinal()));
		OreDictionary.registerOre("oreLapis", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.LAPIS.ordinal()));
		OreDictionary.registerOre("oreDiamond", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.DIAMOND.ordinal()));
		OreDictionary.registerOre("oreEmerald", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.EMERALD.ordinal()));
		OreDictionary.registerOre("oreRedstone", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.REDSTONE.ordinal()));
		// ORE_DARK gets the same plain names as ORE, keyed by the same BlockOre ordinals, so the
		// two blocks are interchangeable under these names.
		OreDictionary.registerOre("oreNickel", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.NICKEL.ordinal()));
		OreDictionary.registerOre("oreCopper", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.COPPER.ordinal()));
		OreDictionary.registerOre("oreAluminum", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.ALUMINUM.ordinal()));
		OreDictionary.registerOre("oreTin", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.TIN.ordinal()));
		OreDictionary.registerOre("oreSilver", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.SILVER.ordinal()));
		OreDictionary.registerOre("oreTungsten", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.TUNGSTEN.ordinal()));
		OreDictionary.registerOre("oreTitanium", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.TITANIUM.ordinal()));
		OreDictionary.registerOre("oreRadion", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.RADION.ordinal()));
		OreDictionary.registerOre("oreBendezium", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.BENDEZIUM.ordinal()));
		OreDictionary.registerOre("oreDenzium", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.DENZIUM.ordinal()));
		OreDictionary.registerOre("oreMaldium", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.MALDIUM.ordinal()));
		OreDictionary.registerOre("oreGemDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.DARK_CRYSTAL.ordinal()));
		OreDictionary.registerOre("oreGemLight", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.LIGHT_CRYSTAL.ordinal()));
		OreDictionary.registerOre("oreSulfur", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.SULFUR.ordinal()));
		// From here each dark block stack gets a second name with Dark appended, which lets a
		// recipe ask for the dark form alone: oreCoalDark matches only DARK_ORE's COAL stack.
		OreDictionary.registerOre("oreCoalDark", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.COAL.ordinal()));
		OreDictionary.registerOre("oreIronDark", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.IRON.ordinal()));
		OreDictionary.registerOre("oreGoldDark", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.GOLD.ordinal()));
		OreDictionary.registerOre("oreLapisDark", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.LAPIS.ordinal()));
		OreDictionary.registerOre("oreDiamondDark", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.DIAMOND.ordinal()));
		OreDictionary.registerOre("oreEmeraldDark", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.EMERALD.ordinal()));
		OreDictionary.registerOre("oreRedstoneDark", new ItemStack(DARK_ORE, 1, BlockDarkOre.EnumVariant.REDSTONE.ordinal()));
		// oreNickelDark matches ORE_DARK's nickel stack but not ORE's, while oreNickel above
		// matches both.
		OreDictionary.registerOre("oreNickelDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.NICKEL.ordinal()));
		OreDictionary.registerOre("oreCopperDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.COPPER.ordinal()));
		OreDictionary.registerOre("oreAluminumDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.ALUMINUM.ordinal()));
		OreDictionary.registerOre("oreTinDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.TIN.ordinal()));
		OreDictionary.registerOre("oreSilverDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.SILVER.ordinal()));
		OreDictionary.registerOre("oreTungstenDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.TUNGSTEN.ordinal()));
		OreDictionary.registerOre("oreTitaniumDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.TITANIUM.ordinal()));
		OreDictionary.registerOre("oreRadionDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.RADION.ordinal()));
		OreDictionary.registerOre("oreBendeziumDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.BENDEZIUM.ordinal()));
		OreDictionary.registerOre("oreDenziumDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.DENZIUM.ordinal()));
		OreDictionary.registerOre("oreMaldiumDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.MALDIUM.ordinal()));
		// The Dark suffix is appended to the existing name oreGemDark as-is, which yields
		// oreGemDarkDark.
		OreDictionary.registerOre("oreGemDarkDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.DARK_CRYSTAL.ordinal()));
		OreDictionary.registerOre("oreGemLightDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.LIGHT_CRYSTAL.ordinal()));
		OreDictionary.registerOre("oreSulfurDark", new ItemStack(ORE_DARK, 1, BlockOre.EnumVariant.SULFUR.ordinal()));
		// These storage blocks follow the material split in the block fields: the four plain
		// metals come from METAL_BLOCK, and talloric, cordite and the Chozodian alloys from
		// METAL_ALLOY_BLOCK.
		OreDictionary.registerOre("blockRadion", new ItemStack(METAL_BLOCK, 1, BlockMetal.EnumVariant.RADION.ordinal()));
		OreDictionary.registerOre("blockBendezium", new ItemStack(METAL_BLOCK, 1, BlockMetal.EnumVariant.BENDEZIUM.ordinal()));
		OreDictionary.registerOre("blockDenzium", new ItemStack(METAL_BLOCK, 1, BlockMetal.EnumVariant.DENZIUM.ordinal()));
		OreDictionary.registerOre("blockMaldium", new ItemStack(METAL_BLOCK, 1, BlockMetal.EnumVariant.MALDIUM.ordinal()));
		OreDictionary.registerOre("blockTalloric", new ItemStack(METAL_ALLOY_BLOCK, 1, BlockMetalAlloy.EnumVariant.TALLORIC.ordinal()));
		OreDictionary.registerOre("blockCordite", new ItemStack(METAL_ALLOY_BLOCK, 1, BlockMetalAlloy.EnumVariant.CORDITE.ordinal()));
		OreDictionary.registerOre("blockChozodian", new ItemStack(METAL_ALLOY_BLOCK, 1, BlockMetalAlloy.EnumVariant.CHOZODIAN.ordinal()));
		OreDictionary.registerOre("blockChozodianRed", new ItemStack(METAL_ALLOY_BLOCK, 1, BlockMetalAlloy.EnumVariant.RED_CHOZODIAN.ordinal()));
		OreDictionary.registerOre("blockChozodianOrange", new ItemStack(METAL_ALLOY_BLOCK, 1, BlockMetalAlloy.EnumVariant.ORANGE_CHOZODIAN.ordinal()));
		OreDictionary.registerOre("blockChozodianPurple", new ItemStack(METAL_ALLOY_BLOCK, 1, BlockMetalAlloy.EnumVariant.PURPLE_CHOZODIAN.ordinal()));
		// These calls pass the item itself rather than a stack with a chosen metadata, which fits
		// blocks that have no subtypes here.
		OreDictionary.registerOre("logWood", DEAD_WOOD);
		OreDictionary.registerOre("plankWood", DEAD_WOOD_PLANKS);
		OreDictionary.registerOre("slabWood", DEAD_WOOD_SLAB);
		OreDictionary.registerOre("stairWood", DEAD_WOOD_STAIRS);
		OreDictionary.registerOre("fenceWood", DEAD_WOOD_FENCE);
		OreDictionary.registerOre("fenceGateWood", DEAD_WOOD_FENCE_GATE);
		OreDictionary.registerOre("doorWood", DEAD_WOOD_DOOR);
		OreDictionary.registerOre("treeLeaves", DEAD_LEAVES);
		OreDictionary.registerOre("dirt", DARK_DIRT);
		OreDictionary.registerOre("grass", DARK_GRASS);
		// Only the variants whose isStone() returns true join the generic "stone" name; the rest
		// of the variants still have stacks but no entry here.
		for (BlockStone.EnumVariant variant : BlockStone.EnumVariant.values()) if (variant.isStone()) OreDictionary.registerOre("stone", new ItemStack(STONE, 1, variant.ordinal()));
		// DARK is named "stoneDark" in its own call, whether or not the loop above has also put it
		// under "stone".
		OreDictionary.registerOre("stoneDark", new ItemStack(STONE, 1, BlockStone.EnumVariant.DARK.ordinal()));
		// Every cobblestone variant is registered, one stack per ordinal, with no filter.
		for (BlockCobblestone.EnumVariant variant : BlockCobblestone.EnumVariant.values()) OreDictionary.registerOre("cobblestone", new ItemStack(COBBLESTONE, 1, variant.ordinal()));
		OreDictionary.registerOre("gravel", DARK_GRAVEL);
		// OreDictionary.WILDCARD_VALUE as the metadata makes one entry match every subtype, so
		// each sand and sandstone variant counts without one call per ordinal.
		OreDictionary.registerOre("sand", new ItemStack(SAND, 1, OreDictionary.WILDCARD_VALUE));
		OreDictionary.registerOre("sandstone", new ItemStack(SANDSTONE, 1, OreDictionary.WILDCARD_VALUE));
		// The dark granite, diorite and andesite variants and their smooth forms take the shared
		// stone names, with Polished marking the smooth form.
		OreDictionary.registerOre("stoneGranite", new ItemStack(STONE, 1, BlockStone.EnumVariant.DARK_GRANITE.ordinal()));
		OreDictionary.registerOre("stoneGranitePolished", new ItemStack(STONE, 1, BlockStone.EnumVariant.DARK_GRANITE_SMOOTH.ordinal()));
		OreDictionary.registerOre("stoneDiorite", new ItemStack(STONE, 1, BlockStone.EnumVariant.DARK_DIORITE.ordinal()));
		OreDictionary.registerOre("stoneDioritePolished", new ItemStack(STONE, 1, BlockStone.EnumVariant.DARK_DIORITE_SMOOTH.ordinal()));
		OreDictionary.registerOre("stoneAndesite", new ItemStack(STONE, 1, BlockStone.EnumVariant.DARK_ANDESITE.ordinal()));
		OreDictionary.registerOre("stoneAndesitePolished", new ItemStack(STONE, 1, BlockStone.EnumVariant.DARK_ANDESITE_SMOOTH.ordinal()));
		// Glass and pane are each listed under a colorless name and a generic one, so recipes
		// using either spelling take them.
		OreDictionary.registerOre("blockGlassColorless", DARK_GLASS);
		OreDictionary.registerOre("blockGlass", DARK_GLASS);
		OreDictionary.registerOre("paneGlassColorless", DARK_GLASS_PANE);
		OreDictionary.registerOre("paneGlass", DARK_GLASS_PANE);
		// PHAZON and DARK_PHAZON both count as orePhazon, but only the dark one also gets
		// orePhazonDark; the red pair follows the same pattern with oreRedPhazon and
		// oreRedPhazonDark.
		OreDictionary.registerOre("orePhazon", new ItemStack(PHAZON_BLOCK, 1, BlockPhazon.EnumVariant.PHAZON.ordinal()));
		OreDictionary.registerOre("orePhazon", new ItemStack(PHAZON_BLOCK, 1, BlockPhazon.EnumVariant.DARK_PHAZON.ordinal()));
		OreDictionary.registerOre("orePhazonDark", new ItemStack(PHAZON_BLOCK, 1, BlockPhazon.EnumVariant.DARK_PHAZON.ordinal()));
		OreDictionary.registerOre("oreRedPhazon", new ItemStack(PHAZON_BLOCK, 1, BlockPhazon.EnumVariant.RED_PHAZON.ordinal()));
		OreDictionary.registerOre("oreRedPhazon", new ItemStack(PHAZON_BLOCK, 1, BlockPhazon.EnumVariant.DARK_RED_PHAZON.ordinal()));
		OreDictionary.registerOre("oreRedPhazonDark", new ItemStack(PHAZON_BLOCK, 1, BlockPhazon.EnumVariant.DARK_RED_PHAZON.ordinal()));
	}

	/**
	 * Exists only on the client, so calling it from code that also runs on a dedicated server
	 * fails there. It walks the fields in roughly the order init uses, and a field missing here is
	 * registered but has no model binding from this class.
	 */
	@SideOnly(Side.CLIENT)
	public static void registerModels()
	{
		// Items registered through addItem use registerItemModels, and items registered through
		// addItemBlock use registerItemBlockModels.
		registerItemModels(CRAFTING_MATERIAL);
		registerItemModels(ENERGY_CELL);
		registerItemModels(ZERO_SUIT_CHESTPLATE);
		registerItemModels(ZERO_SUIT_LEGGINGS);
		registerItemModels(ZERO_SUIT_BOOTS);
		registerItemModels(CM_AMAR);
		registerItemModels(UPGRADE);
		registerItemModels(OMNI_UPGRADE);
		registerItemModels(UPGRADE_REMOVER);
		registerItemModels(UPGRADE_BLUEPRINT);
		registerItemModels(CHOZO_ARTIFACT);
		//blocks
		registerItemBlockModels(GRAPPLE_HOOK);
		registerItemBlockModels(SAND);
		registerItemBlockModels(SANDSTONE);
		registerItemBlockModels(OLD_SANDSTONE_SLAB);
		registerItemBlockModels(HIEROGLYPH_SANDSTONE_SLAB);
		registerItemBlockModels(HEAT_TORN_SANDSTONE_SLAB);
		registerItemBlockModels(FROST_SANDSTONE_SLAB);
		registerItemBlockModels(DARK_SANDSTONE_SLAB);
		registerItemBlockModels(HIEROGLYPH_OLD_SANDSTONE_SLAB);
		registerItemBlockModels(HEAT_TORN_OLD_SANDSTONE_SLAB);
		registerItemBlockModels(OLD_SANDSTONE_STAIRS);
		registerItemBlockModels(HIEROGLYPH_SANDSTONE_STAIRS);
		registerItemBlockModels(HEAT_TORN_SANDSTONE_STAIRS);
		registerItemBlockModels(FROST_SANDSTONE_STAIRS);
		registerItemBlockModels(DARK_SANDSTONE_STAIRS);
		registerItemBlockModels(HIEROGLYPH_OLD_SANDSTONE_STAIRS);
		registerItemBlockModels(HEAT_TORN_OLD_SANDSTONE_STAIRS);
		registerItemBlockModels(LAVA_STONE);
		registerItemBlockModels(PHAZON_BLOCK);
		registerItemBlockModels(SCORCHED_EARTH);
		registerItemBlockModels(STONE);
		registerItemBlockModels(COBBLESTONE);
		registerItemBlockModels(DARK_DIRT);
		registerItemBlockModels(DARK_GRASS);
		registerItemBlockModels(DARK_TALL_GRASS);
		registerItemBlockModels(DARK_GRAVEL);
		registerItemBlockModels(DARK_CLAY);
		registerItemBlockModels(DEAD_WOOD);
		registerItemBlockModels(DEAD_WOOD_PLANKS);
		registerItemBlockModels(DEAD_WOOD_SLAB);
		registerItemBlockModels(DEAD_WOOD_STAIRS);
		registerItemBlockModels(DEAD_WOOD_FENCE);
		registerItemBlockModels(DEAD_WOOD_FENCE_GATE);
		// The door follows its addItem registration with registerItemModels, unlike the block
		// items around it.
		registerItemModels(DEAD_WOOD_DOOR);
		registerItemBlockModels(DEAD_LEAVES);
		registerItemBlockModels(DARK_GLASS);
		registerItemBlockModels(DARK_GLASS_PANE);
		registerItemBlockModels(ORE);
		registerItemBlockModels(DARK_ORE);
		registerItemBlockModels(ORE_DARK);
		registerItemBlockModels(METAL_BLOCK);
		registerItemBlockModels(METAL_ALLOY_BLOCK);
		registerItemModels(SANDSTONE_WALL_BLOCK);
		registerItemBlockModels(PHAZON_MUSHROOM_BLOCK);
		registerItemBlockModels(INVISIBLE_LIGHT_SOURCE);
		registerItemBlockModels(DARK_BEACON);
		registerItemBlockModels(AETHER_PORTAL);
		registerItemBlockModels(LIGHT_CRYSTAL_STAND);
		registerItemBlockModels(XRAY_BLOCK);
		registerItemBlockModels(BREAKABLE_BLOCK);
		registerItemBlockModels(MISSILE_BREAKABLE_BLOCK);
		registerItemBlockModels(SUPER_MISSILE_BREAKABLE_BLOCK);
		registerItemBlockModels(BOMB_BREAKABLE_BLOCK);
		registerItemBlockModels(POWER_BOMB_BREAKABLE_BLOCK);
		registerItemBlockModels(SPEED_BOOSTER_BREAKABLE_BLOCK);
		registerItemBlockModels(SCREW_ATTACK_BREAKABLE_BLOCK);
		registerItemBlockModels(LASSO_BREAKABLE_BLOCK);
		registerItemBlockModels(GROUP_BREAKABLE_BLOCK);
		registerItemBlockModels(CRUMBLING_BLOCK);
		registerItemBlockModels(LANDING_PAD);
		registerItemBlockModels(DOOR_2X2);
		registerItemBlockModels(PRESS);
		registerItemBlockModels(ZONE_BUILDER);
		registerItemBlockModels(BGM);
		registerItemBlockModels(BOSS_SPAWNER);
		registerItemBlockModels(ENTITY_TESTER);
		//parts
		registerItemModels(SPIDERBALL_RAIL);
	}

	/**
	 * Client-only, like registerModels, and it takes Minecraft's ItemColors instance, to which it
	 * adds one tint handler for the three zero suit pieces.
	 */
	@SideOnly(Side.CLIENT)
	public static void registerColors(ItemColors colors)
	{
		// A single anonymous handler is registered for three items at once; no other item in this
		// class receives a colour handler.
		colors.func_186730_a(new IItemColor() {
			@Override
			public int func_186726_a(ItemStack stack, int tintIndex)
			{
				// The handler is attached only to the three zero suit pieces, so the stack always
				// holds one of them, and the code casts that item to ItemArmor to read the colour
				// stored for this stack. Tint index 0, or anything below, gets that armor colour.
				// Index 1 or above gets -1, all bits set, which leaves that layer's texture
				// colours unchanged.
				return tintIndex > 0 ? -1 : ((ItemArmor)stack.func_77973_b()).func_82814_b(stack);
			}
		}, ZERO_SUIT_CHESTPLATE, ZERO_SUIT_LEGGINGS, ZERO_SUIT_BOOTS);
	}
}
