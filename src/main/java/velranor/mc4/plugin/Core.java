/*
 * Supplies a Forge mod container built from a static ModMetadata: authors, description, required
 * dependencies with download links, a dependant, and a client-recommended Extended Shaders range.
 * The constructor records the single instance, registerBus keeps the load controller and registers
 * a fresh Main on the event bus, and getMod hands back Main.instance() rather than this container.
 * Resource packs are read from the plugin's own location, as a folder pack when that is a
 * directory and as a file pack otherwise.
 */
package velranor.mc4.plugin;

import com.google.common.collect.Lists;
import com.google.common.eventbus.EventBus;

import velranor.api.core.plugin.URLArtifactVersion;
import velranor.mc4.Main;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.fml.client.FMLFileResourcePack;
import net.minecraftforge.fml.client.FMLFolderResourcePack;
import net.minecraftforge.fml.common.DummyModContainer;
import net.minecraftforge.fml.common.LoadController;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.versioning.ArtifactVersion;
import net.minecraftforge.fml.common.versioning.DefaultArtifactVersion;
import net.minecraftforge.fml.common.versioning.InvalidVersionSpecificationException;
import net.minecraftforge.fml.common.versioning.Restriction;
import net.minecraftforge.fml.common.versioning.VersionRange;

public class Core extends DummyModContainer 
{
	public static LoadController loadController;
	public static final ModMetadata METADATA = new ModMetadata();
	/**
	 * Filled only by the static block below; CLIENT_RECOMMENDED gets the Extended Shaders entry
	 * and COMMON_RECOMMENDED stays empty here.
	 */
	public static final List<ArtifactVersion> COMMON_RECOMMENDED = Lists.newArrayList(), CLIENT_RECOMMENDED = Lists.newArrayList();
	static final String ES_MAJOR_VERSION = "7.5";
	static
	{
        METADATA.authorList = new ArrayList<>();
        METADATA.authorList.add("ExampleAuthor");
        METADATA.credits = "ExampleAuthor";
        METADATA.description = "Metroid Prime? In my Minecraft? \nIt's more likely than you think.";
        METADATA.modId = "mc4";
        METADATA.name = "Metroid Cubed 4";
        METADATA.version = "[0.0.0]";
        METADATA.logoFile = "assets/mc4/textures/logo.png";
        // createFromVersionSpec declares a checked exception, so the constant spec "[1.1,)" (1.1
        // or any later version) is wrapped; a failure here would abort class initialisation.
        try
        {
        METADATA.dependencies.add(new URLArtifactVersion("Render Player API", "RenderPlayerAPI", VersionRange.createFromVersionSpec("[1.1,)"), "https://renderplayerapi.example/releases"));
        }
        catch (InvalidVersionSpecificationException e)
        {
        	throw new IllegalStateException("Unexpected malformed version exception", e);
        }
        METADATA.dependencies.add(new URLArtifactVersion("Code Chicken Lib", "codechickenlib", true, makeCurseURL("codechicken-lib-1-8")));
        METADATA.dependencies.add(new URLArtifactVersion("CustomBGM", "custombgm", true, makeCurseURL("custombgm")));
        METADATA.dependencies.add(new URLArtifactVersion("CraftLoader", "craftloader", true, makeCurseURL("craftloader")));
        METADATA.dependencies.add(new URLArtifactVersion("Mechanimation", "mechanimation", true, makeCurseURL("mechanimation")));
        METADATA.dependencies.add(new URLArtifactVersion("Forge Multipart CBE", "forgemultipartcbe", true, makeCurseURL("cb-multipart")));

        METADATA.dependants.add(new DefaultArtifactVersion("jaopca", true));
    	DefaultArtifactVersion defES = new DefaultArtifactVersion("extended shaders", "[" + ES_MAJOR_VERSION + "]");
        // accepts the major version itself and any of its minor versions
        CLIENT_RECOMMENDED.add(new URLArtifactVersion("Extended Shaders", "extended shaders", VersionRange.newRange(defES, Collections.singletonList(new Restriction(defES, true, defES, true)
		{
			// Matching compares the raw version string, brackets included: with ES_MAJOR_VERSION
			// "7.5", "[7.5]" and "[7.5.2" match, while "[7.50]" does not, because a dot must
			// follow the major version.
			@Override
			public boolean containsVersion(ArtifactVersion version)
			{
				return version.getVersionString().equals("[" + ES_MAJOR_VERSION + "]") || version.getVersionString().startsWith("[" + ES_MAJOR_VERSION + ".");
			}
		})), makeCurseURL("extended-shaders")));
	}
	
	/**
	 * Inserts the project id into the path, so "custombgm" gives a path ending in
	 * /mc-mods/custombgm/files/all, followed by a fixed game-version filter query.
	 */
	static String makeCurseURL(String projectId)
	{
		return "https://www.curseforge.com/minecraft/mc-mods/" + projectId + "/files/all?filter-game-version=1738749986%3a628";
	}
	
	/**
	 * Null until the constructor runs; afterwards it holds the last constructed container.
	 */
	private static Core instance;
	
	public static Core getInstance()
	{
		return instance;
	}

	public Core()
	{
		super(METADATA);
		instance = this;
    }

	@Override
    public File getSource()
	{
        return Plugin.instance().getLocation();
    }
	
	@Override
    public Class<?> getCustomResourcePackClass()
	{
		return getSource().isDirectory() ? FMLFolderResourcePack.class : FMLFileResourcePack.class;
    }
	
	@Override
	public String getGuiClassName()
	{
	    return "velranor.mc4.client.ModGuiFactory";
	}
	
	@Override
    public boolean registerBus(EventBus bus, LoadController controller)
	{
		// Stored statically so other code can reach the controller after this call; returning true
		// tells Forge the container takes part in loading.
		loadController = controller;
		bus.register(new Main());
        return true;
    }
	
	@Override
	public Object getMod()
	{
		return Main.instance();
	}
}
