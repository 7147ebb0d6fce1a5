/*
 * Defines the TConstruct compat settings, stored in mc4's compat/tconstruct.cfg. Each of six
 * materials (phazon, red phazon and four chozodian compounds) gets its own category holding one
 * ConfigValueMaterial. Phazon and red phazon also get a separate trait category with four float
 * values each. All fields are final and set once in the constructor, which runs when INSTANCE is
 * created.
 */
package velranor.mc4.compat.tconstruct;

import velranor.api.config.Category;
import velranor.api.config.Config;
import velranor.api.config.ConfigValueFloat;

import net.minecraft.util.ResourceLocation;

public class ConfigTConstruct extends Config
{
	public static final ConfigTConstruct INSTANCE = new ConfigTConstruct();

	/**
	 * Only the two phazon materials have trait tuning; the chozodian materials have a material
	 * setting alone.
	 */
	public final ConfigValueMaterial phazonMaterial;
	public final ConfigValueFloat    phazonTraitSelfDamage;
	public final ConfigValueFloat    phazonTraitAttackMultiplier;
	public final ConfigValueFloat    phazonTraitKnockbackMultiplier;
	public final ConfigValueFloat    phazonTraitMineSpeedMultiplier;

	public final ConfigValueMaterial redPhazonMaterial;
	public final ConfigValueFloat    redPhazonTraitSelfDamage;
	public final ConfigValueFloat    redPhazonTraitAttackMultiplier;
	public final ConfigValueFloat    redPhazonTraitKnockbackMultiplier;
	public final ConfigValueFloat    redPhazonTraitMineSpeedMultiplier;

	public final ConfigValueMaterial chozodianMaterial;

	public final ConfigValueMaterial redChozodianMaterial;

	public final ConfigValueMaterial orangeChozodianMaterial;

	public final ConfigValueMaterial purpleChozodianMaterial;

	public ConfigTConstruct()
	{
		super(new ResourceLocation("mc4", "compat/tconstruct.cfg"));

		Category phazon = new Category(this, "phazon", "Phazon Material Options");
		// Phazon and red phazon are built from identical material numbers, so a change to one does
		// not carry over to the other.
		this.phazonMaterial = new ConfigValueMaterial(phazon,                                                                true,  750, 100, 60,     6.0F,     8.0F,             4,          1F);

		Category phazonTrait = new Category(this, "phazon_trait", "Phazon Trait Options");
		// Self damage is bounded by 0 and Short.MAX_VALUE (32767); the three multipliers are
		// bounded by 1 to 10, 0 to 2 and 1 to 10.
		this.phazonTraitSelfDamage            = new ConfigValueFloat(phazonTrait, "self_damage",            1F, 0F, Short.MAX_VALUE, "Damage dealt (in hearts) per second to the holder if no phazon resitance is available");
		this.phazonTraitAttackMultiplier      = new ConfigValueFloat(phazonTrait, "attack_multiplier",    1.5F, 1F, 10F,             "Damage multiplier if no phazon resitance is available");
		this.phazonTraitKnockbackMultiplier   = new ConfigValueFloat(phazonTrait, "knockback_multiplier", 0.5F, 0F, 2F,              "Tool knockback multiplier");
		this.phazonTraitMineSpeedMultiplier   = new ConfigValueFloat(phazonTrait, "mining_speed_multiplier", 1.5F, 1F, 10F,       "Mining speed multiplier when mining phazon");

		Category redPhazon = new Category(this, "red_phazon", "Red Phazon Material Options");
		this.redPhazonMaterial = new ConfigValueMaterial(redPhazon,                                                          true,   750, 100, 60,     6.0F,     8.0F,             4,          1F);

		Category redPhazonTrait = new Category(this, "red_phazon_trait", "Red Phazon Trait Options");
		// The same four keys are reused here as in phazon_trait, kept apart by belonging to a
		// different category; the descriptions omit the phazon-resistance condition given for
		// phazon.
		this.redPhazonTraitSelfDamage         = new ConfigValueFloat(redPhazonTrait, "self_damage",         1F, 0F, Short.MAX_VALUE, "Damage dealt (in hearts) per second to the holder");
		this.redPhazonTraitAttackMultiplier   = new ConfigValueFloat(redPhazonTrait, "attack_multiplier",  1.5F, 1F, 10F,             "Damage multiplier");
		this.redPhazonTraitKnockbackMultiplier= new ConfigValueFloat(redPhazonTrait, "knockback_multiplier", 0.5F, 0F, 2F,              "Tool knockback multiplier");
		this.redPhazonTraitMineSpeedMultiplier= new ConfigValueFloat(redPhazonTrait, "mining_speed_multiplier", 1.5F, 1F, 10F,       "Mining speed multiplier when mining phazon");

		Category chozodian = new Category(this, "chozodian", "Chozodian Compound Material Options");
		// The four chozodian compounds rise from 204 through 400 and 820 to 1000 in their first
		// number and all end with 0.5F, where both phazon materials end with 1F.
		this.chozodianMaterial = new ConfigValueMaterial(chozodian,                                                            true,   204, 100, 40,     6.0F,    4.5F,           3,          0.5F);

		Category red_chozodian = new Category(this, "red_chozodian", "Red Chozodian Compound Material Options");
		this.redChozodianMaterial = new ConfigValueMaterial(red_chozodian,                                                     true,   400, 172, 43,     6.5F,    6.2F,           3,          0.5F);

		Category orange_chozodian = new Category(this, "orange_chozodian", "Orange Chozodian Compound Material Options");
		this.orangeChozodianMaterial = new ConfigValueMaterial(orange_chozodian,                                               true,   820, 250, 50,    7.02F,   8.72F,          4,          0.5F);

		Category purple_chozodian = new Category(this, "purple_chozodian", "Purple Chozodian Compound Material Options");
		this.purpleChozodianMaterial = new ConfigValueMaterial(purple_chozodian,                                               true,  1000, 273, 65,     7.5F,    9.0F,           5,          0.5F);
	}
}
