package velranor.mc4.client.model.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A thin 16x16 blade square around the player's middle, turned about x by LayerScrewAttack.
 */
public class ModelScrewAttack extends ModelBase
{
	public ModelRenderer blade;

	public ModelScrewAttack()
	{
		// The texture size must match the 64x32 given to the renderer below, or the UVs stretch.
		this.field_78090_t = 64;
		this.field_78089_u = 32;
		this.blade = new ModelRenderer(this, 0, 0);
		// Spans -8 to 8 on x and y around the pivot, but only z -8 to -7, one pixel thick.
		this.blade.func_78789_a(-8.0F, -8.0F, -8.0F, 16, 16, 1);
		this.blade.func_78787_b(64, 32);
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch, float scale)
	{
		// Only the blade is drawn; the movement arguments are ignored, so any turning comes from
		// the caller.
		this.blade.func_78785_a(scale);
	}
}
