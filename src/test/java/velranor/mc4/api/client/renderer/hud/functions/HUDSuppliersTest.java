/*
 * Tests HUDSuppliers.getFunction, which turns an XML element tree into a TypedSupplier. The
 * supplier's kind (int, double, boolean, string or vec3d) decides which as...Supplier views it
 * offers. parse feeds a string through FileUtil.readStream, and each result is checked by calling
 * the returned supplier.
 */
package velranor.mc4.api.client.renderer.hud.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

import velranor.api.data.FileUtil;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;

/** The HUD expression language: XML elements named after functions, parsed into typed suppliers. */
class HUDSuppliersTest
{
	static TypedSupplier parse(String xml) throws Exception
	{
		return HUDSuppliers.getFunction(FileUtil.readStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
	}

	@Test
	void evaluatesNestedArithmeticLazily() throws Exception
	{
		// 1 + 2 × 3.5 + 0x10 = 1 + 7 + 16 = 24.0; a number element accepts hex.
		TypedSupplier sum = parse("<add><number>1</number><multiply><number>2</number><number>3.5</number></multiply><number>0x10</number></add>");
		assertTrue(sum.isDouble());
		assertEquals(24.0, sum.asDoubleSupplier().getAsDouble());
		// 17 mod (10 − 5) = 17 mod 5 = 2.
		assertEquals(2.0, parse("<mod><number>17</number><subtract><number>10</number><number>5</number></subtract></mod>").asDoubleSupplier().getAsDouble());
		// The square root is compared within 1e-9, since it is computed in floating point.
		assertEquals(3.0, parse("<sqrt><number>9</number></sqrt>").asDoubleSupplier().getAsDouble(), 1e-9);
		// (1, 2, 3) + (6, 0, 0) = (7, 2, 3), and <x> takes its first component, 7.
		assertEquals(7.0, parse("<x><add><vec3d x='1' y='2' z='3'/><vec3d x='6' y='0' z='0'/></add></x>").asDoubleSupplier().getAsDouble());
		assertEquals(new Vector3d(7, 2, 3), parse("<add><vec3d x='1' y='2' z='3'/><vec3d x='6' y='0' z='0'/></add>").asVec3dSupplier().get());
	}

	@Test
	void castsNarrowExplicitlyAndWidenImplicitly() throws Exception
	{
		// toInt truncates 7.9 to 7, while roundToInt on the next line rounds 7.5 up to 8.
		TypedSupplier toInt = parse("<toInt><number>7.9</number></toInt>");
		assertTrue(toInt.isInt());
		assertEquals(7, toInt.asIntSupplier().getAsInt());
		assertEquals(8, parse("<roundToInt><number>7.5</number></roundToInt>").asIntSupplier().getAsInt());
		// an int widens to a double, a double does not narrow to an int without a cast
		assertEquals(7.0, toInt.asDoubleSupplier().getAsDouble());
		// A plain number element is a double, so it offers no int view and null comes back.
		assertEquals(null, parse("<number>1</number>").asIntSupplier());
		// the number literal's suffixes pick the kind before widening: 0xFFFFFFFFi is -1
		assertEquals(-1, HUDSuppliers.getNumber("0xFFFFFFFFi"));
		// assertEquals compares boxed values here, so the 'f' and 'l' suffixes must yield a Float
		// and a Long, not merely equal numbers.
		assertEquals(1.5F, HUDSuppliers.getNumber("1.5f"));
		assertEquals(5L, HUDSuppliers.getNumber("5l"));
	}

	@Test
	void comparesAndCombinesTruthValues() throws Exception
	{
		// 3 > 2 is true and not(1 = 2) is true, so the and is true.
		assertTrue(parse("<and><greater><number>3</number><number>2</number></greater><not><equal><number>1</number><number>2</number></equal></not></and>")
				.asBooleanSupplier().getAsBoolean());
		assertFalse(parse("<lesser_or_equal><number>3</number><number>2</number></lesser_or_equal>").asBooleanSupplier().getAsBoolean());
		// Spaces around the text are ignored and "Yes" counts as true; "0" counts as false.
		assertTrue(parse("<boolean> Yes </boolean>").asBooleanSupplier().getAsBoolean());
		assertFalse(parse("<boolean>0</boolean>").asBooleanSupplier().getAsBoolean());
	}

	@Test
	void turnsValuesIntoText() throws Exception
	{
		// Unlike boolean, a string keeps its surrounding spaces.
		assertEquals(" a b ", parse("<string> a b </string>").asStringSupplier().get());
		assertEquals("A", parse("<char>\\u0041</char>").asStringSupplier().get());
		assertEquals(" ", parse("<char> </char>").asStringSupplier().get());
		// A boolean result also offers a string view, giving "true".
		assertEquals("true", parse("<greater><number>2</number><number>1</number></greater>").asStringSupplier().get());
		assertEquals("mc4:hud/combat.xml", parse("<resource_location>mc4:hud/combat.xml</resource_location>").asStringSupplier().get());
	}

	@Test
	void reportsBadInputWhenParsing()
	{
		for (String bad : new String[] {
				"<nonsense/>",
				"<number>abc</number>",
				"<number> </number>",
				"<boolean>maybe</boolean>",
				"<char>ab</char>",
				"<toDouble><number>1</number><number>2</number></toDouble>",
				"<toInt><string>1</string></toInt>",
				"<vec3d x='1' y='two' z='3'/>",
				"<add><number>1</number><bogus/></add>",
				"<cast class='no.such.Type'><number>1</number></cast>"})
		{
			// Passing bad as the message names the input that did not throw.
			assertThrows(HUDParsingException.class, () -> parse(bad), bad);
		}
	}
}
