/*
 * Provides a client-side biped armour model that never computes its own pose. Its per-frame angle
 * method does nothing, and setAnglesFrom copies each part's values from another ModelBiped, so
 * callers must call setAnglesFrom before every draw.
 */
package velranor.mc4.api.suits;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelArmor extends ModelBiped
{
	public ModelArmor()
	{
		super();
		// Replaces the field_178720_f renderer built by the super constructor with a new one that
		// carries the same field_78802_n value and has no boxes added here.
		this.field_178720_f = new ModelRenderer(this, field_178720_f.field_78802_n);
		this.field_78091_s = false;
	}
	
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {} //NO-OP
	
	public void setAnglesFrom(ModelBiped from)
	{
		// field_78091_s is copied as well, so it follows the source model instead of staying false
		// from construction.
		this.field_78091_s = from.field_78091_s;
		this.setAnglesFrom(this.field_78115_e, from.field_78115_e);
		this.setAnglesFrom(this.field_78116_c, from.field_78116_c);
		this.setAnglesFrom(this.field_178720_f, from.field_178720_f);
		this.setAnglesFrom(this.field_178724_i, from.field_178724_i);
		this.setAnglesFrom(this.field_178722_k, from.field_178722_k);
		this.setAnglesFrom(this.field_178723_h, from.field_178723_h);
		this.setAnglesFrom(this.field_178721_j, from.field_178721_j);
	}
	
	/**
	 * Overwrites all nine copied values, so none of the target's earlier values in those fields
	 * survive.
	 */
	public void setAnglesFrom(ModelRenderer to, ModelRenderer from)
	{
		to.field_78795_f = from.field_78795_f;
		to.field_78796_g = from.field_78796_g;
		to.field_78808_h = from.field_78808_h;

		to.field_78800_c = from.field_78800_c;
		to.field_78797_d = from.field_78797_d;
		to.field_78798_e = from.field_78798_e;
		to.field_82906_o = from.field_82906_o;
		to.field_82908_p = from.field_82908_p;
		to.field_82907_q = from.field_82907_q;
	}
}
