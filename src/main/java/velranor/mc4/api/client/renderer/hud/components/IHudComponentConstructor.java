/*
 * A functional factory that builds a HUD component from a data element and lets failures propagate
 * as exceptions.
 */
package velranor.mc4.api.client.renderer.hud.components;

import velranor.api.data.AbstractElement;

@FunctionalInterface
public interface IHudComponentConstructor
{
	public IHudComponent construct(AbstractElement el) throws Exception;
}
