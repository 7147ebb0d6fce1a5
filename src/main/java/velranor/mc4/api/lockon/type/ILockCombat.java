/*
 * Marker subtype of ILockType that adds no methods of its own.
 */
package velranor.mc4.api.lockon.type;

public interface ILockCombat extends ILockType
{
	
}
