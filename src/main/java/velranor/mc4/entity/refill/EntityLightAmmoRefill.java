/*
 * Defines a light beam ammo pickup that drifts toward players through EntityMovingRefillBase. A
 * byte type selects one of three variants, each holding an ammo amount, model, animation, texture
 * and pickup sound. Each per-type method resolves the byte through EnumType.getType on every call.
 * Collision adds the variant's amount to the light beam ammo counter. canMoveTo restricts drifting
 * to players who have the lightAmmo upgrade and are below their maximum.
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

public class EntityLightAmmoRefill extends EntityMovingRefillBase
{
	/**
	 * The constant order is the byte id mapping: 0 is MP2_5, 1 is MP2_10 and 2 is MP2_30.
	 */
	public static enum EnumType
	{
		MP2_5(5, MCMSModel.LIGHT_AMMO_5_MP2.model, MCMSAnimation.LIGHT_AMMO_5_MP2.animation, MCMSTexture.LIGHT_AMMO_5_MP2, MC4Sounds.PICKUP_LIGHT_AMMO_5_MP2.sound),
		MP2_10(10, MCMSModel.LIGHT_AMMO_10_MP2.model, MCMSAnimation.LIGHT_AMMO_10_MP2.animation, MCMSTexture.LIGHT_AMMO_10_MP2, MC4Sounds.PICKUP_LIGHT_AMMO_10_MP2.sound),
		MP2_30(30, MCMSModel.LIGHT_AMMO_30_MP2.model, MCMSAnimation.LIGHT_AMMO_30_MP2.animation, MCMSTexture.LIGHT_AMMO_30_MP2, MC4Sounds.PICKUP_LIGHT_AMMO_30_MP2.sound);
		public final int value;
		public final Loader.Reference<? extends ObjModel<?, ?>> model;
		public final Loader.Reference<IAnimation> animation;
		public final ResourceLocation texture;
		public final SoundEvent sound;
		
		private EnumType(int value, Loader.Reference<? extends ObjModel<?, ?>> model, Loader.Reference<IAnimation> animation, ResourceLocation texture, SoundEvent sound)
		{
			this.value = value;
			this.model = model;
			this.animation = animation;
			this.texture = texture;
			this.sound = sound;
		}
		
		public static EnumType getType(byte id)
		{
			// Ids below 0 or above 2 fall back to MP2_5, so a bad id still renders and refills as
			// the smallest variant.
			return id >= 0 && id < values().length ? values()[id] : MP2_5;
		}
	}

	/**
	 * The supplier re-reads getType() on each call, so the animation always matches the current
	 * variant.
	 */
	public final AnimationState[] animation = new AnimationState[] {new AnimationState(() -> EnumType.getType(getType()).animation.get(), 0f)};
	
	public EntityLightAmmoRefill(World world)
	{
		super(world);
	}
	
	public EntityLightAmmoRefill(World world, byte type)
	{
		super(world);
		setType(type);
	}

	@Override
	public AnimationState[] getAnimationStates(float partial)
	{
		// The animation clock is field_70173_aa plus partial, scaled by 0.05; at 20 and 0.25 that
		// gives 1.0125.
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
		// The upgrade check comes first and short-circuits, so the ammo counter changes only for
		// players with lightAmmo, and pickup needs a positive return from change.
		return Upgrades.lightAmmo.hasUpgrade(mc4Player) && 
				mc4Player.lightBeamAmmoCount().change(EnumType.getType(getType()).value) > 0;
	}
	
	@Override
	public SoundEvent pickupSound()
	{
		return EnumType.getType(getType()).sound;
	}
	
	@Override
	public boolean canMoveTo(EntityPlayer player, IMC4Player mc4Player)
	{
		// A count at or above getMaxLightBeamAmmoCount returns false, so full players are skipped
		// when the base class picks the nearest target.
		return Upgrades.lightAmmo.hasUpgrade(mc4Player) && 
				mc4Player.lightBeamAmmoCount().get() < mc4Player.getMaxLightBeamAmmoCount();
	}
}
