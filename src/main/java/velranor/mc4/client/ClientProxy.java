/*
 * Client-side setup laid over CommonProxy's lifecycle hooks. Pre-init registers the HUD getters,
 * the client options, the event handlers, the resource reload listeners and the player render and
 * model classes. Init adds the keys, the item colours, every entity and tile entity renderer, the
 * credits, and each suit's models and textures. Post-init builds the visor shader. Init and
 * post-init run the common hook first, while pre-init sets up the HUD getters and options before
 * it. The static fields hold render resources that other client code reads, so each is ready only
 * after the step that fills it has run.
 */
package velranor.mc4.client;

import api.player.model.ModelPlayerAPI;
import api.player.render.RenderPlayerAPI;
import gallador.api.PostProcessor;

import velranor.api.mcms.util.EventListener;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.functions.MC4HUDSuppliers;
import velranor.mc4.api.util.CreditsRegistry;
import velranor.mc4.api.suits.IMCMSSuit;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.visor.VisorShader;
import velranor.mc4.capabilities.MC4PlayerClient;
import velranor.mc4.config.ConfigClientOptions;
import velranor.mc4.mcms.MCMSModel;
import velranor.mc4.mcms.MCMSTexture;
import velranor.mc4.client.model.entity.ModelMC4Player;
import velranor.mc4.client.renderer.entity.RenderMC4Player;
import velranor.mc4.client.renderer.entity.item.RenderMetroidShip;
import velranor.mc4.client.renderer.entity.item.RenderRefill;
import velranor.mc4.client.renderer.entity.projectile.annihilator.RenderAnnihilatorBolt;
import velranor.mc4.client.renderer.entity.projectile.annihilator.RenderChargedAnnihilatorBolt;
import velranor.mc4.client.renderer.entity.projectile.annihilator.RenderSonicBoom;
import velranor.mc4.client.renderer.entity.projectile.battlehammer.RenderBattlehammerBolt;
import velranor.mc4.client.renderer.entity.projectile.bomb.RenderMorphBallBomb;
import velranor.mc4.client.renderer.entity.projectile.bomb.RenderPowerBomb;
import velranor.mc4.client.renderer.entity.projectile.bomb.RenderTheronianBomb;
import velranor.mc4.client.renderer.entity.projectile.dark.RenderChargedDarkBolt;
import velranor.mc4.client.renderer.entity.projectile.dark.RenderDarkBolt;
import velranor.mc4.client.renderer.entity.projectile.dark.RenderDarkBurst;
import velranor.mc4.client.renderer.entity.projectile.ice.RenderChargedIceBolt;
import velranor.mc4.client.renderer.entity.projectile.ice.RenderIceBolt;
import velranor.mc4.client.renderer.entity.projectile.ice.RenderIceSpreader;
import velranor.mc4.client.renderer.entity.projectile.imperialist.RenderImperialistBolt;
import velranor.mc4.client.renderer.entity.projectile.judicator.RenderJudicatorBolt;
import velranor.mc4.client.renderer.entity.projectile.light.RenderChargedLightBolt;
import velranor.mc4.client.renderer.entity.projectile.light.RenderLightBolt;
import velranor.mc4.client.renderer.entity.projectile.light.RenderSunBurst;
import velranor.mc4.client.renderer.entity.projectile.magmaul.RenderChargedMagmaulBolt;
import velranor.mc4.client.renderer.entity.projectile.magmaul.RenderMagmaulBolt;
import velranor.mc4.client.renderer.entity.projectile.misc.RenderPulse;
import velranor.mc4.client.renderer.entity.projectile.missile.RenderHyperMissile;
import velranor.mc4.client.renderer.entity.projectile.missile.RenderMissile;
import velranor.mc4.client.renderer.entity.projectile.missile.RenderSeekerMissile;
import velranor.mc4.client.renderer.entity.projectile.missile.RenderStormMissile;
import velranor.mc4.client.renderer.entity.projectile.missile.RenderSuperMissile2D;
import velranor.mc4.client.renderer.entity.projectile.phazon.RenderChargedHyperBolt;
import velranor.mc4.client.renderer.entity.projectile.phazon.RenderHyperBolt;
import velranor.mc4.client.renderer.entity.projectile.phazon.RenderPhazonBolt;
import velranor.mc4.client.renderer.entity.projectile.plasma.RenderChargedPlasmaBolt;
import velranor.mc4.client.renderer.entity.projectile.plasma.RenderFlameThrower;
import velranor.mc4.client.renderer.entity.projectile.plasma.RenderPlasmaBolt;
import velranor.mc4.client.renderer.entity.projectile.power.RenderChargedPowerBolt;
import velranor.mc4.client.renderer.entity.projectile.power.RenderPowerBolt;
import velranor.mc4.client.renderer.entity.projectile.power.RenderSuperMissile;
import velranor.mc4.client.renderer.entity.projectile.volt_driver.RenderChargedVoltDriverBolt;
import velranor.mc4.client.renderer.entity.projectile.volt_driver.RenderVoltDriverBolt;
import velranor.mc4.client.renderer.entity.projectile.wave.RenderChargedWaveBolt;
import velranor.mc4.client.renderer.entity.projectile.wave.RenderWaveBolt;
import velranor.mc4.client.renderer.tileentity.TileEntityDarkCrystalRenderer;
import velranor.mc4.client.renderer.tileentity.TileEntityDarkPortalRenderer;
import velranor.mc4.client.renderer.tileentity.TileEntityImitationRenderer;
import velranor.mc4.client.renderer.tileentity.TileEntityLandingPadRenderer;
import velranor.mc4.client.renderer.tileentity.TileEntityLightCrystalRenderer;
import velranor.mc4.client.renderer.tileentity.TileEntityLightPortalRenderer;
import velranor.mc4.client.renderer.tileentity.TileEntityRendererDoor;
import velranor.mc4.client.shader.HexBlurPostProcessor;
import velranor.mc4.client.util.ObjModel;
import velranor.mc4.common.CommonProxy;
import velranor.mc4.entity.item.EntityMetroidShip;
import velranor.mc4.entity.projectile.annihilator.EntityAnnihilatorBolt;
import velranor.mc4.entity.projectile.annihilator.EntityChargedAnnihilatorBolt;
import velranor.mc4.entity.projectile.annihilator.EntitySonicBoom;
import velranor.mc4.entity.projectile.battlehammer.EntityBattlehammerBolt;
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
import velranor.mc4.entity.refill.EntityRefillBase;
import velranor.mc4.init.MC4Items;
import velranor.mc4.init.MC4Loops;
import velranor.mc4.tileentity.TileEntityDarkCrystal;
import velranor.mc4.tileentity.TileEntityDarkPortal;
import velranor.mc4.tileentity.TileEntityImitation;
import velranor.mc4.tileentity.TileEntityLandingPad;
import velranor.mc4.tileentity.TileEntityLightCrystal;
import velranor.mc4.tileentity.TileEntityLightPortal;
import velranor.mc4.tileentity.machine.door.TileEntityDoor2x2;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * The client's side: its own player, and the shaders and models the client draws with.
 */
