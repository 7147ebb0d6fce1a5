package velranor.mc4.api.scan;

/**
 * Draws the scanned thing in the scan screen; ticks counts from the screen's opening.
 */
@FunctionalInterface
public interface IScanRender
{
	/**
	 * Rendering stops when the screen closes; ticks starts again from zero on the next opening.
	 */
	public void render(int ticks, float partial);
}
