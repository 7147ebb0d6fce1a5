/*
 * A 2x2 door tile entity whose shield and hatch are chosen from two enums, each constant bundling
 * an opening test on damage attributes, a model supplier, a texture and a logbook key. The
 * superclass gets these through getNoShield/getAllShields and getNoHatch/getAllHatches. The open,
 * close and lock methods defer to the superclass and then play a sound. The render getters pick
 * models from textureState, isFullBlock and the current state. applyShieldEffects and
 * removeShieldEffects must be called as a pair, because the first pushes the texture matrix for
 * one shield type and the second pops it.
 */
package velranor.mc4.tileentity.machine.door;

import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.model.IModel;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSModel;

import java.util.function.Predicate;
import java.util.function.Supplier;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

public class TileEntityDoorAether extends TileEntityDoor2x2<TileEntityDoorAether.ShieldType, TileEntityDoorAether.HatchType>
{
	public static enum ShieldType implements IShieldType
	{
		/**
		 * NONE accepts every damage and has a null model, texture and logbook key.
		 */
		NONE(damage -> true, () -> null, null, null),
		/**
		 * The non-short-circuit | evaluates all three attribute checks, and any one of beam, bomb
		 * or missile is enough to open.
		 */
		NORMAL(damage -> (damage.getAttribute(DamageAttributes.BEAM) | damage.getAttribute(DamageAttributes.BOMB) | damage.getAttribute(DamageAttributes.MISSILE)), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_normal.png"), "research.mechanisms.doors.aether.normal"),
		/**
		 * Each later shield first requires NORMAL's test and then adds its own attribute. For
		 * example, WAVE opens on missile plus electric, but not on electric alone. NORMAL is
		 * looked up when the predicate runs, not when the constant is built.
		 */
		WAVE(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.ELECTRIC), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_wave.png"), "research.mechanisms.doors.aether.wave"),
		ICE(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.ICE), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_ice.png"), "research.mechanisms.doors.aether.ice"),
		PLASMA(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAT), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_plasma.png"), "research.mechanisms.doors.aether.plasma"),
		DARK(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.DARK), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_dark.png"), "research.mechanisms.doors.aether.dark"),
		LIGHT(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.LIGHT), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_light.png"), "research.mechanisms.doors.aether.light"),
		/**
		 * ANNIHILATOR needs both dark and light on top of NORMAL's test, uses its own model, and
		 * gets the scrolling texture in applyShieldEffects.
		 */
		ANNIHILATOR(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.DARK) && damage.getAttribute(DamageAttributes.LIGHT), MCMSModel.DOOR_AETHER_SHIELD_ANNIHILATOR.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_annihilator.png"), "research.mechanisms.doors.aether.annihilator"),
		/**
		 * Some constants share a predicate: PLASMA, PLASMA_MP3 and MAGMAUL all open on heat and
		 * differ only in texture and logbook key.
		 */
		PLASMA_MP3(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAT), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_plasma_mp3.png"), "research.mechanisms.doors.aether.plasma_mp3"),
		NOVA(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAT) && damage.getAttribute(DamageAttributes.ELECTRIC), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_nova.png"), "research.mechanisms.doors.aether.nova"),
		VOLT_DRIVER(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.ELECTRIC), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_volt_driver.png"), "research.mechanisms.doors.aether.volt_driver"),
		BATTLEHAMMER(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAVY_DUTY), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_battlehammer.png"), "research.mechanisms.doors.aether.battlehammer"),
		IMPERIALIST(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.PRECISION), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_imperialist.png"), "research.mechanisms.doors.aether.imperialist"),
		JUDICATOR(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.ICE), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_judicator.png"), "research.mechanisms.doors.aether.judicator"),
		MAGMAUL(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAT), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_magmaul.png"), "research.mechanisms.doors.aether.magmaul"),
		SHOCK_COIL(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.NEUTRINO), MCMSModel.DOOR_AETHER_SHIELD.model::get, new ResourceLocation("mc4", "mcms/door/aether/shield_shock_coil.png"), "research.mechanisms.doors.aether.shock_coil");
	    
		public final Predicate<IAttributeHolder> canOpen;
		/**
		 * The model's get is deferred to each getModel call, so building the enum constant does
		 * not fetch the model.
		 */
		public final Supplier<IModel<?, ?>> model;
		public final ResourceLocation texture;
		public final String logbookEntry;
	    
		private ShieldType(Predicate<IAttributeHolder> canOpen, Supplier<IModel<?, ?>> model, ResourceLocation texture, String logbookEntry)
		{
			this.canOpen = canOpen;
			this.model = model;
			this.texture = texture;
			this.logbookEntry = logbookEntry;
		}
	    
		@Override
		public boolean canOpen(IAttributeHolder damage, Entity cause, Vec3d worldPosition)
		{
			return canOpen.test(damage);
		}
	    
