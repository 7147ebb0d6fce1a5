/*
 * Universal ammo refill pickup, worth 10 or 25 ammo depending on its type byte. The byte lives in
 * the base class's synced data, and the variant it selects sets the model, texture, idle animation
 * and pickup sound. When a player touches it, the base class calls onCollide on the server. If
 * that returns true, the entity is removed and pickupSound is played. Collection needs the
 * universal ammo upgrade and a change call on the ammo count that returns more than zero.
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

public class EntityUniversalAmmoRefill extends EntityRefillBase
{
	/**
	 * Constant order matters: MPH_10 is ordinal 0 and MPH_25 is ordinal 1, and that ordinal is the
	 * byte stored on the entity.
	 */
	public static enum EnumType
	{
		MPH_10(10, MCMSModel.UNIVERSAL_AMMO_10_MPH.model, MCMSAnimation.UNIVERSAL_AMMO_10_MPH.animation, MCMSTexture.UNIVERSAL_AMMO_10_MPH, MC4Sounds.PICKUP_UNIVERSAL_AMMO_10_MPH.sound),
		MPH_25(25, MCMSModel.UNIVERSAL_AMMO_25_MPH.model, MCMSAnimation.UNIVERSAL_AMMO_25_MPH.animation, MCMSTexture.UNIVERSAL_AMMO_25_MPH, MC4Sounds.PICKUP_UNIVERSAL_AMMO_25_MPH.sound);
		
		public final int value;
		public final Loader.Reference<? extends ObjModel<?, ?>> model;
		public final Loader.Reference<IAnimation> animation;
		public final ResourceLocation texture;
		public final SoundEvent sound;
		
		EnumType(int value, Loader.Reference<? extends ObjModel<?, ?>> model, Loader.Reference<IAnimation> animation, ResourceLocation texture, SoundEvent sound)
		{
			this.value = value;
			this.model = model;
			this.animation = animation;
			this.texture = texture;
			this.sound = sound;
		}
		
		/**
		 * Bytes outside 0 to 1, such as -1 or 5, resolve to MPH_10. So a bad type gives the
		 * smaller refill, not an error.
		 */
		public static EnumType getType(byte b)
		{
			return b >= 0 && b < values().length ? values()[b] : MPH_10;
		}
	}
	
	/**
	 * The supplier reads the type on every call rather than once. So a later setType, or loading
	 * from NBT, changes the animation.
	 */
	public final AnimationState[] animation = new AnimationState[] {new AnimationState(() -> EnumType.getType(getType()).animation.get(), 0)};
	
	public EntityUniversalAmmoRefill(World world)
	{
		super(world);
	}

	/**
	 * setType runs after super, once the base class has registered the type data slot.
	 */
	public EntityUniversalAmmoRefill(World world, byte type)
	{
		super(world);
		setType(type);
	}

	@Override
	public AnimationState[] getAnimationStates(float partial)
	{
		// The time in seconds comes from ticks lived plus the partial tick at 20 ticks per second.
		// For example, tick 100 with partial 0.25 gives 100.25 * 0.05 = 5.0125.
		animation[0].time = (field_70173_aa + partial) * 0.05f;
		return animation;
	}

    @SideOnly(Side.CLIENT)
	@Override
    public IModel<?, ?> getModel(float partial)
	{
        // Client only: resolves the model from the current type each frame.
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
		// Without the upgrade, the && stops before the ammo count is touched. A false result keeps
		// the pickup in the world.
		return Upgrades.universalAmmo.hasUpgrade(mc4Player) && mc4Player.universalAmmoCount().change(EnumType.getType(getType()).value) > 0;
	}

	@Override
	public SoundEvent pickupSound()
	{
		return EnumType.getType(getType()).sound;
	}
}
