/*
 * Defines an energy pickup with eleven variants, and each variant pairs a float energy amount with
 * its model, animation, texture and pickup sound. It extends EntityRefillBase directly, so it has
 * no canMoveTo check and does not take part in the drifting done by EntityMovingRefillBase. Every
 * per-type method resolves the stored byte through EnumType.getType, which keeps rendering, sound
 * and pickup amount consistent with each other. Collision requires the anySuit upgrade and adds
 * the amount to energyLevel().
 */
package velranor.mc4.entity.refill;

import velranor.api.mcms.animation.AnimationState;
import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.model.IModel;
import velranor.api.mcms.model.ObjModel;
import velranor.api.mcms.util.Loader;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSModel;
import velranor.mc4.mcms.MCMSTexture;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityEnergyRefill extends EntityRefillBase
{
	/**
	 * The declaration order fixes the byte ids: 0..2 are the MP1 variants, 3..6 the MP2 variants
	 * and 7..10 the MP3 variants, so inserting a constant shifts every later id.
	 */
	public static enum EnumType
	{
		MP1_10(10f, MCMSModel.ENERGY_10_MP1.model, MCMSAnimation.ENERGY_10_MP1.animation, MCMSTexture.ENERGY_10_MP1, MC4Sounds.PICKUP_ENERGY_10_MP1.sound),
		MP1_20(20f, MCMSModel.ENERGY_20_MP1.model, MCMSAnimation.ENERGY_20_MP1.animation, MCMSTexture.ENERGY_20_MP1, MC4Sounds.PICKUP_ENERGY_20_MP1.sound),
		MP1_100(100f, MCMSModel.ENERGY_100_MP1.model, MCMSAnimation.ENERGY_100_MP1.animation, MCMSTexture.ENERGY_100_MP1, MC4Sounds.PICKUP_ENERGY_100_MP1.sound),
		MP2_10(10f, MCMSModel.ENERGY_10_MP2.model, MCMSAnimation.ENERGY_10_MP2.animation, MCMSTexture.ENERGY_10_MP2, MC4Sounds.PICKUP_ENERGY_10_MP2.sound),
		MP2_30(30f, MCMSModel.ENERGY_30_MP2.model, MCMSAnimation.ENERGY_30_MP2.animation, MCMSTexture.ENERGY_30_MP2, MC4Sounds.PICKUP_ENERGY_30_MP2.sound),
		MP2_50(50f, MCMSModel.ENERGY_50_MP2.model, MCMSAnimation.ENERGY_50_MP2.animation, MCMSTexture.ENERGY_50_MP2, MC4Sounds.PICKUP_ENERGY_50_MP2.sound),
		MP2_100(100f, MCMSModel.ENERGY_100_MP2.model, MCMSAnimation.ENERGY_100_MP2.animation, MCMSTexture.ENERGY_100_MP2, MC4Sounds.PICKUP_ENERGY_100_MP2.sound),
		MP3_10(10f, MCMSModel.ENERGY_10_MP3.model, MCMSAnimation.ENERGY_10_MP3.animation, MCMSTexture.ENERGY_10_MP3, MC4Sounds.PICKUP_ENERGY_10_MP3.sound),
		MP3_25(25f, MCMSModel.ENERGY_25_MP3.model, MCMSAnimation.ENERGY_25_MP3.animation, MCMSTexture.ENERGY_25_MP3, MC4Sounds.PICKUP_ENERGY_25_MP3.sound),
		MP3_50(50f, MCMSModel.ENERGY_50_MP3.model, MCMSAnimation.ENERGY_50_MP3.animation, MCMSTexture.ENERGY_50_MP3, MC4Sounds.PICKUP_ENERGY_50_MP3.sound),
		MP3_100(100f, MCMSModel.ENERGY_100_MP3.model, MCMSAnimation.ENERGY_100_MP3.animation, MCMSTexture.ENERGY_100_MP3, MC4Sounds.PICKUP_ENERGY_100_MP3.sound);
		/**
		 * The amount is a float because energyLevel().change takes this value. Variants with equal
		 * amounts, such as MP1_10 and MP2_10, differ only in their assets and sound.
		 */
		public final float value;
		public final Loader.Reference<? extends ObjModel<?, ?>> model;
		public final Loader.Reference<IAnimation> animation;
		public final ResourceLocation texture;
		public final SoundEvent sound;
		
		private EnumType(float value, Loader.Reference<? extends ObjModel<?, ?>> model, Loader.Reference<IAnimation> animation, ResourceLocation texture, SoundEvent sound)
		{
			this.value = value;
			this.model = model;
			this.animation = animation;
			this.texture = texture;
			this.sound = sound;
		}
		
		public static EnumType getType(byte id)
		{
			// With eleven constants the valid ids are 0..10; id 11 or any negative id yields
			// MP1_10.
			return id >= 0 && id < values().length ? values()[id] : MP1_10;
		}
	}

	/**
	 * The lambda reads getType() when the animation is fetched, not when the entity is built, so a
	 * type set after construction still selects the right animation.
	 */
	public final AnimationState[] animation = new AnimationState[] {new AnimationState(() -> EnumType.getType(getType()).animation.get(), 0f)};
	
	public EntityEnergyRefill(World world)
	{
		super(world);
	}
	
	public EntityEnergyRefill(World world, byte type)
	{
		super(world);
		setType(type);
	}

	@Override
	public AnimationState[] getAnimationStates(float partial)
	{
		// At field_70173_aa 100 and partial 0 the time is 5.0, so one unit of field_70173_aa
		// advances the animation by 0.05.
		animation[0].time = (field_70173_aa + partial) * 0.05f;
		return animation;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public IModel<?, ?> getModel(float partial)
	{
		return EnumType.getType(getType()).model.get();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation getTexture()
	{
		return EnumType.getType(getType()).texture;
	}

	@Override
	public boolean onCollide(EntityPlayer player, IMC4Player mc4Player)
	{
		// Without anySuit the short-circuit skips the energy change entirely; with it, the pickup
		// counts only when change reports a positive result.
		return Upgrades.anySuit.hasUpgrade(mc4Player) &&
				mc4Player.energyLevel().change(EnumType.getType(getType()).value) > 0;
	}
	
	@Override
	public SoundEvent pickupSound()
	{
		// The sound is resolved through the same lookup as the model and texture, so an
		// out-of-range id plays the MP1_10 sound along with the MP1_10 visuals.
		return EnumType.getType(getType()).sound;
	}
}
