// Stand-in for the player model (net.minecraft.client.model.ModelPlayer): the biped with its wear layers and arm width; see README.
package net.minecraft.client.model;

/**
 * The wear layers never follow the limbs' angles here, unlike the game's model, which copies each
 * limb's angles to its layer when posing.
 */
public class ModelPlayer extends ModelBiped
{
	public ModelRenderer field_178734_a;
	public ModelRenderer field_178732_b;
	public ModelRenderer field_178733_c;
	public ModelRenderer field_178731_d;
	public ModelRenderer field_178730_v;
	public boolean field_178735_y;

	public ModelPlayer(float modelSize, boolean smallArms)
	{
		super(modelSize, 0.0F, 64, 64);
		this.field_178735_y = smallArms;
		int arm = smallArms ? 3 : 4;
		float armY = smallArms ? 2.5F : 2.0F;
		this.field_178724_i = part(32, 48, -1.0F, -2.0F, -2.0F, arm, 12, 4, modelSize, 5.0F, armY);
		this.field_178723_h = part(40, 16, smallArms ? -2.0F : -3.0F, -2.0F, -2.0F, arm, 12, 4, modelSize, -5.0F, armY);
		this.field_178734_a = part(48, 48, -1.0F, -2.0F, -2.0F, arm, 12, 4, modelSize + 0.25F, 5.0F, armY);
		this.field_178732_b = part(40, 32, smallArms ? -2.0F : -3.0F, -2.0F, -2.0F, arm, 12, 4, modelSize + 0.25F, -5.0F, armY);
		this.field_178722_k = part(16, 48, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, 1.9F, 12.0F);
		this.field_178733_c = part(0, 48, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F, 1.9F, 12.0F);
		this.field_178731_d = part(0, 32, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F, -1.9F, 12.0F);
		this.field_178730_v = part(16, 32, -4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize + 0.25F, 0.0F, 0.0F);
	}
}
