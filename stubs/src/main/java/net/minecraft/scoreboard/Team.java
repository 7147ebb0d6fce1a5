// Stand-in for the game's team (net.minecraft.scoreboard.Team): plain, see README.
package net.minecraft.scoreboard;

public abstract class Team
{
	public abstract String func_96661_b();
}
