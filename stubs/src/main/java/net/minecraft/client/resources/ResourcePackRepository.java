// Stand-in for the resource pack list (net.minecraft.client.resources.ResourcePackRepository): lists the pack folder; see README.
package net.minecraft.client.resources;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ResourcePackRepository
{
	private static final Pattern PACK_FORMAT = Pattern.compile("\"pack_format\"\\s*:\\s*(\\d+)");
	private final File dir;
	private final List<Entry> all = new ArrayList<>();
	private final List<Entry> enabled = new ArrayList<>();

	public ResourcePackRepository(File dir)
	{
		this.dir = dir;
		dir.mkdirs();
	}

	public File func_110612_e()
	{
		return this.dir;
	}

	/** Lists the zip files and folders of the pack folder that are packs (with a pack.mcmeta giving the pack format). */
	public void func_110611_a()
	{
		this.all.clear();
		File[] files = this.dir.listFiles(file -> file.isDirectory() || file.getName().endsWith(".zip"));
		if (files != null)
		{
			for (File file : files)
			{
				Entry entry = new Entry(file);
				if (entry.func_183027_f() > 0) this.all.add(entry);
			}
		}
	}

	public List<Entry> func_110609_b()
	{
		return new ArrayList<>(this.all);
	}

	public List<Entry> func_110613_c()
	{
		return new ArrayList<>(this.enabled);
	}

	public void func_148527_a(List<Entry> entries)
	{
		this.enabled.clear();
		this.enabled.addAll(entries);
	}

	public class Entry
	{
		private final File file;

		private Entry(File file)
		{
			this.file = file;
		}

		public String func_110515_d()
		{
			return this.file.getName();
		}

		/** The pack_format of the pack's pack.mcmeta, 0 when it has none. */
		public int func_183027_f()
		{
			// Each call reads pack.mcmeta from disk again and pulls the number out with a regex
			// instead of parsing the JSON; the game parses the metadata once, when the entry
			// loads.
			String meta = null;
			try
			{
				if (this.file.isDirectory())
				{
					File mcmeta = new File(this.file, "pack.mcmeta");
					if (mcmeta.isFile()) meta = new String(Files.readAllBytes(mcmeta.toPath()), StandardCharsets.UTF_8);
				}
				else
				{
					try (ZipFile zip = new ZipFile(this.file))
					{
						ZipEntry entry = zip.getEntry("pack.mcmeta");
						if (entry != null) try (InputStream in = zip.getInputStream(entry))
						{
							meta = new String(in.readAllBytes(), StandardCharsets.UTF_8);
						}
					}
				}
			}
			catch (Exception e)
			{
				return 0;
			}
			Matcher matcher = meta == null ? null : PACK_FORMAT.matcher(meta);
			return matcher != null && matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
		}

		@Override
		public String toString()
		{
			return this.file.getName() + ":" + (this.file.isDirectory() ? "folder" : "zip");
		}
	}
}
