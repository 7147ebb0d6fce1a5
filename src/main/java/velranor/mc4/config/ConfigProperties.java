/*
 * Defines the single shared settings object for weapons, suits, bombs and entity lists. Building
 * it creates one Category per group and binds typed value objects to each one. Every value object
 * sits in a public final field that callers read through INSTANCE. The constructor hands Config
 * its resource location first, and only after that do the instance initializer blocks run, top to
 * bottom, so categories and values are created in the order written. The nested
 * ConfigValueEntityAlignment moves an ordered entity-to-integer map between a string-list property
 * of "entity, number" lines and an NBT compound of ints. It falls back to its default map when the
 * tag holds no compound.
 */
package velranor.mc4.config;

import velranor.api.config.Category;
import velranor.api.config.Config;
import velranor.api.config.ConfigValueBase;
import velranor.api.config.ConfigValueFloat;
import velranor.api.config.ConfigValueInt;
import velranor.api.config.ConfigValueStringArray;
import velranor.api.config.ConfigValueStringList;
import velranor.mc4.Main;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.config.element.projectile.ConfigValueProjectileAOEDamage;
import velranor.mc4.config.element.projectile.ConfigValueProjectileAOEImpactDamage;
import velranor.mc4.config.element.projectile.ConfigValueProjectileAutoSeek;
import velranor.mc4.config.element.projectile.ConfigValueProjectileChargeDamage;
import velranor.mc4.config.element.projectile.ConfigValueProjectileChargeRF;
import velranor.mc4.config.element.projectile.ConfigValueProjectileChargeTimeredEffectChance;
import velranor.mc4.config.element.projectile.ConfigValueProjectileError;
import velranor.mc4.config.element.projectile.ConfigValueProjectileRF;
import velranor.mc4.config.element.projectile.ConfigValueProjectileSpeedLifetime;
import velranor.mc4.config.element.projectile.ConfigValueProjectileSpeedRange;
import velranor.mc4.config.element.projectile.ConfigValueProjectileSpeedRangeShort;
import velranor.mc4.config.element.projectile.ConfigValueProjectileTimeredEffectChance;
import velranor.mc4.config.element.suit.ConfigValueSuitAttributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Property;

/**
 * Each public final field below gets its value in the initializer block that follows its
 * declaration. Java's definite-assignment rule means a new final field must be assigned in one of
 * these blocks, or the class will not compile.
 */
public class ConfigProperties extends Config
{
	/**
	 * A config value whose content maps entity identifier strings to integers. It keeps two maps:
	 * def, which this class never changes after the constructor, and val, the live data.
	 * loadConfig and loadNBT refill val, and saveConfig and saveNBT write it out. Both maps are
	 * LinkedHashMaps, so lines and tags are produced in the order entries were first put.
	 */
	public static class ConfigValueEntityAlignment extends ConfigValueBase
	{
		/**
		 * val is the current mapping and def holds the defaults. Both references are final while
		 * their contents are mutable. Within this class, only val is cleared and refilled after
		 * construction.
		 */
		public final Map<String, Integer> val = new LinkedHashMap<>(), def = new LinkedHashMap<>();
		/**
		 * Holds the defaults rendered one per line as "key, value", in the same order as the def
		 * rows. getProperty passes this array as the property's default list.
		 */
		public final String[] defStrings;
		/**
		 * Holds the description that getProperty hands on. It is the constructor's comment
		 * followed by a "[default: ...]" suffix built from defStrings.
		 */
		public final String comment;

		/**
		 * Each row of def is read as {String, Integer}. A row of other types fails with
		 * ClassCastException, and a row shorter than two elements fails with
		 * ArrayIndexOutOfBoundsException. A null number fails with NullPointerException at
		 * toString. An empty array, as passed for entityAlignment, leaves both maps empty and
		 * defStrings of length zero.
		 */
		public ConfigValueEntityAlignment(Category category, String name, Object[][] def, String comment)
		{
			// The base constructor gets the plain comment, while the field in this class keeps the
			// extended one that getProperty uses.
			super(category, name, comment);
			// The array is sized to the row count rather than to the map. If a key repeats in def,
			// it gives two lines here, while the map keeps only the later value.
			this.defStrings = new String[def.length];
			for (int i = 0; i < def.length; i++)
			{
				String world = (String) def[i][0];
				Integer val = (Integer) def[i][1];
				this.def.put(world, val);
				// For example, the row {"minecraft:blaze", -2} becomes the map entry
				// minecraft:blaze → -2 and the line "minecraft:blaze, -2".
				this.defStrings[i] = world + ", " + val.toString();
			}
			// The live map starts equal to the defaults, so the value has content before any load
			// runs.
			this.val.putAll(this.def);
			// ConfigValueStringArray.makeString turns the default lines into the text placed
			// inside the brackets.
			this.comment = comment + " [default: " + ConfigValueStringArray.makeString(defStrings) + "]";
		}

		/**
		 * Turns each entry of the given map into a "key, value" line, in the map's iteration
		 * order; i fills the entries.size() slots from the front. A line built here parses back
		 * through loadConfig to the same entry unless its key starts with '#' or has leading or
		 * trailing spaces. loadConfig skips the first kind of line and trims the second.
		 */
		public String[] getStrings(Map<String, Integer> entries)
		{
			String[] array = new String[entries.size()];
			int i = 0;
			for (Map.Entry<String, Integer> entry : entries.entrySet())
			{
				// toString on a String key returns the key itself. A null key or a null value in
				// the map throws NullPointerException at this point.
				StringBuilder str = new StringBuilder(entry.getKey().toString());
				str.append(", ");
				str.append(entry.getValue().toString());
				array[i] = str.toString();
				i++;
			}
			return array;
		}

		@Override
		public Property getProperty()
		{
			// Looks up the property for this value's category and name through the config object
			// held by the base class. It passes defStrings as the default list and the extended
			// comment. Both loadConfig and saveConfig go through this method, so they read and
			// write the same property.
			return this.config.get(this.category, this.name, this.defStrings, this.comment);
		}

		/**
		 * Rebuilds val from the property's string list. Each line that does not start with '#'
		 * after trimming is split at its last comma. The trimmed text before the comma becomes the
		 * key, and the text after it must parse as an int. A failing line is logged as a warning
		 * and skipped, so one bad line never stops the rest from loading. The defaults are not
		 * merged in, so after a load val holds only what the list contains.
		 */
		@Override
		public void loadConfig()
		{
			// Clearing first means an entry removed from the list is also gone from val. Without
			// this step, entries from the defaults or from an earlier load would survive.
			val.clear();
			String[] array = this.getProperty().getStringList();
			for (String string : array)
			{
				// Blank lines are not skipped here. An empty or all-space line has no comma, so it
				// reaches the missing-separator warning below.
				if (!string.trim().startsWith("#"))
				{
					// Splitting at the last comma keeps a key that itself contains commas whole.
					// For "a,b, 3" the key is "a,b" and the value is 3.
					int split = string.lastIndexOf(',');
					if (split < 0)
						Main.logger().warn("Invalid entity-value mapping, missing entity-value seperator ',': " + string);
					else
					{
						// For example, "minecraft:blaze , -2" has its last comma at index 16. It
						// splits into the key "minecraft:blaze" and the value text "-2" once both
						// sides are trimmed.
						String entityString = string.substring(0, split).trim();
						String alignmentString = string.substring(split + 1).trim();
						try
						{
							// parseInt accepts an optional sign, so "-2" and "+2" both parse. Text
							// such as "2.5", nothing after the comma, or a number outside the int
							// range throws NumberFormatException and ends in the catch below.
							int alignment = Integer.parseInt(alignmentString);
							// When a key appears twice, the value from its later line wins,
							// because put replaces the earlier one. The entry keeps the position
							// of its first appearance.
							val.put(entityString, alignment);
						}
						catch (NumberFormatException e)
						{
							Main.logger().warn("Invalid entity-value mapping, invalid value: " + string);
						}
					}
				}
			}
		}

		@Override
		public void saveConfig()
		{
			// Writes val back as "key, value" lines in map order. Lines starting with '#' were
			// never put into val, so they are not part of what gets written.
			this.getProperty().set(getStrings(val));
		}

		/**
		 * Rebuilds val from the compound stored under this value's name in tag, reading each key
		 * in that compound as an int.
		 */
		@Override
		public void loadNBT(NBTTagCompound tag)
		{
			// Clearing here, before either branch runs, stops anything from the config file or an
			// earlier load from carrying into the result.
			val.clear();
			// The compound is fetched before the check below, but it is used only in the branch
			// where a compound is present under name.
			NBTTagCompound values = tag.func_74775_l(name);
			// With no compound stored under this name, the defaults are copied in; a present but
			// empty compound leaves val empty.
			if (!tag.func_150297_b(name, 10)) def.forEach((key, val) -> this.val.put(key, val));
			else values.func_150296_c().forEach(key -> this.val.put(key, values.func_74762_e(key)));
		}

