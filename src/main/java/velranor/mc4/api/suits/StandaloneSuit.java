/*
 * Renders a suit upgrade with plain ModelBase models. setArmorAngles copies angles from a
 * ModelBiped onto the armor model, and renderArmor then draws that model with the armor texture.
 * The morph-ball form uses the spider-ball model and texture when that upgrade is active, and
 * otherwise uses the morph-ball ones. The models live in client-only fields that the setters fill,
 * so they must be set before any render call.
 */
package velranor.mc4.api.suits;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StandaloneSuit extends StandaloneSuitBase implements IModelSuit
{
	@SideOnly(Side.CLIENT)
	public ModelArmor armorModel;
	@SideOnly(Side.CLIENT)
	public ModelBase morphBallModel, spiderBallModel;

	public StandaloneSuit(ResourceLocation name, ResourceLocation icon)
	{
		super(name, icon);
	}
	
	public StandaloneSuit(ResourceLocation name, ResourceLocation icon, String logBookEntry)
	{
		super(name, icon, logBookEntry);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setArmorAngles(Entity entity, IMC4Player mc4Player, ModelBiped from, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		// Needs setArmorModel to have been called first, and must run before renderArmor so the
		// drawn armor uses these copied angles.
		armorModel.setAnglesFrom(from);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void renderArmor(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(armorTexture);
		armorModel.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void renderMorphBall(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		GlStateManager.func_179109_b(-0.34375F, -0.34375F, -0.34375F);
		ModelBase model;
		ResourceLocation texture;
		// Model and texture each fall back to the morph-ball value on their own. A suit with a
		// spider-ball texture but no spider-ball model draws the morph-ball model with the
		// spider-ball texture.
		if (Upgrades.spiderBall.isActive(mc4Player))
		{
			model = getSpiderBallModel();
			if (model == null)
			{
				model = getMorphBallModel();
			}
			texture = getSpiderBallTexture();
			if (texture == null)
			{
				texture = getMorphBallTexture();
			}
		}
		else
		{
			model = getMorphBallModel();
			texture = getMorphBallTexture();
		}
		// With no model from either path, nothing is drawn and no texture is bound. A non-null
		// model is drawn even when the chosen texture is null.
		if (model != null)
		{
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
			model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setArmorModel(ModelArmor model)
	{
		this.armorModel = model;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ModelArmor getArmorModel()
	{
		return armorModel;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setMorphBallModel(ModelBase model)
	{
		this.morphBallModel = model;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ModelBase getMorphBallModel()
	{
		return morphBallModel;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setSpiderBallModel(ModelBase model)
	{
		this.spiderBallModel = model;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ModelBase getSpiderBallModel()
	{
		return spiderBallModel;
	}
}
