// Stand-in for the game's IFixType (net.minecraft.util.datafix.IFixType): plain, see README.
package net.minecraft.util.datafix;

public interface IFixType
{
}
