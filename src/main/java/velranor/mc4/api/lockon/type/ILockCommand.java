/*
 * Marker subtype of ILockType with no further methods, used for command locks.
 */
package velranor.mc4.api.lockon.type;

public interface ILockCommand extends ILockType
{
	
}
