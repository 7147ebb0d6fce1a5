/*
 * Defines the mod's options, which are read from the options.cfg location under the mc4 namespace:
 * jump counts added by each upgrade, screw attack mode, fanfare and death sounds, visor block
 * tables, radar scan size and pulse radar timing. Two nested value types hold block-state tables,
 * one mapping states to temperatures and one mapping states to colours. Each table is built from
 * defaults in its constructor, can be refilled from a config string list or an NBT compound, and
 * can be written back to either. Both load methods clear the live map before refilling it, and
 * both save methods write whatever the live map holds at that moment. The shared INSTANCE exposes
 * every option, and getClassicScrewAttack combines several of them.
 */
package velranor.mc4.config;

import velranor.api.config.Category;
import velranor.api.config.Config;
import velranor.api.config.ConfigValueBase;
import velranor.api.config.ConfigValueBoolean;
import velranor.api.config.ConfigValueFloat;
import velranor.api.config.ConfigValueInt;
import velranor.api.config.ConfigValueStringArray;
import velranor.mc4.Main;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.blocks.BlockDarkOre;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.util.BlockStateEntry;
import velranor.mc4.util.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRedstoneWire;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.common.config.Property;

public class ConfigOptions extends Config
{
	/**
	 * Keeps per-state thermal temperatures grouped by block, so the states of one block can be
	 * looked up together; val is the live table and def holds the defaults.
	 */
	public static class ConfigValueThermalDisplayBlocks extends ConfigValueBase
	{
		/**
		 * The outer key is the block of each entry and the inner map holds that block's states;
		 * both maps keep insertion order, which also fixes the order of saved strings.
		 */
		public final Map<Block, Map<BlockStateEntry, Float>> val = new LinkedHashMap<>();
		public final Map<Block, Map<BlockStateEntry, Float>> def = new LinkedHashMap<>();
		/**
		 * Default entries as "state, temp" strings; these are the fallback handed to the config
		 * property.
		 */
		public final String[] defStrings;
		/**
		 * The caller's comment with the default list appended, so the config file shows the
		 * defaults.
		 */
		public final String comment;
		
		public ConfigValueThermalDisplayBlocks(Category category, String name, String comment)
		{
			super(category, name, comment);
			// Temperatures are generally between -1 and 1; negative values mark cold blocks and
			// positive values mark hot ones.
			put(def, new BlockStateEntry(Blocks.field_150432_aD), -0.1f);
			put(def, new BlockStateEntry(Blocks.field_150403_cj), -0.2f);
			put(def, new BlockStateEntry(Blocks.field_150426_aN), 0.1f);
			put(def, new BlockStateEntry(Blocks.field_150470_am), 0.5f);
			put(def, new BlockStateEntry(Blocks.field_150428_aP), 0.2f);
			put(def, new BlockStateEntry(Blocks.field_150478_aa), 0.5f);
			put(def, new BlockStateEntry(Blocks.field_150480_ab), 0.5f);
			put(def, new BlockStateEntry(Blocks.field_150429_aA), 0.25f);
			put(def, new BlockStateEntry(Blocks.field_150374_bv), 0.25f);
			put(def, new BlockStateEntry(Blocks.field_150439_ay), 0.25f);
			put(def, new BlockStateEntry(Blocks.field_150416_aS), 0.3f);
			put(def, new BlockStateEntry(Blocks.field_150455_bV), 0.3f);
			put(def, new BlockStateEntry(Blocks.field_150427_aO), 1.0f);
			put(def, new BlockStateEntry(Blocks.field_189877_df), 0.6f);
			put(def, new BlockStateEntry(Blocks.field_150451_bX), 0.5f);
			// one entry per redstone wire power level, scaled by power
			for (int i = 1; i <= 15; i++) put(def, new BlockStateEntry(Blocks.field_150488_af.func_176223_P().func_177226_a(BlockRedstoneWire.field_176351_O, i), BlockRedstoneWire.field_176351_O), i / 30.0f);
			put(def, new BlockStateEntry(Blocks.field_150461_bJ), 0.75f);
			put(def, new BlockStateEntry(Blocks.field_150318_D), 0.5f);
			put(def, new BlockStateEntry(MC4Blocks.LAVA_STONE), 0.6f);
			put(def, new BlockStateEntry(MC4Blocks.PHAZON_MUSHROOM_BLOCK), 0.2f);
			put(def, new BlockStateEntry(MC4Blocks.PHAZON_BLOCK), 1.0f);
			put(def, new BlockStateEntry(MC4Blocks.DARK_BEACON), 0.75f);
			put(def, new BlockStateEntry(MC4Blocks.DARK_LIT_REDSTONE_ORE, BlockDarkOre.VARIANT), 0.25f);
			// The live table starts out equal to the defaults until one of the load methods runs.
			val.putAll(def);
			this.defStrings = getStrings(def);
			this.comment = comment + " [default: " + ConfigValueStringArray.makeString(defStrings) + "]";
		}
		
