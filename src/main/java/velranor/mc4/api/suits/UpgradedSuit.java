/*
 * Client-side rendering half of a suit upgrade. It keeps the armor, morph ball and spider ball
 * models that client code installs through the setters, and draws them with the textures held by
 * UpgradedSuitBase. renderArmor and setArmorAngles work on the armor model, while renderMorphBall
 * picks between the two ball models depending on whether the spider ball upgrade is active for the
 * player.
 */
package velranor.mc4.api.suits;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.IUpgrade;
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

public class UpgradedSuit extends UpgradedSuitBase implements IModelSuit
{
	/**
	 * Null until setArmorModel is called; setArmorAngles and renderArmor dereference it without a
	 * check, so it must be set before either of them runs.
	 */
	@SideOnly(Side.CLIENT)
	public ModelArmor armorModel;
	/**
	 * Both ball models start null and are set independently; renderMorphBall copes with either or
	 * both being missing.
	 */
	@SideOnly(Side.CLIENT)
	public ModelBase morphBallModel, spiderBallModel;
	
	public UpgradedSuit(ResourceLocation name, ResourceLocation icon, IUpgrade... dependsOn)
	{
		super(name, icon, dependsOn);
	}
	
	public UpgradedSuit(ResourceLocation name, ResourceLocation icon, String logBookEntry, IUpgrade... dependsOn)
	{
		super(name, icon, logBookEntry, dependsOn);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void setArmorAngles(Entity entity, @Nullable IMC4Player mc4Player, ModelBiped from, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		armorModel.setAnglesFrom(from);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void renderArmor(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(armorTexture);
		armorModel.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void renderMorphBall(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		// The same -0.34375 value goes to all three arguments before either ball model is chosen,
		// so both ball variants get it.
		GlStateManager.func_179109_b(-0.34375F, -0.34375F, -0.34375F);
		ModelBase model;
		ResourceLocation texture;
		// With the spider ball active, model and texture fall back to the morph ball ones
		// independently. For example, a spider texture with a null spider model draws the morph
		// ball model with the spider texture.
		if (Upgrades.spiderBall.isActive(mc4Player))
		{
			model = getSpiderBallModel();
			if (model == null) model = getMorphBallModel();
			texture = getSpiderBallTexture();
			if (texture == null) texture = getMorphBallTexture();
		}
		else
		{
			model = getMorphBallModel();
			texture = getMorphBallTexture();
		}
		// When neither model is set, nothing is drawn and the chosen texture is not used.
		if (model != null)
		{
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
			model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void setArmorModel(ModelArmor model)
	{
		armorModel = model;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ModelArmor getArmorModel()
	{
		return armorModel;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void setMorphBallModel(ModelBase model)
	{
		morphBallModel = model;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ModelBase getMorphBallModel()
	{
		return morphBallModel;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void setSpiderBallModel(ModelBase model)
	{
		spiderBallModel = model;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ModelBase getSpiderBallModel()
	{
		return spiderBallModel;
	}
}
