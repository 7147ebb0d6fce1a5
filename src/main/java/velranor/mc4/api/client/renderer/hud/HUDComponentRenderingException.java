/*
 * Checked exception for failures while rendering a HUD component, with optional message and cause
 * as in Exception.
 */
package velranor.mc4.api.client.renderer.hud;

public class HUDComponentRenderingException extends Exception
{
	private static final long serialVersionUID = -8883855049538860435L;

	public HUDComponentRenderingException() {}
	
	public HUDComponentRenderingException(String message)
	{
		super(message);
	}
	
	public HUDComponentRenderingException(Throwable cause)
	{
		super(cause);
	}
	
	public HUDComponentRenderingException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