		/**
		 * Writes val into a new compound, one int per key, and stores it under name in tag,
		 * replacing whatever was stored there. An empty val still writes an empty compound.
		 * loadNBT then restores an empty map from it, not the defaults.
		 */
		@Override
		public void saveNBT(NBTTagCompound tag)
		{
			NBTTagCompound values = new NBTTagCompound();
			// The lambda parameter val shadows the field, so inside the lambda val is the Integer
			// of the current entry.
			val.forEach((entity, val) -> values.func_74768_a(entity, val));
			tag.func_74782_a(name, values);
		}
	}

	/**
	 * Created when the class initializes, which runs the constructor and every initializer block
	 * below. Code elsewhere reads settings through this one instance.
	 */
	public static final ConfigProperties INSTANCE = new ConfigProperties();

	//suits
	public final ConfigValueSuitAttributes powerSuitProperties, variaSuitProperties, gravitySuitProperties, phazonSuitProperties, darkSuitProperties, lightSuitProperties, pedSuitProperties, hazardShieldProperties;

	{
		// After the first builder, each suit builder starts from an earlier one and then changes a
		// few settings. varia continues from power. gravity, dark and ped start from clone() of
		// varia, phazon from gravity, light from dark, and hazard from ped. 1/9F is float
		// division, about 0.111, and along the chains the damage multiplier goes 1/9, 0.1, 1/12
		// and 1/18.
		ConfigValueSuitAttributes.Builder power = new ConfigValueSuitAttributes.Builder().setDamageMul(1/9F);
		// The supplier reads Upgrades.powerSuit each time it is called, not when this line runs.
		// That field therefore need not be set while this block executes, and the same holds for
		// every suit below.
		this.powerSuitProperties = power.build(this, "power_suit", "Power suit properties", () -> Upgrades.powerSuit);
		// No clone() is called here, so the first setter runs on power itself, after power_suit
		// has already been built from it. Acid and heat damage multipliers go to 0.
		ConfigValueSuitAttributes.Builder varia = power.setDamageMul(0.1F).setAcidDamageMul(0).setHeatDamageMul(0).setExtinguishesFire(true).setHasThermalResistance(true);
		this.variaSuitProperties = varia.build(this, "varia_suit", "Varia suit properties", () -> Upgrades.variaSuit);
		// From varia's clone, gravity adds fire resistance and the liquid-movement override, turns
		// off the gravity booster and sets both gravity overrides to 1. Its damage multiplier
		// falls to 1/12F, about 0.0833.
		ConfigValueSuitAttributes.Builder gravity = varia.clone().setDamageMul(1/12F).setHasFireResistance(true).setOverridesLiquidMovement(true).setGravityBoosterAllowed(false).setLowGravityOverride(1).setHighGravityOverride(1);
		this.gravitySuitProperties = gravity.build(this, "gravity_suit", "Gravity suit properties", () -> Upgrades.gravitySuit);
		// Phazon continues from the gravity chain and lowers the multiplier to 1/18F, about
		// 0.0556. It sets the phazon damage multiplier to 0 and calls setIsPhazonSuit(true).
		ConfigValueSuitAttributes.Builder phazon = gravity.clone().setDamageMul(1/18F).setPhazonDamageMul(0).setIsPhazonSuit(true);
		this.phazonSuitProperties = phazon.build(this, "phazon_suit", "Phazon suit properties", () -> Upgrades.phazonSuit);
		// Dark branches from varia, not from gravity. It sets 1/12F and a dark damage multiplier
		// of 1/5F, which is 0.2.
		ConfigValueSuitAttributes.Builder dark = varia.clone().setDamageMul(1/12F).setDarkDamageMul(1/5F);
		this.darkSuitProperties = dark.build(this, "dark_suit", "Dark suit properties", () -> Upgrades.darkSuit);
		// Light continues from dark, with the damage multiplier at 1/18F and the dark damage
		// multiplier moved from 1/5F to 0.
		ConfigValueSuitAttributes.Builder light = dark.clone().setDamageMul(1/18F).setDarkDamageMul(0);
		this.lightSuitProperties = light.build(this, "light_suit", "Light suit properties", () -> Upgrades.lightSuit);
		// PED also branches from varia. It uses 1/12F, a phazon damage multiplier of 0 and
		// setHasPED(true).
		ConfigValueSuitAttributes.Builder ped = varia.clone().setDamageMul(1/12F).setPhazonDamageMul(0).setHasPED(true);
		this.pedSuitProperties = ped.build(this, "ped_suit", "PED suit properties", () -> Upgrades.pedSuit);
		// The hazard shield continues from PED with 1/18F and fire resistance added. That gives it
		// the same overall multiplier as phazon and light.
		ConfigValueSuitAttributes.Builder hazard = ped.clone().setDamageMul(1/18F).setHasFireResistance(true);
		this.hazardShieldProperties = hazard.build(this, "hazard_shield", "Hazard shield properties", () -> Upgrades.hazardShield);
	}

	//weapons

	//power beam
	public final ConfigValueFloat powerBeamDamage, waveBeamDamageMultiplier, iceBeamDamageMultiplier, plasmaBeamDamageMultiplier, plasmaBeamMP3DamageMultiplier, novaBeamDamageMultiplier;
	public final ConfigValueProjectileTimeredEffectChance iceBeam2DFreezeChance, plasmaBeamMP3BurnChance;
	public final ConfigValueProjectileError powerBeamScatter;
	public final ConfigValueProjectileSpeedRangeShort powerBeamSpeed;

	{
		// Values for the uncharged power beam. The multiplier keys here, wave_damage_multiplier
		// and the rest, come back under power_beam_charged. They do not clash because each value
		// is bound to its own Category.
		Category powerBeam = new Category(this, "power_beam", "Power beam properties");
		// Passes 10 followed by the pair 0 and 65536. That pair recurs for most damage and
		// knockback floats in this class.
		this.powerBeamDamage = new ConfigValueFloat(powerBeam, "damage", 10, 0, 65536, "Beam damage");
		this.waveBeamDamageMultiplier = new ConfigValueFloat(powerBeam, "wave_damage_multiplier", 2.5F, 1F, 100F, "Damage multiplier when wave beam (2D series) is enabled");
		this.iceBeamDamageMultiplier = new ConfigValueFloat(powerBeam, "ice_damage_multiplier", 1.5F, 1F, 100F, "Damage multiplier when ice beam (2D series) is enabled");
		this.plasmaBeamDamageMultiplier = new ConfigValueFloat(powerBeam, "plasma_damage_multiplier", 7.5F, 1F, 100F, "Damage multiplier when plasma beam (2D series) is enabled");
		this.plasmaBeamMP3DamageMultiplier = new ConfigValueFloat(powerBeam, "plasma_mp3_damage_multiplier", 2F, 1F, 100F, "Damage multiplier when plasma beam (MP3) is enabled");
		this.novaBeamDamageMultiplier = new ConfigValueFloat(powerBeam, "nova_damage_multiplier", 1.5F, 1F, 100F, "Damage multiplier when nova beam is enabled");
		// Both chance objects in this category get the same Category. The trailing strings
		// "freeze" and "burn" are the text passed that tells them apart.
		this.iceBeam2DFreezeChance = new ConfigValueProjectileTimeredEffectChance(powerBeam, 1F, 10, 10, "freeze a target when ice beam (2D series) is enabled", "freeze");
		this.plasmaBeamMP3BurnChance = new ConfigValueProjectileTimeredEffectChance(powerBeam, 0.25F, 10, 100, "burn a target when plasma beam (2D series) is enabled", "burn");
		// 1/4F and 1/16F are float divisions, giving 0.25 and 0.0625. This triple, ending in 0, is
		// the error setting most categories below pass.
		this.powerBeamScatter = new ConfigValueProjectileError(powerBeam, 1/4F, 1/16F, 0);
		// Uses the two-number speed form, 2 and 64. The phazon beam is the one place in this class
		// that uses the three-number form.
		this.powerBeamSpeed = new ConfigValueProjectileSpeedRangeShort(powerBeam, 2, 64);
	}

	/**
	 * Charged power beam fields follow the uncharged ones, with a charge-damage object in place of
	 * the plain damage float and charge variants of the effect chances.
	 */
	public final ConfigValueProjectileChargeDamage powerBeamChargedDamage;
	public final ConfigValueFloat waveBeamChargedDamageMultiplier, iceBeamChargedDamageMultiplier, plasmaBeamChargedDamageMultiplier, plasmaBeamMP3ChargedDamageMultiplier, novaBeamChargedDamageMultiplier;
	public final ConfigValueProjectileChargeTimeredEffectChance iceBeam2DChargedFreezeChance, plasmaBeamMP3ChargedBurnChance;
	public final ConfigValueProjectileError powerBeamChargedScatter;
	public final ConfigValueProjectileSpeedRangeShort powerBeamChargedSpeed;

