/*
 * Builds one box when constructed and draws only that box whenever the model renders, passing just
 * the scale on; the entity, limb and angle arguments are not used.
 */
package velranor.mc4.client.model.entity.projectile.light;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A 4x4x4 cube centred on the entity, on a 16x16 texture.
 */
public class ModelSunBurst extends ModelBase
{
	public ModelRenderer body;

	public ModelSunBurst()
	{
		this.field_78090_t = 16;
		this.field_78089_u = 16;
		this.body = new ModelRenderer(this, 0, 0);
		// The corner -2 plus a size of 4 spans -2 to 2 on every axis, which puts the entity's
		// origin at the cube's centre.
		this.body.func_78789_a(-2.0F, -2.0F, -2.0F, 4, 4, 4);
		this.body.func_78787_b(16, 16);
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch, float scale)
	{
		this.body.func_78785_a(scale);
	}
}
