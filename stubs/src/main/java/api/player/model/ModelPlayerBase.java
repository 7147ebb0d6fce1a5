// Stand-in for PlayerAPI's model base (api.player.model.ModelPlayerBase): plain hooks over the API's model, see README.
package api.player.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumHandSide;

public class ModelPlayerBase
{
	/** Exactly one of these is set: the base works on a player model or on an armour model. */
	protected final ModelPlayer modelPlayer;
	protected final ModelPlayerArmor modelPlayerArmor;
	/** The model worked on, whichever kind it is. */
	protected final ModelBiped modelBiped;

	public ModelPlayerBase(ModelPlayerAPI modelPlayerAPI)
	{
		this.modelPlayer = modelPlayerAPI.modelPlayer;
		this.modelPlayerArmor = modelPlayerAPI.modelPlayerArmor;
		this.modelBiped = this.modelPlayer != null ? this.modelPlayer : this.modelPlayerArmor;
	}

	public void beforeRender(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
	}

	public void afterRender(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
	}

	public ModelRenderer getArmForSide(EnumHandSide side)
	{
		return side == EnumHandSide.LEFT ? this.modelBiped.field_178724_i : this.modelBiped.field_178723_h;
	}

	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
	{
		this.modelBiped.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
	}

	public void afterSetRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
	{
	}
}
