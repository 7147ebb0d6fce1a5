/*
 * Declares the mod's world configuration, stored under mc4:world.cfg. It covers ore generation for
 * the overworld, Tallon IV and the two Aether worlds, along with dimension IDs, respawn targets,
 * sleep results and per-world damage tables. The single INSTANCE builds every value in its
 * constructor, and each value is attached to a Category of this config. Two nested value types
 * cover formats the shared types lack: a world-to-float map and a respawn dimension that accepts
 * keywords. Each value moves between its field, the config Property (loadConfig/saveConfig) and an
 * NBT compound (loadNBT/saveNBT).
 */
package velranor.mc4.config;

import velranor.api.config.Category;
import velranor.api.config.Config;
import velranor.api.config.ConfigValueBase;
import velranor.api.config.ConfigValueEnum;
import velranor.api.config.ConfigValueInt;
import velranor.api.config.ConfigValueOreGen;
import velranor.api.config.ConfigValueStringArray;
import velranor.mc4.Main;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.IntSupplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.config.Property;

public class ConfigWorld extends Config
{
	/**
	 * Maps world names to a per-tick float, kept in the file as "world, value" lines with the
	 * value per second; for example "the_nether, 1.0" stores 1/20 = 0.05.
	 */
	public static class ConfigValueWorldProperty extends ConfigValueBase
	{
		/**
		 * Live mapping; the LinkedHashMap keeps insertion order, so saved lists come out in the
		 * order entries were read.
		 */
		public final Map<String, Float> val = new LinkedHashMap<>();

		/**
		 * Defaults already divided by 20; loadNBT copies them into val when the tag has no stored
		 * map.
		 */
		public final Map<String, Float> def = new LinkedHashMap<>();

		/**
		 * Default lines in per-second form, handed to the config Property as its default list.
		 */
		public final String[] defStrings;

		public final String comment;

		/**
		 * Each def row must be a {String, Float} pair; a row of other types fails the casts below
		 * with ClassCastException.
		 */
		public ConfigValueWorldProperty(Category category, String name, Object[][] def, String comment)
		{
			super(category, name, comment);
			this.defStrings = new String[def.length];
			for (int i = 0; i < def.length; i++)
			{
				String world = (String) def[i][0];
				Float val = (Float) def[i][1];
				// values are given per second and stored per tick
				this.def.put(world, val / 20f);
				this.defStrings[i] = world + ", " + val.toString();
			}
			this.val.putAll(this.def);
			// The default list is appended here, and getProperty passes this field, not the
			// constructor argument, to the config.
			this.comment = comment + " [default: " + ConfigValueStringArray.makeString(defStrings) + "]";
		}

		/**
		 * Multiplies each per-tick value by 20 so the written list is per second again, matching
		 * what loadConfig divides back out.
		 */
		public String[] getStrings(Map<String, Float> entries)
		{
			String[] array = new String[entries.size()];
			int i = 0;
			for (Map.Entry<String, Float> entry : entries.entrySet())
			{
				StringBuilder str = new StringBuilder(entry.getKey().toString());
				str.append(", ");
				str.append(Float.toString(entry.getValue() * 20f));
				array[i] = str.toString();
				i++;
			}
			return array;
		}

		@Override
		public Property getProperty()
		{
			return config.get(category, name, defStrings, comment);
		}

		@Override
		public void loadConfig()
		{
			// Clears first, so a list in which every line is a comment or invalid leaves the map
			// empty rather than at its defaults.
			val.clear();
			String[] array = getProperty().getStringList();
			for (String string : array)
			{
				// A line whose trimmed text starts with '#' is skipped.
				if (!string.trim().startsWith("#"))
				{
					// Splits on the last comma, so a world name that itself contains commas still
					// parses, and the value is whatever follows that comma.
					int split = string.lastIndexOf(',');
					if (split < 0) Main.logger().warn("Invalid world-value mapping, missing world-value seperator ',': " + string);
					else
					{
						String worldString = string.substring(0, split).trim();
						String damageString = string.substring(split + 1).trim();
						try
						{
							// Divided by 20 to match per-tick storage; an unparsable value logs a
							// warning and drops only that one line.
							float damage = Float.parseFloat(damageString) / 20f;
							// A world listed twice keeps the value from its later line.
							val.put(worldString, damage);
						}
						catch (NumberFormatException e)
						{
							Main.logger().warn("Invalid world-value mapping, invalid value: " + string);
						}
					}
				}
			}
		}

