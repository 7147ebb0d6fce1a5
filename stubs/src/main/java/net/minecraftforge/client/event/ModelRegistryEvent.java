// Stand-in for the loader's model registry event (net.minecraftforge.client.event.ModelRegistryEvent): plain, see README.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted on the loader's bus when the item models are to be named (ModelLoader's setters). */
public class ModelRegistryEvent extends Event
{
}
