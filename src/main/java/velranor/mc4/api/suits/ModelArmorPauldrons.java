/*
 * Extends ModelArmor with two extra parts, LPauldron and RPauldron, that follow the left and right
 * arms. After the usual copy, each pauldron takes its arm's position fields, offsets and
 * field_78795_f. Rendering draws them after the base model, inside their own matrix push and pop.
 * Both fields must be assigned before setAnglesFrom or func_78088_a runs, because each method
 * dereferences them.
 */
package velranor.mc4.api.suits;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelArmorPauldrons extends ModelArmor
{
	public ModelRenderer LPauldron;
	public ModelRenderer RPauldron;
	
	@Override
	public void setAnglesFrom(ModelBiped from)
	{
		super.setAnglesFrom(from);
		// Only field_78795_f of the three angle fields is copied, so field_78796_g and
		// field_78808_h on the pauldrons keep whatever values they were given.
		this.LPauldron.field_78800_c = from.field_178724_i.field_78800_c;
		this.LPauldron.field_78797_d = from.field_178724_i.field_78797_d;
		this.LPauldron.field_78798_e = from.field_178724_i.field_78798_e;
		this.LPauldron.field_78795_f = from.field_178724_i.field_78795_f;
		this.LPauldron.field_82906_o = from.field_178724_i.field_82906_o;
		this.LPauldron.field_82908_p = from.field_178724_i.field_82908_p;
		this.LPauldron.field_82907_q = from.field_178724_i.field_82907_q;
		this.RPauldron.field_78800_c = from.field_178723_h.field_78800_c;
		this.RPauldron.field_78797_d = from.field_178723_h.field_78797_d;
		this.RPauldron.field_78798_e = from.field_178723_h.field_78798_e;
		this.RPauldron.field_78795_f = from.field_178723_h.field_78795_f;
		this.RPauldron.field_82906_o = from.field_178723_h.field_82906_o;
		this.RPauldron.field_82908_p = from.field_178723_h.field_82908_p;
		this.RPauldron.field_82907_q = from.field_178723_h.field_82907_q;
	}
	
	@Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
    {
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
		// The push and pop limit the 0.2 translation to the pauldrons, and the base parts are
		// already drawn by this point.
		GlStateManager.func_179094_E();
        // The offset applies only when field_78091_s is false and the entity's func_70093_af() is
        // true.
        if (!this.field_78091_s && entity.func_70093_af())
        {
            GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
        }
        this.LPauldron.func_78785_a(scaleFactor);
        this.RPauldron.func_78785_a(scaleFactor);
        GlStateManager.func_179121_F();
    }
}