		@Override
		public void saveConfig()
		{
			getProperty().set(getStrings(val));
		}

		@Override
		public void loadNBT(NBTTagCompound tag)
		{
			val.clear();
			NBTTagCompound values = tag.func_74775_l(name);
			// If the tag check fails, the defaults are copied in; otherwise every key of the
			// stored compound is read back as a float. NBT holds per-tick values, so no conversion
			// by 20 happens here.
			if (!tag.func_150297_b(name, 10)) def.forEach((key, val) -> this.val.put(key, val));
			else values.func_150296_c().forEach(key -> val.put(key, values.func_74760_g(key)));
		}

		@Override
		public void saveNBT(NBTTagCompound tag)
		{
			NBTTagCompound values = new NBTTagCompound();
			// Writes the per-tick floats unchanged into a fresh compound stored under this value's
			// name.
			val.forEach((world, val) -> values.func_74776_a(world, val));
			tag.func_74782_a(name, values);
		}
	}

	/**
	 * Holds a respawn dimension ID, with null meaning normal respawn. Its text form is "default",
	 * "here", "other" (only when otherDim is given) or an integer.
	 */
	public static class ConfigValueRespawn extends ConfigValueBase
	{
		public Integer val;

		public final String def;
		/**
		 * Both suppliers are called on every set and get, so a dimension ID loaded after this
		 * value was built is still matched.
		 */
		public final IntSupplier thisDim;
		public final IntSupplier otherDim;

		public ConfigValueRespawn(Category category, String name, String def, IntSupplier thisDim, @Nullable IntSupplier otherDim, String comment)
		{
			super(category, name, comment);
			this.def = def;
			this.thisDim = thisDim;
			this.otherDim = otherDim;
		}

		@Override
		public Property getProperty()
		{
			return config.get(category, name, def, comment);
		}

		/**
		 * Keywords ignore case: with thisDim returning 2, "HERE" sets 2. With no otherDim, "other"
		 * falls through to the integer parse, which fails, logs a warning and resets to null.
		 */
		public void set(String value)
		{
			if (value.equalsIgnoreCase("default")) val = null;
			else if (value.equalsIgnoreCase("here")) val = thisDim.getAsInt();
			else if (otherDim != null && value.equalsIgnoreCase("other")) val = otherDim.getAsInt();
			else
			{
				try
				{
					val = Integer.parseInt(value);
				}
				catch (NumberFormatException e)
				{
					Main.LOGGER.warn("Invalid respawn option: " + value, e);
					val = null;
				}
			}
		}

		/**
		 * Reverses set, so a number equal to thisDim saves as "here"; "2" typed for Tallon IV
		 * comes back as "here". thisDim is checked before otherDim, so if both IDs are equal
		 * "here" wins.
		 */
		public String get()
		{
			if (val == null) return "default";
			else if (val == thisDim.getAsInt()) return "here";
			else if (otherDim != null && val == otherDim.getAsInt()) return "other";
			else return val.toString();
		}

		@Override
		public void loadConfig()
		{
			set(getProperty().getString());
		}

		@Override
		public void saveConfig()
		{
			getProperty().set(get());
		}

		@Override
		public void loadNBT(NBTTagCompound tag)
		{
			NBTBase val = tag.func_74781_a(name);
			String value;
			// Only numeric or string tags are used; a missing entry or any other tag type falls
			// back to def. The entry's text is then parsed by set like a config line.
			if (val != null && (val instanceof NBTPrimitive || val instanceof NBTTagString)) value = tag.func_74779_i(name);
			else value = def;
			set(value);
		}