		@Override
		public IModel<?, ?> getModel(float tick)
		{
			return model.get();
		}
	    
		@Override
		public ResourceLocation getTexture(float tick)
		{
			return texture;
		}
	    
		@Override
		public String getLogbookEntry()
		{
			return logbookEntry;
		}
	}

	/**
	 * Hatch tests stand alone without NORMAL's base test, so a missile-plus-ice attribute set
	 * satisfies both MISSILE and ICE_MISSILE.
	 */
	public static enum HatchType implements IShieldType
	{
		NONE(damage -> true, () -> null, null, null),
		MISSILE(damage -> damage.getAttribute(DamageAttributes.MISSILE), MCMSModel.DOOR_AETHER_HATCH.model::get, new ResourceLocation("mc4", "mcms/door/aether/hatch_missile.png"), "research.mechanisms.doors.aether.missile"),
		ICE_MISSILE(damage -> damage.getAttribute(DamageAttributes.MISSILE) && damage.getAttribute(DamageAttributes.ICE), MCMSModel.DOOR_AETHER_HATCH.model::get, new ResourceLocation("mc4", "mcms/door/aether/hatch_ice_missile.png"), "research.mechanisms.doors.aether.ice_missile"),
		SUPER_MISSILE(damage -> damage.getAttribute(DamageAttributes.MISSILE) && damage.getAttribute(DamageAttributes.SUPER), MCMSModel.DOOR_AETHER_HATCH.model::get, new ResourceLocation("mc4", "mcms/door/aether/hatch_super_missile.png"), "research.mechanisms.doors.aether.super_missile"),
		POWERBOMB(damage -> damage.getAttribute(DamageAttributes.BOMB) && damage.getAttribute(DamageAttributes.SUPER), MCMSModel.DOOR_AETHER_HATCH.model::get, new ResourceLocation("mc4", "mcms/door/aether/hatch_powerbomb.png"), "research.mechanisms.doors.aether.powerbomb");
	    
		public final Predicate<IAttributeHolder> canOpen;
		public final Supplier<IModel<?, ?>> model;
		public final ResourceLocation texture;
		public final String logbookEntry;
	    
		private HatchType(Predicate<IAttributeHolder> canOpen, Supplier<IModel<?, ?>> model, ResourceLocation texture, String logbookEntry)
		{
			this.canOpen = canOpen;
			this.model = model;
			this.texture = texture;
			this.logbookEntry = logbookEntry;
		}
	    
		@Override
		public boolean canOpen(IAttributeHolder damage, Entity cause, Vec3d worldPosition)
		{
			return canOpen.test(damage);
		}
	    
		@Override
		public IModel<?, ?> getModel(float tick)
		{
			return model.get();
		}
	    
		@Override
		public ResourceLocation getTexture(float tick)
		{
			return texture;
		}
	    
		@Override
		public String getLogbookEntry()
		{
			return logbookEntry;
		}
	}

	/**
	 * FRAME is used only when textureState is null; otherwise the frame is drawn with a TextureMap
	 * resource.
	 */
	public static final ResourceLocation FRAME = new ResourceLocation("mc4", "mcms/door/aether/frame.png");
	public static final ResourceLocation DOOR = new ResourceLocation("mc4", "mcms/door/aether/door.png");
	public static final ResourceLocation LOCK = new ResourceLocation("mc4", "mcms/door/aether/lock.png");

	@Override
	public void open()
	{
		// The superclass transition runs first, and then the door-specific sound plays at volume
		// and pitch 1. close and lock follow the same order.
		super.open();
		playSound(MC4Sounds.DOOR_AETHER_OPEN.sound, 1.0F, 1.0F);
	}

	@Override
	public void close()
	{
		super.close();
		playSound(MC4Sounds.DOOR_AETHER_CLOSE.sound, 1.0F, 1.0F);
	}

	@Override
	public void lock()
	{
		super.lock();
		playSound(MC4Sounds.DOOR_AETHER_LOCK.sound, 1.0F, 1.0F);
	}
	
	@Override
	public IModel<?, ?> getFrameModel(float partial)
	{
		// A null textureState selects the dedicated frame model. Otherwise isFullBlock chooses
		// between the full-block and block frame variants, which pair with the texture returned by
		// getFrameTexture.
		return (textureState == null ? MCMSModel.DOOR_AETHER_FRAME : (isFullBlock ? MCMSModel.DOOR_AETHER_FULL_BLOCK_FRAME : MCMSModel.DOOR_AETHER_BLOCK_FRAME)).model.get();
	}
	
	@Override
	public ResourceLocation getFrameTexture(float partial)
	{
		return textureState == null ? FRAME : TextureMap.field_110575_b;
	}
	
	@Override
	public IModel<?, ?> getDoorModel(float partial)
	{
		// The door leaf is hidden only in the fully OPEN state, so it is still drawn while opening
		// and closing animations play.
		return state == State.OPEN ? null : MCMSModel.DOOR_AETHER_DOOR.model.get();
	}
	
