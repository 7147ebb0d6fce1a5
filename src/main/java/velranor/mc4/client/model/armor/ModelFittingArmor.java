/*
 * Player armor model that, when smallArms is set, replaces field_178724_i and field_178723_h with
 * new ModelRenderer boxes of 3 by 12 by 4 at texture offset (40, 0), the first placed at x 5 and
 * the second at x -5.
 */
package velranor.mc4.client.model.armor;

import api.player.model.ModelPlayerArmor;

import net.minecraft.client.model.ModelRenderer;

public class ModelFittingArmor extends ModelPlayerArmor
{
	public ModelFittingArmor(boolean smallArms)
	{
		super(0.0F);
		if (smallArms)
		{
			this.field_178724_i = new ModelRenderer(this, 40, 0);
	        this.field_178724_i.field_78809_i = true;
	        this.field_178724_i.func_78790_a(-1.0F, -2.0F, -2.0F, 3, 12, 4, 0.0F);
	        this.field_178724_i.func_78793_a(5.0F, 2.5F, 0.0F);
			this.field_178723_h = new ModelRenderer(this, 40, 0);
			this.field_178723_h.func_78790_a(-2.0F, -2.0F, -2.0F, 3, 12, 4, 0.0F);
			this.field_178723_h.func_78793_a(-5.0F, 2.5F, 0.0F);
		}
	}
}
