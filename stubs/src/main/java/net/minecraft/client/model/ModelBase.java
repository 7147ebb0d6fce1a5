// Stand-in for the entity model base (net.minecraft.client.model.ModelBase): keeps its parts and texture size, draws nothing; see README.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public abstract class ModelBase
{
	public List<ModelRenderer> field_78092_r = new ArrayList<>();
	/**
	 * False by default here; the game's starts true.
	 */
	public boolean field_78091_s;
	public int field_78090_t = 64;
	public int field_78089_u = 32;

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
	}

	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
	{
	}
}
