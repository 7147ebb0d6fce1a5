/*
 * Defines the echo visor, with lock-on, echo and revealed-block attributes. The client build adds
 * a fragment shader, a post-processor with code but no uniform file, and an XML HUD. On the client
 * it blacks out the fog, cancels sky rendering, and suppresses water and fire overlays. At the end
 * of each world render it draws a camera-facing icon for each sound in ClientEventHandler.SOUNDS
 * that passes the volume, playing and distance checks. The icon pass sets up GL state, matrices
 * and Passthrough effects before the loop and undoes them after it, so these steps come in pairs.
 */
package velranor.mc4.types.visor;

import gallador.api.Passthrough;
import gallador.api.PostProcessor;
import gallador.api.ShaderEvent;

import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.client.renderer.hud.XMLHud;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.visor.VisorShaderData;
import velranor.mc4.client.ClientEventHandler;
import velranor.mc4.client.renderer.hud.legacy.HUDLegacyCombat;
import velranor.mc4.init.MC4Sounds;

import java.util.Iterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EchoVisor extends StandardLegacyVisor
{
	public static final ResourceLocation
	ID = new ResourceLocation("mc4", "visors/echo"),
	ICON = new ResourceLocation("mc4", "textures/gui/visors/echo.png"),
	FRAGMENT_CODE = new ResourceLocation("mc4", "shaders/echo_code.txt"),
	POST_CODE = new ResourceLocation("mc4", "shaders/echo_post_code.txt");
	
	public static EchoVisor makeVisor(boolean isServer)
	{
		EchoVisor visor = isServer
				? new EchoVisor(ID, ICON, MC4Sounds.ECHO_VISOR.sound, Upgrades.echoVisor)
				: new EchoVisor(ID, ICON, MC4Sounds.ECHO_VISOR.sound, Upgrades.echoVisor,
						new VisorShaderData(null, null, null, FRAGMENT_CODE),
						new PostProcessor(null, POST_CODE),
						new XMLHud(new ResourceLocation("mc4", "hud/echo.xml")), HUDLegacyCombat.INSTANCE);
		visor.setAttribute(VisorAttributes.ALLOW_LOCKON, true);
		visor.setAttribute(VisorAttributes.ECHO, true);
		visor.setAttribute(VisorAttributes.REVEAL_BLOCKS, true);
		return visor;
	}
	
	@SideOnly(Side.SERVER)
	public EchoVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, IUpgrade upgrade)
	{
		super(id, icon, sound, upgrade);
	}
	
	@SideOnly(Side.CLIENT)
	public EchoVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, IUpgrade upgrade, VisorShaderData shader, PostProcessor postProcessor, IHUD hud, IHUD legacyHud)
	{
		super(id, icon, sound, upgrade, shader, postProcessor, hud, legacyHud);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void onFogColors(EntityViewRenderEvent.FogColors event)
	{
		// Fog is forced to pure black whatever colour it had.
		event.setRed(0);
		event.setGreen(0);
		event.setBlue(0);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void onRenderSky(ShaderEvent.RenderSky event)
	{
		event.setCanceled(true);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void onRenderBlockOverlay(RenderBlockOverlayEvent event, EntityPlayer player, IMC4Player mc4Player)
	{
		// Only the WATER and FIRE overlays are cancelled; any other overlay type still draws.
		if (event.getOverlayType() == RenderBlockOverlayEvent.OverlayType.WATER || event.getOverlayType() == RenderBlockOverlayEvent.OverlayType.FIRE) event.setCanceled(true);
	}

	/**
	 * Bound once before the loop, this texture is shared by every icon quad.
	 */
	public static final ResourceLocation SOUND_ICON = new ResourceLocation("mc4", "textures/gui/visors/echo/sound.png");
	@Override
	@SideOnly(Side.CLIENT)
	public void onRenderWorld(RenderWorldLastEvent event, EntityPlayerSP player, IMC4Player mc4Player)
	{
		Minecraft mc = Minecraft.func_71410_x();
		Entity renderViewEntity = mc.func_175606_aa();
		// Each axis blends the previous-tick and current-tick positions by partialTicks. For
		// example, prev 10, current 11 and partial 0.25 give 10.25.
		double posX = renderViewEntity.field_70169_q + (renderViewEntity.field_70165_t - renderViewEntity.field_70169_q) * event.getPartialTicks();
		double posY = renderViewEntity.field_70167_r + (renderViewEntity.field_70163_u - renderViewEntity.field_70167_r) * event.getPartialTicks();
		// Distance is measured from the eye height, but the icon is translated relative to posY.
		double viewY = posY + renderViewEntity.func_70047_e();
		double posZ = renderViewEntity.field_70166_s + (renderViewEntity.field_70161_v - renderViewEntity.field_70166_s) * event.getPartialTicks();
		// Depth testing is turned off so icons show through blocks. The blend factors 770 and 771
		// are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, which gives ordinary alpha blending.
		GlStateManager.func_179097_i();
		GlStateManager.func_179147_l();
		GlStateManager.func_179112_b(770, 771);
		// This outer matrix push pairs with the pop after the loop.
		GlStateManager.func_179094_E();
		mc.field_71446_o.func_110577_a(SOUND_ICON);
		// Passthrough effects stay off for every icon and come back on after the loop, so these
		// two calls must remain paired.
		Passthrough.instance.disableEffects();
		// The render manager's view angles, with yaw turned by 180 and pitch negated. They rotate
		// each quad to face the camera.
		float rY = 180 - mc.func_175598_ae().field_78735_i;
		float rX = -mc.func_175598_ae().field_78732_j;
		SoundHandler soundHandler = mc.func_147118_V();
		Tessellator t = Tessellator.func_178181_a();
		BufferBuilder b = t.func_178180_c();
		float size = 0.5F;
		ISound sound;
		// draw a camera-facing icon at each audible sound between 1 and 40 blocks away
		for (Iterator<ISound> it = ClientEventHandler.SOUNDS.iterator(); it.hasNext();)
		{
			sound = it.next();
			// Only sounds with a positive func_147653_e value that func_147692_c accepts are
			// drawn.
			if (sound.func_147653_e() > 0 && soundHandler.func_147692_c(sound))
			{
				double dX = sound.func_147649_g() - posX;
				double dViewY = sound.func_147654_h() - viewY;
				double dZ = sound.func_147651_i() - posZ;
				// The squared distance is compared against 1 and 1600, the squares of 1 and 40, so
				// no square root is needed. A sound 30 blocks away gives 900 and is drawn.
				double ds = dX * dX + dViewY * dViewY + dZ * dZ;
				if (ds >= 1 && ds <= 1600)
				{
					// A push and pop around each icon keeps the translations and rotations from
					// adding up across sounds.
					GlStateManager.func_179094_E();
					double dY = sound.func_147654_h() - posY;
					GlStateManager.func_179137_b(dX, dY, dZ);
					GlStateManager.func_179114_b(rY, 0.0F, 1.0F, 0.0F);
					GlStateManager.func_179114_b(rX, 1.0F, 0.0F, 0.0F);
					// Colour is reset to opaque white so the texture draws untinted.
					GlStateManager.func_179131_c(1, 1, 1, 1);
					// Mode 7 is GL_QUADS. The square spans -0.5 to 0.5, and v runs from 1 at the
					// bottom to 0 at the top, which keeps the texture upright.
					b.func_181668_a(7, DefaultVertexFormats.field_181707_g);
					b.func_181662_b(-size, -size, 0).func_187315_a(0, 1).func_181675_d();
					b.func_181662_b(size, -size, 0).func_187315_a(1, 1).func_181675_d();
					b.func_181662_b(size, size, 0).func_187315_a(1, 0).func_181675_d();
					b.func_181662_b(-size, size, 0).func_187315_a(0, 0).func_181675_d();
					// Draws this icon's quad before its matrix is popped.
					t.func_78381_a();
					GlStateManager.func_179121_F();
				}
			}
		}
		Passthrough.instance.reenableEffects();
		GlStateManager.func_179121_F();
		GlStateManager.func_179126_j();
	}
}
