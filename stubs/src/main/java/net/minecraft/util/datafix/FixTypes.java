// Stand-in for the game's FixTypes (net.minecraft.util.datafix.FixTypes): plain, see README.
package net.minecraft.util.datafix;

public enum FixTypes implements IFixType
{
	ENTITY;
}
