// Stand-in for the game's score criteria (net.minecraft.scoreboard.IScoreCriteria): plain, see README.
package net.minecraft.scoreboard;

/**
 * Unlike the game's, it declares no methods.
 */
public interface IScoreCriteria
{
}
