/*
 * Groups the tunable attributes of one suit into a single config category, creating one float or
 * boolean entry per attribute. Each entry is built with this category, a string key, a default,
 * the shared suit supplier, the matching SuitAttributes key and a comment, and float entries also
 * get a lower and upper bound. The nested Builder starts every setting at that attribute's own
 * default, lets callers change any subset through chained setters, and build hands the collected
 * values to the constructor in its positional order. A builder can be copied through its copy
 * constructor or clone, so one configured template can seed several suits.
 */
package velranor.mc4.config.element.suit;

import velranor.api.config.Category;
import velranor.api.config.Config;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.SuitAttributes;

import java.util.function.Supplier;

public class ConfigValueSuitAttributes extends Category {
	/**
	 * Every float multiplier entry is given the range 0 to Float.MAX_VALUE, so any non-negative
	 * multiplier falls inside its declared bounds.
	 */
	public final ConfigValueSuitAttributeFloat damageMul;
	public final ConfigValueSuitAttributeFloat fallDamageMul;
	public final ConfigValueSuitAttributeFloat acidDamageMul, acidRainDamageMul, phazonDamageMul;
	public final ConfigValueSuitAttributeFloat heatDamageMul, coldDamageMul, darkDamageMul;
	public final ConfigValueSuitAttributeFloat jumpMul, speedMul;
	/**
	 * Unlike the multipliers, both gravity overrides are bounded to 0 to 1.
	 */
	public final ConfigValueSuitAttributeFloat gravityOverrideLow, gravityOverrideHigh;
	public final ConfigValueSuitAttributeBoolean lifeSupport;
	public final ConfigValueSuitAttributeBoolean extinguishFire;
	public final ConfigValueSuitAttributeBoolean fireResistance;
	public final ConfigValueSuitAttributeBoolean liquidMovementOverride;
	public final ConfigValueSuitAttributeBoolean gravityBoosterAllowed;

	public final ConfigValueSuitAttributeBoolean isPhazonSuit;
	public final ConfigValueSuitAttributeBoolean hasPED;

	public final ConfigValueSuitAttributeBoolean hasFrequencyModule;
	public final ConfigValueSuitAttributeBoolean hasThermalResistance;

