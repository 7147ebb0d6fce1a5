/*
 * Gives an element access to its owning ship GUI: getting and setting the focused element and
 * galaxy, travelling to a planet, and pinning an element.
 */
package velranor.mc4.api.universe;

import net.minecraft.util.ResourceLocation;

public interface IShipGui {
	public ShipGuiElement getFocus();

	public void setFocus(ShipGuiElement newFocus);

	public ShipGuiGalaxy getGalaxy();
	
	public void setGalaxy(ShipGuiGalaxy galaxy, ShipGuiElement newFocus);
	
	public void planetTravel(ResourceLocation planet);

	public void addPinnedElement(ShipGuiElement element);
}
