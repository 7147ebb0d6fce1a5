package velranor.mc4.api.attributes;

import velranor.mc4.api.capabilities.IMC4Player;

import java.util.function.BiFunction;

import org.joml.Matrix3d;
import org.joml.Vector3d;

/**
 * Attributes of a visor type. The beam and grapple may be used and the radar is shown unless a visor
 * says otherwise; the rest are off by default.
 */
public class VisorAttributes
{
	/**
	 * An unset attribute reads its default, so a visor that blocks the beam or grapple or hides
	 * the radar must set these to false itself.
	 */
	public static final IAttribute<Boolean> ALLOW_BEAM_USAGE = () -> true;
	public static final IAttribute<Boolean> ALLOW_GRAPPLE_USAGE = () -> true;
	public static final IAttribute<Boolean> ALLOW_LOCKON = () -> false;
	public static final IAttribute<Boolean> COMMAND = () -> false;
	public static final IAttribute<Boolean> DARK = () -> false;
	public static final IAttribute<Boolean> ECHO = () -> false;
	public static final IAttribute<Boolean> IGNORE_LIGHTING = () -> false;
	public static final IAttribute<Boolean> RADAR = () -> true;
	public static final IAttribute<Boolean> RENDER_STATIC = () -> false;
	public static final IAttribute<Boolean> REVEAL_BLOCKS = () -> false;
	public static final IAttribute<Boolean> SCAN = () -> false;
	public static final IAttribute<Boolean> XRAY = () -> false;
	/**
	 * Replaces the beam's orientation from the player and the root position; null keeps the normal one.
	 */
	public static final IAttribute<BiFunction<IMC4Player, Vector3d, Matrix3d>> BEAM_ORIENTATION_OVERRIDE = () -> null;
}
