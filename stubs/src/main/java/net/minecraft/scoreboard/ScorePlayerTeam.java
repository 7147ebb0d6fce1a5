// Stand-in for the game's scoreboard team (net.minecraft.scoreboard.ScorePlayerTeam): plain, see README.
package net.minecraft.scoreboard;

public class ScorePlayerTeam extends Team
{
	private final String name;

	public ScorePlayerTeam(Scoreboard scoreboard, String name)
	{
		this.name = name;
	}

	@Override
	public String func_96661_b()
	{
		return name;
	}
}