	{
		// Holds the same multiplier keys as power_beam, with identical numbers. The two sets are
		// separate values, so editing one copy in the file leaves the other unchanged.
		Category powerBeamCharged = new Category(this, "power_beam_charged", "Charged power beam properties");
		// Takes 10 and 250. In all six charge-damage objects in this class, the first number
		// equals the uncharged beam's damage: 10 power, 30 wave, 100 ice, 60 plasma, 50 dark, 50
		// annihilator.
		this.powerBeamChargedDamage = new ConfigValueProjectileChargeDamage(powerBeamCharged, 10, 250);
		this.waveBeamChargedDamageMultiplier = new ConfigValueFloat(powerBeamCharged, "wave_damage_multiplier", 2.5F, 1F, 100F, "Damage multiplier when wave beam (2D series) is enabled");
		this.iceBeamChargedDamageMultiplier = new ConfigValueFloat(powerBeamCharged, "ice_damage_multiplier", 1.5F, 1F, 100F, "Damage multiplier when ice beam (2D series) is enabled");
		this.plasmaBeamChargedDamageMultiplier = new ConfigValueFloat(powerBeamCharged, "plasma_damage_multiplier", 7.5F, 1F, 100F, "Damage multiplier when plasma beam (2D series) is enabled");
		this.plasmaBeamMP3ChargedDamageMultiplier = new ConfigValueFloat(powerBeamCharged, "plasma_mp3_damage_multiplier", 2F, 1F, 100F, "Damage multiplier when plasma beam (MP3) is enabled");
		this.novaBeamChargedDamageMultiplier = new ConfigValueFloat(powerBeamCharged, "nova_damage_multiplier", 1.5F, 1F, 100F, "Damage multiplier when nova beam is enabled");
		// The charge form takes two triples where the plain form takes one. Here they are (1F, 20,
		// 20) and (1F, 200, 200), against (1F, 10, 10) for the uncharged shot.
		this.iceBeam2DChargedFreezeChance = new ConfigValueProjectileChargeTimeredEffectChance(powerBeamCharged, 1F, 20, 20, 1F, 200, 200, "freeze a target when ice beam (2D series) is enabled", "freeze");
		this.plasmaBeamMP3ChargedBurnChance = new ConfigValueProjectileChargeTimeredEffectChance(powerBeamCharged, 0.25F, 10, 100, 0.8F, 100, 200, "burn a target when plasma beam (2D series) is enabled", "burn");
		this.powerBeamChargedScatter = new ConfigValueProjectileError(powerBeamCharged, 1/4F, 1/16F, 0);
		// Charged speed is 1.75F against 2 for the uncharged shot, with 64 for both.
		this.powerBeamChargedSpeed = new ConfigValueProjectileSpeedRangeShort(powerBeamCharged, 1.75F, 64);
	}

	//super missile
	public final ConfigValueProjectileAOEImpactDamage superMissileDamage;
	public final ConfigValueProjectileError superMissileScatter;
	public final ConfigValueProjectileSpeedRange superMissileSpeed;
	public final ConfigValueFloat superMissileKnockback, superMissileSeekAngle;

	{
		// The AOE impact damage object takes three numbers: 650, 250 and 5 here. The plain
		// missile, by comparison, passes 100, 50 and 2.5F.
		Category superMissile = new Category(this, "super_missile", "Super missile properties");
		this.superMissileDamage = new ConfigValueProjectileAOEImpactDamage(superMissile, 650, 250, 5);
		this.superMissileScatter = new ConfigValueProjectileError(superMissile, 1/4F, 1/16F, 0);
		this.superMissileSpeed = new ConfigValueProjectileSpeedRange(superMissile, 0.5F, 64);
		this.superMissileKnockback = new ConfigValueFloat(superMissile, "knockback", 1, 0, 65536, "Knockback multiplier");
		// Every seek_angle value in this class passes the pair 0 and 180. The value here is 5.
		this.superMissileSeekAngle = new ConfigValueFloat(superMissile, "seek_angle", 5, 0, 180, "Maximum seeking turn angle per tick");
	}

	//wave beam
	public final ConfigValueFloat waveBeamDamage, waveBeamSeekAngle;
	public final ConfigValueProjectileError waveBeamScatter;
	public final ConfigValueProjectileSpeedRangeShort waveBeamSpeed;
	public final ConfigValueProjectileRF waveBeamRFProvided;

	{
		// The wave beam carries its own damage of 30 rather than a multiplier, plus a seek angle
		// and an RF object. The charged block below reuses the key seek_angle under its own
		// category.
		Category waveBeam = new Category(this, "wave_beam", "Wave beam properties");
		this.waveBeamDamage = new ConfigValueFloat(waveBeam, "damage", 30, 0, 65536, "Beam damage");
		this.waveBeamScatter = new ConfigValueProjectileError(waveBeam, 1/4F, 1/16F, 0);
		this.waveBeamSpeed = new ConfigValueProjectileSpeedRangeShort(waveBeam, 1.8F, 64);
		this.waveBeamSeekAngle = new ConfigValueFloat(waveBeam, "seek_angle", 10, 0, 180, "Maximum seeking turn angle per tick");
		// The RF object takes two numbers here, 30 and 100. The charged version adds a third.
		this.waveBeamRFProvided = new ConfigValueProjectileRF(waveBeam, 30, 100);
	}

	//wave beam charged
	public final ConfigValueFloat waveBeamChargedSeekAngle;
	public final ConfigValueProjectileChargeDamage waveBeamChargedDamage;
	public final ConfigValueProjectileError waveBeamChargedScatter;
	public final ConfigValueProjectileSpeedRangeShort waveBeamChargedSpeed;
	public final ConfigValueProjectileChargeRF waveBeamChargedRFProvided;

	{
		// The charged wave beam keeps the uncharged speed of 1.8F and seek angle of 10. Damage and
		// RF move to their charge forms.
		Category waveBeamCharged = new Category(this, "wave_beam_charged", "Charged wave beam properties");
		this.waveBeamChargedDamage = new ConfigValueProjectileChargeDamage(waveBeamCharged, 30, 200);
		this.waveBeamChargedScatter = new ConfigValueProjectileError(waveBeamCharged, 1/4F, 1/16F, 0);
		this.waveBeamChargedSpeed = new ConfigValueProjectileSpeedRangeShort(waveBeamCharged, 1.8F, 64);
		this.waveBeamChargedSeekAngle = new ConfigValueFloat(waveBeamCharged, "seek_angle", 10, 0, 180, "Maximum seeking turn angle per tick");
		// Passes three numbers, 30, 200 and 100, where the uncharged RF object took 30 and 100.
		this.waveBeamChargedRFProvided = new ConfigValueProjectileChargeRF(waveBeamCharged, 30, 200, 100);
	}

	//wavebuster
	public final ConfigValueFloat wavebusterDamage, wavebusterTargetAngleRange, wavebusterTargetDistanceRange, wavebusterDistance;
	public final ConfigValueInt wavebusterRFProvided;
	{
		// The wavebuster has no scatter or speed object. It is set up only through damage,
		// targeting angle, targeting distance and range floats, plus an int for RF.
		Category wavebuster = new Category(this, "wavebuster", "Wavebuster properties");
		this.wavebusterDamage = new ConfigValueFloat(wavebuster, "damage", 30, 0, 65536, "Wavebuster damage");
		this.wavebusterTargetAngleRange = new ConfigValueFloat(wavebuster, "target_angle_range", 45, 0, 180, "Maximum angle the wavebuster can auto-seek from");
		this.wavebusterTargetDistanceRange = new ConfigValueFloat(wavebuster, "target_distance_range", 16, 1, 4096, "Maximum distance the wavebuster can auto-seek from");
		this.wavebusterDistance = new ConfigValueFloat(wavebuster, "range", 16, 1, 4096, "Maximum distance the wavebuster can travel");
		// Uses ConfigValueInt rather than the RF object the wave beams use, passing 30 and then 0
		// and Integer.MAX_VALUE.
		this.wavebusterRFProvided = new ConfigValueInt(wavebuster, "rf_provided", 30, 0, Integer.MAX_VALUE, "RF provided");
	}

	//ice beam
	public final ConfigValueFloat iceBeamDamage;
	public final ConfigValueProjectileError iceBeamScatter;
	public final ConfigValueProjectileSpeedRangeShort iceBeamSpeed;
	public final ConfigValueProjectileTimeredEffectChance iceBeamFreezeChance;

