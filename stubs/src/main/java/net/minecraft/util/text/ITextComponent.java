// Stand-in for the game's chat text (net.minecraft.util.text.ITextComponent): plain, see README.
package net.minecraft.util.text;

public interface ITextComponent extends Iterable<ITextComponent>
{
	Style func_150256_b();

	String func_150260_c();
}
