// Stand-in for the shader API's post processor registry (gallador.api.PostProcessorRegistry): keeps the active post processors in priority order, draws nothing, see README.
package gallador.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class PostProcessorRegistry
{
	private static final List<PostProcessor> ACTIVE = new ArrayList<>();

	private PostProcessorRegistry()
	{
	}

	public static synchronized void addPostProcessor(PostProcessor processor)
	{
		if (processor != null && !ACTIVE.contains(processor))
		{
			ACTIVE.add(processor);
			ACTIVE.sort(Comparator.comparingInt(p -> p.priority));
		}
	}

	public static synchronized void removePostProcessor(PostProcessor processor)
	{
		ACTIVE.remove(processor);
	}
}
