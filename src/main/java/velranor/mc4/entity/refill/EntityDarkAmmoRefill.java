/*
 * Defines a dark beam ammo pickup with the drifting behaviour of EntityMovingRefillBase. A byte
 * type picks one of three variants, and each variant bundles an ammo amount with its model,
 * animation, texture and pickup sound. Every per-type method resolves the byte through
 * EnumType.getType, so all of them follow whatever getType() currently returns. Collision adds the
 * variant's amount to the dark beam ammo counter. canMoveTo lets the refill drift only toward
 * players who hold the upgrade and have room left.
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

public class EntityDarkAmmoRefill extends EntityMovingRefillBase
{
	/**
	 * The declaration order is the byte id: 0 is MP2_5, 1 is MP2_10 and 2 is MP2_30, so reordering
	 * the constants changes which variant an existing id means.
	 */
	public static enum EnumType
	{
		MP2_5(5, MCMSModel.DARK_AMMO_5_MP2.model, MCMSAnimation.DARK_AMMO_5_MP2.animation, MCMSTexture.DARK_AMMO_5_MP2, MC4Sounds.PICKUP_DARK_AMMO_5_MP2.sound),
		MP2_10(10, MCMSModel.DARK_AMMO_10_MP2.model, MCMSAnimation.DARK_AMMO_10_MP2.animation, MCMSTexture.DARK_AMMO_10_MP2, MC4Sounds.PICKUP_DARK_AMMO_10_MP2.sound),
		MP2_30(30, MCMSModel.DARK_AMMO_30_MP2.model, MCMSAnimation.DARK_AMMO_30_MP2.animation, MCMSTexture.DARK_AMMO_30_MP2, MC4Sounds.PICKUP_DARK_AMMO_30_MP2.sound);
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
			// Any id outside 0..2, such as -1 or 3, falls back to MP2_5 instead of throwing;
			// values() builds a fresh array on each call.
			return id >= 0 && id < values().length ? values()[id] : MP2_5;
		}
	}

	/**
	 * The supplier captures this and looks up the type every time it runs, so the animation tracks
	 * the current type rather than the type at construction.
	 */
	public final AnimationState[] animation = new AnimationState[] {new AnimationState(() -> EnumType.getType(getType()).animation.get(), 0f)};
	
	public EntityDarkAmmoRefill(World world)
	{
		super(world);
	}
	
	public EntityDarkAmmoRefill(World world, byte type)
	{
		super(world);
		setType(type);
	}

	@Override
	public AnimationState[] getAnimationStates(float partial)
	{
		// Time grows by 0.05 per unit of field_70173_aa, and partial fills the gap between units;
		// field_70173_aa 40 with partial 0.5 gives 2.025.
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
		// The && short-circuits, so without the upgrade the counter is never touched; with the
		// upgrade, pickup succeeds only when change returns a positive number.
		return Upgrades.darkAmmo.hasUpgrade(mc4Player) && 
				mc4Player.darkBeamAmmoCount().change(EnumType.getType(getType()).value) > 0;
	}
	
	@Override
	public SoundEvent pickupSound()
	{
		return EnumType.getType(getType()).sound;
	}
	
	@Override
	public boolean canMoveTo(EntityPlayer player, IMC4Player mc4Player)
	{
		// Players without the upgrade, or whose count already equals or exceeds
		// getMaxDarkBeamAmmoCount, are never chosen as a drift target.
		return Upgrades.darkAmmo.hasUpgrade(mc4Player) && 
				mc4Player.darkBeamAmmoCount().get() < mc4Player.getMaxDarkBeamAmmoCount();
	}
}
