/*
 * Sets up the mod's content during the loader's start-up phases and then runs its per-tick game
 * logic through event handlers. Pre-init builds the suits, upgrades, beams, visors and aeion
 * abilities, reads the configs, numbers the packets and entities, registers the tile entities and
 * finally subscribes this object to the event bus, which is what lets the registry, capability,
 * world, tick, login and damage handlers below run at all. The capabilities attached to players,
 * living entities, items and worlds are the state those handlers later read: a server player's
 * capability is updated and synced at the end of each of its ticks, and other living entities' on
 * each of their updates. makePlayerCapability, registerTypes and getPlayer are the parts a
 * side-specific subclass can replace.
 */
package velranor.mc4.common;

import velranor.api.core.IFMLEventHandler;
import velranor.mc4.Main;
import velranor.mc4.aeion.AeionAbilityBeamBurst;
import velranor.mc4.aeion.AeionAbilityFlashShift;
import velranor.mc4.aeion.AeionAbilityLightningArmor;
import velranor.mc4.aeion.AeionAbilityPhantomCloak;
import velranor.mc4.aeion.AeionAbilityPhaseDrift;
import velranor.mc4.aeion.AeionAbilityPulseRadar;
import velranor.mc4.aeion.AeionAbilityScanPulse;
import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4EntityProperties;
import velranor.mc4.api.capabilities.IMC4Lockable;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.capabilities.SimpleWorldProperties;
import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.client.renderer.hud.XMLHud;
import velranor.mc4.api.logbook.LogBook;
import velranor.mc4.api.properties.BlockProperties;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.StandaloneMCMSSuit;
import velranor.mc4.api.suits.SuitAttributes;
import velranor.mc4.api.suits.UpgradedMCMSSuit;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.universe.MetroidUniverse;
import velranor.mc4.api.upgrades.IUpgrade.GuiCategory;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.StandardDisableableUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.capabilities.ItemGravityWell;
import velranor.mc4.capabilities.MC4Entity;
import velranor.mc4.capabilities.MC4PlayerServer;
import velranor.mc4.capabilities.SimpleEntityProperties;
import velranor.mc4.capabilities.WorldConfiguration;
import velranor.mc4.capabilities.lockon.LockableChicken;
import velranor.mc4.capabilities.lockon.LockableEnderDragon;
import velranor.mc4.capabilities.lockon.LockableEntity;
import velranor.mc4.capabilities.lockon.LockableOcelot;
import velranor.mc4.capabilities.lockon.LockablePlayer;
import velranor.mc4.capabilities.lockon.LockableRabbit;
import velranor.mc4.client.renderer.hud.legacy.HUDLegacyScan;
import velranor.mc4.client.renderer.hud.legacy.HUDLegacyThermal;
import velranor.mc4.commands.CommandForceRide;
import velranor.mc4.commands.CommandFreeze;
import velranor.mc4.commands.CommandLogbook;
import velranor.mc4.commands.CommandMC4Upgrade;
import velranor.mc4.commands.CommandMC4Win;
import velranor.mc4.commands.CommandRefill;
import velranor.mc4.commands.CommandReload;
import velranor.mc4.commands.CommandShinespark;
import velranor.mc4.commands.CommandTestDeaths;
import velranor.mc4.compat.tconstruct.CompatProviderTConstruct;
import velranor.mc4.compat.tconstruct.ConfigTConstruct;
import velranor.mc4.config.ConfigMachines;
import velranor.mc4.config.ConfigOptions;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.config.ConfigWorld;
import velranor.mc4.entity.item.EntityBasicItem;
import velranor.mc4.entity.item.EntityMetroidShip;
import velranor.mc4.entity.item.EntityUpgradeItem;
import velranor.mc4.entity.projectile.annihilator.EntityAnnihilatorBolt;
import velranor.mc4.entity.projectile.annihilator.EntityChargedAnnihilatorBolt;
import velranor.mc4.entity.projectile.annihilator.EntitySonicBoom;
import velranor.mc4.entity.projectile.battlehammer.EntityBattlehammerBolt;
import velranor.mc4.entity.projectile.bomb.EntityCrossBomb;
import velranor.mc4.entity.projectile.bomb.EntityMorphBallBomb;
import velranor.mc4.entity.projectile.bomb.EntityPowerBomb;
import velranor.mc4.entity.projectile.bomb.EntityTheronianBomb;
import velranor.mc4.entity.projectile.dark.EntityChargedDarkBolt;
import velranor.mc4.entity.projectile.dark.EntityDarkBolt;
import velranor.mc4.entity.projectile.dark.EntityDarkBurst;
import velranor.mc4.entity.projectile.ice.EntityChargedIceBolt;
import velranor.mc4.entity.projectile.ice.EntityIceBolt;
import velranor.mc4.entity.projectile.ice.EntityIceSpreader;
import velranor.mc4.entity.projectile.imperialist.EntityImperialistBolt;
import velranor.mc4.entity.projectile.judicator.EntityChargedJudicatorBolt;
import velranor.mc4.entity.projectile.judicator.EntityJudicatorBolt;
import velranor.mc4.entity.projectile.light.EntityChargedLightBolt;
import velranor.mc4.entity.projectile.light.EntityLightBolt;
import velranor.mc4.entity.projectile.light.EntitySunBurst;
import velranor.mc4.entity.projectile.magmaul.EntityChargedMagmaulBolt;
import velranor.mc4.entity.projectile.magmaul.EntityMagmaulBolt;
import velranor.mc4.entity.projectile.misc.EntityPulse;
import velranor.mc4.entity.projectile.missile.EntityHyperMissile;
import velranor.mc4.entity.projectile.missile.EntityMissile;
import velranor.mc4.entity.projectile.missile.EntitySeekerMissile;
import velranor.mc4.entity.projectile.missile.EntityStormMissile;
import velranor.mc4.entity.projectile.missile.EntitySuperMissile2D;
import velranor.mc4.entity.projectile.phazon.EntityChargedHyperBolt;
import velranor.mc4.entity.projectile.phazon.EntityHyperBolt;
import velranor.mc4.entity.projectile.phazon.EntityPhazonBolt;
import velranor.mc4.entity.projectile.plasma.EntityChargedPlasmaBolt;
import velranor.mc4.entity.projectile.plasma.EntityFlameThrower;
import velranor.mc4.entity.projectile.plasma.EntityPlasmaBolt;
import velranor.mc4.entity.projectile.power.EntityChargedPowerBolt;
import velranor.mc4.entity.projectile.power.EntityPowerBolt;
import velranor.mc4.entity.projectile.power.EntitySuperMissile;
import velranor.mc4.entity.projectile.volt_driver.EntityChargedVoltDriverBolt;
import velranor.mc4.entity.projectile.volt_driver.EntityVoltDriverBolt;
import velranor.mc4.entity.projectile.wave.EntityChargedWaveBolt;
import velranor.mc4.entity.projectile.wave.EntityWaveBolt;
import velranor.mc4.entity.refill.EntityDarkAmmoRefill;
import velranor.mc4.entity.refill.EntityEnergyRefill;
import velranor.mc4.entity.refill.EntityLightAmmoRefill;
import velranor.mc4.entity.refill.EntityMissileRefill;
import velranor.mc4.entity.refill.EntityPowerBombRefill;
import velranor.mc4.entity.refill.EntityUniversalAmmoRefill;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4DataSerializers;
import velranor.mc4.init.MC4Fluids;
import velranor.mc4.init.MC4Items;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.init.MC4States;
import velranor.mc4.init.MC4World;
import velranor.mc4.logbook.LogBookEntries;
import velranor.mc4.networking.client.AeionAbilitySyncPacket;
import velranor.mc4.networking.client.AttributeChangeSyncPacket;
import velranor.mc4.networking.client.BeamEnabledSyncPacket;
import velranor.mc4.networking.client.BeamStateDataPacket;
import velranor.mc4.networking.client.BeamStateEventSyncPacket;
import velranor.mc4.networking.client.BeamStateSyncPacket;
import velranor.mc4.networking.client.BeamTypeSyncPacket;
import velranor.mc4.networking.client.DimensionTravelPacket;
import velranor.mc4.networking.client.EntityDataSyncPacket;
import velranor.mc4.networking.client.EntityHurtPacket;
import velranor.mc4.networking.client.EntityInitialSyncPacket;
import velranor.mc4.networking.client.ExplosionPacket;
import velranor.mc4.networking.client.GrappledSyncPacket;
import velranor.mc4.networking.client.LogbookChangeSyncPacket;
import velranor.mc4.networking.client.LogbookOpenPacket;
import velranor.mc4.networking.client.MessagePacket;
import velranor.mc4.networking.client.MorphedSyncPacket;
import velranor.mc4.networking.client.PlayerDataSyncPacket;
import velranor.mc4.networking.client.PlayerInitialSyncPacket;
import velranor.mc4.networking.client.PlayerInterruptPacket;
import velranor.mc4.networking.client.PlayerLockPacket;
import velranor.mc4.networking.client.PlayerScanLockPacket;
import velranor.mc4.networking.client.ScanOpenPacket;
import velranor.mc4.networking.client.SelfAeionAbilityPacket;
import velranor.mc4.networking.client.SelfAttributeChangePacket;
import velranor.mc4.networking.client.SelfBeamEnabledPacket;
import velranor.mc4.networking.client.SelfBeamTypePacket;
import velranor.mc4.networking.client.SelfDataSyncPacket;
import velranor.mc4.networking.client.SelfGrappledPacket;
import velranor.mc4.networking.client.SelfInitialSyncPacket;
import velranor.mc4.networking.client.SelfLockPacket;
import velranor.mc4.networking.client.SelfMorphedPacket;
import velranor.mc4.networking.client.SelfScanLockPacket;
import velranor.mc4.networking.client.SelfSuitPacket;
import velranor.mc4.networking.client.SelfVisorDeactivatePacket;
import velranor.mc4.networking.client.SelfVisorTypePacket;
import velranor.mc4.networking.client.ServerSettingsSyncPacket;
import velranor.mc4.networking.client.ShinesparkStartPacket;
import velranor.mc4.networking.client.SuitSyncPacket;
import velranor.mc4.networking.client.TicksAlivePacket;
import velranor.mc4.networking.client.VisorDeactivatePacket;
import velranor.mc4.networking.client.VisorTypeSyncPacket;
import velranor.mc4.networking.client.WinGamePacket;
import velranor.mc4.networking.client.WorldConfigurationInitialSyncPacket;
import velranor.mc4.networking.client.WorldConfigurationSyncPacket;
import velranor.mc4.networking.server.AeionAbilityActivatePacket;
import velranor.mc4.networking.server.AeionAbilitySelectPacket;
import velranor.mc4.networking.server.AeionEmptyPacket;
import velranor.mc4.networking.server.BeamEnabledPacket;
import velranor.mc4.networking.server.BeamStateEventPacket;
import velranor.mc4.networking.server.BeamStatePacket;
import velranor.mc4.networking.server.BeamTypePacket;
import velranor.mc4.networking.server.ClientPlayerDataSyncPacket;
import velranor.mc4.networking.server.GrappledPacket;
import velranor.mc4.networking.server.GunshipControlsPacket;
import velranor.mc4.networking.server.HypermodePacket;
import velranor.mc4.networking.server.ImitationGuiBlockstatePacket;
import velranor.mc4.networking.server.LockPacket;
import velranor.mc4.networking.server.MeleePacket;
import velranor.mc4.networking.server.MorphPacket;
import velranor.mc4.networking.server.PlanetTravelPacket;
import velranor.mc4.networking.server.ResyncRequestPacket;
import velranor.mc4.networking.server.ScanLockPacket;
import velranor.mc4.networking.server.SoundPlayPacket;
import velranor.mc4.networking.server.SuitActivatePacket;
import velranor.mc4.networking.server.UpgradeDisablePacket;
import velranor.mc4.networking.server.UpgradeEnablePacket;
import velranor.mc4.networking.server.UpgradeRemovePacket;
import velranor.mc4.networking.server.VisorTypePacket;
import velranor.mc4.properties.XRayColorsConfig;
import velranor.mc4.tileentity.TileEntityBreakableBlock;
import velranor.mc4.tileentity.TileEntityCrumbleBlock;
import velranor.mc4.tileentity.TileEntityDarkBeacon;
import velranor.mc4.tileentity.TileEntityDarkCrystal;
import velranor.mc4.tileentity.TileEntityDarkPortal;
import velranor.mc4.tileentity.TileEntityImitation;
import velranor.mc4.tileentity.TileEntityLandingPad;
import velranor.mc4.tileentity.TileEntityLightCrystal;
import velranor.mc4.tileentity.TileEntityLightPortal;
import velranor.mc4.tileentity.TileEntityZoneBuilder;
import velranor.mc4.tileentity.machine.door.TileEntityDoorAether;
import velranor.mc4.tileentity.machine.door.TileEntityDoorElysia;
import velranor.mc4.tileentity.machine.door.TileEntityDoorTallonIV;
import velranor.mc4.tileentity.machine.press.TileEntityPressPirate;
import velranor.mc4.types.beam.AnnihilatorBeam;
import velranor.mc4.types.beam.Battlehammer;
import velranor.mc4.types.beam.DarkBeam;
import velranor.mc4.types.beam.Imperialist;
import velranor.mc4.types.beam.Judicator;
import velranor.mc4.types.beam.LightBeam;
import velranor.mc4.types.beam.Magmaul;
import velranor.mc4.types.beam.ShockCoil;
import velranor.mc4.types.beam.VoltDriver;
import velranor.mc4.types.beam.power.PowerBeam;
import velranor.mc4.types.visor.CombatVisor;
import velranor.mc4.types.visor.CommandVisor;
import velranor.mc4.types.visor.DarkVisor;
import velranor.mc4.types.visor.EchoVisor;
import velranor.mc4.types.visor.NightVisionVisor;
import velranor.mc4.types.visor.StandardLegacyVisor;
import velranor.mc4.types.visor.XRayVisor;
import velranor.mc4.upgrades.AeionTankUpgrade;
import velranor.mc4.upgrades.BeamAmmoExpansionUpgrade;
import velranor.mc4.upgrades.EnergyTankUpgrade;
import velranor.mc4.upgrades.MissileExpansionUpgrade;
import velranor.mc4.upgrades.PowerBombExpansionUpgrade;
import velranor.mc4.upgrades.UniversalAmmoExpansionUpgrade;
import velranor.mc4.util.GameruleUtil;
import velranor.mc4.world.gen.WorldGenCustom;
import mc4.tileentity.utility.TileEntityBGM;
import mc4.tileentity.utility.TileEntityBossSpawner;
import mc4.tileentity.utility.TileEntityEntityTester;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.DataSerializerEntry;
import velranor.mc4.util.Utils;

