// Stand-in for the game's data fixer walker (net.minecraft.util.datafix.IDataWalker): plain, see README.
package net.minecraft.util.datafix;

public interface IDataWalker
{
}