		@Override
		public void saveNBT(NBTTagCompound tag)
		{
			// Stores the text form, so keywords are resolved again against the IDs current when
			// the tag is loaded.
			tag.func_74778_a(name, get());
		}
	}

	/**
	 * Shared instance; building it creates every value below.
	 */
	public static final ConfigWorld INSTANCE = new ConfigWorld();

	/**
	 * Default dimension IDs passed to the three dimension_id values in the constructor.
	 */
	public static final int DEFAULT_TALLON_IV_ID = 2;
	public static final int DEFAULT_AETHER_ID = 3;
	public static final int DEFAULT_DARK_AETHER_ID = 4;

	public final ConfigValueInt tallonIVID;
	public final ConfigValueInt aetherID;
	public final ConfigValueInt darkAetherID;

	public final ConfigValueRespawn respawnTallonIVVal, respawnAetherVal, respawnDarkAetherVal;

	public final ConfigValueEnum<WorldProvider.WorldSleepResult> sleepResultTallonIV, sleepResultAether, sleepResultDarkAether;

	public final ConfigValueWorldProperty worldTemps;
	public final ConfigValueWorldProperty worldAlignments;

	public final ConfigValueOreGen overworldRadion;
	public final ConfigValueOreGen overworldBendezium;
	public final ConfigValueOreGen overworldDenzium;
	public final ConfigValueOreGen overworldMaldium;
	public final ConfigValueOreGen overworldDarkCrystal;
	public final ConfigValueOreGen overworldLightCrystal;

	public final ConfigValueOreGen tallonIVNickel;
	public final ConfigValueOreGen tallonIVCopper;
	public final ConfigValueOreGen tallonIVAluminum;
	public final ConfigValueOreGen tallonIVTin;
	public final ConfigValueOreGen tallonIVSilver;
	public final ConfigValueOreGen tallonIVTungsten;
	public final ConfigValueOreGen tallonIVTitanium;
	public final ConfigValueOreGen tallonIVRadion;
	public final ConfigValueOreGen tallonIVBendezium;
	public final ConfigValueOreGen tallonIVDenzium;
	public final ConfigValueOreGen tallonIVMaldium;
	public final ConfigValueOreGen tallonIVDarkCrystal;
	public final ConfigValueOreGen tallonIVLightCrystal;
	public final ConfigValueOreGen tallonIVSulfur;


	public final ConfigValueOreGen aetherNickel;
	public final ConfigValueOreGen aetherCopper;
	public final ConfigValueOreGen aetherAluminum;
	public final ConfigValueOreGen aetherTin;
	public final ConfigValueOreGen aetherSilver;
	public final ConfigValueOreGen aetherTungsten;
	public final ConfigValueOreGen aetherTitanium;
	public final ConfigValueOreGen aetherRadion;
	public final ConfigValueOreGen aetherBendezium;
	public final ConfigValueOreGen aetherDenzium;
	public final ConfigValueOreGen aetherMaldium;
	public final ConfigValueOreGen aetherOppositeCrystal;
	public final ConfigValueOreGen aetherSameCrystal;
	public final ConfigValueOreGen aetherSulfur;