	@Override
	public ResourceLocation getDoorTexture(float partial)
	{
		return DOOR;
	}
	
	@Override
	public IModel<?, ?> getLockModel(float partial)
	{
		// The state's showLock flag alone decides whether the lock model is drawn.
		return state.showLock ? MCMSModel.DOOR_AETHER_LOCK.model.get() : null;
	}
	
	@Override
	public ResourceLocation getLockTexture(float partial)
	{
		return LOCK;
	}
	
	@Override
	public IModel<?, ?> getShieldModel(float partial)
	{
		// The shield is hidden only when the state shows the hatch and a real hatch is fitted.
		// With showHatch true but HatchType.NONE, the superclass shield model is still returned.
		return state.showHatch && hatchType != getNoHatch() ? null : super.getShieldModel(partial);
	}

	@Override
	public IAnimation getClosedAnim()
	{
		return MCMSAnimation.DOOR_AETHER_CLOSED.animation.get();
	}

	@Override
	public IAnimation getOpeningAnim()
	{
		return MCMSAnimation.DOOR_AETHER_TO_OPEN.animation.get();
	}

	@Override
	public IAnimation getOpenAnim()
	{
		return MCMSAnimation.DOOR_AETHER_OPEN.animation.get();
	}

	@Override
	public IAnimation getClosingAnim()
	{
		return MCMSAnimation.DOOR_AETHER_TO_CLOSED.animation.get();
	}

	@Override
	public IAnimation getLockingAnim()
	{
		return MCMSAnimation.DOOR_AETHER_TO_LOCKED.animation.get();
	}

	@Override
	public IAnimation getLockedAnim()
	{
		return MCMSAnimation.DOOR_AETHER_LOCKED.animation.get();
	}

	@Override
	public IAnimation getUnlockingAnim()
	{
		return MCMSAnimation.DOOR_AETHER_TO_UNLOCKED.animation.get();
	}

	@Override
	public int getOpeningTime()
	{
		// Opening and closing take 5, while locking and unlocking take 20, four times as long.
		return 5;
	}

	@Override
	public int getClosingTime()
	{
		return 5;
	}

	@Override
	public int getLockingTime()
	{
		return 20;
	}

	@Override
	public int getUnlockingTime()
	{
		return 20;
	}

	@Override
	public void applyShieldEffects(float partial)
	{
		super.applyShieldEffects(partial);
		// Extra texture work runs after the superclass effects and only for ANNIHILATOR.
		if (shieldType == ShieldType.ANNIHILATOR)
		{
			// scroll the annihilator shield texture vertically over time
			GlStateManager.func_179128_n(GL11.GL_TEXTURE);
			// The texture matrix is pushed so that removeShieldEffects can undo the translation.
			// Switching back to MODELVIEW keeps later transforms off the texture matrix.
			GlStateManager.func_179094_E();
			// Adding hashCode gives each door its own phase. For a non-negative sum, the modulo
			// gives 0 to 79999, and the product gives 0 down to about -10. For example, a
			// remainder of 8000 gives -1.0, one full texture height, so the offset wraps every
			// 80000.
			float f = (Minecraft.func_71386_F() + hashCode()) % 80000L * -0.000125F;
			GlStateManager.func_179109_b(0, f, 0);
			GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
		}
	}

	@Override
	public void removeShieldEffects(float partial)
	{
		super.removeShieldEffects(partial);
		if (shieldType == ShieldType.ANNIHILATOR)
		{
			// This pop balances the push in applyShieldEffects. It is guarded by the same
			// ANNIHILATOR check, so shieldType must not change between the two calls, or the
			// texture matrix stack is left unbalanced.
			GlStateManager.func_179128_n(GL11.GL_TEXTURE);
			GlStateManager.func_179121_F();
			GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
		}
	}

	@Override
	public ShieldType getNoShield()
	{
		// This NONE marker is what getShieldModel-style checks compare against to tell "no shield"
		// from a real one.
		return ShieldType.NONE;
	}

	@Override
	public ShieldType[] getAllShields()
	{
		// values() returns a fresh array on each call, so callers may modify the result without
		// affecting the enum.
		return ShieldType.values();
	}

	@Override
	public HatchType getNoHatch()
	{
		return HatchType.NONE;
	}

	@Override
	public HatchType[] getAllHatches()
	{
		return HatchType.values();
	}

	@Override
	public String getUnpoweredLogbookEntry()
	{
		// These fixed keys cover the unpowered and locked conditions, which do not depend on the
		// fitted shield or hatch.
		return "research.mechanisms.doors.aether.unpowered";
	}

	@Override
	public String getLockedLogbookEntry()
	{
		return "research.mechanisms.doors.aether.locked";
	}
}