	{
		// The plain ice beam uses damage 100 and speed 1.8F.
		Category iceBeam = new Category(this, "ice_beam", "Ice beam properties");
		this.iceBeamDamage = new ConfigValueFloat(iceBeam, "damage", 100, 0, 65536, "Beam damage");
		this.iceBeamScatter = new ConfigValueProjectileError(iceBeam, 1/4F, 1/16F, 0);
		this.iceBeamSpeed = new ConfigValueProjectileSpeedRangeShort(iceBeam, 1.8F, 64);
		// The freeze chance here is 0.25F, against 1F for the ice beam (2D series) freeze in
		// power_beam.
		this.iceBeamFreezeChance = new ConfigValueProjectileTimeredEffectChance(iceBeam, 0.25F, 10, 100, "freeze a target", "freeze");
	}

	//ice beam charged
	public final ConfigValueProjectileChargeDamage iceBeamChargedDamage;
	public final ConfigValueProjectileError iceBeamChargedScatter;
	public final ConfigValueProjectileSpeedRangeShort iceBeamChargedSpeed;
	public final ConfigValueProjectileChargeTimeredEffectChance iceBeamChargedFreezeChance;

	{
		// The charged ice beam keeps damage 100 as the first charge number and rises to 300, with
		// speed lowered to 1.5F.
		Category iceBeamCharged = new Category(this, "ice_beam_charged", "Charged ice beam properties");
		this.iceBeamChargedDamage = new ConfigValueProjectileChargeDamage(iceBeamCharged, 100, 300);
		this.iceBeamChargedScatter = new ConfigValueProjectileError(iceBeamCharged, 1/4F, 1/16F, 0);
		this.iceBeamChargedSpeed = new ConfigValueProjectileSpeedRangeShort(iceBeamCharged, 1.5F, 64);
		// Same six numbers as the charged plasma and dark beams and the MP3 burn chance: (0.25F,
		// 10, 100), then (0.8F, 100, 200).
		this.iceBeamChargedFreezeChance = new ConfigValueProjectileChargeTimeredEffectChance(iceBeamCharged, 0.25F, 10, 100, 0.8F, 100, 200, "freeze a target", "freeze");
	}

	//ice spreader
	public final ConfigValueProjectileAOEImpactDamage iceSpreaderDamage;
	public final ConfigValueProjectileError iceSpreaderScatter;
	public final ConfigValueProjectileSpeedRangeShort iceSpreaderSpeed;
	public final ConfigValueProjectileTimeredEffectChance iceSpreaderFreezeChance;

	{
		// The ice spreader pairs AOE impact damage of 500, 250 and 5 with a freeze chance of 1F.
		// Its other two numbers, 200 and 300, also appear for the flamethrower and sun burst.
		Category iceSpreader = new Category(this, "ice_spreader", "Ice spreader properties");
		this.iceSpreaderDamage = new ConfigValueProjectileAOEImpactDamage(iceSpreader, 500, 250, 5);
		this.iceSpreaderScatter = new ConfigValueProjectileError(iceSpreader, 1/4F, 1/16F, 0);
		this.iceSpreaderSpeed = new ConfigValueProjectileSpeedRangeShort(iceSpreader, 1.75F, 64);
		this.iceSpreaderFreezeChance = new ConfigValueProjectileTimeredEffectChance(iceSpreader, 1F, 200, 300, "freeze a target", "freeze");
	}

	//plasma beam
	public final ConfigValueFloat plasmaBeamDamage;
	public final ConfigValueProjectileError plasmaBeamScatter;
	public final ConfigValueProjectileSpeedRangeShort plasmaBeamSpeed;
	public final ConfigValueProjectileTimeredEffectChance plasmaBeamBurnChance;

	{
		// The plasma beam uses damage 60, speed 2.25F and a burn chance of 0.25F.
		Category plasmaBeam = new Category(this, "plasma_beam", "Plasma beam properties");
		this.plasmaBeamDamage = new ConfigValueFloat(plasmaBeam, "damage", 60, 0, 65536, "Beam damage");
		this.plasmaBeamScatter = new ConfigValueProjectileError(plasmaBeam, 1/4F, 1/16F, 0);
		this.plasmaBeamSpeed = new ConfigValueProjectileSpeedRangeShort(plasmaBeam, 2.25F, 64);
		this.plasmaBeamBurnChance = new ConfigValueProjectileTimeredEffectChance(plasmaBeam, 0.25F, 10, 100, "burn a target", "burn");
	}

	//plasma beam charged
	public final ConfigValueProjectileChargeDamage plasmaBeamChargedDamage;
	public final ConfigValueProjectileError plasmaBeamChargedScatter;
	public final ConfigValueProjectileSpeedRangeShort plasmaBeamChargedSpeed;
	public final ConfigValueProjectileChargeTimeredEffectChance plasmaBeamChargedBurnChance;

	{
		// Charged plasma runs its charge damage from 60 to 500, the widest charge span in this
		// class.
		Category plasmaBeamCharged = new Category(this, "plasma_beam_charged", "Charged plasma beam properties");
		this.plasmaBeamChargedDamage = new ConfigValueProjectileChargeDamage(plasmaBeamCharged, 60, 500);
		this.plasmaBeamChargedScatter = new ConfigValueProjectileError(plasmaBeamCharged, 1/4F, 1/16F, 0);
		this.plasmaBeamChargedSpeed = new ConfigValueProjectileSpeedRangeShort(plasmaBeamCharged, 2.25F, 64);
		this.plasmaBeamChargedBurnChance = new ConfigValueProjectileChargeTimeredEffectChance(plasmaBeamCharged, 0.25F, 10, 100, 0.8F, 100, 200, "burn a target", "burn");
	}

	//flamethrower
	public final ConfigValueFloat flamethrowerDamage;
	public final ConfigValueProjectileError flamethrowerScatter;
	public final ConfigValueProjectileSpeedRangeShort flamethrowerSpeed;
	public final ConfigValueProjectileTimeredEffectChance flamethrowerBurnChance;

	{
		// The flamethrower's speed object passes 20 as its second number, where most short-range
		// beams here pass 64.
		Category flamethrower = new Category(this, "flamethrower", "Flamethrower properties");
		this.flamethrowerDamage = new ConfigValueFloat(flamethrower, "damage", 60, 0, 65536, "Flamethrower damage");
		this.flamethrowerScatter = new ConfigValueProjectileError(flamethrower, 1/4F, 1/16F, 0);
		this.flamethrowerSpeed = new ConfigValueProjectileSpeedRangeShort(flamethrower, 2F, 20);
		this.flamethrowerBurnChance = new ConfigValueProjectileTimeredEffectChance(flamethrower, 1F, 200, 300, "burn a target", "burn");
	}

	//dark beam
	public final ConfigValueFloat darkBeamDamage;
	public final ConfigValueProjectileError darkBeamScatter;
	public final ConfigValueProjectileSpeedRangeShort darkBeamSpeed;
	public final ConfigValueProjectileTimeredEffectChance darkBeamFreezeChance;

	{
		// The dark beam uses damage 50, speed 1.5F and a freeze chance with the same three numbers
		// as the ice beam.
		Category darkBeam = new Category(this, "dark_beam", "Dark beam properties");
		this.darkBeamDamage = new ConfigValueFloat(darkBeam, "damage", 50, 0, 65536, "Beam damage");
		this.darkBeamScatter = new ConfigValueProjectileError(darkBeam, 1/4F, 1/16F, 0);
		this.darkBeamSpeed = new ConfigValueProjectileSpeedRangeShort(darkBeam, 1.5F, 64);
		this.darkBeamFreezeChance = new ConfigValueProjectileTimeredEffectChance(darkBeam, 0.25F, 10, 100, "freeze a target", "freeze");
	}

	//dark beam charged
	public final ConfigValueProjectileChargeDamage darkBeamChargedDamage;
	public final ConfigValueProjectileError darkBeamChargedScatter;
	public final ConfigValueProjectileSpeedRangeShort darkBeamChargedSpeed;
	public final ConfigValueProjectileChargeTimeredEffectChance darkBeamChargedFreezeChance;

	{
		// The charged dark beam spans 50 to 200 in charge damage and keeps speed 1.5F.
		Category darkBeamCharged = new Category(this, "dark_beam_charged", "Charged dark beam properties");
		this.darkBeamChargedDamage = new ConfigValueProjectileChargeDamage(darkBeamCharged, 50, 200);
		this.darkBeamChargedScatter = new ConfigValueProjectileError(darkBeamCharged, 1/4F, 1/16F, 0);
		this.darkBeamChargedSpeed = new ConfigValueProjectileSpeedRangeShort(darkBeamCharged, 1.5F, 64);
		this.darkBeamChargedFreezeChance = new ConfigValueProjectileChargeTimeredEffectChance(darkBeamCharged, 0.25F, 10, 100, 0.8F, 100, 200, "freeze a target", "freeze");
	}

	//dark burst
	public final ConfigValueFloat darkBurstDamagePerTick;
	public final ConfigValueProjectileError darkBurstScatter;
	public final ConfigValueProjectileSpeedRangeShort darkBurstSpeed;
	public final ConfigValueFloat darkBurstMaxBlockResistance;

