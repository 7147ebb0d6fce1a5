/*
 * Draws a morph ball bomb from one ModelMorphBallBomb with a fixed texture, placed at the position
 * the caller passes and turned by the bomb's interpolated angles. func_76986_a builds the
 * transform inside one matrix push, draws the model once with a 0.0625 scale argument, then sets
 * depth writes back for the current pass before popping the matrix.
 */
package velranor.mc4.client.renderer.entity.projectile.bomb;

import velranor.mc4.client.model.entity.projectile.bomb.ModelMorphBallBomb;
import velranor.mc4.entity.projectile.bomb.EntityMorphBallBomb;
import velranor.mc4.plugin.Plugin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderMorphBallBomb extends Render<EntityMorphBallBomb>
{
    /**
     * Returned by func_110775_a for every bomb, so all instances share this one texture.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/bomb/morph_ball_bomb.png");
    /**
     * A single model instance per renderer, reused for every bomb it draws.
     */
    public ModelMorphBallBomb model = new ModelMorphBallBomb();

    public RenderMorphBallBomb(RenderManager renderManagerIn)
    {
        super(renderManagerIn);
        field_76989_e = 0.15F;
        field_76987_f = 0.75F;
    }
    
    @Override
    public ResourceLocation func_110775_a(EntityMorphBallBomb entity) {
        return TEXTURE;
    }

    @Override
    public void func_76986_a(EntityMorphBallBomb bomb, double x, double y, double z, float entityYaw, float partialTicks)
    {
        GlStateManager.func_179094_E();
        // Depth writes are forced on for the model draw in either pass; the call after the draw
        // sets them back.
        GlStateManager.func_179132_a(true);
        Minecraft.func_71410_x().field_71460_t.func_175072_h();
        // The model is lifted 0.25 units above the position passed in.
        GlStateManager.func_179137_b(x, y + 0.25D, z);
        // Yaw is interpolated from field_70126_B to field_70177_z by partialTicks and then
        // negated; e.g. 10 and 20 at partialTicks 0.5 give a rotation of -15 degrees about Y.
        GlStateManager.func_179114_b(-bomb.field_70126_B - (bomb.field_70177_z - bomb.field_70126_B) * partialTicks, 0.0F, 1.0F, 0.0F);
        // Pitch is interpolated the same way from field_70127_C to field_70125_A, but it is not
        // negated and it turns the model about Z.
        GlStateManager.func_179114_b(bomb.field_70127_C + (bomb.field_70125_A - bomb.field_70127_C) * partialTicks, 0.0F, 0.0F, 1.0F);
        this.func_180548_c(bomb);

        model.func_78088_a(bomb, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

        Minecraft.func_71410_x().field_71460_t.func_180436_i();
        // Depth writes go back to the state of the pass this entity renders in: on in pass 0
        // (Vivecraft), off in the translucent pass 1.
        GlStateManager.func_179132_a(Plugin.isVivecraft());
        GlStateManager.func_179121_F();
    }
}
