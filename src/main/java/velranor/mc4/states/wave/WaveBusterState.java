/*
 * Continuous combo beam that, on each fire, resolves an end point straight ahead or at a lock-on,
 * capped at wavebusterDistance, and ray-traces to it. It charges or damages whatever block or
 * entity it hits, then sends the end point as three doubles through sendBeamStateData. On the
 * client, processData stores that point in networkFireAt, and each tick updateClient shifts it
 * into fireAt, keeping the old value in prevFireAt, and random-walks offsetVec. render
 * interpolates between the two points and draws two jittered helix lines plus a tube along a cubic
 * spline from the firing point to that end.
 */
package velranor.mc4.states.wave;

import velranor.api.mcms.model.IModel;
import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.capabilities.IMC4WaveChargable;
import velranor.mc4.api.damage.MetroidEntityDamageSource;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.api.entity.projectile.EntitySeekingMetroidProjectile;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.state.BeamStateContinuousCombo;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.CubicSplineSegment;
import velranor.mc4.api.util.HitData;
import velranor.mc4.api.util.ISplineSegment;
import velranor.mc4.client.ClientState;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Loops;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix4d;
import org.joml.Quaterniond;
import org.joml.Vector3d;

public class WaveBusterState extends BeamStateContinuousCombo
{
	public static final int FIRE_TIME = 10, COOLDOWN = 30, MISSILE_USE = 10;
	public static final float MISSILES_PER_TICK = 0.25F;
	/**
	 * Beam end point in world space: fire writes the hit point here, and the client overwrites it
	 * each tick from networkFireAt.
	 */
	public final Vector3d fireAt = new Vector3d();
	@SideOnly(Side.CLIENT)
	public Vector3d prevFireAt, networkFireAt;
	@SideOnly(Side.CLIENT)
	public Vector3d offsetVec;
	@SideOnly(Side.CLIENT)
	public double offsetRotA, offsetRotX, offsetRotY, offsetRotZ;
	@SideOnly(Side.CLIENT)
	public boolean hasNetworkData;
	@SideOnly(Side.CLIENT)
	public Random rand;