	{
		// Dark burst damage is set per tick. Its block resistance value passes Float.MAX_VALUE as
		// the upper number, as the powerbomb and theronian bomb also do.
		Category darkBurst = new Category(this, "dark_burst", "Dark burst properties");
		this.darkBurstDamagePerTick = new ConfigValueFloat(darkBurst, "damage_per_tick", 10, 0, 65536, "Damage per tick");
		this.darkBurstScatter = new ConfigValueProjectileError(darkBurst, 1/4F, 1/16F, 0);
		this.darkBurstSpeed = new ConfigValueProjectileSpeedRangeShort(darkBurst, 0.5F, 64);
		this.darkBurstMaxBlockResistance = new ConfigValueFloat(darkBurst, "max_block_resistance", 500, 0, Float.MAX_VALUE, "Maximum explosion resistance of a block that can be moved");
	}

	//light beam
	public final ConfigValueFloat lightBeamDamage;
	public final ConfigValueProjectileError lightBeamScatter;
	public final ConfigValueProjectileSpeedRangeShort lightBeamSpeed;
	public final ConfigValueProjectileTimeredEffectChance lightBeamBurnChance;

	{
		// The light beam uses damage 50, speed 2F and a burn chance of 0.25F.
		Category lightBeam = new Category(this, "light_beam", "Light beam properties");
		this.lightBeamDamage = new ConfigValueFloat(lightBeam, "damage", 50, 0, 65536, "Beam damage");
		this.lightBeamScatter = new ConfigValueProjectileError(lightBeam, 1/4F, 1/16F, 0);
		this.lightBeamSpeed = new ConfigValueProjectileSpeedRangeShort(lightBeam, 2F, 64);
		this.lightBeamBurnChance = new ConfigValueProjectileTimeredEffectChance(lightBeam, 0.25F, 10, 100, "burn a target", "burn");
	}

	//light beam charged
	public final ConfigValueFloat lightBeamChargedDamage, lightBeamChargedSeekAngle;
	public final ConfigValueProjectileError lightBeamChargedScatter;
	public final ConfigValueProjectileSpeedRangeShort lightBeamChargedSpeed;
	public final ConfigValueProjectileTimeredEffectChance lightBeamChargedBurnChance;

	{
		// The charged light beam keeps a plain damage float of 50 and adds a seek angle of 7.5F.
		Category lightBeamCharged = new Category(this, "light_beam_charged", "Charged light beam properties");
		this.lightBeamChargedDamage = new ConfigValueFloat(lightBeamCharged, "damage", 50, 0, 65536, "Beam damage");
		// Passes (7.5F, 5F, 0), well above the usual (0.25, 0.0625, 0).
		this.lightBeamChargedScatter = new ConfigValueProjectileError(lightBeamCharged, 7.5F, 5F, 0);
		this.lightBeamChargedSpeed = new ConfigValueProjectileSpeedRangeShort(lightBeamCharged, 2F, 64);
		this.lightBeamChargedSeekAngle = new ConfigValueFloat(lightBeamCharged, "seek_angle", 7.5F, 0, 180, "Maximum seeking turn angle per tick");
		// Uses the single-triple chance type, as uncharged shots do, with 0.3F, 100 and 200.
		this.lightBeamChargedBurnChance = new ConfigValueProjectileTimeredEffectChance(lightBeamCharged, 0.3F, 100, 200, "burn a target", "burn");
	}

	//sun burst
	public final ConfigValueFloat sunBurstImpactDamage, sunBurstDamagePerTick;
	public final ConfigValueProjectileError sunBurstScatter;
	public final ConfigValueProjectileSpeedRangeShort sunBurstSpeed;
	public final ConfigValueProjectileTimeredEffectChance sunBurstBurnChance;

	{
		// Sun burst has separate impact and per-tick damage. The impact default is 0, so only the
		// 2.5F per tick applies unless the file changes it.
		Category sunBurst = new Category(this, "sun_burst", "Sun burst properties");
		this.sunBurstImpactDamage = new ConfigValueFloat(sunBurst, "impact_damage", 0, 0, 65536, "Impact damage");
		this.sunBurstDamagePerTick = new ConfigValueFloat(sunBurst, "damage_per_tick", 2.5F, 0, 65536, "Damage per tick");
		this.sunBurstScatter = new ConfigValueProjectileError(sunBurst, 1/4F, 1/16F, 0);
		this.sunBurstSpeed = new ConfigValueProjectileSpeedRangeShort(sunBurst, 0.5F, 64);
		this.sunBurstBurnChance = new ConfigValueProjectileTimeredEffectChance(sunBurst, 1F, 200, 300, "burn a target", "burn");
	}

	//annihilator beam
	public final ConfigValueFloat annihilatorBeamDamage;
	public final ConfigValueProjectileError annihilatorBeamScatter;
	public final ConfigValueProjectileSpeedRangeShort annihilatorBeamSpeed;
	public final ConfigValueProjectileAutoSeek annihilatorBeamAutoSeek;

	{
		// The annihilator beam adds an auto-seek object with the numbers 5, 45 and 11.25F. Its
		// charged block below has no auto-seek value.
		Category annihilatorBeam = new Category(this, "annihilator_beam", "Annihilator beam properties");
		this.annihilatorBeamDamage = new ConfigValueFloat(annihilatorBeam, "damage", 50, 0, 65536, "Beam damage");
		this.annihilatorBeamScatter = new ConfigValueProjectileError(annihilatorBeam, 1/4F, 1/16F, 0);
		this.annihilatorBeamSpeed = new ConfigValueProjectileSpeedRangeShort(annihilatorBeam, 2F, 64);
		this.annihilatorBeamAutoSeek = new ConfigValueProjectileAutoSeek(annihilatorBeam, 5, 45, 11.25F);
	}

	//annihilator beam charged
	public final ConfigValueProjectileChargeDamage annihilatorBeamChargedDamage;
	public final ConfigValueProjectileError annihilatorBeamChargedScatter;
	public final ConfigValueProjectileSpeedRangeShort annihilatorBeamChargedSpeed;

	{
		// The charged annihilator spans 50 to 350 in charge damage and keeps speed 2F.
		Category annihilatorBeamCharged = new Category(this, "annihilator_beam_charged", "Charged annihilator beam properties");
		this.annihilatorBeamChargedDamage = new ConfigValueProjectileChargeDamage(annihilatorBeamCharged, 50, 350);
		this.annihilatorBeamChargedScatter = new ConfigValueProjectileError(annihilatorBeamCharged, 1/4F, 1/16F, 0);
		this.annihilatorBeamChargedSpeed = new ConfigValueProjectileSpeedRangeShort(annihilatorBeamCharged, 2F, 64);
	}

	//sonic boom
	public final ConfigValueProjectileAOEImpactDamage sonicBoomDamage;
	public final ConfigValueProjectileError sonicBoomScatter;
	public final ConfigValueProjectileSpeedRange sonicBoomSpeed;

	{
		// The sonic boom passes an all-zero error triple and uses the long-range speed type with
		// 17.15F and 256. Its AOE impact triple repeats 700 twice.
		Category sonicBoom = new Category(this, "sonic_boom", "Sonic boom properties");
		this.sonicBoomDamage = new ConfigValueProjectileAOEImpactDamage(sonicBoom, 700, 700, 16);
		this.sonicBoomScatter = new ConfigValueProjectileError(sonicBoom, 0, 0, 0);
		this.sonicBoomSpeed = new ConfigValueProjectileSpeedRange(sonicBoom, 17.15F, 256);
	}

	//volt driver
	public final ConfigValueFloat voltDriverDamage;
	public final ConfigValueProjectileError voltDriverScatter;
	public final ConfigValueProjectileSpeedRangeShort voltDriverSpeed;
	{
		// The volt driver uses a plain damage float of 25. Its description text is lower case,
		// unlike most categories above.
		Category voltDriver = new Category(this, "volt_driver", "Volt driver properties");
		this.voltDriverDamage = new ConfigValueFloat(voltDriver, "damage", 25, 0, 65536, "beam damage");
		this.voltDriverScatter = new ConfigValueProjectileError(voltDriver, 1/4F, 1/16F, 0);
		this.voltDriverSpeed = new ConfigValueProjectileSpeedRangeShort(voltDriver, 2.2F, 64);
	}

	//volt driver charged
	public final ConfigValueProjectileAOEImpactDamage voltDriverChargedDamage;
	public final ConfigValueProjectileError voltDriverChargedScatter;
	public final ConfigValueProjectileSpeedRangeShort voltDriverChargedSpeed;
	{
		// Charged, the volt driver switches to AOE impact damage of 93, 93 and 4 with a slower
		// speed of 0.8F.
		Category voltDriverCharged = new Category(this, "volt_driver_charged", "Charged volt driver properties");
		this.voltDriverChargedDamage = new ConfigValueProjectileAOEImpactDamage(voltDriverCharged, 93, 93, 4);
		this.voltDriverChargedScatter = new ConfigValueProjectileError(voltDriverCharged, 1/4F, 1/16F, 0);
		this.voltDriverChargedSpeed = new ConfigValueProjectileSpeedRangeShort(voltDriverCharged, 0.8F, 64);
	}

