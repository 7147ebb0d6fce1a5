package velranor.mc4.api.util;

import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4DamageSpecific;
import velranor.mc4.api.capabilities.IMC4DarkAura;
import velranor.mc4.api.capabilities.IMC4LightAura;
import velranor.mc4.api.capabilities.IMC4Lockable;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.capabilities.IMC4RaytraceEntity;
import velranor.mc4.api.capabilities.IMC4Scanable;
import velranor.mc4.api.capabilities.IMC4WorldProperties;
import velranor.mc4.api.lockon.ILockable;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockDataSortable;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.scan.IScanable;
import velranor.mc4.api.scan.ScanLockOn;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.upgrades.Upgrades;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Loader;

/**
 * World helpers of the API: block iteration, ray traces against blocks and entities, lock-on and
 * scan target searches, damage that respects the target's modifiers, and geometry.
 */
public class APIUtils
{
	/**
	 * Lets damage modifiers always receive a holder, never null, when the source carries no
	 * attributes.
	 */
	private static final IAttributeHolder NO_ATTRIBUTES = new SimpleAttributeHolder();
	/** Motion kept between disableKnockback and enableKnockback. */
	private static final Map<EntityLivingBase, double[]> KEPT_MOTION = new WeakHashMap<>();

	/**
	 * Visits a block; returning true stops the iteration. The tile entity is null unless tiles were
	 * asked for.
	 */
	@FunctionalInterface
	public static interface IBlockVisitor
	{
		public boolean visit(World world, BlockPos pos, IBlockState state, @Nullable TileEntity tile);
	}

	/**
	 * Receives the lock targets found by parseLocks.
	 */
	public static interface ILockParser
	{
		/**
		 * @param lockDistance The distance from the origin to the lock point.
		 * @param cos The cosine of the angle between the direction and the lock point.
		 */
		public void parseLockOn(LockOn lock, LockData lockData, float lockDistance, float cos, @Nullable IMC4Player player);

		/**
		 * Whether the entity's lock points are looked at.
		 */
		public boolean isEntityApplicaple(Entity entity);

		/**
		 * Called first with the search's largest angle in degrees and its range.
		 */
		public void setMax(float maxAng, float maxDis);
	}

	/**
	 * Keeps the acquirable lock nearest to the direction, the nearer one when two are as near.
	 */
	public static class ObtainLockParser implements ILockParser
	{
		public LockOn lockOn = null;
		/**
		 * -2 is below any cosine and the distance starts at infinity, so the first acquirable lock
		 * always takes the place.
		 */
		public float cos = -2F, d = Float.POSITIVE_INFINITY;

		@Override
		public void parseLockOn(LockOn lock, LockData lockData, float lockDistance, float cos, IMC4Player player)
		{
			// A larger cosine means a smaller angle to the direction. On equal cosines the nearer
			// lock wins.
			if (lockData.canAcquire(player) && (cos > this.cos || (cos == this.cos && lockDistance < this.d)))
			{
				this.lockOn = lock;
				this.cos = cos;
				this.d = lockDistance;
			}
		}

		@Override
		public boolean isEntityApplicaple(Entity entity)
		{
			return true;
		}

		@Override
		public void setMax(float maxAng, float maxDis) {}
	}

	/**
	 * Collects every acquirable lock with its distance and its angle in degrees.
	 */
	public static class CollectLocksParser implements ILockParser
	{
		public final List<LockDataSortable> locks = new ArrayList<>();

		@Override
		public void parseLockOn(LockOn lock, LockData lockData, float lockDistance, float cos, IMC4Player player)
		{
			// acos gives radians, converted here to degrees. Example: cos 0.5 gives 60.
			if (lockData.canAcquire(player)) locks.add(new LockDataSortable(lockData, lockDistance, Math.toDegrees(Math.acos(cos))));
		}

		@Override
		public boolean isEntityApplicaple(Entity entity)
		{
			return true;
		}