	/**
	 * Parameters are positional and many neighbours share a type, so two swapped floats or
	 * booleans still compile; their order here differs from the field order, and Builder.build is
	 * the one caller shown that must keep it in step.
	 */
	public ConfigValueSuitAttributes(Config config, String name, String comment,
			Supplier<ISuit> suit,
			float damageMul, boolean lifeSupport, float fallDamageMul, boolean extinguishFire,
			boolean fireResistance, boolean liquidMovementOverride, boolean gravityBoosterAllowed,
			float acidDamageMul, float acidRainDamageMul, float phazonDamageMul, boolean isPhazonSuit,
			boolean hasPED, float heatDamageMul, float coldDamageMul, float darkDamageMul,
			float jumpMul, float speedMul, float gravityOverrideLow, float gravityOverrideHigh,
			boolean hasFrequencyModule, boolean hasThermalResistance) {
		// Java requires the superclass constructor to run first, so the category exists before any
		// entry below is handed this.
		super(config, name, comment);
		// Every entry receives the same suit supplier, so all of them refer to whichever suit that
		// supplier returns, and each is tied to exactly one SuitAttributes key.
		this.damageMul = new ConfigValueSuitAttributeFloat(this, "damage_multiplier", damageMul, 0f, Float.MAX_VALUE, suit, SuitAttributes.DAMAGE_MULTIPLIER, "Damage multiplier");
		this.lifeSupport = new ConfigValueSuitAttributeBoolean(this, "life_support", lifeSupport, suit, SuitAttributes.LIFE_SUPPORT, "Suit provides basic life support functions");
		this.fallDamageMul = new ConfigValueSuitAttributeFloat(this, "fall_damage_multiplier", fallDamageMul, 0f, Float.MAX_VALUE, suit, SuitAttributes.FALL_DAMAGE_MULTIPLIER, "Fall damage multiplier");
		this.extinguishFire = new ConfigValueSuitAttributeBoolean(this, "extinguish_fire", extinguishFire, suit, SuitAttributes.EXTINGUISH_FIRE, "Suit automatically prevents the player from staying on fire");
		this.fireResistance = new ConfigValueSuitAttributeBoolean(this, "fire_resistance", fireResistance, suit, SuitAttributes.FIRE_RESISTANCE, "Suit provides fire resistance");
		this.liquidMovementOverride = new ConfigValueSuitAttributeBoolean(this, "liquid_movement_override", liquidMovementOverride, suit, SuitAttributes.LIQUID_MOVEMENT_OVERRIDE, "Suit prevents the effects of liquid on movement");
		this.gravityBoosterAllowed = new ConfigValueSuitAttributeBoolean(this, "gravity_booster_allowed", gravityBoosterAllowed, suit, SuitAttributes.GRAVITY_BOOSTER_ALLOWED, "Suit allows usage of the gravity booster");
		this.acidDamageMul = new ConfigValueSuitAttributeFloat(this, "acid_damage_multiplier", acidDamageMul, 0f, Float.MAX_VALUE, suit, SuitAttributes.ACID_DAMAGE_MULTIPLIER, "acid damage multiplier");
		this.acidRainDamageMul = new ConfigValueSuitAttributeFloat(this, "acid_rain_damage_multiplier", acidRainDamageMul, 0f, Float.MAX_VALUE, suit, SuitAttributes.ACID_RAIN_DAMAGE_MULTIPLIER, "acid rain damage multiplier");
		this.phazonDamageMul = new ConfigValueSuitAttributeFloat(this, "phazon_damage_multiplier", phazonDamageMul, 0f, Float.MAX_VALUE, suit, SuitAttributes.PHAZON_DAMAGE_MULTIPLIER, "Phazon damage multiplier");
		// The boolean entries take no bounds, only the key, default, supplier, attribute and
		// comment.
		this.isPhazonSuit = new ConfigValueSuitAttributeBoolean(this, "is_phazon_suit", isPhazonSuit, suit, SuitAttributes.PHAZON_SUIT, "Suit is a phazon suit I.E. allows MP1 hypermode");
		this.hasPED = new ConfigValueSuitAttributeBoolean(this, "has_ped", hasPED, suit, SuitAttributes.HAS_PED, "Suit has a PED equipped.");
		this.heatDamageMul = new ConfigValueSuitAttributeFloat(this, "heat_damage_multiplier", heatDamageMul, 0f, Float.MAX_VALUE, suit, SuitAttributes.HEAT_DAMAGE_MULTIPLIER, "hot atmosphere damage multiplier");
		this.coldDamageMul = new ConfigValueSuitAttributeFloat(this, "cold_damage_multiplier", coldDamageMul, 0f, Float.MAX_VALUE, suit, SuitAttributes.COLD_DAMAGE_MULTIPLIER, "cold atmosphere damage multiplier");
		this.darkDamageMul = new ConfigValueSuitAttributeFloat(this, "dark_damage_multiplier", darkDamageMul, 0f, Float.MAX_VALUE, suit, SuitAttributes.DARK_DAMAGE_MULTIPLIER, "Dark atmosphere damage multiplier");
		this.jumpMul = new ConfigValueSuitAttributeFloat(this, "jump_multiplier", jumpMul, 0f, Float.MAX_VALUE, suit, SuitAttributes.JUMP_MULTIPLIER, "Jump multiplier");
		this.speedMul = new ConfigValueSuitAttributeFloat(this, "speed_multiplier", speedMul, 0f, Float.MAX_VALUE, suit, SuitAttributes.SPEED_MULTIPLIER, "Speed multiplier");
		// With bounds 0 and 1, a value such as 0.5 is the in-between case the comment text allows.
		this.gravityOverrideLow = new ConfigValueSuitAttributeFloat(this, "gravity_override_low", gravityOverrideLow, 0f, 1f, suit, SuitAttributes.GRAVITY_OVERRIDE_IF_LOW, "Gravity override when in low gravity areas. 0 is no override, 1 is full override. in-between values can be used. Used for galacticraft compat");
		this.gravityOverrideHigh = new ConfigValueSuitAttributeFloat(this, "gravity_override_high", gravityOverrideHigh, 0f, 1f, suit, SuitAttributes.GRAVITY_OVERRIDE_IF_HIGH, "Gravity override when in high gravity areas. 0 is no override, 1 is full override. in-between values can be used. Used for galacticraft compat");
		this.hasFrequencyModule = new ConfigValueSuitAttributeBoolean(this, "has_frequency_module", hasFrequencyModule, suit, SuitAttributes.HAS_FREQUENCY_MODULE, "Suit has a frequence module equipped. Used for galacticraft compat");
		this.hasThermalResistance = new ConfigValueSuitAttributeBoolean(this, "has_thermal_resistance", hasThermalResistance, suit, SuitAttributes.HAS_THERMAL_RESISTANCE, "Suit has thermal resistance");
	}

