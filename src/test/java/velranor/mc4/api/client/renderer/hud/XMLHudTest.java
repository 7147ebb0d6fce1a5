/*
 * Tests that XMLHud builds its size, tint and components from a HUD XML file. load writes the XML
 * into a temporary directory at the path the ResourceLocation mc4test:hud/test.xml maps to. It
 * then builds a Minecraft on that directory if none exists and makes the directory visible through
 * the thread's context class loader before constructing XMLHud. restore puts the saved loader back
 * after each test. Colours are compared as one string of their four channels.
 */
package velranor.mc4.api.client.renderer.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.meter.HudComponentHazardMeter;
import velranor.mc4.api.client.renderer.hud.components.rectangle.HudComponentRectangle;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/** A visor's HUD file (assets/<domain>/hud/<name>.xml) turns into its components and colours. */
class XMLHudTest
{
	/**
	 * Captured once, when the class loads, so restore always returns to the loader that was
	 * current before any test ran, however many times load swapped it.
	 */
	static final ClassLoader BEFORE = Thread.currentThread().getContextClassLoader();
	/**
	 * The tint every colour is applied to; with alpha 0.5, the hud colour '#FF0000' comes out as
	 * 1, 0, 0, 0.5 in the first test.
	 */
	static final Color TINT = new Color(1F, 1F, 1F, 0.5F);

	static XMLHud load(File dir, String xml) throws Exception
	{
		// The path under dir mirrors assets/<domain>/<path> for mc4test and hud/test.xml; mkdirs
		// creates the assets/mc4test/hud folders first.
		File file = new File(dir, "assets/mc4test/hud/test.xml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		// A Minecraft on dir is built only when Minecraft.func_71410_x() returns null.
		if (Minecraft.func_71410_x() == null) new Minecraft(dir);
		// The new loader's parent is BEFORE rather than the current loader, so loaders from
		// repeated loads never chain onto each other.
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {dir.toURI().toURL()}, BEFORE));
		return new XMLHud(new ResourceLocation("mc4test", "hud/test.xml"));
	}

	@AfterEach
	void restore()
	{
		Thread.currentThread().setContextClassLoader(BEFORE);
	}

	static void assertColor(float r, float g, float b, float a, Color color)
	{
		// Joining the channels reports all four at once on failure and compares the exact float
		// values, e.g. "1.0 0.0 0.0 0.5".
		assertEquals(r + " " + g + " " + b + " " + a, color.r + " " + color.g + " " + color.b + " " + color.a);
	}

	@Test
	void buildsKnownComponentsWithTheirColoursAndSkipsTheRest(@TempDir File dir) throws Exception
	{
		// Of the five children, only the hazardMeter and the first rectangle are expected to
		// survive. The others are an unknown element, an x1 that is not a number and a colour with
		// five hex digits. Colours appear with '#', '0x' and no prefix; the eight-digit '80FFFFFF'
		// carries an alpha byte.
		XMLHud hud = load(dir, "<hud width='320' height='160' color='#FF0000'>"
				+ "<hazardMeter x1='0' y1='0' x2='10' y2='2' fillColor='80FFFFFF'>"
				+ "<fillColor greaterThanOrEqual='0.5' lessThan='0.75' color='0x00FF00'/><fillColor greaterThan='0.5' color='0000FF'/></hazardMeter>"
				+ "<nonsense/>"
				+ "<rectangle x1='1' y1='2' x2='3' y2='4' color='#0000FF'> mc4:textures/gui/x.png </rectangle>"
				+ "<rectangle x1='oops' y1='2' x2='3' y2='4'/>"
				+ "<rectangle x1='1' y1='2' x2='3' y2='4' color='#12345'/>"
				+ "</hud>");
		assertEquals(320, hud.w);
		assertEquals(160, hud.h);
		assertEquals(2, hud.components.size());
		assertColor(1F, 0F, 0F, 0.5F, hud.color.getColor(TINT));

		HudComponentHazardMeter meter = (HudComponentHazardMeter) hud.components.get(0);
		SimpleAttributeHolder info = new SimpleAttributeHolder();
		// the first matching <fillColor> wins, then the element's fillColor attribute; each tints
		assertColor(0F, 1F, 0F, 0.5F, meter.getFillColor(null, null, 0F, TINT, info.setAttributeChain(HUDAttributes.HAZARD_LEVEL, 0.6F)));
		// At 0.8 the first child fails lessThan 0.75 and the second, greaterThan 0.5, matches,
		// giving blue.
		assertColor(0F, 0F, 1F, 0.5F, meter.getFillColor(null, null, 0F, TINT, info.setAttributeChain(HUDAttributes.HAZARD_LEVEL, 0.8F)));
		// At 0.2 neither child matches, so the fillColor attribute is used: alpha 0x80 = 128,
		// scaled to 128/255 and then multiplied by the tint's 0.5.
		assertColor(1F, 1F, 1F, 128 / 255F * 0.5F, meter.getFillColor(null, null, 0F, TINT, info.setAttributeChain(HUDAttributes.HAZARD_LEVEL, 0.2F)));
		// With no base colour in the XML, the very tint instance comes back.
		assertSame(TINT, meter.getBaseColor(null, null, 0F, TINT, info));

		HudComponentRectangle rectangle = (HudComponentRectangle) hud.components.get(1);
		// The spaces around the element's text are trimmed before it is read as a
		// ResourceLocation.
		assertEquals(new ResourceLocation("mc4", "textures/gui/x.png"), rectangle.texture);
		assertColor(0F, 0F, 1F, 0.5F, rectangle.color.getColor(TINT));

		// a reload builds the list afresh instead of adding to it
		hud.func_110549_a(null);
		assertEquals(2, hud.components.size());
	}

	@Test
	void aFileThatFailsFallsBackToTheDefaultSizeAndTint(@TempDir File dir) throws Exception
	{
		// The colour 'red' is not hex, so loading fails as a whole; 640 by 320 and
		// IColorProvider.IDENTITY are the defaults, not the file's 320 by 160.
		XMLHud hud = load(dir, "<hud width='320' height='160' color='red'/>");
		assertEquals(640, hud.w);
		assertEquals(320, hud.h);
		assertSame(IColorProvider.IDENTITY, hud.color);
	}
}
