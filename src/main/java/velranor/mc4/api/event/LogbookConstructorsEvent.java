/*
 * A cancelable Forge event that carries no data of its own.
 */
package velranor.mc4.api.event;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class LogbookConstructorsEvent extends Event {}