	//battlehammer
	public final ConfigValueProjectileAOEImpactDamage battlehammerDamage;
	public final ConfigValueProjectileError battlehammerScatter;
	public final ConfigValueProjectileSpeedLifetime battlehammerSpeed;
	{
		// The battlehammer uses the lifetime speed form, (1.5F, 40), which the magmaul blocks also
		// use.
		Category battlehammer = new Category(this, "battlehammer", "Battlehammer properties");
		this.battlehammerDamage = new ConfigValueProjectileAOEImpactDamage(battlehammer, 20, 20, 4);
		this.battlehammerScatter = new ConfigValueProjectileError(battlehammer, 1/4F, 1/16F, 0);
		this.battlehammerSpeed = new ConfigValueProjectileSpeedLifetime(battlehammer, 1.5F, 40);
	}

	//imperialist
	public final ConfigValueFloat imperialistDamage;
	public final ConfigValueFloat imperialistRange;
	public final ConfigValueFloat imperialistZoomedDamage;
	public final ConfigValueFloat imperialistZoomedRange;
	{
		// The imperialist has no scatter or speed object. Normal and zoomed shots each get their
		// own damage and range, with 256 as the default range for both.
		Category imperialist = new Category(this, "imperialist", "Imperialist properties");
		this.imperialistDamage = new ConfigValueFloat(imperialist, "damage", 60, 0, 65536, "beam damage");
		this.imperialistRange = new ConfigValueFloat(imperialist, "range", 256, 0, 65536, "beam range (WARNING! Setting too high can cause lag AND may cause the beam object to spawn out of range)");
		this.imperialistZoomedDamage = new ConfigValueFloat(imperialist, "zoomed_damage", 120, 0, 65536, "zoomed beam damage");
		this.imperialistZoomedRange = new ConfigValueFloat(imperialist, "zoomed_range", 256, 0, 65536, "zoomed beam range (WARNING! Setting too high can cause lag AND may cause the beam object to spawn out of range)");
	}

	//judicator
	public final ConfigValueFloat judicatorDamage;
	public final ConfigValueProjectileError judicatorScatter;
	public final ConfigValueProjectileSpeedRangeShort judicatorSpeed;
	{
		// The judicator passes 36 as the second speed number, where most short-range beams here
		// pass 64.
		Category judicator = new Category(this, "judicator", "Judicator properties");
		this.judicatorDamage = new ConfigValueFloat(judicator, "damage", 40, 0, 65536, "beam damage");
		this.judicatorScatter = new ConfigValueProjectileError(judicator, 1/4F, 1/16F, 0);
		this.judicatorSpeed = new ConfigValueProjectileSpeedRangeShort(judicator, 1.8F, 36);
	}

	//judicator charged
	public final ConfigValueFloat judicatorChargedDamage;
	public final ConfigValueProjectileError judicatorChargedScatter;
	public final ConfigValueProjectileSpeedRangeShort judicatorChargedSpeed;
	{
		// The charged judicator keeps the same damage and speed but passes the scatter triple (1,
		// 1/4F, 0).
		Category judicatorCharged = new Category(this, "judicator_charged", "Charged judicator properties");
		this.judicatorChargedDamage = new ConfigValueFloat(judicatorCharged, "damage", 40, 0, 65536, "beam damage");
		this.judicatorChargedScatter = new ConfigValueProjectileError(judicatorCharged, 1, 1/4F, 0);
		this.judicatorChargedSpeed = new ConfigValueProjectileSpeedRangeShort(judicatorCharged, 1.8F, 36);
	}

	//magmaul
	public final ConfigValueProjectileAOEImpactDamage magmaulDamage;
	public final ConfigValueProjectileError magmaulScatter;
	public final ConfigValueProjectileSpeedLifetime magmaulSpeed;
	{
		// The magmaul uses AOE impact damage of 55, 55 and 4 and a lifetime speed of (1.6F, 40).
		Category magmaul = new Category(this, "magmaul", "Magmaul properties");
		this.magmaulDamage = new ConfigValueProjectileAOEImpactDamage(magmaul, 55, 55, 4);
		this.magmaulScatter = new ConfigValueProjectileError(magmaul, 1/4F, 1/16F, 0);
		this.magmaulSpeed = new ConfigValueProjectileSpeedLifetime(magmaul, 1.6F, 40);
	}

	//magmaul charged
	public final ConfigValueProjectileAOEImpactDamage magmaulChargedDamage;
	public final ConfigValueProjectileError magmaulChargedScatter;
	public final ConfigValueProjectileSpeedLifetime magmaulChargedSpeed;
	{
		// Charged, the magmaul raises the impact triple to 93, 93 and 5, and the second lifetime
		// number from 40 to 100.
		Category magmaulCharged = new Category(this, "magmaul_charged", "Charged magmaul properties");
		this.magmaulChargedDamage = new ConfigValueProjectileAOEImpactDamage(magmaulCharged, 93, 93, 5);
		this.magmaulChargedScatter = new ConfigValueProjectileError(magmaulCharged, 1/4F, 1/16F, 0);
		this.magmaulChargedSpeed = new ConfigValueProjectileSpeedLifetime(magmaulCharged, 1.6F, 100);
	}

	//shock coil
	public final ConfigValueFloat shockCoilDamage1, shockCoilDamage2, shockCoilDamage3;
	public final ConfigValueFloat shockCoilTargetAngleRange, shockCoilTargetDistanceRange, shockCoilDistance;
	{
		// The shock coil has three staged damage values, 0.5F, 4 and 8, under keys damage_1 to
		// damage_3. It also has a targeting angle of 10, a targeting distance of 2 and a range of
		// 12.
		Category shockCoil = new Category(this, "shock_coil", "Shock Coil properties");
		this.shockCoilDamage1 = new ConfigValueFloat(shockCoil, "damage_1", 0.5F, 0, 65536, "damage at stage 1");
		this.shockCoilDamage2 = new ConfigValueFloat(shockCoil, "damage_2", 4, 0, 65536, "damage at stage 2");
		this.shockCoilDamage3 = new ConfigValueFloat(shockCoil, "damage_3", 8, 0, 65536, "damage at stage 3");
		this.shockCoilTargetAngleRange = new ConfigValueFloat(shockCoil, "target_angle_range", 10, 0, 180, "Maximum angle the shock coil can auto-seek from");
		this.shockCoilTargetDistanceRange = new ConfigValueFloat(shockCoil, "target_distance_range", 2, 1, 4096, "Maximum distance the shock coil can auto-seek from");
		this.shockCoilDistance = new ConfigValueFloat(shockCoil, "range", 12, 1, 4096, "Maximum distance the shock coil can travel");
	}

	//phazon beam
	public final ConfigValueFloat phazonBeamDamage;
	public final ConfigValueProjectileError phazonBeamScatter;
	public final ConfigValueProjectileSpeedRangeShort phazonBeamSpeed;
	{
		// The phazon beam is the only category here with a nonzero third error number, 1.5F. It is
		// also the only one using the three-number speed form, (1.25F, 6F, 12).
		Category phazonBeam = new Category(this, "phazon_beam", "Phazon beam properties");
		this.phazonBeamDamage = new ConfigValueFloat(phazonBeam, "damage", 60, 0, 65536, "Beam damage");
		this.phazonBeamScatter = new ConfigValueProjectileError(phazonBeam, 7.5F, 1/16F, 1.5F);
		this.phazonBeamSpeed = new ConfigValueProjectileSpeedRangeShort(phazonBeam, 1.25F, 6F, 12);
	}

	//hyper beam
	public final ConfigValueFloat hyperBeamDamage;
	public final ConfigValueProjectileError hyperBeamScatter;
	public final ConfigValueProjectileSpeedRangeShort hyperBeamSpeed;
	{
		// The hyper beam uses damage 100 with the standard error triple and speed 2 with 64.
		Category hyperBeam = new Category(this, "hyper_beam", "Hyper beam properties");
		this.hyperBeamDamage = new ConfigValueFloat(hyperBeam, "damage", 100, 0, 65536, "Beam damage");
		this.hyperBeamScatter = new ConfigValueProjectileError(hyperBeam, 1/4F, 1/16F, 0);
		this.hyperBeamSpeed = new ConfigValueProjectileSpeedRangeShort(hyperBeam, 2, 64);
	}

