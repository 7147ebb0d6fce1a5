// Stand-in for the maker's library (velranor.api.mcms.util.EventListener): small working replacement, see README.
package velranor.api.mcms.util;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Actions to run later on the render thread (GL clean-up), in the order given. */
public class EventListener
{
	public static final EventListener INSTANCE = new EventListener();

	private final Queue<Runnable> actions = new ConcurrentLinkedQueue<>();

	public void enqueueAction(Runnable action)
	{
		actions.add(action);
	}

	/** Runs and removes every queued action; the host's client tick calls it. */
	public void runActions()
	{
		for (Runnable action; (action = actions.poll()) != null;) action.run();
	}
}