/**
 * What differs between the physical sides; this is the dedicated server's, which has no player of
 * its own.
 */
public class CommonProxy implements IFMLEventHandler
{
	/**
	 * A capability key may be attached only once per object, which is why each entity below gets
	 * at most one capability under each of these keys.
	 */
	private static final ResourceLocation PLAYER_KEY = new ResourceLocation("mc4", "player"), ENTITY_KEY = new ResourceLocation("mc4", "entity"),
			LOCKABLE_KEY = new ResourceLocation("mc4", "lockable"), PROPERTIES_KEY = new ResourceLocation("mc4", "properties"),
			GRAVITY_WELL_KEY = new ResourceLocation("mc4", "gravity_well"), WORLD_CONFIGURATION_KEY = new ResourceLocation("mc4", "world_configuration"),
			WORLD_PROPERTIES_KEY = new ResourceLocation("mc4", "world_properties");

	/**
	 * Creature logbook entries by the last part of their key, which is the creature's registry
	 * path (research.creatures.overworld.passive.cow for minecraft:cow).
	 */
	private static final Map<String, String> CREATURE_ENTRIES = new HashMap<>();

	/**
	 * Pre-init: fluids before anything touches MC4Blocks (ConfigOptions does), the type registries
	 * (the suits' config reads them), then the configs, capabilities, packets, tile entities,
	 * entities, the GUI handler, beam states, dimensions and multiparts; the loader's registry
	 * events follow.
	 */
	@Override
	public void onPreInitialization(FMLPreInitializationEvent event)
	{
		MC4Fluids.init();
		registerTypes();
		// The property, world and machine configs load here; ConfigOptions waits until
		// onInitialization.
		ConfigProperties.INSTANCE.loadConfig();
		ConfigWorld.INSTANCE.loadConfig();
		ConfigMachines.INSTANCE.loadConfig();
		// The TConstruct config is read only when that mod is loaded, so without it those options
		// are never loaded.
		if (Loader.isModLoaded(CompatProviderTConstruct.INSTANCE.getModID())) ConfigTConstruct.INSTANCE.loadConfig();
		// Capabilities are registered well before this object joins the event bus at the end, so
		// none can be attached before it exists.
		Capabilities.register();
		// Client-bound packets are numbered from 0 and the returned next id starts the
		// server-bound list, so both lists share one numbering with no clash. An id is a packet's
		// place among those with a Handler, so inserting or reordering a class shifts every later
		// id. Example: if all 45 classes here have a Handler they take ids 0 to 44 and 45 comes
		// back.
		int id = registerPackets(0, Side.CLIENT,
				AeionAbilitySyncPacket.class, AttributeChangeSyncPacket.class, BeamEnabledSyncPacket.class, BeamStateDataPacket.class,
				BeamStateEventSyncPacket.class, BeamStateSyncPacket.class, BeamTypeSyncPacket.class, DimensionTravelPacket.class,
				EntityDataSyncPacket.class, EntityHurtPacket.class, EntityInitialSyncPacket.class, ExplosionPacket.class,
				GrappledSyncPacket.class, LogbookChangeSyncPacket.class, LogbookOpenPacket.class, MessagePacket.class,
				MorphedSyncPacket.class, PlayerDataSyncPacket.class, PlayerInitialSyncPacket.class, PlayerInterruptPacket.class,
				PlayerLockPacket.class, PlayerScanLockPacket.class, ScanOpenPacket.class, SelfAeionAbilityPacket.class,
				SelfAttributeChangePacket.class, SelfBeamEnabledPacket.class, SelfBeamTypePacket.class, SelfDataSyncPacket.class,
				SelfGrappledPacket.class, SelfInitialSyncPacket.class, SelfLockPacket.class, SelfMorphedPacket.class,
				SelfScanLockPacket.class, SelfSuitPacket.class, SelfVisorDeactivatePacket.class, SelfVisorTypePacket.class,
				ServerSettingsSyncPacket.class, ShinesparkStartPacket.class, SuitSyncPacket.class, TicksAlivePacket.class,
				VisorDeactivatePacket.class, VisorTypeSyncPacket.class, WinGamePacket.class, WorldConfigurationInitialSyncPacket.class,
				WorldConfigurationSyncPacket.class);
		// Server-bound packets continue from where the client list stopped; the returned id is
		// dropped because nothing is numbered after them.
		registerPackets(id, Side.SERVER,
				AeionAbilityActivatePacket.class, AeionAbilitySelectPacket.class, AeionEmptyPacket.class, BeamEnabledPacket.class,
				BeamStateEventPacket.class, BeamStatePacket.class, BeamTypePacket.class, ClientPlayerDataSyncPacket.class,
				GrappledPacket.class, GunshipControlsPacket.class, HypermodePacket.class, ImitationGuiBlockstatePacket.class,
				LockPacket.class, MeleePacket.class, MorphPacket.class, PlanetTravelPacket.class,
				ResyncRequestPacket.class, ScanLockPacket.class, SoundPlayPacket.class, SuitActivatePacket.class,
				UpgradeDisablePacket.class, UpgradeEnablePacket.class, UpgradeRemovePacket.class, VisorTypePacket.class);
		for (Class<? extends TileEntity> tile : new Class[] {
				TileEntityBreakableBlock.class, TileEntityCrumbleBlock.class, TileEntityDarkBeacon.class,
				TileEntityDarkCrystal.class, TileEntityDarkPortal.class, TileEntityImitation.class,
				TileEntityLandingPad.class, TileEntityLightCrystal.class, TileEntityLightPortal.class,
				TileEntityZoneBuilder.class, TileEntityDoorAether.class, TileEntityDoorElysia.class,
				TileEntityDoorTallonIV.class, TileEntityPressPirate.class, TileEntityBGM.class,
				TileEntityBossSpawner.class, TileEntityEntityTester.class})
		{
			// substring(10) drops the 10-letter TileEntity prefix that every class here has:
			// TileEntityDoorTallonIV gives DoorTallonIV and then mc4:door_tallon_iv, TileEntityBGM
			// gives mc4:bgm.
			GameRegistry.registerTileEntity(tile, new ResourceLocation("mc4", snakeCase(tile.getSimpleName().substring(10))));
		}
		// Entity ids are a numbering of their own, separate from the packet ids, so they restart
		// at 0.
		id = 0;
		for (Class<? extends Entity> entity : new Class[] {
				EntityBasicItem.class, EntityMetroidShip.class, EntityUpgradeItem.class,
				EntityAnnihilatorBolt.class, EntityChargedAnnihilatorBolt.class, EntitySonicBoom.class,
				EntityBattlehammerBolt.class, EntityCrossBomb.class, EntityMorphBallBomb.class,
				EntityPowerBomb.class, EntityTheronianBomb.class, EntityChargedDarkBolt.class,
				EntityDarkBolt.class, EntityDarkBurst.class, EntityChargedIceBolt.class,
				EntityIceBolt.class, EntityIceSpreader.class, EntityImperialistBolt.class,
				EntityChargedJudicatorBolt.class, EntityJudicatorBolt.class, EntityChargedLightBolt.class,
				EntityLightBolt.class, EntitySunBurst.class, EntityChargedMagmaulBolt.class,
				EntityMagmaulBolt.class, EntityPulse.class, EntityHyperMissile.class,
				EntityMissile.class, EntitySeekerMissile.class, EntityStormMissile.class,
				EntitySuperMissile2D.class, EntityChargedHyperBolt.class, EntityHyperBolt.class,
				EntityPhazonBolt.class, EntityChargedPlasmaBolt.class, EntityFlameThrower.class,
				EntityPlasmaBolt.class, EntityChargedPowerBolt.class, EntityPowerBolt.class,
				EntitySuperMissile.class, EntityChargedVoltDriverBolt.class, EntityVoltDriverBolt.class,
				EntityChargedWaveBolt.class, EntityWaveBolt.class, EntityDarkAmmoRefill.class,
				EntityEnergyRefill.class, EntityLightAmmoRefill.class, EntityMissileRefill.class,
				EntityPowerBombRefill.class, EntityUniversalAmmoRefill.class})
		{
			// substring(6) drops the 6-letter Entity prefix: EntitySuperMissile2D becomes
			// super_missile_2d, EntityChargedVoltDriverBolt becomes charged_volt_driver_bolt.
			String name = snakeCase(entity.getSimpleName().substring(6));
			// Each entity is tracked within 64 blocks, updated every tick and sends velocity
			// updates; its numeric id is its place in the list, so inserting a class renumbers
			// every later entity.
			EntityRegistry.registerModEntity(new ResourceLocation("mc4", name), entity, "mc4." + name, id++, Main.instance(), 64, 1, true);
		}
		NetworkRegistry.INSTANCE.registerGuiHandler(Main.instance(), new GuiHandler());
		GameRegistry.registerWorldGenerator(WorldGenCustom.INSTANCE, 0);
		BlockProperties.registerXRayColors(XRayColorsConfig.INSTANCE);
		MC4States.init();
		MC4World.init();
		MC4Blocks.initMultipart();
		LogBook.initConstructors();
		MetroidUniverse.init();
		// Every public field of LogBookEntries is read as a static String; a field that is not a
		// String fails the cast and is skipped by the empty catch.
		for (Field field : LogBookEntries.class.getFields())
		{
			try
			{
				String entry = (String) field.get(null);
				// Only creature entries are kept, under the text after their last dot, so
				// research.creatures.overworld.passive.cow is stored as cow. Two creature entries
				// ending in the same word keep only the one read last, and getFields gives no
				// fixed order.
				if (entry.startsWith("research.creatures.")) CREATURE_ENTRIES.put(entry.substring(entry.lastIndexOf('.') + 1), entry);
			}
			catch (ReflectiveOperationException | ClassCastException e) {}
		}
		GameruleUtil.loadDefaults();
		// Subscribing last is what brings registerBlocks and the other handlers here into play,
		// after the types, configs and capabilities above exist.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * The upgrades first (MC4Items and the aeion abilities read them), then beams, visors and the
	 * aeion abilities, each of which registers itself when built.
	 */
	protected void registerTypes()
	{
		// Each UpgradedMCMSSuit takes an earlier suit as its last argument, so that suit must
		// already be assigned or null is passed: varia takes power, gravity and dark take varia,
		// phazon takes gravity, light takes dark, ped takes varia and hazard takes ped; power and
		// metroid take none.
		Upgrades.powerSuit = new StandaloneMCMSSuit(new ResourceLocation("mc4", "suits/power_suit"), suitIcon("power_suit"), LogBookEntries.POWER_SUIT);
		Upgrades.variaSuit = new UpgradedMCMSSuit(new ResourceLocation("mc4", "suits/varia_suit"), suitIcon("varia_suit"), LogBookEntries.VARIA_SUIT, Upgrades.powerSuit);
		Upgrades.gravitySuit = new UpgradedMCMSSuit(new ResourceLocation("mc4", "suits/gravity_suit"), suitIcon("gravity_suit"), LogBookEntries.GRAVITY_SUIT, Upgrades.variaSuit);
		Upgrades.phazonSuit = new UpgradedMCMSSuit(new ResourceLocation("mc4", "suits/phazon_suit"), suitIcon("phazon_suit"), LogBookEntries.PHAZON_SUIT, Upgrades.gravitySuit);
		Upgrades.darkSuit = new UpgradedMCMSSuit(new ResourceLocation("mc4", "suits/dark_suit"), suitIcon("dark_suit"), LogBookEntries.DARK_SUIT, Upgrades.variaSuit);
		Upgrades.lightSuit = new UpgradedMCMSSuit(new ResourceLocation("mc4", "suits/light_suit"), suitIcon("light_suit"), LogBookEntries.LIGHT_SUIT, Upgrades.darkSuit);
		Upgrades.pedSuit = new UpgradedMCMSSuit(new ResourceLocation("mc4", "suits/ped_suit"), suitIcon("ped_suit"), LogBookEntries.PED_SUIT, Upgrades.variaSuit);
		Upgrades.hazardShield = new UpgradedMCMSSuit(new ResourceLocation("mc4", "suits/hazard_suit"), suitIcon("hazard_suit"), LogBookEntries.HAZARD_SUIT, Upgrades.pedSuit);
		Upgrades.metroidSuit = new StandaloneMCMSSuit(new ResourceLocation("mc4", "suits/metroid_suit"), suitIcon("metroid_suit"), LogBookEntries.METROID_SUIT);
		Upgrades.energy_tank = new EnergyTankUpgrade();
		Upgrades.powerBeam = upgrade(LogBookEntries.POWER_BEAM);
		Upgrades.longBeam = upgrade(LogBookEntries.LONG_BEAM);
		Upgrades.chargeBeam = upgrade(LogBookEntries.CHARGE_BEAM);
		Upgrades.iceBeam2D = upgrade(LogBookEntries.ICE_BEAM_2D);
		Upgrades.waveBeam2D = upgrade(LogBookEntries.WAVE_BEAM_2D);
		Upgrades.plasmaBeam2D = upgrade(LogBookEntries.PLASMA_BEAM_2D);
		Upgrades.wideBeam = upgrade(LogBookEntries.WIDE_BEAM);
		Upgrades.diffusionBeam = upgrade(LogBookEntries.DIFFUSION_BEAM);
		Upgrades.waveBeam = upgrade(LogBookEntries.WAVE_BEAM);
		Upgrades.iceBeam = upgrade(LogBookEntries.ICE_BEAM);
		Upgrades.plasmaBeam = upgrade(LogBookEntries.PLASMA_BEAM);
		Upgrades.darkBeam = upgrade(LogBookEntries.DARK_BEAM);
		Upgrades.lightBeam = upgrade(LogBookEntries.LIGHT_BEAM);
		Upgrades.annihilatorBeam = upgrade(LogBookEntries.ANNIHILATOR_BEAM);
		Upgrades.plasmaBeamMP3 = upgrade(LogBookEntries.PLASMA_BEAM_MP3);
		Upgrades.novaBeam = upgrade(LogBookEntries.NOVA_BEAM);
		Upgrades.voltDriver = upgrade(LogBookEntries.VOLT_DRIVER);
		Upgrades.battlehammer = upgrade(LogBookEntries.BATTLEHAMMER);
		Upgrades.imperialist = upgrade(LogBookEntries.IMPERIALIST);
		Upgrades.judicator = upgrade(LogBookEntries.JUDICATOR);
		Upgrades.magmaul = upgrade(LogBookEntries.MAGMAUL);
		Upgrades.shockCoil = upgrade(LogBookEntries.SHOCK_COIL);
		Upgrades.beamAmmoExpansion = new BeamAmmoExpansionUpgrade();
		Upgrades.universalAmmoExpansion = new UniversalAmmoExpansionUpgrade();
		Upgrades.missiles = upgrade(LogBookEntries.MISSILES);
		Upgrades.diffusionMissiles = upgrade(LogBookEntries.DIFFUSION_MISSILES);
		Upgrades.superMissiles2D = upgrade(LogBookEntries.SUPER_MISSILES_2D);
		Upgrades.iceMissiles = upgrade(LogBookEntries.ICE_MISSILES);
		Upgrades.seekerMissiles = upgrade(LogBookEntries.SEEKER_MISSILES);
		Upgrades.stormMissiles = upgrade(LogBookEntries.STORM_MISSILES);
		Upgrades.hyperMissiles = upgrade(LogBookEntries.HYPER_MISSILES);
		Upgrades.missileExpansion = new MissileExpansionUpgrade();
		Upgrades.superMissile = upgrade(LogBookEntries.SUPER_MISSILE);
		Upgrades.waveBuster = upgrade(LogBookEntries.WAVE_BUSTER);
		Upgrades.iceSpreader = upgrade(LogBookEntries.ICE_SPREADER);
		Upgrades.flameThrower = upgrade(LogBookEntries.FLAME_THROWER);
		Upgrades.darkBurst = upgrade(LogBookEntries.DARK_BURST);
		Upgrades.sunBurst = upgrade(LogBookEntries.SUN_BURST);
		Upgrades.sonicBoom = upgrade(LogBookEntries.SONIC_BOOM);
		Upgrades.grappleLasso = upgrade(LogBookEntries.GRAPPLE_LASSO);
		Upgrades.grappleSwing = upgrade(LogBookEntries.GRAPPLE_SWING);
		Upgrades.grappleVoltage = upgrade(LogBookEntries.GRAPPLE_VOLTAGE);
		Upgrades.hyperGrapple = upgrade(LogBookEntries.HYPER_GRAPPLE);
		Upgrades.morphBall = upgrade(LogBookEntries.MORPH_BALL);
		Upgrades.morphBallBombs = upgrade(LogBookEntries.MORPH_BALL_BOMBS);
		Upgrades.crossBombs = upgrade(LogBookEntries.CROSS_BOMBS);
		Upgrades.springBall = upgrade(LogBookEntries.SPRING_BALL);
		Upgrades.spiderBall = upgrade(LogBookEntries.SPIDER_BALL);
		Upgrades.boostBall = upgrade(LogBookEntries.BOOST_BALL);
		Upgrades.powerBombs = upgrade(LogBookEntries.POWER_BOMBS);
		Upgrades.hyperBall = upgrade(LogBookEntries.HYPER_BALL);
		Upgrades.powerBombExpansion = new PowerBombExpansionUpgrade();
		Upgrades.scanVisor = upgrade(LogBookEntries.SCAN_VISOR);
		Upgrades.nightVisionVisor = upgrade(LogBookEntries.NIGHT_VISION_VISOR);
		Upgrades.thermalVisor = upgrade(LogBookEntries.THERMAL_VISOR);
		Upgrades.xRayVisor = upgrade(LogBookEntries.X_RAY_VISOR);
		Upgrades.darkVisor = upgrade(LogBookEntries.DARK_VISOR);
		Upgrades.echoVisor = upgrade(LogBookEntries.ECHO_VISOR);
		Upgrades.commandVisor = upgrade(LogBookEntries.COMMAND_VISOR);
		Upgrades.powerGrip = upgrade(LogBookEntries.POWER_GRIP);
		Upgrades.spiderMagnet = upgrade(LogBookEntries.SPIDER_MAGNET);
		Upgrades.speedBooster = upgrade(LogBookEntries.SPEED_BOOSTER);
		Upgrades.highJumpBoots = upgrade(LogBookEntries.HIGH_JUMP_BOOTS);
		Upgrades.spinBoost = upgrade(LogBookEntries.SPIN_BOOST);
		Upgrades.spaceJump = upgrade(LogBookEntries.SPACE_JUMP);
		Upgrades.screwAttack = upgrade(LogBookEntries.SCREW_ATTACK);
		Upgrades.gravityBoost = upgrade(LogBookEntries.GRAVITY_BOOST);
		// its logbook key is pulse radar's, so its id is given
		Upgrades.scanPulse = new StandardDisableableUpgrade(new ResourceLocation("mc4", "aeion/scan_pulse"), "mc4.category.aeion", GuiCategory.MISC, LogBookEntries.SCAN_PULSE).setAeionAbility();
		Upgrades.lightningArmor = upgrade(LogBookEntries.LIGHTNING_ARMOR).setAeionAbility();
		Upgrades.beamBurst = upgrade(LogBookEntries.BEAM_BURST).setAeionAbility();
		Upgrades.phaseDrift = upgrade(LogBookEntries.PHASE_DRIFT).setAeionAbility();
		Upgrades.phantomCloak = upgrade(LogBookEntries.PHANTOM_CLOAK).setAeionAbility();
		Upgrades.flashShift = upgrade(LogBookEntries.FLASH_SHIFT).setAeionAbility();
		Upgrades.pulseRadar = upgrade(LogBookEntries.PULSE_RADAR).setAeionAbility();
		// Like the beams and aeion abilities below, this object is not stored here; only what its
		// constructor does keeps it.
		new AeionTankUpgrade();
		// The power beam is the one beam kept in a static field; the others are built and dropped.
		BeamType.powerBeam = new PowerBeam();
		new velranor.mc4.types.beam.WaveBeam();
		new velranor.mc4.types.beam.IceBeam();
		new velranor.mc4.types.beam.PlasmaBeam();
		new DarkBeam();
		new LightBeam();
		new AnnihilatorBeam();
		new Battlehammer();
		new Imperialist();
		new Judicator();
		new Magmaul();
		new ShockCoil();
		new VoltDriver();
		// Physical side: true only on a dedicated server, where the visors are built without the
		// client's HUD classes; it goes to every visor factory below.
		boolean server = !FMLCommonHandler.instance().getSide().isClient();
		// The combat visor is the one visor stored here; the scan and thermal visors are built
		// through visor, the rest by their own factories.
		VisorType.combat = CombatVisor.makeVisor(server);
		// setAttribute is chained onto the new visor: the scan visor gets the SCAN flag and the
		// thermal one below the lock-on flag.
		visor(server, "scan", Upgrades.scanVisor, MC4Sounds.SCAN_VISOR, () -> HUDLegacyScan.INSTANCE).setAttribute(VisorAttributes.SCAN, true);
		NightVisionVisor.makeVisor(server);
		visor(server, "thermal", Upgrades.thermalVisor, MC4Sounds.THERMAL_VISOR, () -> HUDLegacyThermal.INSTANCE).setAttribute(VisorAttributes.ALLOW_LOCKON, true);
		XRayVisor.makeVisor(server);
		DarkVisor.makeVisor(server);
		EchoVisor.makeVisor(server);
		CommandVisor.makeVisor(server);
		new AeionAbilityScanPulse();
		new AeionAbilityLightningArmor();
		new AeionAbilityBeamBurst();
		new AeionAbilityPhaseDrift();
		new AeionAbilityPhantomCloak();
		new AeionAbilityFlashShift();
		new AeionAbilityPulseRadar();
	}

	private static ResourceLocation suitIcon(String name)
	{
		// Example: power_suit gives mc4:textures/gui/suits/power_suit.png.
		return new ResourceLocation("mc4", "textures/gui/suits/" + name + ".png");
	}

	/**
	 * A visor its upgrade unlocks, with no shader: id mc4:visors/<name>, icon and HUD file by name;
	 * the client's also gets its legacy HUD (a client class, so only asked for there).
	 */
	private static StandardLegacyVisor visor(boolean server, String name, IUpgrade upgrade, MC4Sounds sound, Supplier<IHUD> legacyHud)
	{
		// Example: thermal gives id mc4:visors/thermal, icon mc4:textures/gui/visors/thermal.png
		// and, on a client, the HUD file mc4:hud/thermal.xml.
		ResourceLocation id = new ResourceLocation("mc4", "visors/" + name), icon = new ResourceLocation("mc4", "textures/gui/visors/" + name + ".png");
		// The server constructor takes no HUD at all; the client one gets two nulls, the XML HUD
		// and the legacy HUD, and only there is the supplier called.
		return server ? new StandardLegacyVisor(id, icon, sound.sound, upgrade) : new StandardLegacyVisor(id, icon, sound.sound, upgrade, null, null, new XMLHud(new ResourceLocation("mc4", "hud/" + name + ".xml")), legacyHud.get());
	}

	/**
	 * An upgrade named after its logbook entry: inventory.beams.ice_beam becomes mc4:beams/ice_beam
	 * in the beams category.
	 */
	private static IUpgrade upgrade(String logBookEntry)
	{
		// The first 10 characters are dropped unchecked, so every entry is expected to begin with
		// inventory.; the remaining dots become slashes, beams.ice_beam turning into
		// beams/ice_beam.
		String path = logBookEntry.substring("inventory.".length()).replace('.', '/');
		// The group is the text before the first slash; a path with no slash makes indexOf return
		// -1 and substring throw, so each entry needs at least two dots.
		String group = path.substring(0, path.indexOf('/'));
		// Groups beams, missiles, grapple, morph_ball and visors choose their GUI category; any
		// other group falls to MISC, though its translation key still uses the group's own name.
		GuiCategory category = group.equals("beams") ? GuiCategory.BEAM : group.equals("missiles") ? GuiCategory.MISSILES : group.equals("grapple") ? GuiCategory.GRAPPLE
				: group.equals("morph_ball") ? GuiCategory.MORPHBALL : group.equals("visors") ? GuiCategory.VISOR : GuiCategory.MISC;
		// Example: inventory.beams.ice_beam gives id mc4:beams/ice_beam, key mc4.category.beams,
		// category BEAM, and the logbook key is kept as given.
		return new StandardDisableableUpgrade(new ResourceLocation("mc4", path), "mc4.category." + group, category, logBookEntry);
	}

	/**
	 * Registers each packet with its inner Handler on the given side, numbering them from id;
	 * returns the next free id.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static int registerPackets(int id, Side side, Class... packets)
	{
		// Each packet's nested classes are searched for one named Handler, which is registered to
		// receive it on the given side; a packet with no such class is skipped and uses up no id,
		// since id only advances on a registration.
		for (Class packet : packets) for (Class handler : packet.getDeclaredClasses()) if (handler.getSimpleName().equals("Handler")) Main.network().registerMessage(handler, packet, id++, side);
		return id;
	}

	/**
	 * SuperMissile2D becomes super_missile_2d.
	 */
	private static String snakeCase(String name)
	{
		// An underscore goes where a lowercase letter meets a capital or digit, so runs of
		// capitals stay joined: BGM becomes bgm, DoorTallonIV door_tallon_iv, and a digit after a
		// capital gets no underscore.
		return name.replaceAll("(?<=[a-z])(?=[A-Z0-9])", "_").toLowerCase();
	}

	/**
	 * The five registry handlers each pass the loader's registry for one kind of object to the
	 * mod's own init code.
	 */
	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event)
	{
		MC4Blocks.init(event.getRegistry());
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event)
	{
		MC4Items.init(event.getRegistry());
		// The ore dictionary names are added in this same event, right after MC4Items.init has
		// run.
		MC4Items.registerOreDict();
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event)
	{
		MC4Sounds.register(event.getRegistry());
	}

