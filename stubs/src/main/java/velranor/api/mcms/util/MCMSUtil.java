// Stand-in for the maker's library (velranor.api.mcms.util.MCMSUtil): small working replacement, see README.
package velranor.api.mcms.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import net.minecraft.client.renderer.GlStateManager;

import org.joml.Matrix4d;

public class MCMSUtil
{
	/** Multiplies the current GL matrix by the given one. */
	public static void glMultMatrix(Matrix4d matrix)
	{
		FloatBuffer buffer = ByteBuffer.allocateDirect(16 * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
		matrix.get(buffer);
		GlStateManager.func_179110_a(buffer);
	}
}
