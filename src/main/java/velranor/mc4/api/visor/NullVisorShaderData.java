/*
 * Shared VisorShaderData, exposed as INSTANCE, whose four shader resource locations are all null.
 */
package velranor.mc4.api.visor;

public class NullVisorShaderData extends VisorShaderData
{
	public static final NullVisorShaderData INSTANCE = new NullVisorShaderData();

	private NullVisorShaderData()
	{
		super(null, null, null, null);
	}
}
