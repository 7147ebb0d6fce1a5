package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.Main;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudFloatSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudIntSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import java.util.Arrays;
import java.util.List;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameType;
import org.joml.Vector2f;
import org.joml.Vector2i;

/**
 * Registers the player and entity selector conditionals. Each factory checks its child elements
 * and registers their suppliers with cacheBuilder. It then returns a predicate that reads the
 * cached values every time it runs.
 */
public class HUDSuppliers
{
	/**
	 * Argument types are checked against these lists. INTEGERS leaves out double and float, so
	 * level and integer gamemode arguments reject floating-point suppliers, while yaw and pitch
	 * accept any entry in NUMBERS.
	 */
	public static final List<Class<?>> NUMBERS = Arrays.asList(double.class, float.class, long.class, int.class, char.class, short.class, byte.class),
			INTEGERS = Arrays.asList(long.class, int.class, char.class, short.class, byte.class);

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
}
