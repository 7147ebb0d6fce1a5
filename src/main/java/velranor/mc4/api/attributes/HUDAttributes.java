package velranor.mc4.api.attributes;

import java.util.Collections;
import java.util.List;

import net.minecraft.util.ResourceLocation;

import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector4f;

/**
 * What a HUD hands its components each frame.
 */
public class HUDAttributes
{
	/**
	 * Icons default to null, so whoever draws them must handle a missing icon.
	 */
	public static final IAttribute<ResourceLocation> VISOR_ICON_BASE = () -> null;
	public static final IAttribute<ResourceLocation> VISOR_ICON = () -> null;
	public static final IAttribute<ResourceLocation> BEAM_ICON_BASE = () -> null;
	public static final IAttribute<ResourceLocation> BEAM_ICON = () -> null;
	public static final IAttribute<Float> HAZARD_LEVEL = () -> 0f;
	public static final IAttribute<Boolean> RADAR_ENABLED = () -> false;
	/**
	 * The default list is immutable, so a HUD that adds blips has to set its own list.
	 */
	public static final IAttribute<List<float[]>> RADAR_BLIPS = () -> Collections.emptyList();
	/**
	 * The crosshair is the one HUD flag on by default. The vector defaults build a new zero vector
	 * on every read, so changing one alters no shared value.
	 */
	public static final IAttribute<Boolean> CROSSHAIR_ENABLED = () -> true;
	/** The crosshair's position in HUD units, centred on 0. */
	public static final IAttribute<Vector2f> CROSSHAIR_POS = () -> new Vector2f();
	/** The HUD's width and height in HUD units. */
	public static final IAttribute<Vector2i> HUD_SIZE = () -> new Vector2i();
	/** The screen width and height and the offsets x and y. */
	public static final IAttribute<Vector4f> HUD_RAW_DIMENSIONS = () -> new Vector4f();
}
