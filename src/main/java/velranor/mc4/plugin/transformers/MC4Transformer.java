/*
 * Base for this plugin's StandardTransformer subclasses, forwarding frame and max-size options to
 * the superclass and routing log output to the plugin logger.
 */
package velranor.mc4.plugin.transformers;

import velranor.api.core.plugin.StandardTransformer;
import velranor.mc4.plugin.Plugin;

import org.apache.logging.log4j.Logger;

public abstract class MC4Transformer extends StandardTransformer
{
	public MC4Transformer(boolean computeFrames)
	{
		super(computeFrames);
    }

	public MC4Transformer(boolean computeFrames, boolean compute_maxs)
	{
		super(computeFrames, compute_maxs);
	}
	
	public MC4Transformer(boolean skipFrames, boolean computeFrames, boolean compute_maxs)
	{
		super(computeFrames, computeFrames, compute_maxs);
	}

	@Override
	public Logger logger()
	{
		return Plugin.logger();
	}
}
