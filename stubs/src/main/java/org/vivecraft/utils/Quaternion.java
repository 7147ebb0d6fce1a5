// Stand-in for Vivecraft's quaternion (org.vivecraft.utils.Quaternion): plain values, identity when new, see README.
package org.vivecraft.utils;

public class Quaternion
{
	public float w = 1.0F;
	public float x;
	public float y;
	public float z;
}
