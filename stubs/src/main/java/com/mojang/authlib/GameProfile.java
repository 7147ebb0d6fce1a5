// Stand-in for the game's account profile (com.mojang.authlib.GameProfile): an id and a name, no sign-in.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile
{
	private final UUID id;
	private final String name;

	public GameProfile(UUID id, String name)
	{
		// Unlike authlib's own GameProfile, which throws when the id is null and the name blank,
		// this stub accepts any pair.
		this.id = id;
		this.name = name;
	}

	public UUID getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}