	/**
	 * Fields are package-private and start at each attribute's getDefault, so a builder on which
	 * no setter is called yields a category whose defaults all equal the SuitAttributes defaults.
	 */
	public static class Builder {
		float damageMul = SuitAttributes.DAMAGE_MULTIPLIER.getDefault();
		boolean lifeSupport = SuitAttributes.LIFE_SUPPORT.getDefault();
		float fallDamageMul = SuitAttributes.FALL_DAMAGE_MULTIPLIER.getDefault();
		boolean extinguishFire = SuitAttributes.EXTINGUISH_FIRE.getDefault();
		boolean fireResistance = SuitAttributes.FIRE_RESISTANCE.getDefault();
		boolean liquidMovementOverride = SuitAttributes.LIQUID_MOVEMENT_OVERRIDE.getDefault();
		boolean gravityBoosterAllowed = SuitAttributes.GRAVITY_BOOSTER_ALLOWED.getDefault();
		float acidDamageMul = SuitAttributes.ACID_DAMAGE_MULTIPLIER.getDefault();
		float acidRainDamageMul = SuitAttributes.ACID_RAIN_DAMAGE_MULTIPLIER.getDefault();
		float phazonDamageMul = SuitAttributes.PHAZON_DAMAGE_MULTIPLIER.getDefault();
		boolean isPhazonSuit = SuitAttributes.PHAZON_SUIT.getDefault();
		boolean hasPED = SuitAttributes.HAS_PED.getDefault();
		float heatDamageMul = SuitAttributes.HEAT_DAMAGE_MULTIPLIER.getDefault();
		float coldDamageMul = SuitAttributes.COLD_DAMAGE_MULTIPLIER.getDefault();
		float darkDamageMul = SuitAttributes.DARK_DAMAGE_MULTIPLIER.getDefault();
		float jumpMul = SuitAttributes.JUMP_MULTIPLIER.getDefault();
		float speedMul = SuitAttributes.SPEED_MULTIPLIER.getDefault();
		float gravityOverrideLow = SuitAttributes.GRAVITY_OVERRIDE_IF_LOW.getDefault();
		float gravityOverrideHigh = SuitAttributes.GRAVITY_OVERRIDE_IF_HIGH.getDefault();
		boolean hasFrequencyModule = SuitAttributes.HAS_FREQUENCY_MODULE.getDefault();
		boolean hasThermalResistance = SuitAttributes.HAS_THERMAL_RESISTANCE.getDefault();

		public Builder() {}

		/**
		 * Copies all 21 settings one by one; a new attribute has to be added to the field list,
		 * this copy, the build call and the outer constructor together, or copies would quietly
		 * fall back to the default.
		 */
		public Builder(Builder template) {
			this.damageMul = template.damageMul;
			this.lifeSupport = template.lifeSupport;
			this.fallDamageMul = template.fallDamageMul;
			this.extinguishFire = template.extinguishFire;
			this.fireResistance = template.fireResistance;
			this.liquidMovementOverride = template.liquidMovementOverride;
			this.gravityBoosterAllowed = template.gravityBoosterAllowed;
			this.acidDamageMul = template.acidDamageMul;
			this.acidRainDamageMul = template.acidRainDamageMul;
			this.phazonDamageMul = template.phazonDamageMul;
			this.isPhazonSuit = template.isPhazonSuit;
			this.hasPED = template.hasPED;
			this.heatDamageMul = template.heatDamageMul;
			this.coldDamageMul = template.coldDamageMul;
			this.darkDamageMul = template.darkDamageMul;
			this.jumpMul = template.jumpMul;
			this.speedMul = template.speedMul;
			this.gravityOverrideLow = template.gravityOverrideLow;
			this.gravityOverrideHigh = template.gravityOverrideHigh;
			this.hasFrequencyModule = template.hasFrequencyModule;
			this.hasThermalResistance = template.hasThermalResistance;
		}

		/**
		 * Setters only store the value and return this for chaining, as in new
		 * Builder().setDamageMul(0.5f).setHasLifeSupport(true); none of them checks a range, so
		 * the value reaches the entry as its default unchanged.
		 */
		public Builder setDamageMul(float mul) {
			this.damageMul = mul;
			return this;
		}

