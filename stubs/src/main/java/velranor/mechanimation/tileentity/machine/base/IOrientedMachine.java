// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.tileentity.machine.base;

import velranor.mechanimation.util.EnumOrientation;

/**
 * A machine tile that keeps how it is turned.
 */
public interface IOrientedMachine
{
	public EnumOrientation getOrientation();

	public void setOrientation(EnumOrientation orientation);
}
