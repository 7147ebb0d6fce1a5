// Stand-in for the game client (net.minecraft.client.Minecraft): the one instance holding player, world, settings and screen; see README.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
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
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.MouseHelper;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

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
	public PlayerControllerMP field_71442_b;
	public MouseHelper field_71417_B = new MouseHelper();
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
		this.field_71442_b = new PlayerControllerMP(this);
	}

	/** One frame of the game's loop: a client tick, then the view (drawn at the tick, partial tick 0). */
	public void func_71411_J()
	{
		// One tick per frame here, unlike the game, which runs as many ticks as its timer owes (20
		// a second) and draws with the partial tick.
		this.func_71407_l();
		this.field_71460_t.func_181560_a(0.0F, System.nanoTime());
	}

	/**
	 * The client's tick between the loader's tick events: the mouse's and the keyboard's events to
	 * the open screen and its update, what the view looks at, the events left (all, with no screen
	 * open) to the key bindings, then with no screen open the key binds and the attack key held on
	 * the block looked at damages it; last the loaded world's entities and tiles update.
	 */
	public void func_71407_l()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (this.field_71462_r != null)
		{
			try
			{
				this.field_71462_r.func_146269_k();
			}
			catch (IOException e)
			{
				// An input error leaves as UncheckedIOException here; the game wraps it in a crash
				// report instead.
				throw new UncheckedIOException(e);
			}
		}
		if (this.field_71462_r != null) this.field_71462_r.func_73876_c();
		this.field_71460_t.func_78473_a(1.0F);
		// mouse buttons are bound as key codes -100 + button
		while (Mouse.next()) keyEvent(Mouse.getEventButton() - 100, Mouse.getEventButtonState());
		while (Keyboard.next()) keyEvent(Keyboard.getEventKey(), Keyboard.getEventKeyState());
		if (this.field_71462_r == null && this.field_71439_g != null)
		{
			this.func_184117_aA();
			if (this.field_71474_y.field_74312_F.func_151470_d() && this.field_71476_x != null && this.field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK) this.field_71442_b.func_180512_c(this.field_71476_x.func_178782_a(), this.field_71476_x.field_178784_b);
		}
		if (this.field_71441_e != null) this.field_71441_e.func_72939_s();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** A key going down or up sets its bindings' held state; going down also counts a press on them. */
	private static void keyEvent(int key, boolean down)
	{
		KeyBinding.func_74510_a(key, down);
		if (down) KeyBinding.func_74507_a(key);
	}

	/** Each press of the drop key drops the held item (the whole stack with control down); each of the pick block key picks the block looked at. */
	private void func_184117_aA()
	{
		while (this.field_71474_y.field_74316_C.func_151468_f())
		{
			if (!this.field_71439_g.func_175149_v()) this.field_71439_g.func_71040_bB(GuiScreen.func_146271_m());
		}
		while (this.field_71474_y.field_74322_I.func_151468_f()) this.func_147112_ai();
	}

	/** In creative, the block looked at's pick-block stack goes into the held slot. */
	private void func_147112_ai()
	{
		// Outside creative nothing is picked here, unlike the game, which also selects a matching
		// stack already in the inventory.
		if (this.field_71476_x == null || this.field_71476_x.field_72313_a != RayTraceResult.Type.BLOCK || !this.field_71439_g.field_71075_bZ.field_75098_d) return;
		BlockPos pos = this.field_71476_x.func_178782_a();
		IBlockState state = this.field_71441_e.func_180495_p(pos);
		ItemStack stack = state.func_177230_c().getPickBlock(state, this.field_71476_x, this.field_71441_e, pos, this.field_71439_g);
		if (!stack.func_190926_b()) this.field_71439_g.field_71071_by.func_70299_a(this.field_71439_g.field_71071_by.field_70461_c, stack);
	}

	public static Minecraft func_71410_x()
	{
		return instance;
	}

	public static long func_71386_F()
	{
		return System.nanoTime() / 1000000L;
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
		// Null opens no screen here, unlike the game, which opens the main menu with no world
		// loaded and the death screen for a dead player.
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
