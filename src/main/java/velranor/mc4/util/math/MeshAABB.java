package velranor.mc4.util.math;

import velranor.api.mcms.animation.AnimationState;
import velranor.api.mcms.math.MathUtils;
import velranor.api.mcms.model.Bone;
import velranor.api.mcms.model.IMeshed;
import velranor.api.mcms.model.IModel;
import velranor.api.mcms.model.IRigged;
import velranor.mc4.Main;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.MC4MathUtils;
import velranor.mc4.api.util.function.TriPredicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.tuple.Triple;
import org.joml.Matrix4d;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector4d;

public class MeshAABB extends AxisAlignedBB
{
	/**
	 * The stored objects for the box.
	 * <br><br>
	 * Mapped as follows:
	 * <li><b>Map(String, ...)</b> - the object ID</li>
	 * <li><b>... Map(String, ...)</b> - the bone ID</li>
	 * <li><b>... ... Triple(Matrix4d, ...)</b> - the current pose of the bone</li>
	 * <li><b>... ... ... List(Triangle)</b> - the list of triangles that the object contains</li>
	 * <li><b>... ... ... List(Line)</b> - the wireframe associated with the triangles, used for intersection tests</li>
	 */
	public final Map<String, Map<String, Triple<Matrix4d, List<Triangle>, List<Line>>>> object;

	/**
	 * Margin added around the mesh bounds and collision distances
	 */
	private static final double ERROR_CORRECTION_ZONE = 0.001;

	/**
	 * The triangulator for converting faces to triangles
	 */
	@FunctionalInterface
	public static interface ITriangulator
	{
		/**
		 * a fan-triangulator.
		 */
		public static final ITriangulator FAN = face -> {
			// Faces with fewer than 3 vertices give an empty result, so they add no triangles.
			if (face.length > 2)
			{
				// The face array itself is returned as the one triangle, not a copy.
				if (face.length == 3) return new Vector3d[][] {face}; //if the input is a triangle, return it
				else //is a square or polygon, generate a fan
				{
					// n vertices give n - 2 triangles sharing vertex 0. For 5 vertices that is
					// (0,1,2), (0,2,3), (0,3,4).
					Vector3d[][] triangles = new Vector3d[face.length - 2][3];
					for (int i = 0; i < triangles.length; ++i)
					{
						Vector3d[] destination = triangles[i];
						destination[0] = face[0];
						destination[1] = face[i+1];
						destination[2] = face[i+2];
					}
					return triangles;
				}
			}
			else return new Vector3d[0][3]; //is a line. cannot be turned into triangle(s)
		};
		
		/**
		 * a triangle-strip triangulator.
		 */
		public static final ITriangulator STRIP = face -> {
			if (face.length > 2)
			{
				if (face.length == 3) return new Vector3d[][] {face}; //if the input is a triangle, return it
				else //is a square or polygon, generate strips
				{
					Vector3d[][] triangles = new Vector3d[face.length - 2][3];
					for (int i = 0; i < triangles.length; ++i)
					{
						Vector3d[] destination = triangles[i];
						// Strip order for a 6-vertex face: (0,1,2), (2,1,3), (2,3,4), (4,3,5). Odd
						// triangles swap their first two vertices so every triangle keeps the same
						// winding.
						destination[0] = face[((i+1)&~1)];
						destination[1] = face[(i&~1)+1];
						destination[2] = face[i+2];
					}
					return triangles;
				}
			}
			else return new Vector3d[0][3]; //is a line. cannot be turned into triangle(s)
		};
		/**
		 * Triangulate a face into X triangles.
		 * @param face - the face vertices
		 * @return Vector3d[X][3] - the vertices for the X triangles comprising the original face.
		 */
		public Vector3d[][] triangulate(Vector3d[] face);
	}

	@SafeVarargs
	public static MeshAABB of(Matrix4d basePose, Triple<String, IModel<?, ?>, AnimationState[]>... models) {
		long startTime = System.nanoTime();
		// Concurrent maps, because models and bones are filled from parallel streams. Models with
		// the same id overwrite one another, in no set order.
		Map<String, Map<String, Triple<Matrix4d, List<Triangle>, List<Line>>>> objects = new ConcurrentHashMap<>();
		AxisAlignedBoundsFinder finder = new AxisAlignedBoundsFinder();
		// finder.check is called from many threads at once during this step.
		Arrays.stream(models).parallel().forEach(data -> {
			String id = data.getLeft();
			IModel<?, ?> model = data.getMiddle();
			AnimationState[] anims = data.getRight();
			Map<String, Matrix4d> transforms = model.getPose(anims);
			Map<String, Triple<Matrix4d, List<Triangle>, List<Line>>> object = new ConcurrentHashMap<>();
			model.getRootBones().parallelStream().forEach(bone -> iterate(transforms, bone, basePose, finder, object));
			objects.put(id, object);
		});
		// With no vertices at all, the box collapses onto basePose's origin, widened only by the
		// margin.
		if (!finder.hasInit()) {
			Vector4d vert = basePose.transform(new Vector4d(0, 0, 0, 1));
			finder.check(vert.x, vert.y, vert.z);
		}
		long endTime = System.nanoTime();
		Main.LOGGER.debug(String.format("Generating MeshAABB took %d nanoseconds", endTime - startTime));
		return new MeshAABB(finder.minX(), finder.minY(), finder.minZ(), finder.maxX(), finder.maxY(), finder.maxZ(), objects);
	}

	private static void iterate(Map<String, Matrix4d> transforms, Bone<?> bone, Matrix4d basePose, AxisAlignedBoundsFinder finder, Map<String, Triple<Matrix4d, List<Triangle>, List<Line>>> object) {
		// A bone's pose is its parent's composed pose times its own entry. Children receive this
		// result as their basePose, so poses stack down the hierarchy.
		Matrix4d transform = basePose.mul(transforms.get(bone.getName()), new Matrix4d());
		List<Triangle> mesh = new ArrayList<>();
		List<Line> wireframe = new ArrayList<>();
		if (bone instanceof IMeshed) {
			((IMeshed) bone).getMesh().parallelStream().forEach(face -> {
				Vector3d[] transformedFace = new Vector3d[face.length];
				for (int i = 0; i < face.length; i++) {
					Vector3f vert = face[i];
					Vector3d newVert = transform.transformPosition(new Vector3d(vert));
					finder.check(newVert.x, newVert.y, newVert.z);
					transformedFace[i] = newVert;
				}
				for (Vector3d[] triangle : ITriangulator.FAN.triangulate(transformedFace)) {
					addTriangle(Triangle.of(triangle[0], triangle[1], triangle[2]), mesh);
				}
				for (int i = 0; i < transformedFace.length - 1; i++) {
					addLine(Line.of(transformedFace[i], transformedFace[i + 1]), wireframe);
				}
				//add ending line
				addLine(Line.of(transformedFace[transformedFace.length - 1], transformedFace[0]), wireframe);
			});
		}
		// Bones sharing a name overwrite one another's entry.
		object.put(bone.getName(), Triple.of(transform, mesh, wireframe));
		bone.children.parallelStream().forEach(child -> iterate(transforms, child, transform, finder, object));
	}

	/**
	 * Static synchronized, so every build shares one lock. Duplicates by Triangle equality are
	 * dropped, and contains scans the whole list on each add.
	 */
	private static synchronized void addTriangle(Triangle triangle, List<Triangle> mesh) {
		if (!mesh.contains(triangle)) {
			mesh.add(triangle);
		}
	}

	private static synchronized void addLine(Line line, List<Line> wireframe) {
		if (!wireframe.contains(line)) {
			wireframe.add(line);
		}
	}

