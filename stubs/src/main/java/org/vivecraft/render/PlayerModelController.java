// Stand-in for Vivecraft's player model controller (org.vivecraft.render.PlayerModelController): keeps other players' VR arm poses by id; none arrive without VR, see README.
package org.vivecraft.render;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.math.Vec3d;
import org.vivecraft.utils.Quaternion;

public class PlayerModelController
{
	private static final PlayerModelController INSTANCE = new PlayerModelController();

	private final Map<UUID, RotInfo> donors = new ConcurrentHashMap<>();

	public static PlayerModelController getInstance()
	{
		return INSTANCE;
	}

	/** Null when the player sent no VR data. */
	public RotInfo getRotationsForPlayer(UUID uuid)
	{
		// Nothing fills donors, so this always gives null.
		return this.donors.get(uuid);
	}

	public static class RotInfo
	{
		public Vec3d leftArmPos;
		public Vec3d rightArmPos;
		public Quaternion leftArmQuat;
		public Quaternion rightArmQuat;
	}
}
