// Stand-in for the game's score (net.minecraft.scoreboard.Score): plain, see README.
package net.minecraft.scoreboard;

public class Score
{
	/**
	 * Nothing here ever sets the points, so they stay 0.
	 */
	private int score;

	public Score(Scoreboard scoreboard, ScoreObjective objective, String playerName)
	{
	}

	public int func_96652_c()
	{
		return score;
	}
}
