/*
 * Draws the ship entity every frame. It first swaps the caller's partial tick for the shared
 * client one and then branches. When the hitbox debug view is on, it draws the collision mesh as
 * flat white triangles plus a wireframe. Otherwise it poses and renders two animated models, main
 * body then engine, each binding its own texture. Both branches run inside one matrix push/pop,
 * and both leave depth writes set for the current render pass.
 */
package velranor.mc4.client.renderer.entity.item;

import velranor.api.mcms.model.IModel;
import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.Main;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.util.ObjModel;
import velranor.mc4.entity.item.EntityMetroidShip;
import velranor.mc4.mcms.MCMSModel;
import velranor.mc4.mcms.MCMSTexture;
import velranor.mc4.util.Utils;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.joml.Matrix4d;

public class RenderMetroidShip extends Render<EntityMetroidShip>
{
	public static ObjModel shipModel;
	public static final ResourceLocation
	HATCH_TEX = new ResourceLocation("mc4", "textures/entities/item/ship/hatch.png"),
	BODY_TEX = new ResourceLocation("mc4", "textures/entities/item/ship/body.png"),
	MISC_TEX = new ResourceLocation("mc4", "textures/entities/item/ship/misc.png");

	public RenderMetroidShip(RenderManager renderManager)
	{
		super(renderManager);
		// Shadow radius under the ship, far wider than the zero used by the other renderers here.
		this.field_76989_e = 5.0F;
	}

	@Override
	public void func_76986_a(EntityMetroidShip entity, double x, double y, double z, float yaw, float partialTicks)
	{
		// The ClientState partial tick drives both the position lerp and the animation clock. For
		// a frozen entity it drops to 0, so neither advances within the tick.
		partialTicks = ClientState.partialTick;
		if (Utils.isFrozen(entity)) partialTicks = 0;
		GlStateManager.func_179092_a(516, 0.0F);
		TextureManager manager = Minecraft.func_71410_x().func_110434_K();
		GlStateManager.func_179132_a(true);
		GlStateManager.func_179094_E();
        GlStateManager.func_179089_o();
        // Subtracting the entity's interpolated position from the render offset leaves an origin
        // the mesh and root matrix can be placed against in world coordinates. Example: entity at
        // posX 100 rendered with x = 2 translates by -98, so a vertex at 100 lands at 2.
        GlStateManager.func_179137_b(x - Utils.lerp(entity.field_70169_q, entity.field_70165_t, partialTicks), y - Utils.lerp(entity.field_70167_r, entity.field_70163_u, partialTicks), z - Utils.lerp(entity.field_70166_s, entity.field_70161_v, partialTicks));
        // with hitboxes shown, draw the collision mesh and its wireframe instead of the model
        if (Minecraft.func_71410_x().func_175598_ae().func_178634_b())
        {
            // Texturing stays off for the debug geometry, so the white colour below shows as is;
            // it is switched back on at the end of this branch.
            GlStateManager.func_179090_x();
            final Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder buffer = tessellator.func_178180_c();
            GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
            // Triangle batch with position and normal per vertex; each mesh triangle feeds three
            // vertices sharing its face normal.
            buffer.func_181668_a(4, DefaultVertexFormats.field_181708_h);
            entity.getCollisionBoundingBox().meshStream().forEach(tri -> {
            	buffer.func_181662_b(tri.p1.x, tri.p1.y, tri.p1.z).func_181663_c((float) tri.norm.x, (float) tri.norm.y, (float) tri.norm.z).func_181675_d();
            	buffer.func_181662_b(tri.p2.x, tri.p2.y, tri.p2.z).func_181663_c((float) tri.norm.x, (float) tri.norm.y, (float) tri.norm.z).func_181675_d();
            	buffer.func_181662_b(tri.p3.x, tri.p3.y, tri.p3.z).func_181663_c((float) tri.norm.x, (float) tri.norm.y, (float) tri.norm.z).func_181675_d();
            });
            // The triangles must be flushed before the same buffer restarts in line mode, where
            // each wireframe edge gives two vertices.
            tessellator.func_78381_a();
            buffer.func_181668_a(1, DefaultVertexFormats.field_181705_e);
            entity.getCollisionBoundingBox().wireframeStream().forEach(line -> {
            	buffer.func_181662_b(line.p1.x, line.p1.y, line.p1.z).func_181675_d();
            	buffer.func_181662_b(line.p2.x, line.p2.y, line.p2.z).func_181675_d();
            });
            tessellator.func_78381_a();
            GlStateManager.func_179098_w();
        }
        else
        {
        	// The entity's root transform for this partial tick poses the whole ship from the
        	// origin set above.
        	MCMSUtil.glMultMatrix(entity.getRoot(partialTicks));
        	// Animation time runs at 0.05 per tick and wraps at the clip length. Example: age 100
        	// plus 0.5 gives 5.025, which wraps to 1.025 for a 4-unit clip.
        	entity.anims[0].time = ((entity.field_70173_aa + partialTicks) * 0.05f) % entity.anims[0].anim.get().getLength();
        	IModel<?, ?> model = MCMSModel.GUNSHIP_MAIN.model.get();
        	ResourceLocation texLoc = MCMSTexture.GUNSHIP_MAIN;
    		// Both models are posed from the same anims array, so the engine keeps to the main
    		// body's clock.
    		Map<String, Matrix4d> pose = model.getPose(entity.anims);
    		// Binding is wrapped in a Runnable so it can run once here and also be handed to
    		// model.render.
    		Runnable tex = () -> manager.func_110577_a(texLoc);
    		tex.run();
    		model.render(pose, entity, tex);
    		model = MCMSModel.GUNSHIP_ENGINE.model.get();
        	ResourceLocation texLoc1 = MCMSTexture.GUNSHIP_ENGINE_BASE;
    		pose = model.getPose(entity.anims);
    		tex = () -> manager.func_110577_a(texLoc1);
    		tex.run();
    		model.render(pose, entity, tex);
        }
        GlStateManager.func_179121_F();
		// Depth writes go back to the state of the pass this entity renders in: on in pass 0
		// (Vivecraft), off in the translucent pass 1.
		GlStateManager.func_179132_a(Main.isViveCraft);
	}

	@Override
	public boolean func_177071_a(EntityMetroidShip livingEntity, ICamera camera, double camX, double camY, double camZ)
	{
		return super.func_177071_a(livingEntity, camera, camX, camY, camZ);
	}

	/**
	 * Fixed body texture; the draw path above binds the model textures itself instead.
	 */
	@Override
	protected ResourceLocation func_110775_a(EntityMetroidShip entity)
	{
		return BODY_TEX;
	}
}