public class ClientProxy extends CommonProxy
{
	/**
	 * The two text files the static post processor is built from, both in the mod's domain and
	 * handed over in the order the constructor passes them.
	 */
	public static final ResourceLocation STATIC_UNIFORM = new ResourceLocation("mc4", "shaders/static_define.txt"), STATIC_CODE = new ResourceLocation("mc4", "shaders/static_code.txt");

	/**
	 * The unit sphere drawn for blasts and shields; loaded again with the other OBJ models on each
	 * renderer reload (ClientUtil.reloadObjModels).
	 */
	public static ObjModel sphere;
	/**
	 * The static noise over the screen for visors that show it (VisorAttributes.RENDER_STATIC).
	 */
	public static PostProcessor staticPost;
	/**
	 * The blur behind screens that ask for it (IBlurGUI).
	 */
	public static final HexBlurPostProcessor blurPost = new HexBlurPostProcessor();
	/**
	 * The shader of the current visor; made once every visor type has been added, at post-init.
	 */
	public static VisorShader visorShader;

	/**
	 * The static staticPost is set here rather than by a field initialiser because its processor
	 * takes this proxy as its first argument, and a static initialiser cannot use this; building a
	 * second ClientProxy would replace the first one's processor.
	 */
	public ClientProxy()
	{
		staticPost = new TickPostProcessor(this, STATIC_UNIFORM, STATIC_CODE);
	}

	/**
	 * Read from the game on every call rather than cached, so it returns whatever player the
	 * client holds at that moment.
	 */
	@Override
	public EntityPlayer getPlayer()
	{
		return Minecraft.func_71410_x().field_71439_g;
	}

	/**
	 * A client world's players get the client's capability (the own player's is its owner).
	 */
	@Override
	protected IMC4Player makePlayerCapability(EntityPlayer player)
	{
		// The branch follows the player's world flag: when the flag is set the player gets
		// MC4PlayerClient, otherwise the common proxy's capability, so the one proxy can serve
		// players of both kinds of world.
		return player.field_70170_p.field_72995_K ? new MC4PlayerClient(player) : super.makePlayerCapability(player);
	}