	//hyper beam charged
	public final ConfigValueFloat hyperBeamChargedDamage;
	public final ConfigValueProjectileError hyperBeamChargedScatter;
	public final ConfigValueProjectileSpeedRangeShort hyperBeamChargedSpeed;
	public final ConfigValueFloat hyperBeamChargedSeekAngle;
	{
		// The charged hyper beam keeps the uncharged numbers and adds a seek angle of 5.
		Category hyperBeamCharged = new Category(this, "hyper_beam_charged", "Charged hyper beam properties");
		this.hyperBeamChargedDamage = new ConfigValueFloat(hyperBeamCharged, "damage", 100, 0, 65536, "Beam damage");
		this.hyperBeamChargedScatter = new ConfigValueProjectileError(hyperBeamCharged, 1/4F, 1/16F, 0);
		this.hyperBeamChargedSpeed = new ConfigValueProjectileSpeedRangeShort(hyperBeamCharged, 2, 64);
		this.hyperBeamChargedSeekAngle = new ConfigValueFloat(hyperBeamCharged, "seek_angle", 5, 0, 180, "Maximum seeking turn angle per tick");
	}

	//hyper missile
	public final ConfigValueProjectileAOEImpactDamage hyperMissileDamage;
	public final ConfigValueProjectileError hyperMissileScatter;
	public final ConfigValueProjectileSpeedRange hyperMissileSpeed;
	public final ConfigValueFloat hyperMissileKnockback;

	{
		// The hyper missile uses a faster speed of 3 with 128 and AOE impact damage of 700, 300
		// and 5. It has no seek angle value.
		Category hyperMissile = new Category(this, "hyper_missile", "Hyper missile properties");
		this.hyperMissileDamage = new ConfigValueProjectileAOEImpactDamage(hyperMissile, 700, 300, 5);
		this.hyperMissileScatter = new ConfigValueProjectileError(hyperMissile, 1/4F, 1/16F, 0);
		this.hyperMissileSpeed = new ConfigValueProjectileSpeedRange(hyperMissile, 3, 128);
		this.hyperMissileKnockback = new ConfigValueFloat(hyperMissile, "knockback", 1, 0, 65536, "Knockback multiplier");
	}

	//blocks and items

	//bombs
	public final ConfigValueProjectileAOEDamage bombDamage;
	public final ConfigValueFloat bombKnockback;
	public final ConfigValueFloat powerbombDamagePerTick;
	public final ConfigValueFloat powerbombMaxBlockResistance;
	public final ConfigValueFloat theronianBombDamagePerTick;
	public final ConfigValueFloat theronianBombMaxBlockResistance;

	{
		// This one block creates three categories, in this order: morph_ball_bomb, powerbomb,
		// theronian_bomb. The bomb uses the two-number AOE damage type, (20, 2), not the impact
		// triple.
		Category morphBallBomb = new Category(this, "morph_ball_bomb", "Morph ball bomb properties");
		this.bombDamage = new ConfigValueProjectileAOEDamage(morphBallBomb, 20, 2);
		this.bombKnockback = new ConfigValueFloat(morphBallBomb, "knockback", 0.625F, 0, 65536, "Knockback multiplier");
		Category powerbomb = new Category(this, "powerbomb", "Powerbomb properties");
		this.powerbombDamagePerTick = new ConfigValueFloat(powerbomb, "damage_per_tick", 100, 0, 65536, "Damage per tick");
		this.powerbombMaxBlockResistance = new ConfigValueFloat(powerbomb, "max_block_resistance", 1500, 0, Float.MAX_VALUE, "Maximum explosion resistance of a block that can be destroyed");
		Category theronianBomb = new Category(this, "theronian_bomb", "Theronian bomb properties");
		// The default of 10000 lies between the 0 and 65536 passed with it.
		this.theronianBombDamagePerTick = new ConfigValueFloat(theronianBomb, "damage_per_tick", 10000, 0, 65536, "Damage per tick");
		this.theronianBombMaxBlockResistance = new ConfigValueFloat(theronianBomb, "max_block_resistance", 7500, 0, Float.MAX_VALUE, "Maximum explosion resistance of a block that can be destroyed");
	}

	//missile
	public final ConfigValueProjectileAOEImpactDamage missileDamage;
	public final ConfigValueProjectileError missileScatter;
	public final ConfigValueProjectileSpeedRange missileSpeed;
	public final ConfigValueFloat missileKnockback;
	public final ConfigValueFloat missileSeekAngle;

	{
		// The plain missile uses AOE impact damage of 100, 50 and 2.5F and speed 0.75F with 128.
		// Most missile blocks below repeat that speed.
		Category missile = new Category(this, "missile", "Missile properties");
		this.missileDamage = new ConfigValueProjectileAOEImpactDamage(missile, 100, 50, 2.5F);
		this.missileScatter = new ConfigValueProjectileError(missile, 1/4F, 1/16F, 0);
		this.missileSpeed = new ConfigValueProjectileSpeedRange(missile, 0.75F, 128);
		this.missileKnockback = new ConfigValueFloat(missile, "knockback", 1, 0, 65536, "Knockback multiplier");
		this.missileSeekAngle = new ConfigValueFloat(missile, "seek_angle", 5, 0, 180, "Maximum seeking turn angle per tick");
	}

	//seeker missile
	public final ConfigValueProjectileAOEImpactDamage seekerMissileDamage;
	public final ConfigValueProjectileError seekerMissileScatter;
	public final ConfigValueProjectileSpeedRange seekerMissileSpeed;
	public final ConfigValueFloat seekerMissileKnockback;
	public final ConfigValueFloat seekerMissileSeekAngle;

	{
		// Every number matches the missile block, yet these are separate entries under
		// seeker_missile. The local variable is spelled seeker_missile.
		Category seeker_missile = new Category(this, "seeker_missile", "Seeker missile properties");
		this.seekerMissileDamage = new ConfigValueProjectileAOEImpactDamage(seeker_missile, 100, 50, 2.5F);
		this.seekerMissileScatter = new ConfigValueProjectileError(seeker_missile, 1/4F, 1/16F, 0);
		this.seekerMissileSpeed = new ConfigValueProjectileSpeedRange(seeker_missile, 0.75F, 128);
		this.seekerMissileKnockback = new ConfigValueFloat(seeker_missile, "knockback", 1, 0, 65536, "Knockback multiplier");
		this.seekerMissileSeekAngle = new ConfigValueFloat(seeker_missile, "seek_angle", 5, 0, 180, "Maximum seeking turn angle per tick");
	}

	//ice missile
	public final ConfigValueProjectileAOEImpactDamage iceMissileDamage;
	public final ConfigValueProjectileError iceMissileScatter;
	public final ConfigValueProjectileSpeedRange iceMissileSpeed;
	public final ConfigValueFloat iceMissileKnockback;
	public final ConfigValueFloat iceMissileSeekAngle;
	public final ConfigValueProjectileTimeredEffectChance iceMissileFreezeChance;

	{
		Category iceMissile = new Category(this, "ice_missile", "Ice missile properties");
		// 400/3F is float division, about 133.33. Written as 400/3, it would be the int 133.
		this.iceMissileDamage = new ConfigValueProjectileAOEImpactDamage(iceMissile, 400/3F, 50, 2.5F);
		this.iceMissileScatter = new ConfigValueProjectileError(iceMissile, 1/4F, 1/16F, 0);
		this.iceMissileSpeed = new ConfigValueProjectileSpeedRange(iceMissile, 0.75F, 128);
		this.iceMissileKnockback = new ConfigValueFloat(iceMissile, "knockback", 1, 0, 65536, "Knockback multiplier");
		this.iceMissileSeekAngle = new ConfigValueFloat(iceMissile, "seek_angle", 5, 0, 180, "Maximum seeking turn angle per tick");
		// The freeze chance passes 0.5F, 10 and 160. The ice missile (2D) block repeats these
		// numbers.
		this.iceMissileFreezeChance = new ConfigValueProjectileTimeredEffectChance(iceMissile, 0.5F, 10, 160, "freeze a target", "freeze");
	}

	//diffusion missile
	public final ConfigValueProjectileAOEImpactDamage diffusionMissileDamage;
	public final ConfigValueProjectileError diffusionMissileScatter;
	public final ConfigValueProjectileSpeedRange diffusionMissileSpeed;
	public final ConfigValueFloat diffusionMissileKnockback;
	public final ConfigValueFloat diffusionMissileSeekAngle;
	public final ConfigValueFloat diffusionMissileFreezeAOE;
	public final ConfigValueProjectileTimeredEffectChance diffusionMissileFreezeChance;

