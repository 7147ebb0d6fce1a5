package velranor.mc4.client.util;

import velranor.mc4.Main;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.IResource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A plain OBJ mesh: positions, texture coordinates and normals, drawn as triangles. Faces with
 * more than three corners are split into a fan.
 */
@SideOnly(Side.CLIENT)
public class ObjModel
{
	public final ResourceLocation location;
	/** Each triangle corner: x, y, z, u, v, nx, ny, nz. */
	public final List<float[]> corners = new ArrayList<>();

	public ObjModel(ResourceLocation location)
	{
		this.location = location;
	}

	/**
	 * Never null: a missing or unreadable file gives an empty mesh, which draws nothing.
	 */
	public static ObjModel tryLoadModel(ResourceLocation location)
	{
		ObjModel model = new ObjModel(location);
		// Both the resource and its stream are closed on every path, including a failed read.
		try (IResource res = Minecraft.func_71410_x().func_110442_L().func_110536_a(location); InputStream in = res.func_110527_b())
		{
			model.read(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}
		catch (Exception e)
		{
			// A read failing partway would leave the corners parsed so far. Clearing them makes
			// the mesh all or nothing.
			model.corners.clear();
			Main.logger().warn("Could not load OBJ model " + location + ", using an empty mesh: " + e);
		}
		return model;
	}

	protected void read(BufferedReader reader) throws Exception
	{
		List<float[]> pos = new ArrayList<>(), tex = new ArrayList<>(), norm = new ArrayList<>();
		String line;
		while ((line = reader.readLine()) != null)
		{
			// Trimming first keeps leading spaces from giving an empty first token. A blank line
			// yields "" and falls to default, as do comments and other keywords.
			String[] parts = line.trim().split("\\s+");
			switch (parts[0])
			{
			case "v":
				pos.add(floats(parts, 3));
				break;
			case "vt":
				tex.add(floats(parts, 2));
				break;
			case "vn":
				norm.add(floats(parts, 3));
				break;
			case "f":
				// corners 1, i, i + 1 make one triangle of the fan
				for (int i = 2; i + 1 < parts.length; ++i)
				{
					this.corners.add(corner(parts[1], pos, tex, norm));
					this.corners.add(corner(parts[i], pos, tex, norm));
					this.corners.add(corner(parts[i + 1], pos, tex, norm));
				}
				break;
			default:
			}
		}
	}

	private static float[] floats(String[] parts, int count)
	{
		float[] values = new float[count];
		// Values the line lacks stay 0.
		for (int i = 0; i < count && i + 1 < parts.length; ++i) values[i] = Float.parseFloat(parts[i + 1]);
		return values;
	}

	/**
	 * Reads "v", "v/vt", "v//vn" or "v/vt/vn"; indices start at 1, negative ones count back from
	 * the last. OBJ's v runs upward, the game's downward, so it is flipped.
	 */
	private static float[] corner(String ref, List<float[]> pos, List<float[]> tex, List<float[]> norm)
	{
		String[] idx = ref.split("/");
		float[] p = get(pos, idx[0]);
		// A corner without a texture index gets u 0 and v 0, which the flip below turns into v 1.
		float[] t = idx.length > 1 && !idx[1].isEmpty() ? get(tex, idx[1]) : new float[2];
		// A corner without a normal index gets one pointing straight up.
		float[] n = idx.length > 2 && !idx[2].isEmpty() ? get(norm, idx[2]) : new float[] {0, 1, 0};
		return new float[] {p[0], p[1], p[2], t[0], 1 - t[1], n[0], n[1], n[2]};
	}

	private static float[] get(List<float[]> list, String index)
	{
		int i = Integer.parseInt(index);
		// Index 1 is the first entry, at position 0, and -1 is the last, at size - 1. An
		// out-of-range index throws, and tryLoadModel then empties the mesh.
		return list.get(i < 0 ? list.size() + i : i - 1);
	}

	public void renderAll()
	{
		// An empty mesh returns before a buffer is begun, so nothing is started that is never
		// drawn.
		if (this.corners.isEmpty()) return;
		Tessellator t = Tessellator.func_178181_a();
		BufferBuilder buf = t.func_178180_c();
		// Mode 4 is GL_TRIANGLES, with position, texture and normal per corner.
		buf.func_181668_a(4, DefaultVertexFormats.field_181710_j);
		for (float[] c : this.corners) buf.func_181662_b(c[0], c[1], c[2]).func_187315_a(c[3], c[4]).func_181663_c(c[5], c[6], c[7]).func_181675_d();
		// Finishes the buffer and draws it.
		t.func_78381_a();
	}
}
