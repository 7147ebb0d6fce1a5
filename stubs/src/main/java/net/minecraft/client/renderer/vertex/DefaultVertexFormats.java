// Stand-in for the game's vertex formats (net.minecraft.client.renderer.vertex.DefaultVertexFormats): plain, see README.
package net.minecraft.client.renderer.vertex;

import net.minecraft.client.renderer.vertex.VertexFormatElement.EnumType;
import net.minecraft.client.renderer.vertex.VertexFormatElement.EnumUsage;

public class DefaultVertexFormats
{
	public static final VertexFormatElement field_181713_m = new VertexFormatElement(0, EnumType.FLOAT, EnumUsage.POSITION, 3);
	public static final VertexFormatElement field_181714_n = new VertexFormatElement(0, EnumType.UBYTE, EnumUsage.COLOR, 4);
	public static final VertexFormatElement field_181715_o = new VertexFormatElement(0, EnumType.FLOAT, EnumUsage.UV, 2);
	public static final VertexFormatElement field_181716_p = new VertexFormatElement(1, EnumType.SHORT, EnumUsage.UV, 2);
	/**
	 * The game makes this normal element and the padding element below public constants; here they
	 * are private to this class.
	 */
	private static final VertexFormatElement NORMAL_3B = new VertexFormatElement(0, EnumType.BYTE, EnumUsage.NORMAL, 3);
	private static final VertexFormatElement PADDING_1B = new VertexFormatElement(0, EnumType.BYTE, EnumUsage.PADDING, 1);
	public static final VertexFormat field_176600_a = new VertexFormat().func_181721_a(field_181713_m).func_181721_a(field_181714_n).func_181721_a(field_181715_o).func_181721_a(field_181716_p);
	public static final VertexFormat field_181704_d = new VertexFormat().func_181721_a(field_181713_m).func_181721_a(field_181715_o).func_181721_a(field_181714_n).func_181721_a(field_181716_p);
	public static final VertexFormat field_181705_e = new VertexFormat().func_181721_a(field_181713_m);
	public static final VertexFormat field_181706_f = new VertexFormat().func_181721_a(field_181713_m).func_181721_a(field_181714_n);
	public static final VertexFormat field_181707_g = new VertexFormat().func_181721_a(field_181713_m).func_181721_a(field_181715_o);
	public static final VertexFormat field_181708_h = new VertexFormat().func_181721_a(field_181713_m).func_181721_a(NORMAL_3B).func_181721_a(PADDING_1B);
	public static final VertexFormat field_181709_i = new VertexFormat().func_181721_a(field_181713_m).func_181721_a(field_181715_o).func_181721_a(field_181714_n);
	public static final VertexFormat field_181710_j = new VertexFormat().func_181721_a(field_181713_m).func_181721_a(field_181715_o).func_181721_a(NORMAL_3B).func_181721_a(PADDING_1B);
	public static final VertexFormat field_181712_l = new VertexFormat().func_181721_a(field_181713_m).func_181721_a(field_181715_o).func_181721_a(field_181714_n).func_181721_a(NORMAL_3B).func_181721_a(PADDING_1B);
}
