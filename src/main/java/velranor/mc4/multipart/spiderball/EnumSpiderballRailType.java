/*
 * There is only one rail look; its shown name is the translation of "spiderball_rail.type." plus
 * its name part, here "spiderball_rail.type.tallon_iv".
 */
package velranor.mc4.multipart.spiderball;

import velranor.api.core.client.Translator;

/**
 * Look of a spiderball rail.
 */
public enum EnumSpiderballRailType
{
	TALLON_IV("tallon_iv");

	public final String unlocalizedName;

	private EnumSpiderballRailType(String unlocalizedName)
	{
		this.unlocalizedName = unlocalizedName;
	}

	public String getLocalizedName()
	{
		return Translator.translate("spiderball_rail.type." + unlocalizedName);
	}
}
