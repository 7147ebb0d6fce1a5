// Stand-in for the game's scoreboard (net.minecraft.scoreboard.Scoreboard): plain, see README.
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class Scoreboard
{
	private final Map<String, ScoreObjective> objectives = new HashMap<>();
	private final Map<String, Map<ScoreObjective, Score>> scores = new HashMap<>();
	private final Map<String, ScorePlayerTeam> teamMemberships = new HashMap<>();

	@Nullable
	public ScoreObjective func_96518_b(String name)
	{
		return objectives.get(name);
	}

	public boolean func_178819_b(String name, ScoreObjective objective)
	{
		Map<ScoreObjective, Score> map = scores.get(name);
		return map != null && map.containsKey(objective);
	}

	public Score func_96529_a(String name, ScoreObjective objective)
	{
		// Names of any length are taken here, whereas the game throws for a name longer than 40
		// characters.
		return scores.computeIfAbsent(name, k -> new HashMap<>()).computeIfAbsent(objective, o -> new Score(this, o, name));
	}

	@Nullable
	public ScorePlayerTeam func_96509_i(String member)
	{
		return teamMemberships.get(member);
	}
}
