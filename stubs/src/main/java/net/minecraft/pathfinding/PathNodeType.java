// Stand-in for the game's PathNodeType (net.minecraft.pathfinding.PathNodeType): plain, see README.
package net.minecraft.pathfinding;

public enum PathNodeType
{
	BLOCKED, DAMAGE_FIRE, DAMAGE_OTHER;
}