	@SubscribeEvent
	public void registerDataSerializers(RegistryEvent.Register<DataSerializerEntry> event)
	{
		MC4DataSerializers.init(event.getRegistry());
	}

	@SubscribeEvent
	public void registerBiomes(RegistryEvent.Register<Biome> event)
	{
		MC4World.registerBiomes(event.getRegistry());
	}

	/**
	 * The player's own capability for a player of this world: the server's here, none for a client
	 * world (the client proxy makes those).
	 */
	protected IMC4Player makePlayerCapability(EntityPlayer player)
	{
		// For a client world the result is null, which attachEntityCapabilities takes as no player
		// capability to attach.
		return player.field_70170_p.field_72995_K ? null : new MC4PlayerServer(player);
	}

	/**
	 * Players get their player capability (which is also their entity and damage capability) and
	 * a lock-on; other living entities an entity capability, a lock-on with their logbook entry and
	 * their configured alignment and resistances; dropped items a gravity well.
	 */
	@SubscribeEvent
	public void attachEntityCapabilities(AttachCapabilitiesEvent<Entity> event)
	{
		Entity entity = event.getObject();
		if (entity instanceof EntityPlayer)
		{
			// With a null capability the player still gets its lock-on, so every player has one
			// either way.
			IMC4Player mc4Player = makePlayerCapability((EntityPlayer) entity);
			if (mc4Player != null) event.addCapability(PLAYER_KEY, mc4Player);
			event.addCapability(LOCKABLE_KEY, new LockablePlayer((EntityPlayer) entity));
		}
		else if (entity instanceof EntityLivingBase)
		{
			EntityLivingBase living = (EntityLivingBase) entity;
			// When the registry key is null, name is null too: the lockable gets no logbook entry
			// and no properties capability is attached.
			ResourceLocation key = EntityList.func_191301_a(entity);
			String name = key == null ? null : key.toString();
			// Every non-player living entity gets this, and onLivingUpdate ticks the mc4Entity
			// capability of such entities.
			event.addCapability(ENTITY_KEY, new MC4Entity(living));
			// An entity class that implements IMC4Lockable itself gets no attached lock-on.
			if (!(entity instanceof IMC4Lockable))
			{
				// The checks run in order, so a subclass of one of these four types gets that
				// type's lockable; any other living entity gets a LockableEntity whose entry is
				// looked up in CREATURE_ENTRIES, and is null where there is none.
				if (entity instanceof EntityChicken) event.addCapability(LOCKABLE_KEY, new LockableChicken((EntityChicken) entity));
				else if (entity instanceof EntityOcelot) event.addCapability(LOCKABLE_KEY, new LockableOcelot((EntityOcelot) entity));
				else if (entity instanceof EntityRabbit) event.addCapability(LOCKABLE_KEY, new LockableRabbit((EntityRabbit) entity));
				else if (entity instanceof EntityDragon) event.addCapability(LOCKABLE_KEY, new LockableEnderDragon((EntityDragon) entity));
				else event.addCapability(LOCKABLE_KEY, new LockableEntity(living, key == null ? null : CREATURE_ENTRIES.get(key.func_110623_a())));
			}
			// Looked up by the full id (minecraft:zombie): alignment falls back to 0 when
			// unconfigured and the hot and cold flags are set only when the id is in those lists;
			// entities implementing IMC4EntityProperties supply their own.
			if (!(entity instanceof IMC4EntityProperties) && name != null)
			{
				ConfigProperties config = ConfigProperties.INSTANCE;
				event.addCapability(PROPERTIES_KEY, new SimpleEntityProperties(config.entityAlignment.val.getOrDefault(name, 0), config.hotMobs.val.contains(name), config.coldMobs.val.contains(name)));
			}
		}
		else if (entity instanceof EntityItem) event.addCapability(GRAVITY_WELL_KEY, new ItemGravityWell((EntityItem) entity));
	}

