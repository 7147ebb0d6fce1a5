// Stand-in for the maker's library (velranor.api.mcms.model.ObjModel): small working replacement, see README.
package velranor.api.mcms.model;

import velranor.api.mcms.model.effects.EffectsData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4d;
import org.joml.Vector3f;

/** A mesh from an OBJ file, its groups hung on the bones of a skeleton (by name). */
public abstract class ObjModel<M extends ObjModel<M, B>, B extends Bone<B>> implements IRigged<M, B>
{
	protected final Map<String, B> bones = new LinkedHashMap<>();
	protected final List<B> rootBones = new ArrayList<>();

	protected ObjModel(EffectsData effects)
	{
	}

	@Override
	public Map<String, B> getBones()
	{
		return bones;
	}

	@Override
	public List<B> getRootBones()
	{
		return rootBones;
	}

	/** A bone with faces. */
	public static class MeshBone extends Bone<MeshBone> implements IMeshed
	{
		public final List<Vector3f[]> mesh = new ArrayList<>();

		public MeshBone(String name, Matrix4d defaultTransform, MeshBone parent)
		{
			super(name, defaultTransform, parent);
		}

		@Override
		public List<Vector3f[]> getMesh()
		{
			return mesh;
		}
	}

	public static class Meshed extends ObjModel<Meshed, MeshBone>
	{
		/** The skeleton's bones, with no faces: the model of an absent file. */
		public Meshed(Skeleton skeleton, EffectsData effects)
		{
			super(effects);
			if (skeleton != null) for (Bone.Plain root : skeleton.getRootBones()) copy(root, null);
		}

		private void copy(Bone.Plain from, MeshBone parent)
		{
			MeshBone bone = new MeshBone(from.name, new Matrix4d(from.defaultTransform), parent);
			bones.put(bone.name, bone);
			if (parent == null) rootBones.add(bone);
			for (Bone.Plain child : from.children) copy(child, bone);
		}

		/** Reads an OBJ file's vertices and faces; a group ("o"/"g") goes to the bone of its name. */
		public Meshed read(InputStream in) throws IOException
		{
			List<Vector3f> vertices = new ArrayList<>();
			MeshBone current = null;
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
			{
				for (String line; (line = reader.readLine()) != null;)
				{
					String[] parts = line.trim().split("\\s+");
					if (parts[0].equals("v") && parts.length >= 4) vertices.add(new Vector3f(Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3])));
					else if ((parts[0].equals("o") || parts[0].equals("g")) && parts.length >= 2) current = bone(parts[1]);
					else if (parts[0].equals("f") && parts.length >= 4)
					{
						Vector3f[] face = new Vector3f[parts.length - 1];
						for (int i = 1; i < parts.length; i++)
						{
							int index = Integer.parseInt(parts[i].split("/")[0]);
							face[i - 1] = new Vector3f(vertices.get(index < 0 ? vertices.size() + index : index - 1));
						}
						(current == null ? current = bone("default") : current).mesh.add(face);
					}
				}
			}
			return this;
		}

		private MeshBone bone(String name)
		{
			MeshBone bone = bones.get(name);
			if (bone == null)
			{
				bones.put(name, bone = new MeshBone(name, new Matrix4d(), null));
				rootBones.add(bone);
			}
			return bone;
		}
	}
}
