// Stand-in for the game client (net.minecraft.client.Minecraft): the one instance holding player, world, settings and screen; see README.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.ResourcePackRepository;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Minecraft
{
	private static Minecraft instance;

	public EntityPlayerSP field_71439_g;
	public WorldClient field_71441_e;
	public GameSettings field_71474_y = new GameSettings();
	public GuiScreen field_71462_r;
	public FontRenderer field_71466_p = new FontRenderer();
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public TextureManager field_71446_o = new TextureManager();
	public EntityRenderer field_71460_t = new EntityRenderer();
	public RenderGlobal field_71438_f;
	public GuiIngame field_71456_v = new GuiIngame();
	public RayTraceResult field_71476_x;
	public Entity field_147125_j;
	public final Profiler field_71424_I = new Profiler();
	private Entity renderViewEntity;
	private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
	private final ResourcePackRepository resourcePackRepository;
	private final LanguageManager languageManager = new LanguageManager();
	private final SoundHandler soundHandler = new SoundHandler();
	private final MusicTicker musicTicker = new MusicTicker();
	private final RenderManager renderManager = new RenderManager();
	private final RenderItem renderItem = new RenderItem();
	private final ItemColors itemColors = new ItemColors();
	private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
	private final TextureMap textureMap = new TextureMap();
	private final NetHandlerPlayClient connection = new NetHandlerPlayClient();

	/** The host builds the one instance, in its game folder. */
	public Minecraft(File gameDir)
	{
		instance = this;
		this.resourcePackRepository = new ResourcePackRepository(new File(gameDir, "resourcepacks"));
		this.field_71438_f = new RenderGlobal(this);
	}

	public static Minecraft func_71410_x()
	{
		return instance;
	}

	public static long func_71386_F()
	{
		return System.nanoTime() / 1000000L;
	}

	/** One tick of the client: the tick events around the open screen's update. */
	public void func_71407_l()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (this.field_71462_r != null) this.field_71462_r.func_73876_c();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** Tells the loader's bus (a listener may cancel), closes the current screen (its close hook runs) and opens the given one (its init hook runs); null leaves none open. */
	public void func_147108_a(GuiScreen screen)
	{
		GuiOpenEvent event = new GuiOpenEvent(screen);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			return;
		}
		screen = event.getGui();
		if (this.field_71462_r != null && screen != this.field_71462_r)
		{
			this.field_71462_r.func_146281_b();
		}
		this.field_71462_r = screen;
		if (screen != null)
		{
			ScaledResolution resolution = new ScaledResolution(this);
			screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
		}
	}

	/** Gives the game the focus back: closes any screen. */
	public void func_71381_h()
	{
		if (this.field_71462_r != null)
		{
			this.func_147108_a(null);
		}
	}

	/** Sets the world (null when none is loaded) and tells the world renderer. */
	public void func_71403_a(WorldClient world)
	{
		this.field_71441_e = world;
		this.field_71438_f.func_72732_a(world);
	}

	public Entity func_175606_aa()
	{
		return this.renderViewEntity != null ? this.renderViewEntity : this.field_71439_g;
	}

	public void func_175607_a(Entity entity)
	{
		this.renderViewEntity = entity;
	}

	public TextureManager func_110434_K()
	{
		return this.field_71446_o;
	}

	public IResourceManager func_110442_L()
	{
		return this.resourceManager;
	}

	/** Tells the reload listeners that the resources were reloaded. */
	public void func_110436_a()
	{
		this.resourceManager.reload();
	}

	public ResourcePackRepository func_110438_M()
	{
		return this.resourcePackRepository;
	}

	public LanguageManager func_135016_M()
	{
		return this.languageManager;
	}

	public SoundHandler func_147118_V()
	{
		return this.soundHandler;
	}

	public MusicTicker func_181535_r()
	{
		return this.musicTicker;
	}

	public RenderManager func_175598_ae()
	{
		return this.renderManager;
	}

	public RenderItem func_175599_af()
	{
		return this.renderItem;
	}

	public ItemColors func_184125_al()
	{
		return this.itemColors;
	}

	public BlockRendererDispatcher func_175602_ab()
	{
		return this.blockRenderer;
	}

	public TextureMap func_147117_R()
	{
		return this.textureMap;
	}

	public NetHandlerPlayClient func_147114_u()
	{
		return this.connection;
	}
}
