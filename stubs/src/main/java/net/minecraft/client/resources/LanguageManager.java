// Stand-in for the language manager (net.minecraft.client.resources.LanguageManager): English only, see README.
package net.minecraft.client.resources;

public class LanguageManager
{
	private final Language current = new Language("en_us");

	public Language func_135041_c()
	{
		return this.current;
	}
}
