/*
 * Draws an EntityBattlehammerBolt as two passes of the shared ClientProxy.sphere mesh: an opaque
 * dark grey core and a larger, half-transparent green shell around it. render multiplies in the
 * bolt's own rotation matrix first, so the shape follows the bolt's full orientation rather than a
 * separate yaw and pitch.
 */
package velranor.mc4.client.renderer.entity.projectile.battlehammer;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.ClientProxy;
import velranor.mc4.entity.projectile.battlehammer.EntityBattlehammerBolt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderBattlehammerBolt extends RenderBeamBase<EntityBattlehammerBolt>
{
    public RenderBattlehammerBolt(RenderManager manager)
    {
        super(manager);
        this.field_76989_e = 0;
    }
    
    @Override
    protected ResourceLocation func_110775_a(EntityBattlehammerBolt entity) {
    	return null;
    }

	@Override
	public void render(EntityBattlehammerBolt bolt, float partialTicks, float particleTicks) {
        GlStateManager.func_179094_E();
        // The orientation comes in as one matrix and is applied before the scaling below, so both
        // scale factors act along the bolt's own axes.
        MCMSUtil.glMultMatrix(bolt.getRotationTransformation());
        GlStateManager.func_179147_l();
        GlStateManager.func_179090_x();
        GlStateManager.func_179140_f();
        Minecraft.func_71410_x().field_71460_t.func_175072_h();
        GlStateManager.func_179152_a(0.0625F, 0.0625F, 0.0625F);
        GlStateManager.func_179131_c(0.25F, 0.25F, 0.25F, 1.0F);
        ClientProxy.sphere.renderAll();        
        // Scales compose, so the second pass is drawn at 0.0625 × -1.25 = -0.078125: the green
        // shell is 1.25 times the core's size, and the negative factor mirrors it through the
        // origin.
        GlStateManager.func_179152_a(-1.25F, -1.25F, -1.25F);
        GlStateManager.func_179131_c(0F, 1F, 0F, 0.5F);
        ClientProxy.sphere.renderAll();
        // Colour goes back to opaque white so nothing drawn after this renderer keeps the green
        // tint.
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        GlStateManager.func_179145_e();
        Minecraft.func_71410_x().field_71460_t.func_180436_i();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
	}
}
