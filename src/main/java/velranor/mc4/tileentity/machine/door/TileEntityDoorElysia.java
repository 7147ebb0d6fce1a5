/*
 * Runs a two-by-two door that picks its own models, textures, animations, sounds and timings, and
 * defines which damage attributes open each shield and hatch variant. The ShieldType and HatchType
 * enums each pair a predicate over an attribute holder with a model supplier, a texture and a
 * logbook key, and both are passed to TileEntityDoor2x2 as its type arguments. The open, close and
 * lock overrides run the parent's transition first and then play the matching sound. For
 * ANNIHILATOR shields, applyShieldEffects pushes a texture matrix that removeShieldEffects pops,
 * so the two calls must come in pairs around shield drawing.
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

public class TileEntityDoorElysia extends TileEntityDoor2x2<TileEntityDoorElysia.ShieldType, TileEntityDoorElysia.HatchType>
{
	/**
	 * Every constant except NONE and NORMAL opens only when NORMAL's test passes and one or more
	 * extra attributes are set, so a hit needs BEAM, BOMB or MISSILE plus the listed element.
	 */
	public static enum ShieldType implements IShieldType
	{
		/**
		 * NONE accepts any damage and has no model, texture or logbook key; its supplier yields
		 * null.
		 */
		NONE           (damage -> true,                                                     () -> null,                                           null,                                                          null),
		/**
		 * The non-short-circuit | evaluates all three getAttribute calls, and the result is true
		 * if any of them is set. For example, a plain missile passes, and so does an icy bomb.
		 */
		NORMAL         (damage -> damage.getAttribute(DamageAttributes.BEAM) | damage.getAttribute(DamageAttributes.BOMB) | damage.getAttribute(DamageAttributes.MISSILE),
			                                                                                 MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_normal.png"),     "research.mechanisms.doors.elysia.normal"),
		/**
		 * NORMAL is read when the lambda runs rather than while the enum is being built. An
		 * electric beam opens WAVE, but an electric hit with none of BEAM, BOMB or MISSILE does
		 * not.
		 */
		WAVE           (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.ELECTRIC), MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_wave.png"),       "research.mechanisms.doors.elysia.wave"),
		ICE            (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.ICE),      MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_ice.png"),        "research.mechanisms.doors.elysia.ice"),
		PLASMA         (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAT),     MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_plasma.png"),     "research.mechanisms.doors.elysia.plasma"),
		DARK           (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.DARK),     MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_dark.png"),       "research.mechanisms.doors.elysia.dark"),
		LIGHT          (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.LIGHT),    MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_light.png"),      "research.mechanisms.doors.elysia.light"),
		/**
		 * ANNIHILATOR requires DARK and LIGHT together, uses its own model, and is the one shield
		 * whose texture scrolls in applyShieldEffects.
		 */
		ANNIHILATOR    (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.DARK) && damage.getAttribute(DamageAttributes.LIGHT),
			                                                                                 MCMSModel.DOOR_ELYSIA_SHIELD_ANNIHILATOR.model::get, new ResourceLocation("mc4", "mcms/door/elysia/shield_annihilator.png"),"research.mechanisms.doors.elysia.annihilator"),
		/**
		 * PLASMA_MP3 has the same test as PLASMA and MAGMAUL, and differs only in texture and
		 * logbook key.
		 */
		PLASMA_MP3     (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAT),     MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_plasma_mp3.png"),"research.mechanisms.doors.elysia.plasma_mp3"),
		NOVA           (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAT) && damage.getAttribute(DamageAttributes.ELECTRIC),
			                                                                                 MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_nova.png"),       "research.mechanisms.doors.elysia.nova"),
		VOLT_DRIVER    (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.ELECTRIC), MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_volt_driver.png"),"research.mechanisms.doors.elysia.volt_driver"),
		BATTLEHAMMER   (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAVY_DUTY),MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_battlehammer.png"),"research.mechanisms.doors.elysia.battlehammer"),
		IMPERIALIST    (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.PRECISION),MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_imperialist.png"),"research.mechanisms.doors.elysia.imperialist"),
		JUDICATOR      (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.ICE),      MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_judicator.png"),  "research.mechanisms.doors.elysia.judicator"),
		MAGMAUL        (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.HEAT),     MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_magmaul.png"),    "research.mechanisms.doors.elysia.magmaul"),
		SHOCK_COIL     (damage -> NORMAL.canOpen.test(damage) && damage.getAttribute(DamageAttributes.NEUTRINO), MCMSModel.DOOR_ELYSIA_SHIELD.model::get,              new ResourceLocation("mc4", "mcms/door/elysia/shield_shock_coil.png"), "research.mechanisms.doors.elysia.shock_coil");

		/**
		 * Public and final, so callers may test the predicate directly instead of going through
		 * canOpen(...).
		 */
		public final Predicate<IAttributeHolder> canOpen;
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
		 * The cause entity and world position are ignored, so only the hit's attributes decide the
		 * result.
		 */
		@Override
		public boolean canOpen(IAttributeHolder damage, Entity cause, Vec3d worldPosition)
		{
			return this.canOpen.test(damage);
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
			return this.logbookEntry;
		}
	}

	/**
	 * Unlike shields, hatch predicates do not chain through a base test. MISSILE opens to any
	 * missile, while POWERBOMB needs both BOMB and SUPER.
	 */
	public static enum HatchType implements IShieldType
	{
		NONE        (damage -> true,                                                               () -> null,                             null,                                                            null),
		MISSILE     (damage -> damage.getAttribute(DamageAttributes.MISSILE),                                       MCMSModel.DOOR_ELYSIA_HATCH.model::get, new ResourceLocation("mc4", "mcms/door/elysia/hatch_missile.png"),      "research.mechanisms.doors.elysia.missile"),
		ICE_MISSILE (damage -> damage.getAttribute(DamageAttributes.MISSILE)     && damage.getAttribute(DamageAttributes.ICE),          MCMSModel.DOOR_ELYSIA_HATCH.model::get, new ResourceLocation("mc4", "mcms/door/elysia/hatch_ice_missile.png"),  "research.mechanisms.doors.elysia.ice_missile"),
		SUPER_MISSILE(damage -> damage.getAttribute(DamageAttributes.MISSILE)     && damage.getAttribute(DamageAttributes.SUPER),        MCMSModel.DOOR_ELYSIA_HATCH.model::get, new ResourceLocation("mc4", "mcms/door/elysia/hatch_super_missile.png"),"research.mechanisms.doors.elysia.super_missile"),
		POWERBOMB   (damage -> damage.getAttribute(DamageAttributes.BOMB)     && damage.getAttribute(DamageAttributes.SUPER),            MCMSModel.DOOR_ELYSIA_HATCH.model::get, new ResourceLocation("mc4", "mcms/door/elysia/hatch_powerbomb.png"),    "research.mechanisms.doors.elysia.powerbomb");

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
			return this.canOpen.test(damage);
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
			return this.logbookEntry;
		}
	}

	/**
	 * Fixed texture paths for the frame, door leaf and lock parts.
	 */
	public static final ResourceLocation FRAME = new ResourceLocation("mc4", "mcms/door/elysia/frame.png");
	public static final ResourceLocation DOOR = new ResourceLocation("mc4", "mcms/door/elysia/door.png");
	public static final ResourceLocation LOCK = new ResourceLocation("mc4", "mcms/door/elysia/lock.png");

	/**
	 * The parent state change runs before the sound, at volume and pitch 1. Close and lock below
	 * follow the same order.
	 */
	@Override
	public void open()
	{
		super.open();
		playSound(MC4Sounds.DOOR_ELYSIA_OPEN.sound, 1F, 1F);
	}

	@Override
	public void close()
	{
		super.close();
		playSound(MC4Sounds.DOOR_ELYSIA_CLOSE.sound, 1F, 1F);
	}

	@Override
	public void lock()
	{
		super.lock();
		playSound(MC4Sounds.DOOR_ELYSIA_LOCK.sound, 1F, 1F);
	}

	@Override
	public IModel<?, ?> getFrameModel(float partial)
	{
		// Without a textureState the frame uses the plain Elysia frame model. With one,
		// isFullBlock chooses between the full-block frame and the block frame.
		return (textureState == null ? MCMSModel.DOOR_ELYSIA_FRAME : isFullBlock ? MCMSModel.DOOR_ELYSIA_FULL_BLOCK_FRAME : MCMSModel.DOOR_ELYSIA_BLOCK_FRAME).model.get();
	}

	@Override
	public ResourceLocation getFrameTexture(float partial)
	{
		// When a textureState is set, the frame is drawn from the block texture atlas instead of
		// the frame image, which matches the block frame models chosen in getFrameModel.
		return textureState == null ? FRAME : TextureMap.field_110575_b;
	}

	@Override
	public IModel<?, ?> getDoorModel(float partial)
	{
		// Returns null only in the fully OPEN state, so the leaf still draws while opening or
		// closing.
		return state != State.OPEN ? MCMSModel.DOOR_ELYSIA_DOOR.model.get() : null;
	}

	@Override
	public ResourceLocation getDoorTexture(float partial)
	{
		return DOOR;
	}

	@Override
	public IModel<?, ?> getLockModel(float partial)
	{
		// The lock part is drawn only in states whose showLock flag is set.
		return state.showLock ? MCMSModel.DOOR_ELYSIA_LOCK.model.get() : null;
	}

	@Override
	public ResourceLocation getLockTexture(float partial)
	{
		return LOCK;
	}

	@Override
	public IModel<?, ?> getShieldModel(float partial)
	{
		// The shield is hidden while the state shows the hatch and a real hatch (not NONE) is
		// fitted. Otherwise the parent decides which model to use.
		return (state.showHatch && hatchType != getNoHatch()) ? null : super.getShieldModel(partial);
	}

	/**
	 * Each animation getter fetches from its MCMSAnimation entry on every call rather than
	 * caching.
	 */
	@Override
	public IAnimation getClosedAnim()
	{
		return MCMSAnimation.DOOR_ELYSIA_CLOSED.animation.get();
	}

	@Override
	public IAnimation getOpeningAnim()
	{
		return MCMSAnimation.DOOR_ELYSIA_TO_OPEN.animation.get();
	}

	@Override
	public IAnimation getOpenAnim()
	{
		return MCMSAnimation.DOOR_ELYSIA_OPEN.animation.get();
	}

	@Override
	public IAnimation getClosingAnim()
	{
		return MCMSAnimation.DOOR_ELYSIA_TO_CLOSED.animation.get();
	}

	@Override
	public IAnimation getLockingAnim()
	{
		return MCMSAnimation.DOOR_ELYSIA_TO_LOCKED.animation.get();
	}

	@Override
	public IAnimation getLockedAnim()
	{
		return MCMSAnimation.DOOR_ELYSIA_LOCKED.animation.get();
	}

	@Override
	public IAnimation getUnlockingAnim()
	{
		return MCMSAnimation.DOOR_ELYSIA_TO_UNLOCKED.animation.get();
	}

	/**
	 * The durations are in whatever unit the parent counts transitions in. Opening takes 16,
	 * closing 20, and locking and unlocking 10 each.
	 */
	@Override
	public int getOpeningTime()
	{
		return 16;
	}

	@Override
	public int getClosingTime()
	{
		return 20;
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

	@Override
	public void applyShieldEffects(float partial)
	{
		super.applyShieldEffects(partial);
		if (shieldType == ShieldType.ANNIHILATOR)
		{
			// Texture-matrix mode is selected so the translation below moves texture coordinates
			// and not geometry. The push saves the matrix for removeShieldEffects to restore.
			GlStateManager.func_179128_n(GL11.GL_TEXTURE);
			GlStateManager.func_179094_E();
			// Adding hashCode puts separate doors out of phase. With a non-negative sum, the
			// remainder lies in [0, 80000), so f lies in (-10, 0]; for example, 40000 gives -5.
			// The scroll therefore covers ten texture lengths per cycle. A negative sum gives a
			// remainder in (-80000, 0], making f lie in [0, 10).
			float f = (Minecraft.func_71386_F() + this.hashCode()) % 80000L * -0.000125F;
			GlStateManager.func_179109_b(0, f, 0);
			// The mode is restored to modelview so later drawing calls are not applied to the
			// texture matrix.
			GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
		}
	}

	@Override
	public void removeShieldEffects(float partial)
	{
		super.removeShieldEffects(partial);
		// The same shieldType test as in applyShieldEffects keeps the push and the pop balanced,
		// as long as shieldType does not change between the two calls.
		if (shieldType == ShieldType.ANNIHILATOR)
		{
			GlStateManager.func_179128_n(GL11.GL_TEXTURE);
			// This pops the matrix pushed in applyShieldEffects, removing the scroll before other
			// textures draw.
			GlStateManager.func_179121_F();
			GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
		}
	}

	/**
	 * NONE serves as the "no shield" value. getShieldModel compares hatchType against getNoHatch()
	 * in the same way.
	 */
	@Override
	public ShieldType getNoShield()
	{
		return ShieldType.NONE;
	}

	@Override
	public ShieldType[] getAllShields()
	{
		// values() returns a new array on each call, so callers may modify it without touching the
		// enum.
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
	 * Fixed logbook keys for the unpowered and locked door states, which sit alongside the
	 * per-variant keys held by the enums.
	 */
	@Override
	public String getUnpoweredLogbookEntry()
	{
		return "research.mechanisms.doors.elysia.unpowered";
	}

	@Override
	public String getLockedLogbookEntry()
	{
		return "research.mechanisms.doors.elysia.locked";
	}
}
