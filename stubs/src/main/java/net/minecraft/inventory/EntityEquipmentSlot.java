// Stand-in for the game's equipment slot (net.minecraft.inventory.EntityEquipmentSlot): plain, see README.
package net.minecraft.inventory;

public enum EntityEquipmentSlot
{
	MAINHAND,
	OFFHAND,
	FEET,
	LEGS,
	CHEST,
	HEAD
}
