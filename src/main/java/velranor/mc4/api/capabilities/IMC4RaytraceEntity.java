/*
 * Ray queries for an entity: a yes/no intersection test, a single hit result, and a list of
 * intersections along the ray.
 */
package velranor.mc4.api.capabilities;

import velranor.mc4.api.util.HitData;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.api.util.Ray;

import java.util.List;

public interface IMC4RaytraceEntity {
	public boolean intersects(final Ray ray);
	
	public HitData generateHitData(final Ray ray);
	
	public List<IntersectData> generateIntersectionData(final Ray ray);
}
