/*
 * Describes a segment's passage through a box. It holds entry point hit1 and exit point hit2 with
 * their normals and faces, the distance between them, and hitLength, which compareTo uses for
 * ordering. What was passed through is attached later: setBlock stores coordinates and setEntity
 * stores an entity, and each one sets isBlock to match.
 */
package velranor.mc4.api.util;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.joml.Vector3d;

public class IntersectData implements Comparable<IntersectData>
{
	public boolean isBlock;
	public final Vec3d hit1, hit2;
	public final double length;
	public final double hitLength;
	public int bX, bY, bZ;
	public Entity entityHit;
	public final Vector3d normal1, normal2;
	public final EnumFacing side1, side2;
	
	public IntersectData(Vec3d hit1, EnumFacing side1, Vec3d hit2, EnumFacing side2, double hitLength)
	{
		this.hit1 = hit1;
		// A null face gives a null normal, as when Ray starts or ends inside the box.
		this.normal1 = side1 == null ? null : new Vector3d((double) side1.func_82601_c(), (double) side1.func_96559_d(), (double) side1.func_82599_e());
		this.side1 = side1;
		this.hit2 = hit2;
		this.normal2 = side2 == null ? null : new Vector3d((double) side2.func_82601_c(), (double) side2.func_96559_d(), (double) side2.func_82599_e());
		this.side2 = side2;
		double lx = hit2.field_72450_a - hit1.field_72450_a;
		double ly = hit2.field_72448_b - hit1.field_72448_b;
		double lz = hit2.field_72449_c - hit1.field_72449_c;
		// Straight-line distance between the two points; for example, hits at x 2 and x 4 on one
		// line give 2.
		this.length = Math.sqrt(lx * lx + ly * ly + lz * lz);
		this.hitLength = hitLength;
	}
	
	public IntersectData(Vec3d hit1, Vector3d normal1, Vec3d hit2, Vector3d normal2, double hitLength)
	{
		this.hit1 = hit1;
		this.normal1 = normal1;
		// Unlike HitData's normal constructor, this one accepts null normals and gives a null face
		// for them.
		this.side1 = normal1 == null ? null : APIUtils.approximateFace(normal1.x, normal1.y, normal1.z);
		this.hit2 = hit2;
		this.normal2 = normal2;
		this.side2 = normal2 == null ? null : APIUtils.approximateFace(normal2.x, normal2.y, normal2.z);
		double lx = hit2.field_72450_a - hit1.field_72450_a;
		double ly = hit2.field_72448_b - hit1.field_72448_b;
		double lz = hit2.field_72449_c - hit1.field_72449_c;
		this.length = Math.sqrt(lx * lx + ly * ly + lz * lz);
		this.hitLength = hitLength;
	}
	
	public void setEntity(Entity entity)
	{
		// Only isBlock switches here; block coordinates from an earlier setBlock stay in place,
		// and setBlock likewise leaves entityHit alone.
		isBlock = false;
		entityHit = entity;
	}
	
	public void setBlock(BlockPos pos)
	{
		setBlock(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
	
	public void setBlock(int x, int y, int z)
	{
		isBlock = true;
		bX = x;
		bY = y;
		bZ = z;
	}

	@Override
	public int compareTo(IntersectData i)
	{
		// Sorts ascending by hitLength, so a sorted list puts the earliest entry first.
		return hitLength == i.hitLength ? 0 : hitLength < i.hitLength ? -1 : 1;
	}
	
	@Override
	public String toString()
	{
    	return "isBlock: " + isBlock + " hit 1: " + hit1 + " normal1: " + normal1 + " hit 2: " + hit2 + " normal2: " + normal2 + " hit length: " + length + " distance from start: " + hitLength + " block coords: " + bX + ", " + bY + ", " + bZ + " entity: " + entityHit;
	}
}
