/*
 * Records one hit: its point, surface normal, face and hitLength. compareTo sorts hits by
 * hitLength, nearest first, and the hit object and scan lock-on are attached afterwards.
 */
package velranor.mc4.api.util;

import velranor.mc4.api.scan.ScanLockOn;

import net.minecraft.util.EnumFacing;

import org.joml.Vector3d;

public class HitData implements Comparable<HitData>
{
	public final Vector3d hit;
	public final Vector3d hitNormal;
	public final EnumFacing side;
	public final double hitLength;
	/**
	 * Starts as the string "null", not a null reference, until setObject is called.
	 */
	public Object obj = "null";
	public ScanLockOn scan = null;
	
	public HitData(Vector3d hit, EnumFacing side, double hitLength)
	{
		this.hit = hit;
		this.hitNormal = side == null ? null : new Vector3d((double) side.func_82601_c(), (double) side.func_96559_d(), (double) side.func_82599_e());
		this.side = side;
		this.hitLength = hitLength;
	}
	
	public HitData(Vector3d hit, Vector3d hitNormal, double hitLength)
	{
		this.hit = hit;
		this.hitNormal = hitNormal;
		// Here the face is derived from the normal, so hitNormal must not be null.
		this.side = APIUtils.approximateFace(hitNormal.x, hitNormal.y, hitNormal.z);
		this.hitLength = hitLength;
	}

	@Override
	public int compareTo(HitData i)
	{
		return hitLength == i.hitLength ? 0 : hitLength < i.hitLength ? -1 : 1;
	}
	
	@Override
	public String toString()
	{
    	return "hit: " + hit + " normal: " + hitNormal + " distance from start: " + hitLength + " object: " + obj;
	}
	
	public void setObject(Object obj)
	{
		this.obj = obj;
	}
	
	public void setScanLockOn(ScanLockOn scan)
	{
		this.scan = scan;
	}
}
