/*
 * Holds a shared boolean attribute for the aeion ability, starting false.
 */
package velranor.mc4.api.upgrades;

import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.attributes.NBTAttributeBoolean;

import net.minecraft.util.ResourceLocation;

public class UpgradeAttributes {
	public static final INBTAttribute<Boolean> AEION_ABILITY = new NBTAttributeBoolean(new ResourceLocation("mc4", "upgrades/aeion"), false);
}