		@Override
		public void setMax(float maxAng, float maxDis) {}
	}

	/**
	 * @return The face whose normal is nearest the vector; NORTH for a zero vector.
	 */
	public static EnumFacing approximateFace(double x, double y, double z)
	{
		// max starts at 0, so only a face with a positive dot product can win. A zero vector keeps
		// NORTH, and ties keep the earlier face in values() order.
		EnumFacing face = EnumFacing.NORTH;
		double max = 0;
		for (EnumFacing f : EnumFacing.values())
		{
			double dot = x * f.func_82601_c() + y * f.func_96559_d() + z * f.func_82599_e();
			if (dot > max)
			{
				max = dot;
				face = f;
			}
		}
		return face;
	}

	/**
	 * @return The resource domains: the ID of every loaded mod, and minecraft.
	 */
	public static Set<String> getDomains()
	{
		// Insertion order is kept: mod IDs in the loader's order, then minecraft unless a mod
		// already took that ID.
		Set<String> domains = new LinkedHashSet<>(Loader.instance().getIndexedModList().keySet());
		domains.add("minecraft");
		return domains;
	}

	/**
	 * @return The damage the entity takes from the source after its own modifier and its
	 * damage-specific capability, in that order.
	 */
	public static float getEntityDamage(Entity entity, DamageSource source, float damage)
	{
		IAttributeHolder type = source instanceof IAttributeHolder ? (IAttributeHolder) source : NO_ATTRIBUTES;
		if (entity instanceof IMC4DamageSpecific) damage = ((IMC4DamageSpecific) entity).getResultingDamage(damage, type);
		// The capability is skipped once the damage is 0 or less, so it can never turn no damage
		// into some.
		if (damage > 0F)
		{
			IMC4DamageSpecific specific = entity.getCapability(Capabilities.mc4DamageSpecific, null);
			if (specific != null) damage = specific.getResultingDamage(damage, type);
		}
		return damage;
	}

	/**
	 * Attacks with the damage the entity takes from the source, ignoring the time it is invulnerable
	 * after a hit; nothing happens when that damage isn't positive.
	 */
	public static <T extends DamageSource & IAttributeHolder> boolean attackIgnoreInvulnerableTimeAdjust(Entity entity, T source, float damage)
	{
		damage = getEntityDamage(entity, source, damage);
		if (damage <= 0F) return false;
		// Cleared right before the attack so the hit lands even inside the invulnerable time after
		// an earlier hit.
		entity.field_70172_ad = 0;
		return entity.func_70097_a(source, damage);
	}

	/**
	 * Keeps the entity's motion so that enableKnockback can undo the knockback of a hit in between.
	 */
	public static void disableKnockback(EntityLivingBase entity)
	{
		// A second call before enableKnockback overwrites the kept motion. The weak keys let an
		// entity that is no longer referenced drop out.
		KEPT_MOTION.put(entity, new double[] {entity.field_70159_w, entity.field_70181_x, entity.field_70179_y});
	}

	public static void enableKnockback(EntityLivingBase entity)
	{
		// Removing the entry makes a repeated call do nothing. Without an earlier disableKnockback
		// the motion is left untouched.
		double[] motion = KEPT_MOTION.remove(entity);
		if (motion != null)
		{
			entity.field_70159_w = motion[0];
			entity.field_70181_x = motion[1];
			entity.field_70179_y = motion[2];
		}
	}

	/**
	 * Restores suit energy to a player with a suit, else health.
	 */
	public static void heal(EntityPlayer player, @Nullable IMC4Player mc4Player, float amount)
	{
		// The amount goes to suit energy or to health, never to both.
		if (mc4Player != null && Upgrades.anySuit.hasUpgrade(mc4Player)) mc4Player.energyLevel().change(amount);
		else player.func_70691_i(amount);
	}

