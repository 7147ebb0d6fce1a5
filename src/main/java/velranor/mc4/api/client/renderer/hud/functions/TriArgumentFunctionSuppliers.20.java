package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudCharSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudQuadFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudTriFunction;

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

// Builds HUD function factories that take three arguments, checks that their types are compatible,
// and picks the matching typed variant for vector and predicate functions.
public class TriArgumentFunctionSuppliers
{
	public static IHudFunctionFactory getVec2Float(String name, IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, TypedSupplier> ifVec2d, IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, TypedSupplier> ifVec2f)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> argumentType = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (argumentType == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(argumentType, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + argumentType + " and " + supplier3.type + " are not compatible");
			argumentType = combinedType;
			if (!HUDSuppliers.VEC2S.contains(argumentType)) throw new HUDParsingException("error parsing " + name + " function: type " + argumentType + " has no " + name + " function");
			if (TypedSupplier.isVec2d(argumentType) || TypedSupplier.isVec2i(argumentType))
			{
				IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2d>");
				return ifVec2d.apply(sup1, sup2, sup3);
			}
			else if (TypedSupplier.isVec2f(argumentType))
			{
				IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2f>");
				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2f>");
				return ifVec2f.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + argumentType + " has no " + name + " function.");
		};
	}
	
	public static IHudFunctionFactory getVec2Integer(String name, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2iIgnoreNull)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> argumentType = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (argumentType == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(argumentType, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + argumentType + " and " + supplier3.type + " are not compatible");
			argumentType = combinedType;
			if (!HUDSuppliers.WHOLE_VEC2S.contains(argumentType)) throw new HUDParsingException("error parsing " + name + " function: type " + argumentType + " has no " + name + " function");
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			if (TypedSupplier.isVec2i(argumentType))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return (ignoreNull ? ifVec2iIgnoreNull : ifVec2i).apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + argumentType + " has no " + name + " function.");
		};
	}
	
	public static IHudFunctionFactory getVec2Integer(String name, IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, TypedSupplier> ifVec2i)
	{
		return el -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
			TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
			TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
			TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
			Class<?> argumentType = HUDSuppliers.compatibleType(supplier1.type, supplier2.type);
			if (argumentType == null) throw new HUDParsingException("error parsing " + name + " function: types " + supplier1.type + " and " + supplier2.type + " are not compatible");
			Class<?> combinedType = HUDSuppliers.compatibleType(argumentType, supplier3.type);
			if (combinedType == null) throw new HUDParsingException("error parsing " + name + " function: types " + argumentType + " and " + supplier3.type + " are not compatible");
			argumentType = combinedType;
			if (!HUDSuppliers.WHOLE_VEC2S.contains(argumentType)) throw new HUDParsingException("error parsing " + name + " function: type " + argumentType + " has no " + name + " function");
			if (TypedSupplier.isVec2i(argumentType))
			{
				IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
				IHudSupplier<Vector2i> sup3 = supplier3.asVec2iSupplier();
				if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a IHudSupplier<Vector2i>");
				return ifVec2i.apply(sup1, sup2, sup3);
			}
			else throw new HUDParsingException("error parsing " + name + " function: type " + argumentType + " has no " + name + " function.");
		};
	}
	
    public static IHudFunctionFactory predicateBoolean(String name, IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> function)
    {
    	return getBoolean(name, function.andThen(TypedSupplier::new));
    }
	
    public static IHudFunctionFactory predicateFull(String name,
    		IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudBooleanSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudBooleanSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudTriFunction<IHudCharSupplier, IHudCharSupplier, IHudCharSupplier, IHudBooleanSupplier> ifChar,
			IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3iIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2dIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2fIgnoreNull,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2iIgnoreNull,
			IHudQuadFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudSupplier<?>, IHudBooleanSupplier> ifObject,
			IHudQuadFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudSupplier<?>, IHudBooleanSupplier> ifObjectIgnoreNull)
    {
    	return getFull(name,
    			ifDouble.andThen(TypedSupplier::new),
    			ifFloat.andThen(TypedSupplier::new),
    			ifLong.andThen(TypedSupplier::new),
    			ifInt.andThen(TypedSupplier::new),
    			ifChar.andThen(TypedSupplier::new),
    			ifShort.andThen(TypedSupplier::new),
    			ifByte.andThen(TypedSupplier::new),
    			ifBoolean.andThen(TypedSupplier::new),
    			ifVec4d.andThen(TypedSupplier::new),
    			ifVec4dIgnoreNull.andThen(TypedSupplier::new),
    			ifVec4f.andThen(TypedSupplier::new),
    			ifVec4fIgnoreNull.andThen(TypedSupplier::new),
    			ifVec4i.andThen(TypedSupplier::new),
    			ifVec4iIgnoreNull.andThen(TypedSupplier::new),
    			ifVec3d.andThen(TypedSupplier::new),
    			ifVec3dIgnoreNull.andThen(TypedSupplier::new),
    			ifVec3f.andThen(TypedSupplier::new),
    			ifVec3fIgnoreNull.andThen(TypedSupplier::new),
    			ifVec3i.andThen(TypedSupplier::new),
    			ifVec3iIgnoreNull.andThen(TypedSupplier::new),
    			ifVec2d.andThen(TypedSupplier::new),
    			ifVec2dIgnoreNull.andThen(TypedSupplier::new),
    			ifVec2f.andThen(TypedSupplier::new),
    			ifVec2fIgnoreNull.andThen(TypedSupplier::new),
    			ifVec2i.andThen(TypedSupplier::new),
    			ifVec2iIgnoreNull.andThen(TypedSupplier::new),
    			ifObject.andThen(TypedSupplier::new),
    			ifObjectIgnoreNull.andThen(TypedSupplier::new));
    }
    
    public static IHudFunctionFactory predicateFull(String name,
    		IHudTriFunction<IHudDoubleSupplier, IHudDoubleSupplier, IHudDoubleSupplier, IHudBooleanSupplier> ifDouble,
			IHudTriFunction<IHudFloatSupplier, IHudFloatSupplier, IHudFloatSupplier, IHudBooleanSupplier> ifFloat,
			IHudTriFunction<IHudLongSupplier, IHudLongSupplier, IHudLongSupplier, IHudBooleanSupplier> ifLong,
			IHudTriFunction<IHudIntSupplier, IHudIntSupplier, IHudIntSupplier, IHudBooleanSupplier> ifInt,
			IHudTriFunction<IHudCharSupplier, IHudCharSupplier, IHudCharSupplier, IHudBooleanSupplier> ifChar,
			IHudTriFunction<IHudShortSupplier, IHudShortSupplier, IHudShortSupplier, IHudBooleanSupplier> ifShort,
			IHudTriFunction<IHudByteSupplier, IHudByteSupplier, IHudByteSupplier, IHudBooleanSupplier> ifByte,
			IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier> ifBoolean,
			IHudTriFunction<IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudSupplier<Vector4d>, IHudBooleanSupplier> ifVec4d,
			IHudTriFunction<IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudSupplier<Vector4f>, IHudBooleanSupplier> ifVec4f,
			IHudTriFunction<IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudSupplier<Vector4i>, IHudBooleanSupplier> ifVec4i,
			IHudTriFunction<IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudSupplier<Vector3d>, IHudBooleanSupplier> ifVec3d,
			IHudTriFunction<IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudSupplier<Vector3f>, IHudBooleanSupplier> ifVec3f,
			IHudTriFunction<IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudSupplier<Vector3i>, IHudBooleanSupplier> ifVec3i,
			IHudTriFunction<IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudSupplier<Vector2d>, IHudBooleanSupplier> ifVec2d,
			IHudTriFunction<IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudSupplier<Vector2f>, IHudBooleanSupplier> ifVec2f,
			IHudTriFunction<IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudSupplier<Vector2i>, IHudBooleanSupplier> ifVec2i,
			IHudQuadFunction<Class<?>, IHudSupplier<?>, IHudSupplier<?>, IHudSupplier<?>, IHudBooleanSupplier> ifObject)
    {
    	return getFull(name,
    			ifDouble.andThen(TypedSupplier::new),
    			ifFloat.andThen(TypedSupplier::new),
    			ifLong.andThen(TypedSupplier::new),
    			ifInt.andThen(TypedSupplier::new),
    			ifChar.andThen(TypedSupplier::new),
    			ifShort.andThen(TypedSupplier::new),
    			ifByte.andThen(TypedSupplier::new),
    			ifBoolean.andThen(TypedSupplier::new),
    			ifVec4d.andThen(TypedSupplier::new),
    			ifVec4f.andThen(TypedSupplier::new),
    			ifVec4i.andThen(TypedSupplier::new),
    			ifVec3d.andThen(TypedSupplier::new),
    			ifVec3f.andThen(TypedSupplier::new),
    			ifVec3i.andThen(TypedSupplier::new),
    			ifVec2d.andThen(TypedSupplier::new),
    			ifVec2f.andThen(TypedSupplier::new),
    			ifVec2i.andThen(TypedSupplier::new),
    			ifObject.andThen(TypedSupplier::new));
    }
}
