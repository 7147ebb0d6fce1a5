// Stand-in for the maker's library (velranor.api.mcms.model.IMeshed): small working replacement, see README.
package velranor.api.mcms.model;

import java.util.List;

import org.joml.Vector3f;

/** A bone carrying faces (each an array of its corners). */
public interface IMeshed
{
	List<Vector3f[]> getMesh();
}