	public ConfigWorld()
	{
		super(new ResourceLocation("mc4", "world.cfg"));

		// Overworld ore entries; each gets its own name inside this category.
		Category overworld = new Category(this, "overworld", "Overworld options");
		overworldRadion = new ConfigValueOreGen(overworld, "radion", true, 8, 5d, 8, 50);
		overworldBendezium = new ConfigValueOreGen(overworld, "bendezium", false, 3, 2.25d, 0, 16);
		overworldDenzium = new ConfigValueOreGen(overworld, "denzium", false, 3, 2.25d, 0, 16);
		overworldMaldium = new ConfigValueOreGen(overworld, "maldium", false, 1, 0.625d, 0, 8);
		overworldDarkCrystal = new ConfigValueOreGen(overworld, "dark_crystal", "dark crystal", false, 5, 24d, 0, 96);
		overworldLightCrystal = new ConfigValueOreGen(overworld, "light_crystal", "light crystal", false, 5, 24d, 0, 96);

		Category tallon_iv = new Category(this, "tallon_iv", "Tallon IV options");
		tallonIVID = new ConfigValueInt(tallon_iv, "dimension_id", DEFAULT_TALLON_IV_ID, "Dimension ID for Tallon IV. Unless you are getting an ID conflict, it is best to leave this alone.");
		// No otherDim is passed, so "other" is not a keyword for Tallon IV. The supplier reads
		// tallonIVID.val at call time, so a changed ID is picked up after loading.
		respawnTallonIVVal = new ConfigValueRespawn(tallon_iv, "respawn_dimension", "default", () -> tallonIVID.val, null, "Controls respawning for Tallon IV. use \"default\" for normal respawn (usually respawns in the overworld), \"here\" to respawn on Tallon IV, or the dimension ID for a specific dimension.");
		sleepResultTallonIV = new ConfigValueEnum<>(tallon_iv, "sleep_result", WorldProvider.WorldSleepResult.DENY, WorldProvider.WorldSleepResult.values(), "Result of trying to sleep on Tallon IV");
		tallonIVNickel = new ConfigValueOreGen(tallon_iv, "nickel", true, 4, 4d, 10, 40);
		tallonIVCopper = new ConfigValueOreGen(tallon_iv, "copper", true, 8, 16d, 80, 150);
		tallonIVAluminum = new ConfigValueOreGen(tallon_iv, "aluminum", true, 8, 16d, 80, 150);
		tallonIVTin = new ConfigValueOreGen(tallon_iv, "tin", true, 8, 14d, 40, 110);
		tallonIVSilver = new ConfigValueOreGen(tallon_iv, "silver", true, 7, 8d, 10, 60);
		tallonIVTungsten = new ConfigValueOreGen(tallon_iv, "tungsten", true, 8, 4d, 0, 32);
		tallonIVTitanium = new ConfigValueOreGen(tallon_iv, "titanium", true, 8, 2.25d, 0, 32);
		tallonIVRadion = new ConfigValueOreGen(tallon_iv, "radion", true, 8, 10d, 16, 100);
		tallonIVBendezium = new ConfigValueOreGen(tallon_iv, "bendezium", true, 3, 4.5d, 0, 32);
		// Same ore set as the Aether block, but each world has its own enabled flags; here denzium
		// is off and bendezium is on, the reverse of the Aether entries.
		tallonIVDenzium = new ConfigValueOreGen(tallon_iv, "denzium", false, 3, 4.5d, 0, 32);
		tallonIVMaldium = new ConfigValueOreGen(tallon_iv, "maldium", true, 1, 1.25d, 0, 16);
		tallonIVDarkCrystal = new ConfigValueOreGen(tallon_iv, "dark_crystal", "dark crystal", false, 5, 48d, 0, 192);
		tallonIVLightCrystal = new ConfigValueOreGen(tallon_iv, "light_crystal", "light crystal", false, 5, 48d, 0, 192);
		tallonIVSulfur = new ConfigValueOreGen(tallon_iv, "sulfur", "sulfur", false, 5, 6d, 0, 24);


		// Ore settings in this category apply to both Aether worlds through a single set of
		// values.
		Category aether_both = new Category(this, "aether_both", "Light and Dark Aether combined options");
		aetherNickel = new ConfigValueOreGen(aether_both, "nickel", true, 4, 4d, 10, 40);
		aetherCopper = new ConfigValueOreGen(aether_both, "copper", true, 8, 16d, 80, 150);
		aetherAluminum = new ConfigValueOreGen(aether_both, "aluminum", true, 8, 16d, 80, 150);
		aetherTin = new ConfigValueOreGen(aether_both, "tin", true, 8, 14d, 40, 110);
		aetherSilver = new ConfigValueOreGen(aether_both, "silver", true, 7, 8d, 10, 60);
		aetherTungsten = new ConfigValueOreGen(aether_both, "tungsten", true, 8, 4d, 0, 32);
		aetherTitanium = new ConfigValueOreGen(aether_both, "titanium", true, 8, 2.25d, 0, 32);
		aetherRadion = new ConfigValueOreGen(aether_both, "radion", true, 8, 10d, 16, 100);
		aetherBendezium = new ConfigValueOreGen(aether_both, "bendezium", false, 3, 4.5d, 0, 32);
		aetherDenzium = new ConfigValueOreGen(aether_both, "denzium", true, 3, 4.5d, 0, 32);
		aetherMaldium = new ConfigValueOreGen(aether_both, "maldium", false, 1, 1.25d, 0, 16);
		aetherOppositeCrystal = new ConfigValueOreGen(aether_both, "opposite_crystal", "opposing crystal (light aether = dark, dark aether = light)", true, 5, 48d, 0, 192);
		aetherSameCrystal = new ConfigValueOreGen(aether_both, "same_crystal", "same crystal (light aether = light, dark aether = dark)", false, 5, 4d, 0, 32);
		aetherSulfur = new ConfigValueOreGen(aether_both, "sulfur", "sulfur", false, 5, 6d, 0, 24);

		Category aether = new Category(this, "aether", "Light Aether options");
		Category dark_aether = new Category(this, "dark_aether", "Dark Aether options");


		// Both IDs are assigned before the respawn values whose lambdas refer to them by simple
		// name, as Java requires these final fields to be definitely assigned before such a use.
		aetherID = new ConfigValueInt(aether, "dimension_id", DEFAULT_AETHER_ID, "Dimension ID for Aether. Unless you are getting an ID conflict, it is best to leave this alone.");
		darkAetherID = new ConfigValueInt(dark_aether, "dimension_id", DEFAULT_DARK_AETHER_ID, "Dimension ID for Dark Aether. Unless you are getting an ID conflict, it is best to leave this alone.");
		// Aether and Dark Aether swap thisDim and otherDim, so "other" on each resolves to the
		// opposite world's ID.
		respawnAetherVal = new ConfigValueRespawn(aether, "respawn_dimension", "default", () -> aetherID.val, () -> darkAetherID.val, "Controls respawning for Aether. use \"default\" for normal respawn (usually respawns in the overworld), \"here\" to respawn on Aether, \"other\" for Dark Aether, or the dimension ID for a specific dimension.");
		respawnDarkAetherVal = new ConfigValueRespawn(dark_aether, "respawn_dimension", "default", () -> darkAetherID.val, () -> aetherID.val, "Controls respawning for Dark Aether. use \"default\" for normal respawn (usually respawns in the overworld), \"here\" to respawn on Dark Aether, \"other\" for Aether, or the dimension ID for a specific dimension.");
		sleepResultAether = new ConfigValueEnum<>(aether, "sleep_result", WorldProvider.WorldSleepResult.DENY, WorldProvider.WorldSleepResult.values(), "Result of trying to sleep on Aether");
		sleepResultDarkAether = new ConfigValueEnum<>(dark_aether, "sleep_result", WorldProvider.WorldSleepResult.DENY, WorldProvider.WorldSleepResult.values(), "Result of trying to sleep on Dark Aether");

		Category world = new Category(this, "world", "World Properties");
		// Defaults are given per second: 1 for the_nether becomes 0.05 per tick. Rows must use
		// Float literals such as 1f, since an Integer would fail the cast in the constructor.
		worldTemps = new ConfigValueWorldProperty(world, "world_heat_damage", new Object[][] {{"the_nether", 1f}}, "List of dimensions that deal temperature damage. format is 'worldname (use the command /worldname), damage per sec - positive for hot worlds, negative for cold worlds'.");
		// The negative default for mc4:dark_aether is stored as -0.05 per tick and saved back as a
		// negative per-second value.
		worldAlignments = new ConfigValueWorldProperty(world, "world_alignment_damage", new Object[][] {{"mc4:dark_aether", -1f}}, "List of dimension alignment damages. format is 'worldname (use the command /worldname), damage per sec - positive for light worlds, negative for dark worlds. worlds with no set alignment are considered a 1.'.");
	}
}