		/**
		 * The boolean setters follow the same pattern, storing the flag and returning this so
		 * calls can be chained.
		 */
		public Builder setHasLifeSupport(boolean has) {
			this.lifeSupport = has;
			return this;
		}

		public Builder setFallDamageMul(float mul) {
			this.fallDamageMul = mul;
			return this;
		}

		public Builder setExtinguishesFire(boolean extinguishes) {
			this.extinguishFire = extinguishes;
			return this;
		}

		public Builder setHasFireResistance(boolean has) {
			this.fireResistance = has;
			return this;
		}

		public Builder setOverridesLiquidMovement(boolean overrides) {
			this.liquidMovementOverride = overrides;
			return this;
		}

		public Builder setGravityBoosterAllowed(boolean allowed) {
			this.gravityBoosterAllowed = allowed;
			return this;
		}

		/**
		 * Acid, acid rain and phazon multipliers are stored separately, so changing one leaves the
		 * other two at their previous values.
		 */
		public Builder setAcidDamageMul(float mul) {
			this.acidDamageMul = mul;
			return this;
		}

		public Builder setAcidRainDamageMul(float mul) {
			this.acidRainDamageMul = mul;
			return this;
		}

		public Builder setPhazonDamageMul(float mul) {
			this.phazonDamageMul = mul;
			return this;
		}

		/**
		 * Sets the flag passed to the is_phazon_suit entry.
		 */
		public Builder setIsPhazonSuit(boolean isPhazonSuit) {
			this.isPhazonSuit = isPhazonSuit;
			return this;
		}

		public Builder setHasPED(boolean has) {
			this.hasPED = has;
			return this;
		}

		/**
		 * Heat, cold and dark multipliers each feed their own entry with the same 0 to
		 * Float.MAX_VALUE bounds.
		 */
		public Builder setHeatDamageMul(float mul) {
			this.heatDamageMul = mul;
			return this;
		}

		public Builder setColdDamageMul(float mul) {
			this.coldDamageMul = mul;
			return this;
		}

		public Builder setDarkDamageMul(float mul) {
			this.darkDamageMul = mul;
			return this;
		}

		/**
		 * Jump and speed multipliers share the same 0 to Float.MAX_VALUE bounds as the damage
		 * multipliers.
		 */
		public Builder setJumpMul(float mul) {
			this.jumpMul = mul;
			return this;
		}

		public Builder setSpeedMul(float mul) {
			this.speedMul = mul;
			return this;
		}

		/**
		 * No clamping happens here; a value such as 2f is stored as is, and the 0 to 1 bounds
		 * exist only on the entry built later.
		 */
		public Builder setLowGravityOverride(float override) {
			this.gravityOverrideLow = override;
			return this;
		}

		/**
		 * Same as the low override: the 0 to 1 range is applied only when the entry is created,
		 * never by this setter.
		 */
		public Builder setHighGravityOverride(float override) {
			this.gravityOverrideHigh = override;
			return this;
		}

		/**
		 * Sets the default passed to the has_frequency_module entry.
		 */
		public Builder setHasFrequencyModule(boolean has) {
			this.hasFrequencyModule = has;
			return this;
		}

		public Builder setHasThermalResistance(boolean has) {
			this.hasThermalResistance = has;
			return this;
		}

		/**
		 * Does not reset or consume the builder, so the same builder can build several categories,
		 * each with its own config, name, comment and suit supplier but identical defaults.
		 */
		public ConfigValueSuitAttributes build(Config config, String name, String comment,
				Supplier<ISuit> suit) {
			return new ConfigValueSuitAttributes(config, name, comment,
					suit, damageMul, lifeSupport, fallDamageMul, extinguishFire, fireResistance, liquidMovementOverride,
					gravityBoosterAllowed, acidDamageMul, acidRainDamageMul, phazonDamageMul, isPhazonSuit, hasPED,
					heatDamageMul, coldDamageMul, darkDamageMul, jumpMul, speedMul, gravityOverrideLow,
					gravityOverrideHigh, hasFrequencyModule, hasThermalResistance);
		}

		/**
		 * Returns a new Builder through the copy constructor rather than calling super.clone, so
		 * changing the copy afterwards leaves this builder's values untouched.
		 */
		@Override
		public Builder clone()
		{
			return new Builder(this);
		}
	}
}
