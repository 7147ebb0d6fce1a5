// Stand-in for OpenVR's system function table (jopenvr.VR_IVRSystem_FnTable): no headset; the callbacks are unset, see README.
package jopenvr;

import com.sun.jna.ptr.IntByReference;

public class VR_IVRSystem_FnTable
{
	/**
	 * Unset here; OpenVR fills it.
	 */
	public GetBoolTrackedDeviceProperty_callback GetBoolTrackedDeviceProperty;
	public GetFloatTrackedDeviceProperty_callback GetFloatTrackedDeviceProperty;

	public interface GetBoolTrackedDeviceProperty_callback
	{
		byte apply(int unDeviceIndex, int prop, IntByReference pError);
	}

	public interface GetFloatTrackedDeviceProperty_callback
	{
		float apply(int unDeviceIndex, int prop, IntByReference pError);
	}
}
