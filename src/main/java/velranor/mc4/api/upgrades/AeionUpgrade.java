/*
 * Built-in upgrade that counts as held and enabled exactly when any registered Aeion ability is
 * active for the holder. It stores nothing itself and registers itself on construction.
 */
package velranor.mc4.api.upgrades;

import velranor.api.core.client.Translator;
import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.attributes.INBTAttributeHolder;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AeionUpgrade extends BuiltInUpgrade
{
	protected AeionUpgrade()
	{
		super("mc4", "aeion");
		Upgrades.register(this);
	}

	@Override
	public boolean hasUpgrade(INBTAttributeHolder caps)
	{
		// Stops at the first active ability. With no registered abilities the result is false.
		return AeionAbility.getTypes().stream().anyMatch(ability -> ability.isActive(caps));
	}

	@Override
	public boolean isEnabled(INBTAttributeHolder caps)
	{
		return AeionAbility.getTypes().stream().anyMatch(ability -> ability.isActive(caps));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getLocalizedName(INBTAttributeHolder caps)
	{
		return Translator.translate("upgrades.builtin.aeion");
	}
}