	private MeshAABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, Map<String, Map<String, Triple<Matrix4d, List<Triangle>, List<Line>>>> object) {
		// Pads every side by ERROR_CORRECTION_ZONE. A mesh spanning x 0..1 gives a box from -0.001
		// to 1.001.
		super(minX - ERROR_CORRECTION_ZONE, minY - ERROR_CORRECTION_ZONE, minZ - ERROR_CORRECTION_ZONE, maxX + ERROR_CORRECTION_ZONE, maxY + ERROR_CORRECTION_ZONE, maxZ + ERROR_CORRECTION_ZONE);
		this.object = object;
	}
	
	@SafeVarargs
	public final void updatePose(Matrix4d basePose, Triple<String, IRigged<?, ?>, AnimationState[]>... models) {
		long startTime = System.nanoTime();
		AxisAlignedBoundsFinder finder = new AxisAlignedBoundsFinder();
		Arrays.stream(models).parallel().forEach(data -> {
			Map<String, Triple<Matrix4d, List<Triangle>, List<Line>>> objects = object.get(data.getLeft());
			// Ids not present in this box are skipped without error.
			if (objects != null) {
				Map<String, Matrix4d> newPose = data.getMiddle().getPose(data.getRight());
				updatePose(data.getMiddle(), basePose, objects, newPose, finder);
			}
		});
		if (!finder.hasInit()) {
			Vector4d root = basePose.transform(0, 0, 0, 1, new Vector4d());
			finder.check(root.x, root.y, root.z);
		}
		// The fields hold min x, y, z and max x, y, z, in the constructor's order.
		this.field_72340_a = finder.minX() - ERROR_CORRECTION_ZONE;
		this.field_72338_b = finder.minY() - ERROR_CORRECTION_ZONE;
		this.field_72339_c = finder.minZ() - ERROR_CORRECTION_ZONE;
		this.field_72336_d = finder.maxX() + ERROR_CORRECTION_ZONE;
		this.field_72337_e = finder.maxY() + ERROR_CORRECTION_ZONE;
		this.field_72334_f = finder.maxZ() + ERROR_CORRECTION_ZONE;
		long endTime = System.nanoTime();
		Main.LOGGER.debug("updating collision mesh pose took " + (endTime - startTime) + " nanoseconds");
	}

	private void updatePose(IRigged<?, ?> rig, Matrix4d basePose, Map<String, Triple<Matrix4d, List<Triangle>, List<Line>>> objects, Map<String, Matrix4d> newPoses, AxisAlignedBoundsFinder finder) {
		rig.getRootBones().parallelStream().forEach(bone -> updatePose(bone, basePose, objects, newPoses, finder));
	}

	private void updatePose(Bone<?> bone, Matrix4d parentPose, Map<String, Triple<Matrix4d, List<Triangle>, List<Line>>> objects, Map<String, Matrix4d> newPoses, AxisAlignedBoundsFinder finder) {
		Triple<Matrix4d, List<Triangle>, List<Line>> object = objects.get(bone.getName());
		Matrix4d oldPose = object.getLeft();
		Matrix4d newPose = newPoses.get(bone.getName());
		// The world pose is written back into the matrix object taken from newPoses. That same
		// object is then handed to the children as their parent pose.
		newPose = parentPose.mul(newPose, newPose);
		Matrix4d transform = new Matrix4d();
		// Delta from the stored pose to the new one, newPose * inverse(oldPose). Triangles and
		// lines already in the old pose are moved in place, not rebuilt from the model. invert
		// writes into transform and leaves oldPose unchanged.
		newPose.mul(oldPose.invert(transform), transform);
		// Refreshes JOML's cached property flags for the freshly built matrix.
		transform.determineProperties();
		object.getMiddle().parallelStream().forEach(tri -> {
			tri.transform(transform);
			finder.check(tri.minX.x, tri.minY.y, tri.minZ.z, tri.maxX.x, tri.maxY.y, tri.maxZ.z);
		});
		object.getRight().parallelStream().forEach(line -> line.transform(transform));
		// Copies into the matrix held in the stored Triple, so the next update's delta starts from
		// this pose. This must come after the delta has been built and applied.
		oldPose.set(newPose);
		final Matrix4d thisPose = newPose;
		bone.children.parallelStream().forEach(child -> updatePose(child, thisPose, objects, newPoses, finder));
	}

	/**
	 * Returns a new box with translated copies of every triangle and line. This box's mesh is left
	 * unchanged.
	 */
	public MeshAABB offset(double x, double y, double z)
	{
		long startTime = System.nanoTime();
		MeshAABB box = new MeshAABB(
				field_72340_a + x + ERROR_CORRECTION_ZONE,
				field_72338_b + y + ERROR_CORRECTION_ZONE,
				field_72339_c + z + ERROR_CORRECTION_ZONE,
				field_72336_d + x - ERROR_CORRECTION_ZONE,
				field_72337_e + y - ERROR_CORRECTION_ZONE,
				field_72334_f + z - ERROR_CORRECTION_ZONE,
				object.entrySet().parallelStream().collect(Collectors.toMap(Map.Entry::getKey, entry -> entry.getValue()
						.entrySet()
						.parallelStream()
						.collect(Collectors.toMap(Map.Entry::getKey, entry2 -> Triple.of(
								new Matrix4d(entry2.getValue().getLeft()).translateLocal(x, y, z),
								entry2.getValue().getMiddle().parallelStream().map(tri -> tri.cloneTranslate(x, y, z)).collect(Collectors.toList()),
								entry2.getValue().getRight().parallelStream().map(line -> line.cloneTranslate(x, y, z)).collect(Collectors.toList())
								)
								))
						))
				);
		long endTime = System.nanoTime();
		Main.LOGGER.debug(String.format("Generating MeshAABB by translation took %d nanoseconds", endTime - startTime));
		return box;
	}

	public MeshAABB offset(BlockPos pos)
	{
		return offset(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public MeshAABB offset(Vec3d vec)
	{
		return offset(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	/**
	 * Crosses the segment P1-P2, given as (p, s, t), with the box edge at t = lt running from s =
	 * lmins to lmaxs. Returns the p where they cross, or null if they don't. Callers pass the
	 * coordinates in (p, t, s) order to test the edges at constant s.
	 */
	public Double parseIntersection
	(
			double pclosep, double pcloseps, double pclosept, //P1 fully
			double pfarp, double pfars, double pfart, //P2 split
			double lmins, double lmaxs, //L1, lt constant
			double lt
			) {
		if (
				(pcloseps <= pfars ? (pcloseps > lmaxs || pfars < lmins) : (pfars > lmaxs || pcloseps < lmins)) || //both on the same side
				(pclosept < lt && pfart < lt) || //both on the same side
				(pclosept > lt && pfart > lt) //both on the same side
				) {
			return null;
		} else if (pclosept == pfart) { //is on line in t
			if (pcloseps >= lmins) {
				if (pcloseps <= lmaxs) return pclosep; //close point lies within the line
				else {
					double amin = (lmaxs - pfars) / (pcloseps - pfars);
					double amax = 1 - amin;
					return pclosep * amin + pfarp * amax;
				}
			} else {
				double amin = (pfars - lmins) / (pfars - pcloseps);
				double amax = 1 - amin;
				return pclosep * amin + pfarp * amax;
			}
		} else {
			// Fraction along the segment where t reaches lt, weighted toward P1. Example: P1 = (2,
			// 0, 0), P2 = (4, 2, 2), lt = 1 and s range 0..2 give amin = 0.5, s = 1 inside the
			// range, and a return value of 3.
			double amin = (lt - pfart) / (pclosept - pfart);
			if (amin < 0 || amin > 1) return null;
			double amax = 1 - amin;
			double is = pcloseps * amin + pfars * amax;
			if (is < lmins || is > lmaxs) return null;
			else return pclosep * amin + pfarp * amax;
		}
	}

	/**
	 * How far the box can move by offset along +p before its leading face maxP hits this triangle.
	 * Returns null when the triangle does not limit the move, and 0.0 when the box is already
	 * within the margin. p, s and t are the caller's axes, in cyclic order.
	 */
	private Double testTrianglePositive
	(
			double minPP, double minPS, double minPT, //point with smallest p
			double medPP, double medPS, double medPT, //point with medium p
			double maxPP, double maxPS, double maxPT, //point with largest p
			double minTS, //triangle s range
			double maxTS,
			double minTT, //triangle t range
			double maxTT,
			double nP, //triangle n(p)
			double maxP, //AABB p range
			double minS, //AABB s range
			double maxS,
			double minT, //AABB t range
			double maxT,
			double offset //max move p offset
			)
	{
		// Every distance is measured to errP, so the box stops ERROR_CORRECTION_ZONE short of the
		// surface.
		double errP = maxP + ERROR_CORRECTION_ZONE, offP = errP + offset;
		//check for move making never able to intersect, backface of triangle
		if (nP > 0 || //is moving away from the backface of the triangle
				minTS > maxS || maxTS < minS || //is too far beyond the sides of the AABB in s
				minTT > maxT || maxTT < minT || //is too far beyond the sides of the AABB in t
				maxP > maxPP || //is behind the triangle
				offP <= minPP //current and desired ar less than both ends
				)
			return null;
		//check for instant hit, inside triangle
		if (
				maxS >= minPS && minS <= minPS && //triangle point contained in AABB in s
				maxT >= minPT && minT <= minPT && //triangle point contained in AABB in t
				minPP >= maxP //is inside from here
				)
			if (minPP < errP) return 0.0; //already colliding
			else return minPP - errP; //moving into collision
		// m starts at offset and only shrinks. h records whether any candidate was shorter than
		// the requested move.
		double m = offset;
		boolean h = false;
		//testing plane collision with triangled
		if (
				maxS >= maxPS && minS <= maxPS && //triangle point contained in AABB in s
				maxT >= maxPT && minT <= maxPT //triangle point contained in AABB in t
				)
			if (maxPP < errP) return 0.0; //already colliding
			else {
				double d = maxPP - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		if (
				maxS >= medPS && minS <= medPS && //triangle point contained in AABB in s
				maxT >= medPT && minT <= medPT && //triangle point contained in AABB in t
				medPP >= maxP //is inside from here
				)
			if (medPP < errP) return 0.0; //already colliding
			else {
				double d = medPP - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		Double c;
		// Twelve tests: each of the 3 triangle edges against each of the 4 footprint edges at t =
		// minT, t = maxT, s = minS and s = maxS. Only crossings at or ahead of the leading face
		// count.
		c = parseIntersection(minPP, minPS, minPT, medPP, medPS, medPT, minS, maxS, minT);
		if (c != null && c >= maxP) {
			if (c < errP) return 0.0; //already colliding
			else {
				double d = c - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(minPP, minPS, minPT, maxPP, maxPS, maxPT, minS, maxS, minT);
		if (c != null && c >= maxP) {
			if (c < errP) return 0.0; //already colliding
			else {
				double d = c - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(medPP, medPS, medPT, maxPP, maxPS, maxPT, minS, maxS, minT);
		if (c != null && c >= maxP) {
			if (c < errP) return 0.0; //already colliding
			else {
				double d = c - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(minPP, minPS, minPT, medPP, medPS, medPT, minS, maxS, maxT);
		if (c != null && c >= maxP) {
			if (c < errP) return 0.0; //already colliding
			else {
				double d = c - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(minPP, minPS, minPT, maxPP, maxPS, maxPT, minS, maxS, maxT);
		if (c != null && c >= maxP) {
			if (c < errP) return 0.0; //already colliding
			else {
				double d = c - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(medPP, medPS, medPT, maxPP, maxPS, maxPT, minS, maxS, maxT);
		if (c != null && c >= maxP) {
			if (c < errP) return 0.0; //already colliding
			else {
				double d = c - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(minPP, minPT, minPS, medPP, medPT, medPS, minT, maxT, minS);
		if (c != null && c >= maxP) {
			if (c < errP) return 0.0; //already colliding
			else {
				double d = c - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(minPP, minPT, minPS, maxPP, maxPT, maxPS, minT, maxT, minS);
		if (c != null && c >= maxP) {
			if (c < errP) return 0.0; //already colliding
			else {
				double d = c - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(medPP, medPT, medPS, maxPP, maxPT, maxPS, minT, maxT, minS);
		if (c != null && c >= maxP) {
			if (c < errP) return 0.0; //already colliding
			else {
				double d = c - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(minPP, minPT, minPS, medPP, medPT, medPS, minT, maxT, maxS);
		if (c != null && c >= maxP) {
			if (c < errP) return 0.0; //already colliding
			else {
				double d = c - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(minPP, minPT, minPS, maxPP, maxPT, maxPS, minT, maxT, maxS);
		if (c != null && c >= maxP) {
			if (c < errP) return 0.0; //already colliding
			else {
				double d = c - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(medPP, medPT, medPS, maxPP, maxPT, maxPS, minT, maxT, maxS);
		if (c != null && c >= maxP) {
			if (c < errP) return 0.0; //already colliding
			else {
				double d = c - errP;
				if (d < m) {
					m = d;
					h = true;
				}
			}
		}
		//testing corners of AABB with triangle
		double s2t3ms3t2 = medPS * maxPT - maxPS * medPT;
		double s3t1ms1t3 = maxPS * minPT - minPS * maxPT;
		double s1t2ms2t1 = minPS * medPT - medPS * minPT;
		double denom = s2t3ms3t2 + s3t1ms1t3 + s1t2ms2t1;
		if (MC4MathUtils.isZero(denom)) return null; //degenerate triangle, cannot collide
		double s3ms2= maxPS - medPS;
		double s1ms3= minPS - maxPS;
		double s2ms1= medPS - minPS;
		double t2mt3= medPT - maxPT;
		double t3mt1= maxPT - minPT;
		double t1mt2= minPT - medPT;
		double a1, a2, a3, c2;
		// Barycentric weights of the box footprint corner (minS, minT) against the triangle's
		// projection onto s-t. Example: vertices (0,0), (1,0), (0,1) give denom 1, and corner
		// (0.25, 0.25) gives a1 = 0.5, a2 = 0.25, a3 = 0.25. All three weights must be >= 0 for
		// the corner to lie inside the triangle.
		a1 = (s2t3ms3t2 + minS * t2mt3 + minT * s3ms2) / denom;
		a2 = (s3t1ms1t3 + minS * t3mt1 + minT * s1ms3) / denom;
		a3 = (s1t2ms2t1 + minS * t1mt2 + minT * s2ms1) / denom;
		if (a1 >= 0 && a2 >= 0 && a3 >= 0) {
			// Interpolates the triangle plane's p at that corner with the same weights, giving
			// where the corner meets the triangle.
			c2 = minPP * a1 + medPP * a2 + maxPP * a3;
			if (c2 >= maxP) {
				if (c2 < errP) return 0.0; //already colliding
				else {
					double d = c2 - errP;
					if (d < m) {
						m = d;
						h = true;
					}
				}
			}
		}
		a1 = (s2t3ms3t2 + minS * t2mt3 + maxT * s3ms2) / denom;
		a2 = (s3t1ms1t3 + minS * t3mt1 + maxT * s1ms3) / denom;
		a3 = (s1t2ms2t1 + minS * t1mt2 + maxT * s2ms1) / denom;
		if (a1 >= 0 && a2 >= 0 && a3 >= 0) {
			c2 = minPP * a1 + medPP * a2 + maxPP * a3;
			if (c2 >= maxP) {
				if (c2 < errP) return 0.0; //already colliding
				else {
					double d = c2 - errP;
					if (d < m) {
						m = d;
						h = true;
					}
				}
			}
		}
		a1 = (s2t3ms3t2 + maxS * t2mt3 + maxT * s3ms2) / denom;
		a2 = (s3t1ms1t3 + maxS * t3mt1 + maxT * s1ms3) / denom;
		a3 = (s1t2ms2t1 + maxS * t1mt2 + maxT * s2ms1) / denom;
		if (a1 >= 0 && a2 >= 0 && a3 >= 0) {
			c2 = minPP * a1 + medPP * a2 + maxPP * a3;
			if (c2 >= maxP) {
				if (c2 < errP) return 0.0; //already colliding
				else {
					double d = c2 - errP;
					if (d < m) {
						m = d;
						h = true;
					}
				}
			}
		}
		a1 = (s2t3ms3t2 + maxS * t2mt3 + minT * s3ms2) / denom;
		a2 = (s3t1ms1t3 + maxS * t3mt1 + minT * s1ms3) / denom;
		a3 = (s1t2ms2t1 + maxS * t1mt2 + minT * s2ms1) / denom;
		if (a1 >= 0 && a2 >= 0 && a3 >= 0) {
			c2 = minPP * a1 + medPP * a2 + maxPP * a3;
			if (c2 >= maxP) {
				if (c2 < errP) return 0.0; //already colliding
				else {
					double d = c2 - errP;
					if (d < m) {
						m = d;
						h = true;
					}
				}
			}
		}
		return h ? m : null;
	}

	/**
	 * Mirror of testTrianglePositive for a move along -p. The leading face is minP, distances are
	 * negative, and the kept value is the largest one, the one closest to zero.
	 */
	private Double testTriangleNegative
	(
			double minPP, double minPS, double minPT, //point with smallest p
			double medPP, double medPS, double medPT, //point with medium p
			double maxPP, double maxPS, double maxPT, //point with largest p
			double minTS, //triangle s range
			double maxTS,
			double minTT, //triangle t range
			double maxTT,
			double nP, //triangle n(p)
			double minP, //AABB p range
			double minS, //AABB s range
			double maxS,
			double minT, //AABB t range
			double maxT,
			double offset //max move p offset
			)
	{
		// errP lies ERROR_CORRECTION_ZONE below minP, and offP is where errP ends up after the
		// move.
		double errP = minP - ERROR_CORRECTION_ZONE, offP = errP + offset;
		//check for move making never able to intersect, backface of triangle
		if (nP < 0 || //is moving away from the backface of the triangle
				minTS > maxS || maxTS < minS || //is too far beyond the sides of the AABB in s
				minTT > maxT || maxTT < minT || //is too far beyond the sides of the AABB in t
				offP >= maxPP || //current and desired is greater than both ends
				minP < minPP //is behind the triangle
				)
			return null;
		//check for instant hit, inside triangle
		if (
				maxS >= maxPS && minS <= maxPS && //triangle point contained in AABB in s
				maxT >= maxPT && minT <= maxPT && //triangle point contained in AABB in t
				maxPP <= minP //is inside from here
				)
			if (maxPP >= errP) return 0.0; //already colliding
			else return maxPP - errP; //moving into collision
		// m starts at the negative offset and only grows toward zero as closer contacts are found.
		double m = offset;
		boolean h = false;
		double d;
		//testing plane collision with triangled
		if (
				maxS >= minPS && minS <= minPS && //triangle point contained in AABB in s
				maxT >= minPT && minT <= minPT //triangle point contained in AABB in t
				)
			if (minPP > errP) return 0.0; //already colliding
			else {
				d = minPP - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		if (
				maxS >= medPS && minS <= medPS && //triangle point contained in AABB in s
				maxT >= medPT && minT <= medPT && //triangle point contained in AABB in t
				medPP <= minP //is inside from here
				)
			if (medPP > errP) return 0.0; //already colliding
			else {
				d = medPP - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		Double c;
		c = parseIntersection(maxPP, maxPS, maxPT, medPP, medPS, medPT, minS, maxS, minT);
		if (c != null && c <= minP) {
			if (c > errP) return 0.0; //already colliding
			else {
				d = c - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(maxPP, maxPS, maxPT, minPP, minPS, minPT, minS, maxS, minT);
		if (c != null && c <= minP) {
			if (c > errP) return 0.0; //already colliding
			else {
				d = c - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(medPP, medPS, medPT, minPP, minPS, minPT, minS, maxS, minT);
		if (c != null && c <= minP) {
			if (c > errP) return 0.0; //already colliding
			else {
				d = c - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(maxPP, maxPS, maxPT, medPP, medPS, medPT, minS, maxS, maxT);
		if (c != null && c <= minP) {
			if (c > errP) return 0.0; //already colliding
			else {
				d = c - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(maxPP, maxPS, maxPT, minPP, minPS, minPT, minS, maxS, maxT);
		if (c != null && c <= minP) {
			if (c > errP) return 0.0; //already colliding
			else {
				d = c - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(medPP, medPS, medPT, minPP, minPS, minPT, minS, maxS, maxT);
		if (c != null && c <= minP) {
			if (c > errP) return 0.0; //already colliding
			else {
				d = c - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(maxPP, maxPT, maxPS, medPP, medPT, medPS, minT, maxT, minS);
		if (c != null && c <= minP) {
			if (c > errP) return 0.0; //already colliding
			else {
				d = c - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(maxPP, maxPT, maxPS, minPP, minPT, minPS, minT, maxT, minS);
		if (c != null && c <= minP) {
			if (c > errP) return 0.0; //already colliding
			else {
				d = c - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(medPP, medPT, medPS, minPP, minPT, minPS, minT, maxT, minS);
		if (c != null && c <= minP) {
			if (c > errP) return 0.0; //already colliding
			else {
				d = c - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(maxPP, maxPT, maxPS, medPP, medPT, medPS, minT, maxT, maxS);
		if (c != null && c <= minP) {
			if (c > errP) return 0.0; //already colliding
			else {
				d = c - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(maxPP, maxPT, maxPS, minPP, minPT, minPS, minT, maxT, maxS);
		if (c != null && c <= minP) {
			if (c > errP) return 0.0; //already colliding
			else {
				d = c - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		}
		c = parseIntersection(medPP, medPT, medPS, minPP, minPT, minPS, minT, maxT, maxS);
		if (c != null && c <= minP) {
			if (c > errP) return 0.0; //already colliding
			else {
				d = c - errP;
				if (d > m) {
					m = d;
					h = true;
				}
			}
		}
		//testing corners of AABB with triangle
		double s2t3ms3t2 = medPS * maxPT - maxPS * medPT;
		double s3t1ms1t3 = maxPS * minPT - minPS * maxPT;
		double s1t2ms2t1 = minPS * medPT - medPS * minPT;
		double denom = s2t3ms3t2 + s3t1ms1t3 + s1t2ms2t1;
		if (MC4MathUtils.isZero(denom)) return null; //degenerate triangle, cannot collide
		double s3ms2= maxPS - medPS;
		double s1ms3= minPS - maxPS;
		double s2ms1= medPS - minPS;
		double t2mt3= medPT - maxPT;
		double t3mt1= maxPT - minPT;
		double t1mt2= minPT - medPT;
		double a1, a2, a3, c2;
		a1 = (s2t3ms3t2 + minS * t2mt3 + minT * s3ms2) / denom;
		a2 = (s3t1ms1t3 + minS * t3mt1 + minT * s1ms3) / denom;
		a3 = (s1t2ms2t1 + minS * t1mt2 + minT * s2ms1) / denom;
		if (a1 >= 0 && a2 >= 0 && a3 >= 0) {
			c2 = minPP * a1 + medPP * a2 + maxPP * a3;
			if (c2 <= minP) {
				if (c2 > errP) return 0.0; //already colliding
				else {
					d = c2 - errP;
					if (d > m) {
						m = d;
						h = true;
					}
				}
			}
		}
		a1 = (s2t3ms3t2 + minS * t2mt3 + maxT * s3ms2) / denom;
		a2 = (s3t1ms1t3 + minS * t3mt1 + maxT * s1ms3) / denom;
		a3 = (s1t2ms2t1 + minS * t1mt2 + maxT * s2ms1) / denom;
		if (a1 >= 0 && a2 >= 0 && a3 >= 0) {
			c2 = minPP * a1 + medPP * a2 + maxPP * a3;
			if (c2 <= minP) {
				if (c2 > errP) return 0.0; //already colliding
				else {
					d = c2 - errP;
					if (d > m) {
						m = d;
						h = true;
					}
				}
			}
		}
		a1 = (s2t3ms3t2 + maxS * t2mt3 + maxT * s3ms2) / denom;
		a2 = (s3t1ms1t3 + maxS * t3mt1 + maxT * s1ms3) / denom;
		a3 = (s1t2ms2t1 + maxS * t1mt2 + maxT * s2ms1) / denom;
		if (a1 >= 0 && a2 >= 0 && a3 >= 0) {
			c2 = minPP * a1 + medPP * a2 + maxPP * a3;
			if (c2 <= minP) {
				if (c2 > errP) return 0.0; //already colliding
				else {
					d = c2 - errP;
					if (d > m) {
						m = d;
						h = true;
					}
				}
			}
		}
		a1 = (s2t3ms3t2 + maxS * t2mt3 + minT * s3ms2) / denom;
		a2 = (s3t1ms1t3 + maxS * t3mt1 + minT * s1ms3) / denom;
		a3 = (s1t2ms2t1 + maxS * t1mt2 + minT * s2ms1) / denom;
		if (a1 >= 0 && a2 >= 0 && a3 >= 0) {
			c2 = minPP * a1 + medPP * a2 + maxPP * a3;
			if (c2 <= minP) {
				if (c2 > errP) return 0.0; //already colliding
				else {
					d = c2 - errP;
					if (d > m) {
						m = d;
						h = true;
					}
				}
			}
		}
		return h ? m : null;
	}

	/**
	 * True when the triangle passes through the open interior of the box, using the same vertex,
	 * edge-crossing and corner tests as the sweep tests. All comparisons are strict, so contact on
	 * the boundary is false.
	 */
	private boolean isInsideTriangle
	(
			double minPP, double minPS, double minPT, //point with smallest p
			double medPP, double medPS, double medPT, //point with medium p
			double maxPP, double maxPS, double maxPT, //point with largest p
			double minTS, //triangle s range
			double maxTS,
			double minTT, //triangle t range
			double maxTT,
			double minP, //AABB p range
			double maxP,
			double minS, //AABB s range
			double maxS,
			double minT, //AABB t range
			double maxT
			)
	{
		//check for AABB above or beyond triangle
		if (
				minTS >= maxS || maxTS <= minS || //is too far beyond the sides of the AABB in s
				minTT >= maxT || maxTT <= minT || //is too far beyond the sides of the AABB in t
				minPP >= maxP || maxPP <= minP //is not inside
				)
			return false;
		//check for instant hit, inside triangle
		if (
				maxS > minPS && minS < minPS && //triangle point contained in AABB in s
				maxT > minPT && minT < minPT && //triangle point contained in AABB in t
				minPP > minP //is inside from here
				)
		{
			if (minPP < maxP) return true; //is vertex inside of AABB
			else return false; //is not inside AABB
		}
		if (
				maxS > maxPS && minS < maxPS && //triangle point contained in AABB in s
				maxT > maxPT && minT < maxPT && //triangle point contained in AABB in t
				maxPP < maxP //is inside from here
				)
		{
			if (maxPP > minP) return true; //is vertex inside of AABB
			else return false; //is not inside AABB
		}
		if (
				maxS > medPS && minS < medPS && //triangle point contained in AABB in s
				maxT > medPT && minT < medPT && //triangle point contained in AABB in t
				medPP < maxP && medPP > minP
				) return true;
		Double c;
		//S-T
		c = parseIntersection(minPP, minPS, minPT, medPP, medPS, medPT, minS, maxS, minT);
		if (c != null && c < maxP && c > minP) return true;
		c = parseIntersection(minPP, minPS, minPT, maxPP, maxPS, maxPT, minS, maxS, minT);
		if (c != null && c < maxP && c > minP) return true;
		c = parseIntersection(medPP, medPS, medPT, maxPP, maxPS, maxPT, minS, maxS, minT);
		if (c != null && c < maxP && c > minP) return true;
		c = parseIntersection(minPP, minPS, minPT, medPP, medPS, medPT, minS, maxS, maxT);
		if (c != null && c < maxP && c > minP) return true;
		c = parseIntersection(minPP, minPS, minPT, maxPP, maxPS, maxPT, minS, maxS, maxT);
		if (c != null && c < maxP && c > minP) return true;
		c = parseIntersection(medPP, medPS, medPT, maxPP, maxPS, maxPT, minS, maxS, maxT);
		if (c != null && c < maxP && c > minP) return true;
		//T-S
		c = parseIntersection(minPP, minPT, minPS, medPP, medPT, medPS, minT, maxT, minS);
		if (c != null && c < maxP && c > minP) return true;
		c = parseIntersection(minPP, minPT, minPS, maxPP, maxPT, maxPS, minT, maxT, minS);
		if (c != null && c < maxP && c > minP) return true;
		c = parseIntersection(medPP, medPT, medPS, maxPP, maxPT, maxPS, minT, maxT, minS);
		if (c != null && c < maxP && c > minP) return true;
		c = parseIntersection(minPP, minPT, minPS, medPP, medPT, medPS, minT, maxT, maxS);
		if (c != null && c < maxP && c > minP) return true;
		c = parseIntersection(minPP, minPT, minPS, maxPP, maxPT, maxPS, minT, maxT, maxS);
		if (c != null && c < maxP && c > minP) return true;
		c = parseIntersection(medPP, medPT, medPS, maxPP, maxPT, maxPS, minT, maxT, maxS);
		if (c != null && c < maxP && c > minP) return true;
		//test vertices
		double s2t3ms3t2 = medPS * maxPT - maxPS * medPT;
		double s3t1ms1t3 = maxPS * minPT - minPS * maxPT;
		double s1t2ms2t1 = minPS * medPT - medPS * minPT;
		double denom = s2t3ms3t2 + s3t1ms1t3 + s1t2ms2t1;
		if (MC4MathUtils.isZero(denom)) return false; //degenerate triangle, cannot collide
		double s3ms2= maxPS - medPS;
		double s1ms3= minPS - maxPS;
		double s2ms1= medPS - minPS;
		double t2mt3= medPT - maxPT;
		double t3mt1= maxPT - minPT;
		double t1mt2= minPT - medPT;
		double a1, a2, a3, c2;
		a1 = (s2t3ms3t2 + minS * t2mt3 + minT * s3ms2) / denom;
		a2 = (s3t1ms1t3 + minS * t3mt1 + minT * s1ms3) / denom;
		a3 = (s1t2ms2t1 + minS * t1mt2 + minT * s2ms1) / denom;
		if (a1 >= 0 && a2 >= 0 && a3 >= 0) {
			c2 = minPP * a1 + medPP * a2 + maxPP * a3;
			if (c2 < maxP && c2 > minP) return true;
		}
		a1 = (s2t3ms3t2 + minS * t2mt3 + maxT * s3ms2) / denom;
		a2 = (s3t1ms1t3 + minS * t3mt1 + maxT * s1ms3) / denom;
		a3 = (s1t2ms2t1 + minS * t1mt2 + maxT * s2ms1) / denom;
		if (a1 >= 0 && a2 >= 0 && a3 >= 0) {
			c2 = minPP * a1 + medPP * a2 + maxPP * a3;
			if (c2 < maxP && c2 > minP) return true;
		}
		a1 = (s2t3ms3t2 + maxS * t2mt3 + maxT * s3ms2) / denom;
		a2 = (s3t1ms1t3 + maxS * t3mt1 + maxT * s1ms3) / denom;
		a3 = (s1t2ms2t1 + maxS * t1mt2 + maxT * s2ms1) / denom;
		if (a1 >= 0 && a2 >= 0 && a3 >= 0) {
			c2 = minPP * a1 + medPP * a2 + maxPP * a3;
			if (c2 < maxP && c2 > minP) return true;
		}
		a1 = (s2t3ms3t2 + maxS * t2mt3 + minT * s3ms2) / denom;
		a2 = (s3t1ms1t3 + maxS * t3mt1 + minT * s1ms3) / denom;
		a3 = (s1t2ms2t1 + maxS * t1mt2 + minT * s2ms1) / denom;
		if (a1 >= 0 && a2 >= 0 && a3 >= 0) {
			c2 = minPP * a1 + medPP * a2 + maxPP * a3;
			if (c2 < maxP && c2 > minP) return true;
		}
		return false;
	}

	/**
	 * Clips a move of x along the X axis so main stops before this mesh. Here p = x, s = y and t =
	 * z.
	 */
	public double func_72316_a(AxisAlignedBB main, double x)
	{
		//aabb bounds test on the other axes, if main does not overlap, offset unchanged
		if (!(main.field_72337_e <= field_72338_b || main.field_72338_b >= field_72337_e || main.field_72334_f <= field_72339_c || main.field_72339_c >= field_72334_f)) {
			if (x > 0) {
				// If main starts at or beyond this box's max x, the whole mesh is behind it.
				if (main.field_72340_a < field_72336_d) {
					return this.meshParallelStream()
							.map(triangle -> this.testTrianglePositive
									(
											triangle.minX.x, triangle.minX.y, triangle.minX.z, //point with smallest p
											triangle.medX.x, triangle.medX.y, triangle.medX.z, //point with medium p
											triangle.maxX.x, triangle.maxX.y, triangle.maxX.z, //point with largest p
											triangle.minY.y, //triangle s range
											triangle.maxY.y,
											triangle.minZ.z, //triangle t range
											triangle.maxZ.z,
											triangle.norm.x, //triangle n(p)
											main.field_72336_d, //AABB p range
											main.field_72338_b, //AABB s range
											main.field_72337_e,
											main.field_72339_c, //AABB t range
											main.field_72334_f,
											x //max move p offset
									))
							.filter(o -> o != null)
							.mapToDouble(Double::doubleValue)
							.min()
							.orElse(x);
				} else return x;
			} else if (x < 0) {
				if (main.field_72336_d > field_72340_a) {
					return this.meshParallelStream()
							.map(triangle -> this.testTriangleNegative
									(
											triangle.minX.x, triangle.minX.y, triangle.minX.z, //point with smallest p
											triangle.medX.x, triangle.medX.y, triangle.medX.z, //point with medium p
											triangle.maxX.x, triangle.maxX.y, triangle.maxX.z, //point with largest p
											triangle.minY.y, //triangle s range
											triangle.maxY.y,
											triangle.minZ.z, //triangle t range
											triangle.maxZ.z,
											triangle.norm.x, //triangle n(p)
											main.field_72340_a, //AABB p range
											main.field_72338_b, //AABB s range
											main.field_72337_e,
											main.field_72339_c, //AABB t range
											main.field_72334_f,
											x //max move p offset
									))
							.filter(o -> o != null)
							.mapToDouble(Double::doubleValue)
							.max()
							.orElse(x);
				} else return x;
			} else return x; //not moving on x axis
		} else return x; //cannot collide
	}

	/**
	 * Same as the x version with p = y, s = z and t = x.
	 */
	public double func_72323_b(AxisAlignedBB main, double y)
	{
		if (!(main.field_72334_f <= field_72339_c || main.field_72339_c >= field_72334_f || main.field_72336_d <= field_72340_a || main.field_72340_a >= field_72336_d)) {
			if (y > 0) {
				if (main.field_72338_b < field_72337_e) {
					return this.meshParallelStream()
							.map(triangle -> this.testTrianglePositive
									(
											triangle.minY.y, triangle.minY.z, triangle.minY.x, //point with smallest p
											triangle.medY.y, triangle.medY.z, triangle.medY.x, //point with medium p
											triangle.maxY.y, triangle.maxY.z, triangle.maxY.x, //point with largest p
											triangle.minZ.z, //triangle s range
											triangle.maxZ.z,
											triangle.minX.x, //triangle t range
											triangle.maxX.x,
											triangle.norm.y, //triangle n(p)
											main.field_72337_e, //AABB p range
											main.field_72339_c, //AABB s range
											main.field_72334_f,
											main.field_72340_a, //AABB t range
											main.field_72336_d,
											y //max move p offset
									))
							.filter(o -> o != null)
							.mapToDouble(Double::doubleValue)
							.min()
							.orElse(y);
				} else return y;
			} else if (y < 0) {
				if (main.field_72337_e > field_72338_b) {
					return this.meshParallelStream()
							.map(triangle -> this.testTriangleNegative
									(
											triangle.minY.y, triangle.minY.z, triangle.minY.x, //point with smallest p
											triangle.medY.y, triangle.medY.z, triangle.medY.x, //point with medium p
											triangle.maxY.y, triangle.maxY.z, triangle.maxY.x, //point with largest p
											triangle.minZ.z, //triangle s range
											triangle.maxZ.z,
											triangle.minX.x, //triangle t range
											triangle.maxX.x,
											triangle.norm.y, //triangle n(p)
											main.field_72338_b, //AABB p range
											main.field_72339_c, //AABB s range
											main.field_72334_f,
											main.field_72340_a, //AABB t range
											main.field_72336_d,
											y //max move p offset
									))
							.filter(o -> o != null)
							.mapToDouble(Double::doubleValue)
							.max()
							.orElse(y);
				} else return y;
			} else return y; //not moving on y axis
		} else return y; //cannot collide
	}

	/**
	 * Same as the x version with p = z, s = x and t = y.
	 */
	public double func_72322_c(AxisAlignedBB main, double z)
	{
		if (!(main.field_72336_d <= field_72340_a || main.field_72340_a >= field_72336_d || main.field_72337_e <= field_72338_b || main.field_72338_b >= field_72337_e)) {
			if (z > 0) {
				if (main.field_72339_c < field_72334_f) {
					return this.meshParallelStream()
							.map(triangle -> this.testTrianglePositive
									(
											triangle.minZ.z, triangle.minZ.x, triangle.minZ.y, //point with smallest p
											triangle.medZ.z, triangle.medZ.x, triangle.medZ.y, //point with medium p
											triangle.maxZ.z, triangle.maxZ.x, triangle.maxZ.y, //point with largest p
											triangle.minX.x, //triangle s range
											triangle.maxX.x,
											triangle.minY.y, //triangle t range
											triangle.maxY.y,
											triangle.norm.z, //triangle n(p)
											main.field_72334_f, //AABB p range
											main.field_72340_a, //AABB s range
											main.field_72336_d,
											main.field_72338_b, //AABB t range
											main.field_72337_e,
											z //max move p offset
									))
							.filter(o -> o != null)
							.mapToDouble(Double::doubleValue)
							.min()
							.orElse(z);
				} else return z;
			} else if (z < 0) {
				if (main.field_72334_f > field_72339_c) {
					return this.meshParallelStream()
							.map(triangle -> this.testTriangleNegative
									(
											triangle.minZ.z, triangle.minZ.x, triangle.minZ.y, //point with smallest p
											triangle.medZ.z, triangle.medZ.x, triangle.medZ.y, //point with medium p
											triangle.maxZ.z, triangle.maxZ.x, triangle.maxZ.y, //point with largest p
											triangle.minX.x, //triangle s range
											triangle.maxX.x,
											triangle.minY.y, //triangle t range
											triangle.maxY.y,
											triangle.norm.z, //triangle n(p)
											main.field_72339_c, //AABB p range
											main.field_72340_a, //AABB s range
											main.field_72336_d,
											main.field_72338_b, //AABB t range
											main.field_72337_e,
											z //max move p offset
									))
							.filter(o -> o != null)
							.mapToDouble(Double::doubleValue)
							.max()
							.orElse(z);
				} else return z;
			} else return z; //not moving on z axis
		} else return z; //cannot collide
	}

	@Override
	public boolean func_72326_a(AxisAlignedBB other)
	{
		// For a plain box, only a triangle passing through the box's open interior counts.
		// Touching a face does not.
		if (other instanceof MeshAABB) {
			return this.intersects((MeshAABB) other);
		} else return this.meshOp
				(
						tri -> this.isInsideTriangle
						(
								tri.minY.y, tri.minY.z, tri.minY.x, //point with smallest p
								tri.medY.y, tri.medY.z, tri.medY.x, //point with medium p
								tri.maxY.y, tri.maxY.z, tri.maxY.x, //point with largest p
								tri.minZ.z, //triangle s range
								tri.maxZ.z,
								tri.minX.x, //triangle t range
								tri.maxX.x,
								other.field_72338_b, //AABB p range
								other.field_72337_e,
								other.field_72339_c, //AABB s range
								other.field_72334_f,
								other.field_72340_a, //AABB t range
								other.field_72336_d
								), true
						);
	}

	public boolean intersects(MeshAABB other) {
		// Each half only finds the other's edges crossing this mesh, or the other's first vertex
		// inside it. Both directions are needed to catch either mesh poking into the other.
		return this.intersectsHalfFormula(other) || other.intersectsHalfFormula(this);
	}

	private boolean intersectsHalfFormula(MeshAABB other) {
		Optional<Triangle> opt = other.object.values()
				.stream()
				.flatMap(map -> map.values().stream())
				.flatMap(triple -> triple.getMiddle().stream())
				.findFirst();
		if (!opt.isPresent()) return false;
		Triangle otherFirst = opt.get();
		ConcurrentInteger count = new ConcurrentInteger(0);
		if (this.meshOp(
				triangle -> {
					if (other.wireframeParallelStream().anyMatch(line -> {
						// Coordinates are taken relative to otherFirst.p1 before the float casts,
						// so the casts see small differences rather than large absolute positions.
						// The direction needs no shift.
						Float m1 = MathUtils.rayTrace(
								(float) (triangle.p1.x - otherFirst.p1.x),
								(float) (triangle.p1.y - otherFirst.p1.y),
								(float) (triangle.p1.z - otherFirst.p1.z),
								(float) (triangle.p2.x - otherFirst.p1.x),
								(float) (triangle.p2.y - otherFirst.p1.y),
								(float) (triangle.p2.z - otherFirst.p1.z),
								(float) (triangle.p3.x - otherFirst.p1.x),
								(float) (triangle.p3.y - otherFirst.p1.y),
								(float) (triangle.p3.z - otherFirst.p1.z),
								(float) (line.p1.x - otherFirst.p1.x),
								(float) (line.p1.y - otherFirst.p1.y),
								(float) (line.p1.z - otherFirst.p1.z),
								(float) line.dir.x,
								(float) line.dir.y,
								(float) line.dir.z
								);
						// Only m in 0..1 is taken as a hit along the wireframe edge itself.
						if (m1 != null && m1 >= 0 && m1 <= 1) {
							return true;
						}
						return false;
					})) {
						return true;
					}
					// Casts a ray straight up (+y) from otherFirst.p1, which is the origin after
					// the shift. Hits only need m >= 0, so the ray has no upper end.
					Float m = MathUtils.rayTrace(
							(float) (triangle.p1.x - otherFirst.p1.x),
							(float) (triangle.p1.y - otherFirst.p1.y),
							(float) (triangle.p1.z - otherFirst.p1.z),
							(float) (triangle.p2.x - otherFirst.p1.x),
							(float) (triangle.p2.y - otherFirst.p1.y),
							(float) (triangle.p2.z - otherFirst.p1.z),
							(float) (triangle.p3.x - otherFirst.p1.x),
							(float) (triangle.p3.y - otherFirst.p1.y),
							(float) (triangle.p3.z - otherFirst.p1.z),
							0,
							0,
							0,
							0,
							1,
							0
							);
					// Signed crossing count on an upward ray: a triangle facing up adds 1 and one
					// facing down subtracts 1. The else binds to the inner if, so a hit with
					// norm.y of exactly 0 changes nothing.
					if (m != null && m >= 0) if (triangle.norm.y > 0.0) count.increment();
					else if (triangle.norm.y < 0.0) count.decrement();
					return false;
				}, true
				)) return true;
		// A non-zero count means otherFirst.p1 is enclosed by this mesh. For a point inside a
		// closed box only the top face is hit, giving 1. For a point below the box the bottom face
		// gives -1 and the top face +1, giving 0.
		if (count.get() == 0) return false;
		return true;
	}

	public boolean func_186668_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return this.intersectsBox(minX, minY, minZ, maxX, maxY, maxZ, (float) (maxX - minX), (float) (maxY - minY), (float) (maxZ - minZ));
	}

	public boolean intersectsBox(double leastX, double leastY, double leastZ, float sizeX, float sizeY, float sizeZ)
	{
		return this.intersectsBox(leastX, leastY, leastZ, leastX + sizeX, leastY + sizeY, leastZ + sizeZ, sizeX, sizeY, sizeZ);
	}

	private boolean intersectsBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, float sizeX, float sizeY, float sizeZ)
	{
		Optional<Triangle> opt = this.object.values()
				.stream()
				.flatMap(map -> map.values().stream())
				.flatMap(triple -> triple.getMiddle().stream())
				.findFirst();
		if (!opt.isPresent()) return false;
		Triangle first = opt.get();
		// Only the first triangle's p1 is tested. If that point lies in the box there is an
		// intersection and nothing else needs checking.
		if (
				first.p1.x >= minX && first.p1.x <= minX + sizeX &&
				first.p1.y >= minY && first.p1.y <= minY + sizeY &&
				first.p1.z >= minZ && first.p1.z <= minZ + sizeZ
				) return true;
		// Any mesh wireframe edge that touches the box counts as an intersection.
		if (this.wireframeOp(line -> line.intersects(minX, minY, minZ, maxX, maxY, maxZ), true)) return true;
		ConcurrentInteger count = new ConcurrentInteger();
		List<float[]> lines = new ArrayList<>();
		// The 12 box edges as (origin, vector) relative to the min corner. Each of the corners
		// (0,0,0), (sx,0,sz), (sx,sy,0) and (0,sy,sz) starts three edges, which covers every edge
		// exactly once.
		lines.add(new float[] {0, 0, 0, sizeX, 0, 0});
		lines.add(new float[] {0, 0, 0, 0, sizeY, 0});
		lines.add(new float[] {0, 0, 0, 0, 0, sizeZ});
		lines.add(new float[] {sizeX, 0, sizeZ, -sizeX, 0, 0});
		lines.add(new float[] {sizeX, 0, sizeZ, 0, sizeY, 0});
		lines.add(new float[] {sizeX, 0, sizeZ, 0, 0, -sizeZ});
		lines.add(new float[] {sizeX, sizeY, 0, -sizeX, 0, 0});
		lines.add(new float[] {sizeX, sizeY, 0, 0, -sizeY, 0});
		lines.add(new float[] {sizeX, sizeY, 0, 0, 0, sizeZ});
		lines.add(new float[] {0, sizeY, sizeZ, sizeX, 0, 0});
		lines.add(new float[] {0, sizeY, sizeZ, 0, -sizeY, 0});
		lines.add(new float[] {0, sizeY, sizeZ, 0, 0, -sizeZ});
		if (this.meshOp(
				triangle -> {
					if (lines.parallelStream().anyMatch(line -> {
						Float m1 = MathUtils.rayTrace(
								(float) (triangle.p1.x - minX),
								(float) (triangle.p1.y - minY),
								(float) (triangle.p1.z - minZ),
								(float) (triangle.p2.x - minX),
								(float) (triangle.p2.y - minY),
								(float) (triangle.p2.z - minZ),
								(float) (triangle.p3.x - minX),
								(float) (triangle.p3.y - minY),
								(float) (triangle.p3.z - minZ),
								line[0],
								line[1],
								line[2],
								line[3],
								line[4],
								line[5]
								);
						if (m1 != null && m1 >= 0 && m1 <= 1) {
							return true;
						}
						return false;
					})) {
						return true;
					}
					Float m = MathUtils.rayTrace(
							(float) (triangle.p1.x - minX),
							(float) (triangle.p1.y - minY),
							(float) (triangle.p1.z - minZ),
							(float) (triangle.p2.x - minX),
							(float) (triangle.p2.y - minY),
							(float) (triangle.p2.z - minZ),
							(float) (triangle.p3.x - minX),
							(float) (triangle.p3.y - minY),
							(float) (triangle.p3.z - minZ),
							0,
							0,
							0,
							0,
							1,
							0
							);
					// Same signed count as the mesh test, cast up from the box's min corner. A
					// non-zero result means the box sits inside a closed mesh without touching its
					// surface.
					if (m != null && m >= 0) if (triangle.norm.y > 0.0) count.increment();
					else if (triangle.norm.y < 0.0) count.decrement();
					return false;
				}, true
				)) return true;
		if (count.get() == 0) return false;
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_189973_a(Vec3d from, Vec3d to)
	{
		return intersectsLine(from.field_72450_a, from.field_72448_b, from.field_72449_c, to.field_72450_a, to.field_72448_b, to.field_72449_c);
	}

	public boolean intersectsLine(double fromX, double fromY, double fromZ, double toX, double toY, double toZ)
	{
		return this.intersectsRay(fromX, fromY, fromZ, (float) (toX - fromX), (float) (toY - fromY), (float) (toZ - fromZ));
	}

	public boolean intersectsRay(double fromX, double fromY, double fromZ, float diffX, float diffY, float diffZ)
	{
		return this.raytrace(fromX, fromY, fromZ, diffX, diffY, diffZ, (m, tri) -> true, true, true, true);
	}

	@Override
	public boolean func_72318_a(Vec3d vec)
	{
		// Point containment by the signed vertical crossing count. The callback returns false, so
		// every triangle is visited.
		ConcurrentInteger count = new ConcurrentInteger();
		this.raytrace(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, 0, 1, 0, (m, tri) -> {
			if (tri.norm.y > 0.0) count.increment();
			else if (tri.norm.y < 0.0) count.decrement();
			return false; //continue till finished
		}, true, false, true);
		return count.get() != 0; //intersect
	}

	@Override
	public RayTraceResult func_72327_a(Vec3d vecA, Vec3d vecB)
	{
		double dX = vecB.field_72450_a - vecA.field_72450_a;
		double dY = vecB.field_72448_b - vecA.field_72448_b;
		double dZ = vecB.field_72449_c - vecA.field_72449_c;
		RayTraceResultData data = new RayTraceResultData();
		this.raytrace(vecA.field_72450_a, vecA.field_72448_b, vecA.field_72449_c, (float) dX, (float) dY, (float) dZ, (m, tri) -> {
			data.test(m, tri);
			return false; //test every triangle to select closest one
		}, true, true, true);
		// The hit point is vecA plus the segment scaled by the nearest m. The side comes from that
		// triangle's normal.
		if (data.triangle != null) return new RayTraceResult(vecA.func_72441_c(dX * data.m, dY * data.m, dZ * data.m), APIUtils.approximateFace(data.triangle.norm.x, data.triangle.norm.y, data.triangle.norm.z));
		else return null;
	}

	private static class RayTraceResultData {
		/**
		 * Starts at 2, so only hits with m below 2 are ever recorded.
		 */
		float m = 2;
		Triangle triangle;

		/**
		 * Synchronized because raytrace calls back from a parallel stream. m is never null here,
		 * since the callback only runs on a hit.
		 */
		public synchronized void test(Float m, Triangle triangle) {
			if (m < this.m) {
				this.m = m;
				this.triangle = triangle;
			}
		}
	}

	/**
	 * 
	 * @param startX - the starting point
	 * @param startY - the starting point
	 * @param startZ - the starting point
	 * @param dirX - the relative direction vector
	 * @param dirY - the relative direction vector
	 * @param dirZ - the relative direction vector
	 * @param onIntercept - test function
	 * @param ignoreBehind - do not test if the m < 0
	 * @param ignoreTooFar - do not test if the m > 1
	 * @param isThreadSafe {@code true} to test the triangles in a parallel stream, which requires {@code onIntercept} to be thread safe, {@code false} otherwise
	 * @return whether the raytrace intersected at all
	 */
	public boolean raytrace(double startX, double startY, double startZ, float dirX, float dirY, float dirZ, BiPredicate<Float, Triangle> onIntercept, boolean ignoreBehind, boolean ignoreTooFar, boolean isThreadSafe) {
		if (ignoreBehind) onIntercept = ((BiPredicate<Float, Triangle>) (m, tri) -> m >= 0.0).and(onIntercept);
		if (ignoreTooFar) onIntercept = ((BiPredicate<Float, Triangle>) (m, tri) -> m <= 1.0).and(onIntercept);
		BiPredicate<Float, Triangle> intercept = onIntercept;
		return this.meshOp(
				triangle -> {
					Float m = MathUtils.rayTrace(
							(float) (triangle.p1.x - startX),
							(float) (triangle.p1.y - startY),
							(float) (triangle.p1.z - startZ),
							(float) (triangle.p2.x - startX),
							(float) (triangle.p2.y - startY),
							(float) (triangle.p2.z - startZ),
							(float) (triangle.p3.x - startX),
							(float) (triangle.p3.y - startY),
							(float) (triangle.p3.z - startZ),
							0,
							0,
							0,
							dirX,
							dirY,
							dirZ
							);
					if (m != null && intercept.test(m, triangle)) return true;
					return false;
				}, isThreadSafe
				);
	}

	public boolean meshOp(Predicate<Triangle> checkTriangle, boolean isThreadSafe) {
		// anyMatch stops at the first true. Callers that must visit every triangle return false
		// from the predicate.
		return (isThreadSafe ? this.meshParallelStream() : this.meshStream()).anyMatch(checkTriangle);
	}

	public boolean wireframeOp(Predicate<Line> checkLine, boolean isThreadSafe) {
		return (isThreadSafe ? this.wireframeParallelStream() : this.wireframeStream()).anyMatch(checkLine);
	}

	public boolean objectOp(Predicate<Triple<Matrix4d, List<Triangle>, List<Line>>> checkObject, boolean isThreadSafe) {
		return (isThreadSafe ? this.objectParallelStream() : this.objectStream()).anyMatch(checkObject);
	}

	public boolean meshOp(TriPredicate<String, String, Triangle> checkTriangle, boolean isThreadSafe) {
		return this.objectOp(
				(id, bone, obj) -> (isThreadSafe ? obj.getMiddle().parallelStream() : obj.getMiddle().stream()).anyMatch(tri -> checkTriangle.test(id, bone, tri))
				, isThreadSafe);
	}

	public boolean wireframeOp(TriPredicate<String, String, Line> checkLine, boolean isThreadSafe) {
		return this.objectOp(
				(id, bone, obj) -> (isThreadSafe ? obj.getRight().parallelStream() : obj.getRight().stream()).anyMatch(line -> checkLine.test(id, bone, line))
				, isThreadSafe);
	}

	public boolean objectOp(TriPredicate<String, String, Triple<Matrix4d, List<Triangle>, List<Line>>> checkObject, boolean isThreadSafe) {
		// Every predicate passed with isThreadSafe true runs on several threads at once.
		return (isThreadSafe ? this.object.entrySet().parallelStream() : this.object.entrySet().stream()).anyMatch(
				entry -> {
					String id = entry.getKey();
					return (isThreadSafe ? entry.getValue().entrySet().parallelStream() : entry.getValue().entrySet().stream()).anyMatch(
							entry2 -> {
								String bone = entry2.getKey();
								return checkObject.test(id, bone, entry2.getValue());
							}
							);
				}
				);
	}

	@Override
	public String toString() { return "mesh_bounds[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> " + this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]"; }

	public Stream<Triple<Matrix4d, List<Triangle>, List<Line>>> objectStream()
	{
		return this.object.values().stream().flatMap(m -> m.values().stream());
	}

	public Stream<Triple<Matrix4d, List<Triangle>, List<Line>>> objectParallelStream()
	{
		return this.object.values().parallelStream().flatMap(m -> m.values().parallelStream());
	}

	public Stream<Triangle> meshStream() {
		return this.objectStream().map(Triple::getMiddle).flatMap(l -> l.stream());
	}

	public Stream<Triangle> meshParallelStream() {
		return this.objectParallelStream().map(Triple::getMiddle).flatMap(l -> l.parallelStream());
	}

	public Stream<Line> wireframeStream() {
		return this.objectStream().map(Triple::getRight).flatMap(l -> l.stream());
	}

	public Stream<Line> wireframeParallelStream() {
		return this.objectParallelStream().map(Triple::getRight).flatMap(l -> l.parallelStream());
	}

	/**
	 * Frees and empties every triangle and line list. The bounds stay unchanged, but mesh queries
	 * afterward find no triangles.
	 */
	public void clean() {
		this.objectParallelStream().forEach(obj -> {
			obj.getMiddle().parallelStream().forEach(Triangle::free);
			obj.getMiddle().clear();
			obj.getRight().parallelStream().forEach(Line::free);
			obj.getRight().clear();
		});
	}

	/**
	 * These overrides route through offset so a moved box keeps its mesh.
	 */
	public AxisAlignedBB func_191194_a(Vec3d vec3d)
	{
		return this.offset(vec3d);
	}

	public AxisAlignedBB func_186670_a(BlockPos pos)
	{
		return this.offset(pos);
	}

	@Override
	public AxisAlignedBB func_72317_d(double x, double y, double z)
	{
		return this.offset(x, y, z);
	}
}
