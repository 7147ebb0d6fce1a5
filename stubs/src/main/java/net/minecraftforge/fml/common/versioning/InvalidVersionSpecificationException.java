// Stand-in for the loader's version-spec error (net.minecraftforge.fml.common.versioning.InvalidVersionSpecificationException): plain, see README.
package net.minecraftforge.fml.common.versioning;

public class InvalidVersionSpecificationException extends Exception
{
	private static final long serialVersionUID = 1L;

	public InvalidVersionSpecificationException(String message)
	{
		super(message);
	}
}