	/**
	 * Whether a creature harmed by darkness is safe at the position: inside a light aura, or where
	 * the biome or world is not dark and no dark aura reaches.
	 */
	public static boolean isDarkSafe(World world, BlockPos pos, EntityLiving creature)
	{
		// The light aura is checked first, so it wins where both kinds of aura reach.
		if (isInsideAura(world, pos, creature, true)) return true;
		if (isInsideAura(world, pos, creature, false)) return false;
		// An alignment of exactly 0, also the value when there are no properties, is safe for both
		// kinds of creature.
		return getAlignment(world, pos) >= 0F;
	}

	/**
	 * Whether a creature harmed by light is safe at the position: inside a dark aura, or where the
	 * biome or world is not light and no light aura reaches.
	 */
	public static boolean isLightSafe(World world, BlockPos pos, EntityLiving creature)
	{
		// Mirrors isDarkSafe: the dark aura wins where both reach.
		if (isInsideAura(world, pos, creature, false)) return true;
		if (isInsideAura(world, pos, creature, true)) return false;
		return getAlignment(world, pos) <= 0F;
	}

	private static float getAlignment(World world, BlockPos pos)
	{
		Biome biome = world.func_180494_b(pos);
		// A biome with its own properties overrides the world's. With neither, the alignment is 0.
		IMC4WorldProperties props = biome instanceof IMC4WorldProperties ? (IMC4WorldProperties) biome : world.getCapability(Capabilities.mc4WorldProperties, null);
		return props == null ? 0F : props.getAlignment();
	}

	private static boolean isInsideAura(World world, BlockPos pos, EntityLivingBase entity, boolean light)
	{
		// Every loaded tile entity is checked on each call, so the cost grows with their number.
		for (TileEntity tile : world.field_147482_g)
		{
			if (light)
			{
				IMC4LightAura aura = tile instanceof IMC4LightAura ? (IMC4LightAura) tile : tile.getCapability(Capabilities.mc4LightAura, null);
				if (aura != null && aura.isInside(pos, entity)) return true;
			}
			else
			{
				IMC4DarkAura aura = tile instanceof IMC4DarkAura ? (IMC4DarkAura) tile : tile.getCapability(Capabilities.mc4DarkAura, null);
				if (aura != null && aura.isInside(pos, entity)) return true;
			}
		}
		return false;
	}

