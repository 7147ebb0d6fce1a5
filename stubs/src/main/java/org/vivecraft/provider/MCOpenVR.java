// Stand-in for Vivecraft's OpenVR provider (org.vivecraft.provider.MCOpenVR): no headset, no system table and no controllers (-1), see README.
package org.vivecraft.provider;

import jopenvr.VR_IVRSystem_FnTable;

public class MCOpenVR
{
	/** Null: no VR runtime. */
	public static VR_IVRSystem_FnTable vrsystem;
	/** Device index of each controller (right, left, third); -1 when absent. */
	public static int[] controllerDeviceIndex = {-1, -1, -1};
}
