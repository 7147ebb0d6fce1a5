/*
 * Horizontal text alignment choices: left, centred or right.
 */
package mc4.api.client.gui;

public enum EnumTextAlignment
{
	LEFT, CENTER, RIGHT;
}
