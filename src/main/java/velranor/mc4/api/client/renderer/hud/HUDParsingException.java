/*
 * Checked exception for failures while parsing a HUD definition, with the usual message and cause
 * constructors.
 */
package velranor.mc4.api.client.renderer.hud;

public class HUDParsingException extends Exception
{
	private static final long serialVersionUID = 7958740643025414006L;

	public HUDParsingException() {}
	
	public HUDParsingException(String message)
	{
		super(message);
	}
	
	public HUDParsingException(Throwable cause)
	{
		super(cause);
	}
	
	public HUDParsingException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
