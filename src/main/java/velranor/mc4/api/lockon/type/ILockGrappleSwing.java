/*
 * Marker subtype of ILockType; LockTypeGrappleSwing implements it.
 */
package velranor.mc4.api.lockon.type;

public interface ILockGrappleSwing extends ILockType
{
	
}
