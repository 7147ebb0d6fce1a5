package velranor.mc4.api.client.renderer.hud.color;

/**
 * An immutable RGBA colour with components from 0 to 1. textCode is the same colour packed as
 * 0xAARRGGBB for the font renderer.
 */
public class Color
{
	public final float r, g, b, a;
	public final int textCode;

	public Color(float r, float g, float b, float a)
	{
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		this.textCode = (toByte(a) << 24) | (toByte(r) << 16) | (toByte(g) << 8) | toByte(b);
	}

	/**
	 * A grey with the given brightness for red, green and blue.
	 */
	public Color(float grey, float a)
	{
		this(grey, grey, grey, a);
	}

	private static int toByte(float value)
	{
		// Clamping comes before scaling, so an out-of-range component cannot spill into a
		// neighbouring byte; 0.5 gives 128.
		return Math.round(Math.max(0F, Math.min(1F, value)) * 255F);
	}
}
