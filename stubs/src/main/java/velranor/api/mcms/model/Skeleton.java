// Stand-in for the maker's library (velranor.api.mcms.model.Skeleton): small working replacement, see README.
package velranor.api.mcms.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Bones alone; a skeleton loads empty because no model files ship. */
public class Skeleton implements IRigged<Skeleton, Bone.Plain>
{
	private final Map<String, Bone.Plain> bones = new LinkedHashMap<>();
	private final List<Bone.Plain> rootBones = new ArrayList<>();

	@Override
	public Map<String, Bone.Plain> getBones()
	{
		return bones;
	}

	@Override
	public List<Bone.Plain> getRootBones()
	{
		return rootBones;
	}
}
