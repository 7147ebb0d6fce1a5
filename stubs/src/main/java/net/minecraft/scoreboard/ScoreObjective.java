// Stand-in for the game's scoreboard objective (net.minecraft.scoreboard.ScoreObjective): plain, see README.
package net.minecraft.scoreboard;

public class ScoreObjective
{
	private final String name;

	/**
	 * Unlike the game's, the scoreboard and criteria are not kept.
	 */
	public ScoreObjective(Scoreboard scoreboard, String name, IScoreCriteria criteria)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return "ScoreObjective{" + name + "}";
	}
}
