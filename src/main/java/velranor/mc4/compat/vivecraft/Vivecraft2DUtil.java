/*
 * Helpers that read a player's Vivecraft rotation data and copy Vivecraft and Minecraft math types
 * into JOML equivalents.
 */
package velranor.mc4.compat.vivecraft;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.vivecraft.render.PlayerModelController;
import org.vivecraft.utils.Quaternion;

public class Vivecraft2DUtil {

    /**
     * Controller slot numbers; left is 1, the index the primary-hand lookup uses for left-handed
     * players.
     */
    public static final int RIGHT_CONTROLLER = 0;
    public static final int LEFT_CONTROLLER = 1;
    public static final int THIRD_CONTROLLER = 2;

	@SideOnly(Side.CLIENT)
    public static PlayerModelController.RotInfo getRotInfo(EntityPlayer player) {
        // Client-only lookup in Vivecraft's shared model controller, keyed by the player's id.
        return PlayerModelController.getInstance().getRotationsForPlayer(player.func_146103_bH().getId());
    }

    public static Quaterniond toQuat(Quaternion q) {
        // Negating x, y and z while keeping w gives the conjugate, which for a unit quaternion is
        // the inverse rotation.
        return new Quaterniond(-q.x, -q.y, -q.z, q.w);
    }

    public static Vector3d toVec3d(Vec3d vec) {
        // Copies the three components into a double-precision JOML vector.
        return new Vector3d(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }
}
