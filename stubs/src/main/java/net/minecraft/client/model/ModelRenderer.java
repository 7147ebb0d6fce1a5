// Stand-in for a model part (net.minecraft.client.model.ModelRenderer): keeps its boxes, children, offsets and rotations, draws nothing; see README.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer
{
	public float field_78800_c;
	public float field_78797_d;
	public float field_78798_e;
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	public boolean field_78809_i;
	public boolean field_78806_j = true;
	public boolean field_78807_k;
	public List<ModelBox> field_78804_l = new ArrayList<>();
	public List<ModelRenderer> field_78805_m;
	public final String field_78802_n;
	public float field_82906_o;
	public float field_82908_p;
	public float field_82907_q;

	public ModelRenderer(ModelBase model, String name)
	{
		model.field_78092_r.add(this);
		this.field_78802_n = name;
		this.func_78787_b(model.field_78090_t, model.field_78089_u);
	}

	public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY)
	{
		// The texture offsets are ignored here, unlike the game, which keeps them for the boxes
		// added next.
		this(model, null);
	}

	public void func_78792_a(ModelRenderer child)
	{
		if (this.field_78805_m == null)
		{
			this.field_78805_m = new ArrayList<>();
		}
		this.field_78805_m.add(child);
	}

	public ModelRenderer func_78789_a(float x, float y, float z, int dx, int dy, int dz)
	{
		this.field_78804_l.add(new ModelBox(x, y, z, dx, dy, dz, 0.0F));
		return this;
	}

	public void func_78790_a(float x, float y, float z, int dx, int dy, int dz, float delta)
	{
		this.field_78804_l.add(new ModelBox(x, y, z, dx, dy, dz, delta));
	}

	public void func_78793_a(float x, float y, float z)
	{
		this.field_78800_c = x;
		this.field_78797_d = y;
		this.field_78798_e = z;
	}

	/**
	 * Keeps no texture size here; the game stores it for mapping the boxes' textures.
	 */
	public ModelRenderer func_78787_b(int width, int height)
	{
		return this;
	}

	public void func_78785_a(float scale)
	{
	}
}