	public static double getMinDisSqr(double x, double y, double z, AxisAlignedBB box)
	{
		return getMinDisSqr(x, y, z, box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
	}

	/**
	 * @return The squared distance from the point to the nearest point of the box, 0 inside it.
	 */
	public static double getMinDisSqr(double x, double y, double z, double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		// For each axis, this is the gap outside the box. Example: x 5 against 0 to 2 gives 3, and
		// x 1 gives 0.
		double dX = x < minX ? minX - x : x > maxX ? x - maxX : 0;
		double dY = y < minY ? minY - y : y > maxY ? y - maxY : 0;
		double dZ = z < minZ ? minZ - z : z > maxZ ? z - maxZ : 0;
		return dX * dX + dY * dY + dZ * dZ;
	}

	/**
	 * @return The point of the box nearest the given one.
	 */
	public static Vec3d getNearestPoint(double x, double y, double z, AxisAlignedBB box)
	{
		// Clamps each coordinate into the box, so a point inside comes back unchanged.
		return new Vec3d(MathHelper.func_151237_a(x, box.field_72340_a, box.field_72336_d), MathHelper.func_151237_a(y, box.field_72338_b, box.field_72337_e), MathHelper.func_151237_a(z, box.field_72339_c, box.field_72334_f));
	}

	/**
	 * Whether the sphere around the point touches the box.
	 */
	public static boolean intersects(double x, double y, double z, double r, AxisAlignedBB box)
	{
		// Compares squares to avoid a root. A sphere that just touches at distance r counts.
		return getMinDisSqr(x, y, z, box) <= r * r;
	}

	/**
	 * Whether the upright ellipsoid around the point, with the horizontal and vertical radii, touches
	 * the box.
	 */
	public static boolean intersects(double x, double y, double z, double hRad, double vRad, AxisAlignedBB box)
	{
		Vec3d near = getNearestPoint(x, y, z, box);
		// Scaling each axis by its radius turns the ellipsoid into a unit sphere. Both radii must
		// be positive.
		double dX = (near.field_72450_a - x) / hRad, dY = (near.field_72448_b - y) / vRad, dZ = (near.field_72449_c - z) / hRad;
		return dX * dX + dY * dY + dZ * dZ <= 1;
	}

	/**
	 * Visits every block whose cell meets the box.
	 */
	public static void forEachBlock(World world, AxisAlignedBB box, boolean withTiles, IBlockVisitor visitor)
	{
		// Floors the minimum and takes the ceiling of the maximum, against an exclusive upper
		// bound. Example: x from 0.5 to 2.0 gives cells 0 and 1, and 2.3 adds cell 2.
		forEachBlock(world, MathHelper.func_76128_c(box.field_72340_a), MathHelper.func_76128_c(box.field_72338_b), MathHelper.func_76128_c(box.field_72339_c), MathHelper.func_76143_f(box.field_72336_d), MathHelper.func_76143_f(box.field_72337_e), MathHelper.func_76143_f(box.field_72334_f), withTiles, visitor);
	}

	/**
	 * Visits the blocks from the minimum corner, included, to the maximum one, excluded.
	 */
	public static void forEachBlock(World world, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean withTiles, IBlockVisitor visitor)
	{
		// x is the outer loop and z the inner one. A true from the visitor ends all three loops.
		// Nothing is visited when any maximum is not above its minimum.
		for (int x = minX; x < maxX; x++) for (int y = minY; y < maxY; y++) for (int z = minZ; z < maxZ; z++)
		{
			BlockPos pos = new BlockPos(x, y, z);
			if (visitor.visit(world, pos, world.func_180495_p(pos), withTiles ? world.func_175625_s(pos) : null)) return;
		}
	}

	/**
	 * Visits every block whose collision boxes for the entity meet the box.
	 */
	public static void forEachBlockCollision(World world, @Nullable Entity entity, AxisAlignedBB box, boolean withTiles, IBlockVisitor visitor)
	{
		List<AxisAlignedBB> boxes = new ArrayList<>();
		// Grown by 1 so that blocks whose collision boxes stick out of their own cell are still
		// asked.
		forEachBlock(world, box.func_186662_g(1), withTiles, (w, pos, state, tile) ->
		{
			// One list is reused for every block, so it is cleared before each query.
			boxes.clear();
			state.func_177230_c().func_185477_a(state, w, pos, box, boxes, entity, false);
			// Blocks with no box meeting the given box never reach the visitor.
			return !boxes.isEmpty() && visitor.visit(w, pos, state, tile);
		});
	}

	/**
	 * @return A box holding every point within size of the origin and within half the field of
	 * view (in degrees) of the direction.
	 */
	public static AxisAlignedBB getFrustrumBoundingBox(double x, double y, double z, double dx, double dy, double dz, double size, double fov)
	{
		// A half angle of 90 degrees or more, or a zero direction, falls back to the full cube
		// around the origin.
		double half = Math.toRadians(fov * 0.5), len = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (half >= Math.PI * 0.5 || len == 0) return new AxisAlignedBB(x - size, y - size, z - size, x + size, y + size, z + size);
		double[] n = {dx / len, dy / len, dz / len}, o = {x, y, z}, min = o.clone(), max = o.clone();
		// The cap's rim is a circle centred size * cos along the axis, with radius size * sin.
		// Example: fov 90 and size 10 give about 7.07 for both.
		double cos = Math.cos(half), r = size * Math.sin(half);
		for (int i = 0; i < 3; i++)
		{
			// The rim of the cap, its tip, and the axis ends the cone holds.
			double c = o[i] + n[i] * size * cos, e = r * Math.sqrt(Math.max(0, 1 - n[i] * n[i]));
			// e is how far the rim reaches along axis i: the rim radius times the sine of the
			// angle between that axis and n.
			min[i] = Math.min(min[i], Math.min(c - e, o[i] + n[i] * size));
			max[i] = Math.max(max[i], Math.max(c + e, o[i] + n[i] * size));
			// When the axis direction lies inside the cone, the sphere's extreme point on it is in
			// the region, so the box reaches the full size that way.
			if (n[i] >= cos) max[i] = o[i] + size;
			if (-n[i] >= cos) min[i] = o[i] - size;
		}
		return new AxisAlignedBB(min[0], min[1], min[2], max[0], max[1], max[2]);
	}

	/**
	 * Offers parseLocks' parser every lock point of lockable entities, blocks and tiles within
	 * range of the origin and within maxAng degrees of the direction. The given entity is skipped.
	 */
	public static void parseLocks(World world, double x, double y, double z, float dx, float dy, float dz, float maxAng, float range, @Nullable EntityPlayer player, @Nullable IMC4Player mc4Player, @Nullable Entity self, boolean isSeeker, ILockParser parser)
	{
		parser.setMax(maxAng, range);
		VisorType visor = mc4Player != null ? mc4Player.getVisorType() : VisorType.combat;
		// The factor converts degrees to radians. Points more than maxAng from the direction are
		// dropped against minCos.
		float minCos = MathHelper.func_76134_b(maxAng * 0.017453292F);
		double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
		AxisAlignedBB box = new AxisAlignedBB(x - range, y - range, z - range, x + range, y + range, z + range);
		// Entities are searched in the full cube, not the cone box, excluding self. Points outside
		// the cone are dropped in parseLock.
		for (Entity entity : world.func_72839_b(self, box))
		{
			IMC4Lockable lockable = entity.getCapability(Capabilities.mc4Lockon, null);
			if (lockable != null && parser.isEntityApplicaple(entity))
			{
				// Entities get no position or state; blocks without a capability get both below.
				LockData[] points = lockable.getLockonPoints(player, visor, isSeeker, null, null);
				// The point's index, cast to a byte, becomes its lock id.
				for (int i = 0; points != null && i < points.length; i++) parseLock(new LockOn((byte) i, lockable), points[i], x, y, z, dx, dy, dz, len, minCos, range, mc4Player, parser);
			}
		}
		// getFrustrumBoundingBox takes the full angle, hence maxAng * 2.
		forEachBlock(world, getFrustrumBoundingBox(x, y, z, dx, dy, dz, range, maxAng * 2), true, (w, pos, state, tile) ->
		{
			IMC4Lockable lockable = tile == null ? null : tile.getCapability(Capabilities.mc4Lockon, null);
			// A tile's capability takes precedence over the block itself being ILockable.
			ILockable lock = lockable != null ? lockable : state.func_177230_c() instanceof ILockable ? (ILockable) state.func_177230_c() : null;
			if (lock != null)
			{
				LockData[] points = lock.getLockonPoints(player, visor, isSeeker, lockable != null ? null : pos, lockable != null ? null : state);
				for (int i = 0; points != null && i < points.length; i++) parseLock(lockable != null ? new LockOn((byte) i, lockable) : new LockOn(pos, (byte) i, lock), points[i], x, y, z, dx, dy, dz, len, minCos, range, mc4Player, parser);
			}
			// Never stops early, so every block in the box is looked at.
			return false;
		});
	}

	private static void parseLock(LockOn lock, LockData data, double x, double y, double z, double dx, double dy, double dz, double len, float minCos, float range, IMC4Player mc4Player, ILockParser parser)
	{
		if (data == null) return;
		double vx = data.x() - x, vy = data.y() - y, vz = data.z() - z, d = Math.sqrt(vx * vx + vy * vy + vz * vz);
		// A point at the origin, or a zero direction, counts as straight ahead with cos 1 and
		// passes any angle.
		float cos = d == 0 || len == 0 ? 1F : (float) ((vx * dx + vy * dy + vz * dz) / (d * len));
		// Range and angle are both checked here, because the box searches above only narrow the
		// candidates.
		if (d <= range && cos >= minCos) parser.parseLockOn(lock, data, (float) d, cos, mc4Player);
	}

	/**
	 * @return Where the segment from the point along the motion enters and leaves each block and
	 * entity it meets, unsorted.
	 * @param self Never met.
	 * @param shooter The entity it rides is never met.
	 */
	public static List<IntersectData> rayTraceIntersectData(World world, double x, double y, double z, double mx, double my, double mz, @Nullable Entity self, @Nullable Entity shooter)
	{
		Ray ray = new Ray(x, y, z, mx, my, mz);
		List<IntersectData> hits = new ArrayList<>();
		// Never stops, so every cell along the segment is gathered.
		traceBlocks(world, ray, self, (pos, box) ->
		{
			IntersectData hit = ray.intersectPointsLength(box);
			if (hit != null)
			{
				hit.setBlock(pos);
				hits.add(hit);
			}
			return false;
		});
		for (Entity entity : getEntities(world, ray, self, shooter))
		{
			if (entity instanceof IMC4RaytraceEntity)
			{
				List<IntersectData> list = ((IMC4RaytraceEntity) entity).generateIntersectionData(ray);
				if (list != null) for (IntersectData hit : list)
				{
					// A hit whose entity was already set by the entity's own data keeps that
					// entity.
					if (hit.entityHit == null) hit.setEntity(entity);
					hits.add(hit);
				}
			}
			else
			{
				IntersectData hit = ray.intersectPointsLength(entity.func_174813_aQ());
				if (hit != null)
				{
					hit.setEntity(entity);
					hits.add(hit);
				}
			}
		}
		// Block hits come first, then entity hits, with no sorting by length.
		return hits;
	}

	public static HitData rayTraceHitData(World world, double x, double y, double z, double dx, double dy, double dz, @Nullable Entity self, @Nullable Entity shooter)
	{
		return rayTraceHitData(world, new Ray(x, y, z, dx, dy, dz), self, shooter);
	}

	/**
	 * @return The first block or entity the ray meets, with the BlockPos or Entity as its object, or
	 * null.
	 */
	public static HitData rayTraceHitData(World world, Ray ray, @Nullable Entity self, @Nullable Entity shooter)
	{
		HitData[] best = new HitData[1];
		traceBlocks(world, ray, self, (pos, box) ->
		{
			HitData hit = ray.intersectPoints(box);
			if (hit != null && (best[0] == null || hit.hitLength < best[0].hitLength))
			{
				hit.setObject(pos);
				best[0] = hit;
			}
			// Stops after the first cell that yields a hit. Entities are still checked below and
			// can be nearer.
			return best[0] != null;
		});
		for (Entity entity : getEntities(world, ray, self, shooter))
		{
			// Entities are compared against the block hit, so an entity in front of a wall wins.
			HitData hit = entity instanceof IMC4RaytraceEntity ? ((IMC4RaytraceEntity) entity).generateHitData(ray) : ray.intersectPoints(entity.func_174813_aQ());
			if (hit != null && (best[0] == null || hit.hitLength < best[0].hitLength))
			{
				hit.setObject(entity);
				best[0] = hit;
			}
		}
		return best[0];
	}

	/**
	 * Like rayTraceHitData, but entities are met only when they can be scanned, and blocks that can
	 * be scanned are met over their whole cell. When the first thing met can be scanned, its point
	 * 0 is set as the hit's scan.
	 */
	public static HitData rayTraceScanHitData(World world, Ray ray, @Nullable Entity self, @Nullable Entity shooter)
	{
		HitData[] best = new HitData[1];
		// Strictly nearer: on an equal length, whatever was found first is kept.
		Predicate<HitData> nearer = hit -> hit != null && (best[0] == null || hit.hitLength < best[0].hitLength);
		forEachVoxel(ray, pos ->
		{
			IBlockState state = world.func_180495_p(pos);
			if (state.func_177230_c() == Blocks.field_150350_a) return false;
			TileEntity tile = world.func_175625_s(pos);
			IMC4Scanable mc4Scanable = tile == null ? null : tile.getCapability(Capabilities.mc4ScanLockon, null);
			if (mc4Scanable != null || state.func_177230_c() instanceof IScanable)
			{
				// Tests the whole cell rather than the collision boxes, so scannable blocks
				// without collision can still be hit.
				HitData hit = ray.intersectPoints(new AxisAlignedBB(pos));
				if (nearer.test(hit))
				{
					hit.setObject(pos);
					hit.setScanLockOn(mc4Scanable != null ? new ScanLockOn((byte) 0, mc4Scanable) : new ScanLockOn(pos, (byte) 0, (IScanable) state.func_177230_c()));
					best[0] = hit;
				}
			}
			else for (AxisAlignedBB box : getCollisionBoxes(world, pos, state, self))
			{
				HitData hit = ray.intersectPoints(box);
				if (nearer.test(hit))
				{
					hit.setObject(pos);
					best[0] = hit;
				}
			}
			// As in rayTraceHitData, the walk stops at the first cell with a hit.
			return best[0] != null;
		});
		for (Entity entity : getEntities(world, ray, self, shooter))
		{
			IMC4Scanable scanable = entity.getCapability(Capabilities.mc4ScanLockon, null);
			// Entities that can't be scanned are passed through, not treated as blockers.
			if (scanable == null) continue;
			HitData hit = entity instanceof IMC4RaytraceEntity ? ((IMC4RaytraceEntity) entity).generateHitData(ray) : ray.intersectPoints(entity.func_174813_aQ());
			if (nearer.test(hit))
			{
				hit.setObject(entity);
				hit.setScanLockOn(new ScanLockOn((byte) 0, scanable));
				best[0] = hit;
			}
		}
		return best[0];
	}

	/**
	 * Hands each collision box of the blocks along the ray to the visitor, cell by cell from the
	 * origin, until it returns true; a cell's boxes are all handed over before stopping.
	 */
	private static void traceBlocks(World world, Ray ray, @Nullable Entity entity, BoxVisitor visitor)
	{
		forEachVoxel(ray, pos ->
		{
			IBlockState state = world.func_180495_p(pos);
			if (state.func_177230_c() == Blocks.field_150350_a) return false;
			boolean stop = false;
			// Uses |= rather than || so every box of the cell reaches the visitor, even after one
			// has asked to stop.
			for (AxisAlignedBB box : getCollisionBoxes(world, pos, state, entity)) stop |= visitor.visit(pos, box);
			return stop;
		});
	}

	@FunctionalInterface
	private static interface BoxVisitor
	{
		public boolean visit(BlockPos pos, AxisAlignedBB box);
	}

	private static List<AxisAlignedBB> getCollisionBoxes(World world, BlockPos pos, IBlockState state, @Nullable Entity entity)
	{
		List<AxisAlignedBB> boxes = new ArrayList<>();
		Block block = state.func_177230_c();
		// Queried with the cell grown by half a block, so boxes reaching a little into
		// neighbouring cells are returned as well.
		block.func_185477_a(state, world, pos, new AxisAlignedBB(pos).func_186662_g(0.5), boxes, entity, false);
		return boxes;
	}

	/**
	 * Visits the cells the ray passes through, in order, until the visitor returns true.
	 */
	private static void forEachVoxel(Ray ray, Predicate<BlockPos> visitor)
	{
		int x = MathHelper.func_76128_c(ray.orig.x), y = MathHelper.func_76128_c(ray.orig.y), z = MathHelper.func_76128_c(ray.orig.z);
		int endX = MathHelper.func_76128_c(ray.far.x), endY = MathHelper.func_76128_c(ray.far.y), endZ = MathHelper.func_76128_c(ray.far.z);
		int stepX = ray.dir.x > 0 ? 1 : ray.dir.x < 0 ? -1 : 0, stepY = ray.dir.y > 0 ? 1 : ray.dir.y < 0 ? -1 : 0, stepZ = ray.dir.z > 0 ? 1 : ray.dir.z < 0 ? -1 : 0;
		// The ray parameters at which the next cell boundary is crossed on each axis, and between
		// boundaries.
		double tX = stepX == 0 ? Double.POSITIVE_INFINITY : ((stepX > 0 ? x + 1 : x) - ray.orig.x) / ray.dir.x;
		double tY = stepY == 0 ? Double.POSITIVE_INFINITY : ((stepY > 0 ? y + 1 : y) - ray.orig.y) / ray.dir.y;
		double tZ = stepZ == 0 ? Double.POSITIVE_INFINITY : ((stepZ > 0 ? z + 1 : z) - ray.orig.z) / ray.dir.z;
		// This is the ray parameter between two boundaries on an axis, which is 1 / |dir|.
		// Example: dir.x of 0.5 or -0.5 gives 2.
		double dX = stepX == 0 ? 0 : stepX / ray.dir.x, dY = stepY == 0 ? 0 : stepY / ray.dir.y, dZ = stepZ == 0 ? 0 : stepZ / ray.dir.z;
		// Each step crosses one boundary, so the walk visits the Manhattan distance between the
		// end cells plus one. Example: from (0,0,0) to (2,1,0) visits 4 cells.
		int cells = Math.abs(endX - x) + Math.abs(endY - y) + Math.abs(endZ - z);
		for (int i = 0; i <= cells; i++)
		{
			// The cell is visited before stepping, so the origin cell always comes first, even
			// when it is also the end.
			if (visitor.test(new BlockPos(x, y, z))) return;
			// Steps along the axis whose boundary comes first; ties go to x, then y.
			if (tX <= tY && tX <= tZ)
			{
				x += stepX;
				tX += dX;
			}
			else if (tY <= tZ)
			{
				y += stepY;
				tY += dY;
			}
			else
			{
				z += stepZ;
				tZ += dZ;
			}
		}
	}

	/**
	 * The entities near the ray that it may meet: those that can be collided with or trace rays
	 * themselves, but not self nor what self or the shooter rides.
	 */
	private static List<Entity> getEntities(World world, Ray ray, @Nullable Entity self, @Nullable Entity shooter)
	{
		// The segment's bounding box grown by 1, so entities that cross the ray near its ends are
		// found.
		AxisAlignedBB box = new AxisAlignedBB(Math.min(ray.orig.x, ray.far.x), Math.min(ray.orig.y, ray.far.y), Math.min(ray.orig.z, ray.far.z), Math.max(ray.orig.x, ray.far.x), Math.max(ray.orig.y, ray.far.y), Math.max(ray.orig.z, ray.far.z)).func_186662_g(1);
		Entity selfMount = self == null ? null : self.func_184187_bx(), shooterMount = shooter == null ? null : shooter.func_184187_bx();
		List<Entity> list = new ArrayList<>();
		for (Entity entity : world.func_72839_b(self, box))
		{
			// Mounts of self and the shooter are excluded. Entities that can't be collided with
			// are kept only if they trace rays themselves.
			if (entity != selfMount && entity != shooterMount && (entity.func_70067_L() || entity instanceof IMC4RaytraceEntity)) list.add(entity);
		}
		return list;
	}
}