	/**
	 * Each world gets the upgrade limits players read and its configured heat and alignment
	 * damage, by dimension name (the_nether, mc4:dark_aether).
	 */
	@SubscribeEvent
	public void attachWorldCapabilities(AttachCapabilitiesEvent<World> event)
	{
		World world = event.getObject();
		event.addCapability(WORLD_CONFIGURATION_KEY, new WorldConfiguration(!world.field_72995_K));
		// A dimension with no configured temperature or alignment gets 0 for each.
		String name = world.field_73011_w.func_186058_p().func_186065_b();
		event.addCapability(WORLD_PROPERTIES_KEY, new SimpleWorldProperties(ConfigWorld.INSTANCE.worldTemps.val.getOrDefault(name, 0F), ConfigWorld.INSTANCE.worldAlignments.val.getOrDefault(name, 0F)));
	}

	/**
	 * The options name block states (x-ray, thermal), which resolve only once every block is
	 * registered.
	 */
	@Override
	public void onInitialization(FMLInitializationEvent event)
	{
		ConfigOptions.INSTANCE.loadConfig();
	}

	/**
	 * The commands; a dedicated server also reads the logbook here, which a client reads through
	 * its resource reload listener.
	 */
	@Override
	public void onServerStarting(FMLServerStartingEvent event)
	{
		// The physical side, so the integrated server of a single-player game skips this load.
		if (FMLCommonHandler.instance().getSide().isServer()) LogBook.LOGBOOK.load();
		event.registerServerCommand(new CommandForceRide());
		event.registerServerCommand(new CommandFreeze());
		event.registerServerCommand(new CommandLogbook());
		event.registerServerCommand(new CommandMC4Upgrade());
		event.registerServerCommand(new CommandMC4Win());
		event.registerServerCommand(new CommandRefill());
		event.registerServerCommand(new CommandReload());
		event.registerServerCommand(new CommandShinespark());
		event.registerServerCommand(new CommandTestDeaths());
	}

