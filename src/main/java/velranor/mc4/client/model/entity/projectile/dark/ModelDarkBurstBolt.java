package velranor.mc4.client.model.entity.projectile.dark;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A 2x2x8 bolt centred on the entity and long along z, on a 32x16 texture.
 */
public class ModelDarkBurstBolt extends ModelBase
{
	public ModelRenderer body;

	public ModelDarkBurstBolt()
	{
		this.field_78090_t = 32;
		this.field_78089_u = 16;
		this.body = new ModelRenderer(this, 0, 0);
		// Runs from -4 to 4 along z. Its UV layout is 2 * (8 + 2) = 20 by 10, within 32x16.
		this.body.func_78789_a(-1.0F, -1.0F, -4.0F, 2, 2, 8);
		this.body.func_78787_b(32, 16);
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch, float scale)
	{
		this.body.func_78785_a(scale);
	}
}