	public WaveBusterState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, FIRE_TIME, COOLDOWN, MISSILE_USE, MISSILES_PER_TICK);
		// The client-only vectors and Random are allocated only on the client side, so on the
		// server they stay null and the client methods must not run there.
		if (FMLCommonHandler.instance().getEffectiveSide().isClient())
		{
			this.rand = new Random();
			this.prevFireAt = new Vector3d();
			this.networkFireAt = new Vector3d();
			this.offsetVec = new Vector3d(0, 0, 1);
		}
	}

	@SideOnly(Side.CLIENT)
	private void updateClient()
	{
		// Copies before overwriting, so prevFireAt and fireAt are the last two received points
		// that render lerps between.
		this.prevFireAt.set(this.fireAt);
		this.fireAt.set(this.networkFireAt);
		// Applies the rotation chosen on the previous tick before choosing a new one, so render
		// can apply a partial-tick fraction of the same pending rotation.
		this.offsetVec.rotateAxis(this.offsetRotA, this.offsetRotX, this.offsetRotY, this.offsetRotZ);
		this.offsetRotA = this.rand.nextGaussian();
		if (this.offsetRotA != 0)
		{
			// Each axis component is uniform in [-1, 1) before normalizing.
			this.offsetRotX = (this.rand.nextDouble() - 0.5d) * 2d;
			this.offsetRotY = (this.rand.nextDouble() - 0.5d) * 2d;
			this.offsetRotZ = (this.rand.nextDouble() - 0.5d) * 2d;
			if (this.offsetRotX == 0d || this.offsetRotY == 0d || this.offsetRotZ == 0d) this.offsetRotA = 0; //no rotation if any axis component is 0
			else
			{
				// No component is 0 here, so d is above 0; for example (0.5, -0.5, 0.5) gives d of
				// about 0.866 and the axis (0.577, -0.577, 0.577).
				final double d = org.joml.Math.sqrt(this.offsetRotX * this.offsetRotX + this.offsetRotY * this.offsetRotY + this.offsetRotZ * this.offsetRotZ);
				this.offsetRotX /= d;
				this.offsetRotY /= d;
				this.offsetRotZ /= d;
			}
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void processData(ByteBuf packet)
	{
		// Read order x, y, z matches the three writeDouble calls in fire.
		this.networkFireAt.set(packet.readDouble(), packet.readDouble(), packet.readDouble());
		// On the first packet both points are set, so the first frames do not lerp from the
		// initial zero vectors.
		if (!this.hasNetworkData)
		{
			this.prevFireAt.set(this.networkFireAt);
			this.fireAt.set(this.networkFireAt);
			this.hasNetworkData = true;
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void processClient()
	{
		updateClient();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean process(boolean fireHeld, boolean missileHeld)
	{
		// Advances the client interpolation before the base combo logic, whose result is passed
		// through.
		updateClient();
		return super.process(fireHeld, missileHeld);
	}

	@Override
	public void fire(Vec3d rt, Quaterniond direction)
	{
		// Forward is (0, 0, -1) rotated by the firing direction; by default the target is
		// wavebusterDistance ahead of the root.
		Vector3d dir = direction.transform(0, 0, -1, new Vector3d());
		Vector3d root = new Vector3d(rt.field_72450_a, rt.field_72448_b, rt.field_72449_c);
		Vector3d target = dir.mul(ConfigProperties.INSTANCE.wavebusterDistance.val, new Vector3d()).add(root);
		LockOn lockOn = mc4Player.getLockon();
		if (lockOn == null)
		{
			// With no current lock-on, tries to acquire one inside the configured angle and
			// distance range; parser.lockOn may still be null.
			EntitySeekingMetroidProjectile.SeekingLockParser parser = new EntitySeekingMetroidProjectile.SeekingLockParser(player.field_70170_p, player);
			APIUtils.parseLocks(player.field_70170_p, root.x, root.y, root.z, (float) dir.x(), (float) dir.y(), (float) dir.z(), ConfigProperties.INSTANCE.wavebusterTargetAngleRange.val, ConfigProperties.INSTANCE.wavebusterTargetDistanceRange.val, player, mc4Player, player, false, parser);
			lockOn = parser.lockOn;
		}
		if (lockOn != null)
		{
			LockData data = lockOn.getLockOnPosition(player.field_70170_p);
			// If no position is returned, the target stays at the straight-ahead point.
			if (data != null) target.set(data.x(), data.y(), data.z());
			// Pulls a far lock back along the same line to exactly wavebusterDistance: with a
			// distance of 16 and a lock 20 blocks away, the target ends 16 blocks toward it.
			if (target.distanceSquared(root) > ConfigProperties.INSTANCE.wavebusterDistance.val * ConfigProperties.INSTANCE.wavebusterDistance.val) target.sub(root).normalize(ConfigProperties.INSTANCE.wavebusterDistance.val).add(root);
		}
		// The ray spans root to target, so its length is the capped distance.
		HitData hit = APIUtils.rayTraceHitData(player.field_70170_p, root.x, root.y, root.z, target.x - root.x, target.y - root.y, target.z - root.z, player, null);
		final Vector3d hitTarget;
		if (hit != null)
		{
			hitTarget = hit.hit;
			if (hit.obj instanceof BlockPos)
			{
				BlockPos pos = (BlockPos) hit.obj;
				World world = player.field_70170_p;
				TileEntity tile = world.func_175625_s(pos);
				if (tile != null)
				{
					IMC4WaveChargable chargable = tile.getCapability(Capabilities.mc4WaveChargable, hit.side);
					// Block tiles with the wave-chargeable capability on the hit side receive
					// wavebusterRFProvided.
					if (chargable != null) chargable.receiveCharge(hit.side, null, ConfigProperties.INSTANCE.wavebusterRFProvided.val);
				}
				IBlockState state = world.func_180495_p(pos);
				Block block = state.func_177230_c();
				if (block instanceof IBlockDamageable)
				{
					((IBlockDamageable) block).onDamaged(damageType(), state, world, pos, player, new Vec3d(hitTarget.x, hitTarget.y, hitTarget.z));
				}
			}
			else if (hit.obj instanceof Entity)
			{
				Entity entity = (Entity) hit.obj;
				float damage = beamDamage(entity);
				// The source comes from getBeamDamage and the amount from beamDamage.
				APIUtils.attackIgnoreInvulnerableTimeAdjust(entity, getBeamDamage(), damage);
			}
		}
		else hitTarget = target;
		this.fireAt.set(hitTarget);
		// 24 bytes, one double per axis.
		final ByteBuf packet = Unpooled.buffer(3 * Double.BYTES);
		packet.writeDouble(this.fireAt.x);
		packet.writeDouble(this.fireAt.y);
		packet.writeDouble(this.fireAt.z);
		mc4Player.sendBeamStateData(packet);
		// Applied on every fire call, whether or not anything was hit.
		mc4Player.consumePhantomCloakAeion(250);
	}

	/**
	 * Returns wavebusterDamage whatever the entity.
	 */
	public float beamDamage(Entity entity)
	{
		return ConfigProperties.INSTANCE.wavebusterDamage.val;
	}

	/**
	 * One shared holder with MISSILE, ELECTRIC and CHARGED set, used both for block damage and for
	 * the entity damage source.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.MISSILE, true).setAttributeChain(DamageAttributes.ELECTRIC, true).setAttributeChain(DamageAttributes.CHARGED, true);

	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	public <T extends DamageSource & IAttributeHolder> T getBeamDamage()
	{
		// A new source on each call; the cast is unchecked and T is whatever the caller infers.
		return (T) new MetroidEntityDamageSource("mc4.beam", player, damageType());
	}

	@Override
	public ResourceLocation getSoundLoop()
	{
		return MC4Loops.WAVE_COMBO.sound;
	}

	/**
	 * SPIRAL_SIZE is the helix radius, 0.125, and INNER_SIZE the tube radius, 0.0625; CURVE_STEP
	 * is the tube's segment count along the spline, and SPIRAL_SEGMENTS per 8 units gives 16 helix
	 * points per unit of distance.
	 */
	public static final double CURVE_STEP = 32d, SPIRAL_SEGMENTS = 128d, SPIRAL_SIZE = 1d / 8d, INNER_SIZE = SPIRAL_SIZE / 2d, SPIRAL_DEVIATION = 0.0234375d;
	/**
	 * Points around each tube ring; rings hold INNER_STEPS + 1 entries so the first and last meet
	 * at angles 0 and 2π.
	 */
	public static final int INNER_STEPS = 16;

	@Override
	@SideOnly(Side.CLIENT)
	public void render(Matrix4d transforms, double tX, double tY, double tZ, boolean isFirstPerson, float partial)
	{
		// Draws only after network data arrived and while time equals fireTime.
		if (this.hasNetworkData && this.time == this.fireTime)
		{
			if (!isFirstPerson) Minecraft.func_71410_x().field_71460_t.func_175072_h();
			GlStateManager.func_179140_f();
			// Paired with func_179121_F at the end, which undoes the firing-point matrix
			// multiplied in below.
			GlStateManager.func_179094_E();
			{
				final IModel<?, ?> model = this.mc4Player.getCannonModel(partial);
				final Matrix4d m2 = new Matrix4d();
				// Moves drawing to the firing point, so the spline can start at the local origin.
				this.mc4Player.getFiringPointTransformation(m2, model, model.getPose(this.mc4Player.getBeamAnims(partial, 0)), m2);
				MCMSUtil.glMultMatrix(m2);
				final Matrix4d fullMat = this.mc4Player.getFiringPointTransformation(this.mc4Player.getCannonTransformation(partial), model, model.getPose(this.mc4Player.getBeamAnims(partial, 0)), m2);
				// The end point is lerped by partial, has the player's partial-tick position
				// subtracted, and is mapped through the inverse of fullMat into the same local
				// space.
				final Vector3d fireAt = fullMat.invert(new Matrix4d()).transformPosition(this.prevFireAt.lerp(this.fireAt, partial, new Vector3d()).sub(
						this.player.field_70169_q + (this.player.field_70165_t - this.player.field_70169_q) * partial,
						this.player.field_70167_r + (this.player.field_70163_u - this.player.field_70167_r) * partial,
						this.player.field_70166_s + (this.player.field_70161_v - this.player.field_70166_s) * partial));

				final Tessellator tessellator = Tessellator.func_178181_a();
				final BufferBuilder buffer = tessellator.func_178180_c();
				GlStateManager.func_179090_x();

				//outer spirals
					final double distance = fireAt.length();

					// Rotates by partial times the pending angle into a new vector, so the stored
					// offsetVec only moves in updateClient.
					Vector3d offsetVec = this.offsetVec.rotateAxis(partial * this.offsetRotA, this.offsetRotX, this.offsetRotY, this.offsetRotZ, new Vector3d());
					final double offX = offsetVec.x;
					final double offY = offsetVec.y;

					// The second vector's length is 6 * sqrt(distance / 16): 6 at a distance of 16
					// and 3 at a distance of 4.
					final ISplineSegment spline = new CubicSplineSegment(new Vector3d(0), new Vector3d(offX, offY, 3).normalize(6 * org.joml.Math.sqrt(distance / 16d)), new Vector3d(fireAt), new Vector3d(0));

					final Vector3d scratch = new Vector3d();
					// The previous point starts at the spline's origin.
					double prevX = 0, prevY = 0, prevZ = 0;

					GlStateManager.func_179131_c(1, 0.75f, 1, 1);
					buffer.func_181668_a(3, DefaultVertexFormats.field_181708_h);
					final Vector3d vertexOffset = new Vector3d(SPIRAL_SIZE, 0, 0);
					// A distance of 10 gives floor(128 * 10 / 8) = 160 points per strand.
					final double steps = org.joml.Math.floor(SPIRAL_SEGMENTS * distance / 8);
					final Quaterniond quat = new Quaterniond();
					EntityMetroidProjectile.rotateTo(quat, scratch.set(spline.at(1 / steps)).normalize(), 3.1415927f, quat);
					EntityMetroidProjectile.rotateTo(quat, scratch.set(0, 0, 1), 3.1415927f, quat);
					for (double i = 0; i <= steps; i++)
					{
						final double m = i / steps;
						// The phase turns 2π per unit of distance and shifts 0.05 turn per tick,
						// so the helix scrolls through one full cycle every 20 ticks.
						final double angle = 2 * Math.PI * (distance * m - ((ClientState.clientTicks + partial) * 0.05d));
						final double newX = spline.xAt(m);
						final double newY = spline.yAt(m);
						final double newZ = spline.zAt(m);
						scratch.set(newX - prevX, newY - prevY, newZ - prevZ);
						if (!scratch.equals(0, 0, 0)) EntityMetroidProjectile.rotateTo(quat, scratch.normalize(), 3.1415927f, quat); //rotate it to face directly towards the next position
						// The jitter is drawn anew each frame, so the strand flickers; only x and
						// y are offset, at radius SPIRAL_SIZE plus a Gaussian scaled by
						// SPIRAL_DEVIATION.
						final double phase = this.rand.nextDouble() * Math.PI;
						final double radius = this.rand.nextGaussian() * SPIRAL_DEVIATION;
						vertexOffset.set(SPIRAL_SIZE * org.joml.Math.cos(angle) + radius * org.joml.Math.cos(phase), SPIRAL_SIZE * org.joml.Math.sin(angle) + radius * org.joml.Math.sin(phase), 0);
						buffer.func_181662_b(newX + vertexOffset.x, newY + vertexOffset.y, newZ).func_181663_c((float)vertexOffset.x, (float)vertexOffset.y, (float)vertexOffset.z).func_181675_d();
						prevX = newX;
						prevY = newY;
						prevZ = newZ;
					}
					tessellator.func_78381_a();
					// Reseeds quat the same way as before the first strand, so both strands start
					// from one orientation.
					quat.identity();
					EntityMetroidProjectile.rotateTo(quat, scratch.set(spline.at(1 / steps)).normalize(), 3.1415927f, quat);
					EntityMetroidProjectile.rotateTo(quat, scratch.set(0, 0, 1), 3.1415927f, quat);
					buffer.func_181668_a(3, DefaultVertexFormats.field_181708_h);
					// Negating both offsets places this strand half a turn from the first, forming
					// a double helix.
					vertexOffset.set(-SPIRAL_SIZE, 0, 0);
					for (double i = 0; i <= steps; i++)
					{
						final double m = i / steps;
						final double angle = 2 * Math.PI * (distance * m - ((ClientState.clientTicks + partial) * 0.05d));
						final double newX = spline.xAt(m);
						final double newY = spline.yAt(m);
						final double newZ = spline.zAt(m);
						scratch.set(newX - prevX, newY - prevY, newZ - prevZ);
						if (!scratch.equals(0, 0, 0)) EntityMetroidProjectile.rotateTo(quat, scratch.normalize(), 3.1415927f, quat); //rotate it to face directly towards the next position
						final double phase = this.rand.nextDouble() * Math.PI;
						// Shifting the Gaussian by -0.5 moves this strand's jitter mean to about
						// -0.0117.
						final double radius = (this.rand.nextGaussian() - 0.5d) * SPIRAL_DEVIATION;
						vertexOffset.set(-SPIRAL_SIZE * org.joml.Math.cos(angle) + radius * org.joml.Math.cos(phase), -SPIRAL_SIZE * org.joml.Math.sin(angle) + radius * org.joml.Math.sin(phase), 0);
						buffer.func_181662_b(newX + vertexOffset.x, newY + vertexOffset.y, newZ + vertexOffset.z).func_181663_c((float)vertexOffset.x, (float)vertexOffset.y, (float)vertexOffset.z).func_181675_d();
						prevX = newX;
						prevY = newY;
						prevZ = newZ;
					}
					tessellator.func_78381_a();
					// The tube measures its first direction from the origin, so the previous point
					// is reset.
					prevX = 0;
					prevY = 0;
					prevZ = 0;

				GlStateManager.func_179147_l();

				//inner spiral
				{
					GlStateManager.func_179131_c(1, 0, 1, 0.75f);
					Vector3d c, cn, pn, p = new Vector3d();
					// The ring starts at the origin oriented by quat as the first strand left it;
					// each segment joins this ring to a new one.
					final List<Vector3d> prevVec = new ArrayList<>(INNER_STEPS + 1), prevNorm = new ArrayList<>(INNER_STEPS + 1); // {x, y, z}
					Vector3d prevC, prevCN, prevP, prevPN;
					{
						for (int j = 0; j <= INNER_STEPS; j++)
						{
							double angle = 2 * Math.PI * j / ((double) (INNER_STEPS));
							Vector3d vec = quat.transform(new Vector3d(org.joml.Math.sin(angle), org.joml.Math.cos(angle), 0));
							prevNorm.add(vec);
							prevVec.add(vec.mul(INNER_SIZE, new Vector3d()));
						}
					}
					quat.identity();
					// Reseeded toward the first tube step at 1/32 of the spline.
					EntityMetroidProjectile.rotateTo(quat, scratch.set(spline.at(1 / (CURVE_STEP))).normalize(), 3.1415927f, quat);
					EntityMetroidProjectile.rotateTo(quat, scratch.set(0, 0, 1), 3.1415927f, quat);
					for (int j = 1; j <= CURVE_STEP; j++)
					{
						final double m = j / (CURVE_STEP);
						final double newX = spline.xAt(m);
						final double newY = spline.yAt(m);
						final double newZ = spline.zAt(m);
						EntityMetroidProjectile.rotateTo(quat, scratch.set(newX - prevX, newY - prevY, newZ - prevZ).normalize(), 3.1415927f, quat); //rotate it to face directly towards the next position
						c = new Vector3d();
						cn = new Vector3d();
						pn = quat.transform(new Vector3d(0, 1, 0));
						p = pn.mul(INNER_SIZE, new Vector3d()).add(newX, newY, newZ);
						prevC = null;
						prevCN = null;
						prevP = prevVec.get(0);
						prevPN = prevNorm.get(0);
						// Each segment is its own strip, alternating new-ring and previous-ring
						// vertices, and is flushed at the end of the segment.
						buffer.func_181668_a(8, DefaultVertexFormats.field_181708_h);
						for (int k = 0; k <= INNER_STEPS; k++)
						{
							double angle = 2 * Math.PI * k / (double) INNER_STEPS;
							cn = quat.transform(cn.set(org.joml.Math.sin(angle), org.joml.Math.cos(angle), 0), cn);
							c = cn.mul(INNER_SIZE, c).add(newX, newY, newZ);
							prevC = prevVec.get(k);
							prevCN = prevNorm.get(k);
							buffer.func_181662_b(c.x, c.y, c.z).func_181663_c((float)cn.x, (float)cn.y, (float)cn.z).func_181675_d();
							buffer.func_181662_b(prevC.x, prevC.y, prevC.z).func_181663_c((float)prevCN.x, (float)prevCN.y, (float)prevCN.z).func_181675_d();
							// Writes the new ring point into the previous entry after that entry
							// is drawn, so the list becomes the next segment's previous ring
							// without allocating.
							prevP.set(p);
							prevPN.set(pn);
							prevP = prevC;
							prevPN = prevCN;
							p.set(c);
							pn.set(cn);
						}
						// The last entry is not overwritten in the loop; copying entry 0 closes
						// the ring, since angle 2π lands on angle 0.
						prevC.set(prevVec.get(0));
						prevCN.set(prevNorm.get(0));
						prevX = newX;
						prevY = newY;
						prevZ = newZ;
						tessellator.func_78381_a();
					}
				}

				GlStateManager.func_179131_c(1, 1, 1, 1);
				// Paired with func_179090_x before the helix, turning textures back on after the
				// color was reset to white.
				GlStateManager.func_179098_w();
			}
			GlStateManager.func_179121_F();
			GlStateManager.func_179145_e();
			GlStateManager.func_179089_o();
			if (!isFirstPerson) Minecraft.func_71410_x().field_71460_t.func_180436_i();
		}
	}
}
