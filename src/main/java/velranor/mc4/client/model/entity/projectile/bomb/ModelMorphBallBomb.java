/*
 * Builds a three-cube model for a bomb projectile on a 32 by 32 texture, with cubes of edge 2, 6
 * and 8. inner and outer are handed to center through func_78792_a, and func_78088_a renders only
 * center, so all three cubes are drawn as one unit through that part.
 */
package velranor.mc4.client.model.entity.projectile.bomb;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelMorphBallBomb extends ModelBase
{
    public ModelRenderer center, inner, outer;

    public ModelMorphBallBomb()
    {
        this.field_78090_t = 32;
        this.field_78089_u = 32;
        this.center = new ModelRenderer(this, 0, 0);
        this.center.field_78809_i = false;
        this.center.func_78789_a(0.0F, 0.0F, 0.0F, 2, 2, 2);
        this.center.func_78793_a(-1.0F, -1.0F, -1.0F);
        this.center.func_78787_b(32, 32);
        // Texture row offsets 0, 4 and 16 step by depth plus height of each earlier cube (2+2=4,
        // then 4+6+6=16). The outer cube's 8+8 rows end exactly at the 32-row height set above.
        this.inner = new ModelRenderer(this, 0, 4);
        this.inner.field_78809_i = false;
        this.inner.func_78789_a(0.0F, 0.0F, 0.0F, 6, 6, 6);
        this.inner.func_78793_a(-2.0F, -2.0F, -2.0F);
        this.inner.func_78787_b(32, 32);
        this.center.func_78792_a(this.inner);
        this.outer = new ModelRenderer(this, 0, 16);
        this.outer.field_78809_i = false;
        this.outer.func_78789_a(0.0F, 0.0F, 0.0F, 8, 8, 8);
        this.outer.func_78793_a(-3.0F, -3.0F, -3.0F);
        this.outer.func_78787_b(32, 32);
        this.center.func_78792_a(this.outer);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch, float scale)
    {
        this.center.func_78785_a(scale);
    }

    /**
     * Empty override, so none of the passed values change the parts between frames.
     */
    @Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch, float scale, Entity entity) {}
}
