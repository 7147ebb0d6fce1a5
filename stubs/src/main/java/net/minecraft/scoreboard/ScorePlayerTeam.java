// Stand-in for the game's scoreboard team (net.minecraft.scoreboard.ScorePlayerTeam): plain, see README.
package net.minecraft.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class ScorePlayerTeam extends Team
{
	private final String name;
	private final Set<String> members = new HashSet<>();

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
