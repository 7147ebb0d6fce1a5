/*
 * Gives four screen directions that the meter classes pass to their base class constructors.
 */
package velranor.mc4.api.client.renderer.hud.components.meter;

public enum EnumDirection
{
	UP, DOWN, LEFT, RIGHT;
}
