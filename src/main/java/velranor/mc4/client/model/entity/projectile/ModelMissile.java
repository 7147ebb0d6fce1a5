package velranor.mc4.client.model.entity.projectile;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A 4x4x8 body along z with a 2x2x2 nose in front of it, on a 32x32 texture.
 */
public class ModelMissile extends ModelBase
{
	public ModelRenderer body, nose;

	public ModelMissile()
	{
		// This size must match the 32x32 passed to both renderers, or the UVs are scaled wrong.
		this.field_78090_t = 32;
		this.field_78089_u = 32;
		this.body = new ModelRenderer(this, 0, 0);
		this.body.func_78789_a(-2.0F, -2.0F, -4.0F, 4, 4, 8);
		this.body.func_78787_b(32, 32);
		// The body's box takes 8 + 4 = 12 texture rows, so the nose's UVs start at row 12, just
		// below it.
		this.nose = new ModelRenderer(this, 0, 12);
		// Starts at z 4, where the body ends (-4 + 8), so the nose sits flush on its front.
		this.nose.func_78789_a(-1.0F, -1.0F, 4.0F, 2, 2, 2);
		this.nose.func_78787_b(32, 32);
		// As a child, the nose is drawn with the body and follows the body's rotation and
		// position.
		this.body.func_78792_a(this.nose);
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch, float scale)
	{
		this.body.func_78785_a(scale);
	}
}