	{
		// The diffusion missile adds a freeze_aoe float to the ice missile's set of values and
		// uses a freeze chance of 1 with 60 and 160.
		Category diffusionMissile = new Category(this, "diffusion_missile", "Diffusion missile properties");
		this.diffusionMissileDamage = new ConfigValueProjectileAOEImpactDamage(diffusionMissile, 400/3F, 50, 2.5F);
		this.diffusionMissileScatter = new ConfigValueProjectileError(diffusionMissile, 1/4F, 1/16F, 0);
		this.diffusionMissileSpeed = new ConfigValueProjectileSpeedRange(diffusionMissile, 0.75F, 128);
		this.diffusionMissileKnockback = new ConfigValueFloat(diffusionMissile, "knockback", 1, 0, 65536, "Knockback multiplier");
		this.diffusionMissileSeekAngle = new ConfigValueFloat(diffusionMissile, "seek_angle", 5, 0, 180, "Maximum seeking turn angle per tick");
		// The lower number passed here is 1/16F, 0.0625, rather than the 0 used for most floats.
		this.diffusionMissileFreezeAOE = new ConfigValueFloat(diffusionMissile, "freeze_aoe", 5, 1/16F, 256, "Freezing AOE");
		this.diffusionMissileFreezeChance = new ConfigValueProjectileTimeredEffectChance(diffusionMissile, 1, 60, 160, "freeze a target", "freeze");
	}

	//super missile(2D)
	public final ConfigValueProjectileAOEImpactDamage superMissile2DDamage;
	public final ConfigValueProjectileError superMissile2DScatter;
	public final ConfigValueProjectileSpeedRange superMissile2DSpeed;
	public final ConfigValueFloat superMissile2DKnockback;
	public final ConfigValueFloat superMissile2DSeekAngle;

	{
		// Super missile (2D) uses AOE impact damage of 300, 150 and 4, the same triple as the
		// storm missile below.
		Category superMissile2D = new Category(this, "super_missile_2d", "Super Missile (2D) properties");
		this.superMissile2DDamage = new ConfigValueProjectileAOEImpactDamage(superMissile2D, 300, 150, 4);
		this.superMissile2DScatter = new ConfigValueProjectileError(superMissile2D, 1/4F, 1/16F, 0);
		this.superMissile2DSpeed = new ConfigValueProjectileSpeedRange(superMissile2D, 0.75F, 128);
		this.superMissile2DKnockback = new ConfigValueFloat(superMissile2D, "knockback", 1, 0, 65536, "Knockback multiplier");
		this.superMissile2DSeekAngle = new ConfigValueFloat(superMissile2D, "seek_angle", 5, 0, 180, "Maximum seeking turn angle per tick");

	}

	//storm missile
	public final ConfigValueProjectileAOEImpactDamage stormMissileDamage;
	public final ConfigValueProjectileError stormMissileScatter;
	public final ConfigValueProjectileSpeedRange stormMissileSpeed;
	public final ConfigValueFloat stormMissileKnockback;
	public final ConfigValueFloat stormMissileSeekAngle;

	{
		// The storm missile matches super missile (2D) except for its seek angle of 22.5F, the
		// largest seek angle in this class.
		Category stormMissile = new Category(this, "storm_missile", "Storm missile properties");
		this.stormMissileDamage = new ConfigValueProjectileAOEImpactDamage(stormMissile, 300, 150, 4);
		this.stormMissileScatter = new ConfigValueProjectileError(stormMissile, 1/4F, 1/16F, 0);
		this.stormMissileSpeed = new ConfigValueProjectileSpeedRange(stormMissile, 0.75F, 128);
		this.stormMissileKnockback = new ConfigValueFloat(stormMissile, "knockback", 1, 0, 65536, "Knockback multiplier");
		this.stormMissileSeekAngle = new ConfigValueFloat(stormMissile, "seek_angle", 22.5F, 0, 180, "Maximum seeking turn angle per tick");
	}

	//ice missile (2D)
	public final ConfigValueProjectileAOEImpactDamage iceMissile2DDamage;
	public final ConfigValueProjectileError iceMissile2DScatter;
	public final ConfigValueProjectileSpeedRange iceMissile2DSpeed;
	public final ConfigValueFloat iceMissile2DKnockback;
	public final ConfigValueFloat iceMissile2DSeekAngle;
	public final ConfigValueProjectileTimeredEffectChance iceMissile2DFreezeChance;

	{
		// The category key contains parentheses, "ice_missile_(2D)", unlike the plain snake-case
		// keys elsewhere.
		Category iceMissile2D = new Category(this, "ice_missile_(2D)", "Ice Missile (2D) properties");
		this.iceMissile2DDamage = new ConfigValueProjectileAOEImpactDamage(iceMissile2D, 400, 200, 4);
		this.iceMissile2DScatter = new ConfigValueProjectileError(iceMissile2D, 1/4F, 1/16F, 0);
		this.iceMissile2DSpeed = new ConfigValueProjectileSpeedRange(iceMissile2D, 0.75F, 128);
		this.iceMissile2DKnockback = new ConfigValueFloat(iceMissile2D, "knockback", 1, 0, 65536, "Knockback multiplier");
		this.iceMissile2DSeekAngle = new ConfigValueFloat(iceMissile2D, "seek_angle", 5, 0, 180, "Maximum seeking turn angle per tick");
		this.iceMissile2DFreezeChance = new ConfigValueProjectileTimeredEffectChance(iceMissile2D, 0.5F, 10, 160, "freeze a target", "freeze");
	}

	//super diffusion missile
	public final ConfigValueProjectileAOEImpactDamage superDiffusionMissileDamage;
	public final ConfigValueProjectileError superDiffusionMissileScatter;
	public final ConfigValueProjectileSpeedRange superDiffusionMissileSpeed;
	public final ConfigValueFloat superDiffusionMissileKnockback;
	public final ConfigValueFloat superDiffusionMissileSeekAngle;
	public final ConfigValueFloat superDiffusionMissileFreezeAOE;
	public final ConfigValueProjectileTimeredEffectChance superDiffusionMissileFreezeChance;

	{
		// The super diffusion missile combines the ice missile (2D) damage triple, 400, 200 and 4,
		// with the diffusion missile's freeze_aoe and freeze numbers.
		Category superDiffusionMissile = new Category(this, "super_diffusion_missile", "Diffusion super missile properties");
		this.superDiffusionMissileDamage = new ConfigValueProjectileAOEImpactDamage(superDiffusionMissile, 400, 200, 4);
		this.superDiffusionMissileScatter = new ConfigValueProjectileError(superDiffusionMissile, 1/4F, 1/16F, 0);
		this.superDiffusionMissileSpeed = new ConfigValueProjectileSpeedRange(superDiffusionMissile, 0.75F, 128);
		this.superDiffusionMissileKnockback = new ConfigValueFloat(superDiffusionMissile, "knockback", 1, 0, 65536, "Knockback multiplier");
		this.superDiffusionMissileSeekAngle = new ConfigValueFloat(superDiffusionMissile, "seek_angle", 5, 0, 180, "Maximum seeking turn angle per tick");
		this.superDiffusionMissileFreezeAOE = new ConfigValueFloat(superDiffusionMissile, "freeze_aoe", 5, 1/16F, 256, "Freezing AOE");
		this.superDiffusionMissileFreezeChance = new ConfigValueProjectileTimeredEffectChance(superDiffusionMissile, 1F, 60, 160, "freeze a target", "freeze");
	}

	//entities
	public final ConfigValueStringList hotMobs, coldMobs;
	public final ConfigValueEntityAlignment entityAlignment;

	{
		// Alignment gets an empty default array, so it starts with no entries. It also stays empty
		// after loadNBT on a tag that has no compound under "alignment".
		Category entities = new Category(this, "entities", "Entity properties");
		this.entityAlignment = new ConfigValueEntityAlignment(entities, "alignment", new Object[0][], "Entity aligments - negative for dark, positive for light, 0 for neutral.");
		// Eleven ids are listed here. Three of them, skeleton_horse, skeleton and villager_golem,
		// also appear in cold_mobs.
		this.hotMobs = new ConfigValueStringList(entities, "hot_mobs", new String[] {
				"minecraft:wither_skeleton",
				"minecraft:husk",
				"minecraft:skeleton_horse",
				"minecraft:skeleton",
				"minecraft:ghast",
				"minecraft:zombie_pigman",
				"minecraft:enderman",
				"minecraft:blaze",
				"minecraft:magma_cube",
				"minecraft:wither",
				"minecraft:villager_golem"
		}, "List of mobs with natural heat resistance.");
		// The comma after the last id is legal in a Java array initializer and adds no element, so
		// the list has six ids.
		this.coldMobs = new ConfigValueStringList(entities, "cold_mobs", new String[] {
				"minecraft:stray",
				"minecraft:skeleton_horse",
				"minecraft:skeleton",
				"minecraft:snowman",
				"minecraft:villager_golem",
				"minecraft:polar_bear",
		}, "List of mobs with natural cold resistance.");
	}

	/**
	 * The call to super runs before any instance initializer block above. Whatever the Config
	 * constructor does therefore happens before any category or value field exists.
	 */
	public ConfigProperties()
	{
		super(new ResourceLocation("mc4", "properties.cfg"));
	}
}
