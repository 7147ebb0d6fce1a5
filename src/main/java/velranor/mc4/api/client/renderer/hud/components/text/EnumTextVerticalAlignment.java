/*
 * Vertical anchor values that the text components' constructors take as defaults.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

public enum EnumTextVerticalAlignment
{
	TOP,
	BOTTOM,
	CENTER;
}
