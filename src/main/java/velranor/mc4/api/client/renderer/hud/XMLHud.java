/*
 * Builds a HUD from an XML resource and draws it. load reads the layout width and height, a color
 * provider and one component for each child element. The object registers for resource reloads,
 * and each reload clears the components and loads again. renderHUD writes its arguments into a
 * shared attribute holder, scales drawing from the layout's size to the area it is given, and
 * renders the components in list order. A render failure is logged once and stops drawing until
 * the next load.
 */
package velranor.mc4.api.client.renderer.hud;

import velranor.api.data.AbstractElement;
import velranor.api.data.FileUtil;
import velranor.api.data.ResourceLoader;
import velranor.mc4.api.MC4API;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.HudComponents;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector4f;

public class XMLHud implements IHUD, IResourceManagerReloadListener
{
	/**
	 * These static objects are reused by every instance on each render, so values a component
	 * reads from HUD_INFO are current only during that render call.
	 */
	protected static final SimpleAttributeHolder HUD_INFO = new SimpleAttributeHolder();
	protected static final Vector2f CROSSHAIR_POS = new Vector2f();
	protected static final Vector2i HUD_SIZE = new Vector2i();
	protected static final Vector4f HUD_RAW_DIMENSIONS = new Vector4f();

	public final ResourceLocation dataFile;
	public final List<IHudComponent> components = new ArrayList<>();
	/**
	 * Layout size in the XML's own units; on a load failure it falls back to 640 by 320.
	 */
	protected int w, h;
	protected IColorProvider color;
	/**
	 * Set after a render throws; while it is true, renderHUD draws nothing. load resets it.
	 */
	protected boolean renderErrorShown = false;

	/**
	 * Registering as a reload listener loads the file: the game reloads a listener as it is added.
	 */
	public XMLHud(ResourceLocation dataFile)
	{
		this.dataFile = dataFile;
		((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(this);
	}

	@Override
	public void func_110549_a(IResourceManager resourceManager)
	{
		// load only appends, so clearing first keeps a reload from doubling the component list.
		components.clear();
		load();
	}

	public void load()
	{
		renderErrorShown = false;
		try
		{
			AbstractElement el = FileUtil.loadXML(ResourceLoader.getResource(dataFile));
			w = el.getInt("width");
			h = el.getInt("height");
			color = IColorProvider.getColor(el);
			// Children for which construct returns null are skipped. If an exception occurs
			// partway, the components built before it stay in the list.
			el.getChildren().forEach(child -> {
				IHudComponent component = HudComponents.construct(child);
				if (component != null)
				{
					components.add(component);
				}
			});
		}
		catch (Throwable t)
		{
			// Any failure, including a missing or malformed file, leaves a 640 by 320 layout with
			// the identity color provider.
			this.w = 640;
			this.h = 320;
			color = IColorProvider.IDENTITY;
			MC4API.LOGGER.error("Error loaded HUD from " + dataFile, t);
		}
	}

	@Override
	public void renderHUD(float w, float h, float offX, float offY, float partial, EntityPlayer player, IMC4Player mc4Player, ResourceLocation visorBase, ResourceLocation visorIcon, ResourceLocation beamBase, ResourceLocation beamIcon, float hazardLevel, boolean enableRadar, List<float[]> radarBlips, boolean renderCrosshair, float crosshairX, float crosshairY, float r, float g, float b, float a)
	{
		if (!renderErrorShown)
		{
			try
			{
				// Converts the screen crosshair into layout units measured from the centre: with w
				// 1280, crosshairX 960 and a 640-wide layout, (960/1280 - 0.5) * 640 = 160.
				CROSSHAIR_POS.set((crosshairX / w - 0.5f) * this.w, (crosshairY / h - 0.5f) * this.h);
				HUD_SIZE.set(this.w, this.h);
				HUD_RAW_DIMENSIONS.set(w, h, offX, offY);
				// Cleared on each call so no attribute from an earlier render lingers.
				HUD_INFO.attributes.clear();
				HUD_INFO
				.setAttributeChain(HUDAttributes.VISOR_ICON_BASE, visorBase)
				.setAttributeChain(HUDAttributes.VISOR_ICON, visorIcon)
				.setAttributeChain(HUDAttributes.BEAM_ICON_BASE, beamBase)
				.setAttributeChain(HUDAttributes.BEAM_ICON, beamIcon)
				.setAttributeChain(HUDAttributes.HAZARD_LEVEL, hazardLevel)
				.setAttributeChain(HUDAttributes.RADAR_ENABLED, enableRadar)
				.setAttributeChain(HUDAttributes.RADAR_BLIPS, radarBlips)
				.setAttributeChain(HUDAttributes.CROSSHAIR_ENABLED, renderCrosshair)
				.setAttributeChain(HUDAttributes.CROSSHAIR_POS, CROSSHAIR_POS)
				.setAttributeChain(HUDAttributes.HUD_SIZE, HUD_SIZE)
				.setAttributeChain(HUDAttributes.HUD_RAW_DIMENSIONS, HUD_RAW_DIMENSIONS);
				Minecraft mc = Minecraft.func_71410_x();
				FontRenderer f = mc.field_71466_p;
				Tessellator t = Tessellator.func_178181_a();
				BufferBuilder buf = t.func_178180_c();

				GlStateManager.func_179094_E();
				GlStateManager.func_179109_b(0f, 0f, -290f);
				// The factors w / this.w and h / this.h relate layout units to the given area; a
				// 1280-wide area over a 640-wide layout gives 2.
				GlStateManager.func_179152_a(w / this.w, h / this.h, 1f);
				// The layout's color provider is applied to the passed RGBA once for each
				// component.
				components.forEach(component -> component.render(player, mc4Player, partial, color.getColor(new Color(r, g, b, a)), mc, f, t, buf, HUD_INFO));
				GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
				GlStateManager.func_179121_F();
			}
			catch (Throwable t)
			{
				MC4API.LOGGER.error("Error rendering HUD loaded from " + dataFile, t);
				renderErrorShown = true;
			}
		}
	}
}
