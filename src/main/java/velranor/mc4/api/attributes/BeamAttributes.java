package velranor.mc4.api.attributes;

/**
 * Attributes of a beam type: which ammunition it spends and whether it can zoom.
 */
public class BeamAttributes
{
	/**
	 * Every beam attribute is off until a beam type sets it in its holder.
	 */
	public static final IAttribute<Boolean> USE_DARK_AMMO = () -> false;
	public static final IAttribute<Boolean> USE_LIGHT_AMMO = () -> false;
	public static final IAttribute<Boolean> USE_UNIVERSAL_AMMO = () -> false;
	public static final IAttribute<Boolean> ZOOM = () -> false;
}