	/**
	 * The mod's game rules get their defaults where the world has none; the ship ids live in the
	 * overworld's save folder.
	 */
	@SubscribeEvent
	public void onWorldLoad(WorldEvent.Load event)
	{
		// Only server worlds have their game rules filled in; client worlds are left alone.
		if (!event.getWorld().field_72995_K) GameruleUtil.setDefaults(event.getWorld().func_82736_K());
		// Only the server's overworld (dimension 0) loads the ship ids, so other dimensions
		// loading later don't reload them.
		if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) CommonState.loadShipIds();
	}

	@SubscribeEvent
	public void onWorldSave(WorldEvent.Save event)
	{
		// Every dimension's save fires this event; the dimension 0 check limits the write to the
		// overworld's save, and only while needsShipIdSave is set.
		if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0 && CommonState.needsShipIdSave) CommonState.saveShipIds();
	}

	/**
	 * Runs what other threads queued for the server thread.
	 */
	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event)
	{
		// Only the START phase counts, so serverTick rises by one per server tick and the queue
		// runs before that tick's worlds and players.
		if (event.phase == TickEvent.Phase.START)
		{
			CommonState.serverTick++;
			// poll keeps taking actions until the queue is empty, so one queued while the loop
			// runs still runs in this same pass.
			for (Runnable action; (action = CommonState.QUEUED_ACTIONS.poll()) != null;) action.run();
		}
	}

	/**
	 * The server's side of a player's tick: its variables are marked at the start and the checks
	 * (validateAll), entity and beam state updates run at the end (the suit's own movement runs in
	 * Utils.preTravel; the client's own player is ticked by the client event handler).
	 */
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		// Client-side ticks and server players without the capability return at once.
		IMC4Player mc4Player = event.side.isServer() ? event.player.getCapability(Capabilities.mc4Player, null) : null;
		if (mc4Player == null) return;
		if (event.phase == TickEvent.Phase.START)
		{
			mc4Player.preUpdate();
			mc4Player.preUpdate2(true);
		}
		else
		{
			// validateAll runs before update, so the update works on values already checked this
			// tick.
			mc4Player.validateAll();
			mc4Player.update();
			IBeamState state = mc4Player.getBeamState();
			// A player with no beam state skips beam processing.
			if (state != null) state.process();
			mc4Player.postUpdate();
			mc4Player.postUpdate2(true);
			// what changed this tick goes to the player and to those who see it
			EntityPlayerMP player = (EntityPlayerMP) event.player;
			// A null compound means no attribute changed and nothing is sent; the reset comes only
			// after both packets are built, so the same changes are not sent again next tick.
			NBTTagCompound attributes = mc4Player.getAttributesToSync();
			if (attributes != null)
			{
				Main.network().sendTo(new SelfAttributeChangePacket(attributes), player);
				Utils.sendToAllTracking(new AttributeChangeSyncPacket(player.func_145782_y(), attributes), player);
				mc4Player.resetAttributeSync();
			}
			// Logbook changes go to this player only, never to players tracking them.
			NBTTagCompound logbook = mc4Player.getLogbookToSync();
			if (logbook != null)
			{
				Main.network().sendTo(new LogbookChangeSyncPacket(logbook), player);
				mc4Player.resetLogbookSync();
			}
			// after the upgrades, whose maxima the receiver limits the counts to
			Main.network().sendTo(new SelfDataSyncPacket(mc4Player), player);
			// Trackers get the same data along with the player's entity id, which tells them which
			// entity it belongs to.
			Utils.sendToAllTracking(new PlayerDataSyncPacket(player.func_145782_y(), mc4Player), player);
			// postSynced and postSynced2 run only after both data packets have been built from the
			// capability.
			mc4Player.postSynced();
			mc4Player.postSynced2(true);
		}
	}

	/**
	 * A joining player's client gets the server's config values and its world's limits (its own
	 * data it asks for itself, ResyncRequestPacket).
	 */
	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerLoggedInEvent event)
	{
		EntityPlayerMP player = (EntityPlayerMP) event.player;
		// Sent on every login, so the client works with the server's values of all four config
		// sets.
		Main.network().sendTo(new ServerSettingsSyncPacket(ConfigOptions.INSTANCE, ConfigWorld.INSTANCE, ConfigMachines.INSTANCE, ConfigProperties.INSTANCE), player);
		Main.network().sendTo(new WorldConfigurationInitialSyncPacket(player.field_70170_p.getCapability(Capabilities.worldConfiguration, null)), player);
	}

	/**
	 * The client keeps one world configuration: a player in another world gets all of that
	 * world's limits.
	 */
	@SubscribeEvent
	public void onPlayerChangedDimension(PlayerChangedDimensionEvent event)
	{
		Main.network().sendTo(new WorldConfigurationInitialSyncPacket(event.player.field_70170_p.getCapability(Capabilities.worldConfiguration, null)), (EntityPlayerMP) event.player);
	}

	/**
	 * A player's new entity (a respawn, or back from the end) takes over the old one's data.
	 */
	@SubscribeEvent
	public void onPlayerClone(PlayerEvent.Clone event)
	{
		// Both the new and the original entity must carry the capability, or nothing is copied;
		// isWasDeath tells onClone whether this was a death.
		IMC4Player mc4Player = event.getEntityPlayer().getCapability(Capabilities.mc4Player, null), old = event.getOriginal().getCapability(Capabilities.mc4Player, null);
		if (mc4Player != null && old != null) mc4Player.onClone(old, event.isWasDeath());
	}

	/**
	 * Other living entities' environment damage, frozen and hypermode timers.
	 */
	@SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
	{
		EntityLivingBase entity = event.getEntityLiving();
		// Players are skipped here, as onPlayerTick handles them; so are living entities without
		// the capability.
		IMC4Entity mc4Entity = entity instanceof EntityPlayer ? null : entity.getCapability(Capabilities.mc4Entity, null);
		if (mc4Entity == null) return;
		mc4Entity.preUpdate();
		mc4Entity.update();
		mc4Entity.postUpdate();
		// The updates run on both sides, but only the server sends, and it sends on every update
		// whether or not anything changed.
		if (entity.field_70170_p.field_72995_K) return;
		Utils.sendToAllTracking(new EntityDataSyncPacket(entity.func_145782_y(), mc4Entity), entity);
		mc4Entity.postSynced();
	}

	/**
	 * A player's active suit takes the damage (after its kind's multipliers, getResultingDamage)
	 * from its energy, scaled by the suit's damage multiplier, or its fall damage multiplier for a
	 * fall.
	 */
	@SubscribeEvent
	public void onLivingHurt(LivingHurtEvent event)
	{
		// Non-players, players without the capability and players with no active suit take damage
		// as usual.
		IMC4Player mc4Player = event.getEntityLiving() instanceof EntityPlayer ? event.getEntityLiving().getCapability(Capabilities.mc4Player, null) : null;
		ISuit suit = mc4Player == null ? null : mc4Player.getActiveSuit();
		if (suit == null) return;
		// Example: 6 damage with a damage multiplier of 0.5 takes 3 from the suit's energy; a fall
		// reads the fall damage multiplier instead.
		mc4Player.energyLevel().sub(event.getAmount() * suit.getAttribute(event.getSource() == DamageSource.field_76379_h ? SuitAttributes.FALL_DAMAGE_MULTIPLIER : SuitAttributes.DAMAGE_MULTIPLIER));
		// With the amount set to 0 the hit lands on the suit's energy in place of the player's
		// health.
		event.setAmount(0F);
	}

	/**
	 * The player of this game instance: none on a dedicated server.
	 */
	public EntityPlayer getPlayer()
	{
		// Returning null makes isThePlayer false for every entity here.
		return null;
	}

	public boolean isThePlayer(Entity entity)
	{
		// The null check stops a null entity from matching a null getPlayer().
		return entity != null && entity == getPlayer();
	}

	/**
	 * The player's game type, as its abilities show it.
	 */
	public GameType getGameType(EntityPlayer player)
	{
		// Spectator is checked first, then field_75098_d gives creative; otherwise field_75099_e
		// chooses survival when set and adventure when not, so only these four game types come
		// back.
		if (player.func_175149_v()) return GameType.SPECTATOR;
		else if (player.field_71075_bZ.field_75098_d) return GameType.CREATIVE;
		else return player.field_71075_bZ.field_75099_e ? GameType.SURVIVAL : GameType.ADVENTURE;
	}
}
