package velranor.mc4.api.util;

import velranor.api.data.ResourceLoader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.util.ResourceLocation;

/**
 * Reads text files and resources as UTF-8.
 */
public class FileUtils
{
	/** The locale whose text stands in when a resource has no text for the asked one. */
	public static final String DEFAULT_LOCALE = "en_us";

	/**
	 * Closes the stream or resource, ignoring null and any failure.
	 */
	public static void closeSafe(Closeable closeable)
	{
		if (closeable != null)
		{
			try
			{
				closeable.close();
			}
			catch (IOException e) {}
		}
	}

	/**
	 * Reads the rest of the stream as UTF-8; the stream is left open.
	 */
	public static String readText(InputStream in) throws IOException
	{
		// Bytes are collected first and decoded once at the end, so a multi-byte UTF-8 character
		// split across two reads still decodes whole.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// Copies at most 4096 bytes per read and stops when read returns -1 at end of stream.
		for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * The resource is closed even when reading it throws.
	 */
	public static String readText(ResourceLocation location) throws IOException
	{
		InputStream in = ResourceLoader.getResource(location);
		try
		{
			return readText(in);
		}
		finally
		{
			closeSafe(in);
		}
	}

	/**
	 * Reads the resource "domain:path" whose path has a %s for the locale, falling back to the
	 * default locale when the asked one has no such file.
	 */
	public static String readTextLocalized(String resource, String locale) throws IOException
	{
		try
		{
			return readText(new ResourceLocation(String.format(resource, locale)));
		}
		catch (IOException e)
		{
			// The default locale has nothing to fall back to, so its failure is rethrown
			// unchanged.
			if (DEFAULT_LOCALE.equals(locale)) throw e;
			// For "mc4:lang/%s.txt" and "de_de" this first tries "mc4:lang/de_de.txt", then
			// "mc4:lang/en_us.txt".
			return readText(new ResourceLocation(String.format(resource, DEFAULT_LOCALE)));
		}
	}

	public static String readTextLocalized(String domain, String resource, String locale) throws IOException
	{
		return readTextLocalized(domain + ":" + resource, locale);
	}
}
