// Stand-in for the game's chat text base (net.minecraft.util.text.TextComponentBase): plain, see README.
package net.minecraft.util.text;

import java.util.Collections;
import java.util.Iterator;

public abstract class TextComponentBase implements ITextComponent
{
	private Style field_150238_a;

	@Override
	public Style func_150256_b()
	{
		if (this.field_150238_a == null) this.field_150238_a = new Style();
		return this.field_150238_a;
	}

	@Override
	public Iterator<ITextComponent> iterator()
	{
		// Yields only this component here, while the game's iterator also walks the component's
		// siblings.
		return Collections.<ITextComponent>singletonList(this).iterator();
	}

	@Override
	public String toString()
	{
		return this.func_150260_c();
	}
}
