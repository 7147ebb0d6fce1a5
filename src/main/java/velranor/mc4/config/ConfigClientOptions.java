/*
 * Defines the mod's client option file, with HUD, visual, aiming and background-music categories;
 * the constructor builds each value against its category. It also holds a URL-valued config type.
 * ConfigValueURL keeps a parsed URL, which is filled from the default at construction and then
 * replaced on each load from the config property or from an NBT tag. Input that cannot be parsed
 * falls back to the default, and saving writes the current URL back as text.
 */
package velranor.mc4.config;

import velranor.api.config.Category;
import velranor.api.config.Config;
import velranor.api.config.ConfigValueBase;
import velranor.api.config.ConfigValueBoolean;
import velranor.api.config.ConfigValueFloat;
import velranor.mc4.Main;

import java.net.MalformedURLException;
import java.net.URL;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Property;

/**
 * This client's own options (client.cfg); the server never sends or reads them.
 */
public class ConfigClientOptions extends Config
{
	/**
	 * A config value holding a parsed URL in val; whenever def parses, val is non-null after
	 * construction because set falls back to def.
	 */
	public static class ConfigValueURL extends ConfigValueBase
	{
		public URL val;
		public final String def;

		public ConfigValueURL(Category category, String name, String def, String comment)
		{
			// The default is appended to the comment text, so packs_url's comment ends with
			// "[default: file:config/mc4/bgm_packs.xml]".
			super(category, name, comment + " [default: " + def + "]");
			this.def = def;
			set(def);
		}

		@Override
		public Property getProperty()
		{
			return config.get(category, name, def, comment);
		}

		/**
		 * An invalid URL is reported and the default is kept.
		 */
		public void set(String value)
		{
			try
			{
				// Parsing only checks the form and that the protocol is known; it does not open
				// the location.
				val = new URL(value);
			}
			catch (MalformedURLException e)
			{
				Main.LOGGER.warn("Invalid URL for " + name + ": " + value, e);
				try
				{
					val = new URL(def);
				}
				catch (MalformedURLException e2)
				{
					// An unparsable default cannot be recovered from, so it is thrown instead of
					// logged; because the constructor calls set(def), a bad default fails at
					// construction.
					throw new IllegalStateException("Invalid default URL for " + name, e2);
				}
			}
		}

		@Override
		public void loadConfig()
		{
			set(getProperty().getString());
		}

		@Override
		public void saveConfig()
		{
			getProperty().set(val.toString());
		}

		/**
		 * The value is read only when the tag holds a string (NBT type 8) under this name;
		 * otherwise the default is used.
		 */
		@Override
		public void loadNBT(NBTTagCompound tag)
		{
			set(tag.func_150297_b(name, 8) ? tag.func_74779_i(name) : def);
		}

		@Override
		public void saveNBT(NBTTagCompound tag)
		{
			tag.func_74778_a(name, val.toString());
		}
	}

	/**
	 * The single shared instance; its constructor builds every category and value, so they all
	 * exist once the class is initialised.
	 */
	public static final ConfigClientOptions INSTANCE = new ConfigClientOptions();

	public final ConfigValueBoolean useLegacyHUD, stretchHUD;
	public final ConfigValueBoolean p2icon, armorArmHide, gunshipLookFix;
	public final ConfigValueBoolean lockOnFreeAim;
	public final ConfigValueFloat beamRaytraceDistance;
	public final ConfigValueBoolean bgmNeedsDownload;
	public final ConfigValueURL bgmPacksUrl;

	public ConfigClientOptions()
	{
		super(new ResourceLocation("mc4", "client.cfg"));
		Category hud = new Category(this, "hud", "HUD options");
		this.useLegacyHUD = new ConfigValueBoolean(hud, "use_legacy_hud", false, "Use the legacy HUDs instead of the HUD files");
		this.stretchHUD = new ConfigValueBoolean(hud, "stretch_hud", false, "Stretch the HUD to fill the screen instead of fitting it to 16:9");
		Category visuals = new Category(this, "visuals", "Visual options");
		this.p2icon = new ConfigValueBoolean(visuals, "p2_beam_icons", false, "Use the alternate (Prime 2 style) beam icons");
		this.armorArmHide = new ConfigValueBoolean(visuals, "armor_arm_hide", true, "Hide the player's own arms under suit armor");
		this.gunshipLookFix = new ConfigValueBoolean(visuals, "gunship_look_fix", false, "Don't turn a player's head into the gunship's frame while riding it");
		Category controls = new Category(this, "controls", "Aiming options");
		this.lockOnFreeAim = new ConfigValueBoolean(controls, "lock_on_free_aim", false, "While locked on, aim where the camera looks instead of at the lock");
		this.beamRaytraceDistance = new ConfigValueFloat(controls, "beam_raytrace_distance", 64F, 0F, 1024F, "In first person, aim the beam at what the camera sees up to this distance. 0 aims parallel to the camera.");
		Category bgm = new Category(this, "bgm", "Background music pack options");
		this.bgmNeedsDownload = new ConfigValueBoolean(bgm, "needs_download", true, "The background music pack still needs to be downloaded");
		// The default uses the file: scheme with a relative path, so the pack list is read from a
		// local config/mc4 folder unless another URL is configured.
		this.bgmPacksUrl = new ConfigValueURL(bgm, "packs_url", "file:config/mc4/bgm_packs.xml", "Where the list of background music packs is read from");
	}
}
