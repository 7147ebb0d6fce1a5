/*
 * Abstract base for visor modes. Each constructor ends by registering the new instance in a map
 * keyed by ID and in a list that keeps registration order. getTypes and getShaderDatas read that
 * list, so index i refers to the same type in both. The client constructor also stores a shader, a
 * post-processor and a HUD, and render draws the icon as a square for the radial menu. The
 * remaining hooks do nothing here and are meant to be overridden.
 */
package velranor.mc4.api.type;

import gallador.api.PostProcessor;
import gallador.api.ShaderEvent;

import velranor.mc4.api.MC4API;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.radial.IRadialItem;
import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.visor.NullVisorShaderData;
import velranor.mc4.api.visor.VisorShaderData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class VisorType extends Type implements IRadialItem {
	public static VisorType combat;

	/**
	 * A duplicate ID logs a warning and replaces the map entry, but the list still gains the
	 * second instance, so the list can be longer than the map.
	 */
	private static final Map<ResourceLocation, VisorType> TYPES = new HashMap<>();
	private static final List<VisorType> TYPES_LIST = new ArrayList<>();

	protected static void register(ResourceLocation id, VisorType type) {
		if (TYPES.containsKey(id)) MC4API.LOGGER.warn("A visortype with ID " + id + " already exists. this will cause issues!");
		TYPES.put(id, type);
		TYPES_LIST.add(type);
	}

	public static VisorType getType(ResourceLocation id) {
		return TYPES.get(id);
	}
	
	/**
	 * Returns the live registry list itself, so a caller that changes it changes the registry.
	 */
	public static List<VisorType> getTypes() {
		return TYPES_LIST;
	}

	/**
	 * Builds a fresh array in list order, so datas[i] belongs to getTypes().get(i).
	 */
	public static VisorShaderData[] getShaderDatas() {
		VisorShaderData[] datas = new VisorShaderData[TYPES_LIST.size()];
		for (int i = 0; i < datas.length; i++) datas[i] = TYPES_LIST.get(i).shader;

		return datas;
	}

	@SideOnly(Side.SERVER)
	public VisorType(ResourceLocation id, ResourceLocation icon, SoundEvent sound) {
		super(id, icon);
		this.sound = sound;
		// Registration runs before any subclass constructor body, so the registry can hold an
		// instance whose subclass fields are not yet set.
		register(ID, this);
	}

	protected final SoundEvent sound;

	@SideOnly(Side.CLIENT)
	public VisorType(ResourceLocation id, ResourceLocation icon, SoundEvent sound, VisorShaderData shader, PostProcessor postProcessor, IHUD hud) {
		super(id, icon);
		this.sound = sound;
		// A null shader is replaced by the shared null object, so getShader returns non-null for
		// client-built types; postProcessor and hud may still be null.
		this.shader = shader == null ? NullVisorShaderData.INSTANCE : shader;
		this.postProcessor = postProcessor;
		this.hud = hud;
		register(ID, this);
	}

	@SideOnly(Side.CLIENT)
	public void onRenderWorld(RenderWorldLastEvent event, EntityPlayerSP player, IMC4Player mc4Player) {}

	@SideOnly(Side.CLIENT)
	public void onRenderBlockOverlay(RenderBlockOverlayEvent event, EntityPlayer player, IMC4Player mc4Player) {}

	public SoundEvent getSound() {
		return sound;
	}
	
	@SideOnly(Side.CLIENT)
	protected VisorShaderData shader;
	
	@SideOnly(Side.CLIENT)
	public final VisorShaderData getShader() {
		return shader;
	}

	@SideOnly(Side.CLIENT)
	protected PostProcessor postProcessor;
	
	@SideOnly(Side.CLIENT)
	public final PostProcessor getPostProcessor() {
		return postProcessor;
	}
	
	@SideOnly(Side.CLIENT)
	protected IHUD hud;

	@SideOnly(Side.CLIENT)
	public IHUD getHUD() {
		return hud;
	}

	/**
	 * Receives the mode being left; onDeactivated receives the mode being entered. Both defaults
	 * do nothing.
	 */
	public void onActivated(VisorType oldMode) {}

	public void onDeactivated(VisorType newMode) {}

	@SideOnly(Side.CLIENT)
	protected IRadialItem radialItem;

	@Override
	@SideOnly(Side.CLIENT)
	public void render(EntityPlayer player, IMC4Player mc4Player, double x, double y, double size) {
		// size is a full width, and the quad spans size/2 on each side of (x, y). For example,
		// size 32 at (100, 100) covers 84 to 116 on both axes.
		size *= 0.5d;
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71446_o.func_110577_a(getIcon(player, mc4Player));
		Tessellator t = Tessellator.func_178181_a();
		net.minecraft.client.renderer.BufferBuilder b = t.func_178180_c();
		b.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		// The four corners carry UVs 0 to 1, so the whole icon texture fills the square without
		// mirroring.
		b.func_181662_b(x - size, y - size, 0).func_187315_a(0, 0).func_181675_d();
		b.func_181662_b(x - size, y + size, 0).func_187315_a(0, 1).func_181675_d();
		b.func_181662_b(x + size, y + size, 0).func_187315_a(1, 1).func_181675_d();
		b.func_181662_b(x + size, y - size, 0).func_187315_a(1, 0).func_181675_d();
		t.func_78381_a();
	}

	@SideOnly(Side.CLIENT)
	public void onFogColors(EntityViewRenderEvent.FogColors event) {}

	@SideOnly(Side.CLIENT)
	public void onRenderSky(ShaderEvent.RenderSky event) {}

	@SideOnly(Side.CLIENT)
	public void preRenderPlayerExtra() {}

	@SideOnly(Side.CLIENT)
	public void postRenderPlayerExtra() {}
}
