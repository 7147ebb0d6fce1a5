/*
 * Renders a suit upgrade with bone-based models that are fetched through Suppliers. setArmorAngles
 * stores the vanilla biped in a shared wrapper that the pose animation reads. Calling it before
 * renderArmor lets the single AnimationState in anim follow the biped's angles when getPose builds
 * the bone matrices. renderArmor also picks which arm shows the cannon bone, from the beam state
 * and hand side. renderMorphBall chooses the spider-ball or morph-ball model and texture, each
 * with its own fallback. Overriding the two animation getters changes the states fed to getPose.
 */
package velranor.mc4.api.suits;

import velranor.api.mcms.animation.AnimationState;
import velranor.api.mcms.model.Bone;
import velranor.api.mcms.model.IModel;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.IUpgrade;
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

public class UpgradedMCMSSuit extends UpgradedSuitBase implements IMCMSSuit
{
	/**
	 * wrapper, pose and anim are created once per suit instance and shared by every entity drawn
	 * with it, so wrapper.from holds whichever biped was stored last.
	 */
	public final IMCMSSuit.ModelWrapper wrapper = new IMCMSSuit.ModelWrapper();
	public final IMCMSSuit.SuitAnimation pose = new IMCMSSuit.SuitAnimation(wrapper);
	public final AnimationState anim = new AnimationState(() -> pose, 0);
	@SideOnly(Side.CLIENT)
	public Supplier<? extends IModel<?, ?>> armorModel, morphBallModel, spiderBallModel;

	public UpgradedMCMSSuit(ResourceLocation name, ResourceLocation icon, IUpgrade... dependsOn)
	{
		super(name, icon, dependsOn);
	}
	
	public UpgradedMCMSSuit(ResourceLocation name, ResourceLocation icon, String logBookEntry, IUpgrade... dependsOn)
	{
		super(name, icon, logBookEntry, dependsOn);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setArmorAngles(Entity entity, IMC4Player mc4Player, ModelBiped from, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		wrapper.from = from;
	}

	public AnimationState[] getArmorAnimation(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		// Builds a new one-element array on each call, always holding the same anim instance.
		return new AnimationState[] {anim};
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void renderArmor(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		// The armorModel supplier must already be set. If it yields null, the whole block is
		// skipped, including the state calls that bracket it.
		IModel<?, ?> model = getArmorModel();
		if (model != null)
		{
			GlStateManager.func_179094_E();
			if (entity.func_70093_af())
			{
				GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
			}
			// All four bones are dereferenced below, so the model must define each of these bone
			// names.
			Bone<?> right_arm_normal = model.getBone("right_arm_normal"), right_arm_cannon = model.getBone("right_arm_cannon"), left_arm_normal = model.getBone("left_arm_normal"), left_arm_cannon = model.getBone("left_arm_cannon");
			// The cannon arm shows only when mc4Player is present, its beam is enabled and the
			// entity is an EntityPlayer. A RIGHT hand side puts the cannon on the right arm and
			// any other value puts it on the left. In every other case both normal arms show.
			if (mc4Player != null && mc4Player.isBeamEnabled() && entity instanceof EntityPlayer)
			{
				if (((EntityPlayer)entity).func_184591_cq() == EnumHandSide.RIGHT)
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
			// The same armor texture is bound here and again by the callback passed to render.
			Minecraft.func_71410_x().func_110434_K().func_110577_a(armorTexture);
			Map<String, Matrix4d> pose = model.getPose(getArmorAnimation(entity, mc4Player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor));
			model.render(pose, entity, () -> Minecraft.func_71410_x().func_110434_K().func_110577_a(armorTexture));
			GlStateManager.func_179121_F();
		}
	}

	public AnimationState[] getMorphballAnimation(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		// Empty by default, so the morph ball is posed from no animation states unless a subclass
		// overrides this.
		return new AnimationState[0];
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void renderMorphBall(Entity entity, @Nullable IMC4Player mc4Player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		velranor.api.mcms.model.IModel<?, ?> model;
		ResourceLocation texture;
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
		// If neither model resolves, nothing is drawn. A resolved model is drawn with the chosen
		// texture even if that is null.
		if (model != null)
		{
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
			Map<String, Matrix4d> pose = model.getPose(getMorphballAnimation(entity, mc4Player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor));
			// The rebind callback uses the same texture that was bound first.
			final ResourceLocation boundTexture = texture;
			model.render(pose, entity, () -> Minecraft.func_71410_x().func_110434_K().func_110577_a(boundTexture));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setArmorModel(Supplier<? extends velranor.api.mcms.model.IModel<?, ?>> model)
	{
		this.armorModel = model;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public velranor.api.mcms.model.IModel<?, ?> getArmorModel()
	{
		return armorModel.get();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setMorphBallModel(Supplier<? extends velranor.api.mcms.model.IModel<?, ?>> model)
	{
		this.morphBallModel = model;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public velranor.api.mcms.model.IModel<?, ?> getMorphBallModel()
	{
		// Each model getter calls its stored supplier, so the supplier must be set. The render
		// methods handle only a null result from it.
		return morphBallModel.get();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void setSpiderBallModel(Supplier<? extends velranor.api.mcms.model.IModel<?, ?>> model)
	{
		this.spiderBallModel = model;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public velranor.api.mcms.model.IModel<?, ?> getSpiderBallModel()
	{
		return spiderBallModel.get();
	}
}
