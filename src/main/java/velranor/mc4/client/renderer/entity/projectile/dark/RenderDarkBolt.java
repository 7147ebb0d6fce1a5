/*
 * Draws the dark bolt projectile as a small textured arrow-like mesh. It binds the bolt texture,
 * pushes a matrix and applies the entity's rotation matrix. It then streams one double-sided
 * square end cap and four shaft quads through the shared tessellator, each batch begun and drawn
 * on its own. The matching push and pop keep all transforms inside the call.
 */
package velranor.mc4.client.renderer.entity.projectile.dark;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.entity.projectile.dark.EntityDarkBolt;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderDarkBolt extends RenderBeamBase<EntityDarkBolt>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/dark/bolt.png");
	
	public RenderDarkBolt(RenderManager renderManager)
	{
		super(renderManager);
        // A shadow size of zero keeps the renderer from drawing a ground shadow under the bolt.
        this.field_76989_e = 0.0F;
	}

	@Override
    protected ResourceLocation func_110775_a(EntityDarkBolt entity)
    {
        return TEXTURE;
    }
	
	@Override
	public void render(EntityDarkBolt entity, float yaw, float partialTickTime)
    {
        func_180548_c(entity);
        GlStateManager.func_179094_E();
        MCMSUtil.glMultMatrix(entity.getRotationTransformation());
        // Gives the X-aligned mesh a quarter turn about Y after the entity's orientation.
        GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0.0F);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        // The shaft uses the full width and top half of the texture, and the end cap uses the left
        // 0.3125 of the bottom half.
        float boltStartU = 0.0F; //bolt start u
        float boltEndU = 1.0F; //bolt end u
        float boltStartV = 0.0F; //bolt start v
        float boltEndV = 0.5F; //bolt end v
        float endStartU = 0.0F; //bolt set1 start u
        float endEndU = 0.3125F; //bolt set1 end u
        float endStartV = 0.5F; //bolt set1 start v
        float endEndV = 1.0F; //bolt set1 end v
        // Also serves as the uniform scale, so one mesh unit is 0.05625 blocks and the 8-unit
        // shaft is 0.45 blocks long.
        float thickness = 0.05625F; //thickness
        // Normal rescaling keeps lighting normals unit length under the uniform scale.
        GlStateManager.func_179091_B();
        // With this tilt, the loop's quarter turns leave the shaft planes diagonal, at 135, 225,
        // 315 and 405 degrees.
        GlStateManager.func_179114_b(45.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179152_a(thickness, thickness, thickness);
        // Applied to vertices before the scale, so x maps to (x - 4) * 0.05625: the shaft runs
        // from -0.45 to 0 blocks, and the cap sits at -0.421875 as a 0.1125-block square.
        GlStateManager.func_179109_b(-4.0F, 0.0F, 0.0F);
        // Mode 7 builds quads in a position, texture and normal format, matching each vertex's
        // chain.
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181710_j);
        bufferbuilder.func_181662_b(-3.5D, -1.0D, -1.0D).func_187315_a((double)endStartU, (double)endStartV).func_181663_c(thickness, 0.0F, 0.0F).func_181675_d();
        bufferbuilder.func_181662_b(-3.5D, -1.0D, 1.0D).func_187315_a((double)endEndU, (double)endStartV).func_181663_c(thickness, 0.0F, 0.0F).func_181675_d();
        bufferbuilder.func_181662_b(-3.5D, 1.0D, 1.0D).func_187315_a((double)endEndU, (double)endEndV).func_181663_c(thickness, 0.0F, 0.0F).func_181675_d();
        bufferbuilder.func_181662_b(-3.5D, 1.0D, -1.0D).func_187315_a((double)endStartU, (double)endEndV).func_181663_c(thickness, 0.0F, 0.0F).func_181675_d();
        // Repeats the cap square with reversed winding and a negated normal, so it is visible from
        // both sides under back-face culling.
        bufferbuilder.func_181662_b(-3.5D, 1.0D, -1.0D).func_187315_a((double)endStartU, (double)endStartV).func_181663_c(-thickness, 0.0F, 0.0F).func_181675_d();
        bufferbuilder.func_181662_b(-3.5D, 1.0D, 1.0D).func_187315_a((double)endEndU, (double)endStartV).func_181663_c(-thickness, 0.0F, 0.0F).func_181675_d();
        bufferbuilder.func_181662_b(-3.5D, -1.0D, 1.0D).func_187315_a((double)endEndU, (double)endEndV).func_181663_c(-thickness, 0.0F, 0.0F).func_181675_d();
        bufferbuilder.func_181662_b(-3.5D, -1.0D, -1.0D).func_187315_a((double)endStartU, (double)endEndV).func_181663_c(-thickness, 0.0F, 0.0F).func_181675_d();
        // Drawing closes the batch, and the buffer must be begun again before the next vertices.
        tessellator.func_78381_a();

        // Each pass adds another 90 degrees about X before one flat quad is drawn, and a half turn
        // reverses winding, so the passes make two crossing planes, each drawn once per face.
        for (int i = 0; i < 4; ++i)
        {
        	GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
            bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181710_j);
            bufferbuilder.func_181662_b(-4.0D, -1.0D, 0.0D).func_187315_a((double)boltStartU, (double)boltStartV).func_181663_c(0.0F, 0.0F, thickness).func_181675_d();
            bufferbuilder.func_181662_b(4.0D, -1.0D, 0.0D).func_187315_a((double)boltEndU, (double)boltStartV).func_181663_c(0.0F, 0.0F, thickness).func_181675_d();
            bufferbuilder.func_181662_b(4.0D, 1.0D, 0.0D).func_187315_a((double)boltEndU, (double)boltEndV).func_181663_c(0.0F, 0.0F, thickness).func_181675_d();
            bufferbuilder.func_181662_b(-4.0D, 1.0D, 0.0D).func_187315_a((double)boltStartU, (double)boltEndV).func_181663_c(0.0F, 0.0F, thickness).func_181675_d();
            tessellator.func_78381_a();
        }

        // Turns normal rescaling off and pops the matrix, undoing all of this call's transforms.
        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
    }
}
