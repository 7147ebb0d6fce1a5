/*
 * Builds one box when constructed and draws only it, passing just the scale on to the body; the
 * entity, limb and angle arguments go unused.
 */
package velranor.mc4.client.model.entity.projectile.annihilator;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A flat 8x8x1 shard centred on the entity, on a 32x16 texture.
 */
public class ModelSonicBoomShatter extends ModelBase
{
	public ModelRenderer body;

	public ModelSonicBoomShatter()
	{
		this.field_78090_t = 32;
		this.field_78089_u = 16;
		this.body = new ModelRenderer(this, 0, 0);
		// The corner (-4, -4, -0.5) plus the size 8x8x1 spans -4 to 4 on x and y and -0.5 to 0.5
		// on z, so the entity's origin is the box's centre.
		this.body.func_78789_a(-4.0F, -4.0F, -0.5F, 8, 8, 1);
		this.body.func_78787_b(32, 16);
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch, float scale)
	{
		this.body.func_78785_a(scale);
	}
}
