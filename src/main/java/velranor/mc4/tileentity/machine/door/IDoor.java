/*
 * Describes how a door is drawn as five parts (frame, door, shield, hatch and lock), each giving a
 * model, a texture, animation states and a pair of apply/remove effect hooks for a given
 * partialTicks, plus a root matrix. Only the door and lock must supply their own animations:
 * frame, shield and hatch default to AnimationState.NONE, every effect hook defaults to doing
 * nothing, and getRoot defaults to a fresh identity matrix.
 */
package velranor.mc4.tileentity.machine.door;

import velranor.api.mcms.animation.AnimationState;
import velranor.api.mcms.model.IModel;

import net.minecraft.util.ResourceLocation;

import org.joml.Matrix4d;

public interface IDoor
{
	public IModel<?, ?> getFrameModel(float partialTicks);
	public ResourceLocation getFrameTexture(float partialTicks);
	public default AnimationState[] getFrameAnimations(float partialTicks)
	{
		return AnimationState.NONE;
	}
	public default void applyFrameEffects(float partialTicks) {}
	public default void removeFrameEffects(float partialTicks) {}
	
	public IModel<?, ?> getDoorModel(float partialTicks);
	public ResourceLocation getDoorTexture(float partialTicks);
	public AnimationState[] getDoorAnimations(float partialTicks);
	public default void applyDoorEffects(float partialTicks) {}
	public default void removeDoorEffects(float partialTicks) {}

	public IModel<?, ?> getShieldModel(float partialTicks);
	public ResourceLocation getShieldTexture(float partialTicks);
	public default AnimationState[] getShieldAnimations(float partialTicks)
	{
		return AnimationState.NONE;
	}
	public default void applyShieldEffects(float partialTicks) {}
	public default void removeShieldEffects(float partialTicks) {}

	public IModel<?, ?> getHatchModel(float partialTicks);
	public ResourceLocation getHatchTexture(float partialTicks);
	public default AnimationState[] getHatchAnimations(float partialTicks)
	{
		return AnimationState.NONE;
	}
	public default void applyHatchEffects(float partialTicks) {}
	public default void removeHatchEffects(float partialTicks) {}

	public IModel<?, ?> getLockModel(float partialTicks);
	public ResourceLocation getLockTexture(float partialTicks);
	public AnimationState[] getLockAnimations(float partialTicks);
	public default void applyLockEffects(float partialTicks) {}
	public default void removeLockEffects(float partialTicks) {}
	
	/**
	 * Builds a new identity Matrix4d on each call, so a caller may modify the result without
	 * affecting later calls.
	 */
	public default Matrix4d getRoot(float partialTicks)
	{
		return new Matrix4d();
	}
}
