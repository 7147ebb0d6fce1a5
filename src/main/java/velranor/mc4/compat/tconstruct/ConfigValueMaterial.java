/*
 * Groups one tool material's config values under a single category. The material's own boolean
 * value, stored under the key "enabled", decides whether the material is added. Seven numeric
 * values beside it hold the stats, and each is given a minimum and a maximum at construction.
 */
package velranor.mc4.compat.tconstruct;

import velranor.api.config.Category;
import velranor.api.config.ConfigValueBoolean;
import velranor.api.config.ConfigValueFloat;
import velranor.api.config.ConfigValueInt;

/**
 * A tool material's options in its own category: whether the material is added (val), and its
 * head, handle and extra stats.
 */
public class ConfigValueMaterial extends ConfigValueBoolean
{
	/**
	 * All of these are created in the constructor with the same category as the enabled flag.
	 */
	public final ConfigValueInt headDurability, handleDurability, extraDurability, miningLevel;
	public final ConfigValueFloat miningSpeed, damage, modifier;

	public ConfigValueMaterial(Category category, boolean enabled, int headDurability, int handleDurability, int extraDurability, float miningSpeed, float damage, int miningLevel, float modifier)
	{
		super(category, "enabled", enabled, "Add this material");
		// Head durability must be at least 1, while handle and extra durability may go as low as
		// -Short.MAX_VALUE, so those parts can take durability away.
		this.headDurability = new ConfigValueInt(category, "head_durability", headDurability, 1, Short.MAX_VALUE, "Durability of tool heads");
		this.handleDurability = new ConfigValueInt(category, "handle_durability", handleDurability, -Short.MAX_VALUE, Short.MAX_VALUE, "Durability added by tool handles");
		this.extraDurability = new ConfigValueInt(category, "extra_durability", extraDurability, -Short.MAX_VALUE, Short.MAX_VALUE, "Durability added by extra tool parts");
		// The float stats and the mining level all share a lower bound of 0 and an upper bound of
		// Short.MAX_VALUE (32767).
		this.miningSpeed = new ConfigValueFloat(category, "mining_speed", miningSpeed, 0F, Short.MAX_VALUE, "Mining speed of tool heads");
		this.damage = new ConfigValueFloat(category, "attack_damage", damage, 0F, Short.MAX_VALUE, "Attack damage of tool heads");
		this.miningLevel = new ConfigValueInt(category, "mining_level", miningLevel, 0, Short.MAX_VALUE, "Harvest level of tool heads");
		// The modifier parameter is stored under the key handle_modifier.
		this.modifier = new ConfigValueFloat(category, "handle_modifier", modifier, 0F, Short.MAX_VALUE, "Durability multiplier of tool handles");
	}
}
