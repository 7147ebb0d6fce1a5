// Stand-in for a game language (net.minecraft.client.resources.Language): plain, see README.
package net.minecraft.client.resources;

public class Language
{
	private final String code;

	public Language(String code)
	{
		this.code = code;
	}

	public String func_135034_a()
	{
		return this.code;
	}
}
