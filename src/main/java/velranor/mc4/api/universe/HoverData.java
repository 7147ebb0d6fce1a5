/*
 * Immutable hover record: mouse position, the element under it, and whether it is a pinned entry.
 */
package velranor.mc4.api.universe;

public class HoverData {
	public final float mx, my;
	public final ShipGuiElement element;
	public final boolean isPin;
	public HoverData(float mx, float my, ShipGuiElement element, boolean isPin) {
		this.mx = mx;
		this.my = my;
		this.element = element;
		this.isPin = isPin;
	}
}
