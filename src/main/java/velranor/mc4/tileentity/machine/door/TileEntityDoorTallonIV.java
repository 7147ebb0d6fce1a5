/*
 * Defines a 2x2 door that adds its own shield and hatch kinds, models, textures, sounds,
 * animations and timings to the shared door logic in TileEntityDoor2x2. Each shield or hatch
 * constant carries a predicate over the damage's attributes, a model supplier, a texture and a
 * logbook key, and the door hands these out through getAllShields, getAllHatches and the
 * IShieldType methods. Rendering asks the getters for frame, door and lock parts per partial tick,
 * and these choose by textureState, isFullBlock and state. The lock and ANNIHILATOR shield effects
 * come in apply/remove pairs that must wrap the matching draw.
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

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

public class TileEntityDoorTallonIV extends TileEntityDoor2x2<TileEntityDoorTallonIV.ShieldType, TileEntityDoorTallonIV.HatchType>
{
	/**
	 * Shield kinds for the door; each constant's canOpen predicate decides which damage attributes
	 * get through it.
	 */
	public static enum ShieldType implements IShieldType
	{
		/**
		 * NONE lets any damage through and has no model, texture or logbook entry, since its
		 * supplier returns null and both of the other two are null.
		 */
		NONE				(damage -> true, () -> null, null, null),
		/**
		 * NORMAL opens on any one of BEAM, BOMB or MISSILE; the single | operators read all three
		 * attributes rather than stopping at the first true one.
		 */
		NORMAL				(damage -> damage.getAttribute(DamageAttributes.BEAM).booleanValue() | damage.getAttribute(DamageAttributes.BOMB).booleanValue() | damage.getAttribute(DamageAttributes.MISSILE).booleanValue(),	MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_normal.png"), 		"research.mechanisms.doors.tallon_iv.normal"),
		/**
		 * Every shield from here on needs NORMAL's test plus its own attributes. For damage with
		 * MISSILE and ICE, NORMAL passes, so ICE and JUDICATOR open while WAVE, which also needs
		 * ELECTRIC, stays shut. The lambdas read NORMAL only when they run, after the enum has
		 * finished initialising, so referring to it here is fine.
		 */
		WAVE				(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.ELECTRIC).booleanValue(),					MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_wave.png"), 		"research.mechanisms.doors.tallon_iv.wave"),
		ICE					(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.ICE).booleanValue(),						MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_ice.png"), 			"research.mechanisms.doors.tallon_iv.ice"),
		PLASMA				(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAT).booleanValue(),						MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_plasma.png"), 		"research.mechanisms.doors.tallon_iv.plasma"),
		DARK				(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.DARK).booleanValue(),						MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_dark.png"), 		"research.mechanisms.doors.tallon_iv.dark"),
		LIGHT				(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.LIGHT).booleanValue(),					MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_light.png"), 		"research.mechanisms.doors.tallon_iv.light"),
		/**
		 * ANNIHILATOR needs both DARK and LIGHT on top of NORMAL, and it is the only shield with
		 * its own model. applyShieldEffects also gives it a scrolling texture.
		 */
		ANNIHILATOR			(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.DARK).booleanValue() && damage.getAttribute(DamageAttributes.LIGHT).booleanValue(),	MCMSModel.DOOR_TALLON_IV_SHIELD_ANNIHILATOR.model::get,	new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_annihilator.png"), 	"research.mechanisms.doors.tallon_iv.annihilator"),
		PLASMA_MP3			(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAT).booleanValue(),						MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_plasma_mp3.png"), 	"research.mechanisms.doors.tallon_iv.plasma_mp3"),
		NOVA				(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAT).booleanValue() && damage.getAttribute(DamageAttributes.ELECTRIC).booleanValue(),	MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_nova.png"), 		"research.mechanisms.doors.tallon_iv.nova"),
		VOLT_DRIVER			(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.ELECTRIC).booleanValue(),				MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_volt_driver.png"), 	"research.mechanisms.doors.tallon_iv.volt_driver"),
		BATTLEHAMMER		(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAVY_DUTY).booleanValue(),				MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_battlehammer.png"),	"research.mechanisms.doors.tallon_iv.battlehammer"),
		IMPERIALIST			(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.PRECISION).booleanValue(),				MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_imperialist.png"),	"research.mechanisms.doors.tallon_iv.imperialist"),
		JUDICATOR			(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.ICE).booleanValue(),						MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_judicator.png"), 	"research.mechanisms.doors.tallon_iv.judicator"),
		MAGMAUL				(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAT).booleanValue(),						MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_magmaul.png"), 		"research.mechanisms.doors.tallon_iv.magmaul"),
		SHOCK_COIL			(damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.NEUTRINO).booleanValue(),				MCMSModel.DOOR_TALLON_IV_SHIELD.model::get, 				new ResourceLocation("mc4", "mcms/door/tallon_iv/shield_shock_coil.png"), 	"research.mechanisms.doors.tallon_iv.shock_coil")
		;

		/**
		 * The predicate that canOpen(damage, cause, worldPosition) delegates to; the cause and
		 * position arguments are not consulted.
		 */
		public final Predicate<IAttributeHolder> canOpen;
		/**
		 * Supplied lazily, so the model is fetched on each getModel call rather than when the enum
		 * loads.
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

		/**
		 * Only the damage attributes decide the result; the same attributes give the same answer
		 * whoever caused the damage and wherever it hit.
		 */
		@Override
		public boolean canOpen(IAttributeHolder damage, Entity cause, Vec3d worldPosition)
		{
			return canOpen.test(damage);
		}

		@Override
		public IModel<?, ?> getModel(float partial)
		{
			return model.get();
		}

		@Override
		public ResourceLocation getTexture(float partial)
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
	 * Hatch kinds. Unlike most shields, they do not require NORMAL's test, only their own
	 * attributes.
	 */
	public static enum HatchType implements IShieldType
	{
		NONE				(damage -> true, () -> null, 						null, 																			null),
		/**
		 * A damage source with MISSILE and SUPER opens MISSILE and SUPER_MISSILE but not
		 * ICE_MISSILE or POWERBOMB. POWERBOMB needs BOMB and SUPER, so a missile alone never opens
		 * it.
		 */
		MISSILE				(damage -> damage.getAttribute(DamageAttributes.MISSILE).booleanValue(),															MCMSModel.DOOR_TALLON_IV_HATCH.model::get, new ResourceLocation("mc4", "mcms/door/tallon_iv/hatch_missile.png"),			"research.mechanisms.doors.tallon_iv.missile"),
		ICE_MISSILE			(damage -> damage.getAttribute(DamageAttributes.MISSILE).booleanValue() && damage.getAttribute(DamageAttributes.ICE).booleanValue(),	MCMSModel.DOOR_TALLON_IV_HATCH.model::get, new ResourceLocation("mc4", "mcms/door/tallon_iv/hatch_ice_missile.png"),		"research.mechanisms.doors.tallon_iv.ice_missile"),
		SUPER_MISSILE		(damage -> damage.getAttribute(DamageAttributes.MISSILE).booleanValue() && damage.getAttribute(DamageAttributes.SUPER).booleanValue(),	MCMSModel.DOOR_TALLON_IV_HATCH.model::get, new ResourceLocation("mc4", "mcms/door/tallon_iv/hatch_super_missile.png"),	"research.mechanisms.doors.tallon_iv.super_missile"),
		POWERBOMB			(damage -> damage.getAttribute(DamageAttributes.BOMB).booleanValue() && damage.getAttribute(DamageAttributes.SUPER).booleanValue(),		MCMSModel.DOOR_TALLON_IV_HATCH.model::get, new ResourceLocation("mc4", "mcms/door/tallon_iv/hatch_powerbomb.png"),		"research.mechanisms.doors.tallon_iv.powerbomb")
		;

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
		public IModel<?, ?> getModel(float partial)
		{
			return model.get();
		}

		@Override
		public ResourceLocation getTexture(float partial)
		{
			return texture;
		}

		@Override
		public String getLogbookEntry()
		{
			return logbookEntry;
		}
	}

	public static final ResourceLocation FRAME = new ResourceLocation("mc4", "mcms/door/tallon_iv/frame.png");
	public static final ResourceLocation DOOR = new ResourceLocation("mc4", "mcms/door/tallon_iv/door.png");
	public static final ResourceLocation LOCK = new ResourceLocation("mc4", "mcms/door/tallon_iv/lock.png");

	/**
	 * Runs the parent's open first and then plays the door's open sound, with both levels at 1F;
	 * close below follows the same order.
	 */
	@Override
	public void open()
	{
		super.open();
		playSound(MC4Sounds.DOOR_TALLON_IV_OPEN.sound, 1F, 1F);
	}

	@Override
	public void close()
	{
		super.close();
		playSound(MC4Sounds.DOOR_TALLON_IV_CLOSE.sound, 1F, 1F);
	}

	/**
	 * Chooses one of three frame models. If textureState is null, the door's own frame is used.
	 * Otherwise isFullBlock picks between the full-block and block frame variants.
	 */
	@Override
	public IModel<?, ?> getFrameModel(float partial)
	{
		return (textureState == null ? MCMSModel.DOOR_TALLON_IV_FRAME : isFullBlock ? MCMSModel.DOOR_TALLON_IV_FULL_BLOCK_FRAME : MCMSModel.DOOR_TALLON_IV_BLOCK_FRAME).model.get();
	}

	/**
	 * Pairs with getFrameModel: the door's own FRAME texture goes with the plain frame, while any
	 * set textureState switches to the TextureMap field.
	 */
	@Override
	public ResourceLocation getFrameTexture(float partial)
	{
		return textureState == null ? FRAME : TextureMap.field_110575_b;
	}

	/**
	 * Returns null only in the OPEN state, so the door part is still drawn while it is opening or
	 * closing.
	 */
	@Override
	public IModel<?, ?> getDoorModel(float partial)
	{
		return state == State.OPEN ? null : MCMSModel.DOOR_TALLON_IV_DOOR.model.get();
	}

	@Override
	public ResourceLocation getDoorTexture(float partial)
	{
		return DOOR;
	}

	/**
	 * Whether the lock is drawn is decided by the state's showLock flag, not by a check on state
	 * values here.
	 */
	@Override
	public IModel<?, ?> getLockModel(float partial)
	{
		return state.showLock ? MCMSModel.DOOR_TALLON_IV_LOCK.model.get() : null;
	}

	@Override
	public ResourceLocation getLockTexture(float partial)
	{
		return LOCK;
	}

	@Override
	public IAnimation getClosedAnim()
	{
		return MCMSAnimation.DOOR_TALLON_IV_CLOSED.animation.get();
	}

	@Override
	public IAnimation getOpeningAnim()
	{
		return MCMSAnimation.DOOR_TALLON_IV_TO_OPEN.animation.get();
	}

	@Override
	public IAnimation getOpenAnim()
	{
		return MCMSAnimation.DOOR_TALLON_IV_OPEN.animation.get();
	}

	@Override
	public IAnimation getClosingAnim()
	{
		return MCMSAnimation.DOOR_TALLON_IV_TO_CLOSED.animation.get();
	}

	/**
	 * No locking, locked or unlocking animations are given; these three return null, and the
	 * lock's transition is shown through applyLockEffects instead.
	 */
	@Override
	public IAnimation getLockingAnim()
	{
		return null;
	}

	@Override
	public IAnimation getLockedAnim()
	{
		return null;
	}

	@Override
	public IAnimation getUnlockingAnim()
	{
		return null;
	}

	/**
	 * All four transition times are 10, in the same units as stateTime, which applyLockEffects
	 * divides by these values.
	 */
	@Override
	public int getOpeningTime()
	{
		return 10;
	}

	@Override
	public int getClosingTime()
	{
		return 10;
	}

	@Override
	public int getLockingTime()
	{
		return 10;
	}

	@Override
	public int getUnlockingTime()
	{
		return 10;
	}
	
	/**
	 * Ramps the last argument with progress through the transition; the first three stay at 1.
	 * With stateTime 5, partial 0.5 and a time of 10, TO_LOCKED passes 0.55 and TO_UNLOCKED passes
	 * 1 - 0.55 = 0.45. No other state changes anything here.
	 */
	@Override
	public void applyLockEffects(float partial)
	{
		if (state == State.TO_LOCKED) GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, (stateTime + partial) / (float) getLockingTime());
		else if (state == State.TO_UNLOCKED) GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F - ((stateTime + partial) / (float) getUnlockingTime()));
	}

	/**
	 * Puts all four values back to 1 in the same two states that applyLockEffects touched, so
	 * later drawing does not keep the partial value.
	 */
	@Override
	public void removeLockEffects(float partial)
	{
		if (state == State.TO_LOCKED || state == State.TO_UNLOCKED) GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Calls the parent first and then, only for ANNIHILATOR, changes matrix mode, pushes state,
	 * translates and switches back. The matching calls in removeShieldEffects check the same
	 * condition, so shieldType must not change between the two calls or they fall out of step.
	 */
	@Override
	public void applyShieldEffects(float partial)
	{
		super.applyShieldEffects(partial);
		if (shieldType == ShieldType.ANNIHILATOR)
		{
			// scroll the shield texture over time
			GlStateManager.func_179128_n(5890);
			GlStateManager.func_179094_E();
			// The time plus hashCode is taken modulo 80000 and scaled by -0.000125, giving an
			// offset in (-10, 0]. At 40000 past a wrap the offset is -5, and each wrap shifts by
			// exactly 10 whole units. hashCode offsets each door instance so doors do not scroll
			// in step.
			float f = (Minecraft.func_71386_F() + hashCode()) % 80000L * -0.000125f;
			GlStateManager.func_179109_b(0, f, 0);
			GlStateManager.func_179128_n(5888);
		}
	}

	/**
	 * Undoes the ANNIHILATOR texture shift set up in applyShieldEffects, then leaves the mode as
	 * it was set there.
	 */
	@Override
	public void removeShieldEffects(float partial)
	{
		super.removeShieldEffects(partial);
		if (shieldType == ShieldType.ANNIHILATOR)
		{
			GlStateManager.func_179128_n(5890);
			GlStateManager.func_179121_F();
			GlStateManager.func_179128_n(5888);
		}
	}

	/**
	 * The door's no-shield value; NONE opens on any damage.
	 */
	@Override
	public ShieldType getNoShield()
	{
		return ShieldType.NONE;
	}

	/**
	 * Hands the parent every shield constant, NONE included, in declaration order; values() gives
	 * a fresh array on each call.
	 */
	@Override
	public ShieldType[] getAllShields()
	{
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

	/**
	 * Logbook keys for the unpowered and locked conditions, alongside the per-shield and per-hatch
	 * keys in the enums.
	 */
	@Override
	public String getUnpoweredLogbookEntry()
	{
		return "research.mechanisms.doors.tallon_iv.unpowered";
	}

	@Override
	public String getLockedLogbookEntry()
	{
		return "research.mechanisms.doors.tallon_iv.locked";
	}
}
