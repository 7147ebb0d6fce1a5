// Stand-in for the loader's event priority (net.minecraftforge.fml.common.eventhandler.EventPriority): plain, see README.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority
{
	HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