	/**
	 * The HUD values (before any visor's HUD file is read), the client options, the client's event handlers, and the
	 * reload listeners: each loads once as it is added and again on every resource reload.
	 */
	@Override
	public void onPreInitialization(FMLPreInitializationEvent event)
	{
		// These run ahead of super.onPreInitialization, so the getters and the client option
		// values already exist when the common pre-init starts.
		MC4HUDSuppliers.registerMC4Getters();
		ConfigClientOptions.INSTANCE.loadConfig();
		super.onPreInitialization(event);
		// The handler receives only events posted after this registration, so nothing it handles
		// can come from earlier in start-up.
		MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
		// The cast throws ClassCastException if the game's resource manager does not implement
		// IReloadableResourceManager.
		IReloadableResourceManager resources = (IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L();
		// The API's listener is added before the mod's own, so at registration its resources load
		// first.
		resources.func_110542_a(new velranor.api.mcms.client.ReloadListener());
		resources.func_110542_a(new ReloadListener());
		// Both classes are registered with the PlayerAPI under the same id, one for the player
		// renderer and one for the player model.
		RenderPlayerAPI.register("mc4", RenderMC4Player.class);
		ModelPlayerAPI.register("mc4", ModelMC4Player.class);
	}

	/**
	 * Once the game has its render manager and item colours: the mod's keys, tints, renderers and
	 * suit models and the credits /win shows.
	 */
	@Override
	public void onInitialization(FMLInitializationEvent event)
	{
		// Common initialisation finishes before any of the client steps below.
		super.onInitialization(event);
		Keybinds.init();
		MC4Items.registerColors(Minecraft.func_71410_x().func_184125_al());
		registerRenderers(Minecraft.func_71410_x().func_175598_ae());
		// The credits entry is its id, the sound of the credits loop, the background image and a
		// text path whose %s is left for CreditsRegistry to fill.
		CreditsRegistry.registerCredits(new ResourceLocation("mc4", "prime_1"), MC4Loops.MP1_CREDITS.sound, new ResourceLocation("mc4", "textures/gui/credits/prime_1.png"), new ResourceLocation("mc4", "texts/%s/credits/prime_1.txt"));
		// Each suit takes its armour, morph ball and spider ball models and then the three
		// textures in the same order; eight suits are set up this way.
		setSuitModels(Upgrades.powerSuit, MCMSModel.POWERSUIT, MCMSModel.POWERSUIT_MORPHBALL, MCMSModel.POWERSUIT_SPIDERBALL, MCMSTexture.POWERSUIT, MCMSTexture.POWERSUIT_MORPHBALL, MCMSTexture.POWERSUIT_SPIDERBALL);
		setSuitModels(Upgrades.variaSuit, MCMSModel.VARIASUIT, MCMSModel.VARIASUIT_MORPHBALL, MCMSModel.VARIASUIT_SPIDERBALL, MCMSTexture.VARIASUIT, MCMSTexture.VARIASUIT_MORPHBALL, MCMSTexture.VARIASUIT_SPIDERBALL);
		setSuitModels(Upgrades.gravitySuit, MCMSModel.GRAVITYSUIT, MCMSModel.GRAVITYSUIT_MORPHBALL, MCMSModel.GRAVITYSUIT_SPIDERBALL, MCMSTexture.GRAVITYSUIT, MCMSTexture.GRAVITYSUIT_MORPHBALL, MCMSTexture.GRAVITYSUIT_SPIDERBALL);
		setSuitModels(Upgrades.phazonSuit, MCMSModel.PHAZONSUIT, MCMSModel.PHAZONSUIT_MORPHBALL, MCMSModel.PHAZONSUIT_SPIDERBALL, MCMSTexture.PHAZONSUIT, MCMSTexture.PHAZONSUIT_MORPHBALL, MCMSTexture.PHAZONSUIT_SPIDERBALL);
		setSuitModels(Upgrades.darkSuit, MCMSModel.DARKSUIT, MCMSModel.DARKSUIT_MORPHBALL, MCMSModel.DARKSUIT_SPIDERBALL, MCMSTexture.DARKSUIT, MCMSTexture.DARKSUIT_MORPHBALL, MCMSTexture.DARKSUIT_SPIDERBALL);
		setSuitModels(Upgrades.lightSuit, MCMSModel.LIGHTSUIT, MCMSModel.LIGHTSUIT_MORPHBALL, MCMSModel.LIGHTSUIT_SPIDERBALL, MCMSTexture.LIGHTSUIT, MCMSTexture.LIGHTSUIT_MORPHBALL, MCMSTexture.LIGHTSUIT_SPIDERBALL);
		setSuitModels(Upgrades.pedSuit, MCMSModel.PEDSUIT, MCMSModel.PEDSUIT_MORPHBALL, MCMSModel.PEDSUIT_SPIDERBALL, MCMSTexture.PEDSUIT, MCMSTexture.PEDSUIT_MORPHBALL, MCMSTexture.PEDSUIT_SPIDERBALL);
		setSuitModels(Upgrades.hazardShield, MCMSModel.HAZARDSUIT, MCMSModel.HAZARDSUIT_MORPHBALL, MCMSModel.HAZARDSUIT_SPIDERBALL, MCMSTexture.HAZARDSUIT, MCMSTexture.HAZARDSUIT_MORPHBALL, MCMSTexture.HAZARDSUIT_SPIDERBALL);
		// the metroid suit has no models: its suppliers give none, so it is drawn without them
		Upgrades.metroidSuit.setArmorModel(() -> null);
		Upgrades.metroidSuit.setMorphBallModel(() -> null);
		Upgrades.metroidSuit.setSpiderBallModel(() -> null);
	}

	/**
	 * The arguments are positional and share types, so swapping two models or two textures still
	 * compiles but puts one part's look on another. Each MCMSModel's model field is passed as it
	 * is, a value of the same kind that the metroid suit's lambdas stand in for, rather than a
	 * model built here.
	 */
	protected static void setSuitModels(IMCMSSuit suit, MCMSModel armor, MCMSModel morphBall, MCMSModel spiderBall, ResourceLocation armorTexture, ResourceLocation morphBallTexture, ResourceLocation spiderBallTexture)
	{
		// Models are set first, then textures, and each setter gets exactly one value, so every
		// call replaces all six parts of the suit.
		suit.setArmorModel(armor.model);
		suit.setMorphBallModel(morphBall.model);
		suit.setSpiderBallModel(spiderBall.model);
		suit.setArmorTexture(armorTexture);
		suit.setMorphBallTexture(morphBallTexture);
		suit.setSpiderBallTexture(spiderBallTexture);
	}

	@Override
	public void onPostInitialization(FMLPostInitializationEvent event)
	{
		// This runs first, so the shader is built only after the common post-init work has
		// finished.
		super.onPostInitialization(event);
		// Until this runs the static field holds Java's default null, so any code that reads
		// visorShader earlier gets null.
		visorShader = new VisorShader();
	}

	/**
	 * Item models are named once the items have their registry names.
	 */
	@SubscribeEvent
	public void onModelRegistry(ModelRegistryEvent event)
	{
		MC4Items.registerModels();
	}

	/**
	 * Runs the GL clean-up that MCMS models queue on EventListener.
	 */
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		// Client tick events fire at both the start and the end of every tick; checking for END
		// runs the queued actions once per tick, after the tick's own work.
		if (event.phase == TickEvent.Phase.END) EventListener.INSTANCE.runActions();
	}

