package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudDoubleSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudSupplier;
import velranor.mc4.api.util.APIUtils;
import java.util.Arrays;
import java.util.List;
import net.minecraft.util.math.AxisAlignedBB;

import org.joml.Vector2d;
import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector3d;

/**
 * Builds HUD supplier functions from parsed elements. Each selector predicate below checks its
 * arguments when parsing, throws HUDParsingException on a bad count or type, and returns a
 * per-entity test that reads values through the cache.
 */
public class HUDSuppliers
{
	/**
	 * Supplier types treated as plain numbers when choosing between a radius argument and a Vec2
	 * range argument.
	 */
	public static final List<Class<?>> NUMBERS = Arrays.asList(double.class, float.class, long.class, int.class, char.class, short.class, byte.class);
	/**
	 * Supplier types treated as a two-component (min, max) range.
	 */
	public static final List<Class<?>> VEC2S = Arrays.asList(Vector2d.class, Vector2f.class, Vector2i.class);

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
}
