/*
 * Power bomb refill pickup. One synced type byte, stored by the base class, picks one of two
 * variants. That choice sets the model, texture, idle animation, pickup sound and the number of
 * power bombs granted. When a player touches the entity, the base class calls onCollide on the
 * server. If it returns true, the entity is removed and pickupSound is played. A pickup only
 * counts when the player has the power bomb upgrade and the counter's change call returns more
 * than zero.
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

public class EntityPowerBombRefill extends EntityRefillBase
{
	/**
	 * Each constant pairs the number of power bombs it grants with the assets used to draw and
	 * announce it. Its ordinal is the byte kept in the entity's type.
	 */
	public static enum EnumType
	{
		MP1_1(1, MCMSModel.POWERBOMB_1_MP1.model, MCMSAnimation.POWERBOMB_1_MP1.animation, MCMSTexture.POWERBOMB_1_MP1, MC4Sounds.PICKUP_POWERBOMB_1_MP1.sound),
		MP2_1(1, MCMSModel.POWERBOMB_1_MP2.model, MCMSAnimation.POWERBOMB_1_MP2.animation, MCMSTexture.POWERBOMB_1_MP2, MC4Sounds.PICKUP_POWERBOMB_1_MP2.sound);
		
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
		 * Maps the stored byte to a constant by ordinal. Any negative byte, or one of 2 or more,
		 * falls back to MP1_1, so an unknown saved type still yields a working pickup.
		 */
		public static EnumType getType(byte b)
		{
			return b >= 0 && b < values().length ? values()[b] : MP1_1;
		}
	}
	
	/**
	 * The supplier looks the animation up each time it is called. So a type set after
	 * construction, by the second constructor or by loading from NBT, is still used.
	 */
	public final AnimationState[] animation = new AnimationState[] {new AnimationState(() -> EnumType.getType(getType()).animation.get(), 0)};
	
	public EntityPowerBombRefill(World world)
	{
		super(world);
	}

	/**
	 * The type is written after super, so the data slot registered by the base class already
	 * exists.
	 */
	public EntityPowerBombRefill(World world, byte type)
	{
		super(world);
		setType(type);
	}

	@Override
	public AnimationState[] getAnimationStates(float partial)
	{
		// Ticks lived plus the partial tick, times 0.05, gives seconds at 20 ticks per second. For
		// example, tick 40 with partial 0.5 gives 40.5 * 0.05 = 2.025.
		animation[0].time = (field_70173_aa + partial) * 0.05f;
		return animation;
	}

    @SideOnly(Side.CLIENT)
	@Override
    public IModel<?, ?> getModel(float partial)
	{
        // Client only: the model follows the current type, so a type change is drawn at once.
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
		// The upgrade check comes first and short-circuits, so the counter is never changed for a
		// player without the upgrade. Returning false leaves the pickup in the world.
		return Upgrades.powerBombs.hasUpgrade(mc4Player) && mc4Player.powerBombCount().change(EnumType.getType(getType()).value) > 0;
	}

	@Override
	public SoundEvent pickupSound()
	{
		return EnumType.getType(getType()).sound;
	}
}