	/**
	 * Each entity's renderer (subclasses without their own share their parent's: the refills, the
	 * cross bomb) and each tile entity's special renderer (the doors share TileEntityDoor2x2's), put
	 * in the game's tables as the loader's RenderingRegistry and ClientRegistry do.
	 */
	protected void registerRenderers(RenderManager manager)
	{
		// This is the render manager's own map from entity class to renderer, written to directly:
		// a put for a class already in the map replaces the earlier renderer, so the last put for
		// a class wins.
		Map<Class<? extends Entity>, Render<? extends Entity>> renders = manager.field_78729_o;
		// Each renderer is built with the same manager whose map it is stored in.
		renders.put(EntityAnnihilatorBolt.class, new RenderAnnihilatorBolt(manager));
		renders.put(EntityChargedAnnihilatorBolt.class, new RenderChargedAnnihilatorBolt(manager));
		renders.put(EntitySonicBoom.class, new RenderSonicBoom(manager));
		renders.put(EntityBattlehammerBolt.class, new RenderBattlehammerBolt(manager));
		renders.put(EntityMorphBallBomb.class, new RenderMorphBallBomb(manager));
		renders.put(EntityPowerBomb.class, new RenderPowerBomb(manager));
		renders.put(EntityTheronianBomb.class, new RenderTheronianBomb(manager));
		renders.put(EntityDarkBolt.class, new RenderDarkBolt(manager));
		renders.put(EntityChargedDarkBolt.class, new RenderChargedDarkBolt(manager));
		renders.put(EntityDarkBurst.class, new RenderDarkBurst(manager));
		renders.put(EntityIceBolt.class, new RenderIceBolt(manager));
		renders.put(EntityChargedIceBolt.class, new RenderChargedIceBolt(manager));
		renders.put(EntityIceSpreader.class, new RenderIceSpreader(manager));
		renders.put(EntityImperialistBolt.class, new RenderImperialistBolt(manager));
		// Plain and charged judicator bolts get two separate instances of the same renderer class,
		// with the type argument inferred for each.
		renders.put(EntityJudicatorBolt.class, new RenderJudicatorBolt<>(manager));
		renders.put(EntityChargedJudicatorBolt.class, new RenderJudicatorBolt<>(manager));
		renders.put(EntityLightBolt.class, new RenderLightBolt(manager));
		renders.put(EntityChargedLightBolt.class, new RenderChargedLightBolt(manager));
		renders.put(EntitySunBurst.class, new RenderSunBurst(manager));
		renders.put(EntityMagmaulBolt.class, new RenderMagmaulBolt(manager));
		renders.put(EntityChargedMagmaulBolt.class, new RenderChargedMagmaulBolt(manager));
		renders.put(EntityPulse.class, new RenderPulse(manager));
		renders.put(EntityMissile.class, new RenderMissile(manager));
		renders.put(EntityHyperMissile.class, new RenderHyperMissile(manager));
		renders.put(EntitySeekerMissile.class, new RenderSeekerMissile(manager));
		renders.put(EntityStormMissile.class, new RenderStormMissile(manager));
		renders.put(EntitySuperMissile2D.class, new RenderSuperMissile2D(manager));
		renders.put(EntityPhazonBolt.class, new RenderPhazonBolt(manager));
		renders.put(EntityHyperBolt.class, new RenderHyperBolt(manager));
		renders.put(EntityChargedHyperBolt.class, new RenderChargedHyperBolt(manager));
		renders.put(EntityPlasmaBolt.class, new RenderPlasmaBolt(manager));
		renders.put(EntityChargedPlasmaBolt.class, new RenderChargedPlasmaBolt(manager));
		renders.put(EntityFlameThrower.class, new RenderFlameThrower(manager));
		renders.put(EntityPowerBolt.class, new RenderPowerBolt(manager));
		renders.put(EntityChargedPowerBolt.class, new RenderChargedPowerBolt(manager));
		renders.put(EntitySuperMissile.class, new RenderSuperMissile(manager));
		renders.put(EntityVoltDriverBolt.class, new RenderVoltDriverBolt(manager));
		renders.put(EntityChargedVoltDriverBolt.class, new RenderChargedVoltDriverBolt(manager));
		renders.put(EntityWaveBolt.class, new RenderWaveBolt(manager));
		renders.put(EntityChargedWaveBolt.class, new RenderChargedWaveBolt(manager));
		renders.put(EntityMetroidShip.class, new RenderMetroidShip(manager));
		// A single entry for the refill base class; the refill subclasses get no entry of their
		// own here.
		renders.put(EntityRefillBase.class, new RenderRefill(manager));
		// Tile entity renderers go through bind, which also hands each one its dispatcher.
		bind(TileEntityDarkCrystal.class, new TileEntityDarkCrystalRenderer());
		bind(TileEntityDarkPortal.class, new TileEntityDarkPortalRenderer());
		bind(TileEntityImitation.class, new TileEntityImitationRenderer());
		bind(TileEntityLandingPad.class, new TileEntityLandingPadRenderer());
		bind(TileEntityLightCrystal.class, new TileEntityLightCrystalRenderer());
		bind(TileEntityLightPortal.class, new TileEntityLightPortalRenderer());
		bind(TileEntityDoor2x2.class, new TileEntityRendererDoor<>());
	}

	/**
	 * Writes straight into the renderer table of the dispatcher held in a static field, where a
	 * second bind for the same type replaces the first. It then gives the renderer that same
	 * dispatcher, so the table and the renderer refer to each other.
	 */
	protected static void bind(Class<? extends TileEntity> type, TileEntitySpecialRenderer<?> renderer)
	{
		TileEntityRendererDispatcher.field_147556_a.field_147559_m.put(type, renderer);
		renderer.func_147497_a(TileEntityRendererDispatcher.field_147556_a);
	}
}
