// Stand-in for the game's scoreboard (net.minecraft.scoreboard.Scoreboard): plain, see README.
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class Scoreboard
{
	private final Map<String, ScoreObjective> objectives = new HashMap<>();
	private final Map<String, Map<ScoreObjective, Score>> scores = new HashMap<>();
	private final Map<String, ScorePlayerTeam> teams = new HashMap<>();
	private final Map<String, ScorePlayerTeam> teamMemberships = new HashMap<>();

	@Nullable
	public ScoreObjective func_96518_b(String name)
	{
		return objectives.get(name);
	}

	public ScoreObjective func_96535_a(String name, IScoreCriteria criteria)
	{
		if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
		ScoreObjective objective = new ScoreObjective(this, name, criteria);
		objectives.put(name, objective);
		return objective;
	}

	public boolean func_178819_b(String name, ScoreObjective objective)
	{
		Map<ScoreObjective, Score> map = scores.get(name);
		return map != null && map.containsKey(objective);
	}

	public Score func_96529_a(String name, ScoreObjective objective)
	{
		return scores.computeIfAbsent(name, k -> new HashMap<>()).computeIfAbsent(objective, o -> new Score(this, o, name));
	}

	public ScorePlayerTeam func_96527_f(String name)
	{
		if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
		ScorePlayerTeam team = new ScorePlayerTeam(this, name);
		teams.put(name, team);
		return team;
	}

	/** Puts the member (player name or entity UUID) in the team, out of any other. */
	public boolean func_151392_a(String member, String teamName)
	{
		ScorePlayerTeam team = teams.get(teamName);
		if (team == null) return false;
		ScorePlayerTeam old = teamMemberships.put(member, team);
		if (old != null) old.func_96670_d().remove(member);
		team.func_96670_d().add(member);
		return true;
	}

	@Nullable
	public ScorePlayerTeam func_96509_i(String member)
	{
		return teamMemberships.get(member);
	}
}
