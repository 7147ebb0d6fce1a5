/*
 * Implements a standalone suit whose armour, morph ball and spider ball are IModel instances
 * fetched from suppliers. Each instance owns one ModelWrapper, a SuitAnimation over that wrapper
 * and an AnimationState over that animation. setArmorAngles stores the vanilla biped in the
 * wrapper, and renderArmor then poses the armour model through that chain, so the two calls must
 * run in that order for each entity. renderArmor also swaps the arm bones between normal and
 * cannon versions. renderMorphBall picks the spider ball model and texture when that upgrade is
 * active, falling back to the morph ball ones.
 */
package velranor.mc4.api.suits;

import velranor.api.mcms.animation.AnimationState;
import velranor.api.mcms.model.Bone;
import velranor.api.mcms.model.IModel;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix4d;

public class StandaloneMCMSSuit extends StandaloneSuitBase implements IMCMSSuit
{
	/**
	 * One wrapper is shared by every call on this suit, so its from field holds the biped from the
	 * latest setArmorAngles, whichever entity that was.
	 */
	public final IMCMSSuit.ModelWrapper wrapper = new IMCMSSuit.ModelWrapper();
	public final IMCMSSuit.SuitAnimation pose = new IMCMSSuit.SuitAnimation(wrapper);
	/**
	 * The supplier hands back this instance's pose on every call.
	 */
	public final AnimationState anim = new AnimationState(() -> pose, 0F);
	@SideOnly(Side.CLIENT)
	public Supplier<? extends IModel<?, ?>> armorModel;
	@SideOnly(Side.CLIENT)
	public Supplier<? extends IModel<?, ?>> morphBallModel;
	@SideOnly(Side.CLIENT)
	public Supplier<? extends IModel<?, ?>> spiderBallModel;

	public StandaloneMCMSSuit(ResourceLocation name, ResourceLocation icon)
	{
		super(name, icon);
	}

	public StandaloneMCMSSuit(ResourceLocation name, ResourceLocation icon, String logBookEntry)
	{
		super(name, icon, logBookEntry);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setArmorAngles(Entity entity, IMC4Player mc4Player, ModelBiped from, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		// Only the biped is kept, and the angle arguments are unused. SuitAnimation reads the arm
		// renderers of this biped when the pose is built.
		this.wrapper.from = from;
	}

	public AnimationState[] getArmorAnimation(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		// Builds a new one-element array around the shared anim on each call, and subclasses may
		// override it to add states.
		return new AnimationState[] {anim};
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void renderArmor(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		IModel<?, ?> model = this.getArmorModel();
		if (model != null)
		{
			GlStateManager.func_179094_E();
			// Unlike ModelArmorPauldrons, the 0.2 offset here depends only on func_70093_af(),
			// with no check of field_78091_s.
			if (entity.func_70093_af())
			{
				GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
			}
			// armorTexture is bound here and bound again by the callback passed to model.render.
			Minecraft.func_71410_x().func_110434_K().func_110577_a(this.armorTexture);
			Bone<?> right_arm_normal = model.getBone("right_arm_normal");
			Bone<?> right_arm_cannon = model.getBone("right_arm_cannon");
			Bone<?> left_arm_normal = model.getBone("left_arm_normal");
			Bone<?> left_arm_cannon = model.getBone("left_arm_cannon");
			// Cannon bones show only for a beam-enabled player, on the side returned by
			// func_184591_cq(). For example, RIGHT shows right_arm_cannon and left_arm_normal, and
			// every other case shows both normal arms.
			if (mc4Player != null && mc4Player.isBeamEnabled() && entity instanceof EntityPlayer)
			{
				if (((EntityPlayer) entity).func_184591_cq() == EnumHandSide.RIGHT)
				{
					right_arm_normal.visible = false;
					right_arm_cannon.visible = true;
					left_arm_normal.visible = true;
					left_arm_cannon.visible = false;
				}
				else
				{
					right_arm_normal.visible = true;
					right_arm_cannon.visible = false;
					left_arm_normal.visible = false;
					left_arm_cannon.visible = true;
				}
			}
			else
			{
				right_arm_normal.visible = true;
				right_arm_cannon.visible = false;
				left_arm_normal.visible = true;
				left_arm_cannon.visible = false;
			}
			// The pose comes from getArmorAnimation, whose SuitAnimation depends on the biped
			// stored by setArmorAngles.
			Map<String, Matrix4d> pose = model.getPose(this.getArmorAnimation(entity, mc4Player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor));
			model.render(pose, entity, () -> Minecraft.func_71410_x().func_110434_K().func_110577_a(this.armorTexture));
			GlStateManager.func_179121_F();
		}
	}

	public AnimationState[] getMorphballAnimation(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		// Returns no states, so the morph ball is posed from an empty animation array unless a
		// subclass overrides this.
		return new AnimationState[] {};
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void renderMorphBall(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		IModel<?, ?> model;
		ResourceLocation texture;
		// With the spider ball active, the model and texture fall back separately. For example, a
		// spider model with a null texture is drawn with the morph ball texture.
		if (Upgrades.spiderBall.isActive(mc4Player))
		{
			model = this.getSpiderBallModel();
			if (model == null) model = this.getMorphBallModel();
			texture = this.getSpiderBallTexture();
			if (texture == null) texture = this.getMorphBallTexture();
		}
		else
		{
			model = this.getMorphBallModel();
			texture = this.getMorphBallTexture();
		}
		// When there is no model, nothing is bound or drawn.
		if (model != null)
		{
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
			Map<String, Matrix4d> pose = model.getPose(this.getMorphballAnimation(entity, mc4Player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor));
			// The rebind callback uses the same texture that was bound above.
			final ResourceLocation boundTexture = texture;
			model.render(pose, entity, () -> Minecraft.func_71410_x().func_110434_K().func_110577_a(boundTexture));
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void setArmorModel(Supplier<? extends IModel<?, ?>> model)
	{
		this.armorModel = model;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IModel<?, ?> getArmorModel()
	{
		// The supplier is queried on every call, so the supplier decides whether a model is cached
		// or rebuilt.
		return this.armorModel.get();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void setMorphBallModel(Supplier<? extends IModel<?, ?>> model)
	{
		this.morphBallModel = model;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IModel<?, ?> getMorphBallModel()
	{
		return this.morphBallModel.get();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void setSpiderBallModel(Supplier<? extends IModel<?, ?>> model)
	{
		this.spiderBallModel = model;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IModel<?, ?> getSpiderBallModel()
	{
		// renderMorphBall falls back only when this supplier returns null. If the supplier was
		// never set, the call fails here instead.
		return this.spiderBallModel.get();
	}
}
