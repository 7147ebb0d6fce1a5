/*
 * Reads live VR state from Vivecraft and OpenVR on the client. Controller battery status comes
 * through the OpenVR system function table, and world-space headset and controller poses come from
 * the local VR player. getVRControllerBatteryInfo maps a controller slot to an OpenVR device index
 * and then runs three property queries in order, returning BatteryInfo.INVALID at the first error.
 * Every pose getter goes through getVRDataWorld, which picks post-tick or render data from the
 * partial tick. Matrix helpers copy Vivecraft matrices into JOML types.
 */
package velranor.mc4.compat.vivecraft;

import com.sun.jna.ptr.IntByReference;

import jopenvr.VR_IVRSystem_FnTable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix3d;
import org.joml.Matrix3f;
import org.joml.Matrix4d;
import org.vivecraft.api.VRData;
import org.vivecraft.gameplay.OpenVRPlayer;
import org.vivecraft.provider.MCOpenVR;
import org.vivecraft.render.RenderPass;
import org.vivecraft.utils.Matrix4f;

public class VivecraftUtil extends Vivecraft2DUtil {

	/**
	 * These hide the inherited constants of the same names, with the same values.
	 */
	public static final int RIGHT_CONTROLLER = 0;
	public static final int LEFT_CONTROLLER = 1;
	public static final int THIRD_CONTROLLER = 2;

    public static BatteryInfo getVRControllerBatteryInfo(int controller)
    {
        // controller must be a valid index into the device-index array, or this throws
        // ArrayIndexOutOfBoundsException; an entry of -1 returns INVALID before any native call is
        // made.
        int index = getControllerDeviceIndecies()[controller];

        if (index == -1) return BatteryInfo.INVALID;

        // tracked device properties 1010, 1011 and 1012: wireless, charging and battery level
        IntByReference pError = new IntByReference();
        // One error holder serves all three queries, and each result is checked before the next
        // query runs, so a failure stops the sequence early.
        byte isWireless = getSettings().GetBoolTrackedDeviceProperty.apply(index, 1010, pError);
        if(pError.getValue()!= 0)
        {
            System.out.println("Couldn't get controller charging status for " + controller + ": " + pError.getValue());
            return BatteryInfo.INVALID;
        }

        byte isCharging = getSettings().GetBoolTrackedDeviceProperty.apply(index, 1011, pError);
        if(pError.getValue()!= 0)
        {
            System.out.println("Couldn't get controller charging status for " + controller + ": " + pError.getValue());
            return BatteryInfo.INVALID;
        }

        float battery = getSettings().GetFloatTrackedDeviceProperty.apply(index, 1012, pError);
        if(pError.getValue()!= 0)
        {
            // Only this failure path turns the code into text through getTrackedPropertyErrorDesc;
            // the two earlier paths print the raw number.
            System.out.println("Couldn't get controller battery level for " + controller + ": " + getTrackedPropertyErrorDesc(pError.getValue()));
            return BatteryInfo.INVALID;
        }

        // Booleans arrive as bytes; any non-zero byte counts as true. Property 1010 reports
        // wireless, so a zero byte means wired.
        return new BatteryInfo(isWireless == 0, isCharging != 0, battery);
    }

    public static String getTrackedPropertyErrorDesc(int error)
    {
        // Maps numeric error codes to readable text, with 0 meaning success; any unlisted code,
        // negatives included, falls to the default branch with the number appended.
        switch(error)
        {
            case 1:
                return "Wrong data type";
            case 2:
                return "Wrong device class";
            case 3:
                return "Buffer too small";
            case 5:
                return "Invalid Device";
            case 9:
                return "Not yet available";
            case 8:
                return "String exceeds maximum length";
            case 10:
                return "Permission denied";
            case 0:
                return "No error";
            case 4:
                return "Unknown property";
            case 6:
                return "Could not contact server";
            case 7:
                return "Value not provided by device";
            default:
                return "Unkown error code " + error;
        }
    }

    public static VR_IVRSystem_FnTable getSettings()
    {
        // Returns Vivecraft's static OpenVR system table directly, so callers see whatever it
        // holds at call time.
        return MCOpenVR.vrsystem;
    }

