/*
 * Collects interleaved vertex data on the CPU, uploads each begin/end segment into its own vertex
 * buffer, and replays all of them in draw. The position, texture, normal and color calls only set
 * the current attributes. endVertex writes those attributes into byteBuffer. end uploads what was
 * written, records the buffer id, mode and vertex count in buffers, and rewinds for the next
 * segment. Calls must run startBuilding, then begin/endVertex/end any number of times, then
 * finishBuilding; an endVertex after finishBuilding hits a null byteBuffer. delete hands each
 * recorded id to EventListener.INSTANCE as a queued action and empties the list.
 */
package velranor.api.mcms.client;

import velranor.api.mcms.util.EventListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;

public class DisplayObjectVBO implements IDisplayObject
{
	/**
	 * Each entry is {buffer id, primitive mode, vertex count}, appended by end and read by draw.
	 */
	public final List<int[]> buffers = new ArrayList<>();
	/**
	 * Current attributes persist across endVertex calls, so an attribute that is not set again
	 * repeats its previous value; color starts as opaque white.
	 */
	public float x, y, z;
	public float u, v;
	public float nx, ny, nz;
	public float r = 1, g = 1, b = 1, a = 1;
	public int buffer, mode, numVertices = 0;
	private ByteBuffer byteBuffer;
	/**
	 * Three position floats, two texture floats and three normal floats plus four color bytes give
	 * 12 + 8 + 12 + 4 = 36 bytes per vertex, so ALLOC_SIZE is 4096 * 36 = 147456 bytes.
	 */
	public final static int VERTEX_BYTES = 3 * Float.BYTES + 2 * Float.BYTES + 3 * Float.BYTES + 1 * Integer.BYTES;
	public final static int ALLOC_SIZE = 4096 * VERTEX_BYTES;
	
	private void growBuffer()
	{
		int curSize = byteBuffer.capacity();
		int curPos = byteBuffer.position();
		ByteBuffer bytebuffer = GLAllocation.func_74524_c(curSize + ALLOC_SIZE);
		// Copying starts at 0 and runs to the limit, which equals the capacity outside end, so
		// every byte already written moves over before the old position is restored.
		byteBuffer.position(0);
		bytebuffer.put(byteBuffer);
		bytebuffer.rewind();
		byteBuffer = bytebuffer;
		byteBuffer.position(curPos);
	}
	
	@Override
	public DisplayObjectVBO startBuilding()
	{
		byteBuffer = GLAllocation.func_74524_c(ALLOC_SIZE);
		return this;
	}

	@Override
	public DisplayObjectVBO begin(int mode)
	{
		this.mode = mode;
		this.buffer = OpenGlHelper.func_176073_e();
		return this;
	}

	@Override
	public DisplayObjectVBO position(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	@Override
	public DisplayObjectVBO texture(float u, float v)
	{
		this.u = u;
		this.v = v;
		return this;
	}

	@Override
	public DisplayObjectVBO normal(float nx, float ny, float nz)
	{
		this.nx = nx;
		this.ny = ny;
		this.nz = nz;
		return this;
	}

	@Override
	public DisplayObjectVBO color(float r, float g, float b, float a)
	{
		// Clamping to [0,1] keeps r * 255 within a byte: 1.0 becomes 255, stored as (byte) -1, and
		// 0.5 becomes 127.
		this.r = r < 0 ? 0 : r > 1 ? 1 : r;
		this.g = g < 0 ? 0 : g > 1 ? 1 : g;
		this.b = b < 0 ? 0 : b > 1 ? 1 : b;
		this.a = a < 0 ? 0 : a > 1 ? 1 : a;
		return this;
	}

	@Override
	public DisplayObjectVBO endVertex()
	{
		// The buffer grows before any write, so a full 36-byte vertex always fits.
		if (byteBuffer.capacity() < byteBuffer.position() + VERTEX_BYTES) growBuffer();
		byteBuffer.putFloat(x);
		byteBuffer.putFloat(y);
		byteBuffer.putFloat(z);
		byteBuffer.putFloat(u);
		byteBuffer.putFloat(v);
		byteBuffer.putFloat(nx);
		byteBuffer.putFloat(ny);
		byteBuffer.putFloat(nz);
		byteBuffer.put((byte) (r * 255));
		byteBuffer.put((byte) (g * 255));
		byteBuffer.put((byte) (b * 255));
		byteBuffer.put((byte) (a * 255));
		numVertices++;
		return this;
	}

	@Override
	public DisplayObjectVBO end()
	{
		// Limiting to the position uploads only this segment's bytes; the limit and position are
		// reset after the upload so the next segment overwrites from the start.
		byteBuffer.limit(byteBuffer.position());
		byteBuffer.rewind();
		OpenGlHelper.func_176072_g(OpenGlHelper.field_176089_P, buffer);
		OpenGlHelper.func_176071_a(OpenGlHelper.field_176089_P, byteBuffer, 35044);
		OpenGlHelper.func_176072_g(OpenGlHelper.field_176089_P, 0);
		byteBuffer.limit(byteBuffer.capacity());
		byteBuffer.rewind();
		buffers.add(new int[] {buffer, mode, numVertices});
		numVertices = 0;
		// -1 marks that begin must be called again before another end.
		buffer = -1;
		mode = -1;
		return this;
	}

	@Override
	public DisplayObjectVBO finishBuilding()
	{
		byteBuffer = null;
		return this;
	}

	@Override
	public void draw()
	{
		GlStateManager.func_187410_q(GL11.GL_VERTEX_ARRAY);
        GlStateManager.func_187410_q(GL11.GL_TEXTURE_COORD_ARRAY);
        GlStateManager.func_187410_q(GL11.GL_NORMAL_ARRAY);
        GlStateManager.func_187410_q(GL11.GL_COLOR_ARRAY);
		
		for (int[] buffer : buffers)
		{
			OpenGlHelper.func_176072_g(OpenGlHelper.field_176089_P, buffer[0]);
	        // A stride of 36 with offsets of 0, 12, 20 and 32 bytes matches the order endVertex
	        // writes in: position, texture, normal, color.
	        GlStateManager.func_187420_d(3, GL11.GL_FLOAT, VERTEX_BYTES, 0);
	        GlStateManager.func_187405_c(2, GL11.GL_FLOAT, VERTEX_BYTES, 3 * Float.BYTES);
	        GL11.glNormalPointer(GL11.GL_FLOAT, VERTEX_BYTES, 5 * Float.BYTES);
	        GlStateManager.func_187406_e(4, GL11.GL_UNSIGNED_BYTE, VERTEX_BYTES, 8 * Float.BYTES);
	        GlStateManager.func_187439_f(buffer[1], 0, buffer[2]);
		}
		GlStateManager.func_187429_p(GL11.GL_VERTEX_ARRAY);
        GlStateManager.func_187429_p(GL11.GL_TEXTURE_COORD_ARRAY);
        GlStateManager.func_187429_p(GL11.GL_NORMAL_ARRAY);
        GlStateManager.func_187429_p(GL11.GL_COLOR_ARRAY);
        OpenGlHelper.func_176072_g(OpenGlHelper.field_176089_P, 0);
	}

	@Override
	public void delete()
	{
		// Deletion is queued, not done here, and clearing the list makes later draw calls draw
		// nothing.
		buffers.forEach(buffer -> EventListener.INSTANCE.enqueueAction(() -> OpenGlHelper.func_176074_g(buffer[0])));
		buffers.clear();
	}
}
