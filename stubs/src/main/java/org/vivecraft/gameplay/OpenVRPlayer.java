// Stand-in for Vivecraft's VR player (org.vivecraft.gameplay.OpenVRPlayer): no headset, so its pose data stay at rest, see README.
package org.vivecraft.gameplay;

import org.vivecraft.api.VRData;

public class OpenVRPlayer
{
	private static final OpenVRPlayer INSTANCE = new OpenVRPlayer();

	public VRData vrdata_world_render = new VRData();
	public VRData vrdata_world_post = new VRData();

	public static OpenVRPlayer get()
	{
		return INSTANCE;
	}
}
