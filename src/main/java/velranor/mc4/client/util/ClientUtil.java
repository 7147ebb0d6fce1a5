/*
 * Client-side helpers for the mod. They filter mouse input for the radial menu, lock-on free aim
 * and zoom, and build eye, arm, beam, lock and grapple rays and orientations from an entity's
 * interpolated state, using Vivecraft poses when Main.isViveCraft is set. They also render entity
 * passes, pick what the view entity points at, and handle textures, fluids, sound and the browser.
 * PlayerStateInfo caches one entity's values for one partial tick, so the chained ray methods
 * share them: getTargetBeamRay goes through getBeamDeviceRoot and getLookOrig, which apply the
 * ship rotation via correctRelativePositionVector. freeLookX/Y and radialX/Y are static state that
 * mouseXYChange writes; getLookDir reads the free-look pair.
 */
package velranor.mc4.client.util;

import codechicken.lib.texture.TextureUtils;

import com.google.common.collect.Lists;

import velranor.api.mcms.math.MathUtils;
import velranor.mc4.Main;
import velranor.mc4.api.attributes.BeamAttributes;
import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.entity.IPassengerOrientation;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockDataSortable;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.HitData;
import velranor.mc4.api.util.Ray;
import velranor.mc4.blocks.IFluidLoggedBlock;
import velranor.mc4.client.ClientEventHandler;
import velranor.mc4.client.ClientProxy;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.renderer.entity.item.RenderMetroidShip;
import velranor.mc4.client.renderer.tileentity.TileEntityLandingPadRenderer;
import velranor.mc4.compat.vivecraft.Vivecraft2DUtil;
import velranor.mc4.compat.vivecraft.VivecraftUtil;
import velranor.mc4.config.ConfigClientOptions;
import velranor.mc4.util.OccuranceFinder;
import velranor.mc4.util.Utils;

import java.awt.Desktop;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Stack;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.MouseHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.MinecraftForgeClient;

import org.joml.Matrix3d;
import org.joml.Quaterniond;
import org.joml.Vector2f;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.vivecraft.api.VRData;
import org.vivecraft.render.PlayerModelController;

import paulscode.sound.SoundSystem;

/**
 * All members are static; the only mutable state is the free-look and radial cursor offsets
 * declared below.
 */
public class ClientUtil
{
	/**
	 * Turns an entity riding an IPassengerOrientation, keeping its look within the ship's
	 * yaw/pitch limits measured in the ship's own frame. It converts the world look into ship
	 * space, adds the scaled deltas, clamps, and converts back to world yaw/pitch. It returns
	 * false without touching the entity when there is no such vehicle, so the caller can turn it
	 * normally.
	 */
	public static boolean turn(Entity entity, float yaw, float pitch) {
		if (entity.func_184187_bx() instanceof IPassengerOrientation) {
			IPassengerOrientation ship = (IPassengerOrientation) entity.func_184187_bx();
			Matrix3d orientation = ship.getOrientation(entity, ClientState.partialTick).get3x3(new Matrix3d());
    		// The look is rotateY(-yaw) then rotateX(pitch) in radians; applied to +Z it gives the
    		// world look vector, the same convention the angle extraction below reverses.
    		Matrix3d currentLook = new Matrix3d().rotateY(-entity.field_70177_z * (Math.PI / 180D)).rotateX(entity.field_70125_A * (Math.PI / 180D));
    		// The transpose of a rotation is its inverse, so this brings the world look into ship
    		// space; transposing a copy leaves orientation as ship-to-world for the way back.
    		Matrix3d adjLook = orientation.get(new Matrix3d()).transpose().mul(currentLook);
    		Vector3d lookVec = adjLook.transform(new Vector3d(0D, 0D, 1D));
    		double curYaw;
    		double curPitch;
            // Straight up or down has no heading, so yaw is pinned to 0 and pitch to ±90; a
            // positive y gives -90, since looking up is negative pitch here.
            if (lookVec.x == 0D && lookVec.z == 0D) {
            	curYaw = 0D;
                curPitch = Math.signum(lookVec.y) * -90D;
            } else {
            	// Yaw is -atan2(x, z) in degrees, so a look of (1, 0, 0) gives -90; pitch is
            	// -asin(y).
            	curYaw = -Math.atan2(lookVec.x, lookVec.z) * (180D / Math.PI);
                curPitch = -Math.asin(lookVec.y) * (180D / Math.PI);
            }

            // Mouse deltas are scaled by 0.15 degrees per unit; pitch is subtracted to match the
            // sign convention above.
            curYaw += yaw * 0.15D;
            curPitch -= pitch * 0.15D;
            // limits.x and limits.y are symmetric half-ranges around the ship's forward axis; with
            // limits (60, 30), a yaw of 75 clamps to 60 and a pitch of -40 to -30.
            Vector2f limits = ship.getYawPitchLimits(entity);
            if (curYaw < -limits.x) curYaw = -limits.x;
            else if (curYaw > (limits.x)) curYaw = limits.x;
            if (curPitch < -limits.y) curPitch = -limits.y;
            else if (curPitch > limits.y) curPitch = limits.y;
            Matrix3d newLook = new Matrix3d().rotateY(-curYaw * (Math.PI / 180D)).rotateX(curPitch * (Math.PI / 180D));
            // Maps the clamped ship-space look back to world space before extracting the new
            // angles.
            Matrix3d adjNewLook = orientation.mul(newLook, new Matrix3d());
            Vector3d newLookVec = adjNewLook.transform(new Vector3d(0D, 0D, 1D));
            if (newLookVec.x == 0D && newLookVec.z == 0D) {
            	entity.field_70177_z = 0F;
            	entity.field_70125_A = (float) (Math.signum(newLookVec.y) * -90F);
            } else {
            	entity.field_70177_z = (float) (-Math.atan2(newLookVec.x, newLookVec.z) * (180D / Math.PI));
                entity.field_70125_A = (float) (-Math.asin(newLookVec.y) * (180D / Math.PI));
            }
            // Rebases field_70126_B so it lies within 180 degrees of the new yaw, so lerping
            // between them takes the short way; previous 350 and new -5 give delta 355, wrapped to
            // -5, so field_70126_B becomes -10.
            float deltaYaw = entity.field_70126_B - entity.field_70177_z;
            while (deltaYaw > 180F) deltaYaw -= 360F;
            while (deltaYaw < -180F) deltaYaw += 360F;
            entity.field_70126_B = entity.field_70177_z + deltaYaw;
            return true;
		}
		else return false;
	}
	
