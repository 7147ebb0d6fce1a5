/*
 * Armor model that renders like ModelFittingArmor, except when ItemZeroSuit.isOverlay is set: then
 * func_179140_f and func_175072_h run before the parent render, and func_179145_e and
 * func_180436_i run after it, so the state changed before the render is paired with calls after
 * it.
 */
package velranor.mc4.client.model.armor;

import velranor.mc4.items.ItemZeroSuit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

public class ModelZeroSuit extends ModelFittingArmor
{
    public ModelZeroSuit(boolean smallArms)
    {
        super(smallArms);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
    	if (ItemZeroSuit.isOverlay)
		{
			GlStateManager.func_179140_f();
			Minecraft.func_71410_x().field_71460_t.func_175072_h();
		}
    	super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    	if (ItemZeroSuit.isOverlay)
		{
			GlStateManager.func_179145_e();
			Minecraft.func_71410_x().field_71460_t.func_180436_i();
		}
    }
}
