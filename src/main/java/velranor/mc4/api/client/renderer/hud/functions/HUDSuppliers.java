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
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.Main;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudByteSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudCharSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudLongSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudShortSupplier;
import velranor.mc4.api.util.MC4MathUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.GameType;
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

/**
 * TypedSupplier is used raw throughout, so its casts to typed suppliers are unchecked.
 */
@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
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
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC3D = Arrays.asList(Vector3d.class, Vector3f.class, Vector3i.class, Double.TYPE, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC3F = Arrays.asList(Vector3f.class, Vector3i.class, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC3I = Arrays.asList(Vector3i.class, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC2D = Arrays.asList(Vector2d.class, Vector2f.class, Vector2i.class, Double.TYPE, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC2F = Arrays.asList(Vector2f.class, Vector2i.class, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> IMPLICIT_CAST_TO_VEC2I = Arrays.asList(Vector2i.class, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);

	public static final List<Class<?>> BINARY_VALUES = Arrays.asList(Vector4i.class, Vector3i.class, Vector2i.class, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE, Boolean.TYPE);
	
	public static final List<Class<?>> ALL_NUMBERS = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class, Vector3d.class, Vector3f.class, Vector3i.class, Vector2d.class, Vector2f.class, Vector2i.class, Double.TYPE, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	public static final List<Class<?>> WHOLE_NUMBERS = Arrays.asList(Vector4i.class, Vector3i.class, Vector2i.class, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	/**
	 * Supplier types treated as plain numbers when choosing between a radius argument and a Vec2
	 * range argument.
	 *
	 * Argument types are checked against these lists. INTEGERS leaves out double and float, so
	 * level and integer gamemode arguments reject floating-point suppliers, while yaw and pitch
	 * accept any entry in NUMBERS.
	 */
	public static final List<Class<?>> NUMBERS = Arrays.asList(Double.TYPE, Float.TYPE, Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	/**
	 * The integral primitive types that let a score_range bound be read as an int. Only contains()
	 * is used, so the order does not matter.
	 */
	public static final List<Class<?>> INTEGERS = Arrays.asList(Long.TYPE, Integer.TYPE, Character.TYPE, Short.TYPE, Byte.TYPE);
	
	/**
	 * The normalize function rejects any argument whose type is not in this list before it picks a
	 * vector branch, so a vector type without an entry here cannot be normalized.
	 */
	public static final List<Class<?>> ALL_VECTORS = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class, Vector3d.class, Vector3f.class, Vector3i.class, Vector2d.class, Vector2f.class, Vector2i.class);
	public static final List<Class<?>> WHOLE_VECTORS = Arrays.asList(Vector4i.class, Vector3i.class, Vector2i.class);
	
	public static final List<Class<?>> VECTOR_3S = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class, Vector3d.class, Vector3f.class, Vector3i.class);
	public static final List<Class<?>> WHOLE_VECTOR_3S = Arrays.asList(Vector4i.class, Vector3i.class);
	
	/**
	 * These lists are only used with contains() on a supplier's type to choose the four-, three-
	 * or two-component branch, so their order does not matter. VEC4S is tested before VEC3S and
	 * VEC2S, so a class listed in two of them would take the first matching branch.
	 *
	 * These lists sort a child supplier by how many components it provides. The float and int
	 * variants count the same as the double one, so the as...Supplier calls below must convert
	 * them or return null.
	 *
	 * These lists only classify a child's result type, so double, float and int vectors all select
	 * the same branch. Converting to the wanted component type is left to the as...Supplier
	 * methods, which return null when they cannot convert.
	 */
	public static final List<Class<?>> VEC4S = Arrays.asList(Vector4d.class, Vector4f.class, Vector4i.class);
	public static final List<Class<?>> WHOLE_VEC4S = Arrays.asList(Vector4i.class);
	
	/**
	 * Classes treated as a three-component vector argument, whatever their component type;
	 * conversion to the wanted type is left to TypedSupplier.
	 */
	public static final List<Class<?>> VEC3S = Arrays.asList(Vector3d.class, Vector3f.class, Vector3i.class);
	public static final List<Class<?>> WHOLE_VEC3S = Arrays.asList(Vector3i.class);
	
	/**
	 * Supplier types treated as a two-component (min, max) range.
	 *
	 * Same as VEC3S for two-component vectors; used to tell a vec2 argument from a scalar.
	 */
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
					return new TypedSupplier(returnType, () -> entities.get().max(sort1).orElse(null));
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
				cacheBuilder.build();
				IHudPredicate<Entity> pred = predicate;
				// A predicate that throws counts as a non-match, so one bad entity only drops that
				// entity instead of failing the whole lookup. The cache is cleared once per
				// evaluation, so the predicates' arguments are computed once for all entities.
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
					return new TypedSupplier(returnType, (IHudSupplier<Entity>) () -> { cache.clear(); return entities.get().filter(p).findAny().orElse(null); });
				}
				else
				{
					final Comparator<? super T> sort2 = sort;
					return new TypedSupplier(returnType, (IHudSupplier<Entity>) () -> { cache.clear(); return entities.get().filter(p).max(sort2).orElse(null); });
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

	/*
	 * Builds HUD supplier functions from parsed elements. Each selector predicate below checks its
	 * arguments when parsing, throws HUDParsingException on a bad count or type, and returns a
	 * per-entity test that reads values through the cache.
	 */


	// Registers the selector predicates that test entity positions, boxes and distances.
	private static void registerSelectorPositionPredicates() {
		registerSelectorPredicate("in_box", (el, cache, cacheBuilder) ->
		{
			boolean fallback = el.getBoolean("fallback_value", true);
			boolean isCorners = el.getBoolean("is_corners", false);
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly two arguments are required, and both must convert to Vector3d suppliers.
			if (children.size() != 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 2 Vec3d arguments");
			TypedSupplier supplier1 = getFunction(children.get(0));
			IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
			if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
			TypedSupplier supplier2 = getFunction(children.get(1));
			IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
			if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
			// With is_corners the two vectors are opposite corners. Otherwise the second vector is
			// a size added to the first, so (1,2,3) and (4,5,6) give the box from (1,2,3) to
			// (5,7,9).
			int cacheIndex = cacheBuilder.addObject(isCorners ? () -> {
				Vector3d vec1 = sup1.get();
				if (vec1 == null) return null;
				Vector3d vec2 = sup2.get();
				if (vec2 == null) return null;
				return new AxisAlignedBB(vec1.x, vec1.y, vec1.z, vec2.x, vec2.y, vec2.z);
			} : () -> {
				Vector3d vec1 = sup1.get();
				if (vec1 == null) return null;
				Vector3d vec2 = sup2.get();
				if (vec2 == null) return null;
				return new AxisAlignedBB(vec1.x, vec1.y, vec1.z, vec1.x + vec2.x, vec1.y + vec2.y, vec1.z + vec2.z);
			});
			return e -> {
				// The box is read from the cache by the index reserved at parse time, so the
				// predicate never calls sup1 or sup2 itself.
				AxisAlignedBB check = cache.getObject(cacheIndex);
				// A null box means one of the vectors was null, and the predicate then answers
				// fallback, which defaults to true.
				if (check == null) return fallback;
				return check.func_72326_a(e.func_174813_aQ());
			};
		});
		registerSelectorPredicate("pos_in_box", (el, cache, cacheBuilder) ->
		{
			boolean fallback = el.getBoolean("fallback_value", true);
			boolean isCorners = el.getBoolean("is_corners", false);
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 2 Vec3d arguments");
			TypedSupplier supplier1 = getFunction(children.get(0));
			IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
			if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
			TypedSupplier supplier2 = getFunction(children.get(1));
			IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
			if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
			int cacheIndex = cacheBuilder.addObject(isCorners ? () -> {
				Vector3d vec1 = sup1.get();
				if (vec1 == null) return null;
				Vector3d vec2 = sup2.get();
				if (vec2 == null) return null;
				return new AxisAlignedBB(vec1.x, vec1.y, vec1.z, vec2.x, vec2.y, vec2.z);
			} : () -> {
				Vector3d vec1 = sup1.get();
				if (vec1 == null) return null;
				Vector3d vec2 = sup2.get();
				if (vec2 == null) return null;
				return new AxisAlignedBB(vec1.x, vec1.y, vec1.z, vec1.x + vec2.x, vec1.y + vec2.y, vec1.z + vec2.z);
			});
			return e -> {
				AxisAlignedBB check = cache.getObject(cacheIndex);
				if (check == null) return fallback;
				// Same box construction and fallback as in_box, but the box is tested against the
				// value from func_174791_d instead of a box.
				return check.func_72318_a(e.func_174791_d());
			};
		});
		registerSelectorPredicate("collides_with_box", (el, cache, cacheBuilder) ->
		{
			boolean fallback = el.getBoolean("fallback_value", true);
			boolean isCorners = el.getBoolean("is_corners", false);
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 2 Vec3d arguments");
			TypedSupplier supplier1 = getFunction(children.get(0));
			IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
			if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
			TypedSupplier supplier2 = getFunction(children.get(1));
			IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
			if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a IHudSupplier<Vector3d>");
			int cacheIndex = cacheBuilder.addObject(isCorners ? () -> {
				Vector3d vec1 = sup1.get();
				if (vec1 == null) return null;
				Vector3d vec2 = sup2.get();
				if (vec2 == null) return null;
				return new AxisAlignedBB(vec1.x, vec1.y, vec1.z, vec2.x, vec2.y, vec2.z);
			} : () -> {
				Vector3d vec1 = sup1.get();
				if (vec1 == null) return null;
				Vector3d vec2 = sup2.get();
				if (vec2 == null) return null;
				return new AxisAlignedBB(vec1.x, vec1.y, vec1.z, vec1.x + vec2.x, vec1.y + vec2.y, vec1.z + vec2.z);
			});
			return e -> {
				AxisAlignedBB check = cache.getObject(cacheIndex);
				if (check == null) return fallback;
				// This is the only box tested here, so a null collider cannot be handed on to
				// func_72326_a.
				AxisAlignedBB collider = e.func_70046_E();
				// An entity for which func_70046_E returns null always fails, whatever fallback is
				// set to. fallback only covers a box that could not be built.
				if (collider == null) return false;
				return check.func_72326_a(collider);
			};
		});
		registerSelectorPredicate("distance_from", (el, cache, cacheBuilder) ->
		{
			boolean fallback = el.getBoolean("fallback_value", true);
			List<? extends AbstractElement> children = el.getChildren();
			// Two or three arguments are required: a center, then either a radius or range, and
			// optionally a maximum radius.
			if (children.size() < 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: not enough arguments");
			if (children.size() > 3) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: too many arguments");
			TypedSupplier supplier1 = getFunction(children.get(0));
			IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
			if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
			TypedSupplier supplier2 = getFunction(children.get(1));
			// The type of the second argument picks the radius form. A numeric type means a
			// maximum radius, or a minimum and a maximum when there are three arguments. A Vec2
			// type means a (min, max) pair. Membership is tested on the exact Class object.
			if (NUMBERS.contains(supplier2.type))
			{
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a DoubleSupplier");
				if (children.size() == 3)
				{
					TypedSupplier supplier3 = getFunction(children.get(2));
					IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier3 + " to a DoubleSupplier");
					// Three cache slots are reserved: the center as an object and both radii as
					// doubles. They are read back below by these indices.
					int cacheIndexCenter = cacheBuilder.addObject(sup1), cacheIndexRMin = cacheBuilder.addDouble(sup2), cacheIndexRMax = cacheBuilder.addDouble(sup3);
					return e -> {
						Vector3d center = cache.getObject(cacheIndexCenter);
						if (center == null) return fallback;
						double rMin = cache.getDouble(cacheIndexRMin);
						double rMax = cache.getDouble(cacheIndexRMax);
						AxisAlignedBB box = e.func_174813_aQ();
						// rSqr is compared against squared radii throughout, so no square root is
						// taken.
						double rSqr = APIUtils.getMinDisSqr(center.x, center.y, center.z, box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
						// A radius of 0 or less turns the lower bound off, since squaring a
						// negative minimum would wrongly demand a distance. A negative maximum
						// rejects every entity, because squaring it would otherwise turn it into a
						// usable radius. For example, rMin 2 and rMax 5 accept rSqr from 4 to 25,
						// while rMax -5 accepts nothing rather than acting as 25.
						return (rMin <= 0 || (rSqr >= (rMin * rMin))) && rMax >= 0 && (rSqr <= (rMax * rMax));
					};
				}
				else
				{
					// With only two arguments the number is the maximum radius, and there is no
					// lower bound.
					int cacheIndexCenter = cacheBuilder.addObject(sup1), cacheIndexRMax = cacheBuilder.addDouble(sup2);
					return e -> {
						Vector3d center = cache.getObject(cacheIndexCenter);
						if (center == null) return fallback;
						double rMax = cache.getDouble(cacheIndexRMax);
						AxisAlignedBB box = e.func_174813_aQ();
						double rSqr = APIUtils.getMinDisSqr(center.x, center.y, center.z, box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
						// The rMax >= 0 test is needed because (-5)*(-5) = 25 would otherwise
						// accept entities within 5 blocks for a negative radius.
						return rMax >= 0 && (rSqr <= (rMax * rMax));
					};
				}
			}
			else if (VEC2S.contains(supplier2.type))
			{
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				int cacheIndexCenter = cacheBuilder.addObject(sup1), cacheIndexRange = cacheBuilder.addObject(sup2);
				return e -> {
					Vector3d center = cache.getObject(cacheIndexCenter);
					if (center == null) return fallback;
					Vector2d range = cache.getObject(cacheIndexRange);
					if (range == null) return fallback;
					AxisAlignedBB box = e.func_174813_aQ();
					double rSqr = APIUtils.getMinDisSqr(center.x, center.y, center.z, box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
					// range.x is the minimum radius and range.y the maximum, with the same rules
					// as the numeric form: x <= 0 means no lower bound, and y < 0 rejects
					// everything.
					return (range.x <= 0 || (rSqr >= (range.x * range.x))) && range.y >= 0 && (rSqr <= (range.y * range.y));
				};
			}
			else throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a DoubleSupplier or IHudSupplier<Vector2d>");
		});
		registerSelectorPredicate("pos_distance_from", (el, cache, cacheBuilder) ->
		{
			boolean fallback = el.getBoolean("fallback_value", true);
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: not enough arguments");
			if (children.size() > 3) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: too many arguments");
			TypedSupplier supplier1 = getFunction(children.get(0));
			IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
			if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
			TypedSupplier supplier2 = getFunction(children.get(1));
			if (NUMBERS.contains(supplier2.type))
			{
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a DoubleSupplier");
				if (children.size() == 3)
				{
					TypedSupplier supplier3 = getFunction(children.get(2));
					IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier3 + " to a DoubleSupplier");
					int cacheIndexCenter = cacheBuilder.addObject(sup1), cacheIndexRMin = cacheBuilder.addDouble(sup2), cacheIndexRMax = cacheBuilder.addDouble(sup3);
					return e -> {
						Vector3d center = cache.getObject(cacheIndexCenter);
						if (center == null) return fallback;
						double rMin = cache.getDouble(cacheIndexRMin);
						double rMax = cache.getDouble(cacheIndexRMax);
						// The distance is measured from the entity's position fields rather than
						// its box. For example, an entity at (3,4,0) with center (0,0,0) gives
						// rSqr 25, which passes a maximum radius of 5.
						double dX = e.field_70165_t - center.x, dY = e.field_70163_u - center.y, dZ = e.field_70161_v - center.z;
						double rSqr = dX * dX + dY * dY + dZ * dZ;
						return (rMin <= 0 || (rSqr >= (rMin * rMin))) && rMax >= 0 && (rSqr <= (rMax * rMax));
					};
				}
				else
				{
					int cacheIndexCenter = cacheBuilder.addObject(sup1), cacheIndexRMax = cacheBuilder.addDouble(sup2);
					return e -> {
						Vector3d center = cache.getObject(cacheIndexCenter);
						if (center == null) return fallback;
						double rMax = cache.getDouble(cacheIndexRMax);
						double dX = e.field_70165_t - center.x, dY = e.field_70163_u - center.y, dZ = e.field_70161_v - center.z;
						double rSqr = dX * dX + dY * dY + dZ * dZ;
						return rMax >= 0 && (rSqr <= (rMax * rMax));
					};
				}
			}
			else if (VEC2S.contains(supplier2.type))
			{
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				int cacheIndexCenter = cacheBuilder.addObject(sup1), cacheIndexRange = cacheBuilder.addObject(sup2);
				return e -> {
					Vector3d center = cache.getObject(cacheIndexCenter);
					if (center == null) return fallback;
					Vector2d range = cache.getObject(cacheIndexRange);
					if (range == null) return fallback;
					double dX = e.field_70165_t - center.x, dY = e.field_70163_u - center.y, dZ = e.field_70161_v - center.z;
					double rSqr = dX * dX + dY * dY + dZ * dZ;
					return (range.x <= 0 || (rSqr >= (range.x * range.x))) && range.y >= 0 && (rSqr <= (range.y * range.y));
				};
			}
			else throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a DoubleSupplier or IHudSupplier<Vector2d>");
		});
		registerSelectorPredicate("collision_distance_from", (el, cache, cacheBuilder) ->
		{
			boolean fallback = el.getBoolean("fallback_value", true);
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: not enough arguments");
			if (children.size() > 3) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: too many arguments");
			TypedSupplier supplier1 = getFunction(children.get(0));
			IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
			if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier<Vector3d>");
			TypedSupplier supplier2 = getFunction(children.get(1));
			if (NUMBERS.contains(supplier2.type))
			{
				IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a DoubleSupplier");
				if (children.size() == 3)
				{
					TypedSupplier supplier3 = getFunction(children.get(2));
					IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
					if (sup3 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier3 + " to a DoubleSupplier");
					int cacheIndexCenter = cacheBuilder.addObject(sup1), cacheIndexRMin = cacheBuilder.addDouble(sup2), cacheIndexRMax = cacheBuilder.addDouble(sup3);
					return e -> {
						Vector3d center = cache.getObject(cacheIndexCenter);
						if (center == null) return fallback;
						AxisAlignedBB box = e.func_70046_E();
						// A null box gives false, not fallback, matching collides_with_box.
						if (box == null) return false;
						double rMin = cache.getDouble(cacheIndexRMin);
						double rMax = cache.getDouble(cacheIndexRMax);
						// The distance uses the box from func_70046_E rather than func_174813_aQ,
						// so it can differ from distance_from for the same entity.
						double rSqr = APIUtils.getMinDisSqr(center.x, center.y, center.z, box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
						return (rMin <= 0 || (rSqr >= (rMin * rMin))) && rMax >= 0 && (rSqr <= (rMax * rMax));
					};
				}
				else
				{
					int cacheIndexCenter = cacheBuilder.addObject(sup1), cacheIndexRMax = cacheBuilder.addDouble(sup2);
					return e -> {
						Vector3d center = cache.getObject(cacheIndexCenter);
						if (center == null) return fallback;
						AxisAlignedBB box = e.func_70046_E();
						if (box == null) return false;
						double rMax = cache.getDouble(cacheIndexRMax);
						double rSqr = APIUtils.getMinDisSqr(center.x, center.y, center.z, box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
						return rMax >= 0 && (rSqr <= (rMax * rMax));
					};
				}
			}
			else if (VEC2S.contains(supplier2.type))
			{
				IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a IHudSupplier<Vector2d>");
				int cacheIndexCenter = cacheBuilder.addObject(sup1), cacheIndexRange = cacheBuilder.addObject(sup2);
				return e -> {
					// The box is read before the center here, so an entity for which func_70046_E
					// returns null yields false even when the center is also null. In the numeric
					// branches a null center is tested first and yields fallback instead.
					AxisAlignedBB box = e.func_70046_E();
					if (box == null) return false;
					Vector3d center = cache.getObject(cacheIndexCenter);
					if (center == null) return fallback;
					Vector2d range = cache.getObject(cacheIndexRange);
					if (range == null) return fallback;
					double rSqr = APIUtils.getMinDisSqr(center.x, center.y, center.z, box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
					return (range.x <= 0 || (rSqr >= (range.x * range.x))) && range.y >= 0 && (rSqr <= (range.y * range.y));
				};
			}
			else throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a DoubleSupplier or IHudSupplier<Vector2d>");
		});
	}

	/*
	 * Parses HUD selector conditionals into entity predicates. Every predicate registered here checks
	 * its argument count and types while parsing, then reads argument values from the shared cache
	 * when it is evaluated.
	 */


    /*
     * Registers the selector predicates that test scoreboard scores, entity tags and team membership.
     */
    private static void registerSelectorScoreboardPredicates()
    {
        // Takes two or three arguments. The first is the objective name. Two arguments give an
        // inclusive lower bound only. Three give an inclusive min and max. Two where the second is
        // a Vec2i give a range from that vector. The second argument's type picks the form, so an
        // integral type is checked before Vec2i.
        registerSelectorPredicate("score_range", (el, cache, cacheBuilder) ->
        {
            // Returned whenever the condition cannot be evaluated: the objective value is null,
            // the objective is unknown, or the entity has no score. Defaults to true when the
            // attribute is absent.
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            // Only counts of 2 or 3 pass. Every later children.get() relies on this check.
            if (children.size() < 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: not enough arguments");
            else if (children.size() > 3) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: too many arguments");
            else
            {
                TypedSupplier supplier1 = getFunction(children.get(0));
                IHudSupplier<String> sup1 = supplier1.asSupplier();
                if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
                else
                {
                    TypedSupplier supplier2 = getFunction(children.get(1));
                    // A supplier whose type is not in INTEGERS can still reach the Vec2i branch.
                    // If it is neither, parsing fails.
                    if (INTEGERS.contains(supplier2.type))
                    {
                        IHudIntSupplier sup2 = supplier2.asIntSupplier();
                        if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to an IntSupplier");
                        else if (children.size() == 3)
                        {
                            // The third argument is not checked against INTEGERS. Any supplier
                            // that asIntSupplier() accepts works as the upper bound.
                            TypedSupplier supplier3 = getFunction(children.get(2));
                            IHudIntSupplier sup3 = supplier3.asIntSupplier();
                            if (sup3 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier3 + " to am IntSupplier");
                            else
                            {
                                // Cache slots are only claimed after every argument has converted.
                                // A failed parse throws before touching cacheBuilder, so it leaves
                                // no unused slots. The indices are captured by the lambda and must
                                // stay paired with the same cache instance.
                                int cacheIndexObjective = cacheBuilder.addObject(sup1);
                                int cacheIndexScoreMin = cacheBuilder.addInt(sup2);
                                int cacheIndexScoreMax = cacheBuilder.addInt(sup3);
                                // The cached values are read each time the predicate runs, not at
                                // parse time. The objective and bounds can therefore change
                                // between evaluations without re-parsing.
                                return (entity) ->
                                {
                                    String objective = (String) cache.getObject(cacheIndexObjective);
                                    // A null objective from the cache means the supplier produced
                                    // no value. The predicate returns the fallback and never
                                    // touches the scoreboard.
                                    if (objective == null) return fallback;
                                    Scoreboard scoreboard = entity.func_130014_f_().func_96441_U();
                                    ScoreObjective obj = scoreboard.func_96518_b(objective);
                                    if (obj == null) return fallback;
                                    else
                                    {
                                        String name;
                                        // The name used as the scoreboard key comes from a
                                        // different call for players than for other entities. Both
                                        // must stay in sync across all score predicates.
                                        if (entity instanceof EntityPlayer) name = entity.func_70005_c_();
                                        else name = entity.func_189512_bd();
                                        // The score is only read after this check passes. An
                                        // entity with no score for the objective yields the
                                        // fallback, not a comparison against a default score.
                                        if (!scoreboard.func_178819_b(name, obj)) return fallback;
                                        else
                                        {
                                            Score score = scoreboard.func_96529_a(name, obj);
                                            int scoreMin = cache.getInt(cacheIndexScoreMin);
                                            int scoreMax = cache.getInt(cacheIndexScoreMax);
                                            // Both bounds are inclusive: min 3, max 5 matches
                                            // scores 3, 4 and 5. If min is greater than max, no
                                            // score can match.
                                            return score.func_96652_c() >= scoreMin && score.func_96652_c() <= scoreMax;
                                        }
                                    }
                                };
                            }
                        }
                        else
                        {
                            int cacheIndexObjective = cacheBuilder.addObject(sup1);
                            int cacheIndexScoreMin = cacheBuilder.addInt(sup2);
                            return (entity) ->
                            {
                                String objective = (String) cache.getObject(cacheIndexObjective);
                                if (objective == null) return fallback;
                                Scoreboard scoreboard = entity.func_130014_f_().func_96441_U();
                                ScoreObjective obj = scoreboard.func_96518_b(objective);
                                if (obj == null) return fallback;
                                else
                                {
                                    String name;
                                    if (entity instanceof EntityPlayer) name = entity.func_70005_c_();
                                    else name = entity.func_189512_bd();
                                    if (!scoreboard.func_178819_b(name, obj)) return fallback;
                                    else
                                    {
                                        Score score = scoreboard.func_96529_a(name, obj);
                                        int scoreMin = cache.getInt(cacheIndexScoreMin);
                                        // With only two arguments there is no upper bound. Min 3
                                        // matches 3 and every higher score.
                                        return score.func_96652_c() >= scoreMin;
                                    }
                                }
                            };
                        }
                    }
                    else if (supplier2.isVec2i())
                    {
                        IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
                        if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a IHudSupplier<Vector2i>");
                        else
                        {
                            // The range vector is stored as a single object slot, so both bounds
                            // always come from the same supplier evaluation.
                            int cacheIndexObjective = cacheBuilder.addObject(sup1);
                            int cacheIndexRange = cacheBuilder.addObject(sup2);
                            return (entity) ->
                            {
                                String objective = (String) cache.getObject(cacheIndexObjective);
                                if (objective == null) return fallback;
                                Scoreboard scoreboard = entity.func_130014_f_().func_96441_U();
                                ScoreObjective obj = scoreboard.func_96518_b(objective);
                                if (obj == null) return fallback;
                                else
                                {
                                    String name;
                                    if (entity instanceof EntityPlayer) name = entity.func_70005_c_();
                                    else name = entity.func_189512_bd();
                                    if (!scoreboard.func_178819_b(name, obj)) return fallback;
                                    else
                                    {
                                        Score score = scoreboard.func_96529_a(name, obj);
                                        Vector2i scoreRange = (Vector2i) cache.getObject(cacheIndexRange);
                                        // A null range means the vector supplier gave no value,
                                        // which counts as unevaluable just like a missing
                                        // objective. Otherwise x is the inclusive minimum and y
                                        // the inclusive maximum: (2, 4) matches 2 through 4, and
                                        // (5, 3) matches nothing.
                                        if (scoreRange == null) return fallback;
                                        else return score.func_96652_c() >= scoreRange.x && score.func_96652_c() <= scoreRange.y;
                                    }
                                }
                            };
                        }
                    }
                    else throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a DoubleSupplier or IHudSupplier<Vector2d>");
                }
            }
        });
        // Exactly two arguments: an objective name and an int target. The same fallback rules
        // apply as in score_range.
        registerSelectorPredicate("score_equal", (el, cache, cacheBuilder) ->
        {
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 2 arguments");
            TypedSupplier supplier1 = getFunction(children.get(0));
            IHudSupplier<String> sup1 = supplier1.asSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
            else
            {
                TypedSupplier supplier2 = getFunction(children.get(1));
                IHudIntSupplier sup2 = supplier2.asIntSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to an IntSupplier");
                else
                {
                    // The objective takes an object slot and the target takes an int slot. These
                    // two slot kinds are indexed separately, so each index is only valid with the
                    // matching getter.
                    int cacheIndexObjective = cacheBuilder.addObject(sup1);
                    int cacheIndexTargetScore = cacheBuilder.addInt(sup2);
                    return (entity) ->
                    {
                        String objective = (String) cache.getObject(cacheIndexObjective);
                        if (objective == null) return fallback;
                        Scoreboard scoreboard = entity.func_130014_f_().func_96441_U();
                        ScoreObjective obj = scoreboard.func_96518_b(objective);
                        if (obj == null) return fallback;
                        else
                        {
                            String name;
                            if (entity instanceof EntityPlayer) name = entity.func_70005_c_();
                            else name = entity.func_189512_bd();
                            if (!scoreboard.func_178819_b(name, obj)) return fallback;
                            else
                            {
                                Score score = scoreboard.func_96529_a(name, obj);
                                int targetScore = cache.getInt(cacheIndexTargetScore);
                                return score.func_96652_c() == targetScore;
                            }
                        }
                    };
                }
            }
        });
        // Mirrors score_equal with the comparison negated. The fallback paths are not negated: a
        // missing objective or a missing score still returns the fallback value as given.
        registerSelectorPredicate("score_notequal", (el, cache, cacheBuilder) ->
        {
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 2 arguments");
            TypedSupplier supplier1 = getFunction(children.get(0));
            IHudSupplier<String> sup1 = supplier1.asSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
            else
            {
                TypedSupplier supplier2 = getFunction(children.get(1));
                IHudIntSupplier sup2 = supplier2.asIntSupplier();
                if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to an IntSupplier");
                else
                {
                    int cacheIndexObjective = cacheBuilder.addObject(sup1);
                    int cacheIndexTargetScore = cacheBuilder.addInt(sup2);
                    return (entity) ->
                    {
                        String objective = (String) cache.getObject(cacheIndexObjective);
                        if (objective == null) return fallback;
                        Scoreboard scoreboard = entity.func_130014_f_().func_96441_U();
                        ScoreObjective obj = scoreboard.func_96518_b(objective);
                        if (obj == null) return fallback;
                        else
                        {
                            String name;
                            if (entity instanceof EntityPlayer) name = entity.func_70005_c_();
                            else name = entity.func_189512_bd();
                            if (!scoreboard.func_178819_b(name, obj)) return fallback;
                            else
                            {
                                Score score = scoreboard.func_96529_a(name, obj);
                                int targetScore = cache.getInt(cacheIndexTargetScore);
                                return score.func_96652_c() != targetScore;
                            }
                        }
                    };
                }
            }
        });

        // Exactly one argument, the tag name. Matching is exact string containment in the entity's
        // tag collection.
        registerSelectorPredicate("has_tag", (el, cache, cacheBuilder) ->
        {
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
            TypedSupplier supplier1 = getFunction(children.get(0));
            IHudSupplier<String> sup1 = supplier1.asSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
            else
            {
                int cacheIndexTag = cacheBuilder.addObject(sup1);
                return (entity) ->
                {
                    // A null tag returns the fallback instead of testing the tag collection.
                    String tag = (String) cache.getObject(cacheIndexTag);
                    if (tag == null) return fallback;
                    else return entity.func_184216_O().contains(tag);
                };
            }
        });
        // Mirrors has_tag with the result negated. The fallback for a null tag is returned as is,
        // not negated.
        registerSelectorPredicate("not_has_tag", (el, cache, cacheBuilder) ->
        {
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
            TypedSupplier supplier1 = getFunction(children.get(0));
            IHudSupplier<String> sup1 = supplier1.asSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
            else
            {
                int cacheIndexTag = cacheBuilder.addObject(sup1);
                return (entity) ->
                {
                    String tag = (String) cache.getObject(cacheIndexTag);
                    if (tag == null) return fallback;
                    else return !entity.func_184216_O().contains(tag);
                };
            }
        });
        // Takes no arguments and reads no fallback_value. The result depends only on whether the
        // entity has any tags at all.
        registerSelectorPredicate("has_tags", (el, cache, cacheBuilder) ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (!children.isEmpty()) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: takes no arguments");
            else return (entity) ->
            {
                return !entity.func_184216_O().isEmpty();
            };
        });
        // The exact complement of has_tags for every entity.
        registerSelectorPredicate("has_no_tags", (el, cache, cacheBuilder) ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (!children.isEmpty()) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: takes no arguments");
            else return (entity) ->
            {
                return entity.func_184216_O().isEmpty();
            };
        });

        // Exactly one argument, the team name, compared with equals(), so the match is
        // case-sensitive.
        registerSelectorPredicate("in_team", (el, cache, cacheBuilder) ->
        {
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
            TypedSupplier supplier1 = getFunction(children.get(0));
            IHudSupplier<String> sup1 = supplier1.asSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
            else
            {
                int cacheIndexTeam = cacheBuilder.addObject(sup1);
                return (entity) ->
                {
                    String team = (String) cache.getObject(cacheIndexTeam);
                    if (team == null) return fallback;
                    Team eTeam = entity.func_96124_cp();
                    // An entity without a team never matches, whatever fallback_value says. The
                    // fallback only covers a null team name from the cache.
                    if (eTeam == null) return false;
                    else return eTeam.func_96661_b().equals(team);
                };
            }
        });
        registerSelectorPredicate("not_in_team", (el, cache, cacheBuilder) ->
        {
            boolean fallback = el.getBoolean("fallback_value", true);
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
            TypedSupplier supplier1 = getFunction(children.get(0));
            IHudSupplier<String> sup1 = supplier1.asSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
            else
            {
                int cacheIndexTeam = cacheBuilder.addObject(sup1);
                return (entity) ->
                {
                    String team = (String) cache.getObject(cacheIndexTeam);
                    if (team == null) return fallback;
                    Team eTeam = entity.func_96124_cp();
                    if (eTeam == null) return false;
                    else return !eTeam.func_96661_b().equals(team);
                };
            }
        });
        // Takes no arguments and no fallback. The result is true for any entity whose team lookup
        // is non-null.
        registerSelectorPredicate("has_team", (el, cache, cacheBuilder) ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (!children.isEmpty()) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: takes no arguments");
            else return (entity) ->
            {
                return entity.func_96124_cp() != null;
            };
        });
        // The exact complement of has_team for every entity.
        registerSelectorPredicate("has_no_team", (el, cache, cacheBuilder) ->
        {
            List<? extends AbstractElement> children = el.getChildren();
            if (!children.isEmpty()) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: takes no arguments");
            else return (entity) ->
            {
                return entity.func_96124_cp() == null;
            };
        });
    }

	/*
	 * Registers the player and entity selector conditionals. Each factory checks its child elements
	 * and registers their suppliers with cacheBuilder. It then returns a predicate that reads the
	 * cached values every time it runs.
	 */


	/**
	 * Bad argument counts or types throw HUDParsingException while the element is being parsed,
	 * before any predicate is returned. "fallback_value" defaults to true, so a check that cannot
	 * apply passes unless the element says otherwise.
	 */
	private static void registerSelectorTraitPredicates()
	{
		registerSelectorPredicate("level_range", (el, cache, cacheBuilder) -> {
			// Returned for entities that are not players and for a null range vector.
			boolean fallback = el.getBoolean("fallback_value", true);
			List<? extends AbstractElement> children = el.getChildren();
			// The first child is read unconditionally below, so at least one argument is required.
			if (children.size() < 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: not enough arguments");
			else if (children.size() > 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: too many arguments");
			TypedSupplier supplier1 = getFunction(children.get(0));
			// Integral-typed first argument: one or two bounds. Anything else must convert to a
			// Vector2i range.
			if (INTEGERS.contains(supplier1.type))
			{
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to an IntSupplier");
				if (children.size() == 2)
				{
					// The second argument is only checked for conversion to an int supplier, not
					// against INTEGERS.
					TypedSupplier supplier2 = getFunction(children.get(1));
					IHudIntSupplier sup2 = supplier2.asIntSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to an IntSupplier");
					// Indices come from registration order. The predicate below must read back
					// exactly the indices returned here.
					int cacheIndexLevelMin = cacheBuilder.addInt(sup1);
					int cacheIndexLevelMax = cacheBuilder.addInt(sup2);
					return e -> {
						if (!(e instanceof EntityPlayer)) return fallback;
						EntityPlayer player = (EntityPlayer) e;
						int levelMin = cache.getInt(cacheIndexLevelMin);
						int levelMax = cache.getInt(cacheIndexLevelMax);
						// Both bounds are inclusive. With min 5 and max 10, levels 5 and 10 pass
						// and 11 fails. If min is greater than max, no level passes.
						return player.field_71068_ca >= levelMin && player.field_71068_ca <= levelMax;
					};
				}
				else
				{
					// With a single argument only a lower bound applies and there is no upper
					// limit.
					int cacheIndexLevelMin = cacheBuilder.addInt(sup1);
					return e -> {
						if (!(e instanceof EntityPlayer)) return fallback;
						EntityPlayer player = (EntityPlayer) e;
						int levelMin = cache.getInt(cacheIndexLevelMin);
						return player.field_71068_ca >= levelMin;
					};
				}
			}
			else if (supplier1.isVec2i())
			{
				// x is the inclusive minimum and y the inclusive maximum, read in a single cached
				// object.
				IHudSupplier<Vector2i> sup2 = supplier1.asVec2iSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier<Vector2i>");
				int cacheIndexRange = cacheBuilder.addObject(sup2);
				return e -> {
					if (!(e instanceof EntityPlayer)) return fallback;
					EntityPlayer player = (EntityPlayer) e;
					Vector2i levelRange = cache.<Vector2i>getObject(cacheIndexRange);
					// A null vector from the supplier falls back rather than failing the check.
					if (levelRange == null) return fallback;
					else return player.field_71068_ca >= levelRange.x && player.field_71068_ca <= levelRange.y;
				};
			}
			else throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a DoubleSupplier or IHudSupplier<Vector2d>");
		});
		registerSelectorPredicate("level_equal", (el, cache, cacheBuilder) -> {
			boolean fallback = el.getBoolean("fallback_value", true);
			List<? extends AbstractElement> children = el.getChildren();
			// Exactly one argument. The int conversion itself is the only type check.
			if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
			TypedSupplier supplier1 = getFunction(children.get(0));
			IHudIntSupplier sup1 = supplier1.asIntSupplier();
			if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to an IntSupplier");
			int cacheIndexTargetLevel = cacheBuilder.addInt(sup1);
			return e -> {
				if (!(e instanceof EntityPlayer)) return fallback;
				EntityPlayer player = (EntityPlayer) e;
				int targetLevel = cache.getInt(cacheIndexTargetLevel);
				return player.field_71068_ca == targetLevel;
			};
		});
		// Only the comparison is inverted. Non-players still get the fallback, which defaults to
		// true, so they pass this check as well.
		registerSelectorPredicate("level_notequal", (el, cache, cacheBuilder) -> {
			boolean fallback = el.getBoolean("fallback_value", true);
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
			TypedSupplier supplier1 = getFunction(children.get(0));
			IHudIntSupplier sup1 = supplier1.asIntSupplier();
			if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to an IntSupplier");
			int cacheIndexTargetLevel = cacheBuilder.addInt(sup1);
			return e -> {
				if (!(e instanceof EntityPlayer)) return fallback;
				EntityPlayer player = (EntityPlayer) e;
				int targetLevel = cache.getInt(cacheIndexTargetLevel);
				return player.field_71068_ca != targetLevel;
			};
		});
		// The target mode can come from a String, a GameType or an integer. Branches are tried in
		// that order, so a String-typed supplier never reaches the integer path.
		registerSelectorPredicate("gamemode_equal", (el, cache, cacheBuilder) -> {
			boolean fallback = el.getBoolean("fallback_value", true);
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
			TypedSupplier supplier1 = getFunction(children.get(0));
			if (supplier1.isClass(String.class))
			{
				IHudSupplier<String> sup1 = supplier1.asStringSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to an IHudSupplier<String>");
				int cacheIndexTargetMode = cacheBuilder.addObject(sup1);
				return e -> {
					if (!(e instanceof EntityPlayer)) return fallback;
					EntityPlayer player = (EntityPlayer) e;
					// NOT_SET is passed as the default here, so an unmatched string yields
					// NOT_SET. That result falls back instead of comparing against the player's
					// mode.
					GameType targetMode = GameType.func_185328_a(cache.<String>getObject(cacheIndexTargetMode), GameType.NOT_SET);
					if (targetMode == GameType.NOT_SET) return fallback;
					// The player's mode is fetched through the proxy on every evaluation and never
					// cached.
					return Main.proxy().getGameType(player) == targetMode;
				};
			}
			else if (supplier1.isClass(GameType.class))
			{
				IHudSupplier<GameType> sup1 = supplier1.asSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to an IHudSupplier<String>");
				int cacheIndexTargetMode = cacheBuilder.addObject(sup1);
				return e -> {
					if (!(e instanceof EntityPlayer)) return fallback;
					EntityPlayer player = (EntityPlayer) e;
					GameType targetMode = cache.<GameType>getObject(cacheIndexTargetMode);
					// This path has no default to substitute, so both NOT_SET and a null value
					// from the supplier fall back.
					if (targetMode == GameType.NOT_SET || targetMode == null) return fallback;
					return Main.proxy().getGameType(player) == targetMode;
				};
			}
			else if (INTEGERS.contains(supplier1.type))
			{
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to an IntSupplier");
				int cacheIndexTargetMode = cacheBuilder.addInt(sup1);
				return e -> {
					if (!(e instanceof EntityPlayer)) return fallback;
					EntityPlayer player = (EntityPlayer) e;
					// An integer is converted with NOT_SET as the default, so an unmatched number
					// falls back, just as an unmatched string does.
					GameType targetMode = GameType.func_185329_a(cache.getInt(cacheIndexTargetMode), GameType.NOT_SET);
					if (targetMode == GameType.NOT_SET) return fallback;
					return Main.proxy().getGameType(player) == targetMode;
				};
			}
			else throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to an IntSupplier, IHudSupplier<String> or IHudSupplier<GameType>");
		});
		// Mirrors gamemode_equal with the comparison inverted. Unknown modes and non-players still
		// return the fallback, not its inverse.
		registerSelectorPredicate("gamemode_notequal", (el, cache, cacheBuilder) -> {
			boolean fallback = el.getBoolean("fallback_value", true);
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
			TypedSupplier supplier1 = getFunction(children.get(0));
			if (supplier1.isClass(String.class))
			{
				IHudSupplier<String> sup1 = supplier1.asStringSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to an IHudSupplier<String>");
				int cacheIndexTargetMode = cacheBuilder.addObject(sup1);
				return e -> {
					if (!(e instanceof EntityPlayer)) return fallback;
					EntityPlayer player = (EntityPlayer) e;
					GameType targetMode = GameType.func_185328_a(cache.<String>getObject(cacheIndexTargetMode), GameType.NOT_SET);
					if (targetMode == GameType.NOT_SET) return fallback;
					return Main.proxy().getGameType(player) != targetMode;
				};
			}
			else if (supplier1.isClass(GameType.class))
			{
				IHudSupplier<GameType> sup1 = supplier1.asSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to an IHudSupplier<String>");
				int cacheIndexTargetMode = cacheBuilder.addObject(sup1);
				return e -> {
					if (!(e instanceof EntityPlayer)) return fallback;
					EntityPlayer player = (EntityPlayer) e;
					GameType targetMode = cache.<GameType>getObject(cacheIndexTargetMode);
					if (targetMode == GameType.NOT_SET || targetMode == null) return fallback;
					return Main.proxy().getGameType(player) != targetMode;
				};
			}
			else if (INTEGERS.contains(supplier1.type))
			{
				IHudIntSupplier sup1 = supplier1.asIntSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to an IntSupplier");
				int cacheIndexTargetMode = cacheBuilder.addInt(sup1);
				return e -> {
					if (!(e instanceof EntityPlayer)) return fallback;
					EntityPlayer player = (EntityPlayer) e;
					GameType targetMode = GameType.func_185329_a(cache.getInt(cacheIndexTargetMode), GameType.NOT_SET);
					if (targetMode == GameType.NOT_SET) return fallback;
					return Main.proxy().getGameType(player) != targetMode;
				};
			}
			else throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to an IntSupplier, IHudSupplier<String> or IHudSupplier<GameType>");
		});
		// This applies to every entity, not only players, so there is no instanceof check. The
		// fallback is used only when the name supplier gives null.
		registerSelectorPredicate("name_equal", (el, cache, cacheBuilder) -> {
			boolean fallback = el.getBoolean("fallback_value", true);
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
			TypedSupplier supplier1 = getFunction(children.get(0));
			IHudSupplier<String> sup1 = supplier1.asSupplier();
			if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
			int cacheIndexName = cacheBuilder.addObject(sup1);
			return e -> {
				String name = cache.<String>getObject(cacheIndexName);
				// equals is called on the cached name, so only this null check is needed. A null
				// entity name just compares unequal.
				if (name == null) return fallback;
				else return name.equals(e.func_70005_c_());
			};
		});
		// Inverts name_equal, but a null name still returns the fallback unchanged.
		registerSelectorPredicate("name_notequal", (el, cache, cacheBuilder) -> {
			boolean fallback = el.getBoolean("fallback_value", true);
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
			TypedSupplier supplier1 = getFunction(children.get(0));
			IHudSupplier<String> sup1 = supplier1.asSupplier();
			if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
			int cacheIndexName = cacheBuilder.addObject(sup1);
			return e -> {
				String name = cache.<String>getObject(cacheIndexName);
				if (name == null) return fallback;
				else return !name.equals(e.func_70005_c_());
			};
		});
		// Works on any entity. The numeric form has no fallback, because every entity has a
		// rotation to compare.
		registerSelectorPredicate("yaw_range", (el, cache, cacheBuilder) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: not enough arguments");
			else if (children.size() > 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: too many arguments");
			TypedSupplier supplier1 = getFunction(children.get(0));
			// Integers are accepted too and converted through the float supplier.
			if (NUMBERS.contains(supplier1.type))
			{
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a FloatSupplier");
				if (children.size() == 2)
				{
					TypedSupplier supplier2 = getFunction(children.get(1));
					IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a FloatSupplier");
					int cacheIndexYawMin = cacheBuilder.addFloat(sup1);
					int cacheIndexYawMax = cacheBuilder.addFloat(sup2);
					return e -> {
						// Bounds are widened to double for the comparison.
						double yawMin = cache.getFloat(cacheIndexYawMin);
						double yawMax = cache.getFloat(cacheIndexYawMax);
						// The stored value is compared as it is, with no wrapping into a fixed
						// range. Both ends are inclusive.
						return e.field_70177_z >= yawMin && e.field_70177_z <= yawMax;
					};
				}
				else
				{
					int cacheIndexYawMin = cacheBuilder.addFloat(sup1);
					return e -> {
						double yawMin = cache.getFloat(cacheIndexYawMin);
						// A single argument sets only a lower bound.
						return e.field_70177_z >= yawMin;
					};
				}
			}
			else
			{
				// The fallback is read only for the vector form, where the supplier can give null.
				boolean fallback = el.getBoolean("fallback_value", true);
				IHudSupplier<Vector2f> sup2 = supplier1.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				int cacheIndexRange = cacheBuilder.addObject(sup2);
				return e -> {
					// x is the inclusive minimum and y the inclusive maximum.
					Vector2f yawRange = cache.<Vector2f>getObject(cacheIndexRange);
					if (yawRange == null) return fallback;
					else return e.field_70177_z >= yawRange.x && e.field_70177_z <= yawRange.y;
				};
			}
		});
		// Same rules as yaw_range, applied to e.field_70125_A: inclusive bounds, one argument sets
		// only a minimum, and the fallback applies only to a null vector.
		registerSelectorPredicate("pitch_range", (el, cache, cacheBuilder) -> {
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() < 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: not enough arguments");
			else if (children.size() > 2) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: too many arguments");
			TypedSupplier supplier1 = getFunction(children.get(0));
			if (NUMBERS.contains(supplier1.type))
			{
				IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a FloatSupplier");
				if (children.size() == 2)
				{
					TypedSupplier supplier2 = getFunction(children.get(1));
					IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier2 + " to a FloatSupplier");
					int cacheIndexYawMin = cacheBuilder.addFloat(sup1);
					int cacheIndexYawMax = cacheBuilder.addFloat(sup2);
					return e -> {
						double pitchMin = cache.getFloat(cacheIndexYawMin);
						double pitchMax = cache.getFloat(cacheIndexYawMax);
						return e.field_70125_A >= pitchMin && e.field_70125_A <= pitchMax;
					};
				}
				else
				{
					int cacheIndexYawMin = cacheBuilder.addFloat(sup1);
					return e -> {
						double pitchMin = cache.getFloat(cacheIndexYawMin);
						return e.field_70125_A >= pitchMin;
					};
				}
			}
			else
			{
				boolean fallback = el.getBoolean("fallback_value", true);
				IHudSupplier<Vector2f> sup2 = supplier1.asVec2fSupplier();
				if (sup2 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier<Vector2f>");
				int cacheIndexRange = cacheBuilder.addObject(sup2);
				return e -> {
					Vector2f pitchRange = cache.<Vector2f>getObject(cacheIndexRange);
					if (pitchRange == null) return fallback;
					else return e.field_70125_A >= pitchRange.x && e.field_70125_A <= pitchRange.y;
				};
			}
		});
		// The target type can be a ResourceLocation or a String. The String form is parsed into a
		// ResourceLocation on each evaluation.
		registerSelectorPredicate("type_equal", (el, cache, cacheBuilder) -> {
			boolean fallback = el.getBoolean("fallback_value", true);
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
			TypedSupplier supplier1 = getFunction(children.get(0));
			if (supplier1.isClass(ResourceLocation.class))
			{
				IHudSupplier<ResourceLocation> sup1 = supplier1.asSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
				int cacheIndexName = cacheBuilder.addObject(sup1);
				return e -> {
					ResourceLocation name = cache.<ResourceLocation>getObject(cacheIndexName);
					// A null target falls back instead of being passed to
					// EntityList.func_180123_a.
					if (name == null) return fallback;
					else return EntityList.func_180123_a(e, name);
				};
			}
			else if (supplier1.isClass(String.class))
			{
				IHudSupplier<ResourceLocation> sup1 = supplier1.asSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
				int cacheIndexName = cacheBuilder.addObject(sup1);
				return e -> {
					String name = cache.<String>getObject(cacheIndexName);
					if (name == null) return fallback;
					else return EntityList.func_180123_a(e, new ResourceLocation(name));
				};
			}
			else throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier<String> or IHudSupplier<ResourceLocation>");
		});
		// Only the match is inverted. A null target still returns the fallback, which defaults to
		// true.
		registerSelectorPredicate("type_notequal", (el, cache, cacheBuilder) -> {
			boolean fallback = el.getBoolean("fallback_value", true);
			List<? extends AbstractElement> children = el.getChildren();
			if (children.size() != 1) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: must have 1 argument");
			TypedSupplier supplier1 = getFunction(children.get(0));
			if (supplier1.isClass(ResourceLocation.class))
			{
				IHudSupplier<ResourceLocation> sup1 = supplier1.asSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
				int cacheIndexName = cacheBuilder.addObject(sup1);
				return e -> {
					ResourceLocation name = cache.<ResourceLocation>getObject(cacheIndexName);
					if (name == null) return fallback;
					else return !EntityList.func_180123_a(e, name);
				};
			}
			else if (supplier1.isClass(String.class))
			{
				IHudSupplier<ResourceLocation> sup1 = supplier1.asSupplier();
				if (sup1 == null) throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier");
				int cacheIndexName = cacheBuilder.addObject(sup1);
				return e -> {
					String name = cache.<String>getObject(cacheIndexName);
					if (name == null) return fallback;
					else return !EntityList.func_180123_a(e, new ResourceLocation(name));
				};
			}
			else throw new HUDParsingException("error parsing \"" + el.getName() + "\" selector conditional: cannot convert " + supplier1 + " to a IHudSupplier<String> or IHudSupplier<ResourceLocation>");
		});
	}

	/*
	 * Registers the named HUD functions that turn parsed elements into typed suppliers. Constant
	 * functions read the element's text value, and cast functions wrap another supplier.
	 */


	/** Registers the functions that turn an element's literal value into a constant supplier. */
	private static void registerConstantFunctions() {
		registerFunction("number", el -> {
			String val = el.getValue();
			if (val == null) throw new HUDParsingException("error parsing number function: missing value");
			val = val.trim();
			if (val.isEmpty()) throw new HUDParsingException("error parsing number function: missing value");
			try {
				// Every numeric kind is widened to a double supplier, so "number" always yields a
				// double. A long above 2^53 loses precision in the widening.
				Number num = getNumber(val);
				// Each branch copies the value into its own effectively final local so the lambda
				// can capture it.
				if (num instanceof Double) {
					double v = num.doubleValue();
					return new TypedSupplier((IHudDoubleSupplier)() -> v);
				} else if (num instanceof Float) {
					double v = num.floatValue();
					return new TypedSupplier((IHudDoubleSupplier)() -> v);
				} else if (num instanceof Long) {
					double v = num.longValue();
					return new TypedSupplier((IHudDoubleSupplier)() -> v);
				} else if (num instanceof Integer) {
					double v = num.intValue();
					return new TypedSupplier((IHudDoubleSupplier)() -> v);
				} else if (num instanceof Short) {
					double v = num.shortValue();
					return new TypedSupplier((IHudDoubleSupplier)() -> v);
				} else if (num instanceof Byte) {
					double v = num.byteValue();
					return new TypedSupplier((IHudDoubleSupplier)() -> v);
				} else throw new HUDParsingException("error parsing number function: invalid number " + num);
			} catch (NumberFormatException e) {
				throw new HUDParsingException("error parsing number function: invalid value", e);
			}
		});
		registerFunction("boolean", el -> {
			String val = el.getValue();
			if (val == null) throw new HUDParsingException("error parsing boolean function: missing value");
			val = val.trim();
			if (val.isEmpty()) throw new HUDParsingException("error parsing boolean function: missing value");
			boolean v;
			// Matching is case-insensitive, so "TRUE", "Yes" and "N" are all accepted. Any other
			// word is rejected rather than treated as false.
			switch (val.toLowerCase()) {
			case "true":
			case "1":
			case "yes":
			case "t":
			case "y":
				v = true;
				break;
			case "false":
			case "0":
			case "no":
			case "f":
			case "n":
				v = false;
				break;
			default:
				throw new HUDParsingException("error parsing boolean function: invalid value " + val);
			}
			return new TypedSupplier((IHudBooleanSupplier)() -> v);
		});
		registerFunction("char", el -> {
			String val = el.getValue();
			if (val == null) throw new HUDParsingException("error parsing character function: missing value");
			char c;
			// Length is checked before trimming so a single space stays a space. Trimming first
			// would make " " empty and reject it.
			if (val.length() == 1) {
				c = val.charAt(0);
			} else {
				val = val.trim();
				if (val.length() == 1) {
					c = val.charAt(0);
				} else if (val.startsWith("\\u")) {
					try {
						c = (char) Integer.parseUnsignedInt(val.substring(2), 16);
					} catch (NumberFormatException e) {
						throw new HUDParsingException("error parsing character function: invalid character code " + val, e);
					}
				} else throw new HUDParsingException("error parsing character function: invalid value " + val);
			}
			return new TypedSupplier((IHudCharSupplier)() -> c);
		});
		registerFunction("string", el -> {
			String val = el.getValue();
			// The value is neither trimmed nor checked, so surrounding whitespace is kept and a
			// missing value gives a supplier of null.
			return new TypedSupplier(String.class, () -> val);
		});
		registerFunction("resource_location", el -> {
			String value = el.getValue();
			// A missing value gives a supplier of null instead of an error.
			ResourceLocation val = value == null ? null : new ResourceLocation(value);
			return new TypedSupplier(ResourceLocation.class, () -> val);
		});
	}


	/** Registers the functions that convert a supplier of one type into a supplier of another. */
	private static void registerCastingFunctions() {
		// Conversion is whatever asDoubleSupplier allows. A null result means the source type
		// cannot become a double.
		registerCastFunction("toDouble", supplier -> {
			IHudDoubleSupplier sup = supplier.asDoubleSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toDouble function: type " + supplier + " cannot be converted to a double");
			else return new TypedSupplier(sup);
		});
		registerCastFunction("toFloat", supplier -> {
			IHudFloatSupplier sup;
			// Wider sources are checked before the asXSupplier fallback, so narrowing is always an
			// explicit cast. The fallback returns null for types it cannot convert.
			if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				sup = () -> (float) s.getAsDouble();
			} else sup = supplier.asFloatSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toFloat function: type " + supplier + " cannot be converted to a float");
			else return new TypedSupplier(sup);
		});
		registerCastFunction("toLong", supplier -> {
			IHudLongSupplier sup;
			if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// The cast truncates toward zero: NaN becomes 0, and values outside the long range
				// clamp to Long.MIN_VALUE or Long.MAX_VALUE.
				sup = () -> (long) s.getAsDouble();
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> (long) s.getAsFloat();
			} else sup = supplier.asLongSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toLong function: type " + supplier + " cannot be converted to a long");
			else return new TypedSupplier(sup);
		});
		registerCastFunction("toInt", supplier -> {
			IHudIntSupplier sup;
			if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				sup = () -> (int) s.getAsDouble();
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> (int) s.getAsFloat();
			} else if (supplier.isLong()) {
				IHudLongSupplier s = supplier.asLongSupplier();
				sup = () -> (int) s.getAsLong();
			} else sup = supplier.asIntSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toInt function: type " + supplier + " cannot be converted to an int");
			else return new TypedSupplier(sup);
		});
		registerCastFunction("toShort", supplier -> {
			IHudShortSupplier sup;
			if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// Floating values go through int first. For example, 70000.0 becomes 70000 and
				// then 4464 as a short. A value of 1e10 clamps to Integer.MAX_VALUE and then
				// becomes -1.
				sup = () -> (short) (int) s.getAsDouble();
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> (short) (int) s.getAsFloat();
			} else if (supplier.isLong()) {
				IHudLongSupplier s = supplier.asLongSupplier();
				sup = () -> (short) (int) s.getAsLong();
			} else if (supplier.isInt()) {
				IHudIntSupplier s = supplier.asIntSupplier();
				// Narrowing keeps the low 16 bits, so 65535 becomes -1.
				sup = () -> (short) s.getAsInt();
			} else if (supplier.isChar()) {
				IHudCharSupplier s = supplier.asCharSupplier();
				sup = () -> (short) s.getAsChar();
			} else sup = supplier.asShortSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toShort function: type " + supplier + " cannot be converted to a short");
			else return new TypedSupplier(sup);
		});
		registerCastFunction("toByte", supplier -> {
			IHudByteSupplier sup;
			if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// For example, 300.7 truncates to 300 and then wraps to 44 as a byte.
				sup = () -> (byte) (int) s.getAsDouble();
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> (byte) (int) s.getAsFloat();
			} else if (supplier.isLong()) {
				IHudLongSupplier s = supplier.asLongSupplier();
				sup = () -> (byte) (int) s.getAsLong();
			} else if (supplier.isInt()) {
				IHudIntSupplier s = supplier.asIntSupplier();
				sup = () -> (byte) s.getAsInt();
			} else if (supplier.isChar()) {
				IHudCharSupplier s = supplier.asCharSupplier();
				// Only the low 8 bits survive, so a char of 0x1FF becomes -1.
				sup = () -> (byte) s.getAsChar();
			} else if (supplier.isShort()) {
				IHudShortSupplier s = supplier.asShortSupplier();
				sup = () -> (byte) s.getAsShort();
			} else sup = supplier.asByteSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toByte function: type " + supplier + " cannot be converted to a byte");
			else return new TypedSupplier(sup);
		});
		registerCastFunction("toVec4d", supplier -> {
			IHudSupplier<Vector4d> sup = supplier.asVec4dSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec4d function: type " + supplier + " cannot be converted to a vec4d");
			else return new TypedSupplier(Vector4d.class, sup);
		});
		registerCastFunction("toVec4f", supplier -> {
			IHudSupplier<Vector4f> sup;
			if (supplier.isVec4d()) {
				IHudSupplier<Vector4d> s = supplier.asVec4dSupplier();
				// A new vector is built on every call, so callers never share the result.
				sup = () -> {
					Vector4d v = s.get();
					return new Vector4f((float) v.x, (float) v.y, (float) v.z, (float) v.w);
				};
			} else if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// A scalar fills every component. For example, 2.5 gives (2.5, 2.5, 2.5, 2.5).
				sup = () -> new Vector4f((float) s.getAsDouble());
			} else sup = supplier.asVec4fSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec4f function: type " + supplier + " cannot be converted to a vec4f");
			else return new TypedSupplier(Vector4f.class, sup);
		});
		registerCastFunction("toVec4i", supplier -> {
			IHudSupplier<Vector4i> sup;
			if (supplier.isVec4d()) {
				IHudSupplier<Vector4d> s = supplier.asVec4dSupplier();
				sup = () -> {
					Vector4d v = s.get();
					// Each component truncates toward zero, so (1.9, -1.9, 0, 3) gives (1, -1, 0,
					// 3).
					return new Vector4i((int) v.x, (int) v.y, (int) v.z, (int) v.w);
				};
			} else if (supplier.isVec4f()) {
				IHudSupplier<Vector4f> s = supplier.asVec4fSupplier();
				sup = () -> {
					Vector4f v = s.get();
					return new Vector4i((int) v.x, (int) v.y, (int) v.z, (int) v.w);
				};
			} else if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// The same truncated value goes into all four components.
				sup = () -> new Vector4i((int) s.getAsDouble());
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> new Vector4i((int) s.getAsFloat());
			} else if (supplier.isLong()) {
				IHudLongSupplier s = supplier.asLongSupplier();
				sup = () -> new Vector4i((int) s.getAsLong());
			} else sup = supplier.asVec4iSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec4i function: type " + supplier + " cannot be converted to a vec4i");
			else return new TypedSupplier(Vector4i.class, sup);
		});
		registerCastFunction("toVec3d", supplier -> {
			IHudSupplier<Vector3d> sup = supplier.asVec3dSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec3d function: type " + supplier + " cannot be converted to a vec3d");
			else return new TypedSupplier(Vector3d.class, sup);
		});
		registerCastFunction("toVec3f", supplier -> {
			IHudSupplier<Vector3f> sup;
			if (supplier.isVec3d()) {
				IHudSupplier<Vector3d> s = supplier.asVec3dSupplier();
				sup = () -> {
					Vector3d v = s.get();
					return new Vector3f((float) v.x, (float) v.y, (float) v.z);
				};
			} else if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// A scalar fills all three components.
				sup = () -> new Vector3f((float) s.getAsDouble());
			} else sup = supplier.asVec3fSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec3f function: type " + supplier + " cannot be converted to a vec3f");
			else return new TypedSupplier(Vector3f.class, sup);
		});
		registerCastFunction("toVec3i", supplier -> {
			IHudSupplier<Vector3i> sup;
			if (supplier.isVec3d()) {
				IHudSupplier<Vector3d> s = supplier.asVec3dSupplier();
				sup = () -> {
					Vector3d v = s.get();
					return new Vector3i((int) v.x, (int) v.y, (int) v.z);
				};
			} else if (supplier.isVec3f()) {
				IHudSupplier<Vector3f> s = supplier.asVec3fSupplier();
				sup = () -> {
					Vector3f v = s.get();
					return new Vector3i((int) v.x, (int) v.y, (int) v.z);
				};
			} else if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// The same truncated value goes into all three components.
				sup = () -> new Vector3i((int) s.getAsDouble());
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> new Vector3i((int) s.getAsFloat());
			} else if (supplier.isLong()) {
				IHudLongSupplier s = supplier.asLongSupplier();
				sup = () -> new Vector3i((int) s.getAsLong());
			} else sup = supplier.asVec3iSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec3i function: type " + supplier + " cannot be converted to a vec3i");
			else return new TypedSupplier(Vector3i.class, sup);
		});
		registerCastFunction("toVec2d", supplier -> {
			IHudSupplier<Vector2d> sup = supplier.asVec2dSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec2d function: type " + supplier + " cannot be converted to a vec2d");
			else return new TypedSupplier(Vector2d.class, sup);
		});
		registerCastFunction("toVec2f", supplier -> {
			IHudSupplier<Vector2f> sup;
			if (supplier.isVec2d()) {
				IHudSupplier<Vector2d> s = supplier.asVec2dSupplier();
				sup = () -> {
					Vector2d v = s.get();
					return new Vector2f((float) v.x, (float) v.y);
				};
			} else if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// A scalar fills both components.
				sup = () -> new Vector2f((float) s.getAsDouble());
			} else sup = supplier.asVec2fSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec2f function: type " + supplier + " cannot be converted to a vec2f");
			else return new TypedSupplier(Vector2f.class, sup);
		});
		registerCastFunction("toVec2i", supplier -> {
			IHudSupplier<Vector2i> sup;
			if (supplier.isVec2d()) {
				IHudSupplier<Vector2d> s = supplier.asVec2dSupplier();
				sup = () -> {
					Vector2d v = s.get();
					return new Vector2i((int) v.x, (int) v.y);
				};
			} else if (supplier.isVec2f()) {
				IHudSupplier<Vector2f> s = supplier.asVec2fSupplier();
				sup = () -> {
					Vector2f v = s.get();
					return new Vector2i((int) v.x, (int) v.y);
				};
			} else if (supplier.isDouble()) {
				IHudDoubleSupplier s = supplier.asDoubleSupplier();
				// The same truncated value goes into both components.
				sup = () -> new Vector2i((int) s.getAsDouble());
			} else if (supplier.isFloat()) {
				IHudFloatSupplier s = supplier.asFloatSupplier();
				sup = () -> new Vector2i((int) s.getAsFloat());
			} else if (supplier.isLong()) {
				IHudLongSupplier s = supplier.asLongSupplier();
				sup = () -> new Vector2i((int) s.getAsLong());
			} else sup = supplier.asVec2iSupplier();
			if (sup == null) throw new HUDParsingException("error parsing toVec2i function: type " + supplier + " cannot be converted to a vec2i");
			else return new TypedSupplier(Vector2i.class, sup);
		});
		registerFunction("cast", el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// The function requires exactly one child element, which is the supplier being
			// re-labelled.
			if (children.size() != 1) throw new HUDParsingException("error parsing cast function: must have 1 non-primitive argument");
			// The child is parsed before the attribute is checked, so errors in the child are
			// reported first.
			TypedSupplier supplier = getFunction(children.get(0));
			if (!el.hasAttribute("class")) throw new HUDParsingException("error parsing cast function: missing \"class\" attribute");
			try {
				String className = el.getString("class");
				try {
					// Class.forName loads and initializes the named class. The supplier's values
					// are not checked against that class here.
					return new TypedSupplier(Class.forName(className), supplier.asSupplier());
				} catch (LinkageError | ClassNotFoundException e) {
					throw new HUDParsingException("error parsing cast function: error grabbing class with name " + className, e);
				}
			} catch (Exception e) {
				throw new HUDParsingException("error parsing cast function: error grabbing \"class\" attribute", e);
			}
		});
	}

	/*
	 * Registers the parsers for the HUD's numeric conversion functions. Each parser checks its one
	 * argument and picks a conversion when the HUD is parsed, and returns a TypedSupplier. The lambda
	 * inside that supplier runs again on every evaluation, so type errors surface as
	 * HUDParsingException at parse time, never while rendering.
	 */


    /**
     * Registers the HUD functions that round, floor and ceil float and double values to integer and long results,
     * including the vector forms of those results.
     */
    private static void registerFloatToIntFunctions() {
		// roundToLong takes exactly one argument. A double is rounded to long and a float is
		// rounded through the float overload. Any other type must already convert to a long
		// supplier, which is returned with no rounding.
		registerFunction("roundToLong", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            // The size check comes before children.get(0), so zero or several arguments raise a
            // parse error instead of an index exception.
            if (children.size() != 1) {
                throw new HUDParsingException("error parsing roundToLong function: must have one compatible argument");
            } else {
                // The argument is resolved once here. The branch below is fixed for the life of
                // the returned supplier, not chosen again each frame.
                TypedSupplier supplier = getFunction(children.get(0));
                IHudLongSupplier ret;
                if (supplier.isDouble()) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing roundToLong function: cannot convert " + supplier + " to a DoubleSupplier");
                    } else {
                        // Math.round(double) rounds halves up and returns a long: 2.5 gives 3 and
                        // -2.5 gives -2. Values past the long range saturate at Long.MIN_VALUE or
                        // Long.MAX_VALUE, and NaN gives 0.
                        ret = () -> Math.round(sup.getAsDouble());
                    }
                } else if (supplier.isFloat()) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing roundToLong function: cannot convert " + supplier + " to a FloatSupplier");
                    } else {
                        // Math.round(float) returns an int that is then widened to long. Results
                        // from a float argument therefore stay inside the int range: 1e10f gives
                        // 2147483647, not 10000000000.
                        ret = () -> Math.round(sup.getAsFloat());
                    }
                } else {
                    // A null here means the argument's type has no long form. That is reported as
                    // a parse error naming the argument.
                    ret = supplier.asLongSupplier();
                    if (ret == null) throw new HUDParsingException("error parsing roundToLong function: cannot convert " + supplier + " to a LongSupplier");
                }
                return new TypedSupplier(ret);
            }
        });
		// roundToInt keeps the argument's shape. Scalars become int suppliers and 2-, 3- and
		// 4-component vectors become Vector2i, Vector3i and Vector4i suppliers. The checks run in
		// order: double, float, long, the vector sizes, and finally a plain int conversion.
		registerFunction("roundToInt", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) {
                throw new HUDParsingException("error parsing roundToInt function: must have one compatible argument");
            } else {
                TypedSupplier supplier = getFunction(children.get(0));
                if (supplier.isDouble()) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a DoubleSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> {
                            // Math.round(double) returns a long, and casting that to int keeps
                            // only the low 32 bits. The range tests therefore run first and pin
                            // out-of-range values to the int bounds. For example, 3e9 would wrap
                            // to -1294967296 without the test, but gives 2147483647 with it.
                            double v = sup.getAsDouble();
                            // Integer.MIN_VALUE and Integer.MAX_VALUE are exact as doubles, so the
                            // comparisons are exact at the bounds. NaN fails both comparisons,
                            // reaches Math.round and gives 0.
                            return v <= Integer.MIN_VALUE ? Integer.MIN_VALUE : v >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(v);
                        });
                    }
                } else if (supplier.isFloat()) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a FloatSupplier");
                    } else {
                        // No range test is needed here, because Math.round(float) already returns
                        // an int that saturates at the int bounds. NaN gives 0.
                        return new TypedSupplier((IHudIntSupplier) () -> Math.round(sup.getAsFloat()));
                    }
                } else if (supplier.isLong()) {
                    IHudLongSupplier sup = supplier.asLongSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a LongSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> {
                            // A long is already whole, so nothing is rounded, only clamped. A
                            // plain (int) cast would keep the low 32 bits: 5000000000 would become
                            // 705032704. The clamp gives 2147483647 instead.
                            long v = sup.getAsLong();
                            return v <= Integer.MIN_VALUE ? Integer.MIN_VALUE : v >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) v;
                        });
                    }
                } else if (VEC4S.contains(supplier.type)) {
                    IHudSupplier<Vector4i> ret;
                    if (supplier.isVec4d()) {
                        IHudSupplier<Vector4d> sup = supplier.asVec4dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec4dSupplier");
                        } else {
                            // Each component gets the same clamp-then-round rule as a scalar
                            // double, so one huge component cannot wrap while the others stay
                            // correct.
                            ret = () -> {
                                Vector4d vec = sup.get();
                                // A new Vector4i is built on every evaluation.
                                return new Vector4i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.y),
                                		vec.z <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.z >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.z),
                                		vec.w <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.w >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.w)
                                );
                            };
                        }
                    } else if (supplier.isVec4f()) {
                        IHudSupplier<Vector4f> sup = supplier.asVec4fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec4fSupplier");
                        } else {
                            ret = () -> {
                                Vector4f vec = sup.get();
                                // Each component goes through Math.round(float), which already
                                // returns a saturated int, so no clamp is needed.
                                return new Vector4i(
                                		Math.round(vec.x),
                                		Math.round(vec.y),
                                		Math.round(vec.z),
                                		Math.round(vec.w)
                                );
                            };
                        }
                    } else {
                        // Any other class in VEC4S must convert to a Vector4i supplier, which is
                        // returned with no rounding. A null means it cannot be converted and ends
                        // parsing.
                        ret = supplier.asVec4iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec4iSupplier");
                    }
                    // The class is passed explicitly because a generic IHudSupplier carries no
                    // element type at runtime. Later type checks on the result rely on this value.
                    return new TypedSupplier(Vector4i.class, ret);
                } else if (VEC3S.contains(supplier.type)) {
                    // This branch applies the same per-component rules as the four-component
                    // branch, for three components.
                    IHudSupplier<Vector3i> ret;
                    if (supplier.isVec3d()) {
                        IHudSupplier<Vector3d> sup = supplier.asVec3dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec3dSupplier");
                        } else {
                            ret = () -> {
                                Vector3d vec = sup.get();
                                // The clamp is repeated for each component, as in the scalar
                                // double case.
                                return new Vector3i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.y),
                                		vec.z <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.z >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.z)
                                );
                            };
                        }
                    } else if (supplier.isVec3f()) {
                        IHudSupplier<Vector3f> sup = supplier.asVec3fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec3fSupplier");
                        } else {
                            ret = () -> {
                                Vector3f vec = sup.get();
                                return new Vector3i(
                                		Math.round(vec.x),
                                		Math.round(vec.y),
                                		Math.round(vec.z)
                                );
                            };
                        }
                    } else {
                        ret = supplier.asVec3iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec3iSupplier");
                    }
                    // The result is tagged as Vector3i so later functions see a three-component
                    // int vector.
                    return new TypedSupplier(Vector3i.class, ret);
                } else if (VEC2S.contains(supplier.type)) {
                    // This branch applies the same per-component rules for two components.
                    IHudSupplier<Vector2i> ret;
                    if (supplier.isVec2d()) {
                        IHudSupplier<Vector2d> sup = supplier.asVec2dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec2dSupplier");
                        } else {
                            ret = () -> {
                                Vector2d vec = sup.get();
                                return new Vector2i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(vec.y)
                                );
                            };
                        }
                    } else if (supplier.isVec2f()) {
                        IHudSupplier<Vector2f> sup = supplier.asVec2fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec2fSupplier");
                        } else {
                            ret = () -> {
                                Vector2f vec = sup.get();
                                return new Vector2i(
                                		Math.round(vec.x),
                                		Math.round(vec.y)
                                );
                            };
                        }
                    } else {
                        ret = supplier.asVec2iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a Vec2iSupplier");
                    }
                    // The result is tagged as Vector2i so later functions see a two-component int
                    // vector.
                    return new TypedSupplier(Vector2i.class, ret);
                } else {
                    // This is the fallback for every type not matched above. The argument must
                    // convert to an int supplier, which is returned as is. Otherwise parsing fails
                    // here rather than producing a supplier that could not be evaluated.
                    IHudIntSupplier sup = supplier.asIntSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing roundToInt function: cannot convert " + supplier + " to a IntSupplier");
                    } else {
                        return new TypedSupplier(sup);
                    }
                }
            }
        });
		// floorToLong follows the same layout as roundToLong. The double and float paths use
		// separate MathHelper helpers, and any other type must convert to a long supplier, which
		// is returned unchanged.
		registerFunction("floorToLong", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) {
                throw new HUDParsingException("error parsing floorToLong function: must have one compatible argument");
            } else {
                TypedSupplier supplier = getFunction(children.get(0));
                // ret is set on every non-throwing path before it is wrapped.
                IHudLongSupplier ret;
                if (supplier.isDouble()) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing floorToLong function: cannot convert " + supplier + " to a DoubleSupplier");
                    } else {
                        ret = () -> MathHelper.func_76124_d(sup.getAsDouble());
                    }
                } else if (supplier.isFloat()) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing floorToLong function: cannot convert " + supplier + " to a FloatSupplier");
                    } else {
                        ret = () -> MathHelper.func_76141_d(sup.getAsFloat());
                    }
                } else {
                    ret = supplier.asLongSupplier();
                    if (ret == null) throw new HUDParsingException("error parsing floorToLong function: cannot convert " + supplier + " to a LongSupplier");
                }
                return new TypedSupplier(ret);
            }
        });
		// floorToInt mirrors roundToInt branch for branch. Only the double paths have explicit
		// range tests, and the float paths return the helper's int result directly.
		registerFunction("floorToInt", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) {
                throw new HUDParsingException("error parsing floorToInt function: must have one compatible argument");
            } else {
                TypedSupplier supplier = getFunction(children.get(0));
                if (supplier.isDouble()) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a DoubleSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> {
                            double v = sup.getAsDouble();
                            // The range tests run before the helper is called, so values at or
                            // beyond the int bounds map to Integer.MIN_VALUE or Integer.MAX_VALUE.
                            // NaN fails both tests and is handed to the helper.
                            return v <= Integer.MIN_VALUE ? Integer.MIN_VALUE : v >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(v);
                        });
                    }
                } else if (supplier.isFloat()) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a FloatSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> MathHelper.func_76141_d(sup.getAsFloat()));
                    }
                } else if (supplier.isLong()) {
                    IHudLongSupplier sup = supplier.asLongSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a LongSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> {
                            // A long is whole already, so only the clamp to the int range applies.
                            // It is the same rule as in roundToInt.
                            long v = sup.getAsLong();
                            return v <= Integer.MIN_VALUE ? Integer.MIN_VALUE : v >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) v;
                        });
                    }
                } else if (VEC4S.contains(supplier.type)) {
                    IHudSupplier<Vector4i> ret;
                    if (supplier.isVec4d()) {
                        IHudSupplier<Vector4d> sup = supplier.asVec4dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec4dSupplier");
                        } else {
                            ret = () -> {
                                Vector4d vec = sup.get();
                                return new Vector4i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.y),
                                		vec.z <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.z >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.z),
                                		vec.w <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.w >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.w)
                                );
                            };
                        }
                    } else if (supplier.isVec4f()) {
                        IHudSupplier<Vector4f> sup = supplier.asVec4fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec4fSupplier");
                        } else {
                            ret = () -> {
                                Vector4f vec = sup.get();
                                return new Vector4i(
                                		MathHelper.func_76141_d(vec.x),
                                		MathHelper.func_76141_d(vec.y),
                                		MathHelper.func_76141_d(vec.z),
                                		MathHelper.func_76141_d(vec.w)
                                );
                            };
                        }
                    } else {
                        // An int vector is passed through without change. A null conversion is a
                        // parse error.
                        ret = supplier.asVec4iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec4iSupplier");
                    }
                    return new TypedSupplier(Vector4i.class, ret);
                } else if (VEC3S.contains(supplier.type)) {
                    IHudSupplier<Vector3i> ret;
                    if (supplier.isVec3d()) {
                        IHudSupplier<Vector3d> sup = supplier.asVec3dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec3dSupplier");
                        } else {
                            ret = () -> {
                                Vector3d vec = sup.get();
                                return new Vector3i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.y),
                                		vec.z <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.z >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.z)
                                );
                            };
                        }
                    } else if (supplier.isVec3f()) {
                        IHudSupplier<Vector3f> sup = supplier.asVec3fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec3fSupplier");
                        } else {
                            ret = () -> {
                                Vector3f vec = sup.get();
                                return new Vector3i(
                                		MathHelper.func_76141_d(vec.x),
                                		MathHelper.func_76141_d(vec.y),
                                		MathHelper.func_76141_d(vec.z)
                                );
                            };
                        }
                    } else {
                        ret = supplier.asVec3iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec3iSupplier");
                    }
                    return new TypedSupplier(Vector3i.class, ret);
                } else if (VEC2S.contains(supplier.type)) {
                    IHudSupplier<Vector2i> ret;
                    if (supplier.isVec2d()) {
                        IHudSupplier<Vector2d> sup = supplier.asVec2dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec2dSupplier");
                        } else {
                            ret = () -> {
                                Vector2d vec = sup.get();
                                return new Vector2i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76128_c(vec.y)
                                );
                            };
                        }
                    } else if (supplier.isVec2f()) {
                        IHudSupplier<Vector2f> sup = supplier.asVec2fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec2fSupplier");
                        } else {
                            ret = () -> {
                                Vector2f vec = sup.get();
                                return new Vector2i(
                                		MathHelper.func_76141_d(vec.x),
                                		MathHelper.func_76141_d(vec.y)
                                );
                            };
                        }
                    } else {
                        ret = supplier.asVec2iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a Vec2iSupplier");
                    }
                    return new TypedSupplier(Vector2i.class, ret);
                } else {
                    // This is the fallback for all remaining types. It needs an int form or
                    // parsing stops.
                    IHudIntSupplier sup = supplier.asIntSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing floorToInt function: cannot convert " + supplier + " to a IntSupplier");
                    } else {
                        return new TypedSupplier(sup);
                    }
                }
            }
        });
		// ceilToLong has the same layout as floorToLong. The double path goes through
		// MC4MathUtils.lceil and the float path through a MathHelper helper. Other types must
		// convert to a long supplier, which is returned unchanged.
		registerFunction("ceilToLong", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) {
                throw new HUDParsingException("error parsing ceilToLong function: must have one compatible argument");
            } else {
                TypedSupplier supplier = getFunction(children.get(0));
                IHudLongSupplier ret;
                if (supplier.isDouble()) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing ceilToLong function: cannot convert " + supplier + " to a DoubleSupplier");
                    } else {
                        ret = () -> MC4MathUtils.lceil(sup.getAsDouble());
                    }
                } else if (supplier.isFloat()) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing ceilToLong function: cannot convert " + supplier + " to a FloatSupplier");
                    } else {
                        ret = () -> MathHelper.func_76123_f(sup.getAsFloat());
                    }
                } else {
                    ret = supplier.asLongSupplier();
                    if (ret == null) throw new HUDParsingException("error parsing ceilToLong function: cannot convert " + supplier + " to a LongSupplier");
                }
                return new TypedSupplier(ret);
            }
        });
		// ceilToInt mirrors floorToInt. The double paths clamp to the int range before calling the
		// helper, while long arguments are clamped only. Vectors keep their size, and any other
		// type must convert to an int supplier.
		registerFunction("ceilToInt", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) {
                throw new HUDParsingException("error parsing ceilToInt function: must have one compatible argument");
            } else {
                TypedSupplier supplier = getFunction(children.get(0));
                if (supplier.isDouble()) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a DoubleSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> {
                            double v = sup.getAsDouble();
                            // The clamp comes first so values outside the int range never reach
                            // the helper. For example, 1e12 gives Integer.MAX_VALUE and -1e12
                            // gives Integer.MIN_VALUE.
                            return v <= Integer.MIN_VALUE ? Integer.MIN_VALUE : v >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(v);
                        });
                    }
                } else if (supplier.isFloat()) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a FloatSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> MathHelper.func_76123_f(sup.getAsFloat()));
                    }
                } else if (supplier.isLong()) {
                    IHudLongSupplier sup = supplier.asLongSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a LongSupplier");
                    } else {
                        return new TypedSupplier((IHudIntSupplier) () -> {
                            long v = sup.getAsLong();
                            // The long-to-int clamp is the same as in the other two int
                            // conversions. For example, -3000000000 gives Integer.MIN_VALUE
                            // instead of a wrapped positive value.
                            return v <= Integer.MIN_VALUE ? Integer.MIN_VALUE : v >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) v;
                        });
                    }
                } else if (VEC4S.contains(supplier.type)) {
                    IHudSupplier<Vector4i> ret;
                    if (supplier.isVec4d()) {
                        IHudSupplier<Vector4d> sup = supplier.asVec4dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec4dSupplier");
                        } else {
                            ret = () -> {
                                Vector4d vec = sup.get();
                                return new Vector4i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.y),
                                		vec.z <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.z >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.z),
                                		vec.w <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.w >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.w)
                                );
                            };
                        }
                    } else if (supplier.isVec4f()) {
                        IHudSupplier<Vector4f> sup = supplier.asVec4fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec4fSupplier");
                        } else {
                            ret = () -> {
                                Vector4f vec = sup.get();
                                return new Vector4i(
                                		MathHelper.func_76123_f(vec.x),
                                		MathHelper.func_76123_f(vec.y),
                                		MathHelper.func_76123_f(vec.z),
                                		MathHelper.func_76123_f(vec.w)
                                );
                            };
                        }
                    } else {
                        // A supplier that is already an int vector is returned without change.
                        // Each error message names the function and the supplier kind requested,
                        // so keep both in step when adding a type.
                        ret = supplier.asVec4iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec4iSupplier");
                    }
                    return new TypedSupplier(Vector4i.class, ret);
                } else if (VEC3S.contains(supplier.type)) {
                    IHudSupplier<Vector3i> ret;
                    if (supplier.isVec3d()) {
                        IHudSupplier<Vector3d> sup = supplier.asVec3dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec3dSupplier");
                        } else {
                            ret = () -> {
                                Vector3d vec = sup.get();
                                return new Vector3i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.y),
                                		vec.z <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.z >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.z)
                                );
                            };
                        }
                    } else if (supplier.isVec3f()) {
                        IHudSupplier<Vector3f> sup = supplier.asVec3fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec3fSupplier");
                        } else {
                            ret = () -> {
                                Vector3f vec = sup.get();
                                return new Vector3i(
                                		MathHelper.func_76123_f(vec.x),
                                		MathHelper.func_76123_f(vec.y),
                                		MathHelper.func_76123_f(vec.z)
                                );
                            };
                        }
                    } else {
                        ret = supplier.asVec3iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec3iSupplier");
                    }
                    return new TypedSupplier(Vector3i.class, ret);
                } else if (VEC2S.contains(supplier.type)) {
                    IHudSupplier<Vector2i> ret;
                    if (supplier.isVec2d()) {
                        IHudSupplier<Vector2d> sup = supplier.asVec2dSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec2dSupplier");
                        } else {
                            ret = () -> {
                                Vector2d vec = sup.get();
                                return new Vector2i(
                                		vec.x <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.x >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.x),
                                		vec.y <= Integer.MIN_VALUE ? Integer.MIN_VALUE : vec.y >= Integer.MAX_VALUE ? Integer.MAX_VALUE : MathHelper.func_76143_f(vec.y)
                                );
                            };
                        }
                    } else if (supplier.isVec2f()) {
                        IHudSupplier<Vector2f> sup = supplier.asVec2fSupplier();
                        if (sup == null) {
                            throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec2fSupplier");
                        } else {
                            ret = () -> {
                                Vector2f vec = sup.get();
                                return new Vector2i(
                                		MathHelper.func_76123_f(vec.x),
                                		MathHelper.func_76123_f(vec.y)
                                );
                            };
                        }
                    } else {
                        ret = supplier.asVec2iSupplier();
                        if (ret == null) throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a Vec2iSupplier");
                    }
                    return new TypedSupplier(Vector2i.class, ret);
                } else {
                    IHudIntSupplier sup = supplier.asIntSupplier();
                    if (sup == null) {
                        throw new HUDParsingException("error parsing ceilToInt function: cannot convert " + supplier + " to a IntSupplier");
                    } else {
                        return new TypedSupplier(sup);
                    }
                }
            }
        });
    }



    /**
     * vec4d : supplies a {@link Vector4d}
     */
    private static void registerVector4dCreationFunction() {
        // Accepted forms: all of x,y,z,w; all of r,g,b,a; a text value (hex colour or one number);
        // or one to four children whose components add up to exactly four.
        registerFunction("vec4d", el -> {
            // x,y,z,w is checked before r,g,b,a, so if both sets are present the r,g,b,a
            // attributes are ignored. An incomplete set falls through to the value/children form.
            if (el.hasAttribute("x") && el.hasAttribute("y") && el.hasAttribute("z") && el.hasAttribute("w")) {
                //static supplier via attributes
                double x;
                try {
                    // Any failure, not only a bad number, is wrapped so the error names the
                    // attribute that caused it.
                    x = el.getDouble("x");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse x attribute", e);
                }
                double y;
                try {
                    y = el.getDouble("y");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse y attribute", e);
                }
                double z;
                try {
                    z = el.getDouble("z");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse z attribute", e);
                }
                double w;
                try {
                    w = el.getDouble("w");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse w attribute", e);
                }
                // Built once at parse time, so every call returns this same instance.
                Vector4d vec = new Vector4d(x, y, z, w);
                return new TypedSupplier(Vector4d.class, () -> vec);
            } else if (el.hasAttribute("r") && el.hasAttribute("g") && el.hasAttribute("b") && el.hasAttribute("a")) {
                //static supplier via r,g,b,a attributes
                double r;
                try {
                    r = el.getDouble("r");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse r attribute", e);
                }
                double g;
                try {
                    g = el.getDouble("g");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse g attribute", e);
                }
                double b;
                try {
                    b = el.getDouble("b");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse b attribute", e);
                }
                double a;
                try {
                    a = el.getDouble("a");
                } catch (Throwable e) {
                    throw new HUDParsingException("error parsing vec4d function: unable to parse a attribute", e);
                }
                Vector4d vec = new Vector4d(r, g, b, a);
                return new TypedSupplier(Vector4d.class, () -> vec);
            } else {
                List<? extends AbstractElement> children = el.getChildren();
                if (children.isEmpty()) {
                    //static supplier via number value
                    String val = el.getValue();
                    // A missing value and a whitespace-only value both fail with the same message.
                    if (val == null) throw new HUDParsingException("error parsing vec4d function: missing value");
                    val = val.trim();
                    if (val.isEmpty()) throw new HUDParsingException("error parsing vec4d function: missing value");
                    // Only the lowercase "0x" prefix is recognised; anything else goes to
                    // Double.parseDouble.
                    if (val.startsWith("0x")) {
                        val = val.substring(2);
                        // Length counts hex digits after the prefix. For example, 0xFF8000 gives
                        // (1.0, 128/255≈0.502, 0.0, 1.0).
                        if (val.length() == 6) {
                            //static supplier via hex RGB inferring A of 255
                            try {
                                // parseUnsignedInt is needed for the 8-digit form, where values
                                // such as FF000000 exceed Integer.MAX_VALUE and would make
                                // parseInt throw.
                                int rgb = Integer.parseUnsignedInt(val, 16);
                                Vector4d vec = new Vector4d(((rgb >> 16) & 0xFF) / 255D, ((rgb >> 8) & 0xFF) / 255D, (rgb & 0xFF) / 255D, 1D);
                                return new TypedSupplier(Vector4d.class, () -> vec);
                            } catch (NumberFormatException e) {
                                // The message shows the value without its "0x" prefix.
                                throw new HUDParsingException("error parsing vec4d function: invalid value " + val, e);
                            }
                        } else if (val.length() == 8) {
                            //static supplier via hex ARGB
                            try {
                                int rgb = Integer.parseUnsignedInt(val, 16);
                                // The input is ARGB but the vector is RGBA, so alpha comes from
                                // the top byte and goes last. For example, 0x80FF0000 gives (1, 0,
                                // 0, 128/255≈0.502).
                                Vector4d vec = new Vector4d(((rgb >> 16) & 0xFF) / 255D, ((rgb >> 8) & 0xFF) / 255D, (rgb & 0xFF) / 255D, ((rgb >> 24) & 0xFF) / 255D);
                                return new TypedSupplier(Vector4d.class, () -> vec);
                            } catch (NumberFormatException e) {
                                throw new HUDParsingException("error parsing vec4d function: invalid value " + val, e);
                            }
                        } else {
                            throw new HUDParsingException("error parsing vec4d function: invalid hex value length, must be 6 (RGB with A at 255) or 8 (ARGB): " + val);
                        }
                    } else {
                        try {
                            // A single number fills all four components: "0.5" gives (0.5, 0.5,
                            // 0.5, 0.5).
                            double v = Double.parseDouble(val);
                            Vector4d vec = new Vector4d(v);
                            return new TypedSupplier(Vector4d.class, () -> vec);
                        } catch (NumberFormatException e) {
                            throw new HUDParsingException("error parsing vec4d function: invalid value " + val, e);
                        }
                    }
                } else {
                    // This only caps the count. Each branch below still checks its own exact
                    // count, because vector children supply several components.
                    if (children.size() > 4) {
                        throw new HUDParsingException("error parsing vec4d function: too many arguments");
                    } else {
                        // The first child's type picks the layout. Allowed layouts are vec4;
                        // vec3+s; vec2+vec2; vec2+s+s; s+vec3; s+vec2+s; s+s+vec2; and s+s+s+s.
                        // Children are parsed one by one, so an error in a later child only
                        // appears after the earlier ones parse.
                        TypedSupplier supplier1 = getFunction(children.get(0));
                        IHudSupplier<Vector4d> sup;
                        if (VEC4S.contains(supplier1.type)) {
                            if (children.size() > 1) {
                                throw new HUDParsingException("error parsing vec4d function: too many arguments");
                            } else {
                                // A vec4 child has to stand alone.
                                sup = supplier1.asVec4dSupplier();
                                if (sup == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier1 + " to a Vec4dSupplier");
                            }
                        } else if (VEC3S.contains(supplier1.type)) {
                            if (children.size() < 2) {
                                throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                            } else if (children.size() > 2) {
                                throw new HUDParsingException("error parsing vec4d function: too many arguments");
                            } else {
                                IHudSupplier<Vector3d> sup1 = supplier1.asVec3dSupplier();
                                if (sup1 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier1 + " to a Vec3dSupplier");
                                TypedSupplier supplier2 = getFunction(children.get(1));
                                IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                                if (sup2 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier2 + " to a DoubleSupplier");
                                // The child suppliers are called again on every evaluation, so the
                                // result follows their changing values instead of being fixed at
                                // parse time.
                                sup = () -> new Vector4d(sup1.get(), sup2.getAsDouble());
                            }
                        } else if (VEC2S.contains(supplier1.type)) {
                            if (children.size() < 2) {
                                throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                            } else if (children.size() > 3) {
                                throw new HUDParsingException("error parsing vec4d function: too many arguments");
                            } else {
                                IHudSupplier<Vector2d> sup1 = supplier1.asVec2dSupplier();
                                if (sup1 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier1 + " to a Vec2dSupplier");
                                TypedSupplier supplier2 = getFunction(children.get(1));
                                // vec2+vec2 is complete with two children, so a third is rejected.
                                if (VEC2S.contains(supplier2.type)) {
                                    if (children.size() > 2) {
                                        throw new HUDParsingException("error parsing vec4d function: too many arguments");
                                    } else {
                                        IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
                                        if (sup2 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier2 + " to a Vec2dSupplier");
                                        sup = () -> {
                                            Vector2d v1 = sup1.get();
                                            Vector2d v2 = sup2.get();
                                            return new Vector4d(v1.x, v1.y, v2.x, v2.y);
                                        };
                                    }
                                } else {
                                    // A non-vec2 second child is treated as a scalar, so vec2+s+s
                                    // needs exactly three children. More than three was already
                                    // rejected above.
                                    if (children.size() < 3) {
                                        throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                                    } else {
                                        IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                                        if (sup2 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier2 + " to a DoubleSupplier");
                                        TypedSupplier supplier3 = getFunction(children.get(2));
                                        IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
                                        if (sup3 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier3 + " to a DoubleSupplier");
                                        sup = () -> new Vector4d(sup1.get(), sup2.getAsDouble(), sup3.getAsDouble());
                                    }
                                }
                            }
                        } else {
                            // Any first child that is not a vector type is treated as a scalar. If
                            // it cannot become one, the conversion error below is raised instead
                            // of a type error.
                            if (children.size() < 2) {
                                throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                            } else {
                                IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
                                if (sup1 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier1 + " to a DoubleSupplier");
                                TypedSupplier supplier2 = getFunction(children.get(1));
                                // s+vec3 fills all four components with two children.
                                if (VEC3S.contains(supplier2.type)) {
                                    if (children.size() > 2) {
                                        throw new HUDParsingException("error parsing vec4d function: too many arguments");
                                    } else {
                                        IHudSupplier<Vector3d> sup2 = supplier2.asVec3dSupplier();
                                        if (sup2 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier2 + " to a Vec3dSupplier");
                                        sup = () -> {
                                            Vector3d vec1 = sup2.get();
                                            return new Vector4d(sup1.getAsDouble(), vec1.x, vec1.y, vec1.z);
                                        };
                                    }
                                } else if (VEC2S.contains(supplier2.type)) {
                                    // s+vec2 needs one more scalar to reach four components, so
                                    // exactly three children.
                                    if (children.size() < 3) {
                                        throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                                    } else if (children.size() > 3) {
                                        throw new HUDParsingException("error parsing vec4d function: too many arguments");
                                    } else {
                                        IHudSupplier<Vector2d> sup2 = supplier2.asVec2dSupplier();
                                        if (sup2 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier2 + " to a Vec2dSupplier");
                                        TypedSupplier supplier3 = getFunction(children.get(2));
                                        IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
                                        if (sup3 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier3 + " to a DoubleSupplier");
                                        sup = () -> {
                                            Vector2d vec1 = sup2.get();
                                            return new Vector4d(sup1.getAsDouble(), vec1.x, vec1.y, sup3.getAsDouble());
                                        };
                                    }
                                } else {
                                    // The count is checked before converting the second child, so
                                    // too few children is reported even if that child is not
                                    // numeric.
                                    if (children.size() < 3) {
                                        throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                                    } else {
                                        IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                                        if (sup2 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier2 + " to a DoubleSupplier");
                                        TypedSupplier supplier3 = getFunction(children.get(2));
                                        // s+s+vec2 is complete with three children.
                                        if (VEC2S.contains(supplier3.type)) {
                                            if (children.size() > 3) {
                                                throw new HUDParsingException("error parsing vec4d function: too many arguments");
                                            } else {
                                                IHudSupplier<Vector2d> sup3 = supplier3.asVec2dSupplier();
                                                if (sup3 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier3 + " to a Vec2dSupplier");
                                                sup = () -> {
                                                    Vector2d vec1 = sup3.get();
                                                    return new Vector4d(sup1.getAsDouble(), sup2.getAsDouble(), vec1.x, vec1.y);
                                                };
                                            }
                                        } else {
                                            // Four scalars. More than four was already rejected by
                                            // the first count check.
                                            if (children.size() < 4) {
                                                throw new HUDParsingException("error parsing vec4d function: not enough arguments");
                                            } else {
                                                IHudDoubleSupplier sup3 = supplier3.asDoubleSupplier();
                                                if (sup3 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier3 + " to a DoubleSupplier");
                                                TypedSupplier supplier4 = getFunction(children.get(3));
                                                IHudDoubleSupplier sup4 = supplier4.asDoubleSupplier();
                                                if (sup4 == null) throw new HUDParsingException("error parsing vec4d function: cannot convert " + supplier4 + " to a DoubleSupplier");
                                                sup = () -> new Vector4d(sup1.getAsDouble(), sup2.getAsDouble(), sup3.getAsDouble(), sup4.getAsDouble());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Every composed layout is exposed as a Vector4d supplier, whatever the
                        // child types were.
                        return new TypedSupplier(Vector4d.class, sup);
                    }
                }
            }
        });
    }


    // Registers the "vec4f" HUD function, which builds a Vector4f from attributes, a colour value, or child functions.
    private static void registerVector4fCreationFunction() {
    	registerFunction("vec4f", el -> {
    		if (el.hasAttribute("x") && el.hasAttribute("y") && el.hasAttribute("z") && el.hasAttribute("w")) {
    	    	float x;
    	    	// Any failure from getFloat is rewrapped so the message names the attribute that
    	    	// failed.
    	    	try {
    	    		x = el.getFloat("x");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse x attribute", e);
    	    	}
    	    	float y;
    	    	try {
    	    		y = el.getFloat("y");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse y attribute", e);
    	    	}
    	    	float z;
    	    	try {
    	    		z = el.getFloat("z");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse z attribute", e);
    	    	}
    	    	float w;
    	    	try {
    	    		w = el.getFloat("w");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse w attribute", e);
    	    	}
    	    	// The vector is built once at parse time, so every call returns the same Vector4f
    	    	// instance. A caller that modifies it changes what later calls return.
    	    	Vector4f vec = new Vector4f(x, y, z, w);
    	    	return new TypedSupplier(Vector4f.class, () -> vec);
         	} else if (el.hasAttribute("r") && el.hasAttribute("g") && el.hasAttribute("b") && el.hasAttribute("a")) {
    	    	float r;
    	    	try {
    	    		r = el.getFloat("r");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse r attribute", e);
    	    	}
    	    	float g;
    	    	try {
    	    		g = el.getFloat("g");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse g attribute", e);
    	    	}
    	    	float b;
    	    	try {
    	    		b = el.getFloat("b");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse b attribute", e);
    	    	}
    	    	float a;
    	    	try {
    	    		a = el.getFloat("a");
    	    	} catch (Throwable e) {
    	    		throw new HUDParsingException("error parsing vec4f function: unable to parse a attribute", e);
    	    	}
    	    	Vector4f vec = new Vector4f(r, g, b, a);
    	    	return new TypedSupplier(Vector4f.class, () -> vec);
    		} else {
    			List<? extends AbstractElement> children = el.getChildren();
    			if (children.isEmpty()) {
    				String val = el.getValue();
        			if (val == null) throw new HUDParsingException("error parsing vec4f function: missing value");
        			// A value of only whitespace is treated as missing, not as a parse error.
        			val = val.trim();
        			if (val.isEmpty()) throw new HUDParsingException("error parsing vec4f function: missing value");
        			// Only a lowercase "0x" prefix selects hex colour parsing. Any other value
        			// must parse as a single float.
        			if (val.startsWith("0x")) {
        				// From here on, val excludes the prefix, so error messages show the hex
        				// digits only.
        				val = val.substring(2);
        				if (val.length() == 6) {
        					try {
        						// parseUnsignedInt lets the 8-digit form exceed Integer.MAX_VALUE,
        						// which parseInt would reject. Non-hex digits raise
        						// NumberFormatException.
        						int rgb = Integer.parseUnsignedInt(val, 16);
        						// Six digits are RGB with alpha fixed at 1. For example, 0xFF8000
        						// gives (1.0, 0.502, 0.0, 1.0).
        						Vector4f vec = new Vector4f(((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f, 1f);
        						return new TypedSupplier(Vector4f.class, () -> vec);
        					} catch (NumberFormatException e) {
        						throw new HUDParsingException("error parsing vec4f function: invalid value " + val, e);
        					}
        				} else if (val.length() == 8) {
        					try {
        						int rgb = Integer.parseUnsignedInt(val, 16);
        						// Eight digits are ARGB, with alpha in the top byte, but the
        						// result is still ordered (r, g, b, a). For example, 0x80FF0000
        						// gives (1.0, 0.0, 0.0, 0.502).
        						Vector4f vec = new Vector4f(((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f, ((rgb >> 24) & 0xFF) / 255f);
        						return new TypedSupplier(Vector4f.class, () -> vec);
        					} catch (NumberFormatException e) {
        						throw new HUDParsingException("error parsing vec4f function: invalid value " + val, e);
        					}
        				} else {
        					// Other lengths are rejected, including three-digit shorthand.
        					throw new HUDParsingException("error parsing vec4f function: invalid hex value length, must be 6 (RGB with A at 255) or 8 (ARGB): " + val);
        				}
        			} else {
        				try {
        					float v = Float.parseFloat(val);
        					// A single scalar fills all four components. For example, "0.5" gives
        					// (0.5, 0.5, 0.5, 0.5).
        					Vector4f vec = new Vector4f(v);
        					return new TypedSupplier(Vector4f.class, () -> vec);
        				} catch (NumberFormatException e) {
        					throw new HUDParsingException("error parsing vec4f function: invalid value " + val, e);
        				}
        			}
    			} else if (children.size() > 4) {
    				throw new HUDParsingException("error parsing vec4f function: too many arguments");
    			} else {
    				// Index 0 is present because the empty case is handled above. The first
    				// child's type decides which argument layout is expected.
    				TypedSupplier supplier1 = getFunction(children.get(0));
    				IHudSupplier<Vector4f> sup;
    				// The VEC lists match any precision, and the as...Supplier calls convert to
    				// float vectors.
    				if (VEC4S.contains(supplier1.type)) {
    					if (children.size() > 1) {
            				throw new HUDParsingException("error parsing vec4f function: too many arguments");
            			}
        				sup = supplier1.asVec4fSupplier();
            			if (sup == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier1 + " to a Vec4fSupplier");
    				} else if (VEC3S.contains(supplier1.type)) {
    					if (children.size() < 2) {
            				throw new HUDParsingException("error parsing vec4f function: not enough arguments");
            			} else if (children.size() > 2) {
            				throw new HUDParsingException("error parsing vec4f function: too many arguments");
            			}
            			IHudSupplier<Vector3f> sup1 = supplier1.asVec3fSupplier();
            			if (sup1 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier1 + " to a Vec3fSupplier");
            			// The child count is checked before the second child is parsed, so count
            			// errors are reported ahead of errors inside that child.
            			TypedSupplier supplier2 = getFunction(children.get(1));
            			IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
            			if (sup2 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier2 + " to a FloatSupplier");
    					// The child suppliers are read on every get, not captured once, so this
    					// result tracks changing inputs.
    					sup = () -> new Vector4f(sup1.get(), sup2.getAsFloat());
    				} else if (VEC2S.contains(supplier1.type)) {
    					if (children.size() < 2) {
            				throw new HUDParsingException("error parsing vec4f function: not enough arguments");
            			} else if (children.size() > 3) {
            				throw new HUDParsingException("error parsing vec4f function: too many arguments");
            			}
            			IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
            			if (sup1 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier1 + " to a Vec2fSupplier");
            			TypedSupplier supplier2 = getFunction(children.get(1));
            			// After a vec2, the second child decides the layout. A vec2 allows exactly
            			// two children, and anything else is read as a float that needs a third
            			// float.
            			if (VEC2S.contains(supplier2.type)) {
            				if (children.size() > 2) {
                				throw new HUDParsingException("error parsing vec4f function: too many arguments");
                			}
            				IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
                			if (sup2 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier2 + " to a Vec2fSupplier");
                			sup = () -> {
                				Vector2f v1 = sup1.get();
                				Vector2f v2 = sup2.get();
                				return new Vector4f(v1.x, v1.y, v2.x, v2.y);
                			};
            			} else {
            				if (children.size() < 3) {
            					throw new HUDParsingException("error parsing vec4f function: not enough arguments");
            				}
            				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
                			if (sup2 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier2 + " to a FloatSupplier");
                			TypedSupplier supplier3 = getFunction(children.get(2));
                			IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
                			if (sup3 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier3 + " to a FloatSupplier");
                			sup = () -> new Vector4f(sup1.get(), sup2.getAsFloat(), sup3.getAsFloat());
            			}
    				} else {
    					// A first child that is not a vector type is read as a float, and
    					// asFloatSupplier rejects types it cannot convert.
    					if (children.size() < 2) {
            				throw new HUDParsingException("error parsing vec4f function: not enough arguments");
            			}
    					IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
            			if (sup1 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier1 + " to a FloatSupplier");
            			TypedSupplier supplier2 = getFunction(children.get(1));
            			// After a leading float, a vec3 completes the vector, so no further
            			// children are allowed.
            			if (VEC3S.contains(supplier2.type)) {
            				if (children.size() > 2) {
                				throw new HUDParsingException("error parsing vec4f function: too many arguments");
                			}
            				IHudSupplier<Vector3f> sup2 = supplier2.asVec3fSupplier();
                			if (sup2 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier2 + " to a Vec3fSupplier");
                			sup = () -> {
                				Vector3f vec1 = sup2.get();
                				return new Vector4f(sup1.getAsFloat(), vec1.x, vec1.y, vec1.z);
                			};
            			} else if (VEC2S.contains(supplier2.type)) {
            				// The float + vec2 layout needs exactly one trailing float.
            				if (children.size() < 3) {
            					throw new HUDParsingException("error parsing vec4f function: not enough arguments");
            				} else if (children.size() > 3) {
        						throw new HUDParsingException("error parsing vec4f function: too many arguments");
        					}
    						IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
                			if (sup2 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier2 + " to a Vec2fSupplier");
                			TypedSupplier supplier3 = getFunction(children.get(2));
                			IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
                			if (sup3 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier3 + " to a FloatSupplier");
                			sup = () -> {
                				Vector2f vec1 = sup2.get();
                				return new Vector4f(sup1.getAsFloat(), vec1.x, vec1.y, sup3.getAsFloat());
                			};
            			} else {
            				if (children.size() < 3) {
            					throw new HUDParsingException("error parsing vec4f function: not enough arguments");
            				}
            				IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
                			if (sup2 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier2 + " to a FloatSupplier");
                			TypedSupplier supplier3 = getFunction(children.get(2));
                			// After two floats, a vec2 third child completes the vector. Otherwise
                			// a fourth float is required.
                			if (VEC2S.contains(supplier3.type)) {
                				if (children.size() > 3) {
                    				throw new HUDParsingException("error parsing vec4f function: too many arguments");
                    			}
                				IHudSupplier<Vector2f> sup3 = supplier3.asVec2fSupplier();
                    			if (sup3 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier3 + " to a Vec2fSupplier");
                    			sup = () -> {
                    				Vector2f vec1 = sup3.get();
                    				return new Vector4f(sup1.getAsFloat(), sup2.getAsFloat(), vec1.x, vec1.y);
                    			};
                			} else {
                				if (children.size() < 4) {
                					throw new HUDParsingException("error parsing vec4f function: not enough arguments");
                				}
                				IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
                    			if (sup3 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier3 + " to a FloatSupplier");
                    			TypedSupplier supplier4 = getFunction(children.get(3));
                    			IHudFloatSupplier sup4 = supplier4.asFloatSupplier();
                    			if (sup4 == null) throw new HUDParsingException("error parsing vec4f function: cannot convert " + supplier4 + " to a FloatSupplier");
                    			// Each component supplier is called once per get, in x, y, z, w
                    			// order.
                    			sup = () -> new Vector4f(sup1.getAsFloat(), sup2.getAsFloat(), sup3.getAsFloat(), sup4.getAsFloat());
                			}
            			}
    				}
    				return new TypedSupplier(Vector4f.class, sup);
    			}
    		}
    	});
    }


    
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

	/*
	 * Registers the vector-building HUD functions. Each accepts, in order of precedence, named
	 * component attributes, child function arguments, or a text value, and throws HUDParsingException
	 * naming the function on any malformed input.
	 */


	/**
	 * Registers "vec3f". Every form returns a TypedSupplier tagged Vector3f.class, whatever the
	 * argument types were.
	 */
	private static void registerVector3fCreationFunction() {
		registerFunction("vec3f", el -> {
			// Attribute forms take precedence over children and text. If x, y and z are all
			// present they win over r, g and b, and an incomplete set such as only x and y falls
			// through to the next form.
			if (el.hasAttribute("x") && el.hasAttribute("y") && el.hasAttribute("z")) { //parse xyz
				float x;
				try {
					// Any failure while reading the attribute, not only a number format error, is
					// wrapped with the attribute name.
					x = el.getFloat("x");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3f function: unable to parse x attribute", e);
				}
				float y;
				try {
					y = el.getFloat("y");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3f function: unable to parse y attribute", e);
				}
				float z;
				try {
					z = el.getFloat("z");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3f function: unable to parse z attribute", e);
				}
				final Vector3f vec = new Vector3f(x, y, z);
				// The vector is built once and every call returns that same instance, so a caller
				// that mutates it changes every later result.
				return new TypedSupplier(Vector3f.class, () -> vec);
			} else if (el.hasAttribute("r") && el.hasAttribute("g") && el.hasAttribute("b")) { //parse rgb
				float r;
				try {
					r = el.getFloat("r");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3f function: unable to parse r attribute", e);
				}
				float g;
				try {
					g = el.getFloat("g");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3f function: unable to parse g attribute", e);
				}
				float b;
				try {
					b = el.getFloat("b");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3f function: unable to parse b attribute", e);
				}
				final Vector3f vec = new Vector3f(r, g, b);
				return new TypedSupplier(Vector3f.class, () -> vec);
			} else {
				final List<? extends AbstractElement> children = el.getChildren();
				if (children.isEmpty()) { //parse value
					String val = el.getValue(); //text is parsed as either a hex code or a constant vector
					if (val == null) throw new HUDParsingException("error parsing vec3f function: missing value");
					// Surrounding whitespace is ignored, and text that is only whitespace counts
					// as missing.
					val = val.trim();
					if (val.isEmpty()) throw new HUDParsingException("error parsing vec3f function: missing value");
					// Only a lowercase "0x" prefix selects hex; "0X..." is handed to the numeric
					// parse below instead.
					if (val.startsWith("0x")) { //hex code
						val = val.substring(2); //remove "0x" at the start
						// Exactly six hex digits are accepted after the prefix; any other length
						// throws, so this branch always yields an opaque RGB triple.
						if (val.length() == 6) {
							try {
								// Six hex digits fit in 24 bits, so this parse cannot overflow and
								// the top byte is always zero.
								final int rgb = Integer.parseUnsignedInt(val, 16);
								// Each byte becomes a 0..1 component, so "0xFF8000" gives (1.0,
								// 128/255 ≈ 0.502, 0.0).
								final Vector3f vec = new Vector3f(((rgb >> 16) & 0xFF) / 255F, ((rgb >> 8) & 0xFF) / 255F, (rgb & 0xFF) / 255F);
								return new TypedSupplier(Vector3f.class, () -> vec);
							} catch (NumberFormatException e) {
								throw new HUDParsingException("error parsing vec3f function: invalid value " + val, e);
							}
						} else throw new HUDParsingException("error parsing vec3f function: invalid hex value length, must be 6 (RGB with A at 255) or 8 (ARGB): " + val);
					} else {
						try {
							final float v = Float.parseFloat(val);
							// A single number fills all three components, so "0.5" gives (0.5,
							// 0.5, 0.5). Float.parseFloat also accepts forms such as "NaN" and
							// "Infinity".
							final Vector3f vec = new Vector3f(v);
							return new TypedSupplier(Vector3f.class, () -> vec);
						} catch (NumberFormatException e) {
							throw new HUDParsingException("error parsing vec3f function: invalid value " + val, e);
						}
					}
				} else {
					// Checked before any child is parsed, so the branches below can index children
					// up to 2 without going out of range.
					if (children.size() > 3)
						throw new HUDParsingException("error parsing vec3f function: too many arguments");
					// The first argument's type picks the shape: one vec3, a vec2 then a scalar, a
					// scalar then a vec2, or three scalars. A parse error in this child is
					// reported before any argument-count error.
					final TypedSupplier supplier1 = getFunction(children.get(0));
					IHudSupplier<Vector3f> sup;
					// Any of the three vec3 classes counts here; whether it converts to float
					// components is left to asVec3fSupplier, and null means it cannot.
					if (VEC3S.contains(supplier1.type)) {
						if (children.size() > 1) //too many arguments
							throw new HUDParsingException("error parsing vec3f function: too many arguments");
						else {
							sup = supplier1.asVec3fSupplier();
							if (sup == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier1 + " to a Vec3fSupplier");
						}
					} else if (VEC2S.contains(supplier1.type)) {
						// A leading vec2 needs exactly one scalar after it.
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec3f function: not enough arguments");
						else if (children.size() > 2) //too many arguments
							throw new HUDParsingException("error parsing vec3f function: too many arguments");
						else {
							final IHudSupplier<Vector2f> sup1 = supplier1.asVec2fSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier1 + " to a Vec2fSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							final IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier2 + " to a FloatSupplier");
							// The vec2 fills x and y and the scalar fills z; both are read fresh
							// on every call.
							sup = () -> new Vector3f(sup1.get(), sup2.getAsFloat());
						}
					} else {
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec3f function: not enough arguments");
						else if (children.size() > 3) //too many arguments
							throw new HUDParsingException("error parsing vec3f function: too many arguments");
						else {
							final IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier1 + " to a FloatSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							// A vec2 second argument fills y and z, so the leading scalar fills x.
							if (VEC2S.contains(supplier2.type)) {
								if (children.size() > 2) //too many arguments
									throw new HUDParsingException("error parsing vec3f function: too many arguments");
								else {
									final IHudSupplier<Vector2f> sup2 = supplier2.asVec2fSupplier();
									if (sup2 == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier2 + " to a Vec2fSupplier");
									sup = () -> {
										// The vec2 is read before the scalar, so these two
										// suppliers run in the reverse of argument order on each
										// call.
										final Vector2f v2 = sup2.get();
										return new Vector3f(sup1.getAsFloat(), v2.x, v2.y);
									};
								}
							} else {
								// With a scalar second argument, a third scalar is required.
								if (children.size() < 3) //not enough arguments
									throw new HUDParsingException("error parsing vec3f function: not enough arguments");
								else {
									final IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
									if (sup2 == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier2 + " to a FloatSupplier");
									final TypedSupplier supplier3 = getFunction(children.get(2));
									final IHudFloatSupplier sup3 = supplier3.asFloatSupplier();
									if (sup3 == null) throw new HUDParsingException("error parsing vec3f function: cannot convert " + supplier3 + " to a FloatSupplier");
									// Each call evaluates the three suppliers in argument order, x
									// then y then z.
									sup = () -> new Vector3f(sup1.getAsFloat(), sup2.getAsFloat(), sup3.getAsFloat());
								}
							}
						}
					}
					return new TypedSupplier(Vector3f.class, sup);
				}
			}
		});
	}

	
	/**
	 * Registers "vec3i" with the same forms and argument rules as "vec3f" but int components; text
	 * and attributes must be whole numbers.
	 */
	private static void registerVector3iCreationFunction() {
		registerFunction("vec3i", el -> {
			if (el.hasAttribute("x") && el.hasAttribute("y") && el.hasAttribute("z")) { //parse xyz
				int x;
				try {
					x = el.getInt("x");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3i function: unable to parse x attribute", e);
				}
				int y;
				try {
					y = el.getInt("y");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3i function: unable to parse y attribute", e);
				}
				int z;
				try {
					z = el.getInt("z");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3i function: unable to parse z attribute", e);
				}
				final Vector3i vec = new Vector3i(x, y, z);
				return new TypedSupplier(Vector3i.class, () -> vec);
			} else if (el.hasAttribute("r") && el.hasAttribute("g") && el.hasAttribute("b")) { //parse rgb
				int r;
				try {
					r = el.getInt("r");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3i function: unable to parse r attribute", e);
				}
				int g;
				try {
					g = el.getInt("g");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3i function: unable to parse g attribute", e);
				}
				int b;
				try {
					b = el.getInt("b");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec3i function: unable to parse b attribute", e);
				}
				final Vector3i vec = new Vector3i(r, g, b);
				return new TypedSupplier(Vector3i.class, () -> vec);
			} else {
				final List<? extends AbstractElement> children = el.getChildren();
				if (children.isEmpty()) { //parse value
					String val = el.getValue(); //text is parsed as either a hex code or a constant vector
					if (val == null) throw new HUDParsingException("error parsing vec3i function: missing value");
					val = val.trim();
					if (val.isEmpty()) throw new HUDParsingException("error parsing vec3i function: missing value");
					if (val.startsWith("0x")) { //hex code
						val = val.substring(2); //remove "0x" at the start
						if (val.length() == 6) {
							try {
								final int rgb = Integer.parseUnsignedInt(val, 16);
								// Components stay as raw bytes 0..255 and are not normalized, so
								// "0xFF8000" gives (255, 128, 0).
								final Vector3i vec = new Vector3i((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
								return new TypedSupplier(Vector3i.class, () -> vec);
							} catch (NumberFormatException e) {
								throw new HUDParsingException("error parsing vec3i function: invalid value " + val, e);
							}
						} else throw new HUDParsingException("error parsing vec3i function: invalid hex value length, must be 6 (RGB with A at 255) or 8 (ARGB): " + val);
					} else {
						try {
							// Only whole numbers are accepted; "1.5" throws here instead of being
							// truncated.
							final int v = Integer.parseInt(val);
							final Vector3i vec = new Vector3i(v);
							return new TypedSupplier(Vector3i.class, () -> vec);
						} catch (NumberFormatException e) {
							throw new HUDParsingException("error parsing vec3i function: invalid value " + val, e);
						}
					}
				} else {
					if (children.size() > 3)
						throw new HUDParsingException("error parsing vec3i function: too many arguments");
					final TypedSupplier supplier1 = getFunction(children.get(0));
					IHudSupplier<Vector3i> sup;
					if (VEC3S.contains(supplier1.type)) {
						if (children.size() > 1) //too many arguments
							throw new HUDParsingException("error parsing vec3i function: too many arguments");
						else {
							sup = supplier1.asVec3iSupplier();
							if (sup == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier1 + " to a Vec3iSupplier");
						}
					} else if (VEC2S.contains(supplier1.type)) {
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec3i function: not enough arguments");
						else if (children.size() > 2) //too many arguments
							throw new HUDParsingException("error parsing vec3i function: too many arguments");
						else {
							final IHudSupplier<Vector2i> sup1 = supplier1.asVec2iSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier1 + " to a Vec2iSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							final IHudIntSupplier sup2 = supplier2.asIntSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier2 + " to a IntSupplier");
							sup = () -> new Vector3i(sup1.get(), sup2.getAsInt());
						}
					} else {
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec3i function: not enough arguments");
						else if (children.size() > 3) //too many arguments
							throw new HUDParsingException("error parsing vec3i function: too many arguments");
						else {
							final IHudIntSupplier sup1 = supplier1.asIntSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier1 + " to a IntSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							if (VEC2S.contains(supplier2.type)) {
								if (children.size() > 2) //too many arguments
									throw new HUDParsingException("error parsing vec3i function: too many arguments");
								else {
									final IHudSupplier<Vector2i> sup2 = supplier2.asVec2iSupplier();
									if (sup2 == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier2 + " to a Vec2iSupplier");
									sup = () -> {
										final Vector2i v2 = sup2.get();
										return new Vector3i(sup1.getAsInt(), v2.x, v2.y);
									};
								}
							} else {
								if (children.size() < 3) //not enough arguments
									throw new HUDParsingException("error parsing vec3i function: not enough arguments");
								else {
									final IHudIntSupplier sup2 = supplier2.asIntSupplier();
									if (sup2 == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier2 + " to a IntSupplier");
									final TypedSupplier supplier3 = getFunction(children.get(2));
									final IHudIntSupplier sup3 = supplier3.asIntSupplier();
									if (sup3 == null) throw new HUDParsingException("error parsing vec3i function: cannot convert " + supplier3 + " to a IntSupplier");
									sup = () -> new Vector3i(sup1.getAsInt(), sup2.getAsInt(), sup3.getAsInt());
								}
							}
						}
					}
					return new TypedSupplier(Vector3i.class, sup);
				}
			}
		});
	}

	
	/**
	 * Registers "vec2d". There is no rgb or hex form, and child arguments are either one vec2 or
	 * exactly two scalars.
	 */
	private static void registerVector2dCreationFunction() {
		registerFunction("vec2d", el -> {
			if (el.hasAttribute("x") && el.hasAttribute("y")) { //parse xy
				double x;
				try {
					x = el.getDouble("x");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec2d function: unable to parse x attribute", e);
				}
				double y;
				try {
					y = el.getDouble("y");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec2d function: unable to parse y attribute", e);
				}
				final Vector2d vec = new Vector2d(x, y);
				// Same shared-instance rule as the constant vectors above.
				return new TypedSupplier(Vector2d.class, () -> vec);
			} else {
				final List<? extends AbstractElement> children = el.getChildren();
				if (children.isEmpty()) { //parse value
					String val = el.getValue(); //text is parsed as a constant vector
					if (val == null) throw new HUDParsingException("error parsing vec2d function: missing value");
					val = val.trim();
					if (val.isEmpty()) throw new HUDParsingException("error parsing vec2d function: missing value");
					try {
						final double v = Double.parseDouble(val);
						final Vector2d vec = new Vector2d(v);
						return new TypedSupplier(Vector2d.class, () -> vec);
					} catch (NumberFormatException e) {
						throw new HUDParsingException("error parsing vec2d function: invalid value " + val, e);
					}
				} else {
					// More than two children is rejected before any of them is parsed.
					if (children.size() > 2)
						throw new HUDParsingException("error parsing vec2d function: too many arguments");
					final TypedSupplier supplier1 = getFunction(children.get(0));
					IHudSupplier<Vector2d> sup;
					// A vec2 of any component type must be the only argument.
					if (VEC2S.contains(supplier1.type)) {
						if (children.size() > 1) //too many arguments
							throw new HUDParsingException("error parsing vec2d function: too many arguments");
						else {
							sup = supplier1.asVec2dSupplier();
							if (sup == null) throw new HUDParsingException("error parsing vec2d function: cannot convert " + supplier1 + " to a Vec2dSupplier");
						}
					} else {
						// Anything that is not a vec2, including a vec3, is treated as a scalar
						// and must convert through asDoubleSupplier.
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec2d function: not enough arguments");
						else if (children.size() > 2) //too many arguments
							throw new HUDParsingException("error parsing vec2d function: too many arguments");
						else {
							final IHudDoubleSupplier sup1 = supplier1.asDoubleSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec2d function: cannot convert " + supplier1 + " to a DoubleSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							final IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec2d function: cannot convert " + supplier2 + " to a DoubleSupplier");
							sup = () -> new Vector2d(sup1.getAsDouble(), sup2.getAsDouble());
						}
					}
					return new TypedSupplier(Vector2d.class, sup);
				}
			}
		});
	}

	
	/**
	 * Registers "vec2f", with the same rules as "vec2d" but float components.
	 */
	private static void registerVector2fCreationFunction() {
		registerFunction("vec2f", el -> {
			if (el.hasAttribute("x") && el.hasAttribute("y")) { //parse xy
				float x;
				try {
					x = el.getFloat("x");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec2f function: unable to parse x attribute", e);
				}
				float y;
				try {
					y = el.getFloat("y");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec2f function: unable to parse y attribute", e);
				}
				final Vector2f vec = new Vector2f(x, y);
				return new TypedSupplier(Vector2f.class, () -> vec);
			} else {
				final List<? extends AbstractElement> children = el.getChildren();
				if (children.isEmpty()) { //parse value
					String val = el.getValue(); //text is parsed as a constant vector
					if (val == null) throw new HUDParsingException("error parsing vec2f function: missing value");
					val = val.trim();
					if (val.isEmpty()) throw new HUDParsingException("error parsing vec2f function: missing value");
					try {
						final float v = Float.parseFloat(val);
						final Vector2f vec = new Vector2f(v);
						return new TypedSupplier(Vector2f.class, () -> vec);
					} catch (NumberFormatException e) {
						throw new HUDParsingException("error parsing vec2f function: invalid value " + val, e);
					}
				} else {
					if (children.size() > 2)
						throw new HUDParsingException("error parsing vec2f function: too many arguments");
					final TypedSupplier supplier1 = getFunction(children.get(0));
					IHudSupplier<Vector2f> sup;
					if (VEC2S.contains(supplier1.type)) {
						if (children.size() > 1) //too many arguments
							throw new HUDParsingException("error parsing vec2f function: too many arguments");
						else {
							sup = supplier1.asVec2fSupplier();
							if (sup == null) throw new HUDParsingException("error parsing vec2f function: cannot convert " + supplier1 + " to a Vec2fSupplier");
						}
					} else {
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec2f function: not enough arguments");
						else if (children.size() > 2) //too many arguments
							throw new HUDParsingException("error parsing vec2f function: too many arguments");
						else {
							final IHudFloatSupplier sup1 = supplier1.asFloatSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec2f function: cannot convert " + supplier1 + " to a FloatSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							final IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec2f function: cannot convert " + supplier2 + " to a FloatSupplier");
							sup = () -> new Vector2f(sup1.getAsFloat(), sup2.getAsFloat());
						}
					}
					return new TypedSupplier(Vector2f.class, sup);
				}
			}
		});
	}

	
	/**
	 * Registers "vec2i", with the same rules as "vec2d" but int components; text must be a whole
	 * number.
	 */
	private static void registerVector2iCreationFunction() {
		registerFunction("vec2i", el -> {
			if (el.hasAttribute("x") && el.hasAttribute("y")) { //parse xy
				int x;
				try {
					x = el.getInt("x");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec2i function: unable to parse x attribute", e);
				}
				int y;
				try {
					y = el.getInt("y");
				} catch (Throwable e) {
					throw new HUDParsingException("error parsing vec2i function: unable to parse y attribute", e);
				}
				final Vector2i vec = new Vector2i(x, y);
				return new TypedSupplier(Vector2i.class, () -> vec);
			} else {
				final List<? extends AbstractElement> children = el.getChildren();
				if (children.isEmpty()) { //parse value
					String val = el.getValue(); //text is parsed as a constant vector
					if (val == null) throw new HUDParsingException("error parsing vec2i function: missing value");
					val = val.trim();
					if (val.isEmpty()) throw new HUDParsingException("error parsing vec2i function: missing value");
					try {
						// A whole number fills both components, so "3" gives (3, 3); "1.5" throws
						// here.
						final int v = Integer.parseInt(val);
						final Vector2i vec = new Vector2i(v);
						return new TypedSupplier(Vector2i.class, () -> vec);
					} catch (NumberFormatException e) {
						throw new HUDParsingException("error parsing vec2i function: invalid value " + val, e);
					}
				} else {
					if (children.size() > 2)
						throw new HUDParsingException("error parsing vec2i function: too many arguments");
					final TypedSupplier supplier1 = getFunction(children.get(0));
					IHudSupplier<Vector2i> sup;
					if (VEC2S.contains(supplier1.type)) {
						if (children.size() > 1) //too many arguments
							throw new HUDParsingException("error parsing vec2i function: too many arguments");
						else {
							sup = supplier1.asVec2iSupplier();
							if (sup == null) throw new HUDParsingException("error parsing vec2i function: cannot convert " + supplier1 + " to a Vec2iSupplier");
						}
					} else {
						if (children.size() < 2) //not enough arguments
							throw new HUDParsingException("error parsing vec2i function: not enough arguments");
						else if (children.size() > 2) //too many arguments
							throw new HUDParsingException("error parsing vec2i function: too many arguments");
						else {
							final IHudIntSupplier sup1 = supplier1.asIntSupplier();
							if (sup1 == null) throw new HUDParsingException("error parsing vec2i function: cannot convert " + supplier1 + " to a IntSupplier");
							final TypedSupplier supplier2 = getFunction(children.get(1));
							final IHudIntSupplier sup2 = supplier2.asIntSupplier();
							if (sup2 == null) throw new HUDParsingException("error parsing vec2i function: cannot convert " + supplier2 + " to a IntSupplier");
							sup = () -> new Vector2i(sup1.getAsInt(), sup2.getAsInt());
						}
					}
					return new TypedSupplier(Vector2i.class, sup);
				}
			}
		});
	}

	/*
	 * Registers the arithmetic HUD functions. Each entry maps an array of operand suppliers to a new
	 * supplier. That supplier re-reads every operand and recomputes the result each time it is
	 * queried, folding the operands left to right.
	 */

    /**
     * The scalar forms read array[0], so they need at least one operand and throw
     * ArrayIndexOutOfBoundsException on an empty array. The vector forms start from a zero vector
     * and return it for an empty array. int and long sums wrap silently on overflow. Each vector
     * result is a fresh object, and the operand vectors are only read.
     */
    private static void registerAddFunction()
    {
        // The lambdas are passed by position, so their order (scalars double, float, long, int,
        // then vectors 4d to 2i) must match the parameters of mathNumberNoShort. Each vector type
        // comes as a pair. The first returns null as soon as any operand is null. The second skips
        // null operands, which act as zero here. For example, (1,2) + null + (3,4) gives null in
        // the first and (4,6) in the second.
        registerFunction("add", MultiArgumentFunctionSuppliers.mathNumberNoShort("add", 2,
                array -> () -> { double v = array[0].getAsDouble(); for (int i = 1; i < array.length; ++i) v += array[i].getAsDouble(); return v; },
                array -> () -> { float  v = array[0].getAsFloat();  for (int i = 1; i < array.length; ++i) v += array[i].getAsFloat();  return v; },
                array -> () -> { long   v = array[0].getAsLong();   for (int i = 1; i < array.length; ++i) v += array[i].getAsLong();   return v; },
                array -> () -> { int    v = array[0].getAsInt();    for (int i = 1; i < array.length; ++i) v += array[i].getAsInt();    return v; },
                array -> () -> { Vector4d v = new Vector4d(0); for (IHudSupplier<Vector4d> element : array) { Vector4d v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector4d v = new Vector4d(0); for (IHudSupplier<Vector4d> element : array) { Vector4d v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector4f v = new Vector4f(0); for (IHudSupplier<Vector4f> element : array) { Vector4f v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector4f v = new Vector4f(0); for (IHudSupplier<Vector4f> element : array) { Vector4f v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector4i v = new Vector4i(0); for (IHudSupplier<Vector4i> element : array) { Vector4i v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector4i v = new Vector4i(0); for (IHudSupplier<Vector4i> element : array) { Vector4i v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector3d v = new Vector3d(0); for (IHudSupplier<Vector3d> element : array) { Vector3d v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector3d v = new Vector3d(0); for (IHudSupplier<Vector3d> element : array) { Vector3d v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector3f v = new Vector3f(0); for (IHudSupplier<Vector3f> element : array) { Vector3f v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector3f v = new Vector3f(0); for (IHudSupplier<Vector3f> element : array) { Vector3f v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector3i v = new Vector3i(0); for (IHudSupplier<Vector3i> element : array) { Vector3i v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector3i v = new Vector3i(0); for (IHudSupplier<Vector3i> element : array) { Vector3i v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector2d v = new Vector2d(0); for (IHudSupplier<Vector2d> element : array) { Vector2d v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector2d v = new Vector2d(0); for (IHudSupplier<Vector2d> element : array) { Vector2d v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector2f v = new Vector2f(0); for (IHudSupplier<Vector2f> element : array) { Vector2f v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector2f v = new Vector2f(0); for (IHudSupplier<Vector2f> element : array) { Vector2f v2 = element.get(); if (v2 != null) v.add(v2); } return v; },
                array -> () -> { Vector2i v = new Vector2i(0); for (IHudSupplier<Vector2i> element : array) { Vector2i v2 = element.get(); if (v2 == null) return null; v.add(v2); } return v; },
                array -> () -> { Vector2i v = new Vector2i(0); for (IHudSupplier<Vector2i> element : array) { Vector2i v2 = element.get(); if (v2 != null) v.add(v2); } return v; }
                ));
    }


    /**
     * The vector forms copy the first operand into a new vector before subtracting, so the vector
     * returned by that operand's supplier is never changed. Scalars follow the same order, e.g. 10
     * - 3 - 2 gives 5. int and long results wrap on overflow.
     */
    private static void registerSubtractFunction()
    {
        // Unlike add and multiply, the first operand is the minuend and cannot come from an
        // identity start, so it is copied before the rest are subtracted. In the lenient forms a
        // null first operand becomes zero, so the result is the negated sum of the rest, e.g. null
        // - (1,2) gives (-1,-2).
        registerFunction("subtract", MultiArgumentFunctionSuppliers.mathNumberNoShort("subtract", 2,
                array -> () -> { double v = array[0].getAsDouble(); for (int i = 1; i < array.length; ++i) v -= array[i].getAsDouble(); return v; },
                array -> () -> { float  v = array[0].getAsFloat();  for (int i = 1; i < array.length; ++i) v -= array[i].getAsFloat();  return v; },
                array -> () -> { long   v = array[0].getAsLong();   for (int i = 1; i < array.length; ++i) v -= array[i].getAsLong();   return v; },
                array -> () -> { int    v = array[0].getAsInt();    for (int i = 1; i < array.length; ++i) v -= array[i].getAsInt();    return v; },
                array -> () -> { Vector4d v1 = array[0].get(); if (v1 == null) return null; Vector4d v = new Vector4d(v1); for (int i = 1; i < array.length; ++i) { Vector4d v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector4d v1 = array[0].get(); Vector4d v = v1 == null ? new Vector4d(0) : new Vector4d(v1); for (int i = 1; i < array.length; ++i) { Vector4d v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector4f v1 = array[0].get(); if (v1 == null) return null; Vector4f v = new Vector4f(v1); for (int i = 1; i < array.length; ++i) { Vector4f v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector4f v1 = array[0].get(); Vector4f v = v1 == null ? new Vector4f(0) : new Vector4f(v1); for (int i = 1; i < array.length; ++i) { Vector4f v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector4i v1 = array[0].get(); if (v1 == null) return null; Vector4i v = new Vector4i(v1); for (int i = 1; i < array.length; ++i) { Vector4i v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector4i v1 = array[0].get(); Vector4i v = v1 == null ? new Vector4i(0) : new Vector4i(v1); for (int i = 1; i < array.length; ++i) { Vector4i v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector3d v1 = array[0].get(); if (v1 == null) return null; Vector3d v = new Vector3d(v1); for (int i = 1; i < array.length; ++i) { Vector3d v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector3d v1 = array[0].get(); Vector3d v = v1 == null ? new Vector3d() : new Vector3d(v1); for (int i = 1; i < array.length; ++i) { Vector3d v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector3f v1 = array[0].get(); if (v1 == null) return null; Vector3f v = new Vector3f(v1); for (int i = 1; i < array.length; ++i) { Vector3f v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector3f v1 = array[0].get(); Vector3f v = v1 == null ? new Vector3f() : new Vector3f(v1); for (int i = 1; i < array.length; ++i) { Vector3f v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector3i v1 = array[0].get(); if (v1 == null) return null; Vector3i v = new Vector3i(v1); for (int i = 1; i < array.length; ++i) { Vector3i v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector3i v1 = array[0].get(); Vector3i v = v1 == null ? new Vector3i() : new Vector3i(v1); for (int i = 1; i < array.length; ++i) { Vector3i v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector2d v1 = array[0].get(); if (v1 == null) return null; Vector2d v = new Vector2d(v1); for (int i = 1; i < array.length; ++i) { Vector2d v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector2d v1 = array[0].get(); Vector2d v = v1 == null ? new Vector2d() : new Vector2d(v1); for (int i = 1; i < array.length; ++i) { Vector2d v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector2f v1 = array[0].get(); if (v1 == null) return null; Vector2f v = new Vector2f(v1); for (int i = 1; i < array.length; ++i) { Vector2f v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector2f v1 = array[0].get(); Vector2f v = v1 == null ? new Vector2f() : new Vector2f(v1); for (int i = 1; i < array.length; ++i) { Vector2f v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; },
                array -> () -> { Vector2i v1 = array[0].get(); if (v1 == null) return null; Vector2i v = new Vector2i(v1); for (int i = 1; i < array.length; ++i) { Vector2i v2 = array[i].get(); if (v2 == null) return null; v.sub(v2); } return v; },
                array -> () -> { Vector2i v1 = array[0].get(); Vector2i v = v1 == null ? new Vector2i() : new Vector2i(v1); for (int i = 1; i < array.length; ++i) { Vector2i v2 = array[i].get(); if (v2 != null) v.sub(v2); } return v; }
                ));
    }


    /**
     * The scalar forms read array[0] and need at least one operand. int and long products wrap
     * silently on overflow, e.g. 65536 * 65536 as int gives 0.
     */
    private static void registerMultiplyFunction()
    {
        // Multiplication mirrors addition but starts from a vector of ones, so every operand is
        // multiplied in component-wise. A skipped null acts as 1 in the lenient forms. An empty
        // array yields all ones, e.g. lenient (2,3) * null * (4,5) gives (8,15).
        registerFunction("multiply", MultiArgumentFunctionSuppliers.mathNumberNoShort("multiply", 2,
                array -> () -> { double v = array[0].getAsDouble(); for (int i = 1; i < array.length; ++i) v *= array[i].getAsDouble(); return v; },
                array -> () -> { float  v = array[0].getAsFloat();  for (int i = 1; i < array.length; ++i) v *= array[i].getAsFloat();  return v; },
                array -> () -> { long   v = array[0].getAsLong();   for (int i = 1; i < array.length; ++i) v *= array[i].getAsLong();   return v; },
                array -> () -> { int    v = array[0].getAsInt();    for (int i = 1; i < array.length; ++i) v *= array[i].getAsInt();   return v; },
                array -> () -> { Vector4d v = new Vector4d(1); for (IHudSupplier<Vector4d> element : array) { Vector4d v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector4d v = new Vector4d(1); for (IHudSupplier<Vector4d> element : array) { Vector4d v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector4f v = new Vector4f(1); for (IHudSupplier<Vector4f> element : array) { Vector4f v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector4f v = new Vector4f(1); for (IHudSupplier<Vector4f> element : array) { Vector4f v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector4i v = new Vector4i(1); for (IHudSupplier<Vector4i> element : array) { Vector4i v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector4i v = new Vector4i(1); for (IHudSupplier<Vector4i> element : array) { Vector4i v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector3d v = new Vector3d(1); for (IHudSupplier<Vector3d> element : array) { Vector3d v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector3d v = new Vector3d(1); for (IHudSupplier<Vector3d> element : array) { Vector3d v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector3f v = new Vector3f(1); for (IHudSupplier<Vector3f> element : array) { Vector3f v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector3f v = new Vector3f(1); for (IHudSupplier<Vector3f> element : array) { Vector3f v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector3i v = new Vector3i(1); for (IHudSupplier<Vector3i> element : array) { Vector3i v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector3i v = new Vector3i(1); for (IHudSupplier<Vector3i> element : array) { Vector3i v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector2d v = new Vector2d(1); for (IHudSupplier<Vector2d> element : array) { Vector2d v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector2d v = new Vector2d(1); for (IHudSupplier<Vector2d> element : array) { Vector2d v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector2f v = new Vector2f(1); for (IHudSupplier<Vector2f> element : array) { Vector2f v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector2f v = new Vector2f(1); for (IHudSupplier<Vector2f> element : array) { Vector2f v2 = element.get(); if (v2 != null) v.mul(v2); } return v; },
                array -> () -> { Vector2i v = new Vector2i(1); for (IHudSupplier<Vector2i> element : array) { Vector2i v2 = element.get(); if (v2 == null) return null; v.mul(v2); } return v; },
                array -> () -> { Vector2i v = new Vector2i(1); for (IHudSupplier<Vector2i> element : array) { Vector2i v2 = element.get(); if (v2 != null) v.mul(v2); } return v; }
                ));
    }

	/*
	 * Registers the "divide", "mod" and "sqr" HUD functions. Each function gets one lambda per scalar
	 * type, then a pair per JOML vector type in the order 4d, 4f, 4i, 3d, 3f, 3i, 2d, 2f, 2i. In each
	 * pair the first variant returns null on a null operand and the second substitutes a default.
	 */


    /**
     * Registers "divide", which divides the first operand by the product of all the others. For
     * example, divide(60, 2, 3) = 60 / (2 * 3) = 10.
     */
    private static void registerDivideFunction() {
        // Every variant reads array[0] and array[1] unconditionally, so a call needs at least two
        // operands.
        registerFunction("divide", MultiArgumentFunctionSuppliers.mathNumberNoShort("divide", 2, array -> () -> {
            double num = array[0].getAsDouble();
            double denum = array[1].getAsDouble();
            // A zero anywhere in the divisors gives a zero product, so the result becomes Infinity
            // or NaN rather than throwing.
            for (int i = 2; i < array.length; i++) denum *= array[i].getAsDouble();
            return num / denum;
        }, array -> () -> {
            float num = array[0].getAsFloat();
            float denum = array[1].getAsFloat();
            for (int i = 2; i < array.length; i++) denum *= array[i].getAsFloat();
            return num / denum;
        }, array -> () -> {
            long num = array[0].getAsLong();
            long denum = array[1].getAsLong();
            // The divisor product wraps silently on long overflow. A zero divisor throws
            // ArithmeticException on the division below.
            for (int i = 2; i < array.length; i++) denum *= array[i].getAsLong();
            return num / denum;
        }, array -> () -> {
            int num = array[0].getAsInt();
            int denum = array[1].getAsInt();
            // Integer division truncates toward zero: 7 / 2 = 3 and -7 / 2 = -3. A zero divisor
            // throws ArithmeticException.
            for (int i = 2; i < array.length; i++) denum *= array[i].getAsInt();
            return num / denum;
        }, array -> () -> { //Invalid null -> do nothing
            // The first null operand ends evaluation, and suppliers after it are never queried.
            Vector4d num = array[0].get();
            if (num == null) return null;
            {
                Vector4d v = array[1].get();
                if (v == null) return null;
                // The first divisor is copied so that mul() accumulates into a private vector and
                // does not alter the vector returned by array[1].
                Vector4d denum = new Vector4d(v);
                for (int i = 2; i < array.length; i++) {
                    Vector4d v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                // The quotient is written into the scratch vector passed as dest, so the
                // numerator's own vector is left unchanged.
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector4d num = array[0].get();
            // A null numerator becomes all ones, so the result is the reciprocal of the divisor
            // product: (1,1,1,1) / (2,4,5,10) = (0.5,0.25,0.2,0.1).
            if (num == null) num = new Vector4d(1);
            {
                Vector4d v = array[1].get();
                Vector4d denum = v == null ? new Vector4d(1) : new Vector4d(v);
                // Null divisors are skipped, which is the same as multiplying by 1. If every
                // divisor is null, the numerator is returned as a copy.
                for (int i = 2; i < array.length; i++) {
                    Vector4d v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector4f num = array[0].get();
            if (num == null) return null;
            {
                Vector4f v = array[1].get();
                if (v == null) return null;
                Vector4f denum = new Vector4f(v);
                for (int i = 2; i < array.length; i++) {
                    Vector4f v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector4f num = array[0].get();
            if (num == null) num = new Vector4f(1);
            {
                Vector4f v = array[1].get();
                Vector4f denum = v == null ? new Vector4f(1) : new Vector4f(v);
                for (int i = 2; i < array.length; i++) {
                    Vector4f v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector4i num = array[0].get();
            if (num == null) return null;
            {
                Vector4i v = array[1].get();
                if (v == null) return null;
                Vector4i denum = new Vector4i(v);
                for (int i = 2; i < array.length; i++) {
                    Vector4i v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector4i num = array[0].get();
            if (num == null) num = new Vector4i(1);
            {
                Vector4i v = array[1].get();
                // Integer components truncate per component, and a zero component in the product
                // can end in an ArithmeticException.
                Vector4i denum = v == null ? new Vector4i(1) : new Vector4i(v);
                for (int i = 2; i < array.length; i++) {
                    Vector4i v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector3d num = array[0].get();
            if (num == null) return null;
            {
                Vector3d v = array[1].get();
                if (v == null) return null;
                Vector3d denum = new Vector3d(v);
                for (int i = 2; i < array.length; i++) {
                    Vector3d v2 = array[i].get();
                    if (v2 == null)
                        return null;
                    denum.mul(v2);
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector3d num = array[0].get();
            if (num == null) num = new Vector3d(1);
            {
                Vector3d v = array[1].get();
                Vector3d denum = v == null ? new Vector3d(1) : new Vector3d(v);
                for (int i = 2; i < array.length; i++) {
                    Vector3d v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector3f num = array[0].get();
            if (num == null) return null;
            {
                Vector3f v = array[1].get();
                if (v == null) return null;
                Vector3f denum = new Vector3f(v);
                for (int i = 2; i < array.length; i++) {
                    Vector3f v2 = array[i].get();
                    if (v2 == null)
                        return null;
                    denum.mul(v2);
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector3f num = array[0].get();
            if (num == null) num = new Vector3f(1);
            {
                Vector3f v = array[1].get();
                Vector3f denum = v == null ? new Vector3f(1) : new Vector3f(v);
                for (int i = 2; i < array.length; i++) {
                    Vector3f v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector3i num = array[0].get();
            if (num == null) return null;
            {
                Vector3i v = array[1].get();
                if (v == null) return null;
                Vector3i denum = new Vector3i(v);
                for (int i = 2; i < array.length; i++) {
                    Vector3i v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                // Division is done per component by hand and stored into the scratch vector, so
                // num is not modified. Each component truncates toward zero, and a zero component
                // throws ArithmeticException.
                denum.x = num.x / denum.x;
                denum.y = num.y / denum.y;
                denum.z = num.z / denum.z;
                return denum;
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector3i num = array[0].get();
            // With integer components, a null numerator of ones gives 0 for every divisor
            // component except 1 and -1: 1 / 4 = 0.
            if (num == null) num = new Vector3i(1);
            {
                Vector3i v = array[1].get();
                Vector3i denum = v == null ? new Vector3i(1) : new Vector3i(v);
                for (int i = 2; i < array.length; i++) {
                    Vector3i v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                denum.x = num.x / denum.x;
                denum.y = num.y / denum.y;
                denum.z = num.z / denum.z;
                return denum;
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector2d num = array[0].get();
            if (num == null) return null;
            {
                Vector2d v = array[1].get();
                if (v == null) return null;
                Vector2d denum = new Vector2d(v);
                for (int i = 2; i < array.length; i++) {
                    Vector2d v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector2d num = array[0].get();
            if (num == null) num = new Vector2d(1);
            {
                Vector2d v = array[1].get();
                Vector2d denum = v == null ? new Vector2d(1) : new Vector2d(v);
                for (int i = 2; i < array.length; i++) {
                    Vector2d v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector2f num = array[0].get();
            if (num == null) return null;
            {
                Vector2f v = array[1].get();
                if (v == null) return null;
                Vector2f denum = new Vector2f(v);
                for (int i = 2; i < array.length; i++) {
                    Vector2f v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector2f num = array[0].get();
            if (num == null) num = new Vector2f(1);
            {
                Vector2f v = array[1].get();
                Vector2f denum = v == null ? new Vector2f(1) : new Vector2f(v);
                for (int i = 2; i < array.length; i++) {
                    Vector2f v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                return num.div(denum, denum);
            }
        }, array -> () -> { //Invalid null -> do nothing
            Vector2i num = array[0].get();
            if (num == null) return null;
            {
                Vector2i v = array[1].get();
                if (v == null) return null;
                Vector2i denum = new Vector2i(v);
                for (int i = 2; i < array.length; i++) {
                    Vector2i v2 = array[i].get();
                    if (v2 == null) return null;
                    denum.mul(v2);
                }
                denum.x = num.x / denum.x;
                denum.y = num.y / denum.y;
                return denum;
            }
        }, array -> () -> { //Skip invalid null -> assume 1
            Vector2i num = array[0].get();
            if (num == null) num = new Vector2i(1);
            {
                Vector2i v = array[1].get();
                Vector2i denum = v == null ? new Vector2i(1) : new Vector2i(v);
                for (int i = 2; i < array.length; i++) {
                    Vector2i v2 = array[i].get();
                    if (v2 != null) {
                        denum.mul(v2);
                    }
                }
                denum.x = num.x / denum.x;
                denum.y = num.y / denum.y;
                return denum;
            }
        }));
    }


    /**
     * Registers "mod", a per-component remainder of two operands. Unlike divide and sqr, it also
     * supplies short and byte lambdas.
     */
    private static void registerModFunction() {
        // Java's % takes the sign of the dividend: -7 % 3 = -1, 7 % -3 = 1. For double and float,
        // x % 0 gives NaN instead of throwing.
        registerFunction("mod", BiArgumentFunctionSuppliers.mathNumber("mod", (v1,  v2) -> () -> v1.getAsDouble() % v2.getAsDouble(),
                (v1, v2) -> () -> v1.getAsFloat() % v2.getAsFloat(),
                (v1, v2) -> () -> v1.getAsLong() % v2.getAsLong(),
                (v1, v2) -> () -> v1.getAsInt() % v2.getAsInt(),
                (v1, v2) -> () -> (short) (v1.getAsShort() % v2.getAsShort()),
                (v1, v2) -> () -> (byte) (v1.getAsByte() % v2.getAsByte()),
                (v1, v2) -> () -> {
                    // The second supplier is only queried when the first is non-null.
                    Vector4d vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector4d vec2 = v2.get();
                    if (vec2 == null) return null;
                    // A new vector is always built, so neither input vector is modified.
                    return new Vector4d(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z, vec1.w % vec2.w);
                },
                (v1, v2) -> () -> { //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector4d vec1 = v1.get();
                    // With a null first operand the result is the zero vector, and the second
                    // operand is never read.
                    if (vec1 == null) return new Vector4d(0.0);
                    Vector4d vec2 = v2.get();
                    // With a null second operand, the result is a copy of the first, never the
                    // caller's own instance.
                    if (vec2 == null) return new Vector4d(vec1);
                    return new Vector4d(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z, vec1.w % vec2.w);
                },
                (v1, v2) -> () -> {
                    Vector4f vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector4f vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector4f(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z, vec1.w % vec2.w);
                },
                (v1, v2) -> () -> { //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector4f vec1 = v1.get();
                    if (vec1 == null) return new Vector4f(0.0F);
                    Vector4f vec2 = v2.get();
                    if (vec2 == null) return new Vector4f(vec1);
                    return new Vector4f(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z, vec1.w % vec2.w);
                },
                (v1, v2) -> () -> {
                    Vector4i vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector4i vec2 = v2.get();
                    if (vec2 == null) return null;
                    // An integer component remainder by zero throws ArithmeticException.
                    return new Vector4i(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z, vec1.w % vec2.w);
                },
                (v1, v2) -> () -> { //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector4i vec1 = v1.get();
                    if (vec1 == null) return new Vector4i(0);
                    Vector4i vec2 = v2.get();
                    if (vec2 == null) return new Vector4i(vec1);
                    return new Vector4i(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z, vec1.w % vec2.w);
                },
                (v1, v2) -> () -> {
                    Vector3d vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector3d vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector3d(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z);
                },
                (v1, v2) -> () -> { //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector3d vec1 = v1.get();
                    if (vec1 == null) return new Vector3d();
                    Vector3d vec2 = v2.get();
                    if (vec2 == null) return new Vector3d(vec1);
                    return new Vector3d(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z);
                },
                (v1, v2) -> () -> {
                    Vector3f vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector3f vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector3f(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z);
                },
                (v1, v2) -> () -> { //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector3f vec1 = v1.get();
                    if (vec1 == null) return new Vector3f();
                    Vector3f vec2 = v2.get();
                    if (vec2 == null) return new Vector3f(vec1);
                    return new Vector3f(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z);
                },
                (v1, v2) -> () -> {
                    Vector3i vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector3i vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector3i(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z);
                },
                (v1, v2) -> () -> { //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector3i vec1 = v1.get();
                    if (vec1 == null) return new Vector3i();
                    Vector3i vec2 = v2.get();
                    if (vec2 == null) return new Vector3i(vec1);
                    return new Vector3i(vec1.x % vec2.x, vec1.y % vec2.y, vec1.z % vec2.z);
                },
                (v1, v2) -> () -> {
                    Vector2d vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector2d vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector2d(vec1.x % vec2.x, vec1.y % vec2.y);
                },
                (v1, v2) -> () -> {  //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector2d vec1 = v1.get();
                    if (vec1 == null) return new Vector2d();
                    Vector2d vec2 = v2.get();
                    if (vec2 == null) return new Vector2d(vec1);
                    return new Vector2d(vec1.x % vec2.x, vec1.y % vec2.y);
                },
                (v1, v2) -> () -> {
                    Vector2f vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector2f vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector2f(vec1.x % vec2.x, vec1.y % vec2.y);
                },
                (v1, v2) -> () -> {  //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector2f vec1 = v1.get();
                    if (vec1 == null) return new Vector2f();
                    Vector2f vec2 = v2.get();
                    if (vec2 == null) return new Vector2f(vec1);
                    return new Vector2f(vec1.x % vec2.x, vec1.y % vec2.y);
                },
                (v1, v2) -> () -> {
                    Vector2i vec1 = v1.get();
                    if (vec1 == null) return null;
                    Vector2i vec2 = v2.get();
                    if (vec2 == null) return null;
                    return new Vector2i(vec1.x % vec2.x, vec1.y % vec2.y);
                },
                (v1, v2) -> () -> {  //Skip invalid null -> assume 0, or return the first argument unchanged
                    Vector2i vec1 = v1.get();
                    if (vec1 == null) return new Vector2i();
                    Vector2i vec2 = v2.get();
                    if (vec2 == null) return new Vector2i(vec1);
                    return new Vector2i(vec1.x % vec2.x, vec1.y % vec2.y);
                }));
    }


    /**
     * Registers "sqr", which squares a value, or each component of a vector.
     */
    private static void registerSqrFunction() {
        registerFunction("sqr", MonoArgumentFunctionSuppliers.mathNumberNoShort("sqr", v -> () -> {
            double val = v.getAsDouble();
            return val * val;
        }, v -> () -> {
            float val = v.getAsFloat();
            return val * val;
        }, v -> () -> {
            // This wraps silently on overflow once |val| exceeds 3037000499.
            long val = v.getAsLong();
            return val * val;
        }, v -> () -> {
            // This wraps silently on overflow: 46341 * 46341 = 2147488281 exceeds
            // Integer.MAX_VALUE and comes out as -2147479015.
            int val = v.getAsInt();
            return val * val;
        }, v -> () -> {
            Vector4d vec = v.get();
            if (vec == null) return null;
            // A new vector is returned, so the input vector is left unchanged.
            return new Vector4d(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z, vec.w * vec.w);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector4d vec = v.get();
            // A null input yields the zero vector, which is the same as squaring a zero input.
            if (vec == null) return new Vector4d(0.0);
            return new Vector4d(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z, vec.w * vec.w);
        }, v -> () -> {
            Vector4f vec = v.get();
            if (vec == null) return null;
            return new Vector4f(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z, vec.w * vec.w);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector4f vec = v.get();
            if (vec == null) return new Vector4f(0.0F);
            return new Vector4f(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z, vec.w * vec.w);
        }, v -> () -> {
            Vector4i vec = v.get();
            if (vec == null) return null;
            // Components are squared in int arithmetic and wrap silently on overflow, the same as
            // the scalar int case.
            return new Vector4i(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z, vec.w * vec.w);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector4i vec = v.get();
            if (vec == null) return new Vector4i(0);
            return new Vector4i(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z, vec.w * vec.w);
        }, v -> () -> {
            Vector3d vec = v.get();
            if (vec == null) return null;
            return new Vector3d(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector3d vec = v.get();
            if (vec == null) return new Vector3d();
            return new Vector3d(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z);
        }, v -> () -> {
            Vector3f vec = v.get();
            if (vec == null) return null;
            return new Vector3f(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector3f vec = v.get();
            if (vec == null) return new Vector3f();
            return new Vector3f(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z);
        }, v -> () -> {
            Vector3i vec = v.get();
            if (vec == null) return null;
            return new Vector3i(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector3i vec = v.get();
            if (vec == null) return new Vector3i();
            return new Vector3i(vec.x * vec.x, vec.y * vec.y, vec.z * vec.z);
        }, v -> () -> {
            Vector2d vec = v.get();
            if (vec == null) return null;
            return new Vector2d(vec.x * vec.x, vec.y * vec.y);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector2d vec = v.get();
            if (vec == null) return new Vector2d();
            return new Vector2d(vec.x * vec.x, vec.y * vec.y);
        }, v -> () -> {
            Vector2f vec = v.get();
            if (vec == null) return null;
            return new Vector2f(vec.x * vec.x, vec.y * vec.y);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector2f vec = v.get();
            if (vec == null) return new Vector2f();
            return new Vector2f(vec.x * vec.x, vec.y * vec.y);
        }, v -> () -> {
            Vector2i vec = v.get();
            if (vec == null) return null;
            return new Vector2i(vec.x * vec.x, vec.y * vec.y);
        }, v -> () -> { //Skip invalid null -> assume 0
            Vector2i vec = v.get();
            if (vec == null) return new Vector2i();
            return new Vector2i(vec.x * vec.x, vec.y * vec.y);
        }));
    }

	/*
	 * Registers the HUD math functions "sqrt", "lerp" and "pow". Each one has a double and a float
	 * scalar form, then two forms for each JOML vector type. The first form of each pair returns null
	 * when an input is null; the second never returns null.
	 */

	/**
	 * Math.sqrt gives NaN for a negative component, so a vector with one negative entry keeps NaN
	 * in only that slot.
	 */
	private static void registerSqrtFunction()
	{
		registerFunction("sqrt", MonoArgumentFunctionSuppliers.mathFloat("sqrt",
				arg -> () -> Math.sqrt(arg.getAsDouble()),
				arg -> () -> MathHelper.func_76129_c(arg.getAsFloat()),
				arg -> () -> {
					// Null-propagating form: a missing input yields null rather than a vector.
					Vector4d vec = arg.get();
					if (vec == null) return null;
					return new Vector4d(Math.sqrt(vec.x), Math.sqrt(vec.y), Math.sqrt(vec.z), Math.sqrt(vec.w));
				},
				arg -> () -> {
					Vector4d vec = arg.get();
					// A missing input yields the zero vector, which matches taking the root of a
					// zero input, since sqrt(0) = 0.
					if (vec == null) return new Vector4d(0.0);
					return new Vector4d(Math.sqrt(vec.x), Math.sqrt(vec.y), Math.sqrt(vec.z), Math.sqrt(vec.w));
				},
				arg -> () -> {
					Vector4f vec = arg.get();
					if (vec == null) return null;
					return new Vector4f(MathHelper.func_76129_c(vec.x), MathHelper.func_76129_c(vec.y), MathHelper.func_76129_c(vec.z), MathHelper.func_76129_c(vec.w));
				},
				arg -> () -> {
					Vector4f vec = arg.get();
					if (vec == null) return new Vector4f(0.0F);
					return new Vector4f(MathHelper.func_76129_c(vec.x), MathHelper.func_76129_c(vec.y), MathHelper.func_76129_c(vec.z), MathHelper.func_76129_c(vec.w));
				},
				arg -> () -> {
					Vector3d vec = arg.get();
					if (vec == null) return null;
					return new Vector3d(Math.sqrt(vec.x), Math.sqrt(vec.y), Math.sqrt(vec.z));
				},
				arg -> () -> {
					Vector3d vec = arg.get();
					if (vec == null) return new Vector3d();
					return new Vector3d(Math.sqrt(vec.x), Math.sqrt(vec.y), Math.sqrt(vec.z));
				},
				arg -> () -> {
					Vector3f vec = arg.get();
					if (vec == null) return null;
					return new Vector3f(MathHelper.func_76129_c(vec.x), MathHelper.func_76129_c(vec.y), MathHelper.func_76129_c(vec.z));
				},
				arg -> () -> {
					Vector3f vec = arg.get();
					if (vec == null) return new Vector3f();
					return new Vector3f(MathHelper.func_76129_c(vec.x), MathHelper.func_76129_c(vec.y), MathHelper.func_76129_c(vec.z));
				},
				arg -> () -> {
					Vector2d vec = arg.get();
					if (vec == null) return null;
					return new Vector2d(Math.sqrt(vec.x), Math.sqrt(vec.y));
				},
				arg -> () -> {
					Vector2d vec = arg.get();
					if (vec == null) return new Vector2d();
					return new Vector2d(Math.sqrt(vec.x), Math.sqrt(vec.y));
				},
				arg -> () -> {
					Vector2f vec = arg.get();
					if (vec == null) return null;
					return new Vector2f(MathHelper.func_76129_c(vec.x), MathHelper.func_76129_c(vec.y));
				},
				arg -> () -> {
					Vector2f vec = arg.get();
					if (vec == null) return new Vector2f();
					return new Vector2f(MathHelper.func_76129_c(vec.x), MathHelper.func_76129_c(vec.y));
				}
				));
	}


	/**
	 * The factor weights the first argument, not the second: result = t * first + (1 - t) *
	 * second. So t = 1 gives first and t = 0 gives second. The factor is not clamped, so t outside
	 * [0, 1] extrapolates.
	 */
	private static void registerLerpFunction()
	{
		registerFunction("lerp", TriArgumentFunctionSuppliers.mathFloat("lerp",
				(first, second, factor) -> () -> {
					// Example: first = 10, second = 20, t = 0.25 gives 0.25 * 10 + 0.75 * 20 =
					// 17.5.
					double t = factor.getAsDouble();
					double inv = 1D - t;
					return t * (first.getAsDouble()) + (inv) * (second.getAsDouble());
				},
				(first, second, factor) -> () -> {
					float t = factor.getAsFloat();
					float inv = 1F - t;
					return t * (first.getAsFloat()) + (inv) * (second.getAsFloat());
				},
				(first, second, factor) -> () -> {
					// Each null check returns before the later suppliers are read. Once first is
					// null, second and factor are never evaluated.
					Vector4d vec1 = first.get();
					if (vec1 == null) return null;
					Vector4d vec2 = second.get();
					if (vec2 == null) return null;
					Vector4d t = factor.get();
					if (t == null) return null;
					// The factor is per component. With t = (1, 0, 0.5, 0.5), x comes from vec1, y
					// from vec2, and z and w are midpoints.
					double bx = 1D - t.x;
					double by = 1D - t.y;
					double bz = 1D - t.z;
					double bw = 1D - t.w;
					return new Vector4d((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz, (vec1.w) * t.w + (vec2.w) * bw);
				},
				(first, second, factor) -> () -> {
					// This form reads all three suppliers before any check, so every supplier is
					// evaluated on each call even when the result ignores it.
					Vector4d vec1 = first.get();
					Vector4d vec2 = second.get();
					Vector4d t = factor.get();
					// Fallbacks: both ends missing gives zero, and one end missing gives a copy of
					// the other. When first is missing, the factor is ignored even if present.
					if (vec1 == null)
					{
						if (vec2 == null) return new Vector4d(0.0);
						else return new Vector4d(vec2);
					}
					else if (vec2 == null || t == null)
					{
						// A missing factor returns first unchanged, the same as t = 1 in every
						// component. The JOML copy constructor gives a new instance, so the caller
						// never receives the supplier's own vector.
						return new Vector4d(vec1);
					}
					else
					{
						double bx = 1D - t.x;
						double by = 1D - t.y;
						double bz = 1D - t.z;
						double bw = 1D - t.w;
						return new Vector4d((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz, (vec1.w) * t.w + (vec2.w) * bw);
					}
				},
				(first, second, factor) -> () -> {
					// The float vector forms below follow the same null rules as the double ones
					// above. Only the component type differs.
					Vector4f vec1 = first.get();
					if (vec1 == null) return null;
					Vector4f vec2 = second.get();
					if (vec2 == null) return null;
					Vector4f t = factor.get();
					if (t == null) return null;
					float bx = 1F - t.x;
					float by = 1F - t.y;
					float bz = 1F - t.z;
					float bw = 1F - t.w;
					return new Vector4f((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz, (vec1.w) * t.w + (vec2.w) * bw);
				},
				(first, second, factor) -> () -> {
					Vector4f vec1 = first.get();
					Vector4f vec2 = second.get();
					Vector4f t = factor.get();
					if (vec1 == null)
					{
						if (vec2 == null) return new Vector4f(0.0F);
						else return new Vector4f(vec2);
					}
					else if (vec2 == null || t == null)
					{
						return new Vector4f(vec1);
					}
					else
					{
						float bx = 1F - t.x;
						float by = 1F - t.y;
						float bz = 1F - t.z;
						float bw = 1F - t.w;
						return new Vector4f((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz, (vec1.w) * t.w + (vec2.w) * bw);
					}
				},
				(first, second, factor) -> () -> {
					Vector3d vec1 = first.get();
					if (vec1 == null) return null;
					Vector3d vec2 = second.get();
					if (vec2 == null) return null;
					Vector3d t = factor.get();
					if (t == null) return null;
					double bx = 1D - t.x;
					double by = 1D - t.y;
					double bz = 1D - t.z;
					return new Vector3d((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz);
				},
				(first, second, factor) -> () -> {
					Vector3d vec1 = first.get();
					Vector3d vec2 = second.get();
					Vector3d t = factor.get();
					if (vec1 == null)
					{
						if (vec2 == null) return new Vector3d();
						else return new Vector3d(vec2);
					}
					else if (vec2 == null || t == null)
					{
						return new Vector3d(vec1);
					}
					else
					{
						double bx = 1D - t.x;
						double by = 1D - t.y;
						double bz = 1D - t.z;
						return new Vector3d((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz);
					}
				},
				(first, second, factor) -> () -> {
					Vector3f vec1 = first.get();
					if (vec1 == null) return null;
					Vector3f vec2 = second.get();
					if (vec2 == null) return null;
					Vector3f t = factor.get();
					if (t == null) return null;
					float bx = 1F - t.x;
					float by = 1F - t.y;
					float bz = 1F - t.z;
					return new Vector3f((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz);
				},
				(first, second, factor) -> () -> {
					Vector3f vec1 = first.get();
					Vector3f vec2 = second.get();
					Vector3f t = factor.get();
					if (vec1 == null)
					{
						if (vec2 == null) return new Vector3f();
						else return new Vector3f(vec2);
					}
					else if (vec2 == null || t == null)
					{
						return new Vector3f(vec1);
					}
					else
					{
						float bx = 1F - t.x;
						float by = 1F - t.y;
						float bz = 1F - t.z;
						return new Vector3f((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by, (vec1.z) * t.z + (vec2.z) * bz);
					}
				},
				(first, second, factor) -> () -> {
					Vector2d vec1 = first.get();
					if (vec1 == null) return null;
					Vector2d vec2 = second.get();
					if (vec2 == null) return null;
					Vector2d t = factor.get();
					if (t == null) return null;
					double bx = 1D - t.x;
					double by = 1D - t.y;
					return new Vector2d((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by);
				},
				(first, second, factor) -> () -> {
					Vector2d vec1 = first.get();
					Vector2d vec2 = second.get();
					Vector2d t = factor.get();
					if (vec1 == null)
					{
						if (vec2 == null) return new Vector2d();
						else return new Vector2d(vec2);
					}
					else if (vec2 == null || t == null)
					{
						return new Vector2d(vec1);
					}
					else
					{
						double bx = 1D - t.x;
						double by = 1D - t.y;
						return new Vector2d((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by);
					}
				},
				(first, second, factor) -> () -> {
					Vector2f vec1 = first.get();
					if (vec1 == null) return null;
					Vector2f vec2 = second.get();
					if (vec2 == null) return null;
					Vector2f t = factor.get();
					if (t == null) return null;
					float bx = 1F - t.x;
					float by = 1F - t.y;
					return new Vector2f((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by);
				},
				(first, second, factor) -> () -> {
					Vector2f vec1 = first.get();
					Vector2f vec2 = second.get();
					Vector2f t = factor.get();
					if (vec1 == null)
					{
						if (vec2 == null) return new Vector2f();
						else return new Vector2f(vec2);
					}
					else if (vec2 == null || t == null)
					{
						return new Vector2f(vec1);
					}
					else
					{
						float bx = 1F - t.x;
						float by = 1F - t.y;
						return new Vector2f((vec1.x) * t.x + (vec2.x) * bx, (vec1.y) * t.y + (vec2.y) * by);
					}
				}
				));
	}


	/**
	 * The float forms compute in double through Math.pow and then narrow to float. Math.pow
	 * returns NaN for a negative base with a non-integer exponent, and 1 for any base raised to 0.
	 */
	private static void registerPowFunction()
	{
		registerFunction("pow", BiArgumentFunctionSuppliers.mathFloat("pow",
				(first, second) -> () -> Math.pow(first.getAsDouble(), second.getAsDouble()),
				(first, second) -> () -> (float) Math.pow(first.getAsFloat(), second.getAsFloat()),
				(first, second) -> () -> {
					// Null-propagating form: the exponent supplier is only read once the base is
					// known to be present.
					Vector4d vec1 = first.get();
					if (vec1 == null) return null;
					Vector4d vec2 = second.get();
					if (vec2 == null) return null;
					return new Vector4d(Math.pow(vec1.x, vec2.x), Math.pow(vec1.y, vec2.y), Math.pow(vec1.z, vec2.z), Math.pow(vec1.w, vec2.w));
				},
				(first, second) -> () -> {
					// A missing base gives the zero vector. A missing exponent returns a copy of
					// the base, the same as raising every component to the power 1.
					Vector4d vec1 = first.get();
					if (vec1 == null) return new Vector4d(0.0);
					Vector4d vec2 = second.get();
					if (vec2 == null) return new Vector4d(vec1);
					return new Vector4d(Math.pow(vec1.x, vec2.x), Math.pow(vec1.y, vec2.y), Math.pow(vec1.z, vec2.z), Math.pow(vec1.w, vec2.w));
				},
				(first, second) -> () -> {
					Vector4f vec1 = first.get();
					if (vec1 == null) return null;
					Vector4f vec2 = second.get();
					if (vec2 == null) return null;
					return new Vector4f((float) Math.pow(vec1.x, vec2.x), (float) Math.pow(vec1.y, vec2.y), (float) Math.pow(vec1.z, vec2.z), (float) Math.pow(vec1.w, vec2.w));
				},
				(first, second) -> () -> {
					Vector4f vec1 = first.get();
					if (vec1 == null) return new Vector4f(0.0F);
					Vector4f vec2 = second.get();
					if (vec2 == null) return new Vector4f(vec1);
					return new Vector4f((float) Math.pow(vec1.x, vec2.x), (float) Math.pow(vec1.y, vec2.y), (float) Math.pow(vec1.z, vec2.z), (float) Math.pow(vec1.w, vec2.w));
				},
				(first, second) -> () -> {
					Vector3d vec1 = first.get();
					if (vec1 == null) return null;
					Vector3d vec2 = second.get();
					if (vec2 == null) return null;
					return new Vector3d(Math.pow(vec1.x, vec2.x), Math.pow(vec1.y, vec2.y), Math.pow(vec1.z, vec2.z));
				},
				(first, second) -> () -> {
					Vector3d vec1 = first.get();
					if (vec1 == null) return new Vector3d();
					Vector3d vec2 = second.get();
					if (vec2 == null) return new Vector3d(vec1);
					return new Vector3d(Math.pow(vec1.x, vec2.x), Math.pow(vec1.y, vec2.y), Math.pow(vec1.z, vec2.z));
				},
				(first, second) -> () -> {
					Vector3f vec1 = first.get();
					if (vec1 == null) return null;
					Vector3f vec2 = second.get();
					if (vec2 == null) return null;
					return new Vector3f((float) Math.pow(vec1.x, vec2.x), (float) Math.pow(vec1.y, vec2.y), (float) Math.pow(vec1.z, vec2.z));
				},
				(first, second) -> () -> {
					Vector3f vec1 = first.get();
					if (vec1 == null) return new Vector3f();
					Vector3f vec2 = second.get();
					if (vec2 == null) return new Vector3f(vec1);
					return new Vector3f((float) Math.pow(vec1.x, vec2.x), (float) Math.pow(vec1.y, vec2.y), (float) Math.pow(vec1.z, vec2.z));
				},
				(first, second) -> () -> {
					Vector2d vec1 = first.get();
					if (vec1 == null) return null;
					Vector2d vec2 = second.get();
					if (vec2 == null) return null;
					return new Vector2d(Math.pow(vec1.x, vec2.x), Math.pow(vec1.y, vec2.y));
				},
				(first, second) -> () -> {
					Vector2d vec1 = first.get();
					if (vec1 == null) return new Vector2d();
					Vector2d vec2 = second.get();
					if (vec2 == null) return new Vector2d(vec1);
					return new Vector2d(Math.pow(vec1.x, vec2.x), Math.pow(vec1.y, vec2.y));
				},
				(first, second) -> () -> {
					Vector2f vec1 = first.get();
					if (vec1 == null) return null;
					Vector2f vec2 = second.get();
					if (vec2 == null) return null;
					return new Vector2f((float) Math.pow(vec1.x, vec2.x), (float) Math.pow(vec1.y, vec2.y));
				},
				(first, second) -> () -> {
					Vector2f vec1 = first.get();
					if (vec1 == null) return new Vector2f();
					Vector2f vec2 = second.get();
					if (vec2 == null) return new Vector2f(vec1);
					return new Vector2f((float) Math.pow(vec1.x, vec2.x), (float) Math.pow(vec1.y, vec2.y));
				}
				));
	}


	/**
	 * Registers the bitwise shift functions (left, right and unsigned right shift)
	 */
	private static void registerBitShiftFunctions() {
		// Java masks the shift distance: the long form keeps its low 6 bits, and the int and
		// vector forms keep their low 5 bits. So int 1 << 33 is 2, while long 1 << 33 is
		// 8589934592. Casting the long distance to int keeps those low bits, so the cast never
		// changes the result.
		registerFunction("bit_shift_left", BiArgumentFunctionSuppliers.mathIntegerNoShort("bit_shift_left",
				(v1, v2) -> () -> v1.getAsLong() << (int) v2.getAsLong(),
				(v1, v2) -> () -> v1.getAsInt() << v2.getAsInt(),
				(v1, v2) -> () -> {
					Vector4i vec1 = v1.get();
					if (vec1 == null) return null;
					// The second operand is read only once the first is non-null, so a null first
					// operand skips evaluating it. If either operand is null, the result is null.
					Vector4i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector4i(vec1.x << vec2.x, vec1.y << vec2.y, vec1.z << vec2.z, vec1.w << vec2.w);
				},
				(v1, v2) -> () -> {
					Vector4i vec1 = v1.get();
					// This variant never returns null. A missing value gives a zero vector, and a
					// missing distance returns the value unshifted, as if the shift were zero.
					if (vec1 == null) return new Vector4i(0);
					Vector4i vec2 = v2.get();
					// This returns a new vector rather than vec1 itself, so the result never
					// shares state with the operand.
					if (vec2 == null) return new Vector4i(vec1);
					return new Vector4i(vec1.x << vec2.x, vec1.y << vec2.y, vec1.z << vec2.z, vec1.w << vec2.w);
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector3i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector3i(vec1.x << vec2.x, vec1.y << vec2.y, vec1.z << vec2.z);
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return new Vector3i(0);
					Vector3i vec2 = v2.get();
					if (vec2 == null) return new Vector3i(vec1);
					return new Vector3i(vec1.x << vec2.x, vec1.y << vec2.y, vec1.z << vec2.z);
				},
				(v1, v2) -> () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector2i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector2i(vec1.x << vec2.x, vec1.y << vec2.y);
				},
				(v1, v2) -> () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return new Vector2i(0);
					Vector2i vec2 = v2.get();
					if (vec2 == null) return new Vector2i(vec1);
					return new Vector2i(vec1.x << vec2.x, vec1.y << vec2.y);
				}
		));
		// An arithmetic shift keeps the sign bit, so int -8 >> 1 is -4.
		registerFunction("bit_shift_right", BiArgumentFunctionSuppliers.mathIntegerNoShort("bit_shift_right",
				(v1, v2) -> () -> v1.getAsLong() >> (int) v2.getAsLong(),
				(v1, v2) -> () -> v1.getAsInt() >> v2.getAsInt(),
				(v1, v2) -> () -> {
					Vector4i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector4i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector4i(vec1.x >> vec2.x, vec1.y >> vec2.y, vec1.z >> vec2.z, vec1.w >> vec2.w);
				},
				(v1, v2) -> () -> {
					Vector4i vec1 = v1.get();
					if (vec1 == null) return new Vector4i(0);
					Vector4i vec2 = v2.get();
					if (vec2 == null) return new Vector4i(vec1);
					return new Vector4i(vec1.x >> vec2.x, vec1.y >> vec2.y, vec1.z >> vec2.z, vec1.w >> vec2.w);
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector3i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector3i(vec1.x >> vec2.x, vec1.y >> vec2.y, vec1.z >> vec2.z);
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return new Vector3i(0);
					Vector3i vec2 = v2.get();
					if (vec2 == null) return new Vector3i(vec1);
					return new Vector3i(vec1.x >> vec2.x, vec1.y >> vec2.y, vec1.z >> vec2.z);
				},
				(v1, v2) -> () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector2i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector2i(vec1.x >> vec2.x, vec1.y >> vec2.y);
				},
				(v1, v2) -> () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return new Vector2i(0);
					Vector2i vec2 = v2.get();
					if (vec2 == null) return new Vector2i(vec1);
					return new Vector2i(vec1.x >> vec2.x, vec1.y >> vec2.y);
				}
		));
		// A logical shift fills with zeros, so int -8 >>> 1 is 2147483644, and long -8 >>> 1 is
		// 9223372036854775804.
		registerFunction("bit_shift_right_unsigned", BiArgumentFunctionSuppliers.mathIntegerNoShort("bit_shift_right_unsigned",
				(v1, v2) -> () -> v1.getAsLong() >>> (int) v2.getAsLong(),
				(v1, v2) -> () -> v1.getAsInt() >>> v2.getAsInt(),
				(v1, v2) -> () -> {
					Vector4i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector4i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector4i(vec1.x >>> vec2.x, vec1.y >>> vec2.y, vec1.z >>> vec2.z, vec1.w >>> vec2.w);
				},
				(v1, v2) -> () -> {
					Vector4i vec1 = v1.get();
					if (vec1 == null) return new Vector4i(0);
					Vector4i vec2 = v2.get();
					if (vec2 == null) return new Vector4i(vec1);
					return new Vector4i(vec1.x >>> vec2.x, vec1.y >>> vec2.y, vec1.z >>> vec2.z, vec1.w >>> vec2.w);
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector3i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector3i(vec1.x >>> vec2.x, vec1.y >>> vec2.y, vec1.z >>> vec2.z);
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return new Vector3i(0);
					Vector3i vec2 = v2.get();
					if (vec2 == null) return new Vector3i(vec1);
					return new Vector3i(vec1.x >>> vec2.x, vec1.y >>> vec2.y, vec1.z >>> vec2.z);
				},
				(v1, v2) -> () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector2i vec2 = v2.get();
					if (vec2 == null) return null;
					return new Vector2i(vec1.x >>> vec2.x, vec1.y >>> vec2.y);
				},
				(v1, v2) -> () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return new Vector2i(0);
					Vector2i vec2 = v2.get();
					if (vec2 == null) return new Vector2i(vec1);
					return new Vector2i(vec1.x >>> vec2.x, vec1.y >>> vec2.y);
				}
		));
	}

	/*
	 * Holds the registration of functions for HUD expressions. The shown method covers trigonometry,
	 * and each function is registered with scalar forms and vector forms for double and float
	 * precision.
	 */

    /**
     * Registers twelve functions by name: cos, sin, tan, sec, csc, cot, acos, asin, atan, asec,
     * acsc and acot. Each name is registered once here, and the same string is passed both as the
     * registry key and to mathFloat. Every lambda has the shape v -> () -> ..., so registration
     * only wraps the input supplier v. The arithmetic runs each time the inner supplier is called,
     * and it follows later changes in what v returns.
     */
    private static void registerTrigonometryFunctions()
    {
        // After the name, mathFloat takes the arguments in a fixed order. First come the double
        // scalar and the float scalar. Then come pairs for Vector4d, Vector4f, Vector3d, Vector3f,
        // Vector2d and Vector2f. In each pair the null-passing form comes first and the
        // zero-fallback form second. The two lambdas of a pair declare the same vector type and
        // differ only in their null branch, so swapping them changes only what a null input
        // produces. Every later registration here follows the same order.
        registerFunction("cos", MonoArgumentFunctionSuppliers.mathFloat
        (
            "cos",
            v -> () -> Math.cos(v.getAsDouble()),
            v -> () -> MathHelper.func_76134_b(v.getAsFloat()),
            v -> () ->
            {
                // The input supplier is read once into vec, so all four components come from the
                // same vector even if the supplier would return a different one on a second call.
                // A costly supplier also runs only once per evaluation.
                Vector4d vec = v.get();
                // The nullable variant passes null through rather than turning it into numbers. A
                // missing input therefore stays missing for whatever consumes this result.
                if (vec == null) return null;
                // vec is only read and a new vector is returned, so the vector handed back by the
                // input supplier is never modified. Each evaluation allocates one new vector.
                return new Vector4d
                (
                    Math.cos(vec.x),
                    Math.cos(vec.y),
                    Math.cos(vec.z),
                    Math.cos(vec.w)
                );
            },
            v -> () ->
            {
                // This is the zero-fallback twin of the lambda above. Only the null branch
                // differs, and the mapped components are computed the same way.
                Vector4d vec = v.get();
                // In the non-null variants a null input yields an all-zero vector, not the
                // function applied to zero. For cos that means (0, 0, 0, 0) rather than (1, 1, 1,
                // 1). Code that picks this variant never sees null, but it cannot tell a missing
                // input from a result that is really zero.
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    Math.cos(vec.x),
                    Math.cos(vec.y),
                    Math.cos(vec.z),
                    Math.cos(vec.w)
                );
            },
            v -> () ->
            {
                // The float forms apply MathHelper.func_76134_b to each component, while the
                // double forms use Math.cos. Keep that split in mind when changing one precision
                // without the other.
                Vector4f vec = v.get();
                // This null check has the same role as in the double form: a null input stays
                // null.
                if (vec == null) return null;
                return new Vector4f
                (
                    MathHelper.func_76134_b(vec.x),
                    MathHelper.func_76134_b(vec.y),
                    MathHelper.func_76134_b(vec.z),
                    MathHelper.func_76134_b(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                // new Vector4f(0F) sets all four components to 0.
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MathHelper.func_76134_b(vec.x),
                    MathHelper.func_76134_b(vec.y),
                    MathHelper.func_76134_b(vec.z),
                    MathHelper.func_76134_b(vec.w)
                );
            },
            v -> () ->
            {
                // The three-component form maps x, y and z only, because Vector3d has no w.
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    Math.cos(vec.x),
                    Math.cos(vec.y),
                    Math.cos(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                // new Vector3d(0D) sets all three components to 0, following the same fallback
                // rule as the four-component forms.
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    Math.cos(vec.x),
                    Math.cos(vec.y),
                    Math.cos(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MathHelper.func_76134_b(vec.x),
                    MathHelper.func_76134_b(vec.y),
                    MathHelper.func_76134_b(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MathHelper.func_76134_b(vec.x),
                    MathHelper.func_76134_b(vec.y),
                    MathHelper.func_76134_b(vec.z)
                );
            },
            v -> () ->
            {
                // The two-component form maps x and y.
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    Math.cos(vec.x),
                    Math.cos(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                // new Vector2d(0D) sets both components to 0.
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    Math.cos(vec.x),
                    Math.cos(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MathHelper.func_76134_b(vec.x),
                    MathHelper.func_76134_b(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                // new Vector2f(0F) sets both components to 0. This is the last argument of the cos
                // registration, the zero-fallback Vector2f form.
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MathHelper.func_76134_b(vec.x),
                    MathHelper.func_76134_b(vec.y)
                );
            }
        ));
        // The double forms use Math.sin on radians, so Math.sin(Math.PI / 2) is 1.0 and
        // Math.sin(0) is 0.0. Because sin(0) is 0, the zero fallback gives the same vector as sin
        // applied to a zero vector. The float forms call MathHelper.func_76126_a on each
        // component.
        registerFunction("sin", MonoArgumentFunctionSuppliers.mathFloat
        (
            "sin",
            v -> () -> Math.sin(v.getAsDouble()),
            v -> () -> MathHelper.func_76126_a(v.getAsFloat()),
            v -> () ->
            {
                // The vector forms of sin follow the same pattern as cos: read the input once,
                // return null or a zero vector on a null input, otherwise map every component.
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    Math.sin(vec.x),
                    Math.sin(vec.y),
                    Math.sin(vec.z),
                    Math.sin(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                // For sin this fallback agrees with sin of a zero input, which is not true for
                // cos, acos or sec.
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    Math.sin(vec.x),
                    Math.sin(vec.y),
                    Math.sin(vec.z),
                    Math.sin(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MathHelper.func_76126_a(vec.x),
                    MathHelper.func_76126_a(vec.y),
                    MathHelper.func_76126_a(vec.z),
                    MathHelper.func_76126_a(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MathHelper.func_76126_a(vec.x),
                    MathHelper.func_76126_a(vec.y),
                    MathHelper.func_76126_a(vec.z),
                    MathHelper.func_76126_a(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    Math.sin(vec.x),
                    Math.sin(vec.y),
                    Math.sin(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    Math.sin(vec.x),
                    Math.sin(vec.y),
                    Math.sin(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MathHelper.func_76126_a(vec.x),
                    MathHelper.func_76126_a(vec.y),
                    MathHelper.func_76126_a(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MathHelper.func_76126_a(vec.x),
                    MathHelper.func_76126_a(vec.y),
                    MathHelper.func_76126_a(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    Math.sin(vec.x),
                    Math.sin(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    Math.sin(vec.x),
                    Math.sin(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MathHelper.func_76126_a(vec.x),
                    MathHelper.func_76126_a(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MathHelper.func_76126_a(vec.x),
                    MathHelper.func_76126_a(vec.y)
                );
            }
        ));
        // Math.tan takes radians and, because Math.PI / 2 is not exact, returns large finite
        // values near odd multiples of pi/2 rather than infinity. For example, Math.tan(Math.PI /
        // 2) is about 1.633e16. Infinite or NaN inputs give NaN. The float forms use
        // MC4MathUtils.tan rather than Math.tan. The zero fallback matches tan of a zero vector,
        // because tan(0) is 0.
        registerFunction("tan", MonoArgumentFunctionSuppliers.mathFloat
        (
            "tan",
            v -> () -> Math.tan(v.getAsDouble()),
            v -> () -> MC4MathUtils.tan(v.getAsFloat()),
            v -> () ->
            {
                // Per component, a value at or near an odd multiple of pi/2 gives a very large
                // magnitude rather than an error.
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    Math.tan(vec.x),
                    Math.tan(vec.y),
                    Math.tan(vec.z),
                    Math.tan(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    Math.tan(vec.x),
                    Math.tan(vec.y),
                    Math.tan(vec.z),
                    Math.tan(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.tan(vec.x),
                    MC4MathUtils.tan(vec.y),
                    MC4MathUtils.tan(vec.z),
                    MC4MathUtils.tan(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.tan(vec.x),
                    MC4MathUtils.tan(vec.y),
                    MC4MathUtils.tan(vec.z),
                    MC4MathUtils.tan(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    Math.tan(vec.x),
                    Math.tan(vec.y),
                    Math.tan(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    Math.tan(vec.x),
                    Math.tan(vec.y),
                    Math.tan(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.tan(vec.x),
                    MC4MathUtils.tan(vec.y),
                    MC4MathUtils.tan(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.tan(vec.x),
                    MC4MathUtils.tan(vec.y),
                    MC4MathUtils.tan(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    Math.tan(vec.x),
                    Math.tan(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    Math.tan(vec.x),
                    Math.tan(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.tan(vec.x),
                    MC4MathUtils.tan(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.tan(vec.x),
                    MC4MathUtils.tan(vec.y)
                );
            }
        ));
        // Both precisions call MC4MathUtils.sec, and Java picks the overload from the argument
        // type, double for the double forms and float for the float forms. The zero fallback is a
        // zero vector, not a vector of sec values, so a null input and a zero input are not
        // treated alike.
        registerFunction("sec", MonoArgumentFunctionSuppliers.mathFloat
        (
            "sec",
            v -> () -> MC4MathUtils.sec(v.getAsDouble()),
            v -> () -> MC4MathUtils.sec(v.getAsFloat()),
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z),
                    MC4MathUtils.sec(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z),
                    MC4MathUtils.sec(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z),
                    MC4MathUtils.sec(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z),
                    MC4MathUtils.sec(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y),
                    MC4MathUtils.sec(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.sec(vec.x),
                    MC4MathUtils.sec(vec.y)
                );
            }
        ));
        // Built like sec above, except that both precisions go through MC4MathUtils.csc. With the
        // non-null variants, a null input always gives a zero vector regardless of what csc
        // returns.
        registerFunction("csc", MonoArgumentFunctionSuppliers.mathFloat
        (
            "csc",
            v -> () -> MC4MathUtils.csc(v.getAsDouble()),
            v -> () -> MC4MathUtils.csc(v.getAsFloat()),
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z),
                    MC4MathUtils.csc(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z),
                    MC4MathUtils.csc(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z),
                    MC4MathUtils.csc(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z),
                    MC4MathUtils.csc(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y),
                    MC4MathUtils.csc(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.csc(vec.x),
                    MC4MathUtils.csc(vec.y)
                );
            }
        ));
        // Both precisions call MC4MathUtils.cot. The vector forms apply it to each component on
        // its own, and the fallback is a zero vector, as in the other functions.
        registerFunction("cot", MonoArgumentFunctionSuppliers.mathFloat
        (
            "cot",
            v -> () -> MC4MathUtils.cot(v.getAsDouble()),
            v -> () -> MC4MathUtils.cot(v.getAsFloat()),
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z),
                    MC4MathUtils.cot(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z),
                    MC4MathUtils.cot(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z),
                    MC4MathUtils.cot(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z),
                    MC4MathUtils.cot(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y),
                    MC4MathUtils.cot(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.cot(vec.x),
                    MC4MathUtils.cot(vec.y)
                );
            }
        ));
        // For the double forms, Math.acos returns NaN for any input outside [-1, 1], and otherwise
        // returns values in [0, pi]. For example, acos(0.5) is about 1.0472 and acos(2.0) is NaN.
        // NaN components go into the result unchecked. The zero fallback gives 0 per component,
        // whereas acos(0) is about 1.5708, so a null input and a zero input give different results
        // here. The float forms use MC4MathUtils.acos instead of Math.acos.
        registerFunction("acos", MonoArgumentFunctionSuppliers.mathFloat
        (
            "acos",
            v -> () -> Math.acos(v.getAsDouble()),
            v -> () -> MC4MathUtils.acos(v.getAsFloat()),
            v -> () ->
            {
                // Each component is checked by Math.acos on its own, so one out-of-range component
                // gives NaN in that slot while the others stay valid. For example, (0.5, 2.0, 1.0,
                // -1.0) gives about (1.0472, NaN, 0, 3.1416).
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    Math.acos(vec.x),
                    Math.acos(vec.y),
                    Math.acos(vec.z),
                    Math.acos(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    Math.acos(vec.x),
                    Math.acos(vec.y),
                    Math.acos(vec.z),
                    Math.acos(vec.w)
                );
            },
            v -> () ->
            {
                // The float vector forms call MC4MathUtils.acos per component, so their handling
                // of out-of-range input follows that method rather than Math.acos.
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.acos(vec.x),
                    MC4MathUtils.acos(vec.y),
                    MC4MathUtils.acos(vec.z),
                    MC4MathUtils.acos(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.acos(vec.x),
                    MC4MathUtils.acos(vec.y),
                    MC4MathUtils.acos(vec.z),
                    MC4MathUtils.acos(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    Math.acos(vec.x),
                    Math.acos(vec.y),
                    Math.acos(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    Math.acos(vec.x),
                    Math.acos(vec.y),
                    Math.acos(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.acos(vec.x),
                    MC4MathUtils.acos(vec.y),
                    MC4MathUtils.acos(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.acos(vec.x),
                    MC4MathUtils.acos(vec.y),
                    MC4MathUtils.acos(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    Math.acos(vec.x),
                    Math.acos(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    Math.acos(vec.x),
                    Math.acos(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.acos(vec.x),
                    MC4MathUtils.acos(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.acos(vec.x),
                    MC4MathUtils.acos(vec.y)
                );
            }
        ));
        // For the double forms, Math.asin returns NaN outside [-1, 1] and otherwise returns values
        // in [-pi/2, pi/2]. For example, asin(1.0) is about 1.5708 and asin(-2.0) is NaN. Any NaN
        // component is kept in the result. The zero fallback matches asin of a zero vector,
        // because asin(0) is 0. The float forms use MC4MathUtils.asin.
        registerFunction("asin", MonoArgumentFunctionSuppliers.mathFloat
        (
            "asin",
            v -> () -> Math.asin(v.getAsDouble()),
            v -> () -> MC4MathUtils.asin(v.getAsFloat()),
            v -> () ->
            {
                // As with acos, every component is validated independently. For example, (1.0,
                // 0.0, 2.0, 0.5) gives about (1.5708, 0, NaN, 0.5236).
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    Math.asin(vec.x),
                    Math.asin(vec.y),
                    Math.asin(vec.z),
                    Math.asin(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    Math.asin(vec.x),
                    Math.asin(vec.y),
                    Math.asin(vec.z),
                    Math.asin(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.asin(vec.x),
                    MC4MathUtils.asin(vec.y),
                    MC4MathUtils.asin(vec.z),
                    MC4MathUtils.asin(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.asin(vec.x),
                    MC4MathUtils.asin(vec.y),
                    MC4MathUtils.asin(vec.z),
                    MC4MathUtils.asin(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    Math.asin(vec.x),
                    Math.asin(vec.y),
                    Math.asin(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    Math.asin(vec.x),
                    Math.asin(vec.y),
                    Math.asin(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.asin(vec.x),
                    MC4MathUtils.asin(vec.y),
                    MC4MathUtils.asin(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.asin(vec.x),
                    MC4MathUtils.asin(vec.y),
                    MC4MathUtils.asin(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    Math.asin(vec.x),
                    Math.asin(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    Math.asin(vec.x),
                    Math.asin(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.asin(vec.x),
                    MC4MathUtils.asin(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.asin(vec.x),
                    MC4MathUtils.asin(vec.y)
                );
            }
        ));
        // Every component is mapped on its own, so this is not the two-argument angle of a vector.
        // For example, (1, 1) gives about (0.7854, 0.7854), not a single angle. For the double
        // forms, Math.atan accepts any input and returns values in [-pi/2, pi/2]. Math.atan of
        // positive infinity is pi/2, and a NaN input gives NaN. The zero fallback equals atan
        // applied to a zero vector, because atan(0) is 0. The float forms use MC4MathUtils.atan.
        registerFunction("atan", MonoArgumentFunctionSuppliers.mathFloat
        (
            "atan",
            v -> () -> Math.atan(v.getAsDouble()),
            v -> () -> MC4MathUtils.atan(v.getAsFloat()),
            v -> () ->
            {
                // atan never gives NaN for a finite component, so unlike acos and asin this double
                // form always yields finite results for finite input.
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    Math.atan(vec.x),
                    Math.atan(vec.y),
                    Math.atan(vec.z),
                    Math.atan(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    Math.atan(vec.x),
                    Math.atan(vec.y),
                    Math.atan(vec.z),
                    Math.atan(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.atan(vec.x),
                    MC4MathUtils.atan(vec.y),
                    MC4MathUtils.atan(vec.z),
                    MC4MathUtils.atan(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.atan(vec.x),
                    MC4MathUtils.atan(vec.y),
                    MC4MathUtils.atan(vec.z),
                    MC4MathUtils.atan(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    Math.atan(vec.x),
                    Math.atan(vec.y),
                    Math.atan(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    Math.atan(vec.x),
                    Math.atan(vec.y),
                    Math.atan(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.atan(vec.x),
                    MC4MathUtils.atan(vec.y),
                    MC4MathUtils.atan(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.atan(vec.x),
                    MC4MathUtils.atan(vec.y),
                    MC4MathUtils.atan(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    Math.atan(vec.x),
                    Math.atan(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    Math.atan(vec.x),
                    Math.atan(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.atan(vec.x),
                    MC4MathUtils.atan(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.atan(vec.x),
                    MC4MathUtils.atan(vec.y)
                );
            }
        ));
        // Both precisions call MC4MathUtils.asec per component. Nothing here clamps or checks the
        // input range, so any value MC4MathUtils.asec returns is placed into the result as it is.
        registerFunction("asec", MonoArgumentFunctionSuppliers.mathFloat
        (
            "asec",
            v -> () -> MC4MathUtils.asec(v.getAsDouble()),
            v -> () -> MC4MathUtils.asec(v.getAsFloat()),
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z),
                    MC4MathUtils.asec(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z),
                    MC4MathUtils.asec(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z),
                    MC4MathUtils.asec(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z),
                    MC4MathUtils.asec(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y),
                    MC4MathUtils.asec(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.asec(vec.x),
                    MC4MathUtils.asec(vec.y)
                );
            }
        ));
        // Same shape as asec, using MC4MathUtils.acsc for every precision and vector size. Null
        // handling follows the pair rule: the first lambda of each pair returns null and the
        // second returns a zero vector.
        registerFunction("acsc", MonoArgumentFunctionSuppliers.mathFloat
        (
            "acsc",
            v -> () -> MC4MathUtils.acsc(v.getAsDouble()),
            v -> () -> MC4MathUtils.acsc(v.getAsFloat()),
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z),
                    MC4MathUtils.acsc(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z),
                    MC4MathUtils.acsc(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z),
                    MC4MathUtils.acsc(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z),
                    MC4MathUtils.acsc(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y),
                    MC4MathUtils.acsc(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.acsc(vec.x),
                    MC4MathUtils.acsc(vec.y)
                );
            }
        ));
        // Uses MC4MathUtils.acot for every precision and vector size. Each component is mapped
        // separately, so for example (1, 0) is passed through acot component by component and
        // never combined into one angle.
        registerFunction("acot", MonoArgumentFunctionSuppliers.mathFloat
        (
            "acot",
            v -> () -> MC4MathUtils.acot(v.getAsDouble()),
            v -> () -> MC4MathUtils.acot(v.getAsFloat()),
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return null;
                return new Vector4d
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z),
                    MC4MathUtils.acot(vec.w)
                );
            },
            v -> () ->
            {
                Vector4d vec = v.get();
                if (vec == null) return new Vector4d(0D);
                return new Vector4d
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z),
                    MC4MathUtils.acot(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return null;
                return new Vector4f
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z),
                    MC4MathUtils.acot(vec.w)
                );
            },
            v -> () ->
            {
                Vector4f vec = v.get();
                if (vec == null) return new Vector4f(0F);
                return new Vector4f
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z),
                    MC4MathUtils.acot(vec.w)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return null;
                return new Vector3d
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z)
                );
            },
            v -> () ->
            {
                Vector3d vec = v.get();
                if (vec == null) return new Vector3d(0D);
                return new Vector3d
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return null;
                return new Vector3f
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z)
                );
            },
            v -> () ->
            {
                Vector3f vec = v.get();
                if (vec == null) return new Vector3f(0F);
                return new Vector3f
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y),
                    MC4MathUtils.acot(vec.z)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return null;
                return new Vector2d
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y)
                );
            },
            v -> () ->
            {
                Vector2d vec = v.get();
                if (vec == null) return new Vector2d(0D);
                return new Vector2d
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return null;
                return new Vector2f
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y)
                );
            },
            v -> () ->
            {
                Vector2f vec = v.get();
                if (vec == null) return new Vector2f(0F);
                return new Vector2f
                (
                    MC4MathUtils.acot(vec.x),
                    MC4MathUtils.acot(vec.y)
                );
            }
        ));
    }


    /*
     * Registers the logic HUD functions (not, and, or, xor, nand, nor, xnor, implies), each built
     * from supplier lambdas for scalar and vector operands. For each vector size the first variant
     * yields null if any operand is null, the second skips null operands.
     */
    private static void registerLogicFunctions() {
        // For short and byte, ~ yields an int, and the cast keeps only the low 16 or 8 bits.
        // Without it the lambda would not compile. The vector forms pass null through and
        // otherwise build a new vector, leaving the operand's vector unchanged.
        registerFunction("not", MonoArgumentFunctionSuppliers.mathBinary("not", 
                s -> () -> ~s.getAsLong(),
                s -> () -> ~s.getAsInt(),
                s -> () -> (short) ~s.getAsShort(),
                s -> () -> (byte) ~s.getAsByte(),
                s -> () -> !s.getAsBoolean(),
                s -> () -> {
                    // Null input gives null rather than a vector of complemented zeros.
                    Vector4i v = s.get();
                    return v == null ? null : new Vector4i(~v.x, ~v.y, ~v.z, ~v.w);
                },
                s -> () -> {
                    Vector3i v = s.get();
                    return v == null ? null : new Vector3i(~v.x, ~v.y, ~v.z);
                },
                s -> () -> {
                    Vector2i v = s.get();
                    return v == null ? null : new Vector2i(~v.x, ~v.y);
                }));
        // Each multi-operand function lists long, int, short, byte and boolean forms, then two
        // vector forms for each size from 4 down to 2. The same order is repeated for or, xor,
        // nand, nor and xnor.
        registerFunction("and", MultiArgumentFunctionSuppliers.mathBinary("and", 2,
                s -> () -> 
                {
                    // Reads s[0] unconditionally, so the numeric and vector forms require at least
                    // one operand. An empty array throws ArrayIndexOutOfBoundsException.
                    long v = s[0].getAsLong();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsLong();
                    return v;
                },
                s -> () -> 
                {
                    int v = s[0].getAsInt();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsInt();
                    return v;
                },
                s -> () -> 
                {
                    // The compound assignment narrows the int result of & back to short
                    // implicitly, so no cast is needed inside the loop.
                    short v = s[0].getAsShort();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsShort();
                    return v;
                },
                s -> () -> 
                {
                    byte v = s[0].getAsByte();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsByte();
                    return v;
                },
                s -> () -> 
                {
                    // Stops at the first false operand, so later suppliers are not evaluated. This
                    // form never reads s[0], so an empty array gives true instead of throwing.
                    for (IHudBooleanSupplier b : s)
                        if (!b.getAsBoolean())
                            return false;
                    return true;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    if (t == null) return null;
                    // The first operand is copied before folding, so the vector returned by s[0]
                    // is never modified by this function. Folding into t directly would change the
                    // value that supplier handed out.
                    Vector4i v = new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        // Any null operand ends evaluation with null, and the suppliers after it
                        // are not called.
                        if (t == null) return null;
                        v.x &= t.x;
                        v.y &= t.y;
                        v.z &= t.z;
                        v.w &= t.w;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    // The accumulator starts as null rather than a zero vector because zero would
                    // clear every bit of the AND. The first non-null operand seeds it instead.
                    Vector4i v = t == null ? null : new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            // The first non-null operand seeds the accumulator as a copy, so no
                            // operand's vector is modified.
                            if (v == null) v = new Vector4i(t);
                            else {
                                v.x &= t.x;
                                v.y &= t.y;
                                v.z &= t.z;
                                v.w &= t.w;
                            }
                        }
                    }
                    // If every operand is null, this variant returns a zero vector, never null, so
                    // it cannot report that all input was missing.
                    return v == null ? new Vector4i(0) : v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    if (t == null) return null;
                    Vector3i v = new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x &= t.x;
                        v.y &= t.y;
                        v.z &= t.z;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    Vector3i v = t == null ? null : new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector3i(t);
                            else {
                                v.x &= t.x;
                                v.y &= t.y;
                                v.z &= t.z;
                            }
                        }
                    }
                    return v == null ? new Vector3i(0) : v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    if (t == null) return null;
                    Vector2i v = new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x &= t.x;
                        v.y &= t.y;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    Vector2i v = t == null ? null : new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector2i(t);
                            else {
                                v.x &= t.x;
                                v.y &= t.y;
                            }
                        }
                    }
                    return v == null ? new Vector2i(0) : v;
                }));
        registerFunction("or", MultiArgumentFunctionSuppliers.mathBinary("or", 2,
                s -> () -> 
                {
                    long v = s[0].getAsLong();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsLong();
                    return v;
                },
                s -> () -> 
                {
                    int v = s[0].getAsInt();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsInt();
                    return v;
                },
                s -> () -> 
                {
                    short v = s[0].getAsShort();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsShort();
                    return v;
                },
                s -> () -> 
                {
                    byte v = s[0].getAsByte();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsByte();
                    return v;
                },
                s -> () -> 
                {
                    // Stops at the first true operand, so later suppliers are not evaluated. An
                    // empty array gives false.
                    for (IHudBooleanSupplier b : s)
                        if (b.getAsBoolean())
                            return true;
                    return false;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    if (t == null) return null;
                    Vector4i v = new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x |= t.x;
                        v.y |= t.y;
                        v.z |= t.z;
                        v.w |= t.w;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    // Zero is the identity for OR, so seeding with a zero vector when the first
                    // operand is null lets the loop skip nulls without tracking whether anything
                    // was seen. All-null input gives a zero vector.
                    Vector4i v = t == null ? new Vector4i(0) : new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            v.x |= t.x;
                            v.y |= t.y;
                            v.z |= t.z;
                            v.w |= t.w;
                        }
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    if (t == null) return null;
                    Vector3i v = new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x |= t.x;
                        v.y |= t.y;
                        v.z |= t.z;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    Vector3i v = t == null ? new Vector3i(0) : new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            v.x |= t.x;
                            v.y |= t.y;
                            v.z |= t.z;
                        }
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    if (t == null) return null;
                    Vector2i v = new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x |= t.x;
                        v.y |= t.y;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    Vector2i v = t == null ? new Vector2i(0) : new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            v.x |= t.x;
                            v.y |= t.y;
                        }
                    }
                    return v;
                }));
        registerFunction("xor", MultiArgumentFunctionSuppliers.mathBinary("xor", 2,
                s -> () -> 
                {
                    long v = s[0].getAsLong();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsLong();
                    return v;
                },
                s -> () -> 
                {
                    int v = s[0].getAsInt();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsInt();
                    return v;
                },
                s -> () -> 
                {
                    short v = s[0].getAsShort();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsShort();
                    return v;
                },
                s -> () -> 
                {
                    byte v = s[0].getAsByte();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsByte();
                    return v;
                },
                s -> () -> 
                {
                    // Flips once per true operand, so the result is true exactly when an odd
                    // number of operands are true. For example, true, true, true gives true. Every
                    // supplier is called.
                    boolean v = false;
                    for (IHudBooleanSupplier b : s)
                        if (b.getAsBoolean())
                            v = !v;
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    if (t == null) return null;
                    Vector4i v = new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x ^= t.x;
                        v.y ^= t.y;
                        v.z ^= t.z;
                        v.w ^= t.w;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    // The accumulator is seeded by the first non-null operand, as in AND. Since
                    // zero is the identity for XOR, the result equals seeding with zero, and
                    // all-null input gives a zero vector.
                    Vector4i v = t == null ? null : new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector4i(t);
                            else {
                                v.x ^= t.x;
                                v.y ^= t.y;
                                v.z ^= t.z;
                                v.w ^= t.w;
                            }
                        }
                    }
                    return v == null ? new Vector4i(0) : v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    if (t == null) return null;
                    Vector3i v = new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x ^= t.x;
                        v.y ^= t.y;
                        v.z ^= t.z;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    Vector3i v = t == null ? null : new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector3i(t);
                            else {
                                v.x ^= t.x;
                                v.y ^= t.y;
                                v.z ^= t.z;
                            }
                        }
                    }
                    return v == null ? new Vector3i(0) : v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    if (t == null) return null;
                    Vector2i v = new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x ^= t.x;
                        v.y ^= t.y;
                    }
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    Vector2i v = t == null ? null : new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector2i(t);
                            else {
                                v.x ^= t.x;
                                v.y ^= t.y;
                            }
                        }
                    }
                    return v == null ? new Vector2i(0) : v;
                }));
        registerFunction("nand", MultiArgumentFunctionSuppliers.mathBinary("nand", 2,
                s -> () -> 
                {
                    // The complement is applied once, after folding every operand, giving ~(a & b
                    // & c) rather than a chain of pairwise nand. With int operands 12 and 10 the
                    // AND is 8, so the result is ~8 = -9.
                    long v = s[0].getAsLong();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsLong();
                    return ~v;
                },
                s -> () -> 
                {
                    int v = s[0].getAsInt();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsInt();
                    return ~v;
                },
                s -> () -> 
                {
                    short v = s[0].getAsShort();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsShort();
                    // ~ promotes the short to int, so the cast is required to return a short. Only
                    // the low 16 bits of the complement are kept, e.g. 0 becomes -1.
                    return (short) ~v;
                },
                s -> () -> 
                {
                    byte v = s[0].getAsByte();
                    for (int i = 1; i < s.length; i++) v &= s[i].getAsByte();
                    // Same narrowing as the short form, keeping the low 8 bits of the complement.
                    return (byte) ~v;
                },
                s -> () -> 
                {
                    // Returns true at the first false operand, the complement of the AND fold. An
                    // empty array gives false.
                    for (IHudBooleanSupplier b : s)
                        if (!b.getAsBoolean())
                            return true;
                    return false;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    if (t == null) return null;
                    Vector4i v = new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x &= t.x;
                        v.y &= t.y;
                        v.z &= t.z;
                        v.w &= t.w;
                    }
                    // XOR with -1 flips all 32 bits of each component, the same as ~. It is done
                    // in place on the accumulator, which is already a copy.
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    v.w ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    // Seeded by the first non-null operand, as in the AND variant. The complement
                    // is applied only after the fold.
                    Vector4i v = t == null ? null : new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector4i(t);
                            else {
                                v.x &= t.x;
                                v.y &= t.y;
                                v.z &= t.z;
                                v.w &= t.w;
                            }
                        }
                    }
                    // With every operand null the fold counts as zero, and its complement has all
                    // bits set. So this returns (-1, -1, -1, -1) rather than null.
                    if (v == null) return new Vector4i(-1);
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    v.w ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    if (t == null) return null;
                    Vector3i v = new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x &= t.x;
                        v.y &= t.y;
                        v.z &= t.z;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    Vector3i v = t == null ? null : new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector3i(t);
                            else {
                                v.x &= t.x;
                                v.y &= t.y;
                                v.z &= t.z;
                            }
                        }
                    }
                    if (v == null) return new Vector3i(-1);
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    if (t == null) return null;
                    Vector2i v = new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x &= t.x;
                        v.y &= t.y;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    Vector2i v = t == null ? null : new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector2i(t);
                            else {
                                v.x &= t.x;
                                v.y &= t.y;
                            }
                        }
                    }
                    // All-null input yields (-1, -1), the complement of an empty AND fold taken as
                    // zero.
                    if (v == null) return new Vector2i(-1);
                    v.x ^= -1;
                    v.y ^= -1;
                    return v;
                }));
        registerFunction("nor", MultiArgumentFunctionSuppliers.mathBinary("nor", 2,
                s -> () -> 
                {
                    // As with nand, the complement comes after the whole fold, giving ~(a | b |
                    // c). With int operands 12 and 10 the OR is 14, so the result is ~14 = -15.
                    long v = s[0].getAsLong();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsLong();
                    return ~v;
                },
                s -> () -> 
                {
                    int v = s[0].getAsInt();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsInt();
                    return ~v;
                },
                s -> () -> 
                {
                    short v = s[0].getAsShort();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsShort();
                    return (short) ~v;
                },
                s -> () -> 
                {
                    byte v = s[0].getAsByte();
                    for (int i = 1; i < s.length; i++) v |= s[i].getAsByte();
                    return (byte) ~v;
                },
                s -> () -> 
                {
                    // Returns false at the first true operand, the complement of the OR fold. An
                    // empty array gives true.
                    for (IHudBooleanSupplier b : s)
                        if (b.getAsBoolean())
                            return false;
                    return true;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    if (t == null) return null;
                    Vector4i v = new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x |= t.x;
                        v.y |= t.y;
                        v.z |= t.z;
                        v.w |= t.w;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    v.w ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    // Seeded with zero like the OR variant, so all-null input complements to (-1,
                    // -1, -1, -1).
                    Vector4i v = t == null ? new Vector4i(0) : new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            v.x |= t.x;
                            v.y |= t.y;
                            v.z |= t.z;
                            v.w |= t.w;
                        }
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    v.w ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    if (t == null) return null;
                    Vector3i v = new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x |= t.x;
                        v.y |= t.y;
                        v.z |= t.z;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    Vector3i v = t == null ? new Vector3i(0) : new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            v.x |= t.x;
                            v.y |= t.y;
                            v.z |= t.z;
                        }
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    if (t == null) return null;
                    Vector2i v = new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x |= t.x;
                        v.y |= t.y;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    // Seeded with zero, so all-null input complements to (-1, -1).
                    Vector2i v = t == null ? new Vector2i(0) : new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            v.x |= t.x;
                            v.y |= t.y;
                        }
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    return v;
                }));
        registerFunction("xnor", MultiArgumentFunctionSuppliers.mathBinary("xnor", 2,
                s -> () -> 
                {
                    // The complement is applied once, after folding every operand, giving ~(a ^ b
                    // ^ c). With three or more operands this differs from nesting the two-operand
                    // xnor, matching the boolean form below.
                    long v = s[0].getAsLong();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsLong();
                    return ~v;
                },
                s -> () -> 
                {
                    int v = s[0].getAsInt();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsInt();
                    return ~v;
                },
                s -> () -> 
                {
                    short v = s[0].getAsShort();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsShort();
                    return (short) ~v;
                },
                s -> () -> 
                {
                    byte v = s[0].getAsByte();
                    for (int i = 1; i < s.length; i++) v ^= s[i].getAsByte();
                    return (byte) ~v;
                },
                s -> () -> 
                {
                    // Starts true and flips once per true operand, so the result is the complement
                    // of the parity over all operands, not a chained pairwise xnor. Three true
                    // operands give false here, whereas xnor(xnor(true, true), true) gives true.
                    // Every supplier is called; there is no early exit.
                    boolean v = true;
                    for (IHudBooleanSupplier b : s)
                        if (b.getAsBoolean())
                            v = !v;
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    if (t == null) return null;
                    Vector4i v = new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x ^= t.x;
                        v.y ^= t.y;
                        v.z ^= t.z;
                        v.w ^= t.w;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    v.w ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector4i t = s[0].get();
                    Vector4i v = t == null ? null : new Vector4i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector4i(t);
                            else {
                                v.x ^= t.x;
                                v.y ^= t.y;
                                v.z ^= t.z;
                                v.w ^= t.w;
                            }
                        }
                    }
                    // All-null input is treated as an XOR of zero and complemented, giving (-1,
                    // -1, -1, -1) rather than null.
                    if (v == null) return new Vector4i(-1);
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    v.w ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    if (t == null) return null;
                    Vector3i v = new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x ^= t.x;
                        v.y ^= t.y;
                        v.z ^= t.z;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector3i t = s[0].get();
                    Vector3i v = t == null ? null : new Vector3i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector3i(t);
                            else {
                                v.x ^= t.x;
                                v.y ^= t.y;
                                v.z ^= t.z;
                            }
                        }
                    }
                    if (v == null) return new Vector3i(-1);
                    v.x ^= -1;
                    v.y ^= -1;
                    v.z ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    if (t == null) return null;
                    Vector2i v = new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t == null) return null;
                        v.x ^= t.x;
                        v.y ^= t.y;
                    }
                    v.x ^= -1;
                    v.y ^= -1;
                    return v;
                },
                s -> () -> 
                {
                    Vector2i t = s[0].get();
                    Vector2i v = t == null ? null : new Vector2i(t);
                    for (int i = 1; i < s.length; i++) {
                        t = s[i].get();
                        if (t != null) {
                            if (v == null) v = new Vector2i(t);
                            else {
                                v.x ^= t.x;
                                v.y ^= t.y;
                            }
                        }
                    }
                    // All-null input yields (-1, -1), the complement of an empty XOR fold.
                    if (v == null) return new Vector2i(-1);
                    v.x ^= -1;
                    v.y ^= -1;
                    return v;
                }));
        // Takes exactly two operands. The || short-circuits, so s2 is not evaluated when s1 is
        // false, and implies(false, x) is true for any x.
        registerFunction("implies", BiArgumentFunctionSuppliers.predicateBoolean("implies", (s1, s2) -> () -> !s1.getAsBoolean() || s2.getAsBoolean()));
    }


	/**
	 * Registers the six comparison functions. Each call passes its per-type lambdas by position:
	 * eight primitive ones (double, float, long, int, char, short, byte, boolean), then nine
	 * vector ones (Vector4d, 4f, 4i, 3d, 3f, 3i, 2d, 2f, 2i), then a fallback that also gets the
	 * type. Each vector lambda declares its own vector type, so reordering the list breaks it.
	 */
	private static void registerComparisonFunctions()
	{
		// Each lambda runs once when the function is built and returns a boolean supplier. The
		// operands are read again on every evaluation, not captured once. Vectors and the fallback
		// use Objects.deepEquals, so two null values count as equal and arrays are compared by
		// content.
		registerFunction("equal", BiArgumentFunctionSuppliers.predicateFull("equal", (v1, v2) -> () -> v1.getAsDouble() == v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() == v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() == v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() == v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() == v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() == v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() == v2.getAsByte(), (v1, v2) -> () -> v1.getAsBoolean() == v2.getAsBoolean(), //normal
				(v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()),
				(v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()),
				(type, v1, v2) -> () -> Objects.deepEquals(v1.get(), v2.get()) //other, fallback
		));
		// This is the exact negation of "equal" for every type, including nulls, because it
		// negates the same Objects.deepEquals call.
		registerFunction("notequal", BiArgumentFunctionSuppliers.predicateFull("notequal", (v1, v2) -> () -> v1.getAsDouble() != v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() != v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() != v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() != v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() != v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() != v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() != v2.getAsByte(), (v1, v2) -> () -> v1.getAsBoolean() != v2.getAsBoolean(), //normal
				(v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()),
				(v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()), (v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()),
				(type, v1, v2) -> () -> !Objects.deepEquals(v1.get(), v2.get()) //other, fallback
		));
		// Booleans are ordered false before true, so greater holds only when v1 is true and v2 is
		// false.
		registerFunction("greater", BiArgumentFunctionSuppliers.predicateFull("greater", (v1, v2) -> () -> v1.getAsDouble() > v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() > v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() > v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() > v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() > v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() > v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() > v2.getAsByte(), (v1, v2) -> () -> v1.getAsBoolean() && !v2.getAsBoolean(), //normal
				(v1, v2) -> () -> 
				{
					// Vectors are ordered by squared length, not by component, which avoids a
					// square root. For example, (3,4) and (0,5) both give 25, so neither is
					// greater than the other.
					Vector4d vec1 = v1.get(), vec2 = v2.get();
					// If either vector is null, the result is false. It is also false for the
					// opposite comparison, so greater and lesser_or_equal are not complements when
					// a null is involved.
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() > vec2.lengthSquared();
					return false;
				}, (type, v1, v2) -> 
				{
					// This check runs when the function is built, not when it is evaluated. A type
					// that is not a Class, or a Class that does not implement Comparable, fails
					// parsing with HUDParsingException.
					if (type instanceof Class)
					{
						Class<?> clazz = (Class<?>) type;
						if (Comparable.class.isAssignableFrom(clazz)) return () -> 
						{
							Object o1 = v1.get();
							// v2 is read only after o1 is known to be non-null, so a null first
							// operand skips the second supplier entirely.
							if (o1 == null) return false;
							Object o2 = v2.get();
							if (o2 == null) return false;
							try
							{
								// This is a raw Comparable call. The declared type only promises
								// that o1 is Comparable, not that it accepts o2's runtime class.
								return ((Comparable) o1).compareTo(o2) > 0;
							}
							catch (ClassCastException e)
							{
								// A compareTo between mismatched runtime classes evaluates to
								// false instead of throwing during rendering.
								return false;
							}
						};
						else throw new HUDParsingException("error parsing greater function: type " + type + " has no comparison function");
					}
					else throw new HUDParsingException("error parsing greater function: type " + type + " has no comparison function");
				} //other, fallback
		));
		// For booleans, v1 >= v2 fails only when v1 is false and v2 is true. For a null vector or
		// null object it is still false, even though "equal" would treat two nulls as equal.
		registerFunction("greater_or_equal", BiArgumentFunctionSuppliers.predicateFull("greater_or_equal", (v1, v2) -> () -> v1.getAsDouble() >= v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() >= v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() >= v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() >= v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() >= v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() >= v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() >= v2.getAsByte(), (v1, v2) -> () -> v1.getAsBoolean() || !v2.getAsBoolean(), //normal
				(v1, v2) -> () -> 
				{
					Vector4d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() >= vec2.lengthSquared();
					return false;
				}, (type, v1, v2) -> 
				{
					if (type instanceof Class)
					{
						Class<?> clazz = (Class<?>) type;
						if (Comparable.class.isAssignableFrom(clazz)) return () -> 
						{
							Object o1 = v1.get();
							if (o1 == null) return false;
							Object o2 = v2.get();
							if (o2 == null) return false;
							try
							{
								return ((Comparable) o1).compareTo(o2) >= 0;
							}
							catch (ClassCastException e)
							{
								return false;
							}
						};
						else throw new HUDParsingException("error parsing greater_or_equal function: type " + type + " has no comparison function");
					}
					else throw new HUDParsingException("error parsing greater_or_equal function: type " + type + " has no comparison function");
				} //other, fallback
		));
		// The boolean case mirrors greater: true only when v1 is false and v2 is true.
		registerFunction("lesser", BiArgumentFunctionSuppliers.predicateFull("lesser", (v1, v2) -> () -> v1.getAsDouble() < v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() < v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() < v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() < v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() < v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() < v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() < v2.getAsByte(), (v1, v2) -> () -> !v1.getAsBoolean() && v2.getAsBoolean(), //normal
				(v1, v2) -> () -> 
				{
					Vector4d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() < vec2.lengthSquared();
					return false;
				}, (type, v1, v2) ->
				{
					if (type instanceof Class)
					{
						Class<?> clazz = (Class<?>) type;
						if (Comparable.class.isAssignableFrom(clazz)) return () -> 
						{
							Object o1 = v1.get();
							if (o1 == null) return false;
							Object o2 = v2.get();
							if (o2 == null) return false;
							try
							{
								return ((Comparable) o1).compareTo(o2) < 0;
							}
							catch (ClassCastException e)
							{
								return false;
							}
						};
						else throw new HUDParsingException("error parsing lesser function: type " + type + " has no comparison function");
					}
					else throw new HUDParsingException("error parsing lesser function: type " + type + " has no comparison function");
				} //other, fallback
		));
		// The boolean case mirrors greater_or_equal: false only when v1 is true and v2 is false.
		registerFunction("lesser_or_equal", BiArgumentFunctionSuppliers.predicateFull("lesser_or_equal", (v1, v2) -> () -> v1.getAsDouble() <= v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() <= v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() <= v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() <= v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() <= v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() <= v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() <= v2.getAsByte(), (v1, v2) -> () -> !v1.getAsBoolean() || v2.getAsBoolean(), //normal
				(v1, v2) -> () -> 
				{
					Vector4d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() <= vec2.lengthSquared();
					return false;
				}, (type, v1, v2) ->
				{
					if (type instanceof Class)
					{
						Class<?> clazz = (Class<?>) type;
						if (Comparable.class.isAssignableFrom(clazz)) return () -> 
						{
							Object o1 = v1.get();
							if (o1 == null) return false;
							Object o2 = v2.get();
							if (o2 == null) return false;
							try
							{
								return ((Comparable) o1).compareTo(o2) <= 0;
							}
							catch (ClassCastException e)
							{
								return false;
							}
						};
						else throw new HUDParsingException("error parsing lesser_or_equal function: type " + type + " has no comparison function");
					}
					else throw new HUDParsingException("error parsing lesser_or_equal function: type " + type + " has no comparison function");
				} //other, fallback
		));
		// For primitives this is plain !=, so a NaN double or float gives true here even though
		// lesser and greater both give false for it. It is not equivalent to "lesser || greater"
		// in that case.
		registerFunction("lesser_or_greater", BiArgumentFunctionSuppliers.predicateFull("lesser_or_greater", (v1, v2) -> () -> v1.getAsDouble() != v2.getAsDouble(), (v1, v2) -> () -> v1.getAsFloat() != v2.getAsFloat(), (v1, v2) -> () -> v1.getAsLong() != v2.getAsLong(), (v1, v2) -> () -> v1.getAsInt() != v2.getAsInt(), (v1, v2) -> () -> v1.getAsChar() != v2.getAsChar(), (v1, v2) -> () -> v1.getAsShort() != v2.getAsShort(), (v1, v2) -> () -> v1.getAsByte() != v2.getAsByte(), (v1, v2) -> () -> v1.getAsBoolean() != v2.getAsBoolean(), //normal
				(v1, v2) -> () -> 
				{
					Vector4d vec1 = v1.get(), vec2 = v2.get();
					// This differs from notequal. Distinct vectors with the same squared length
					// give false here, for example (3,4) and (0,5), and a null vector also gives
					// false.
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector4i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector3i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2d vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2f vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (v1, v2) -> () -> 
				{
					Vector2i vec1 = v1.get(), vec2 = v2.get();
					if (vec1 != null && vec2 != null) return vec1.lengthSquared() != vec2.lengthSquared();
					return false;
				}, (type, v1, v2) ->
				{
					if (type instanceof Class)
					{
						Class<?> clazz = (Class<?>) type;
						if (Comparable.class.isAssignableFrom(clazz)) return () -> 
						{
							Object o1 = v1.get();
							if (o1 == null) return false;
							Object o2 = v2.get();
							if (o2 == null) return false;
							try
							{
								// compareTo decides this result, not equals, so objects whose
								// compareTo returns 0 count as not lesser-or-greater even if
								// equals reports them different.
								return ((Comparable) o1).compareTo(o2) != 0;
							}
							catch (ClassCastException e)
							{
								return false;
							}
						};
						else throw new HUDParsingException("error parsing lesser_or_greater function: type " + type + " has no comparison function");
					}
					else throw new HUDParsingException("error parsing lesser_or_greater function: type " + type + " has no comparison function");
				} //other, fallback
		));
	}

	/*
	 * Registers the HUD function names that read parts of JOML vectors: single components, swizzles,
	 * and colours packed into one int.
	 */

	/**
	 * Each getVector, getVector3 or getVec4 call gets one factory per accepted input type, in the
	 * order 4d, 4f, 4i, then 3d, 3f, 3i, then 2d, 2f, 2i. getVector takes all nine, getVector3 the
	 * first six, and getVec4 only the first three. Keep that order, because a factory placed in
	 * another slot would be handed a supplier of a different vector type. This is why "z" and "b"
	 * have no 2-component form, and "w" and "a" accept only 4-component input.
	 */
	private static void registerVectorComponentFunctions()
	{
		//component functions
		registerFunction("x", MonoArgumentFunctionSuppliers.getVector("x",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					// The cast fixes which functional interface the lambda implements, so this one
					// returns a primitive double, while float and int inputs keep their own type.
					// A null vector never reaches the field read: every single-component function
					// returns zero of its type, so a missing input reads as 0 rather than
					// throwing.
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.x;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.x;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.x;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? 0d : v0.x;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? 0f : v0.x;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? 0 : v0.x;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d v0 = i0.get();
					return v0 == null ? 0d : v0.x;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f v0 = i0.get();
					return v0 == null ? 0f : v0.x;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector2i v0 = i0.get();
					return v0 == null ? 0 : v0.x;
				})));
		registerFunction("y", MonoArgumentFunctionSuppliers.getVector("y",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.y;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.y;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.y;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? 0d : v0.y;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? 0f : v0.y;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? 0 : v0.y;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d v0 = i0.get();
					return v0 == null ? 0d : v0.y;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f v0 = i0.get();
					return v0 == null ? 0f : v0.y;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector2i v0 = i0.get();
					return v0 == null ? 0 : v0.y;
				})));
		registerFunction("z", MonoArgumentFunctionSuppliers.getVector3("z",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.z;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.z;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.z;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? 0d : v0.z;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? 0f : v0.z;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? 0 : v0.z;
				})));
		registerFunction("w", MonoArgumentFunctionSuppliers.getVec4("w",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.w;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.w;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.w;
				})));
		//shorthands for rgba and xyzw
		registerFunction("r", MonoArgumentFunctionSuppliers.getVector("r",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					// "r", "g", "b" and "a" alias x, y, z and w with identical slot lists, so
					// colour vectors hold red in x and alpha in w.
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.x;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.x;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.x;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? 0d : v0.x;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? 0f : v0.x;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? 0 : v0.x;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d v0 = i0.get();
					return v0 == null ? 0d : v0.x;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f v0 = i0.get();
					return v0 == null ? 0f : v0.x;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector2i v0 = i0.get();
					return v0 == null ? 0 : v0.x;
				})));
		registerFunction("g", MonoArgumentFunctionSuppliers.getVector("g",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.y;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.y;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.y;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? 0d : v0.y;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? 0f : v0.y;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? 0 : v0.y;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d v0 = i0.get();
					return v0 == null ? 0d : v0.y;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f v0 = i0.get();
					return v0 == null ? 0f : v0.y;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector2i v0 = i0.get();
					return v0 == null ? 0 : v0.y;
				})));
		registerFunction("b", MonoArgumentFunctionSuppliers.getVector3("b",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.z;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.z;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.z;
				}),
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? 0d : v0.z;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? 0f : v0.z;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? 0 : v0.z;
				})));
		registerFunction("a", MonoArgumentFunctionSuppliers.getVec4("a",
				i0 -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? 0d : v0.w;
				}),
				i0 -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? 0f : v0.w;
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? 0 : v0.w;
				})));
		//higher level functions
		registerFunction("xy", MonoArgumentFunctionSuppliers.getVector("xy", 
				i0 -> new TypedSupplier(Vector2d.class, () -> {
					// Swizzles build a new vector from the fields, or return null when the input
					// is null, unlike single components, which return 0. For 2-component input,
					// "xy" hands back the input supplier itself, so its result is the very object
					// the input returns and not a fresh one.
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector2d(v0.x, v0.y);
				}), i0 -> new TypedSupplier(Vector2f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector2f(v0.x, v0.y);
				}), i0 -> new TypedSupplier(Vector2i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector2i(v0.x, v0.y);
				}), i0 -> new TypedSupplier(Vector2d.class, () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? null : new Vector2d(v0.x, v0.y);
				}), i0 -> new TypedSupplier(Vector2f.class, () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? null : new Vector2f(v0.x, v0.y);
				}), i0 -> new TypedSupplier(Vector2i.class, () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? null : new Vector2i(v0.x, v0.y);
				}), i0 -> new TypedSupplier(Vector2d.class, i0), i0 -> new TypedSupplier(Vector2f.class, i0), i0 -> new TypedSupplier(Vector2i.class, i0)));
		// "xz" has no 2-component form because it needs z.
		registerFunction("xz", MonoArgumentFunctionSuppliers.getVector3("xz", 
				i0 -> new TypedSupplier(Vector2d.class, () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector2d(v0.x, v0.z);
				}), i0 -> new TypedSupplier(Vector2f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector2f(v0.x, v0.z);
				}), i0 -> new TypedSupplier(Vector2i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector2i(v0.x, v0.z);
				}), i0 -> new TypedSupplier(Vector2d.class, () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? null : new Vector2d(v0.x, v0.z);
				}), i0 -> new TypedSupplier(Vector2f.class, () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? null : new Vector2f(v0.x, v0.z);
				}), i0 -> new TypedSupplier(Vector2i.class, () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? null : new Vector2i(v0.x, v0.z);
				})));
		registerFunction("xyz", MonoArgumentFunctionSuppliers.getVector3("xyz", 
				i0 -> new TypedSupplier(Vector3d.class, () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector3d(v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector3f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector3f(v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector3i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector3i(v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector3d.class, i0), i0 -> new TypedSupplier(Vector3f.class, i0), i0 -> new TypedSupplier(Vector3i.class, i0)));
		// "rgb" is the same mapping as "xyz" under the colour name.
		registerFunction("rgb", MonoArgumentFunctionSuppliers.getVector3("rgb", 
				i0 -> new TypedSupplier(Vector3d.class, () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector3d(v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector3f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector3f(v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector3i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector3i(v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector3d.class, i0), i0 -> new TypedSupplier(Vector3f.class, i0), i0 -> new TypedSupplier(Vector3i.class, i0)));
		// "xzy" swaps the last two fields, so (1, 2, 3) becomes (1, 3, 2). Unlike "xyz", a
		// 3-component input is rebuilt, since the order changes.
		registerFunction("xzy", MonoArgumentFunctionSuppliers.getVector3("xzy", 
				i0 -> new TypedSupplier(Vector3d.class, () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector3d(v0.x, v0.z, v0.y);
				}), i0 -> new TypedSupplier(Vector3f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector3f(v0.x, v0.z, v0.y);
				}), i0 -> new TypedSupplier(Vector3i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector3i(v0.x, v0.z, v0.y);
				}), i0 -> new TypedSupplier(Vector3d.class, () -> {
					Vector3d v0 = i0.get();
					return v0 == null ? null : new Vector3d(v0.x, v0.z, v0.y);
				}), i0 -> new TypedSupplier(Vector3f.class, () -> {
					Vector3f v0 = i0.get();
					return v0 == null ? null : new Vector3f(v0.x, v0.z, v0.y);
				}), i0 -> new TypedSupplier(Vector3i.class, () -> {
					Vector3i v0 = i0.get();
					return v0 == null ? null : new Vector3i(v0.x, v0.z, v0.y);
				})));
		// "wxyz" moves w to the front, so (1, 2, 3, 4) becomes (4, 1, 2, 3). "argb" below does the
		// same for colours stored as rgba.
		registerFunction("wxyz", MonoArgumentFunctionSuppliers.getVec4("wxyz", 
				i0 -> new TypedSupplier(Vector4d.class, () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector4d(v0.w, v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector4f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector4f(v0.w, v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector4i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector4i(v0.w, v0.x, v0.y, v0.z);
				})));
		registerFunction("argb", MonoArgumentFunctionSuppliers.getVec4("argb", 
				i0 -> new TypedSupplier(Vector4d.class, () -> {
					Vector4d v0 = i0.get();
					return v0 == null ? null : new Vector4d(v0.w, v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector4f.class, () -> {
					Vector4f v0 = i0.get();
					return v0 == null ? null : new Vector4f(v0.w, v0.x, v0.y, v0.z);
				}), i0 -> new TypedSupplier(Vector4i.class, () -> {
					Vector4i v0 = i0.get();
					return v0 == null ? null : new Vector4i(v0.w, v0.x, v0.y, v0.z);
				})));
		//color component functions
		registerFunction("int_rgba", MonoArgumentFunctionSuppliers.getVec4("int_rgba", 
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					// Packs as 0xRRGGBBAA, with x in the top byte and w in the bottom. Each
					// channel is scaled by 255, truncated toward zero by the int cast, and bounded
					// to 0..255 so no byte spills into its neighbour. For example, (1.0, 0.5, 0.0,
					// 1.0) gives 255, 127, 0, 255, which is 0xFF7F00FF. A red of 128 or more sets
					// the sign bit, so the int is negative; read it as unsigned bits. Negative
					// channels such as -0.5 give -127 before bounding and end up as 0. A null
					// vector gives 0, which is fully transparent black.
					Vector4d v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.w * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) << 16) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 24)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4f v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.w * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) << 16) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 24)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					// Integer vectors are taken as 0..255 already and are not scaled, so 1 here is
					// one step out of 255, not full intensity.
					Vector4i v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a(v0.w, 0, 255) <<  0) |
							(MathHelper.func_76125_a(v0.z, 0, 255) <<  8) |
							(MathHelper.func_76125_a(v0.y, 0, 255) << 16) |
							(MathHelper.func_76125_a(v0.x, 0, 255) << 24)
							);
				})));
		// Packs as 0xAARRGGBB, with alpha from w in the top byte. For example, (1.0, 0.5, 0.0,
		// 1.0) gives 0xFFFF7F00, which is negative as an int because alpha is 255.
		registerFunction("int_argb", MonoArgumentFunctionSuppliers.getVec4("int_argb", 
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4d v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 16) |
							(MathHelper.func_76125_a((int) (v0.w * 255), 0, 255) << 24)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4f v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 16) |
							(MathHelper.func_76125_a((int) (v0.w * 255), 0, 255) << 24)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a(v0.z, 0, 255) <<  0) |
							(MathHelper.func_76125_a(v0.y, 0, 255) <<  8) |
							(MathHelper.func_76125_a(v0.x, 0, 255) << 16) |
							(MathHelper.func_76125_a(v0.w, 0, 255) << 24)
							);
				})));
		// Packs as 0x00RRGGBB. w, when present, is ignored and the top byte is always 0, so the
		// result is never negative. For example, (1.0, 0.5, 0.0) gives 0xFF7F00.
		registerFunction("int_rgb", MonoArgumentFunctionSuppliers.getVector3("int_rgb", 
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4d v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 16)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4f v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 16)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector4i v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a(v0.z, 0, 255) <<  0) |
							(MathHelper.func_76125_a(v0.y, 0, 255) <<  8) |
							(MathHelper.func_76125_a(v0.x, 0, 255) << 16)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3d v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 16)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3f v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a((int) (v0.z * 255), 0, 255) <<  0) |
							(MathHelper.func_76125_a((int) (v0.y * 255), 0, 255) <<  8) |
							(MathHelper.func_76125_a((int) (v0.x * 255), 0, 255) << 16)
							);
				}),
				i0 -> new TypedSupplier((IHudIntSupplier) () -> {
					Vector3i v0 = i0.get();
					if (v0 == null) return 0;
					else return (
							(MathHelper.func_76125_a(v0.z, 0, 255) <<  0) |
							(MathHelper.func_76125_a(v0.y, 0, 255) <<  8) |
							(MathHelper.func_76125_a(v0.x, 0, 255) << 16)
							);
				})));
	}



    private static void registerReflectionFunctions() {
        /*
         * get_static
         */
        registerFunction("get_static", el -> {
            if (!el.getChildren().isEmpty()) throw new HUDParsingException("error parsing get_static function: takes no arguments");
            if (!el.hasAttribute("class")) throw new HUDParsingException("error parsing get_static function: missing \"class\" attribute");
            if (!el.hasAttribute("obfuscated_name")) throw new HUDParsingException("error parsing get_static function: missing \"obfuscated_name\" attribute");
            if (!el.hasAttribute("deobfuscated_name")) throw new HUDParsingException("error parsing get_static function: missing \"deobfuscated_name\" attribute");
            try
            {
                String className = el.getString("class");
                try
                {
                    Class<?> clazz = Class.forName(className);
                    try
                    {
                        String fieldName = el.getString(IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name");
                        try
                        {
                            Field field = clazz.getField(fieldName);
                            if ((field.getModifiers() & Modifier.STATIC) == 0) throw new HUDParsingException("error parsing get_static function: field with name " + fieldName + " from class with name " + className + " is not static");
                            if ((field.getModifiers() & Modifier.PUBLIC) == 0) throw new HUDParsingException("error parsing get_static function: field with name " + fieldName + " from class with name " + className + " is not public");
                            Class<?> type = field.getType();
                            if (type == double.class) return new TypedSupplier((IHudDoubleSupplier) () -> field.getDouble(null));
                            else if (type == float.class) return new TypedSupplier((IHudFloatSupplier) () -> field.getFloat(null));
                            else if (type == long.class) return new TypedSupplier((IHudLongSupplier) () -> field.getLong(null));
                            else if (type == int.class) return new TypedSupplier((IHudIntSupplier) () -> field.getInt(null));
                            else if (type == char.class) return new TypedSupplier((IHudCharSupplier) () -> field.getChar(null));
                            else if (type == short.class) return new TypedSupplier((IHudShortSupplier) () -> field.getShort(null));
                            else if (type == byte.class) return new TypedSupplier((IHudByteSupplier) () -> field.getByte(null));
                            else if (type == boolean.class) return new TypedSupplier((IHudBooleanSupplier) () -> field.getBoolean(null));
                            else return new TypedSupplier(type, (Object) ((IHudSupplier<Object>) () -> field.get(null)));
                        }
                        catch (NoSuchFieldException | SecurityException e)
                        {
                            throw new HUDParsingException("error parsing get_static function: error grabbing field with name " + fieldName + " from class with name " + className, e);
                        }
                    }
                    catch (Exception e)
                    {
                        throw new HUDParsingException("error parsing get_static function: error grabbing \"" + (IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name") + "\" attribute", e);
                    }
                }
                catch (LinkageError | ClassNotFoundException e)
                {
                    throw new HUDParsingException("error parsing get_static function: error grabbing class with name " + className, e);
                }
            }
            catch (Exception e)
            {
                throw new HUDParsingException("error parsing get_static function: error grabbing \"class\" attribute", e);
            }
        });

        /*
         * get_field
         */
        registerFunction("get_field", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 1) throw new HUDParsingException("error parsing get_field function: must have 1 non-primitive argument"); //get_field takes 1 child
            TypedSupplier supplier = getFunction(children.get(0));
            if (supplier.type.isPrimitive()) throw new HUDParsingException("error parsing get_field function: " + supplier + " is primitive"); //get_field takes non-primitive child
            IHudSupplier<?> sup = supplier.asSupplier(); //get child as a supplier
            if (sup == null) throw new HUDParsingException("error parsing get_field function: cannot convert " + supplier + " is to a Supplier<?>"); //get_field takes non-primitive child
            if (!el.hasAttribute("obfuscated_name")) throw new HUDParsingException("error parsing get_field function: missing \"obfuscated_name\" attribute");
            if (!el.hasAttribute("deobfuscated_name")) throw new HUDParsingException("error parsing get_field function: missing \"deobfuscated_name\" attribute");
            Class<?> clazz;
            if (el.hasAttribute("class")) {
                try
                {
                    String className = el.getString("class");
                    try
                    {
                        clazz = Class.forName(className);
                    }
                    catch (LinkageError | ClassNotFoundException e)
                    {
                        throw new HUDParsingException("error parsing get_field function: error grabbing class with name " + className, e);
                    }
                }
                catch (Exception e)
                {
                    throw new HUDParsingException("error parsing get_field function: error grabbing \"class\" attribute", e);
                }
            }
            else clazz = supplier.type; //grab field from source class if no "class" attribute is provided
            try
            {
                String fieldName = el.getString(IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name");
                try
                {
                    Field field = clazz.getField(fieldName);
                    if ((field.getModifiers() & Modifier.STATIC) != 0) throw new HUDParsingException("error parsing get_field function: field with name " + fieldName + " from class " + clazz + " is static");
                    if ((field.getModifiers() & Modifier.PUBLIC) == 0) throw new HUDParsingException("error parsing get_field function: field with name " + fieldName + " from class " + clazz + " is not public");
                    Class<?> type = field.getType();
                    if (type == double.class) return new TypedSupplier((IHudDoubleSupplier) () -> field.getDouble(sup.get()));
                    else if (type == float.class) return new TypedSupplier((IHudFloatSupplier) () -> field.getFloat(sup.get()));
                    else if (type == long.class) return new TypedSupplier((IHudLongSupplier) () -> field.getLong(sup.get()));
                    else if (type == int.class) return new TypedSupplier((IHudIntSupplier) () -> field.getInt(sup.get()));
                    else if (type == char.class) return new TypedSupplier((IHudCharSupplier) () -> field.getChar(sup.get()));
                    else if (type == short.class) return new TypedSupplier((IHudShortSupplier) () -> field.getShort(sup.get()));
                    else if (type == byte.class) return new TypedSupplier((IHudByteSupplier) () -> field.getByte(sup.get()));
                    else if (type == boolean.class) return new TypedSupplier((IHudBooleanSupplier) () -> field.getBoolean(sup.get()));
                    else return new TypedSupplier(type, (Object) ((IHudSupplier<Object>) () -> field.get(sup.get())));
                }
                catch (NoSuchFieldException | SecurityException e)
                {
                    throw new HUDParsingException("error parsing get_field function: error grabbing field with name " + fieldName + " from class " + clazz, e);
                }
            }
            catch (Exception e)
            {
                throw new HUDParsingException("error parsing get_field function: error grabbing \"" + (IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name") + "\" attribute", e);
            }
        });

        /*
         * invoke_static
         */
        registerFunction("invoke_static", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            Class<?>[] argTypes = new Class<?>[children.size()];
            IHudSupplier<?>[] args = new IHudSupplier<?>[children.size()];
            for (int i = 0; i < args.length; i++) { //primitive arguments are boxed by the wrapping suppliers
                TypedSupplier supplier = getFunction(children.get(i));
                Class<?> type = argTypes[i] = supplier.type;
                IHudSupplier<?> arg;
                if (type == double.class) {
                    IHudDoubleSupplier sup = supplier.asDoubleSupplier();
                    arg = () -> sup.getAsDouble();
                }
                else if (type == float.class) {
                    IHudFloatSupplier sup = supplier.asFloatSupplier();
                    arg = () -> sup.getAsFloat();
                }
                else if (type == long.class) {
                    IHudLongSupplier sup = supplier.asLongSupplier();
                    arg = () -> sup.getAsLong();
                }
                else if (type == int.class) {
                    IHudIntSupplier sup = supplier.asIntSupplier();
                    arg = () -> sup.getAsInt();
                }
                else if (type == char.class) {
                    IHudCharSupplier sup = supplier.asCharSupplier();
                    arg = () -> sup.getAsChar();
                }
                else if (type == short.class) {
                    IHudShortSupplier sup = supplier.asShortSupplier();
                    arg = () -> sup.getAsShort();
                }
                else if (type == byte.class) {
                    IHudByteSupplier sup = supplier.asByteSupplier();
                    arg = () -> sup.getAsByte();
                }
                else if (type == boolean.class) {
                    IHudBooleanSupplier sup = supplier.asBooleanSupplier();
                    arg = () -> sup.getAsBoolean();
                }
                else arg = supplier.asSupplier();
                args[i] = arg;
            }
            if (!el.hasAttribute("class")) throw new HUDParsingException("error parsing invoke_static function: missing \"class\" attribute");
            if (!el.hasAttribute("obfuscated_name")) throw new HUDParsingException("error parsing invoke_static function: missing \"obfuscated_name\" attribute");
            if (!el.hasAttribute("deobfuscated_name")) throw new HUDParsingException("error parsing invoke_static function: missing \"deobfuscated_name\" attribute");
            try
            {
                String className = el.getString("class");
                try
                {
                    Class<?> clazz = Class.forName(className);
                    try
                    {
                        String methodName = el.getString(IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name");
                        try
                        {
                            Method method = clazz.getMethod(methodName, argTypes);
                            if ((method.getModifiers() & Modifier.STATIC) == 0) throw new HUDParsingException("error parsing invoke_static function: method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class with name " + className + " is not static");
                            if ((method.getModifiers() & Modifier.PUBLIC) == 0) throw new HUDParsingException("error parsing invoke_static function: method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class with name " + className + " is not public");
                            Class<?> type = method.getReturnType();
                            if (type == null || type == void.class) throw new HUDParsingException("error parsing invoke_static function: method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class with name " + className + " has no return type");
                            else if (type == double.class) return new TypedSupplier((IHudDoubleSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Double) method.invoke(null, params);
                            });
                            else if (type == float.class) return new TypedSupplier((IHudFloatSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Float) method.invoke(null, params);
                            });
                            else if (type == long.class) return new TypedSupplier((IHudLongSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Long) method.invoke(null, params);
                            });
                            else if (type == int.class) return new TypedSupplier((IHudIntSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Integer) method.invoke(null, params);
                            });
                            else if (type == char.class) return new TypedSupplier((IHudCharSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Character) method.invoke(null, params);
                            });
                            else if (type == short.class) return new TypedSupplier((IHudShortSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Short) method.invoke(null, params);
                            });
                            else if (type == byte.class) return new TypedSupplier((IHudByteSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Byte) method.invoke(null, params);
                            });
                            else if (type == boolean.class) return new TypedSupplier((IHudBooleanSupplier) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return (Boolean) method.invoke(null, params);
                            });
                            else return new TypedSupplier(type, (Object) ((IHudSupplier<Object>) () -> {
                                Object[] params = new Object[args.length];
                                for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                                return method.invoke(null, params);
                            }));
                        }
                        catch (NoSuchMethodException | SecurityException e)
                        {
                            throw new HUDParsingException("error parsing invoke_static function: error grabbing method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class with name " + className, e);
                        }
                    }
                    catch (Exception e)
                    {
                        throw new HUDParsingException("error parsing invoke_static function: error grabbing \"" + (IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name") + "\" attribute", e);
                    }
                }
                catch (LinkageError | ClassNotFoundException e)
                {
                    throw new HUDParsingException("error parsing invoke_static function: error grabbing class with name " + className, e);
                }
            }
            catch (Exception e)
            {
                throw new HUDParsingException("error parsing invoke_static function: error grabbing \"class\" attribute", e);
            }
        });

        /*
         * invoke_virtual
         */
        registerFunction("invoke_virtual", el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() < 1) throw new HUDParsingException("error parsing invoke_virtual function: must have at least 1 non-primitive argument"); //invoke_virtual takes 1 or more children
            TypedSupplier supplier = getFunction(children.get(0));
            if (supplier.type.isPrimitive()) throw new HUDParsingException("error parsing invoke_virtual function: " + supplier + " is primitive"); //invoke_virtual takes non-primitive first child
            IHudSupplier<?> sup = supplier.asSupplier(); //get child as a supplier
            if (sup == null) throw new HUDParsingException("error parsing invoke_virtual function: cannot convert " + supplier + " is to a Supplier<?>"); //invoke_virtual takes non-primitive first child
            Class<?>[] argTypes = new Class<?>[children.size() - 1];
            IHudSupplier<?>[] args = new IHudSupplier<?>[argTypes.length];
            for (int i = 0; i < args.length; i++) { //primitive arguments are boxed by the wrapping suppliers
                TypedSupplier supplier2 = getFunction(children.get(i + 1));
                Class<?> type = argTypes[i] = supplier2.type;
                IHudSupplier<?> arg;
                if (type == double.class) {
                    IHudDoubleSupplier sup2 = supplier2.asDoubleSupplier();
                    arg = () -> sup2.getAsDouble();
                }
                else if (type == float.class) {
                    IHudFloatSupplier sup2 = supplier2.asFloatSupplier();
                    arg = () -> sup2.getAsFloat();
                }
                else if (type == long.class) {
                    IHudLongSupplier sup2 = supplier2.asLongSupplier();
                    arg = () -> sup2.getAsLong();
                }
                else if (type == int.class) {
                    IHudIntSupplier sup2 = supplier2.asIntSupplier();
                    arg = () -> sup2.getAsInt();
                }
                else if (type == char.class) {
                    IHudCharSupplier sup2 = supplier2.asCharSupplier();
                    arg = () -> sup2.getAsChar();
                }
                else if (type == short.class) {
                    IHudShortSupplier sup2 = supplier2.asShortSupplier();
                    arg = () -> sup2.getAsShort();
                }
                else if (type == byte.class) {
                    IHudByteSupplier sup2 = supplier2.asByteSupplier();
                    arg = () -> sup2.getAsByte();
                }
                else if (type == boolean.class) {
                    IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
                    arg = () -> sup2.getAsBoolean();
                }
                else arg = supplier2.asSupplier();
                args[i] = arg;
            }
            if (!el.hasAttribute("obfuscated_name")) throw new HUDParsingException("error parsing invoke_virtual function: missing \"obfuscated_name\" attribute");
            if (!el.hasAttribute("deobfuscated_name")) throw new HUDParsingException("error parsing invoke_virtual function: missing \"deobfuscated_name\" attribute");
            Class<?> clazz;
            if (el.hasAttribute("class")) {
                try
                {
                    String className = el.getString("class");
                    try
                    {
                        clazz = Class.forName(className);
                    }
                    catch (LinkageError | ClassNotFoundException e)
                    {
                        throw new HUDParsingException("error parsing invoke_virtual function: error grabbing class with name " + className, e);
                    }
                }
                catch (Exception e)
                {
                    throw new HUDParsingException("error parsing invoke_virtual function: error grabbing \"class\" attribute", e);
                }
            }
            else clazz = supplier.type; //grab method from source class if no "class" attribute is provided
            try
            {
                String methodName = el.getString(IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name");
                try
                {
                    Method method = clazz.getMethod(methodName, argTypes);
                    if ((method.getModifiers() & Modifier.STATIC) != 0) throw new HUDParsingException("error parsing invoke_virtual function: method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class " + clazz + " is static");
                    if ((method.getModifiers() & Modifier.PUBLIC) == 0) throw new HUDParsingException("error parsing invoke_virtual function: method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class " + clazz + " is not public");
                    Class<?> type = method.getReturnType();
                    if (type == null || type == void.class) throw new HUDParsingException("error parsing invoke_virtual function: method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class " + clazz + " has no return type");
                    else if (type == double.class) return new TypedSupplier((IHudDoubleSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Double) method.invoke(sup.get(), params);
                    });
                    else if (type == float.class) return new TypedSupplier((IHudFloatSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Float) method.invoke(sup.get(), params);
                    });
                    else if (type == long.class) return new TypedSupplier((IHudLongSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Long) method.invoke(sup.get(), params);
                    });
                    else if (type == int.class) return new TypedSupplier((IHudIntSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Integer) method.invoke(sup.get(), params);
                    });
                    else if (type == char.class) return new TypedSupplier((IHudCharSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Character) method.invoke(sup.get(), params);
                    });
                    else if (type == short.class) return new TypedSupplier((IHudShortSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Short) method.invoke(sup.get(), params);
                    });
                    else if (type == byte.class) return new TypedSupplier((IHudByteSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Byte) method.invoke(sup.get(), params);
                    });
                    else if (type == boolean.class) return new TypedSupplier((IHudBooleanSupplier) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return (Boolean) method.invoke(sup.get(), params);
                    });
                    else return new TypedSupplier(type, (Object) ((IHudSupplier<Object>) () -> {
                        Object[] params = new Object[args.length];
                        for (int i = 0; i < args.length; i++) params[i] = args[i].get();
                        return method.invoke(sup.get(), params);
                    }));
                }
                catch (NoSuchMethodException | SecurityException e)
                {
                    throw new HUDParsingException("error parsing invoke_virtual function: error grabbing method with name " + methodName + " and arguments " + Arrays.toString(argTypes) + " from class " + clazz, e);
                }
            }
            catch (Exception e)
            {
                throw new HUDParsingException("error parsing invoke_virtual function: error grabbing \"" + (IS_DEOBFUSCATED ? "deobfuscated_name" : "obfuscated_name") + "\" attribute", e);
            }
        });
    }



	/**
	 * Registers length, length_squared, dot, distance, distance_squared, cross and normalize. Each
	 * getVector call takes one lambda per vector type, in the same 4d, 4f, 4i, 3d, 3f, 3i, 2d, 2f,
	 * 2i order as ALL_VECTORS.
	 */
	private static void registerVectorOperations()
	{
		// Double and integer vectors give a double length and float vectors give a float length.
		// Integer vectors report a double because a length such as that of (1,1) is about 1.414.
		registerFunction("length", MonoArgumentFunctionSuppliers.getVector(
				"length",
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4i vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3i vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f vec = v.get();
					return vec == null ? -1 : vec.length();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2i vec = v.get();
					return vec == null ? -1 : vec.length();
				})
				));
		// Integer vectors report a long here. For example, (3,4) gives 25, and a whole-number
		// result needs no fractional type.
		registerFunction("length_squared", MonoArgumentFunctionSuppliers.getVector(
				"length_squared",
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector4i vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector3i vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				}),
				v -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector2i vec = v.get();
					return vec == null ? -1 : vec.lengthSquared();
				})
				));
		// If either vector is null the result is 0. When the first vector is null, the second
		// supplier is never called.
		registerFunction("dot", BiArgumentFunctionSuppliers.getVector(
				"dot",
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector4d vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.dot(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector4f vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.dot(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector4i vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector4i vec2 = v2.get();
					if (vec2 == null) return 0;
					// Casting one operand to long makes each product and the running sum 64-bit.
					// For example, 50000 * 50000 = 2500000000, which is past the int maximum of
					// 2147483647 and would wrap if computed as int.
					return vec1.x * (long) vec2.x + vec1.y * (long) vec2.y + vec1.z * (long) vec2.z + vec1.w * (long) vec2.w;
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector3d vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.dot(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector3f vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.dot(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector3i vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.x * (long) vec2.x + vec1.y * (long) vec2.y + vec1.z * (long) vec2.z;
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector2d vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.dot(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector2f vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.dot(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector2i vec1 = v1.get();
					if (vec1 == null) return 0;
					Vector2i vec2 = v2.get();
					if (vec2 == null) return 0;
					return vec1.x * (long) vec2.x + vec1.y * (long) vec2.y;
				})
				));
		// A null vector counts as the origin. For example, with (3,4) and null the result is the
		// length of (3,4), which is 5, and two nulls give 0. Unlike dot, both suppliers are always
		// called.
		registerFunction("distance", BiArgumentFunctionSuppliers.getVector(
				"distance",
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					// Both values are read before any null test, because either one alone decides
					// the result.
					Vector4d vec1 = v1.get();
					Vector4d vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f vec1 = v1.get();
					Vector4f vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4i vec1 = v1.get();
					Vector4i vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d vec1 = v1.get();
					Vector3d vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f vec1 = v1.get();
					Vector3f vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3i vec1 = v1.get();
					Vector3i vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d vec1 = v1.get();
					Vector2d vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f vec1 = v1.get();
					Vector2f vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2i vec1 = v1.get();
					Vector2i vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.length();
					return vec2 == null ? vec1.length() : vec1.distance(vec2);
				})
				));
		// Null handling is the same as distance, except that lengths are squared. For example,
		// (3,4) against null gives 25. Integer vectors give a long.
		registerFunction("distance_squared", BiArgumentFunctionSuppliers.getVector(
				"distance_squared",
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector4d vec1 = v1.get();
					Vector4d vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector4f vec1 = v1.get();
					Vector4f vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector4i vec1 = v1.get();
					Vector4i vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector3d vec1 = v1.get();
					Vector3d vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector3f vec1 = v1.get();
					Vector3f vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector3i vec1 = v1.get();
					Vector3i vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudDoubleSupplier) () -> {
					Vector2d vec1 = v1.get();
					Vector2d vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudFloatSupplier) () -> {
					Vector2f vec1 = v1.get();
					Vector2f vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				}),
				(v1, v2) -> new TypedSupplier((IHudLongSupplier) () -> {
					Vector2i vec1 = v1.get();
					Vector2i vec2 = v2.get();
					if (vec1 == null) return vec2 == null ? 0 : vec2.lengthSquared();
					return vec2 == null ? vec1.lengthSquared() : vec1.distanceSquared(vec2);
				})
				));
		// cross exists only for 3-component vectors. For each type the first lambda of the pair
		// returns null when an input is null, and the second returns a zero vector instead.
		registerFunction("cross", BiArgumentFunctionSuppliers.mathVec3(
				"cross",
				(v1, v2) -> () -> {
					Vector3d vec1 = v1.get();
					if (vec1 == null) return null;
					Vector3d vec2 = v2.get();
					if (vec2 == null) return null;
					// Writing into a new destination vector leaves the vectors returned by the
					// argument suppliers unchanged. For example, (1,0,0) x (0,1,0) = (0,0,1).
					return vec1.cross(vec2, new Vector3d());
				}, // dvec3
				(v1, v2) -> () -> {
					Vector3d vec1 = v1.get();
					if (vec1 == null) return new Vector3d(0);
					Vector3d vec2 = v2.get();
					if (vec2 == null) return new Vector3d(0);
					return vec1.cross(vec2, new Vector3d());
				},
				(v1, v2) -> () -> {
					Vector3f vec1 = v1.get();
					if (vec1 == null) return null;
					Vector3f vec2 = v2.get();
					if (vec2 == null) return null;
					return vec1.cross(vec2, new Vector3f());
				}, // vec3
				(v1, v2) -> () -> {
					Vector3f vec1 = v1.get();
					if (vec1 == null) return new Vector3f(0);
					Vector3f vec2 = v2.get();
					if (vec2 == null) return new Vector3f(0);
					return vec1.cross(vec2, new Vector3f());
				},
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return null;
					Vector3i vec2 = v2.get();
					if (vec2 == null) return null;
					// The integer version is written out by hand, and each component is computed
					// in int arithmetic.
					return new Vector3i(
							vec1.y * vec2.z - vec1.z * vec2.y,
							vec1.z * vec2.x - vec1.x * vec2.z,
							vec1.x * vec2.y - vec1.y * vec2.x
							);
				}, // ivec3
				(v1, v2) -> () -> {
					Vector3i vec1 = v1.get();
					if (vec1 == null) return new Vector3i(0);
					Vector3i vec2 = v2.get();
					if (vec2 == null) return new Vector3i(0);
					return new Vector3i(
							vec1.y * vec2.z - vec1.z * vec2.y,
							vec1.z * vec2.x - vec1.x * vec2.z,
							vec1.x * vec2.y - vec1.y * vec2.x
							);
				}
				)
				);
		// normalize takes one vector child and an optional second child that supplies the target
		// length. If there is no second child, the "length" attribute gives a fixed length, and
		// with neither the result has unit length.
		registerFunction("normalize", el -> {
			List<? extends AbstractElement> children = el.getChildren();
			// Arity is checked before any child is parsed, so a wrong argument count fails without
			// evaluating the children.
			if (children.size() > 2) throw new HUDParsingException("error parsing normalize function: too many arguments");
			if (children.size() < 1) throw new HUDParsingException("error parsing normalize function: not enough arguments");
			// The vector argument is parsed once, at parse time. Its supplier is called on every
			// evaluation of the result.
			TypedSupplier supplier = getFunction(children.get(0));
			if (!ALL_VECTORS.contains(supplier.type)) throw new HUDParsingException("error parsing normalize function: type " + supplier.type + " has no normalize function");
			// With ignore_null set, a null input gives a zero vector. Otherwise the null is passed
			// on to the caller.
			boolean ignoreNull = el.getBoolean("ignore_null", false);
			// A second child takes precedence over the "length" attribute, which is never read on
			// this path.
			if (children.size() == 2)
			{
				// The length child is parsed now but evaluated on every call, so the target length
				// can change between frames.
				TypedSupplier length = getFunction(children.get(1));
				// Integer vectors are promoted to their double form, and the result type is
				// Vector4d. For example, normalizing (3,4) with length 10 gives (6,8), which an
				// integer vector could not hold in the general case.
				if (supplier.isVec4d() || supplier.isVec4i())
				{
					IHudSupplier<Vector4d> sup1 = supplier.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector4d>");
					// Double and integer vectors need a double length supplier, while float
					// vectors below need a float one. A length child that cannot convert is a
					// parse error, not a runtime failure.
					IHudDoubleSupplier sup2 = length.asDoubleSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + length + " to a DoubleSupplier");
					return new TypedSupplier(Vector4d.class, ignoreNull ?
							() -> {
								// The vector is fetched first, and for a null vector the length
								// supplier is never evaluated.
								Vector4d vec = sup1.get();
								if (vec == null) return new Vector4d(0);
								// The result goes into a new vector so that the supplier's own
								// vector is not modified.
								return vec.normalize(sup2.getAsDouble(), new Vector4d());
							} :
							() -> {
								Vector4d vec = sup1.get();
								if (vec == null) return null;
								return vec.normalize(sup2.getAsDouble(), new Vector4d());
							}
							);
				}
				else if (supplier.isVec4f())
				{
					IHudSupplier<Vector4f> sup1 = supplier.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector4f>");
					IHudFloatSupplier sup2 = length.asFloatSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + length + " to a FloatSupplier");
					return new TypedSupplier(Vector4f.class, ignoreNull ?
							() -> {
								Vector4f vec = sup1.get();
								if (vec == null) return new Vector4f(0);
								return vec.normalize(sup2.getAsFloat(), new Vector4f());
							} :
							() -> {
								Vector4f vec = sup1.get();
								if (vec == null) return null;
								return vec.normalize(sup2.getAsFloat(), new Vector4f());
							}
							);
				}
				else if (supplier.isVec3d() || supplier.isVec3i())
				{
					IHudSupplier<Vector3d> sup1 = supplier.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector3d>");
					IHudDoubleSupplier sup2 = length.asDoubleSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + length + " to a DoubleSupplier");
					return new TypedSupplier(Vector3d.class, ignoreNull ?
							() -> {
								Vector3d vec = sup1.get();
								if (vec == null) return new Vector3d(0);
								return vec.normalize(sup2.getAsDouble(), new Vector3d());
							} :
							() -> {
								Vector3d vec = sup1.get();
								if (vec == null) return null;
								return vec.normalize(sup2.getAsDouble(), new Vector3d());
							}
							);
				}
				else if (supplier.isVec3f())
				{
					IHudSupplier<Vector3f> sup1 = supplier.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector3f>");
					IHudFloatSupplier sup2 = length.asFloatSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + length + " to a FloatSupplier");
					return new TypedSupplier(Vector3f.class, ignoreNull ?
							() -> {
								Vector3f vec = sup1.get();
								if (vec == null) return new Vector3f(0);
								return vec.normalize(sup2.getAsFloat(), new Vector3f());
							} :
							() -> {
								Vector3f vec = sup1.get();
								if (vec == null) return null;
								return vec.normalize(sup2.getAsFloat(), new Vector3f());
							}
							);
				}
				else if (supplier.isVec2d() || supplier.isVec2i())
				{
					IHudSupplier<Vector2d> sup1 = supplier.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector2d>");
					IHudDoubleSupplier sup2 = length.asDoubleSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + length + " to a DoubleSupplier");
					return new TypedSupplier(Vector2d.class, ignoreNull ?
							() -> {
								Vector2d vec = sup1.get();
								if (vec == null) return new Vector2d(0);
								return vec.normalize(sup2.getAsDouble(), new Vector2d());
							} :
							() -> {
								Vector2d vec = sup1.get();
								if (vec == null) return null;
								return vec.normalize(sup2.getAsDouble(), new Vector2d());
							}
							);
				}
				else if (supplier.isVec2f())
				{
					IHudSupplier<Vector2f> sup1 = supplier.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector2f>");
					IHudFloatSupplier sup2 = length.asFloatSupplier();
					if (sup2 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + length + " to a FloatSupplier");
					return new TypedSupplier(Vector2f.class, ignoreNull ?
							() -> {
								Vector2f vec = sup1.get();
								if (vec == null) return new Vector2f(0);
								return vec.normalize(sup2.getAsFloat(), new Vector2f());
							} :
							() -> {
								Vector2f vec = sup1.get();
								if (vec == null) return null;
								return vec.normalize(sup2.getAsFloat(), new Vector2f());
							}
							);
				}
				else throw new HUDParsingException("error parsing normalize function: type " + supplier.type + " has no normalize function.");
			}
			else if (el.hasAttribute("length"))
			{
				// On this path the length is read from the attribute once and captured as a
				// constant, so it is fixed for the life of the returned supplier.
				if (supplier.isVec4d() || supplier.isVec4i())
				{
					double length;
					// Any failure to read the attribute is rethrown as a HUDParsingException with
					// the cause attached, so callers only need to handle one parse error type.
					try
					{
						length = el.getDouble("length");
					}
					catch (Exception e)
					{
						throw new HUDParsingException("error parsing normalize function: error grabbing \"length\" attribute as double", e);
					}
					IHudSupplier<Vector4d> sup1 = supplier.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector4d>");
					return new TypedSupplier(Vector4d.class, ignoreNull ?
							() -> {
								Vector4d vec = sup1.get();
								if (vec == null) return new Vector4d(0);
								return vec.normalize(length, new Vector4d());
							} :
									() -> {
										Vector4d vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(length, new Vector4d());
									}
							);
				}
				else if (supplier.isVec4f())
				{
					// Float vectors read the attribute as a float so that the length matches their
					// component type.
					float length;
					try
					{
						length = el.getFloat("length");
					}
					catch (Exception e)
					{
						throw new HUDParsingException("error parsing normalize function: error grabbing \"length\" attribute as float", e);
					}
					IHudSupplier<Vector4f> sup1 = supplier.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector4f>");
					return new TypedSupplier(Vector4f.class, ignoreNull ?
							() -> {
								Vector4f vec = sup1.get();
								if (vec == null) return new Vector4f(0);
								return vec.normalize(length, new Vector4f());
							} :
									() -> {
										Vector4f vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(length, new Vector4f());
									}
							);
				}
				else if (supplier.isVec3d() || supplier.isVec3i())
				{
					double length;
					try
					{
						length = el.getDouble("length");
					}
					catch (Exception e)
					{
						throw new HUDParsingException("error parsing normalize function: error grabbing \"length\" attribute as double", e);
					}
					IHudSupplier<Vector3d> sup1 = supplier.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector3d>");
					return new TypedSupplier(Vector3d.class, ignoreNull ?
							() -> {
								Vector3d vec = sup1.get();
								if (vec == null) return new Vector3d(0);
								return vec.normalize(length, new Vector3d());
							} :
									() -> {
										Vector3d vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(length, new Vector3d());
									}
							);
				}
				else if (supplier.isVec3f())
				{
					float length;
					try
					{
						length = el.getFloat("length");
					}
					catch (Exception e)
					{
						throw new HUDParsingException("error parsing normalize function: error grabbing \"length\" attribute as float", e);
					}
					IHudSupplier<Vector3f> sup1 = supplier.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector3f>");
					return new TypedSupplier(Vector3f.class, ignoreNull ?
							() -> {
								Vector3f vec = sup1.get();
								if (vec == null) return new Vector3f(0);
								return vec.normalize(length, new Vector3f());
							} :
									() -> {
										Vector3f vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(length, new Vector3f());
									}
							);
				}
				else if (supplier.isVec2d() || supplier.isVec2i())
				{
					double length;
					try
					{
						length = el.getDouble("length");
					}
					catch (Exception e)
					{
						throw new HUDParsingException("error parsing normalize function: error grabbing \"length\" attribute as double", e);
					}
					IHudSupplier<Vector2d> sup1 = supplier.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector2d>");
					return new TypedSupplier(Vector2d.class, ignoreNull ?
							() -> {
								Vector2d vec = sup1.get();
								if (vec == null) return new Vector2d(0);
								return vec.normalize(length, new Vector2d());
							} :
									() -> {
										Vector2d vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(length, new Vector2d());
									}
							);
				}
				else if (supplier.isVec2f())
				{
					float length;
					try
					{
						length = el.getFloat("length");
					}
					catch (Exception e)
					{
						throw new HUDParsingException("error parsing normalize function: error grabbing \"length\" attribute as float", e);
					}
					IHudSupplier<Vector2f> sup1 = supplier.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector2f>");
					return new TypedSupplier(Vector2f.class, ignoreNull ?
							() -> {
								Vector2f vec = sup1.get();
								if (vec == null) return new Vector2f(0);
								return vec.normalize(length, new Vector2f());
							} :
									() -> {
										Vector2f vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(length, new Vector2f());
									}
							);
				}
				else throw new HUDParsingException("error parsing normalize function: type " + supplier.type + " has no normalize function.");
			}
			else
			{
				// With no length given, the vector is scaled to length 1. For example, (3,4) gives
				// (0.6,0.8).
				if (supplier.isVec4d() || supplier.isVec4i())
				{
					IHudSupplier<Vector4d> sup1 = supplier.asVec4dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector4d>");
					return new TypedSupplier(Vector4d.class, ignoreNull ?
							() -> {
								Vector4d vec = sup1.get();
								if (vec == null) return new Vector4d(0);
								return vec.normalize(new Vector4d());
							} :
									() -> {
										Vector4d vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(new Vector4d());
									}
							);
				}
				else if (supplier.isVec4f())
				{
					IHudSupplier<Vector4f> sup1 = supplier.asVec4fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector4f>");
					return new TypedSupplier(Vector4f.class, ignoreNull ?
							() -> {
								Vector4f vec = sup1.get();
								if (vec == null) return new Vector4f(0);
								return vec.normalize(new Vector4f());
							} :
									() -> {
										Vector4f vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(new Vector4f());
									}
							);
				}
				else if (supplier.isVec3d() || supplier.isVec3i())
				{
					IHudSupplier<Vector3d> sup1 = supplier.asVec3dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector3d>");
					return new TypedSupplier(Vector3d.class, ignoreNull ?
							() -> {
								Vector3d vec = sup1.get();
								if (vec == null) return new Vector3d(0);
								return vec.normalize(new Vector3d());
							} :
									() -> {
										Vector3d vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(new Vector3d());
									}
							);
				}
				else if (supplier.isVec3f())
				{
					IHudSupplier<Vector3f> sup1 = supplier.asVec3fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector3f>");
					return new TypedSupplier(Vector3f.class, ignoreNull ?
							() -> {
								Vector3f vec = sup1.get();
								if (vec == null) return new Vector3f(0);
								return vec.normalize(new Vector3f());
							} :
									() -> {
										Vector3f vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(new Vector3f());
									}
							);
				}
				else if (supplier.isVec2d() || supplier.isVec2i())
				{
					IHudSupplier<Vector2d> sup1 = supplier.asVec2dSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector2d>");
					return new TypedSupplier(Vector2d.class, ignoreNull ?
							() -> {
								Vector2d vec = sup1.get();
								if (vec == null) return new Vector2d(0);
								return vec.normalize(new Vector2d());
							} :
									() -> {
										Vector2d vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(new Vector2d());
									}
							);
				}
				else if (supplier.isVec2f())
				{
					IHudSupplier<Vector2f> sup1 = supplier.asVec2fSupplier();
					if (sup1 == null) throw new HUDParsingException("error parsing normalize function: cannot convert " + supplier + " to a Supplier<Vector2f>");
					return new TypedSupplier(Vector2f.class, ignoreNull ?
							() -> {
								Vector2f vec = sup1.get();
								if (vec == null) return new Vector2f(0);
								return vec.normalize(new Vector2f());
							} :
									() -> {
										Vector2f vec = sup1.get();
										if (vec == null) return null;
										return vec.normalize(new Vector2f());
									}
							);
				}
				else throw new HUDParsingException("error parsing normalize function: type " + supplier.type + " has no normalize function.");
			}
		});
	}


	/**
	 * Registers target selectors that enumerate entities of type Entity.
	 */
	private static void registerSelectorOperations()
	{
		// The stream is built inside the lambda, so the lists are read again each time the
		// selector runs, not once when it is registered.
		registerTargetSelector("entity", () -> Minecraft.func_71410_x().func_175606_aa().field_70170_p.field_72996_f.stream(), null, Entity.class);
		registerTargetSelector("player", () -> Minecraft.func_71410_x().func_175606_aa().field_70170_p.field_73010_i.stream(), null, Entity.class);
	}
}

