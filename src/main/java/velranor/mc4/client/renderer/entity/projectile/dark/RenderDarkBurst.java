/*
 * Draws the dark burst projectile in two phases chosen by the entity's tick age. Below 200 ticks
 * it draws a bolt model oriented by the entity's rotation matrix. From 200 ticks on it draws a
 * black sphere with a magenta rim, sized by the entity's interpolated radius. The texture lookup
 * uses the same 200-tick test, and one matrix push and pop wraps all transforms.
 */
package velranor.mc4.client.renderer.entity.projectile.dark;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.ClientProxy;
import velranor.mc4.client.model.entity.projectile.dark.ModelDarkBurstBolt;
import velranor.mc4.entity.projectile.dark.EntityDarkBurst;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderDarkBurst extends RenderBeamBase<EntityDarkBurst>
{
	public static final ResourceLocation TEXTURE_BOLT = new ResourceLocation("mc4", "textures/entities/projectile/dark/dark_burst_bolt.png");
	public static final ResourceLocation TEXTURE_VOID = new ResourceLocation("mc4", "textures/entities/projectile/dark/dark_burst_void.png");
	public final ModelDarkBurstBolt modelBolt = new ModelDarkBurstBolt();
	
	public RenderDarkBurst(RenderManager renderManager)
	{
		super(renderManager);
        // A shadow size of zero turns off the ground shadow for this projectile.
        this.field_76989_e = 0.0F;
	}

	@Override
    protected ResourceLocation func_110775_a(EntityDarkBurst entity)
    {
        // This threshold matches the branch in render, so the texture always follows the current
        // phase.
        return entity.field_70173_aa >= 200 ? TEXTURE_VOID : TEXTURE_BOLT;
    }
	
	@Override
	public void render(EntityDarkBurst entity, float yaw, float partialTickTime)
    {
        GlStateManager.func_179094_E();
        GlStateManager.func_179132_a(true);
        // Doubles every later size. The sphere's net scale is 2 * 2 * size * 0.25 = size, so a
        // radius of 3 gives a factor of 3.
        GlStateManager.func_179152_a(2F, 2F, 2F);
        if (entity.field_70173_aa >= 200)
        {
            float size = entity.getRadius(partialTickTime);
            // A radius of zero or less draws nothing, and the matrix push and pop still stay
            // paired.
            if (size > 0)
            {
        		Minecraft.func_71410_x().field_71460_t.func_175072_h();
        		// A new random orientation each frame makes the sphere's surface jitter.
        		GlStateManager.func_179114_b((float) Math.random() * 360F, 0F, 1F, 0F);
        		GlStateManager.func_179114_b((float) Math.random() * 180F, 1F, 0F, 0F);
        		GlStateManager.func_179152_a(2F * size, 2F * size, 2F * size);
        		GlStateManager.func_179090_x();
        		GlStateManager.func_179140_f();
        		GlStateManager.func_179152_a(0.25F, 0.25F, 0.25F);
        		// The inner sphere is opaque black, with culling off so that both faces draw.
        		GlStateManager.func_179131_c(0F, 0F, 0F, 1F);
        		GlStateManager.func_179129_p();
        		ClientProxy.sphere.renderAll();
        		GlStateManager.func_179089_o();
        		// The shell is 2% larger and magenta, and only its inner back faces draw, which
        		// leaves a rim around the black sphere.
        		GlStateManager.func_179152_a(1.02F, 1.02F, 1.02F);
        		GlStateManager.func_179131_c(1F, 0F, 1F, 1F);
        		GlStateManager.func_187407_a(GlStateManager.CullFace.FRONT);
	        	ClientProxy.sphere.renderAll();
	        	GlStateManager.func_187407_a(GlStateManager.CullFace.BACK);
	        	// Restores white color, texturing, lighting and the lightmap so that later renders
	        	// are not tinted or unlit.
	        	GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
	        	GlStateManager.func_179098_w();
	        	GlStateManager.func_179145_e();
        		Minecraft.func_71410_x().field_71460_t.func_180436_i();
            }
        }
        else
        {
        	MCMSUtil.glMultMatrix(entity.getRotationTransformation());
        	// Negating both X and Z gives a half turn about Y, and the two sign flips keep the
        	// faces' winding order.
        	GlStateManager.func_179152_a(-1F, 1F, -1F);
            this.func_180548_c(entity);
        	// A scale of 0.0625 makes one model unit 1/16 of a block, before the doubling applied
        	// earlier.
        	this.modelBolt.func_78088_a(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
        }
        GlStateManager.func_179132_a(true); // depth mask back on for later renders
        GlStateManager.func_179121_F();
    }
}
