/*
 * Defines the built-in universal ammo upgrade, whose state is read from beam types rather than
 * from a stored attribute. Ownership and enabled state both hold when any beam type has
 * USE_UNIVERSAL_AMMO set and is active for caps. Being active depends only on the player's current
 * beam type.
 */
package velranor.mc4.api.upgrades;

import velranor.api.core.client.Translator;
import velranor.mc4.api.attributes.BeamAttributes;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.type.BeamType;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class UniversalAmmoUpgrade extends BuiltInUpgrade {

	protected UniversalAmmoUpgrade()
	{
		super("mc4", "universal_ammo");
		// Registers itself on construction; Upgrades creates the instance in a static field.
		Upgrades.register(this);
	}

	@Override
	public boolean hasUpgrade(INBTAttributeHolder caps) {
		// Scans the beam types and stops at the first match; with no matching type the result is
		// false.
		return BeamType.getTypes().stream().anyMatch(type -> type.getAttribute(BeamAttributes.USE_UNIVERSAL_AMMO) && type.isActive(caps));
	}

	@Override
	public boolean isEnabled(INBTAttributeHolder caps) {
		return BeamType.getTypes().stream().anyMatch(type -> type.getAttribute(BeamAttributes.USE_UNIVERSAL_AMMO) && type.isActive(caps));
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		// Only a player capability has a current beam type, so any other holder is never active.
		if (caps instanceof IMC4Player) return ((IMC4Player) caps).getBeamType().getAttribute(BeamAttributes.USE_UNIVERSAL_AMMO);
		else return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getLocalizedName(INBTAttributeHolder caps)
	{
		return Translator.translate("upgrades.builtin.universal_ammo");
	}
}
