package velranor.mc4.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;

public class Constants
{
	/**
	 * A carriage return, stripped from loaded text before it is split into lines.
	 */
	public static final String CR = "\r";

	/**
	 * A fixed UUID lets the modifier be found and removed by its id later.
	 */
	public static final UUID SUIT_SPEED_MODIFIER_UUID = UUID.fromString("6a1f3cbe-5d0e-4d38-9f54-0b6d1c0e7a41");
	/**
	 * The speed booster doubles the player's walking speed.
	 */
	public static final AttributeModifier SPEED_BOOSTER_SPEED = new AttributeModifier(UUID.fromString("0d8e3a52-7b64-4a2e-8c1d-5f92e7b0c3a8"), "MC4 Speed Booster", 1.0D, 1);
	/**
	 * The phantom cloak halves the player's walking speed.
	 */
	public static final AttributeModifier PHANTOM_CLOAK_SPEED_MODIFIER = new AttributeModifier(UUID.fromString("b3c47e19-2f6a-4c85-a0d7-94e1f8b2d65c"), "MC4 Phantom Cloak", -0.5D, 2);
	/**
	 * Where PlayerTags reads the player tag list: the URL in the system property mc4.playerTags, else
	 * the player_tags.xml of the mod's resources, else config/mc4/player_tags.xml.
	 */
	public static final URL PLAYER_TAGS_XML = playerTagsURL();

	private static URL playerTagsURL()
	{
		try
		{
			String property = System.getProperty("mc4.playerTags");
			// The system property wins even when the resource exists. The file fallback is
			// relative to the working directory.
			if (property != null) return new URL(property);
			URL resource = Constants.class.getResource("/assets/mc4/player_tags.xml");
			return resource != null ? resource : new File("config/mc4/player_tags.xml").toURI().toURL();
		}
		catch (MalformedURLException e)
		{
			// Thrown while Constants initialises, so a malformed mc4.playerTags keeps the class
			// from loading at all.
			throw new IllegalStateException("Invalid player tags location", e);
		}
	}
}
