/*
 * Builds and drives the X-ray visor. A factory creates a plain server visor, or a client visor
 * that also carries shader data, a post-processor and two HUDs, and it sets the same attributes on
 * both. On the client the visor sets a fixed fog color and cancels sky rendering. After the world
 * is drawn, it outlines each block within 20 units of the view entity, inside a box built around
 * the look ray, that BlockProperties gives a color. While those outlines are drawn with shaders
 * active, the nested shader data raises an override flag in the fragment program and lowers it
 * afterwards.
 */
package velranor.mc4.types.visor;

import org.lwjgl.opengl.GL11;

import gallador.api.GLSLHelper;
import gallador.api.PostProcessor;
import gallador.api.ShaderEvent;
import gallador.api.ShaderRegistry;

import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.client.renderer.hud.XMLHud;
import velranor.mc4.api.properties.BlockProperties;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.Ray;
import velranor.mc4.api.visor.VisorShaderData;
import velranor.mc4.client.renderer.hud.legacy.HUDLegacyXRay;
import velranor.mc4.client.util.ClientUtil;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class XRayVisor extends StandardLegacyVisor
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "visors/xray");
	public static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/visors/xray.png");
	public static final ResourceLocation FRAGMENT_UNIFORM = new ResourceLocation("mc4", "shaders/xray_define.txt");
	public static final ResourceLocation FRAGMENT_CODE = new ResourceLocation("mc4", "shaders/xray_code.txt");
	public static final ResourceLocation POST_UNIFORM = new ResourceLocation("mc4", "shaders/zoom_blur_define.txt");
	public static final ResourceLocation POST_CODE = new ResourceLocation("mc4", "shaders/zoom_blur_code.txt");

	/**
	 * Picks the constructor by side, so the server never builds the shader, post-processor or HUD
	 * objects that only the client constructor takes.
	 */
	public static XRayVisor makeVisor(boolean isServer)
	{
		XRayVisor visor = isServer ? new XRayVisor(ID, ICON, MC4Sounds.XRAY_VISOR.sound, Upgrades.xRayVisor) : new XRayVisor(ID, ICON, MC4Sounds.XRAY_VISOR.sound, Upgrades.xRayVisor, new XRayVisorShaderData(), new PostProcessor(POST_UNIFORM, POST_CODE), new XMLHud(new ResourceLocation("mc4", "hud/xray.xml")), HUDLegacyXRay.INSTANCE);
		visor.setAttribute(VisorAttributes.ALLOW_LOCKON, true);
		visor.setAttribute(VisorAttributes.IGNORE_LIGHTING, true);
		visor.setAttribute(VisorAttributes.XRAY, true);
		visor.setAttribute(VisorAttributes.REVEAL_BLOCKS, true);
		visor.setAttribute(VisorAttributes.RADAR, false);
		return visor;
	}

	@SideOnly(Side.SERVER)
	public XRayVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, IUpgrade upgrade)
	{
		super(id, icon, sound, upgrade);
	}

	@SideOnly(Side.CLIENT)
	public XRayVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, IUpgrade upgrade, XRayVisorShaderData shader, PostProcessor postProcessor, IHUD hud, IHUD legacyHUD)
	{
		super(id, icon, sound, upgrade, shader, postProcessor, hud, legacyHUD);
		// Kept in its own typed field, besides being passed to the superclass, so onRenderWorld
		// can call setXrayOverride without a cast.
		this.shader = shader;
	}

	@SideOnly(Side.CLIENT)
	public XRayVisorShaderData shader;
	
	@Override
	@SideOnly(Side.CLIENT)
	public void onFogColors(EntityViewRenderEvent.FogColors event)
	{
		// These fixed values replace whatever fog color the event arrived with, every time the
		// event reaches this visor.
		event.setRed(0.024F);
		event.setGreen(0.031F);
		event.setBlue(0.184F);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void onRenderSky(ShaderEvent.RenderSky event)
	{
		event.setCanceled(true);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void onRenderWorld(RenderWorldLastEvent event, EntityPlayerSP player, IMC4Player mc4Player)
	{
		Minecraft mc = Minecraft.func_71410_x();
		Entity renderViewEntity = mc.func_175606_aa();
		World world = renderViewEntity.field_70170_p;
		// Camera position blended between the entity's previous and current positions by the
		// partial tick, so the outlines line up with the smoothly drawn view. At partial tick
		// 0.25, with X moving from 10 to 14, posX is 11.
		double posX = renderViewEntity.field_70169_q + (renderViewEntity.field_70165_t - renderViewEntity.field_70169_q) * event.getPartialTicks(),
				posY = renderViewEntity.field_70167_r + (renderViewEntity.field_70163_u - renderViewEntity.field_70167_r) * event.getPartialTicks(),
				posZ = renderViewEntity.field_70166_s + (renderViewEntity.field_70161_v - renderViewEntity.field_70166_s) * event.getPartialTicks();
		GlStateManager.func_179097_i();
		GlStateManager.func_179090_x();
		// With shaders on, the fragment program's override flag is raised for the outline pass and
		// lowered after the loop. Without shaders the flag is not touched.
		if (ShaderRegistry.shadersActive)
		{
			shader.setXrayOverride(true);
		}
		Ray look = ClientUtil.getLookRay(new ClientUtil.PlayerStateInfo(renderViewEntity, event.getPartialTicks()));
		// size 20 is the same reach as the per-block squared-distance limit of 400 below.
		float size = 20, fov = mc.field_71460_t.func_78481_a(event.getPartialTicks(), true);
		// widen the field of view to the horizontal one on wide screens
		if ((float)mc.field_71440_d < (float)mc.field_71443_c) fov = 2F * (float)Math.atan(Math.tan(fov * 0.017453292519943295D * 0.5D) * (float)mc.field_71443_c / (float)mc.field_71440_d) * 57.29578F;
		// Box handed to forEachBlock, built from the look ray's origin and direction, the 20-unit
		// size and the widened fov.
		AxisAlignedBB aabb = APIUtils.getFrustrumBoundingBox(look.orig.x, look.orig.y, look.orig.z, look.dir.x, look.dir.y, look.dir.z, size, fov);
		GlStateManager.func_179094_E();
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferbuilder = tessellator.func_178180_c();
		APIUtils.forEachBlock(world, aabb, true, (blockWorld, blockPos, blockState, tile) -> {
			if (blockState.func_177230_c() != Blocks.field_150350_a)
			{
				// Offset from the camera to the block centre; every vertex below is emitted in
				// these camera-relative coordinates.
				double dX = blockPos.func_177958_n() + 0.5D - posX, dY = blockPos.func_177956_o() + 0.5D - posY, dZ = blockPos.func_177952_p() + 0.5D - posZ;
				// Keeps blocks whose centre is within 20 units. A centre offset of (12, 16, 0)
				// gives 144 + 256 = 400 and is drawn; (12, 16, 1) gives 401 and is not.
				if (dX * dX + dY * dY + dZ * dZ <= 400)
				{
					// A null color means this block gets no outline.
					float[] color = BlockProperties.getXRayColor(blockWorld, blockPos, blockState.func_185899_b(blockWorld, blockPos), tile);
					if (color != null)
					{
						GlStateManager.func_179131_c(color[0], color[1], color[2], 1F);
						// The ten-vertex strip traces the bottom square back to its start, climbs
						// one vertical edge and traces the top square, so it covers nine of the
						// cube's twelve edges.
						bufferbuilder.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181705_e);
						bufferbuilder.func_181662_b(dX - 0.5F, dY - 0.5F, dZ - 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX + 0.5F, dY - 0.5F, dZ - 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX + 0.5F, dY - 0.5F, dZ + 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX - 0.5F, dY - 0.5F, dZ + 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX - 0.5F, dY - 0.5F, dZ - 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX - 0.5F, dY + 0.5F, dZ - 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX + 0.5F, dY + 0.5F, dZ - 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX + 0.5F, dY + 0.5F, dZ + 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX - 0.5F, dY + 0.5F, dZ + 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX - 0.5F, dY + 0.5F, dZ - 0.5F).func_181675_d();
						tessellator.func_78381_a();
						// Line pairs add the three vertical edges the strip missed, at the corners
						// other than the strip's start corner.
						bufferbuilder.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181705_e);
						bufferbuilder.func_181662_b(dX + 0.5F, dY - 0.5F, dZ - 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX + 0.5F, dY + 0.5F, dZ - 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX + 0.5F, dY - 0.5F, dZ + 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX + 0.5F, dY + 0.5F, dZ + 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX - 0.5F, dY - 0.5F, dZ + 0.5F).func_181675_d();
						bufferbuilder.func_181662_b(dX - 0.5F, dY + 0.5F, dZ + 0.5F).func_181675_d();
						tessellator.func_78381_a();
					}
				}
			}
			return false;
		});
		GlStateManager.func_179121_F();
		// Lowers the flag raised before the loop, setting both the uniform and the stored boolean
		// back to false.
		if (ShaderRegistry.shadersActive)
		{
			shader.setXrayOverride(false);
		}
		GlStateManager.func_179126_j();
		GlStateManager.func_179098_w();
	}
	
	/**
	 * Shader data for the visor's fragment stage. It holds the location of the xRayOverride
	 * uniform and a boolean copy of the value last set.
	 */
	@SideOnly(Side.CLIENT)
    public static class XRayVisorShaderData extends VisorShaderData
	{
		/**
		 * Stays -1 until getUniforms looks it up for a program.
		 */
		public int xRayOverride = -1;
		/**
		 * Last value given to setXrayOverride; cleared by onRenderStart and uploaded by
		 * copyUniforms.
		 */
		boolean xRayOverrideb;

		public XRayVisorShaderData()
		{
			super(null, null, FRAGMENT_UNIFORM, FRAGMENT_CODE);
		}

		@Override
		public void getUniforms(int program)
		{
			// Must run for the current program before the upload methods below, since both write
			// to this location.
			this.xRayOverride = GLSLHelper.getUniformLocation(program, "xRayOverride");
		}
		
		@Override
		public void copyUniforms(int prevProgram, VisorType prevType, int program, VisorType type)
		{
			// Uploads the stored flag as int 1 or 0; the previous program and visor types are not
			// consulted.
			GLSLHelper.uniform1i(this.xRayOverride, xRayOverrideb ? 1 : 0);
		}
		
		@Override
		public void onRenderStart(int program, int state)
		{
			// Each render starts with the flag down, and only onRenderWorld's outline pass raises
			// it.
			xRayOverrideb = false;
		}

		public void setXrayOverride(boolean override)
		{
			// Stores the flag and uploads it in one step, as float 1 or 0.
			GLSLHelper.uniform1f(this.xRayOverride, (xRayOverrideb = override) ? 1 : 0);
		}
    }
}