		/**
		 * Finds or creates the inner map for the entry's block, then stores the temperature. A
		 * second entry equal to an existing one replaces its temperature instead of adding a
		 * duplicate.
		 */
		public void put(Map<Block, Map<BlockStateEntry, Float>> entries, BlockStateEntry entry, float temp)
		{
			Map<BlockStateEntry, Float> map = entries.get(entry.block);
			if (map == null) entries.put(entry.block, map = new LinkedHashMap<>());
			map.put(entry, temp);
		}
		
		/**
		 * Flattens the groups in block order into "state, temp" strings, for example "<state>,
		 * 0.5". loadConfig splits on the last comma, so this output reads back in.
		 */
		public String[] getStrings(Map<Block, Map<BlockStateEntry, Float>> entries)
		{
			return entries.values().stream()
					.flatMap(blockEntry -> blockEntry.entrySet().stream())
					.map(entry -> entry.getKey().toString() + ", " + entry.getValue().toString())
					.toArray(String[]::new);
		}
		
		@Override
		public Property getProperty()
		{
			// Passes the default strings and the extended comment, so a missing property gets the
			// defaults.
			return config.get(category, name, defStrings, comment);
		}
		
		@Override
		public void loadConfig()
		{
			// Clearing first means an empty list yields an empty table, not the defaults.
			val.clear();
			String[] array = getProperty().getStringList();
			for (String string : array)
			{
				// Lines starting with '#' after trimming are treated as comments and skipped.
				if (!string.trim().startsWith("#"))
				{
					// Splitting at the last comma lets the state text itself contain commas. Only
					// the text after the final comma is read as the temperature.
					int split = string.lastIndexOf(',');
					if (split < 0) Main.logger().warn("Invalid blockstate-temperature mapping, missing state-temperature seperator ',': " + string);
					else
					{
						String stateString = string.substring(0, split).trim();
						String tempString = string.substring(split + 1).trim();
						// A bad entry is logged and skipped, and parsing goes on with the
						// remaining lines.
						BlockStateEntry blockState = Utils.getBlockStateEntry(stateString);
						if (blockState == null) Main.logger().warn("Invalid blockstate-temperature mapping, invalid block state string: " + string);
						else
						{
							try
							{
								// Any string that Float.parseFloat accepts is stored; the value is
								// not clamped to a range.
								float temp = Float.parseFloat(tempString);
								put(val, blockState, temp);
							}
							catch (NumberFormatException e)
							{
								Main.logger().warn("Invalid blockstate-temperature mapping, invalid temperature: " + string);
							}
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
			// Reads the nested compound stored under this option's name, whose keys are state
			// strings and whose values are floats.
			NBTTagCompound values = tag.func_74775_l(name);
			// Without a compound-typed entry under the name, the defaults are copied group by
			// group into val.
			if (!tag.func_150297_b(name, 10))
			{
				def.forEach((key, val) -> { Map map = this.val.put(key, val); });
			}
			else
			{
				values.func_150296_c().forEach(key -> {
					BlockStateEntry blockState = Utils.getBlockStateEntry(key);
					// Keys that no longer parse as a state are logged and dropped; the rest are
					// regrouped through put.
					if (blockState == null) Main.logger().warn("Invalid blockstate-temperature mapping, invalid block state string: " + key);
					else put(val, blockState, values.func_74760_g(key));
				});
			}
		}
		
		@Override
		public void saveNBT(NBTTagCompound tag)
		{
			NBTTagCompound values = new NBTTagCompound();
			// Writes one float per state, keyed by the state's string form, which loadNBT parses
			// back.
			val.values().stream()
				.flatMap(entry -> entry.entrySet().stream())
				.forEach(entry -> values.func_74776_a(entry.getKey().toString(), entry.getValue()));
			tag.func_74782_a(name, values);
		}
	}
	
	/**
	 * Maps block states to the colour drawn for them while XRay is active. Each colour is stored
	 * as three floats from 0 to 1 in red, green, blue order.
	 */
	public static class ConfigValueXRayBlocks extends ConfigValueBase
	{
		public final Map<BlockStateEntry, float[]> val = new LinkedHashMap<>();
		public final Map<BlockStateEntry, float[]> def = new LinkedHashMap<>();
		public final String[] defStrings;
		public final String comment;
		
		public ConfigValueXRayBlocks(Category category, String name, String comment)
		{
			super(category, name, comment);
			def.put(new BlockStateEntry(Blocks.field_150365_q), getFloats(0x000000));
			def.put(new BlockStateEntry(MC4Blocks.DARK_COAL_ORE, BlockDarkOre.VARIANT), getFloats(0x000000));
			def.put(new BlockStateEntry(Blocks.field_150366_p), getFloats(0xffcc66));
			def.put(new BlockStateEntry(MC4Blocks.DARK_IRON_ORE, BlockDarkOre.VARIANT), getFloats(0xffcc66));
			def.put(new BlockStateEntry(Blocks.field_150352_o), getFloats(0xdcdc00));
			def.put(new BlockStateEntry(MC4Blocks.DARK_GOLD_ORE, BlockDarkOre.VARIANT), getFloats(0xdcdc00));
			def.put(new BlockStateEntry(Blocks.field_150369_x), getFloats(0x142eaf));
			def.put(new BlockStateEntry(MC4Blocks.DARK_LAPIS_ORE, BlockDarkOre.VARIANT), getFloats(0x142eaf));
			def.put(new BlockStateEntry(Blocks.field_150450_ax), getFloats(0x720000));
			def.put(new BlockStateEntry(Blocks.field_150439_ay), getFloats(0x720000));
			def.put(new BlockStateEntry(MC4Blocks.DARK_REDSTONE_ORE, BlockDarkOre.VARIANT), getFloats(0x720000));
			def.put(new BlockStateEntry(MC4Blocks.DARK_LIT_REDSTONE_ORE, BlockDarkOre.VARIANT), getFloats(0x720000));
			def.put(new BlockStateEntry(Blocks.field_150482_ag), getFloats(0x8cf4e2));
			def.put(new BlockStateEntry(MC4Blocks.DARK_DIAMOND_ORE, BlockDarkOre.VARIANT), getFloats(0x8cf4e2));
			def.put(new BlockStateEntry(Blocks.field_150412_bA), getFloats(0x41f384));
			def.put(new BlockStateEntry(MC4Blocks.DARK_EMERALD_ORE, BlockDarkOre.VARIANT), getFloats(0x41f384));
			def.put(new BlockStateEntry(Blocks.field_150449_bY), getFloats(0xe5dfd6));
			val.putAll(def);
			this.defStrings = toStrings(def);
			this.comment = comment + " [default: " + ConfigValueStringArray.makeString(defStrings) + "]";
		}
		
		/**
		 * Builds one "state, 0xRRGGBB" string per entry, in the map's insertion order.
		 */
		public String[] toStrings(Map<BlockStateEntry, float[]> entries)
		{
			String[] array = new String[entries.size()];
			int i = 0;
			for (Map.Entry<BlockStateEntry, float[]> entry : entries.entrySet())
			{
				StringBuilder str = new StringBuilder(entry.getKey().toString());
				str.append(", 0x");
				// Integer.toString drops leading zeros; for example, the colour 0x00ff00 gives
				// "ff00", and the padding turns it into "00ff00".
				String cStr = Integer.toString(getInt(entry.getValue()), 16);
				// pad to six hex digits
				while (cStr.length() < 6) cStr = "0" + cStr;
				str.append(cStr);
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
			// As with the thermal table, an empty list clears every colour.
			val.clear();
			String[] array = getProperty().getStringList();
			for (String string : array)
			{
				if (!string.trim().startsWith("#"))
				{
					// Using the last comma leaves any commas inside the state text with the state
					// part.
					int split = string.lastIndexOf(',');
					if (split < 0) Main.logger().warn("Invalid blockstate-color mapping, missing state-color seperator ',': " + string);
					else
					{
						String stateString = string.substring(0, split).trim();
						String colorString = string.substring(split + 1).trim();
						BlockStateEntry blockState = Utils.getBlockStateEntry(stateString);
						if (blockState == null) Main.logger().warn("Invalid blockstate-color mapping, invalid block state string: " + string);
						else
						{
							// "0x", "0X" or "$" switch parsing to base 16; otherwise the colour is
							// read as decimal, so "255" and "0xff" both give blue 1.0.
							boolean hex = false;
							if (colorString.startsWith("0x") || colorString.startsWith("0X"))
							{
								hex = true;
								colorString = colorString.substring(2);
							}
							else if (colorString.startsWith("$"))
							{
								hex = true;
								colorString = colorString.substring(1);
							}
							try
							{
								// Values above 24 bits lose their high bits in getFloats. Text
								// that does not fit in an int, such as "0xffffffff", throws and is
								// logged.
								val.put(blockState, getFloats(Integer.parseInt(colorString, hex ? 16 : 10)));
							}
							catch (NumberFormatException e)
							{
								Main.logger().warn("Invalid blockstate-color mapping, invalid color: " + string);
							}
						}
					}
				}
			}
		}
		
		@Override
		public void saveConfig()
		{
			getProperty().set(toStrings(val));
		}
		
		@Override
		public void loadNBT(NBTTagCompound tag)
		{
			val.clear();
			NBTTagCompound values = tag.func_74775_l(name);
			// If there is no compound-typed entry under the name, the defaults are restored
			// instead of the table staying empty.
			if (!tag.func_150297_b(name, 10))
			{
				def.forEach((key, val) -> { float[] fs = this.val.put(key, val); });
			}
			else
			{
				values.func_150296_c().forEach(key -> {
					BlockStateEntry blockState = Utils.getBlockStateEntry(key);
					if (blockState == null) Main.logger().warn("Invalid blockstate-temperature mapping, invalid block state string: " + key);
					else val.put(blockState, getFloats(values.func_74762_e(key)));
				});
			}
		}
		
		@Override
		public void saveNBT(NBTTagCompound tag)
		{
			NBTTagCompound values = new NBTTagCompound();
			// Each float triple is repacked into one int keyed by the state string.
			val.forEach((blockState, temp) -> values.func_74768_a(blockState.toString(), getInt(temp)));
			tag.func_74782_a(name, values);
		}
		
		/**
		 * Scales each channel by 255 and packs red into bits 16 to 23, green into bits 8 to 15 and
		 * blue into bits 0 to 7. This is the inverse of getFloats for channels that were produced
		 * by getFloats.
		 */
		public int getInt(float[] color)
		{
			return MathHelper.func_76141_d(color[0] * 255) << 16 | MathHelper.func_76141_d(color[1] * 255) << 8 | MathHelper.func_76141_d(color[2] * 255);
		}
		
		/**
		 * Unpacks a 24-bit colour; for example, 0x3366CC gives 51/255 = 0.2, 102/255 = 0.4 and
		 * 204/255 = 0.8.
		 */
		public float[] getFloats(int color)
		{
			float[] col = new float[3];
			col[0] = ((color >>> 16) & 0xff) / 255f;
			col[1] = ((color >>> 8) & 0xff) / 255f;
			col[2] = (color & 0xff) / 255f;
			return col;
		}
	}
	
	/**
	 * Created when the class initialises, so every value below exists once the class is first
	 * used.
	 */
	public static final ConfigOptions INSTANCE = new ConfigOptions();
	
	public final ConfigValueInt spinBoostJumps;
	public final ConfigValueInt spaceJumpJumps;
	public final ConfigValueInt screwAttackJumps;
	public final ConfigValueThermalDisplayBlocks thermalDisplayBlocks;
	public final ConfigValueXRayBlocks xRayBlocks;
	public final ConfigValueBoolean setWorldGamerules;
	public final ConfigValueBoolean classicScrewAttack;
	public final ConfigValueBoolean deathOnSuitFailure;
	public final ConfigValueBoolean playSpawnFanfare;
	public final ConfigValueBoolean playRespawnFanfare;
	public final ConfigValueBoolean playDeathSound;
	public final ConfigValueFloat radarScanHorizontal;
	public final ConfigValueFloat radarScanVertical;
	public final ConfigValueInt pulseRadarCharge;
	public final ConfigValueInt pulseRadarDuration;
	public final ConfigValueInt pulseRadarPingRange;
	public final ConfigValueInt pulseRadarAudibleRange;
	
	/**
	 * Builds each category and then its values. Every value receives a name, a default, a range
	 * where one applies, and its comment.
	 */
	public ConfigOptions()
	{
		super(new ResourceLocation("mc4", "options.cfg"));
		Category misc = new Category(this, "misc", "Miscellaneous Options");
		// For the three jump counts, -1 means infinite and 0 disables the ability, so the lower
		// bound is -1.
		this.spinBoostJumps = new ConfigValueInt(misc, "spin_boost_jumps", 1, -1, Integer.MAX_VALUE, "Number of jumps added by spin boost. -1 is infinite, 0 is disabled.");
		this.spaceJumpJumps = new ConfigValueInt(misc, "space_jump_jumps", -1, -1, Integer.MAX_VALUE, "Number of jumps added by space jump. -1 is infinite, 0 is disabled.");
		this.screwAttackJumps = new ConfigValueInt(misc, "screw_attack_jumps", 5, -1, Integer.MAX_VALUE, "Number of jumps added by screw attack. No height gain is possible. -1 is infinite, 0 is disabled.");
		this.classicScrewAttack = new ConfigValueBoolean(misc, "classic_screw_attack", false, "2D Metroid style screw attack. Activates upon jumping while sprinting. This will prevent additional jumps by screw attack, and is automatically enabled if their are no possible additional jumps from screw attack");
		this.setWorldGamerules = new ConfigValueBoolean(misc, "set_world_default_gamerules", true, "Set world gamerules based on defaults if they don't exist - if this is false the defaults are still used unless the gamerule exists in the world.");
		this.deathOnSuitFailure = new ConfigValueBoolean(misc, "death_on_suit_failure", true, "Should the player die when the suit runs out of energy? Players can still manually deactivate suits before running out to prevent death.");
		this.playSpawnFanfare = new ConfigValueBoolean(misc, "spawn_fanfare", true, "Play a samus intro fanfare when a player joins the world");
		this.playRespawnFanfare = new ConfigValueBoolean(misc, "respawn_fanfare", true, "Play a samus intro fanfare when a player respawns");
		this.playDeathSound = new ConfigValueBoolean(misc, "death_sound", true, "Play a samus death sound when a player dies");
		Category visors = new Category(this, "visors", "Visor Options");
		this.thermalDisplayBlocks = new ConfigValueThermalDisplayBlocks(visors, "thermal_display_blocks", "List of blocks and visual highlight to use when Thermal is active. format is 'blockstate, temp', where temp is generally -1 to 1. Incomplete blockstates will ignore properies not present in the given state.");
		this.xRayBlocks = new ConfigValueXRayBlocks(visors, "xray_blocks", "List of blocks and colors to use when XRay is active. format is 'blockstate, color'. Incomplete blockstates will ignore properies not present in the given state.");
		Category hud = new Category(this, "HUD", "HUD options");
		// Float.MIN_VALUE is the smallest positive float, so the scan sizes must stay above zero.
		this.radarScanHorizontal = new ConfigValueFloat(hud, "radar_scan_horizontal", 24.0f, Float.MIN_VALUE, Float.MAX_VALUE, "horizontal scan size of the radar");
		this.radarScanVertical = new ConfigValueFloat(hud, "radar_scan_vertical", 12.0f, Float.MIN_VALUE, Float.MAX_VALUE, "vertical scan size of the radar");
		Category aeion = new Category(this, "aeion", "Aeion abilities");
		// The charge time is limited to between 2 and 200 ticks, and the duration to between 1 and
		// 600 ticks.
		this.pulseRadarCharge = new ConfigValueInt(aeion, "pulse_radar_charge", 20, 2, 200, "Number of ticks it takes to charge the pulse radar.");
		this.pulseRadarDuration = new ConfigValueInt(aeion, "pulse_radar_duration", 192, 1, 600, "Number of ticks the pulse radar lasts. Multiples of 48 ticks work best.");
		this.pulseRadarPingRange = new ConfigValueInt(aeion, "pulse_radar_ping_range", 24, 1, Integer.MAX_VALUE, "How far away an imitation block can be and still get pinged by the pulse radar.");
		this.pulseRadarAudibleRange = new ConfigValueInt(aeion, "pulse_radar_audible_range", 24, 1, Integer.MAX_VALUE, "How far away an imitation block can be and still be audible in the pulse radar.");
	}
	
	/**
	 * Because && binds tighter than ||, this is true when classic mode is on, or when caps is
	 * non-null and spin boost has infinite jumps and is active, or when caps is non-null and space
	 * jump has infinite jumps and is active, or when screw attack adds zero jumps. For example,
	 * with classic mode off, caps null and 5 screw attack jumps, the result is false. A null caps
	 * skips only the two upgrade checks.
	 */
	public boolean getClassicScrewAttack(INBTAttributeHolder caps)
	{
		return classicScrewAttack.val || caps != null && (spinBoostJumps.val < 0 && Upgrades.spinBoost.isActive(caps)) || (caps != null && spaceJumpJumps.val < 0 && Upgrades.spaceJump.isActive(caps)) || screwAttackJumps.val == 0;
	}
}
