/*
 * Declares the client-side model hooks for suits whose armour, morph ball and spider ball models
 * are IModel instances taken from suppliers. It also holds two helpers that adapt a vanilla
 * ModelBiped to that model system. ModelWrapper names and lists the seven biped parts of whatever
 * ModelBiped is in its from field. SuitAnimation, built around such a wrapper, also sets matrices
 * for the two pauldron bones that follow the arms. While from is null, no part is named or listed.
 */
package velranor.mc4.api.suits;

import velranor.api.mcms.client.modelwrapper.IModelWrapper;
import velranor.api.mcms.client.modelwrapper.ModelRendererWrapperAnimation;
import velranor.api.mcms.model.IModel;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix4d;

public interface IMCMSSuit extends IModelSuitBase
{
	@SideOnly(Side.CLIENT)
	public void setArmorModel(Supplier<? extends IModel<?, ?>> model);
	
	@SideOnly(Side.CLIENT)
	public IModel<?, ?> getArmorModel();
	
	@SideOnly(Side.CLIENT)
	public void setMorphBallModel(Supplier<? extends IModel<?, ?>> model);
	
	@SideOnly(Side.CLIENT)
	public IModel<?, ?> getMorphBallModel();
	
	@SideOnly(Side.CLIENT)
	public void setSpiderBallModel(Supplier<? extends IModel<?, ?>> model);
	
	@SideOnly(Side.CLIENT)
	public IModel<?, ?> getSpiderBallModel();
	
	public static class ModelWrapper implements IModelWrapper
	{
		/**
		 * Assigned in StandaloneMCMSSuit.setArmorAngles. While it is null, getName returns null
		 * and getComponents returns an empty array.
		 */
		public ModelBiped from;
		
		@Override
		public String getName(ModelRenderer renderer)
		{
			// A non-null field_78802_n on the renderer wins. Otherwise the renderer is matched by
			// identity against the seven parts of from, and any other renderer yields null.
			if (from == null) return null;
			else return (renderer.field_78802_n != null) ? renderer.field_78802_n
					: renderer == from.field_78116_c ? "bipedHead"
					: renderer == from.field_178720_f ? "bipedHeadwear"
					: renderer == from.field_78115_e ? "bipedBody"
					: renderer == from.field_178723_h ? "bipedRightArm"
					: renderer == from.field_178724_i ? "bipedLeftArm"
					: renderer == from.field_178721_j ? "bipedRightLeg"
					: renderer == from.field_178722_k ? "bipedLeftLeg"
					: null;
		}

		@Override
		public ModelRenderer[] getComponents()
		{
			// The order matches the checks in getName, and a fresh array is built on every call.
			return from == null ? new ModelRenderer[0] : new ModelRenderer[] {
					from.field_78116_c,
					from.field_178720_f,
					from.field_78115_e,
					from.field_178723_h,
					from.field_178724_i,
					from.field_178721_j,
					from.field_178722_k
			};
		}
	}
	
	public static final class SuitAnimation extends ModelRendererWrapperAnimation
	{
		public SuitAnimation(IModelWrapper wrapper)
		{
			super(wrapper);
		}

		@Override
		public void getBones(Map<String, Matrix4d> map, ModelRenderer renderer, String name)
		{
			super.getBones(map, renderer, name);
			// After the base call, each pauldron matrix is rebuilt from its arm's renderer. A
			// matrix changes only if the map already holds that key, and identity() throws away
			// whatever it held before.
			if (name.equals("bipedLeftArm"))
			{
				Matrix4d mat = map.get("armorLeftPauldron");
				// Each axis adds the renderer's field_829xx value to its field_788xx value and
				// divides by 16, so 4 and 5 on x give 9/16 = 0.5625. It then rotates about X by
				// field_78795_f and by a further π.
				if (mat != null) mat.identity().translate((renderer.field_82906_o + renderer.field_78800_c) / 16F, (renderer.field_82908_p + renderer.field_78797_d) / 16F, (renderer.field_82907_q + renderer.field_78798_e) / 16F).rotateX(renderer.field_78795_f).rotateX(Math.PI);
			}
			else if (name.equals("bipedRightArm"))
			{
				Matrix4d mat = map.get("armorRightPauldron");
				// Works like the left side, but is driven by the right arm and keyed by
				// armorRightPauldron.
				if (mat != null) mat.identity().translate((renderer.field_82906_o + renderer.field_78800_c) / 16F, (renderer.field_82908_p + renderer.field_78797_d) / 16F, (renderer.field_82907_q + renderer.field_78798_e) / 16F).rotateX(renderer.field_78795_f).rotateX(Math.PI);
			}
		}
	}
}
