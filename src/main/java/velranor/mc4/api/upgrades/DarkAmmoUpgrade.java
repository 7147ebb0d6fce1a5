/*
 * Built-in upgrade that is held and enabled while any beam type flagged to use dark ammo is active
 * for the holder. It counts as active only while the player's current beam type carries that flag.
 */
package velranor.mc4.api.upgrades;

import velranor.api.core.client.Translator;
import velranor.mc4.api.attributes.BeamAttributes;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.type.BeamType;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class DarkAmmoUpgrade extends BuiltInUpgrade
{
	protected DarkAmmoUpgrade()
	{
		super("mc4", "dark_ammo");
		Upgrades.register(this);
	}

	@Override
	public boolean hasUpgrade(INBTAttributeHolder caps)
	{
		// The flag and the beam's activity must both hold for the same type, so a flagged but
		// inactive beam does not count.
		return BeamType.getTypes().stream().anyMatch(type -> type.getAttribute(BeamAttributes.USE_DARK_AMMO) && type.isActive(caps));
	}

	@Override
	public boolean isEnabled(INBTAttributeHolder caps)
	{
		return BeamType.getTypes().stream().anyMatch(type -> type.getAttribute(BeamAttributes.USE_DARK_AMMO) && type.isActive(caps));
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		if (caps instanceof IMC4Player) return ((IMC4Player) caps).getBeamType().getAttribute(BeamAttributes.USE_DARK_AMMO);
		else return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getLocalizedName(INBTAttributeHolder caps)
	{
		return Translator.translate("upgrades.builtin.dark_ammo");
	}
}
