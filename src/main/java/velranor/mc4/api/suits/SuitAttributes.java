/*
 * Declares the suit attributes as shared static constants. Each is an NBT-backed float or boolean,
 * keyed by a ResourceLocation in the mc4 namespace, and carries the default used when no value is
 * set. Suits and the code that applies their effects read and write these properties through these
 * same instances.
 */
package velranor.mc4.api.suits;

import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.attributes.NBTAttributeBoolean;
import velranor.mc4.api.attributes.NBTAttributeFloat;

import net.minecraft.util.ResourceLocation;

public class SuitAttributes
{
	/**
	 * Each attribute is identified by its key string, not its field name. Several keys differ from
	 * their fields: PHAZON_DAMAGE_MULTIPLIER uses phazonResistance and JUMP_MULTIPLIER uses
	 * jumpBoost, so look up the key, not the field name.
	 */
	public static final INBTAttribute<Float> DAMAGE_MULTIPLIER = new NBTAttributeFloat(new ResourceLocation("mc4", "suits/damageMultiplier"), 1f);
	public static final INBTAttribute<Boolean> LIFE_SUPPORT = new NBTAttributeBoolean(new ResourceLocation("mc4", "suits/lifeSupport"), true);
	/**
	 * The fall and cold multipliers default to 0, while the general, heat, acid, acid rain, phazon
	 * and dark multipliers default to 1.
	 */
	public static final INBTAttribute<Float> FALL_DAMAGE_MULTIPLIER = new NBTAttributeFloat(new ResourceLocation("mc4", "suits/fallDamageMultiplier"), 0.0f);
	public static final INBTAttribute<Float> HEAT_DAMAGE_MULTIPLIER = new NBTAttributeFloat(new ResourceLocation("mc4", "suits/heatDamageMultiplier"), 1f);
	public static final INBTAttribute<Float> COLD_DAMAGE_MULTIPLIER = new NBTAttributeFloat(new ResourceLocation("mc4", "suits/coldDamageMultiplier"), 0f);
	public static final INBTAttribute<Float> ACID_DAMAGE_MULTIPLIER = new NBTAttributeFloat(new ResourceLocation("mc4", "suits/acidDamageMultiplier"), 1f);
	public static final INBTAttribute<Float> ACID_RAIN_DAMAGE_MULTIPLIER = new NBTAttributeFloat(new ResourceLocation("mc4", "suits/acidRainDamageMultiplier"), 1f);
	public static final INBTAttribute<Boolean> EXTINGUISH_FIRE = new NBTAttributeBoolean(new ResourceLocation("mc4", "suits/extinguishFire"), false);
	public static final INBTAttribute<Boolean> FIRE_RESISTANCE = new NBTAttributeBoolean(new ResourceLocation("mc4", "suits/fireResistance"), false);
	/**
	 * The key is used exactly as spelled here, liquidMovmentOverrid, so any code that matches it
	 * by string needs the same spelling.
	 */
	public static final INBTAttribute<Boolean> LIQUID_MOVEMENT_OVERRIDE = new NBTAttributeBoolean(new ResourceLocation("mc4", "suits/liquidMovmentOverrid"), false);
	public static final INBTAttribute<Boolean> GRAVITY_BOOSTER_ALLOWED = new NBTAttributeBoolean(new ResourceLocation("mc4", "suits/gravityBoosterAllowed"), true);
	public static final INBTAttribute<Float> PHAZON_DAMAGE_MULTIPLIER = new NBTAttributeFloat(new ResourceLocation("mc4", "suits/phazonResistance"), 1f);
	public static final INBTAttribute<Boolean> PHAZON_SUIT = new NBTAttributeBoolean(new ResourceLocation("mc4", "suits/isPhazon"), false);
	public static final INBTAttribute<Boolean> HAS_PED = new NBTAttributeBoolean(new ResourceLocation("mc4", "suits/hasPED"), false);
	public static final INBTAttribute<Float> DARK_DAMAGE_MULTIPLIER = new NBTAttributeFloat(new ResourceLocation("mc4", "suits/darkResistance"), 1f);
	/**
	 * The only multiplier here with a default above 1, so a suit that sets no value still gets
	 * 1.25.
	 */
	public static final INBTAttribute<Float> JUMP_MULTIPLIER = new NBTAttributeFloat(new ResourceLocation("mc4", "suits/jumpBoost"), 1.25f);
	public static final INBTAttribute<Float> SPEED_MULTIPLIER = new NBTAttributeFloat(new ResourceLocation("mc4", "suits/speedBoost"), 1f);
	public static final INBTAttribute<Float> GRAVITY_OVERRIDE_IF_LOW = new NBTAttributeFloat(new ResourceLocation("mc4", "suits/gravitySimulationLow"), 0f);
	public static final INBTAttribute<Float> GRAVITY_OVERRIDE_IF_HIGH = new NBTAttributeFloat(new ResourceLocation("mc4", "suits/gravitySimulationHigh"), 0f);
	/**
	 * Defaults to true, as LIFE_SUPPORT and GRAVITY_BOOSTER_ALLOWED do. Every other boolean in
	 * this class defaults to false.
	 */
	public static final INBTAttribute<Boolean> HAS_FREQUENCY_MODULE = new NBTAttributeBoolean(new ResourceLocation("mc4", "suits/hasFrequencyModule"), true);
	public static final INBTAttribute<Boolean> HAS_THERMAL_RESISTANCE = new NBTAttributeBoolean(new ResourceLocation("mc4", "suits/hasThermalResistance"), false);
}
