/*
 * Tests gatherIntConditionalColors. It turns each child of the given name into an int predicate
 * paired with a colour provider and appends the pairs to the list in document order. Children with
 * other names are skipped, so the five children below give four entries.
 */
package velranor.mc4.api.client.renderer.hud.components;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;

import velranor.api.data.FileUtil;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;

/** The conditional <color> children of HUD components: which bounds count and in what order. */
class IHudComponentTest
{
	@Test
	void inclusiveBoundsWinAndEqualCountsOnlyWithoutBounds() throws Exception
	{
		List<Pair<IntPredicate, IColorProvider>> colors = new ArrayList<>();
		// The entries are [5, 7]; lessThan 0 alone; equal 3 alone; and a child with no condition,
		// which matches every int.
		IHudComponent.gatherIntConditionalColors(FileUtil.readStream(new ByteArrayInputStream(("<text>"
				+ "<color greaterThanOrEqual='5' greaterThan='9' lessThanOrEqual='7' lessThan='6' color='FF0000'/>"
				+ "<color lessThan='0' equal='3' color='00FF00'/>"
				+ "<color equal='3' color='0000FF'/>"
				+ "<other equal='4'/>"
				+ "<color color='FFFFFF'/>"
				+ "</text>").getBytes(StandardCharsets.UTF_8))), "color", colors);
		assertEquals(4, colors.size());
		// [5, 7]: the inclusive bounds are read and the exclusive ones ignored
		assertEquals("false true true false", test(colors.get(0).getLeft(), 4, 5, 7, 8));
		// with a bound present, equal is not read
		assertEquals("true false", test(colors.get(1).getLeft(), -1, 3));
		assertEquals("false true", test(colors.get(2).getLeft(), 2, 3));
		// Integer.MIN_VALUE and Integer.MAX_VALUE check that an unconditioned child has no hidden
		// range.
		assertEquals("true true", test(colors.get(3).getLeft(), Integer.MIN_VALUE, Integer.MAX_VALUE));
		// Applied to a base colour, '0000FF' supplies the channels 0, 0, 1, and the result keeps
		// alpha 0.5.
		Color blue = colors.get(2).getRight().getColor(new Color(1F, 0.5F));
		assertEquals("0.0 0.0 1.0 0.5", blue.r + " " + blue.g + " " + blue.b + " " + blue.a);
	}

	/**
	 * Joins the predicate's answers with single spaces; against [5, 7], the values 4, 5, 7, 8 give
	 * "false true true false".
	 */
	static String test(IntPredicate predicate, int... values)
	{
		StringBuilder out = new StringBuilder();
		for (int value : values) out.append(out.length() == 0 ? "" : " ").append(predicate.test(value));
		return out.toString();
	}
}