    /**
     * Returns the shared array itself, indexed by the controller slot constants.
     */
    public static int[] getControllerDeviceIndecies()
    {
        return MCOpenVR.controllerDeviceIndex;
    }

	@SideOnly(Side.CLIENT)
    public static VRData getVRDataWorld(EntityPlayer player, float partial) {
        OpenVRPlayer vrPlayer = OpenVRPlayer.get();
        // An exact partial of 1.0 selects the post-tick data; anything else, such as 0.5
        // mid-frame, selects the render data.
        return partial == 1.0F ? vrPlayer.vrdata_world_post : vrPlayer.vrdata_world_render;
    }

	@SideOnly(Side.CLIENT)
    public static VRData.VRDevicePose getLockonDevicePoseWorld(EntityPlayer player, float partial) {
        // The lock-on and look poses both resolve to the centre eye of the same data.
        return getVRDataWorld(player, partial).getEye(RenderPass.CENTER);
    }

	@SideOnly(Side.CLIENT)
    public static VRData.VRDevicePose getLookDevicePoseWorld(EntityPlayer player, float partial) {
        return getVRDataWorld(player, partial).getEye(RenderPass.CENTER);
    }

	@SideOnly(Side.CLIENT)
    public static VRData.VRDevicePose getPrimaryHandPoseWorld(EntityPlayer player, float partial) {
        // A left main hand maps to controller 1 (LEFT_CONTROLLER) and any other hand to 0; the
        // offhand getter below uses the reverse mapping.
        int enumOrd = player.func_184591_cq() == EnumHandSide.LEFT ? 1 : 0;
        return getVRDataWorld(player, partial).getController(enumOrd);
    }

	@SideOnly(Side.CLIENT)
    public static VRData.VRDevicePose getOffhandPoseWorld(EntityPlayer player, float partial) {
        int enumOrd = player.func_184591_cq() == EnumHandSide.LEFT ? 0 : 1;
        return getVRDataWorld(player, partial).getController(enumOrd);
    }

	@SideOnly(Side.CLIENT)
    public static float getRotationWorld(EntityPlayer player, float partial) {
        // Rotation in radians, taken from the same post-or-render data choice.
        return getVRDataWorld(player, partial).rotation_radians;
    }

    public static Matrix4d toMatrix4d(Matrix4f matrix4f) {
        float[][] M = matrix4f.M;
        // JOML constructors take values column by column, so M[0..3][0] fills column 0; M is read
        // as [row][column] and laid out into JOML's storage.
        return new Matrix4d(M[0][0], M[1][0], M[2][0], M[3][0],
        					M[0][1], M[1][1], M[2][1], M[3][1],
        					M[0][2], M[1][2], M[2][2], M[3][2],
        					M[0][3], M[1][3], M[2][3], M[3][3]);
    }

    public static org.joml.Matrix4f toMatrix4f(Matrix4f mat) {
        float[][] M = mat.M;
        // Same column-by-column copy as toMatrix4d, kept in single precision.
        return new org.joml.Matrix4f(M[0][0], M[1][0], M[2][0], M[3][0],
        		 M[0][1], M[1][1], M[2][1], M[3][1],
        		 M[0][2], M[1][2], M[2][2], M[3][2],
        		 M[0][3], M[1][3], M[2][3], M[3][3]);
    	 	   }

    public static Matrix3d toMatrix3d(Matrix4f mat) {
        float[][] M = mat.M;
        // Keeps only the upper-left 3x3 block and drops index 3, so for an affine transform the
        // translation is lost while rotation and scale remain.
        return new Matrix3d(M[0][0], M[1][0], M[2][0],
        					M[0][1], M[1][1], M[2][1],
        					M[0][2], M[1][2], M[2][2]);
    }

    public static Matrix3f toMatrix3f(Matrix4f mat) {
        float[][] M = mat.M;
        // Single-precision twin of toMatrix3d.
        return new Matrix3f(M[0][0], M[1][0], M[2][0],
        					M[0][1], M[1][1], M[2][1],
        					M[0][2], M[1][2], M[2][2]);
    }
}
