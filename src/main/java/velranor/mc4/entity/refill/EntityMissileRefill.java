/*
 * Defines a missile pickup with eight variants spread over MP1, MP2 and MP3 prefixes, each holding
 * an integer missile amount plus model, animation, texture and pickup sound. It extends
 * EntityRefillBase rather than the moving base, so it defines no canMoveTo and no drifting. The
 * stored byte is resolved through EnumType.getType in every per-type method, which keeps visuals,
 * sound and refill amount in step. Collision requires the missiles upgrade and adds the amount to
 * missileCount().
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

public class EntityMissileRefill extends EntityRefillBase
{
	/**
	 * The ids follow the declaration order: 0..2 are MP1_3, MP1_5 and MP1_10, 3..4 are MP2_5 and
	 * MP2_10, and 5..7 are MP3_5, MP3_10 and MP3_25.
	 */
	public static enum EnumType
	{
		MP1_3(3, MCMSModel.MISSILE_3_MP1.model, MCMSAnimation.MISSILE_3_MP1.animation, MCMSTexture.MISSILE_3_MP1, MC4Sounds.PICKUP_MISSILE_3_MP1.sound),
		MP1_5(5, MCMSModel.MISSILE_5_MP1.model, MCMSAnimation.MISSILE_5_MP1.animation, MCMSTexture.MISSILE_5_MP1, MC4Sounds.PICKUP_MISSILE_5_MP1.sound),
		MP1_10(10, MCMSModel.MISSILE_10_MP1.model, MCMSAnimation.MISSILE_10_MP1.animation, MCMSTexture.MISSILE_10_MP1, MC4Sounds.PICKUP_MISSILE_10_MP1.sound),
		MP2_5(5, MCMSModel.MISSILE_5_MP2.model, MCMSAnimation.MISSILE_5_MP2.animation, MCMSTexture.MISSILE_5_MP2, MC4Sounds.PICKUP_MISSILE_5_MP2.sound),
		MP2_10(10, MCMSModel.MISSILE_10_MP2.model, MCMSAnimation.MISSILE_10_MP2.animation, MCMSTexture.MISSILE_10_MP2, MC4Sounds.PICKUP_MISSILE_10_MP2.sound),
		MP3_5(5, MCMSModel.MISSILE_5_MP3.model, MCMSAnimation.MISSILE_5_MP3.animation, MCMSTexture.MISSILE_5_MP3, MC4Sounds.PICKUP_MISSILE_5_MP3.sound),
		MP3_10(10, MCMSModel.MISSILE_10_MP3.model, MCMSAnimation.MISSILE_10_MP3.animation, MCMSTexture.MISSILE_10_MP3, MC4Sounds.PICKUP_MISSILE_10_MP3.sound),
		MP3_25(25, MCMSModel.MISSILE_25_MP3.model, MCMSAnimation.MISSILE_25_MP3.animation, MCMSTexture.MISSILE_25_MP3, MC4Sounds.PICKUP_MISSILE_25_MP3.sound);
		/**
		 * Several variants share an amount, such as MP1_5, MP2_5 and MP3_5, so the amount alone
		 * does not identify a variant.
		 */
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
			// With eight constants the valid ids are 0..7; id 8 or a negative id maps to MP1_3
			// rather than throwing.
			return id >= 0 && id < values().length ? values()[id] : MP1_3;
		}
	}

	/**
	 * The type is looked up inside the supplier on each call, so a type assigned after
	 * construction is still reflected in the animation.
	 */
	public final AnimationState[] animation = new AnimationState[] {new AnimationState(() -> EnumType.getType(getType()).animation.get(), 0f)};
	
	public EntityMissileRefill(World world)
	{
		super(world);
	}
	
	public EntityMissileRefill(World world, byte type)
	{
		super(world);
		setType(type);
	}

	@Override
	public AnimationState[] getAnimationStates(float partial)
	{
		// Each unit of field_70173_aa adds 0.05 to the animation time; at 60 with partial 0.5 it
		// is 3.025.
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
		// Without the missiles upgrade the short-circuit leaves missileCount untouched; with it,
		// the pickup succeeds only if change returns a positive number.
		return Upgrades.missiles.hasUpgrade(mc4Player) && 
				mc4Player.missileCount().change(EnumType.getType(getType()).value) > 0;
	}
	
	@Override
	public SoundEvent pickupSound()
	{
		// The sound is chosen by the same type lookup as the model and texture.
		return EnumType.getType(getType()).sound;
	}
}