	/**
	 * Filters the raw mouse deltas before they turn the player; field_74377_a is the x delta and
	 * field_74375_b the y delta, and zeroing both stops the view from turning. In priority order:
	 * an open radial menu takes the movement; frozen time drops it; a lock-on with a target pins
	 * the view (feeding free-look when the beam is on); a scan lock pins it; zoom shrinks it.
	 */
	public static void mouseXYChange(MouseHelper mouseHelper) {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		if (player != null) {
			IMC4Player mc4Player = ClientState.clientPlayer;
			if (mc4Player != null) {
				if (ClientEventHandler.radialMenu != null) {
					radialDelta(mouseHelper.field_74377_a, mouseHelper.field_74375_b);
					mouseHelper.field_74375_b = 0;
		            mouseHelper.field_74377_a = 0;
				} else {
					// While frozenTime is positive, all movement is discarded.
					if (mc4Player.frozenTime().get() > 0) {
						mouseHelper.field_74375_b = 0;
			            mouseHelper.field_74377_a = 0;
					} else {
						LockOn lockOn = mc4Player.getLockon();
						if (lockOn != null) {
							// A LockOn with no current target falls through and leaves the deltas
							// untouched.
							LockData lock = lockOn.getLockOnPosition(player.field_70170_p);
							if (lock != null) {
								if (mc4Player.isBeamEnabled()) {
									freeLookDelta(mouseHelper.field_74377_a, mouseHelper.field_74375_b);
								}
								mouseHelper.field_74375_b = 0;
					            mouseHelper.field_74377_a = 0;
							}
						} else {
							if (mc4Player.getScanLockon() != null) {
								mouseHelper.field_74375_b = 0;
					            mouseHelper.field_74377_a = 0;
							} else if (mc4Player.hypermodeType().get() == HypermodeType.NONE && mc4Player.isBeamEnabled() && !mc4Player.isMorphed() && mc4Player.getBeamType().getAttribute(BeamAttributes.ZOOM) && player.func_70093_af()) {
								// Divides by 8, rounding away from zero so small motion never
								// vanishes: 3 becomes 10/8 = 1, 17 becomes 3, and -3 becomes -10/8
								// = -1 because Java truncates toward zero.
								if (mouseHelper.field_74377_a > 0)
									mouseHelper.field_74377_a = (mouseHelper.field_74377_a + 7) / 8;
								else if (mouseHelper.field_74377_a < 0)
									mouseHelper.field_74377_a = (mouseHelper.field_74377_a - 7) / 8;
								if (mouseHelper.field_74375_b > 0)
									mouseHelper.field_74375_b = (mouseHelper.field_74375_b + 7) / 8;
								else if (mouseHelper.field_74375_b < 0)
									mouseHelper.field_74375_b = (mouseHelper.field_74375_b - 7) / 8;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Free-aim offset as a fraction of the screen, clamped to [-0.5, 0.5]; getLookDir turns it
	 * into a direction off the view centre.
	 */
	public static float freeLookX = 0F;
	public static float freeLookY = 0F;
	
	public static void freeLookDelta(int dx, int dy) {
		Minecraft mc = Minecraft.func_71410_x();
		// x is divided by field_71443_c and y by field_71440_d, the pair getLookDir uses as the
		// aspect ratio; a dx of 96 over 1920 adds 0.05. y is subtracted, so its sign is the
		// reverse of dy.
		freeLookX += (float) dx / (float) mc.field_71443_c;
		freeLookY -= (float) dy / (float) mc.field_71440_d;
		if (freeLookX < -0.5F) freeLookX = -0.5F;
		else if (freeLookX > 0.5F) freeLookX = 0.5F;
		if (freeLookY < -0.5F) freeLookY = -0.5F;
		else if (freeLookY > 0.5F) freeLookY = 0.5F;
	}
	
	/**
	 * Radial menu cursor position, kept inside the unit circle.
	 */
	public static float radialX = 0F;
	public static float radialY = 0F;
	
	public static void radialDelta(int dx, int dy) {
		// 120 mouse units move the cursor one unit radius, so a dx of 60 adds 0.5.
		radialX += (float) dx / 120F;
		radialY -= (float) dy / 120F;
		float lenSq = radialX * radialX + radialY * radialY;
		// Outside the unit circle the point is scaled back to length 1, with lenSq reused as
		// 1/length: (0.9, 0.9) has lenSq 1.62, factor 0.786, giving about (0.707, 0.707).
		if (lenSq > 1F) {
			lenSq = 1F / MathHelper.func_76129_c(lenSq);
			radialX *= lenSq;
			radialY *= lenSq;
		}
	}
	
	public static String getLocale() {
        return Minecraft.func_71410_x().func_135016_M().func_135041_c().func_135034_a();
	}
	
	/**
	 * Finds a single lock target along the lock ray at partial tick 1, passing maxAng, a fixed
	 * 30F, the view entity and isSeeker to APIUtils.parseLocks; ObtainLockParser keeps its pick in
	 * lockOn. Returns null when mc.func_175606_aa() is null.
	 */
	public static LockOn getLock(EntityPlayer player, IMC4Player mc4Player, float maxAng, boolean isSeeker)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.func_175606_aa() != null) {
			Ray fire = getLockRay(new PlayerStateInfo(player, 1F));
			APIUtils.ObtainLockParser parser = new APIUtils.ObtainLockParser();
			APIUtils.parseLocks(player.field_70170_p, fire.orig.x, fire.orig.y, fire.orig.z, (float) fire.dir.x, (float) fire.dir.y, (float) fire.dir.z, maxAng, 30F, player, mc4Player, mc.func_175606_aa(), isSeeker, parser);
			return parser.lockOn;
		} else return null;
	}
	
	/**
	 * Same trace as getLock, but CollectLocksParser gathers every candidate; returns null, not an
	 * empty list, when there is no view entity.
	 */
	public static List<LockDataSortable> getLocks(EntityPlayer player, IMC4Player mc4Player, float maxAng, boolean isSeeker)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.func_175606_aa() != null) {
			Ray fire = getLockRay(new PlayerStateInfo(player, 1F));
			APIUtils.CollectLocksParser parser = new APIUtils.CollectLocksParser();
			APIUtils.parseLocks(player.field_70170_p, fire.orig.x, fire.orig.y, fire.orig.z, (float) fire.dir.x, (float) fire.dir.y, (float) fire.dir.z, maxAng, 30F, player, mc4Player, mc.func_175606_aa(), isSeeker, parser);
			return parser.locks;
		} else return null;
	}
		
	/**
	 * Traces the scan target along the client player's look ray at partial tick 1, excluding the
	 * view entity.
	 */
	public static HitData getScanAimedAt(float maxDistance)
	{
		Ray toTrace = getLookRay(new PlayerStateInfo(Minecraft.func_71410_x().field_71439_g, 1F));
		// The direction is normalized and then scaled, so the ray's dir vector is a segment
		// exactly maxDistance long, the form the trace expects.
		toTrace = new Ray(toTrace.orig, toTrace.dir.normalize().mul(maxDistance));
		return APIUtils.rayTraceScanHitData(Minecraft.func_71410_x().field_71441_e, toTrace, Minecraft.func_71410_x().func_175606_aa(), null);
	}
		
	/**
	 * Lazy cache of one entity's interpolated state for a fixed partial tick. Each gen method
	 * computes its value once, and its has-flag stops it from running again, so an instance must
	 * not be reused after the entity moves or for another partial tick. Getters return the cached
	 * objects themselves, so callers copy before mutating, as getArmRootRelative and
	 * genFullAdjustment do.
	 */
	public static class PlayerStateInfo
	{
		public final Entity entity;
		/**
		 * living and player are the same entity narrowed to those types, or null when it is not
		 * one; the methods below use them to decide which fields exist.
		 */
		public final EntityLivingBase living;
		public final EntityPlayer player;
		public final float partial;
		
		/**
		 * Set by each gen method after it fills its values, so later calls return the cached
		 * result.
		 */
		private boolean hasPos = false;
		private boolean hasPitch = false;
		private boolean hasYawHead = false;
		private boolean hasYawBody = false;
		private boolean hasShipAdjustment = false;
		private boolean hasBodyAdjustment = false;
		private boolean hasFullAdjustment = false;
		
		private Vector3d pos;
		private double cp, sp; //cos pitch, sin pitch
		private double cy, sy; //cos yaw head, sin yaw head
		private double cyb, syb; //cos yaw body, sin yaw body
		/**
		 * Never null once generated: the identity rotation stands in when the entity has no
		 * oriented vehicle.
		 */
		private Quaterniond shipAdjust;
		private Quaterniond bodyAdjust;
		private Quaterniond fullAdjust;
		
		public PlayerStateInfo(Entity entity, float partial)
		{
			this.entity = entity;
			if (entity instanceof EntityLivingBase) this.living = (EntityLivingBase) entity;
			else this.living = null;
			if (entity instanceof EntityPlayer) this.player = (EntityPlayer) entity;
			else this.player = null;
			this.partial = partial;
		}
		
		private void genPos()
		{
			if (this.hasPos) return;
			// Each axis lerps the previous-position field toward the current one by partial, the
			// same pairs renderAllEntities interpolates by hand.
			this.pos = new Vector3d(
					Utils.lerp(entity.field_70169_q, entity.field_70165_t, partial),
					Utils.lerp(entity.field_70167_r, entity.field_70163_u, partial),
					Utils.lerp(entity.field_70166_s, entity.field_70161_v, partial)
					);
			this.hasPos = true;
		}
		
		public Vector3d pos()
		{
			genPos();
			return pos;
		}
		
		private void genPitch()
		{
			if (this.hasPitch) return;
			double pitch = Utils.lerp(entity.field_70127_C, entity.field_70125_A, partial);
			pitch *= Math.PI / 180D; //degrees to radians
			this.cp = Math.cos(pitch);
			this.sp = Math.sin(pitch);
			this.hasPitch = true;
		}
		
		public double cosPitch()
		{
			this.genPitch();
			return cp;
		}
		
		public double sinPitch()
		{
			this.genPitch();
			return sp;
		}
		
		private void genYawHead()
		{
			if (this.hasYawHead) return;
			// Uses field_70126_B and field_70177_z, the pair turn writes, so a ship-limited turn
			// shows up here.
			double yaw = Utils.lerp(entity.field_70126_B, entity.field_70177_z, partial);
			yaw *= Math.PI / 180D; //degrees to radians
			this.cy = Math.cos(yaw);
			this.sy = Math.sin(yaw);
			this.hasYawHead = true;
		}
		
		public double cosYawHead()
		{
			this.genYawHead();
			return cy;
		}
		
		public double sinYawHead()
		{
			this.genYawHead();
			return sy;
		}
		
		private void genYawBody()
		{
			if (this.hasYawBody) return;
			// Entities that are not EntityLivingBase have no separate body yaw, so head yaw is
			// reused.
			if (this.living != null) {
				double yawBody = Utils.lerp(living.field_70760_ar, living.field_70761_aq, partial);
				yawBody *= Math.PI / 180D; //degrees to radians
				this.cyb = Math.cos(yawBody);
				this.syb = Math.sin(yawBody);
			} else {
				this.genYawHead();
				this.cyb = this.cy;
				this.syb = this.sy;
			}
			this.hasYawBody = true;
		}
		
		public double cosYawBody()
		{
			this.genYawBody();
			return cyb;
		}
		
		public double sinYawBody()
		{
			this.genYawBody();
			return syb;
		}
		
		private void genShipAdjustment()
		{
			if (this.hasShipAdjustment) return;
			if (this.entity.func_184187_bx() instanceof IPassengerOrientation) {
				// getNormalizedRotation keeps only the rotation part of the vehicle's orientation
				// matrix.
				this.shipAdjust = ((IPassengerOrientation) this.entity.func_184187_bx()).getOrientation(this.entity, this.partial).getNormalizedRotation(new Quaterniond());
			} else this.shipAdjust = new Quaterniond();
			this.hasShipAdjustment = true;
		}
		
		public Quaterniond getShipAdjustment()
		{
			this.genShipAdjustment();
			return this.shipAdjust;
		}
		
		private void genBodyAdjustment()
		{
			// Body rotation: the negative body yaw about Y. When func_184613_cA() is true, an
			// extra tilt and turn are added that follow the motion. Entities that are not living
			// use head yaw instead.
			if (this.hasBodyAdjustment) return;
			Quaterniond quat = new Quaterniond();
			if (this.living != null) {
				EntityLivingBase living = this.living;
				quat.rotateY(-Utils.lerp(living.field_70760_ar, living.field_70761_aq, partial) * (Math.PI / 180D));
				if (living.func_184613_cA()) {
					// swingFactor ramps as t²/100 clamped to [0, 1], with t the func_184599_cB()
					// count plus partial; t = 5 gives 0.25, and from t = 10 on the full tilt of
					// (90 + pitch) degrees applies.
					float swing = living.func_184599_cB() + partial;
			        float swingFactor = MathHelper.func_76131_a(swing * swing / 100.0F, 0.0F, 1F);
					quat.rotateX(-swingFactor * (-90.0F - Utils.lerp(living.field_70127_C, living.field_70125_A, partial)) * 0.017453292F);
			        Vec3d look = living.func_70676_i(partial);
			        double speedSq = living.field_70159_w * living.field_70159_w + living.field_70179_y * living.field_70179_y;
			        double lookSq = look.field_72450_a * look.field_72450_a + look.field_72449_c * look.field_72449_c;
			        // The heading turn needs both horizontal vectors to be nonzero, since their
			        // lengths divide cosAngle.
			        if (speedSq > 0D && lookSq > 0D) {
			        	double cosAngle = (living.field_70159_w * look.field_72450_a + living.field_70179_y * look.field_72449_c) / (Math.sqrt(speedSq) * Math.sqrt(lookSq));
			        	// The sign of the 2D cross product chooses the side, so acos, which is
			        	// always non-negative, becomes a signed angle between motion and look.
			        	double cross = living.field_70159_w * look.field_72449_c - living.field_70179_y * look.field_72450_a;
			        	quat.rotateY((float) (Math.signum(cross) * Math.acos(cosAngle)));
			        }
				}
			} else {
				quat.rotateY(-Utils.lerp(entity.field_70126_B, entity.field_70177_z, partial) * (Math.PI / 180D));
			}
			this.bodyAdjust = quat;
			this.hasBodyAdjustment = true;
		}
		
		public Quaterniond getBodyAdjustment()
		{
			this.genBodyAdjustment();
			return this.bodyAdjust;
		}
		
		private void genFullAdjustment()
		{
			if (this.hasFullAdjustment) return;
			// Ship rotation times the inverse of the body rotation; conjugate serves as the
			// inverse because the body quaternion is built only from rotations, and it is written
			// into a new quaternion so the cached bodyAdjust is untouched.
			this.fullAdjust = new Quaterniond(this.getShipAdjustment()).mul(this.getBodyAdjustment().conjugate(new Quaterniond()));
			this.hasFullAdjustment = true;
		}
		
		public Quaterniond getFullAdjustment()
		{
			this.genFullAdjustment();
			return this.fullAdjust;
		}
		
		public boolean isLeftHanded() {
			return this.living == null ? false : this.living.func_184591_cq() == EnumHandSide.LEFT;
		}
		
		public boolean isSneaking()
		{
			return this.living == null ? false : this.living.func_70093_af();
		}
	}
	
	/**
	 * Added to the arm-root height while sneaking, lowering it by 0.3125.
	 */
	static final double SNEAK_MOD = -0.3125D;
	
	/**
	 * Absolute primary-arm root: the relative root plus the interpolated position; the grapple
	 * variants below use the offhand instead.
	 */
	public static Vector3d getBeamDeviceRoot(PlayerStateInfo state)
	{
		return getArmRootRelative(state, false).add(state.pos());
	}
	
	public static Vector3d getBeamDeviceRootRelative(PlayerStateInfo state)
	{
		return getArmRootRelative(state, false);
	}
	
	public static Vector3d getGrappleDeviceRoot(PlayerStateInfo state)
	{
		return getArmRootRelative(state, true).add(state.pos());
	}
	
	public static Vector3d getGrappleDeviceRootRelative(PlayerStateInfo state)
	{
		return getArmRootRelative(state, true);
	}
	
	/**
	 * Depth-first search for leaf: returns true if it is in collection or under any member. On
	 * success, ancestors are added innermost first, so for A → B → leaf the stack holds [B, A] and
	 * pop yields A then B; the leaf itself is not added. Children are searched before
	 * collection.contains, so a match deeper under an earlier member wins. children must form a
	 * tree, or the recursion does not end.
	 */
	public static <T> boolean buildTreeBranch(T leaf, Collection<T> collection, Function<T, Collection<T>> children, Stack<T> branch)
    {
        for (T instance : collection)
        {
            Collection<T> childs = children.apply(instance);
            if (childs != null && buildTreeBranch(leaf, childs, children, branch))
            {
            	branch.add(instance);
                return true;
            }
        }
        return collection.contains(leaf);
    }
	
	/**
	 * Passes each public field of c to forEach, then recurses into the superclass and then each
	 * interface in getInterfaces order.
	 */
	public static void forFieldValues(Class<?> c, Consumer<Field> forEach)
	{
		for (Field f : c.getFields()) forEach.accept(f);
		Class<?> supClass = c.getSuperclass();
		if (supClass != null) forFieldValues(supClass, forEach);
		for (Class<?> iClass : c.getInterfaces()) forFieldValues(iClass, forEach);
	}
	
	/**
	 * Arm root relative to the entity position. In VR it is the hand pose position minus pos().
	 * Otherwise it is a side and height offset rotated by the body rotation, and both paths then
	 * get the ship correction. The XOR puts the main hand of a right-handed entity and the offhand
	 * of a left-handed one at -0.29, and the other two cases at +0.29.
	 */
	public static <T extends Entity, U extends EntityLivingBase> Vector3d getArmRootRelative(PlayerStateInfo state, boolean isOffhand)
	{
		Vector3d root;
		if (Main.isViveCraft && state.player != null) {
			VRData.VRDevicePose pose = isOffhand ? VivecraftUtil.getOffhandPoseWorld(state.player, state.partial) : VivecraftUtil.getPrimaryHandPoseWorld(state.player, state.partial);
			Vec3d v = pose.getPosition();
			root = new Vector3d(v.field_72450_a, v.field_72448_b, v.field_72449_c).sub(state.pos());
		} else {
			double offX = isOffhand ^ state.isLeftHanded() ? 0.29D : -0.29D;
			// Slim-model players (func_175154_l() equal to "slim") get 1.26 instead of 1.29.
			double offY = isAlexPlayer(state.player) ? 1.26D : 1.29D;
			if (state.living != null && state.living.func_70093_af()) offY += SNEAK_MOD;
			// Copies the cached body quaternion, because transform would otherwise mutate the
			// shared state.
			root = new Quaterniond(state.getBodyAdjustment()).transform(new Vector3d(offX, offY, 0D));
		}
		correctRelativePositionVector(state, root);
		return root;
	}
	
	public static Vector3d getLookOrig(PlayerStateInfo state)
	{
		return getLookOrigRelative(state).add(state.pos());
	}
	
	/**
	 * Outside VR the origin is eye height (func_70047_e) plus 0.05 along getTrueLookDir's vector,
	 * so it sits just ahead of the eye; VR uses the look device position minus pos().
	 */
	public static Vector3d getLookOrigRelative(PlayerStateInfo state)
	{
		Vector3d root;
		if (Main.isViveCraft && state.player != null) {
			VRData.VRDevicePose pose = VivecraftUtil.getLookDevicePoseWorld(state.player, state.partial);
			Vec3d v = pose.getPosition();
			root = new Vector3d(v.field_72450_a, v.field_72448_b, v.field_72449_c).sub(state.pos());
		} else {
			double cp = state.cosPitch();
			double sp = state.sinPitch();
			double cy = state.cosYawHead();
			double sy = state.sinYawHead();
			root = new Vector3d(-0.05 * cp * sy, state.entity.func_70047_e() - 0.05 * sp, 0.05 * cp * cy);
		}
		correctRelativePositionVector(state, root);
		return root;
	}
    
    /**
     * Beam ray from the arm root. A lock target aims it at the target, or along free look when
     * lockOnFreeAim is set; otherwise it follows the true look. When beamRaytraceDistance is
     * positive and field_74320_O is 0 or less, an eye-origin trace re-aims it from the arm toward
     * whatever the eye sees. The returned dir is not normalized: depending on the branch, its
     * length is 1, the distance to the lock point, or the distance to the hit point.
     */
    public static Ray getTargetBeamRay(PlayerStateInfo state)
    {
    	Vector3d orig, dir;
    	if (Main.isViveCraft && state.player != null) {
			VRData.VRDevicePose pose = VivecraftUtil.getPrimaryHandPoseWorld(state.player, state.partial);
			Vec3d v = pose.getPosition();
			orig = new Vector3d(v.field_72450_a, v.field_72448_b, v.field_72449_c);
			v = pose.getDirection();
			dir = new Vector3d(v.field_72450_a, v.field_72448_b, v.field_72449_c);
			correctPositionVector(state, orig);
			correctDirectionVector(state, dir);
    	} else {
    		orig = getBeamDeviceRoot(state);
    		Vector3d from = getLookOrig(state);
    		dir = null;
            Minecraft mc = Minecraft.func_71410_x();
    		IMC4Player mc4Player = state.entity.getCapability(Capabilities.mc4Player, null);
    		// Entities without the capability, or still frozen, skip lock handling and fall to the
    		// look direction.
    		if (mc4Player != null && mc4Player.frozenTime().get() <= 0) {
    			LockOn lockOn = mc4Player.getLockon();
    			if (lockOn != null) {
    				LockData lock = lockOn.getLockOnPosition(state.entity.field_70170_p);
    				if (lock != null) {
    					ConfigClientOptions config = ConfigClientOptions.INSTANCE;
    					if (config.lockOnFreeAim.val) {
    						dir = getLookDir(state, mc);
    						if (config.beamRaytraceDistance.val > 0F && mc.field_71474_y.field_74320_O <= 0) {
    							// mul writes into a new vector, so dir stays unit length for the
    							// case where the trace hits nothing.
    							Ray toTrace = new Ray(from, dir.mul(config.beamRaytraceDistance.val, new Vector3d()));
    							HitData intersect = APIUtils.rayTraceHitData(Minecraft.func_71410_x().field_71441_e, toTrace, Minecraft.func_71410_x().func_175606_aa(), null);
    							if (intersect != null)
    								dir = intersect.hit.sub(orig, new Vector3d()); 
    						}
    					} else dir = new Vector3d(lock.x() - orig.x, lock.y() - orig.y, lock.z() - orig.z);
    				}
    			}
    		}
    		if (dir == null) {
        		dir = getTrueLookDir(state);
                ConfigClientOptions config = ConfigClientOptions.INSTANCE;
                if (config.beamRaytraceDistance.val > 0F && mc.field_71474_y.field_74320_O <= 0) {
                    Ray toTrace = new Ray(from, dir.mul(config.beamRaytraceDistance.val, new Vector3d()));
                    HitData intersect = APIUtils.rayTraceHitData(Minecraft.func_71410_x().field_71441_e, toTrace, Minecraft.func_71410_x().func_175606_aa(), null);
                    if (intersect != null)
                        dir = intersect.hit.sub(orig, new Vector3d()); 
                }
    		}
    	}
		return new Ray(orig, dir);
    }
    
    /**
     * Look direction shifted by the free-look offsets. The offset is placed on a view plane one
     * unit ahead, where scale = -2·tan(fov/2), so ±0.5 reaches the edge of the vertical field of
     * view; x is also widened by the aspect ratio. The result is rotated by pitch about X, then by
     * yaw about Y, and normalized. With both offsets at 0 it equals getTrueLookDir.
     */
    public static Vector3d getLookDir(PlayerStateInfo state, Minecraft mc)
    {
    	double x = 0D;
    	double y = 0D;
    	double z = 1D;
        if (freeLookX != 0F || freeLookY != 0F) {
            // The fov from mc.field_71460_t.func_78481_a is treated as degrees; at 70, tan 35° is
            // about 0.700, so scale is about -1.400 and freeLookY = 0.5 gives y ≈ -0.700.
            float fov = mc.field_71460_t.func_78481_a(1F, true);
            double scale = -2D * Math.tan(0.5D * fov * (Math.PI / 180D));
            y = freeLookY * scale;
            x = freeLookX * scale * mc.field_71443_c / mc.field_71440_d;
        }
        //rotate about X
        double oldY = y;
        double oldZ = z;
        z = oldZ * state.cosPitch() + oldY * state.sinPitch();
        y = oldY * state.cosPitch() - oldZ * state.sinPitch();
        //rotate about Y
        double oldX = x;
        double pitchedZ = z;
        x = oldX * state.cosYawHead() - pitchedZ * state.sinYawHead();
        z = pitchedZ * state.cosYawHead() + oldX * state.sinYawHead();
        Vector3d v = new Vector3d(x, y, z).normalize();
        correctDirectionVector(state, v);
        return v;
    }
    
    public static Vector3d getTrueLookDir(PlayerStateInfo state)
    {
        // A unit vector, since cp²(sy² + cy²) + sp² = 1; pitch 0 with yaw 90 gives (-1, 0, 0),
        // which turn converts back to yaw 90.
        Vector3d v = new Vector3d(-1D * state.cosPitch() * state.sinYawHead(), -1D * state.sinPitch(), state.cosPitch() * state.cosYawHead());
        correctDirectionVector(state, v);
        return v;
    }
    
    public static Vector3d getUpDir(PlayerStateInfo state)
    {
    	// Perpendicular to getTrueLookDir (their dot product cancels to 0); at pitch 0 it is (0,
    	// 1, 0).
    	Vector3d v = new Vector3d(-state.sinPitch() * state.sinYawHead(), state.cosPitch(), state.sinPitch() * state.cosYawHead());
    	correctDirectionVector(state, v);
        return v;
    }
    
    public static Matrix3d getTargetBeamRotationMatrix(IMC4Player mc4Player, PlayerStateInfo state, Vector3d root)
    {
		if (Main.isViveCraft && state.player != null) {
			VRData.VRDevicePose pose = VivecraftUtil.getPrimaryHandPoseWorld(state.player, state.partial);
			return VivecraftUtil.toMatrix3d(pose.getMatrix()).transpose();
		} else {
	    	BiFunction<IMC4Player, Vector3d, Matrix3d> override = mc4Player.getVisorType().getAttribute(VisorAttributes.BEAM_ORIENTATION_OVERRIDE);
			if (override != null) {
				Matrix3d res = override.apply(mc4Player, root);
				if (res != null) return res;
			}
    		Vector3d up = getUpDir(state);
    		Ray ray = getTargetBeamRay(state);
    		return new Matrix3d().setLookAlong(ray.dir.x, ray.dir.y, ray.dir.z, up.x, up.y, up.z).transpose();
    	}
    }
    
    public static Quaterniond getTargetBeamRotationQuaternion(IMC4Player mc4Player, PlayerStateInfo state, Vector3d root)
    {
		return getTargetBeamRotationMatrix(mc4Player, state, root).getNormalizedRotation(new Quaterniond());
    }
    
    public static boolean isAlexModel(EntityPlayer player)
	{
    	IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
		if (mc4Player != null) {
	        ISuit suit = mc4Player.getActiveSuit();
			if (suit != null) return false;
		}
		if (player instanceof AbstractClientPlayer) {
			return ((AbstractClientPlayer) player).func_175154_l().equals("slim");
		} else return false;
	}
    
    public static boolean isAlexPlayer(EntityPlayer player)
	{
		if (player instanceof AbstractClientPlayer) {
			return ((AbstractClientPlayer) player).func_175154_l().equals("slim");
		} else return false;
	}
    
    public static void correctDirectionVector(PlayerStateInfo state, Vector3d vec)
    {
    }
    
    /**
     * Rotates an absolute point by the ship rotation around a pivot at pos() plus height. Height
     * is the eye height when field_74320_O is 0 and the entity is the view entity; otherwise it is
     * 2·eye − field_70131_O, so eye 1.62 and field_70131_O 1.8 give 1.44.
     */
    public static void correctPositionVector(PlayerStateInfo state, Vector3d vec)
    {
    	Quaterniond q = state.getShipAdjustment();
    	if (q != null) {
    		final float height;
    		if (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0 && state.entity == Minecraft.func_71410_x().func_175606_aa()) height = state.entity.func_70047_e();
    		else height = 2F * state.entity.func_70047_e() - state.entity.field_70131_O;
    		vec.sub(state.pos()).sub(0D, height, 0D);
    		vec.rotate(q);
    		vec.add(state.pos()).add(0D, height, 0D);
    	}
    }
    
    /**
     * Same rotation as correctPositionVector, for a vector already relative to pos(), so only the
     * height is taken off and put back.
     */
    public static void correctRelativePositionVector(PlayerStateInfo state, Vector3d vec)
    {
    	Quaterniond q = state.getShipAdjustment();
    	if (q != null) {
    		final float height;
    		if (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0 && state.entity == Minecraft.func_71410_x().func_175606_aa()) height = state.entity.func_70047_e();
    		else height = 2F * state.entity.func_70047_e() - state.entity.field_70131_O;
    		vec.sub(0D, height, 0D);
    		vec.rotate(q);
    		vec.add(0D, height, 0D);
    	}
    }
    
    /**
     * Lock-on ray. In VR it uses the lock-on device pose; otherwise it runs from the eye along the
     * true look, ignoring free-look offsets, unlike getTargetBeamRay.
     */
    public static Ray getLockRay(PlayerStateInfo state)
    {
    	Vector3d orig, dir;
    	if (Main.isViveCraft) {
			VRData.VRDevicePose pose = VivecraftUtil.getLockonDevicePoseWorld(state.player, state.partial);
			Vec3d v = pose.getPosition();
			orig = new Vector3d(v.field_72450_a, v.field_72448_b, v.field_72449_c);
			v = pose.getDirection();
			dir = new Vector3d(v.field_72450_a, v.field_72448_b, v.field_72449_c);
			correctPositionVector(state, orig);
			correctDirectionVector(state, dir);
    	} else {
    		orig = getLookOrig(state);
    		dir = getTrueLookDir(state);
    	}
		return new Ray(orig, dir);
    }
    
    /**
     * Same shape as getLockRay, but with the look device pose in VR.
     */
    public static Ray getLookRay(PlayerStateInfo state)
    {
    	Vector3d orig, dir;
    	if (Main.isViveCraft) {
			VRData.VRDevicePose pose = VivecraftUtil.getLookDevicePoseWorld(state.player, state.partial);
			Vec3d v = pose.getPosition();
			orig = new Vector3d(v.field_72450_a, v.field_72448_b, v.field_72449_c);
			v = pose.getDirection();
			dir = new Vector3d(v.field_72450_a, v.field_72448_b, v.field_72449_c);
			correctPositionVector(state, orig);
			correctDirectionVector(state, dir);
    	} else {
    		orig = getLookOrig(state);
    		dir = getTrueLookDir(state);
    	}
		return new Ray(orig, dir);
    }
    
    /**
     * Grapple orientation aimed from the grapple root at (toX, toY, toZ). The right axis comes
     * from VR data when Main.is2DViveCraft is set: the local player's offhand pose, or for other
     * players the arm rotation in PlayerModelController info. Otherwise it is the body-yaw
     * horizontal and the grapple device root is used.
     */
    public static Matrix3d getTargetGrappleRotationMatrix(PlayerStateInfo state, double toX, double toY, double toZ)
    {
    	Vector3d right = null;
    	Vector3d root = null;
    	boolean gotVivecraftInfo = false;
    	if (Main.is2DViveCraft) {
    		if (Main.proxy().isThePlayer(state.player)) {
    			if (Main.isViveCraft) {
        			VRData.VRDevicePose pose = VivecraftUtil.getOffhandPoseWorld(state.player, state.partial);
        			root = Vivecraft2DUtil.toVec3d(pose.getPosition());
        			right = MathUtils.toVector3d(VivecraftUtil.toMatrix3f(pose.getMatrix()).transform(-1F, 0F, 0F, new Vector3f()));
        			gotVivecraftInfo = true;
    			}
    		} else {
    			PlayerModelController.RotInfo info = Vivecraft2DUtil.getRotInfo(state.player);
    			if (info != null) {
		    		// Right-handed players use the left-arm data and left-handed ones the right
		    		// arm, matching the offhand.
		    		root = Vivecraft2DUtil.toVec3d(!state.isLeftHanded() ? info.leftArmPos : info.rightArmPos);
					right = Vivecraft2DUtil.toQuat(!state.isLeftHanded() ? info.leftArmQuat : info.rightArmQuat).transform(-1D, 0D, 0D, new Vector3d());
					gotVivecraftInfo = true;
    			}
    		}
    	}
    	if (!gotVivecraftInfo) {
			right = new Vector3d(state.cosYawBody(), 0D, state.sinYawBody());
    		root = getGrappleDeviceRoot(state);
    	}
		Vector3d dir = new Vector3d(toX - root.x, toY - root.y, toZ - root.z); //to grapple
		// up = dir × right completes the frame, so setLookAlong gets a consistent basis that is
		// then transposed, like the beam matrix.
		Vector3d up = dir.cross(right, new Vector3d());
		return new Matrix3d().setLookAlong(dir, up).transpose();
    }
    
    public static Quaterniond getTargetGrappleRotationQuaternion(PlayerStateInfo state, double toX, double toY, double toZ)
    {
    	return getTargetGrappleRotationMatrix(state, toX, toY, toZ).getNormalizedRotation(new Quaterniond());
    }

    /**
     * Interpolates the view entity's position by partialTicks and uses it as the camera position
     * for both passes.
     */
    public static void renderAllEntities(RenderGlobal renderGlobal, Entity renderViewEntity, float partialTicks, Consumer<Entity> preRender, Consumer<Entity> postRender)
	{
		double posX = renderViewEntity.field_70169_q + (renderViewEntity.field_70165_t - renderViewEntity.field_70169_q) * (double)partialTicks;
        double posY = renderViewEntity.field_70167_r + (renderViewEntity.field_70163_u - renderViewEntity.field_70167_r) * (double)partialTicks;
        double posZ = renderViewEntity.field_70166_s + (renderViewEntity.field_70161_v - renderViewEntity.field_70166_s) * (double)partialTicks;
        renderAllEntities(renderGlobal, posX, posY, posZ, renderViewEntity, partialTicks, preRender, postRender);
	}
    
    /**
     * Draws entity pass 0, then pass 1, with one shared frustum, and resets the Forge render pass
     * to -1 afterwards.
     */
    public static void renderAllEntities(RenderGlobal renderGlobal, double posX, double posY, double posZ, Entity renderViewEntity, float partialTicks, Consumer<Entity> preRender, Consumer<Entity> postRender)
	{
    	ICamera camera = getCamera(renderGlobal, posX, posY, posZ);
        ForgeHooksClient.setRenderPass(0);
        renderEntities(renderGlobal, posX, posY, posZ, renderViewEntity, camera, partialTicks, preRender, postRender);
        ForgeHooksClient.setRenderPass(1);
        renderEntities(renderGlobal, posX, posY, posZ, renderViewEntity, camera, partialTicks, preRender, postRender);
        ForgeHooksClient.setRenderPass(-1);
	}

    /**
     * If renderGlobal.field_175001_U is set, the frustum is built from it and positioned at
     * field_175003_W's coordinates; otherwise it is a default frustum at the given position.
     */
    public static ICamera getCamera(RenderGlobal renderGlobal, double posX, double posY, double posZ)
    {
        Frustum frustum;
        if (renderGlobal.field_175001_U != null)
        {
            frustum = new Frustum(renderGlobal.field_175001_U);
            frustum.func_78547_a(renderGlobal.field_175003_W.field_181059_a, renderGlobal.field_175003_W.field_181060_b, renderGlobal.field_175003_W.field_181061_c);
        }
        else
        {
            frustum = new Frustum();
            frustum.func_78547_a(posX, posY, posZ);
        }
        return frustum;
    }
    
    /**
     * Draws the entities in each chunk section listed in renderGlobal.field_72755_R for the
     * current Forge pass. preRender and postRender wrap every draw, and entities flagged by
     * func_188390_b are collected for a second multipass draw. The dispatcher setup and the static
     * offsets must come before any entity draw.
     */
    public static void renderEntities(RenderGlobal renderGlobal, double posX, double posY, double posZ, Entity renderViewEntity, ICamera camera, float partialTicks, Consumer<Entity> preRender, Consumer<Entity> postRender)
    {
        int pass = MinecraftForgeClient.getRenderPass();

        Minecraft mc = renderGlobal.field_72777_q;
        WorldClient world = renderGlobal.field_72769_h;

        renderGlobal.field_72769_h.field_72984_F.func_76320_a("prepare");
        TileEntityRendererDispatcher.field_147556_a.func_190056_a(world, mc.func_110434_K(), mc.field_71466_p, mc.func_175606_aa(), mc.field_71476_x, partialTicks);
        renderGlobal.field_175010_j.func_180597_a(world, mc.field_71466_p, mc.func_175606_aa(), mc.field_147125_j, mc.field_71474_y, partialTicks);
        Entity entity = mc.func_175606_aa();

        // The static render offsets use field_70142_S/T/U as the previous position, a different
        // set from the one renderAllEntities interpolates.
        double interpX = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * (double)partialTicks;
        double interpY = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * (double)partialTicks;
        double interpZ = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * (double)partialTicks;
        TileEntityRendererDispatcher.field_147554_b = interpX;
        TileEntityRendererDispatcher.field_147555_c = interpY;
        TileEntityRendererDispatcher.field_147552_d = interpZ;
        renderGlobal.field_175010_j.func_178628_a(interpX, interpY, interpZ);

        mc.field_71460_t.func_180436_i();

        world.field_72984_F.func_76318_c("entities");

        List<Entity> toRender = Lists.newArrayList();
        BlockPos.PooledMutableBlockPos mutablePos = BlockPos.PooledMutableBlockPos.func_185346_s();
        renderGlobal.field_72755_R.forEach(renderInfo ->
        {
            Chunk chunk = world.func_175726_f(renderInfo.field_178036_a.func_178568_j());
            // The section index is blockY / 16, so y 0–255 maps to sections 0–15.
            ClassInheritanceMultiMap<Entity> entities = chunk.func_177429_s()[renderInfo.field_178036_a.func_178568_j().func_177956_o() / 16];
            if (!entities.isEmpty())
            {
                for (Entity renderEntity : entities)
                {
                    // Entities that do not render in this Forge pass are skipped before the
                    // frustum test.
                    if (!renderEntity.shouldRenderInPass(pass)) continue;

                    boolean canRender = renderGlobal.field_175010_j.func_178635_a(renderEntity, camera, posX, posY, posZ) || renderEntity.func_184215_y(mc.field_71439_g);
                    if (canRender)
                    {
                        boolean sleeping = mc.func_175606_aa() instanceof EntityLivingBase ? ((EntityLivingBase)mc.func_175606_aa()).func_70608_bn() : false;
                        // skip the first-person view entity and entities inside unloaded blocks
                        if ((renderEntity != mc.func_175606_aa() || mc.field_71474_y.field_74320_O != 0 || sleeping) && (renderEntity.field_70163_u < 0.0D || renderEntity.field_70163_u >= 256.0D || world.func_175667_e(mutablePos.func_189535_a(renderEntity))))
                        {
                            if (preRender != null)
                                preRender.accept(renderEntity);
                            renderGlobal.field_175010_j.func_188388_a(renderEntity, partialTicks, false);
                            if (postRender != null)
                                postRender.accept(renderEntity);
                            if (renderGlobal.field_175010_j.func_188390_b(renderEntity))
                                toRender.add(renderEntity);
                        }
                    }
                }
            }
        });
        // Returns the pooled position once every loop iteration is done with it.
        mutablePos.func_185344_t();

        // Multipass entities are gathered first and their extra passes drawn afterwards;
        // preRender/postRender wrap each draw, the main one and the multipass one.
        toRender.forEach(renderedEntity ->
        {
            if (preRender != null)
                preRender.accept(renderedEntity);

            // Second, multipass draw for entities collected above.
            renderGlobal.field_175010_j.func_188389_a(renderedEntity, partialTicks);

            if (postRender != null)
                postRender.accept(renderedEntity);
        });

        // Undoes the state change made by func_180436_i before the entity loop.
        mc.field_71460_t.func_175072_h();
        mc.field_71424_I.func_76319_b();
    }
    
    /**
     * A malformed string makes URI.create throw IllegalArgumentException, which is printed and
     * returns false.
     */
    public static boolean openWebpage(String uri) {
        try {
            return openWebpage(URI.create(uri));
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openWebpage(URL url) {
        try {
            return openWebpage(url.toURI());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true only when the AWT Desktop supports BROWSE and browse does not throw; headless
     * or unsupported systems get false, and exceptions are printed.
     */
    public static boolean openWebpage(URI uri) {
        Desktop desktop =  Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
        if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
            try {
                desktop.browse(uri);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        else return false;
    }
    
	/**
	 * Picks what the view entity points at within reach, at partial 0: first a block trace, then
	 * every collidable entity in the look box grown by reach plus 1. Each entity box is grown by
	 * func_70111_Y; an eye inside a box counts as distance 0. The vehicle, when it cannot interact
	 * with its rider, is chosen only at distance 0. An entity replaces the block result only if it
	 * is closer or no block was hit.
	 */
	public static RayTraceResult getMouseOver(double reach) {
		Minecraft mc = Minecraft.func_71410_x();
		RayTraceResult objectMouseOver = null;
        Entity renderViewEntity = mc.func_175606_aa();
        if (renderViewEntity != null && mc.field_71441_e != null) {
            double reachDist = reach;
            objectMouseOver = renderViewEntity.func_174822_a(reachDist, 0.0F);
            double hitDist = reachDist;
            Vec3d eyePos = renderViewEntity.func_174824_e(0F);
            if (objectMouseOver != null)
                hitDist = objectMouseOver.field_72307_f.func_72438_d(eyePos);
            Vec3d look = renderViewEntity.func_70676_i(0F);
            Vec3d endPos = eyePos.func_72441_c(look.field_72450_a * reachDist, look.field_72448_b * reachDist, look.field_72449_c * reachDist);
            Entity pointedEntity = null;
            Vec3d hitVec = null;
            float expand = 1.0F;
            List<Entity> list = mc.field_71441_e.func_72839_b(renderViewEntity, renderViewEntity.func_174813_aQ().func_72321_a(look.field_72450_a * reachDist, look.field_72448_b * reachDist, look.field_72449_c * reachDist).func_72321_a((double)expand, (double)expand, (double)expand));
            double closestDist = hitDist;

            for (Entity entity : list) {
                if (entity.func_70067_L()) {
                    float border = entity.func_70111_Y();
                    AxisAlignedBB box = entity.func_174813_aQ().func_72321_a((double)border, (double)border, (double)border);
                    RayTraceResult hit = box.func_72327_a(eyePos, endPos);
                    if (box.func_72318_a(eyePos)) {
                        if (0.0D < closestDist || closestDist == 0.0D) {
                            pointedEntity = entity;
                            hitVec = hit == null ? eyePos : hit.field_72307_f;
                            closestDist = 0.0D;
                        }
                    }
                    else if (hit != null) {
                        double dist = eyePos.func_72438_d(hit.field_72307_f);
                        if (dist < closestDist || closestDist == 0.0D) {
                            if (entity == renderViewEntity.func_184187_bx() && !entity.canRiderInteract()) {
                                if (closestDist == 0.0D) {
                                    pointedEntity = entity;
                                    hitVec = hit.field_72307_f;
                                }
                            }
                            else {
                                pointedEntity = entity;
                                hitVec = hit.field_72307_f;
                                closestDist = dist;
                            }
                        }
                    }
                }
            }
            if (pointedEntity != null && (closestDist < hitDist || objectMouseOver == null)) objectMouseOver = new RayTraceResult(pointedEntity, hitVec);
        }
        return objectMouseOver;
    }
    
    /**
     * Returns the hit point only for a block hit; entity hits and misses return null.
     */
    public static Vec3d getDistantSpawnCoords(double maxReach) {
    	RayTraceResult pos = getMouseOver(maxReach);
    	if (pos != null && pos.field_72313_a == RayTraceResult.Type.BLOCK)
    		return pos.field_72307_f;
    	else return null;
    }
    
    /**
     * Each call replaces the three static model references with fresh tryLoadModel results.
     */
    public static void reloadObjModels()
    {
    	ClientProxy.sphere = ObjModel.tryLoadModel(new ResourceLocation("mc4", "obj_models/geosphere.obj"));
    	RenderMetroidShip.shipModel = ObjModel.tryLoadModel(new ResourceLocation("mc4", "obj_models/ship.obj"));
    	TileEntityLandingPadRenderer.model = ObjModel.tryLoadModel(new ResourceLocation("mc4", "obj_models/landing pad.obj"));
    }
    
    /**
     * False when there is no client player; otherwise Utils.hideMainhand decides.
     */
    public static boolean hideMainhand() {
    	EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
    	return player == null ? false : Utils.hideMainhand(player);
    }
    
    public static boolean hideOffhand() {
    	EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
    	return player == null ? false : Utils.hideOffhand(player);
    }
    
    /**
     * Takes ZYX Euler angles of the rotation and stores them with offsets: z becomes π − z, y is
     * kept, and x becomes π/2 − x.
     */
    public static void setModelRendererRotation(ModelRenderer object, Quaterniond rotation) {
		Vector3d zyx = rotation.get(new Matrix3d()).getEulerAnglesZYX(new Vector3d());
		object.field_78808_h = (float) Math.PI - (float) zyx.z();
		object.field_78796_g = (float) zyx.y();
		object.field_78795_f = (float) Math.PI / 2F - (float) zyx.x();
    }
    
    /**
     * Only when manager.field_148617_f is true and the entity rides an IPassengerOrientation:
     * places the sound listener at the interpolated position (no eye height added), facing along
     * the true look with getUpDir as up. Returns false otherwise so the default listener update
     * can run.
     */
    public static boolean setListener(SoundManager manager, Entity entity, float partial)
    {
    	if (manager.field_148617_f && entity != null && entity.func_184187_bx() instanceof IPassengerOrientation) {
    		PlayerStateInfo state = new PlayerStateInfo(entity, partial);
       		Vector3d pos = state.pos();
    		Vector3d front = getTrueLookDir(state);
    		Vector3d up = getUpDir(state);
    		((SoundSystem) manager.field_148620_e).setListenerPosition((float) pos.x, (float) pos.y, (float) pos.z);
    		((SoundSystem) manager.field_148620_e).setListenerOrientation((float) front.x, (float) front.y, (float) front.z, (float) up.x, (float) up.y, (float) up.z);
    		return true;
    	} else return false;
    }
    
    /**
     * Reports Utils.hideMainhand for the client player, with no null guard, unlike hideMainhand.
     */
    public static boolean disableBreak()
    {
    	EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
    	return Utils.hideMainhand(player);
    }
    
    /**
     * Picks the sprite that occurs most often among the model's func_177554_e sprite, the side's
     * quads, and unsided quads whose func_178210_d equals side. The missing sprite is the fallback
     * when there is no model or the finder returns null.
     */
    public static TextureAtlasSprite getSidedTexture(IBlockState state, EnumFacing side, long randIndex) {
    	TextureAtlasSprite missing = TextureUtils.getMissingSprite();
    	IBakedModel model = Minecraft.func_71410_x().func_175602_ab().func_184389_a(state);
    	if (model != null) {
    		OccuranceFinder<TextureAtlasSprite> occurances = new OccuranceFinder<TextureAtlasSprite>(missing);
    		occurances.occuranceOf(model.func_177554_e());
    		model.func_188616_a(state, side, randIndex).forEach(quad -> occurances.occuranceOf(quad.func_187508_a()));
    		model.func_188616_a(state, null, randIndex).stream().filter(quad -> quad.func_178210_d() == side).forEach(quad -> occurances.occuranceOf(quad.func_187508_a()));
    		TextureAtlasSprite mostCommon = occurances.getMostCommon();
    		return mostCommon == null ? missing : mostCommon;
		} else return missing;
    }
    
    /**
     * True when the neighbour on that side is an IFluidLoggedBlock whose fluid has the same
     * material as this liquid, so the face between them is not drawn.
     */
    public static boolean disableFluidSideRender(BlockLiquid block, IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
    	IBlockState state = blockAccess.func_180495_p(pos.func_177972_a(side));
    	if (state.func_177230_c() instanceof IFluidLoggedBlock) {
    		IBlockState fluidState = ((IFluidLoggedBlock) state.func_177230_c()).getFluid(blockAccess, pos.func_177972_a(side), state);
    		if (fluidState != null && fluidState.func_185904_a() == block.field_149764_J) return true;
    		else return false;
    	} else return false;
    }
    
    /**
     * Draws the fluid held by an IFluidLoggedBlock at pos into the buffer; returns false, drawing
     * nothing, for other blocks or when getFluid gives null.
     */
    public static boolean renderFluidLoggedBlock(BlockRendererDispatcher dispatcher, IBlockState state, BlockPos pos, IBlockAccess blockAccess, BufferBuilder bufferBuilderIn)
    {
    	if (state.func_177230_c() instanceof IFluidLoggedBlock) {
    		IBlockState fluid = ((IFluidLoggedBlock) state.func_177230_c()).getFluid(blockAccess, pos, state);
    		if (fluid != null) {
    			dispatcher.func_175018_a(fluid, pos, blockAccess, bufferBuilderIn);
    			return true;
    		} else return false;
    	} else return false;
    }
    
    /**
     * True while the client player exists and has the beam enabled.
     */
    public static boolean disableInventoryKeys()
    {
    	return ClientState.clientPlayer != null && ClientState.clientPlayer.isBeamEnabled();
    }
}
