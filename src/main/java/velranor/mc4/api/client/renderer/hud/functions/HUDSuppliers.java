package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.MC4API;
import velranor.mc4.api.client.renderer.hud.ElementCache;
import velranor.mc4.api.client.renderer.hud.ElementCacheBuilder;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudFunction;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudPredicate;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudTriFunction;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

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
	public static final boolean IS_DEOBFUSCATED = FMLLaunchHandler.isDeobfuscatedEnvironment();
	
	private static final Map<Class<?>, List<Class<?>>> IMPLICIT_CAST_TO = new HashMap<>();

	public static final List<Class<?>> IMPLICIT_CAST_TO_DOUBLE = Arrays.asList(Double.TYPE, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_FLOAT = Arrays.asList(Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_LONG = Arrays.asList(Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_INT = Arrays.asList(Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_SHORT = Arrays.asList(Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_BYTE = Arrays.asList(Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_CHAR = Arrays.asList(Character.TYPE);

	/**
	 * Vector lists also take scalar types, so a scalar combined with one of these vectors resolves
	 * to the vector type.
	 */
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC4D = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class, Double.TYPE, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC4F = Arrays.asList(Vector4f.class, Vector4i.class, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC4I = Arrays.asList(Vector4i.class, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC3D = Arrays.asList(Vector3d.class, Vector3f.class, Vector2i.class, Double.TYPE, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC3F = Arrays.asList(Vector3f.class, Vector3i.class, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC3I = Arrays.asList(Vector3i.class, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC2D = Arrays.asList(Vector2d.class, Vector3f.class, Vector2i.class, Double.TYPE, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC2F = Arrays.asList(Vector2f.class, Vector3i.class, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC2I = Arrays.asList(Vector2i.class, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);

	public static final List<Class<?>> BINARY_VALUES = Arrays.asList(Vector4i.class, Vector3i.class, Vector2i.class, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE, Boolean.TYPE);
	
	public static final List<Class<?>> ALL_NUMBERS = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class, Vector3d.class, Vector3f.class, Vector3i.class, Vector2d.class, Vector2f.class, Vector2i.class, Double.TYPE, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> WHOLE_NUMBERS = Arrays.asList(Vector4i.class, Vector3i.class, Vector2i.class, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> NUMBERS = Arrays.asList(Double.TYPE, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> INTEGERS = Arrays.asList(Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	
	public static final List<Class<?>> ALL_VECTORS = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class, Vector3d.class, Vector3f.class, Vector3i.class, Vector2d.class, Vector2f.class, Vector2i.class);
	public static final List<Class<?>> WHOLE_VECTORS = Arrays.asList(Vector4i.class, Vector3i.class, Vector2i.class);
	
	public static final List<Class<?>> VECTOR_3S = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class, Vector3d.class, Vector3f.class, Vector3i.class);
	public static final List<Class<?>> WHOLE_VECTOR_3S = Arrays.asList(Vector4i.class, Vector3i.class);
	
	public static final List<Class<?>> VEC4S = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class);
	public static final List<Class<?>> WHOLE_VEC4S = Arrays.asList(Vector4i.class);
	
	public static final List<Class<?>> VEC3S = Arrays.asList(Vector3d.class, Vector3f.class, Vector3i.class);
	public static final List<Class<?>> WHOLE_VEC3S = Arrays.asList(Vector3i.class);
	
	public static final List<Class<?>> VEC2S = Arrays.asList(Vector2d.class, Vector2f.class, Vector2i.class);
	public static final List<Class<?>> WHOLE_VEC2S = Arrays.asList(Vector2i.class);
	
	/**
	 * Picks the type two operands should share. Both types need an IMPLICIT_CAST_TO entry, because
	 * the lookups below are used without a null check. For example, (double, int) gives double,
	 * and (int, long) gives long.
	 */
	public static Class<?> compatibleType(Class<?> type1, Class<?> type2)
	{
		if (type1 == type2) return type1;

		List<Class<?>> types = IMPLICIT_CAST_TO.get(type1);
    	// type1 wins when type2 widens into it. The lists include scalars, so (float, Vector3f)
    	// gives Vector3f.
    	if (types.contains(type2)) return type1;
    	types = IMPLICIT_CAST_TO.get(type2);
    	if (types.contains(type1)) return type2;

    	Class<?> check2 = type2;
		// Climbs both class hierarchies one level per step and returns the first ancestor of
		// either side that accepts the other type. Once either side reaches Object, the answer is
		// Object.
		for (Class<?> check1 = type1; check1 != Object.class && check2 != Object.class; check1 = check1.getSuperclass(), check2 = check2.getSuperclass())
		{
			if (check1.isAssignableFrom(type2)) return check1;
			if (check2.isAssignableFrom(type1)) return check2;
		}
		return Object.class;
	}
	
	/**
	 * The suffix is checked before the '.' test, so "1.5f" becomes a float and "1.5d" a double,
	 * while a bare "1.5" falls through to double. Empty input reaches Integer.parseInt("") and
	 * throws NumberFormatException.
	 */
	public static Number getNumber(String val) throws NumberFormatException
	{
		if (val.endsWith("d"))
		{
			double v = Double.parseDouble(val.substring(0, val.length() - 1));
			return v;
		}
		else if (val.endsWith("f"))
		{
			float v = Float.parseFloat(val.substring(0, val.length() - 1));
			return v;
		}
		else if (val.endsWith("l"))
		{
			long v;
			if (val.startsWith("0x"))
			{
				// With the "l" suffix, hex is read as unsigned, so the full 64-bit range fits.
				// "0xFFFFFFFFFFFFFFFFl" gives -1.
				v = Long.parseUnsignedLong(val.substring(2, val.length() - 1), 16);
			}
			else
			{
				v = Long.parseLong(val.substring(0, val.length() - 1));
			}
			return v;
		}
		else if (val.endsWith("i"))
		{
			int v;
			if (val.startsWith("0x"))
			{
				// The unsigned parse lets "0xFFFFFFFFi" give -1. The unsuffixed hex branch below
				// parses signed, so the same digits without "i" throw.
				v = Integer.parseUnsignedInt(val.substring(2, val.length() - 1), 16);
			}
			else
			{
				v = Integer.parseInt(val.substring(0, val.length() - 1));
			}
			return v;
		}
		else if (val.endsWith("s"))
		{
			short v = Short.parseShort(val.substring(0, val.length() - 1));
			return v;
		}
		else if (val.endsWith("y"))
		{
			byte v = Byte.parseByte(val.substring(0, val.length() - 1));
			return v;
		}
		else if (val.indexOf('.') >= 0)
		{
			double v = Double.parseDouble(val);
			return v;
		}
		else
		{
			int v;
			if (val.startsWith("0x"))
			{
				v = Integer.parseInt(val.substring(2), 16);
			}
			else
			{
				v = Integer.parseInt(val);
			}
			return v;
		}
	}
	
	private static final Map<String, IHudFunctionFactory> FUNCTIONS = new HashMap<>();
	/**
	 * The first registration of a name is kept. Later ones are only logged, so a duplicate never
	 * replaces an existing factory.
	 */
	private static void registerFunction(String name, IHudFunctionFactory factory)
	{
		if (FUNCTIONS.containsKey(name))
		{
			MC4API.LOGGER.warn("Tried to register existing HUD XML function " + name);
		}
		else
		{
			FUNCTIONS.put(name, factory);
		}
	}
	/**
	 * Every alias is checked separately, so one clashing alias does not stop the others from
	 * registering.
	 */
	private static void registerFunction(String name, IHudFunctionFactory factory, String... extraNames)
	{
		registerFunction(name, factory);
		for (String extra : extraNames)
		{
			registerFunction(extra, factory);
		}
	}
	public static void registerFunction(ResourceLocation name, IHudFunctionFactory factory)
	{
		// The key is the ResourceLocation string with '/' turned into '_', so "mod:a/b" is looked
		// up as "mod:a_b".
		registerFunction(name.toString().replace('/', '_'), factory);
	}
	public static void registerFunction(ResourceLocation name, IHudFunctionFactory factory, ResourceLocation... extraNames)
	{
		registerFunction(name, factory);
		for (ResourceLocation extra : extraNames)
		{
			registerFunction(extra, factory);
		}
	}

	/**
	 * The lookup is by the exact element name. An unregistered name fails at parse time, not at
	 * evaluation.
	 */
	public static TypedSupplier getFunction(AbstractElement el) throws HUDParsingException
	{
		IHudFunctionFactory factory = FUNCTIONS.get(el.getName());
		if (factory == null) throw new HUDParsingException("Unknown function " + el.getName());
		return factory.construct(el);
	}
	
	/**
	 * The wrapped function always gets exactly one child, which is parsed recursively through
	 * getFunction.
	 */
	private static void registerCastFunction(String name, IHudFunction<TypedSupplier, TypedSupplier> casting)
	{
		registerFunction(name, (el) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing " + name + " function: must have one compatible argument");
			return casting.apply(getFunction(children.get(0)));
        });
	}

	/**
	 * A null entity gives the origin. Each axis moves from the first field toward the second by
	 * partial. For example, 10 + (14 - 10) * 0.25 = 11, so partial 0 yields the first field and
	 * partial 1 the second.
	 */
	public static Vector3d entityPos(Entity entity, float partial)
	{
		return entity == null ? new Vector3d(0) : new Vector3d(entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * partial, entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * partial, entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * partial);
	}
	
	private static final Comparator<Entity> SORT_NEAREST = (e1, e2) -> {
		Entity e = Minecraft.func_71410_x().func_175606_aa();
		// Math.signum keeps small differences from truncating to zero. A raw (int) 0.4 would be 0,
		// while signum gives 1.
		return (int) Math.signum(e2.func_70032_d(e) - e1.func_70032_d(e));
	};
	private static final Comparator<Entity> SORT_FURTHEST = (e1, e2) -> {
		Entity e = Minecraft.func_71410_x().func_175606_aa();
		return (int) Math.signum(e1.func_70032_d(e) - e2.func_70032_d(e));
	};
	private static final Comparator<Entity> SORT_NEWEST = (e1, e2) -> e2.field_70173_aa - e1.field_70173_aa;
	private static final Comparator<Entity> SORT_OLDEST = (e1, e2) -> e1.field_70173_aa - e2.field_70173_aa;
	/**
	 * This is a deterministic mix of per-entity values. The same entity keeps winning across calls
	 * while those values stay unchanged.
	 */
	private static final Comparator<Entity> SORT_RANDOM = (e1, e2) -> (e1.field_70173_aa ^ e1.func_145782_y() ^ e1.func_110124_au().hashCode() ^ Float.floatToRawIntBits(e1.field_70177_z) ^ Float.floatToRawIntBits(e1.field_70125_A)) - (e2.field_70173_aa ^ e2.func_145782_y() ^ e2.func_110124_au().hashCode() ^ Float.floatToRawIntBits(e2.field_70177_z) ^ Float.floatToRawIntBits(e2.field_70125_A));

	/**
	 * Registers a function that returns one entity from entities, or null when none is left. With
	 * no children nothing is filtered. With children, all of them must match.
	 */
	private static <T extends Entity> void registerTargetSelector(String name, Supplier<Stream<? extends T>> entities, Comparator<? super T> defaultSort, Class<T> returnType)
	{
		registerFunction(name, (el) ->
		{
			Comparator<? super T> sort;
			if (el.hasAttribute("priority"))
			{
				try
				{
					// Any failure here, including the unknown-priority exception thrown just
					// below, is rewrapped by the catch. The caller therefore sees the generic
					// message with the original as its cause.
					String arg = el.getString("priority");
					switch (arg)
					{
					case "nearest":
						sort = SORT_NEAREST;
						break;
					case "furthest":
						sort = SORT_FURTHEST;
						break;
					case "newest":
						sort = SORT_NEWEST;
						break;
					case "oldest":
						sort = SORT_OLDEST;
						break;
					case "random":
						sort = SORT_RANDOM;
						break;
					// "none" skips sorting, and the first match the stream yields is used.
					case "none":
						sort = null;
						break;
					default:
						throw new HUDParsingException("error parsing target selector - invalid priority argument " + arg);
					}
				}
				catch (Exception e)
				{
					throw new HUDParsingException("error parsing target selector - invalid priority argument", e);
				}
			}
			else
			{
				sort = defaultSort;
			}
			List<? extends AbstractElement> children = el.getChildren();
			if (children.isEmpty())
			{
				if (sort == null)
				{
					// entities.get() is called on every evaluation, so a fresh stream is built
					// each time; a stream cannot be consumed twice.
					return new TypedSupplier(returnType, () -> entities.get().findAny().orElse(null));
				}
				else
				{
					final Comparator<? super T> sort1 = sort;
					return new TypedSupplier(returnType, () -> entities.get().min(sort1).orElse(null));
				}
			}
			else
			{
				IHudPredicate<Entity> predicate = null;
				// All child predicates share one cache and builder.
				ElementCache cache = new ElementCache();
				ElementCacheBuilder cacheBuilder = new ElementCacheBuilder(cache);
				for (AbstractElement child : el.getChildren())
				{
					IHudPredicate<Entity> p = getSelectorPredicate(child, cache, cacheBuilder);
					predicate = predicate == null ? p : predicate.and(p);
				}
				IHudPredicate<Entity> pred = predicate;
				// A predicate that throws counts as a non-match, so one bad entity only drops that
				// entity instead of failing the whole lookup.
				Predicate<Entity> p = (e) -> {
					try
					{
						return pred.test(e);
					}
					catch (Exception ex)
					{
						return false;
					}
				};
				if (sort == null)
				{
					return new TypedSupplier(returnType, (IHudSupplier<Entity>) () -> entities.get().filter(p).findAny().orElse(null));
				}
				else
				{
					final Comparator<? super T> sort2 = sort;
					return new TypedSupplier(returnType, (IHudSupplier<Entity>) () -> entities.get().filter(p).min(sort2).orElse(null));
				}
			}
        });
	}

	private static final Map<String, IHudTriFunction<AbstractElement, ElementCache, ElementCacheBuilder, IHudPredicate<Entity>>> SELECTOR_PREDICATES = new HashMap<>();
	private static void registerSelectorPredicate(String name, IHudTriFunction<AbstractElement, ElementCache, ElementCacheBuilder, IHudPredicate<Entity>> factory)
	{
		if (SELECTOR_PREDICATES.containsKey(name))
		{
			MC4API.LOGGER.warn("Tried to register existing selector predicate " + name);
		}
		else
		{
			SELECTOR_PREDICATES.put(name, factory);
		}
	}

	public static void registerSelectorPredicate(ResourceLocation name, IHudTriFunction<AbstractElement, ElementCache, ElementCacheBuilder, IHudPredicate<Entity>> factory)
	{
		registerSelectorPredicate(name.toString().replace('/', '_'), factory);
	}

	/**
	 * An unknown selector predicate name throws at parse time, like getFunction.
	 */
	public static IHudPredicate<Entity> getSelectorPredicate(AbstractElement el, ElementCache cache, ElementCacheBuilder cacheBuilder) throws HUDParsingException
	{
		IHudTriFunction<AbstractElement, ElementCache, ElementCacheBuilder, IHudPredicate<Entity>> factory = SELECTOR_PREDICATES.get(el.getName());
		if (factory == null) throw new HUDParsingException("Unknown selector predicate " + el.getName());
		return factory.apply(el, cache, cacheBuilder);
	}

	private static void registerSelectorLogicPredicates()
	{
		registerSelectorPredicate("not", (el, cache, cacheBuilder) -> {
			List<? extends AbstractElement> children = el.getChildren();
			// "not" takes exactly one child.
			if (children.size() != 1) throw new HUDParsingException("error parsing \"not\" selector conditional: must have 1 arguments");
			return getSelectorPredicate(children.get(0), cache, cacheBuilder).negate();
		});
		registerSelectorPredicate("and", (el, cache, cacheBuilder) -> {
			List<? extends AbstractElement> children = el.getChildren();
			// With at least two children, pred is never null after the loop.
			if (children.size() < 2) throw new HUDParsingException("error parsing \"and\" selector conditional: must have 2 or more arguments");
			IHudPredicate<Entity> pred = null;
			for (AbstractElement child : children)
			{
				IHudPredicate<Entity> p = getSelectorPredicate(child, cache, cacheBuilder);
				if (pred == null)
				{
					pred = p;
				}
				else
				{
					pred = pred.and(p);
				}
			}
			return pred;
		});
		registerSelectorPredicate("or", (el, cache, cacheBuilder) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < 2) throw new HUDParsingException("error parsing \"or\" selector conditional: must have 2 or more arguments");
			IHudPredicate<Entity> pred = null;
			for (AbstractElement child : children)
			{
				IHudPredicate<Entity> p = getSelectorPredicate(child, cache, cacheBuilder);
				if (pred == null)
				{
					pred = p;
				}
				else
				{
					pred = pred.or(p);
				}
			}
			return pred;
		});
		// nand is the negation of all children ANDed, so it is true unless every child matches.
		registerSelectorPredicate("nand", (el, cache, cacheBuilder) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < 2) throw new HUDParsingException("error parsing \"nand\" selector conditional: must have 2 or more arguments");
			IHudPredicate<Entity> pred = null;
			for (AbstractElement child : children)
			{
				IHudPredicate<Entity> p = getSelectorPredicate(child, cache, cacheBuilder);
				if (pred == null)
				{
					pred = p;
				}
				else
				{
					pred = pred.and(p);
				}
			}
			return pred.negate();
		});
		// nor is the negation of all children ORed, so it is true only when no child matches.
		registerSelectorPredicate("nor", (el, cache, cacheBuilder) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < 2) throw new HUDParsingException("error parsing \"nor\" selector conditional: must have 2 or more arguments");
			IHudPredicate<Entity> pred = null;
			for (AbstractElement child : children)
			{
				IHudPredicate<Entity> p = getSelectorPredicate(child, cache, cacheBuilder);
				if (pred == null)
				{
					pred = p;
				}
				else
				{
					pred = pred.or(p);
				}
			}
			return pred.negate();
		});
	}

	// runs after the registries and sort comparators above have been initialised
	static
	{
		// compatibleType reads these entries, so every scalar and vector type it may receive needs
		// one.
		IMPLICIT_CAST_TO.put(Double.TYPE, IMPLICIT_CAST_TO_DOUBLE);
		IMPLICIT_CAST_TO.put(Float.TYPE, IMPLICIT_CAST_TO_FLOAT);
		IMPLICIT_CAST_TO.put(Long.TYPE, IMPLICIT_CAST_TO_LONG);
		IMPLICIT_CAST_TO.put(Integer.TYPE, IMPLICIT_CAST_TO_INT);
		IMPLICIT_CAST_TO.put(Character.TYPE, IMPLICIT_CAST_TO_CHAR);
		IMPLICIT_CAST_TO.put(Short.TYPE, IMPLICIT_CAST_TO_SHORT);
		IMPLICIT_CAST_TO.put(Byte.TYPE, IMPLICIT_CAST_TO_BYTE);
		
		IMPLICIT_CAST_TO.put(Vector4d.class, IMPLICIT_CAST_TO_VEC4D);
		IMPLICIT_CAST_TO.put(Vector4f.class, IMPLICIT_CAST_TO_VEC4F);
		IMPLICIT_CAST_TO.put(Vector4i.class, IMPLICIT_CAST_TO_VEC4I);
		IMPLICIT_CAST_TO.put(Vector3d.class, IMPLICIT_CAST_TO_VEC3D);
		IMPLICIT_CAST_TO.put(Vector3f.class, IMPLICIT_CAST_TO_VEC3F);
		IMPLICIT_CAST_TO.put(Vector3i.class, IMPLICIT_CAST_TO_VEC3I);
		IMPLICIT_CAST_TO.put(Vector2d.class, IMPLICIT_CAST_TO_VEC2D);
		IMPLICIT_CAST_TO.put(Vector2f.class, IMPLICIT_CAST_TO_VEC2F);
		IMPLICIT_CAST_TO.put(Vector2i.class, IMPLICIT_CAST_TO_VEC2I);

		registerSelectorLogicPredicates();
		registerSelectorPositionPredicates();
		registerSelectorScoreboardPredicates();
		registerSelectorTraitPredicates();

		registerConstantFunctions();
		registerCastingFunctions(); //cast to types
		registerFloatToIntFunctions(); //float to int conversions

		registerVector4dCreationFunction();
		registerVector4fCreationFunction();
		registerVector4iCreationFunction();
		registerVector3dCreationFunction();
		registerVector3fCreationFunction();
		registerVector3iCreationFunction();
		registerVector2dCreationFunction();
		registerVector2fCreationFunction();
		registerVector2iCreationFunction();

		registerAddFunction();
        registerSubtractFunction();
        registerMultiplyFunction();
        registerDivideFunction();
        registerModFunction();
        registerSqrFunction();
        registerSqrtFunction();
        registerLerpFunction();
		registerPowFunction();

        registerTrigonometryFunctions();
		registerBitShiftFunctions();
		registerLogicFunctions();
		registerComparisonFunctions();

		registerVectorComponentFunctions();
		registerReflectionFunctions();
		registerVectorOperations();

		registerSelectorOperations();
	}

}
