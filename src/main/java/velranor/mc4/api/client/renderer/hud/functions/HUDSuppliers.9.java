package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import java.util.Arrays;
import java.util.List;

import org.joml.Vector2d;
import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.joml.Vector3i;
import org.joml.Vector4d;
import org.joml.Vector4f;
import org.joml.Vector4i;

public class HUDSuppliers
{
    /**
     * These lists only classify a child's result type, so double, float and int vectors all select
     * the same branch. Converting to the wanted component type is left to the as...Supplier
     * methods, which return null when they cannot convert.
     */
    public static final List<Class<?>> VEC4S = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class),
        VEC3S = Arrays.asList(Vector3d.class, Vector3f.class, Vector3i.class),
        VEC2S = Arrays.asList(Vector2d.class, Vector2f.class, Vector2i.class);
    
	private static void registerVector4iCreationFunction()
	{
		registerFunction("vec4i", el ->
		{
			// The named-attribute form needs all four attributes. If only some are present, the
			// element falls through to the children or text-value form and the partial attributes
			// are ignored. x/y/z/w takes precedence over r/g/b/a when both are complete.
			if (el.hasAttribute("x") && el.hasAttribute("y") && el.hasAttribute("z") && el.hasAttribute("w"))
			{
				int x; try {
					x = el.getInt("x");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec4i function: unable to parse x attribute", e);
				}
				int y; try {
					y = el.getInt("y");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec4i function: unable to parse y attribute", e);
				}
				int z; try {
					z = el.getInt("z");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec4i function: unable to parse z attribute", e);
				}
				int w; try {
					w = el.getInt("w");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec4i function: unable to parse w attribute", e);
				}
				// Constant forms build the vector once and return that same instance on every
				// call. Child-based forms build a new vector on each get.
				Vector4i vec = new Vector4i(x, y, z, w);
				return new TypedSupplier(Vector4i.class, () -> vec);
			}
			else if (el.hasAttribute("r") && el.hasAttribute("g") && el.hasAttribute("b") && el.hasAttribute("a"))
			{
				int x; try {
					x = el.getInt("r");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec4i function: unable to parse r attribute", e);
				}
				int y; try {
					y = el.getInt("g");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec4i function: unable to parse g attribute", e);
				}
				int z; try {
					z = el.getInt("b");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec4i function: unable to parse b attribute", e);
				}
				int w; try {
					w = el.getInt("a");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec4i function: unable to parse a attribute", e);
				}
				Vector4i vec = new Vector4i(x, y, z, w);
				return new TypedSupplier(Vector4i.class, () -> vec);
			}
			else
			{
				List<? extends AbstractElement> children = el.getChildren();
				if (children.isEmpty())
				{
					String val = el.getValue();
					// A null value and a value that is blank after trimming both count as missing.
					if (val == null) throw new HUDParsingException("error parsing vec4i function: missing value");
					val = val.trim();
					if (val.isEmpty()) throw new HUDParsingException("error parsing vec4i function: missing value");
					// The prefix check is case-sensitive, so a value starting with "0X" falls
					// through to decimal parsing and fails there.
					if (val.startsWith("0x"))
					{
						val = val.substring(2);
						if (val.length() == 6)
						{
							try
							{
								// parseUnsignedInt is used so the eight-digit form can carry an
								// alpha byte of 0x80 or more; for example FF000000 is above
								// Integer.MAX_VALUE and would make parseInt throw.
								int rgb = Integer.parseUnsignedInt(val, 16);
								// The six-digit form is RGB with alpha fixed at 255: 0xFF4020
								// gives (255, 64, 32, 255). Components stay in the 0 to 255 range
								// and are not normalized.
								Vector4i vec = new Vector4i((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, 0xff);
								return new TypedSupplier(Vector4i.class, () -> vec);
							}
							catch (NumberFormatException e)
							{
								throw new HUDParsingException("error parsing vec4i function: invalid value " + val, e);
							}
						}
						else if (val.length() == 8)
						{
							try
							{
								int rgb = Integer.parseUnsignedInt(val, 16);
								// The eight-digit form is read as ARGB, so alpha comes from the
								// top byte: 0x80FF4020 gives (255, 64, 32, 128).
								Vector4i vec = new Vector4i((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, (rgb >> 24) & 0xff);
								return new TypedSupplier(Vector4i.class, () -> vec);
							}
							catch (NumberFormatException e)
							{
								throw new HUDParsingException("error parsing vec4i function: invalid value " + val, e);
							}
						}
						else throw new HUDParsingException("error parsing vec4i function: invalid hex value length, must be 6 (RGB with A at 255) or 8 (ARGB): " + val);
					}
					else
					{
						try
						{
							int v = Integer.parseInt(val);
							// A single decimal value fills every component: "5" gives (5, 5, 5,
							// 5).
							Vector4i vec = new Vector4i(v);
							return new TypedSupplier(Vector4i.class, () -> vec);
						}
						catch (NumberFormatException e)
						{
							throw new HUDParsingException("error parsing vec4i function: invalid value " + val, e);
						}
					}
				}
				else
				{
					// The upper bound is checked before any child is parsed, so a list that is too
					// long is rejected without evaluating its children.
					if (children.size() > 4) throw new HUDParsingException("error parsing vec4i function: too many arguments");
					IHudSupplier<Vector4i> sup;
					// The type of the first child decides the layout, and the component counts
					// must add up to four: vec4; vec3+int; vec2+vec2; vec2+int+int; int+vec3;
					// int+vec2+int; int+int+vec2; or four ints. Children are parsed in order, and
					// each count check runs before the next child is parsed.
					TypedSupplier supplier1 = getFunction(children.get(0));
					if (VEC4S.contains(supplier1.type))
					{
						if (children.size() > 1) throw new HUDParsingException("error parsing vec4i function: too many arguments");
						sup = supplier1.asVec4iSupplier();
						if (sup == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier1 + " to a Vec4iSupplier");
					}
					else if (VEC3S.contains(supplier1.type))
					{
						if (children.size() < 2) throw new HUDParsingException("error parsing vec4i function: not enough arguments");
						if (children.size() > 2) throw new HUDParsingException("error parsing vec4i function: too many arguments");
						IHudSupplier<Vector3i> sup1 = supplier1.asVec3iSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier1 + " to a Vec3iSupplier");
						TypedSupplier supplier2 = getFunction(children.get(1));
						IHudIntSupplier sup2 = supplier2.asIntSupplier();
						if (sup2 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier2 + " to a IntSupplier");
						// The vec3 supplies x, y and z, and the int supplies w.
						sup = () -> new Vector4i(sup1.get(), sup2.getAsInt());
					}
					else if (VEC2S.contains(supplier1.type))
					{
						if (children.size() < 2) throw new HUDParsingException("error parsing vec4i function: not enough arguments");
						if (children.size() > 3) throw new HUDParsingException("error parsing vec4i function: too many arguments");
						IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier1 + " to a Vec2iSupplier");
						TypedSupplier supplier2 = getFunction(children.get(1));
						if (VEC2S.contains(supplier2.type))
						{
							if (children.size() > 2) throw new HUDParsingException("error parsing vec4i function: too many arguments");
							IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier2 + " to a Vec2iSupplier");
							sup = () ->
							{
								Vector2i
									v1 = sup1.get(),
									v2 = sup2.get();
								// The first vec2 fills x and y, and the second fills z and w.
								return new Vector4i(v1.x, v1.y, v2.x, v2.y);
							};
						}
						else
						{
							if (children.size() < 3) throw new HUDParsingException("error parsing vec4i function: not enough arguments");
							IHudIntSupplier sup2 = supplier2.asIntSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier2 + " to a IntSupplier");
							TypedSupplier supplier3 = getFunction(children.get(2));
							IHudIntSupplier sup3 = supplier3.asIntSupplier();
							if (sup3 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier3 + " to a IntSupplier");
							// The vec2 fills x and y, and the two ints fill z and w.
							sup = () -> new Vector4i(sup1.get(), sup2.getAsInt(), sup3.getAsInt());
						}
					}
					else
					{
						// At least two children are needed here, because a single scalar is not a
						// complete vec4.
						if (children.size() < 2) throw new HUDParsingException("error parsing vec4i function: not enough arguments");
						IHudIntSupplier sup1 = supplier1.asIntSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier1 + " to a IntSupplier");
						TypedSupplier supplier2 = getFunction(children.get(1));
						if (VEC3S.contains(supplier2.type))
						{
							if (children.size() > 2) throw new HUDParsingException("error parsing vec4i function: too many arguments");
							IHudSupplier<Vector3i> sup2 = supplier2.asVec3iSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier2 + " to a Vec3iSupplier");
							sup = () ->
							{
								Vector3i vec1 = sup2.get();
								// The leading int is x, and the vec3 fills y, z and w.
								return new Vector4i(sup1.getAsInt(), vec1.x, vec1.y, vec1.z);
							};
						}
						else if (VEC2S.contains(supplier2.type))
						{
							if (children.size() < 3) throw new HUDParsingException("error parsing vec4i function: not enough arguments");
							if (children.size() > 3) throw new HUDParsingException("error parsing vec4i function: too many arguments");
							IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier2 + " to a Vec2iSupplier");
							TypedSupplier supplier3 = getFunction(children.get(2));
							IHudIntSupplier sup3 = supplier3.asIntSupplier();
							if (sup3 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier3 + " to a IntSupplier");
							sup = () ->
							{
								Vector2i vec1 = sup2.get();
								// The vec2 sits in the middle (y, z), between the two ints.
								return new Vector4i(sup1.getAsInt(), vec1.x, vec1.y, sup3.getAsInt());
							};
						}
						else
						{
							if (children.size() < 3) throw new HUDParsingException("error parsing vec4i function: not enough arguments");
							IHudIntSupplier sup2 = supplier2.asIntSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier2 + " to a IntSupplier");
							TypedSupplier supplier3 = getFunction(children.get(2));
							if (VEC2S.contains(supplier3.type))
							{
								if (children.size() > 3) throw new HUDParsingException("error parsing vec4i function: too many arguments");
								IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
								if (sup3 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier3 + " to a Vec2iSupplier");
								sup = () ->
								{
									Vector2i vec1 = sup3.get();
									// The trailing vec2 fills z and w.
									return new Vector4i(sup1.getAsInt(), sup2.getAsInt(), vec1.x, vec1.y);
								};
							}
							else
							{
								if (children.size() < 4) throw new HUDParsingException("error parsing vec4i function: not enough arguments");
								IHudIntSupplier sup3 = supplier3.asIntSupplier();
								if (sup3 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier3 + " to a IntSupplier");
								TypedSupplier supplier4 = getFunction(children.get(3));
								IHudIntSupplier sup4 = supplier4.asIntSupplier();
								if (sup4 == null) throw new HUDParsingException("error parsing vec4i function: cannot convert " + supplier4 + " to a IntSupplier");
								sup = () -> new Vector4i(sup1.getAsInt(), sup2.getAsInt(), sup3.getAsInt(), sup4.getAsInt());
							}
						}
					}
					// The result is reported as Vector4i regardless of which child layout produced
					// it.
					return new TypedSupplier(Vector4i.class, sup);
				}
			}
		});
	}

	private static void registerVector3dCreationFunction()
	{
		registerFunction("vec3d", el ->
		{
			// As with vec4i, all three attributes must be present. x/y/z takes precedence over
			// r/g/b, and r/g/b values are used as given, without any division by 255.
			if (el.hasAttribute("x") && el.hasAttribute("y") && el.hasAttribute("z"))
			{
				double x; try {
					x = el.getDouble("x");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3d function: unable to parse x attribute", e);
				}
				double y; try {
					y = el.getDouble("y");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3d function: unable to parse y attribute", e);
				}
				double z; try {
					z = el.getDouble("z");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3d function: unable to parse z attribute", e);
				}
				Vector3d vec = new Vector3d(x, y, z);
				return new TypedSupplier(Vector3d.class, () -> vec);
			}
			else if (el.hasAttribute("r") && el.hasAttribute("g") && el.hasAttribute("b"))
			{
				double x; try {
					x = el.getDouble("r");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3d function: unable to parse r attribute", e);
				}
				double y; try {
					y = el.getDouble("g");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3d function: unable to parse g attribute", e);
				}
				double z; try {
					z = el.getDouble("b");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3d function: unable to parse b attribute", e);
				}
				Vector3d vec = new Vector3d(x, y, z);
				return new TypedSupplier(Vector3d.class, () -> vec);
			}
			else
			{
				List<? extends AbstractElement> children = el.getChildren();
				if (children.isEmpty())
				{
					String val = el.getValue();
					if (val == null) throw new HUDParsingException("error parsing vec3d function: missing value");
					val = val.trim();
					if (val.isEmpty()) throw new HUDParsingException("error parsing vec3d function: missing value");
					if (val.startsWith("0x"))
					{
						val = val.substring(2);
						if (val.length() == 6)
						{
							try
							{
								int rgb = Integer.parseUnsignedInt(val, 16);
								// Unlike vec4i, hex here is normalized to 0..1 by dividing each
								// byte by 255: 0xFF8000 gives (1.0, 0.50196..., 0.0). Only the
								// six-digit length is accepted.
								Vector3d vec = new Vector3d(((rgb >> 16) & 0xff) / 255d, ((rgb >> 8) & 0xff) / 255d, (rgb & 0xff) / 255d);
								return new TypedSupplier(Vector3d.class, () -> vec);
							}
							catch (NumberFormatException e)
							{
								throw new HUDParsingException("error parsing vec3d function: invalid value " + val, e);
							}
						}
						else throw new HUDParsingException("error parsing vec3d function: invalid hex value length, must be 6 (RGB with A at 255) or 8 (ARGB): " + val);
					}
					else
					{
						try
						{
							double v = Double.parseDouble(val);
							// A single decimal value fills all three components: "0.5" gives (0.5,
							// 0.5, 0.5).
							Vector3d vec = new Vector3d(v);
							return new TypedSupplier(Vector3d.class, () -> vec);
						}
						catch (NumberFormatException e)
						{
							throw new HUDParsingException("error parsing vec3d function: invalid value " + val, e);
						}
					}
				}
				else
				{
					if (children.size() > 3) throw new HUDParsingException("error parsing vec3d function: too many arguments");
					IHudSupplier<Vector3d> sup;
					// The first child's type decides the layout, with components adding up to
					// three: vec3; vec2+double; double+vec2; or three doubles.
					TypedSupplier supplier1 = getFunction(children.get(0));
					if (VEC3S.contains(supplier1.type))
					{
						if (children.size() > 1) throw new HUDParsingException("error parsing vec3d function: too many arguments");
						// Any vec3 type is accepted here and converted through asVec3dSupplier.
						sup = supplier1.asVec3dSupplier();
						if (sup == null) throw new HUDParsingException("error parsing vec3d function: cannot convert " + supplier1 + " to a Vec3dSupplier");
					}
					else if (VEC2S.contains(supplier1.type))
					{
						if (children.size() < 2) throw new HUDParsingException("error parsing vec3d function: not enough arguments");
						if (children.size() > 2) throw new HUDParsingException("error parsing vec3d function: too many arguments");
						IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing vec3d function: cannot convert " + supplier1 + " to a Vec2dSupplier");
						TypedSupplier supplier2 = getFunction(children.get(1));
						IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
						if (sup2 == null) throw new HUDParsingException("error parsing vec3d function: cannot convert " + supplier2 + " to a DoubleSupplier");
						// The vec2 supplies x and y, and the scalar supplies z.
						sup = () -> new Vector3d(sup1.get(), sup2.getAsDouble());
					}
					else
					{
						if (children.size() < 2) throw new HUDParsingException("error parsing vec3d function: not enough arguments");
						if (children.size() > 3) throw new HUDParsingException("error parsing vec3d function: too many arguments");
						IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
						if (sup1 == null) throw new HUDParsingException("error parsing vec3d function: cannot convert " + supplier1 + " to a DoubleSupplier");
						TypedSupplier supplier2 = getFunction(children.get(1));
						if (VEC2S.contains(supplier2.type))
						{
							if (children.size() > 2) throw new HUDParsingException("error parsing vec3d function: too many arguments");
							IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec3d function: cannot convert " + supplier2 + " to a Vec2dSupplier");
							sup = () ->
							{
								Vector2d vec1 = sup2.get();
								// The leading scalar is x, and the vec2 fills y and z.
								return new Vector3d(sup1.getAsDouble(), vec1.x, vec1.y);
							};
						}
						else
						{
							if (children.size() < 3) throw new HUDParsingException("error parsing vec3d function: not enough arguments");
							IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec3d function: cannot convert " + supplier2 + " to a DoubleSupplier");
							TypedSupplier supplier3 = getFunction(children.get(2));
							IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
							if (sup3 == null) throw new HUDParsingException("error parsing vec3d function: cannot convert " + supplier3 + " to a DoubleSupplier");
							sup = () -> new Vector3d(sup1.getAsDouble(), sup2.getAsDouble(), sup3.getAsDouble());
						}
					}
					return new TypedSupplier(Vector3d.class, sup);
				}
			}
		});
	}

}
