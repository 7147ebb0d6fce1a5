// Stand-in for the loader's default permission level (net.minecraftforge.server.permission.DefaultPermissionLevel): plain, see README.
package net.minecraftforge.server.permission;

public enum DefaultPermissionLevel
{
	ALL, OP, NONE
}
