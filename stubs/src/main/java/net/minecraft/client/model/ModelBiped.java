// Stand-in for the biped model (net.minecraft.client.model.ModelBiped): head, body, arms and legs with the game's boxes; draws nothing; see README.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase
{
	public ModelRenderer field_78116_c;
	public ModelRenderer field_178720_f;
	public ModelRenderer field_78115_e;
	public ModelRenderer field_178723_h;
	public ModelRenderer field_178724_i;
	public ModelRenderer field_178721_j;
	public ModelRenderer field_178722_k;

	public ModelBiped()
	{
		this(0.0F);
	}

	public ModelBiped(float modelSize)
	{
		this(modelSize, 0.0F, 64, 32);
	}

	public ModelBiped(float modelSize, float yOffset, int textureWidth, int textureHeight)
	{
		this.field_78090_t = textureWidth;
		this.field_78089_u = textureHeight;
		this.field_78116_c = part(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize, 0.0F, yOffset);
		this.field_178720_f = part(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize + 0.5F, 0.0F, yOffset);
		this.field_78115_e = part(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize, 0.0F, yOffset);
		this.field_178723_h = part(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, -5.0F, 2.0F + yOffset);
		this.field_178724_i = part(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, 5.0F, 2.0F + yOffset);
		this.field_178724_i.field_78809_i = true;
		this.field_178721_j = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, -1.9F, 12.0F + yOffset);
		this.field_178722_k = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, 1.9F, 12.0F + yOffset);
		this.field_178722_k.field_78809_i = true;
	}

	protected ModelRenderer part(int u, int v, float x, float y, float z, int dx, int dy, int dz, float size, float pointX, float pointY)
	{
		ModelRenderer part = new ModelRenderer(this, u, v);
		part.func_78790_a(x, y, z, dx, dy, dz, size);
		part.func_78793_a(pointX, pointY, 0.0F);
		return part;
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Only poses the parts here; the game's model also renders each part after posing it.
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}

	/** Turns the head to the view and swings arms and legs with the walk, as the game does. */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
	{
		this.field_78116_c.field_78796_g = netHeadYaw * 0.017453292F;
		this.field_78116_c.field_78795_f = headPitch * 0.017453292F;
		this.field_178720_f.field_78796_g = this.field_78116_c.field_78796_g;
		this.field_178720_f.field_78795_f = this.field_78116_c.field_78795_f;
		// Only head turn and walk swing are set here; the game also sways the arms with ageInTicks
		// and poses them for riding, sneaking and held items.
		float swing = (float) Math.cos(limbSwing * 0.6662F);
		float counter = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI);
		this.field_178723_h.field_78795_f = counter * 2.0F * limbSwingAmount * 0.5F;
		this.field_178724_i.field_78795_f = swing * 2.0F * limbSwingAmount * 0.5F;
		this.field_178721_j.field_78795_f = swing * 1.4F * limbSwingAmount;
		this.field_178722_k.field_78795_f = counter * 1.4F * limbSwingAmount;
	}
}
