/*
 * Models a rideable ship entity whose orientation is a quaternion instead of plain yaw and pitch.
 * The quaternion, the turn rate and the pilot controls are synced to clients. Each update damps
 * velocity in the ship's own frame, turns the ship by a rotational velocity built from the
 * controls, pushes it along its nose by the thrust, and moves it against a collision mesh posed
 * from an animated model. The position and angle setters overridden here re-pose that mesh and
 * reset the entity box from its bounds. Up to three riders are tracked in a seat list kept
 * index-parallel to the passenger list, with seat 0 as pilot, and each seat's place comes from a
 * skeleton bone. Ray queries test the mesh triangles to find the nearest hit or the spans where a
 * ray is inside the ship.
 */
package velranor.mc4.entity.item;

import velranor.api.mcms.animation.AnimationState;
import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.math.MathUtils;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.IMC4RaytraceEntity;
import velranor.mc4.api.entity.IPassengerOrientation;
import velranor.mc4.api.util.HitData;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.api.util.Ray;
import velranor.mc4.common.CommonState;
import velranor.mc4.common.GuiHandler;
import velranor.mc4.init.MC4DataSerializers;
import velranor.mc4.init.MC4Items;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSModel;
import velranor.mc4.mcms.MCMSSkeleton;
import velranor.mc4.util.math.MeshAABB;
import velranor.mc4.util.math.PositionedAABB;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.BlockWall;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ReportedException;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.tuple.Triple;
import org.joml.Matrix4d;
import org.joml.Quaterniond;
import org.joml.Vector2f;
import org.joml.Vector3d;

public class EntityMetroidShip extends Entity implements IEntityAdditionalSpawnData, IMC4RaytraceEntity, IPassengerOrientation
{
	/**
	 * Identity quaternion; the rotational velocity is slerped toward it every update, so the ship
	 * stops turning when there is no input.
	 */
	private static final Quaterniond NO_ROTATION = new Quaterniond();

	/**
	 * The three synced values are registered in setup() and not in the empty func_70088_a. Each
	 * getter returns the stored instance. The tick method copies the quaternions before changing
	 * them, so the stored values only change through the setters.
	 */
	private static final DataParameter<Controls> CONTROLS = EntityDataManager.<Controls>func_187226_a(EntityMetroidShip.class, MC4DataSerializers.GUNSHIP_CONTROLS);
	private static final DataParameter<Quaterniond> ROTATION = EntityDataManager.<Quaterniond>func_187226_a(EntityMetroidShip.class, MC4DataSerializers.QUATERNION);
	private static final DataParameter<Quaterniond> ROTATIONAL_VELOCITY = EntityDataManager.<Quaterniond>func_187226_a(EntityMetroidShip.class, MC4DataSerializers.QUATERNION);
	
	private UUID owner = null;
	private String ownerName = null;
	/**
	 * 0 means a brake-dropped ship turns back into an item. 1 means the server removes the ship
	 * once CommonState no longer names it as the owner's ship.
	 */
	private byte shipVersion = 0;
	/**
	 * Opaque upgrade compound; it is only stored, saved and handed out through setShipTag and
	 * getShipTag.
	 */
	private NBTTagCompound upgrades = null;
	public boolean needsMount = false;
	/**
	 * ticks counts down the client's auto-mount window; playerID is the entity id of the player to
	 * seat. Both are set by setPlayerToMount and travel in the spawn data.
	 */
	private int ticks, playerID;
	private MeshAABB collisionMesh;
	/**
	 * prevRotation holds the rotation from the previous update and lastRotation the one from the
	 * latest update. Render interpolation and the passenger look correction both use the pair.
	 */
	public final Quaterniond prevRotation = new Quaterniond(), lastRotation = new Quaterniond();
	/**
	 * Thrust from the current and previous update, interpolated by getThrusterUseAnimationTime.
	 */
	private float renderThrust = 0, prevRenderThrust = 0;
	/**
	 * Seat number of each passenger, at the same index as in the passenger list; seat 0 is the
	 * pilot.
	 */
	private final List<Integer> passengerSeats = new ArrayList<>();
	
	public final AnimationState thruster_anim = new AnimationState(this::getThrusterAnimation, 0F);
	public final AnimationState thruster_use_anim = new AnimationState(this::getThrusterUseAnimation, 0F);
	/**
	 * Both animation states are passed to every model, mesh and skeleton pose, so seat bones and
	 * collision shape follow the thruster animation.
	 */
	public final AnimationState[] anims = new AnimationState[] {thruster_anim, thruster_use_anim};

	public EntityMetroidShip(World world)
	{
		super(world);
		setup();
	}
	
	public void setVersion(byte version)
	{
		shipVersion = version;
	}
	
	public boolean belongsToPlayer(EntityPlayer player)
	{
		return owner != null && owner.equals(player.func_146103_bH().getId());
	}

	public String getOwner()
	{
		// Returns the stored name when there is one, else the owner UUID as text, else null.
		return ownerName == null ? owner == null ? null : owner.toString() : ownerName;
	}
	
	@Nullable
	public IAnimation getThrusterAnimation()
	{
		return MCMSAnimation.GUNSHIP_THRUSTERS_ACTIVE.animation.get();
	}

	public float getThrusterAnimationTime(float partial)
	{
		// Always 0, so the active-thruster animation stays on its first frame.
		return 0.0F;
	}

	@Nullable
	public IAnimation getThrusterUseAnimation()
	{
		return MCMSAnimation.GUNSHIP_THRUSTERS_USE.animation.get();
	}

	public float getThrusterUseAnimationTime(float partial)
	{
		// Linear blend between the last two thrust values; prev 0, current 1 and partial 0.5 give
		// 0.5.
		return prevRenderThrust + (renderThrust - prevRenderThrust) * partial;
	}
	
	private void setup()
	{
		this.field_70180_af.func_187214_a(CONTROLS, new Controls());
		this.field_70180_af.func_187214_a(ROTATION, new Quaterniond());
		this.field_70180_af.func_187214_a(ROTATIONAL_VELOCITY, new Quaterniond());
		// The mesh is built from the physics model at the current root pose; its bounds become the
		// entity box below.
		collisionMesh = MeshAABB.of(getRoot(), Triple.of("main", MCMSModel.GUNSHIP_PHYSICS.model.get(), anims));
		// PositionedAABB carries the entity position as well as the bounds, so func_174829_m can
		// read the position back from the box.
		func_174826_a(new PositionedAABB(collisionMesh.field_72340_a, collisionMesh.field_72338_b, collisionMesh.field_72339_c, collisionMesh.field_72336_d, collisionMesh.field_72337_e, collisionMesh.field_72334_f, field_70165_t, field_70163_u, field_70161_v));
		this.field_70159_w = 0.0;
		this.field_70181_x = 0.0;
		this.field_70179_y = 0.0;
		this.field_70178_ae = true;
		// Fixed width and height, set independently of the mesh bounds.
		this.func_70105_a(15.119712F, 5.6375003F);
		this.field_70156_m = true;
	}
	
	public Controls getControls()
	{
		return this.field_70180_af.func_187225_a(CONTROLS);
	}
	
	public void setControls(Controls controls)
	{
		this.field_70180_af.func_187227_b(CONTROLS, controls);
	}
	
	public Quaterniond getRotation()
	{
		return this.field_70180_af.func_187225_a(ROTATION);
	}
	
	public void setRotation(Quaterniond rotation)
	{
		this.field_70180_af.func_187227_b(ROTATION, rotation);
	}
	
	public Quaterniond getRotationalVelocity()
	{
		return this.field_70180_af.func_187225_a(ROTATIONAL_VELOCITY);
	}
	
	public void setRotationalVelocity(Quaterniond rotation)
	{
		this.field_70180_af.func_187227_b(ROTATIONAL_VELOCITY, rotation);
	}
	
	@Override
	protected boolean func_70041_e_()
	{
		return false;
	}
	
	@Nullable
	public MeshAABB getCollisionBoundingBox()
	{
		return this.collisionMesh;
	}
	
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB func_184177_bl()
	{
		return this.func_174813_aQ();
	}
	
	@Override
	public boolean func_70067_L()
	{
		return true;
	}
	
	@Override
	public void func_70106_y()
	{
		super.func_70106_y();
	}
	
	@Override
	public void func_70071_h_()
	{
		// Working copies; the results are written back with setRotation and setRotationalVelocity
		// near the end of the update.
		Quaterniond rotation = new Quaterniond(getRotation()), rotationalVelocity = new Quaterniond(getRotationalVelocity());
		// The rotation stored at the end of the last update becomes the previous one before this
		// update changes anything.
		prevRotation.set(lastRotation);
		// On the client, the ship keeps trying to seat the local player, if it is the player it was
		// brought for, for up to 40 ticks after spawning, until someone is riding. The count and the
		// player's id come from setPlayerToMount and reach the client through the spawn data.
		if (this.ticks > 0)
		{
			--this.ticks;
			if (this.func_184188_bt().isEmpty() && this.field_70170_p.field_72995_K && Main.proxy().getPlayer().func_145782_y() == playerID)
			{
				Main.proxy().getPlayer().func_184205_a(this, true);
			}
		}
		if (!this.field_70170_p.field_72995_K)
		{
			// A version 1 ship removes itself on the server as soon as the owner's registered ship
			// id is missing or belongs to another entity, which keeps one such ship per owner.
			if (shipVersion == 1 && owner != null)
			{
				UUID shipId = CommonState.getShipId(owner);
				if (shipId == null || !shipId.equals(getPersistentID())) this.func_70106_y();
			}
		}
		else if (this.needsMount)
		{
			// When needsMount is set, the client keeps making the local player ride each update
			// and clears the flag only once the player is actually on this ship.
			EntityPlayer player = Main.proxy().getPlayer();
			player.func_184205_a(this, true);
			if (player.func_184187_bx() == this)
			{
				this.needsMount = false;
			}
		}
		
		super.func_70071_h_();
		
		//drop null and dead passengers
		List<Entity> passengers = func_184188_bt();
		for (int i = 0, l = passengers.size(); i < l; i++)
		{
			Entity passenger = passengers.get(i);
			if (passenger == null)
			{
				passengers.remove(i);
				// i and l are stepped back after a removal so the entry that shifts into slot i is
				// still visited.
				i--;
				l--;
			}
			else if (passenger.field_70128_L)
			{
				passenger.func_184210_p();
				i--;
				l--;
			}
		}

		// front and up are taken from the rotation at the start of the update, before this
		// update's turn is applied.
		Vector3d front = rotation.transformUnitPositiveZ(new Vector3d());
		Vector3d up = rotation.transformUnitPositiveY(new Vector3d());
		Controls controls = getControls();
		if (controls.brake)
		{
			// Braking keeps 10% of the velocity per update and moves the turn rate 70% of the way
			// to no rotation.
			this.field_70159_w *= 0.1;
			this.field_70181_x *= 0.1;
			this.field_70179_y *= 0.1;
			rotationalVelocity.slerp(NO_ROTATION, 0.7, rotationalVelocity);
		}
		else
		{
			// Velocity is turned into the ship's frame, damped per local axis (x by 0.9, y by 0.5,
			// z by 0.95) and turned back. A speed of 1 along the nose becomes 0.95, while sideways
			// drift falls faster.
			Vector3d motion = new Vector3d(this.field_70159_w, this.field_70181_x, this.field_70179_y).rotate(rotation.conjugate(new Quaterniond())).mul(0.9, 0.5, 0.95).rotate(rotation);
			this.field_70159_w = motion.x;
			this.field_70181_x = motion.y;
			this.field_70179_y = motion.z;
			rotationalVelocity.slerp(NO_ROTATION, 0.3, rotationalVelocity);
		}
		// Each control at 1.0 adds 4 degrees (converted to radians) of turn per update around the
		// ship's local axis. The turn accumulates in the rotational velocity, which the damping
		// above then pulls back.
		rotationalVelocity.rotateLocalY(controls.yaw * 4F * 0.017453292519943295D);
		rotationalVelocity.rotateLocalZ(controls.roll * 4F * 0.017453292519943295D);
		rotationalVelocity.rotateLocalX(controls.pitch * 4F * 0.017453292519943295D);
		// Thrust adds 0.2 per unit along the nose. At thrust 1 without brake, forward speed
		// settles where v = 0.95v + 0.2, which is 4 blocks per update.
		this.field_70159_w += front.x * controls.thrust * 0.20000000298023224D;
		this.field_70181_x += front.y * controls.thrust * 0.20000000298023224D;
		this.field_70179_y += front.z * controls.thrust * 0.20000000298023224D;
		
		func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		
		// Multiplying on the right applies the turn in the ship's own frame. Normalizing keeps
		// rounding from drifting the quaternion away from unit length.
		rotation.mul(rotationalVelocity).normalize();
		
		// With the nose straight up or down the yaw from front is undefined, so it is taken from
		// the up vector instead.
		if (front.x == 0D && front.z == 0D)
		{
			this.field_70177_z = (float) Math.atan2(up.x, up.z) * 57.29578F;
		}
		else
		{
			this.field_70177_z = (float) -Math.atan2(front.x, front.z) * 57.29578F;
		}
		// Pitch is the nose's angle above the horizontal, negated; a nose along +Y gives -90.
		this.field_70125_A = (float) -Math.atan2(front.y, Math.sqrt(front.x * front.x + front.z * front.z)) * 57.29578F;
		
		prevRenderThrust = renderThrust;
		renderThrust = controls.thrust;
		
		// Animation times and the rotation are stored before func_70101_b and func_70107_b,
		// because both re-pose the collision mesh from them.
		updateAnims(0F);
		
		this.setRotation(rotation);
		this.setRotationalVelocity(rotationalVelocity);
		
		this.func_70101_b(this.field_70177_z, this.field_70125_A);
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		
		// When field_70173_aa is a multiple of 6000, the mesh is rebuilt from the model instead of
		// only re-posed.
		if (this.field_70173_aa % 6000 == 0)
		{
			collisionMesh = MeshAABB.of(getRoot(), Triple.of("main", MCMSModel.GUNSHIP_PHYSICS.model.get(), anims));
		}

		lastRotation.set(rotation);
	}
	
	public void updateAnims(float partial)
	{
		thruster_anim.time = getThrusterAnimationTime(partial);
		thruster_use_anim.time = getThrusterUseAnimationTime(partial);
	}
	
	@SideOnly(Side.CLIENT)
	public void func_70016_h(double x, double y, double z)
	{
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
	}
	
	public void dropShipAsItem()
	{
		// Only version 0 ships turn into an item; every version is removed afterwards.
		if (shipVersion == 0)
		{
			ItemStack ship = new ItemStack(MC4Items.GUNSHIP);
			NBTTagCompound tag = new NBTTagCompound();
			if (owner != null)
			{
				// The item tag uses the keys ownerLeast and ownerMost, while the entity save in
				// func_70014_b uses the lower-case ownerleast and ownermost.
				tag.func_74772_a("ownerLeast", owner.getLeastSignificantBits());
				tag.func_74772_a("ownerMost", owner.getMostSignificantBits());
				if (ownerName != null)
				{
					tag.func_74778_a("owner", ownerName);
				}
			}
			ship.func_77982_d(tag);
			func_70099_a(ship, 0.0F);
		}
		this.func_70106_y();
	}
	
	@Override
	public boolean func_70097_a(DamageSource source, float damage)
	{
		if (this.func_190530_aW())
		{
			return false;
		}
		else if (!this.field_70170_p.field_72995_K && !this.field_70128_L)
		{
			Entity attacker = source.func_76346_g();
			if (attacker != null)
			{
				// A player attacker is matched by its profile id and any other entity by its
				// persistent id. When the owner hits the ship, it is picked up.
				if (attacker instanceof EntityPlayer ? ((EntityPlayer)attacker).func_146103_bH().getId().equals(owner) : attacker.getPersistentID().equals(owner))
				{
					dropShipAsItem();
					return true;
				}
				else if (attacker instanceof EntityPlayer)
				{
					EntityPlayer player = (EntityPlayer) attacker;
					// A non-owner player with permission level 2 removes the ship and is told so;
					// anyone else gets a refusal message and the ship takes no damage.
					if (player.func_70003_b(2, ""))
					{
						player.func_145747_a(new TextComponentTranslation("msg.removeop"));
						dropShipAsItem();
						return true;
					}
					else
					{
						player.func_145747_a(new TextComponentTranslation("msg.shipnotyours"));
					}
				}
			}
			// The ship never takes ordinary damage: each path other than removal returns false.
			return false;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		if (owner != null)
		{
			compound.func_74772_a("ownerleast", owner.getLeastSignificantBits());
			compound.func_74772_a("ownermost", owner.getMostSignificantBits());
			if (ownerName != null)
			{
				compound.func_74778_a("owner", ownerName);
			}
		}
		if (upgrades != null) compound.func_74782_a("upgrades", upgrades);
		// The version is always written, so a ship loaded from a save keeps its drop and
		// single-ship behaviour.
		compound.func_74774_a("version", shipVersion);
		// Each quaternion is written as a list of four doubles in x, y, z, w order; getQuat reads
		// the same order.
		setQuat(compound, "rotation", getRotation());
		setQuat(compound, "rotationalVelocity", getRotationalVelocity());
		// Seats are only written when there are passengers; a missing list reads back as no seats.
		if (!passengerSeats.isEmpty())
		{
			NBTTagList list = new NBTTagList();
			passengerSeats.forEach(seat -> list.func_74742_a(new NBTTagInt(seat)));
			compound.func_74782_a("passengerSeats", list);
		}
	}
	
	private static void setQuat(NBTTagCompound tag, String name, Quaterniond quat)
	{
		NBTTagList list = new NBTTagList();
		list.func_74742_a(new NBTTagDouble(quat.x));
		list.func_74742_a(new NBTTagDouble(quat.y));
		list.func_74742_a(new NBTTagDouble(quat.z));
		list.func_74742_a(new NBTTagDouble(quat.w));
		tag.func_74782_a(name, list);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		// NBT type 4 is a long; the owner is restored only when both halves are present, and the
		// name only together with them.
		if (compound.func_150297_b("ownerleast", 4) && compound.func_150297_b("ownermost", 4))
		{
			this.owner = new UUID(compound.func_74763_f("ownermost"), compound.func_74763_f("ownerleast"));
			if (compound.func_74764_b("owner")) this.ownerName = compound.func_74779_i("owner");
		}
		// NBT type 10 is a compound.
		if (compound.func_150297_b("upgrades", 10)) this.upgrades = compound.func_74775_l("upgrades");
		this.shipVersion = compound.func_74771_c("version");
		// Normalizing undoes any rounding in the saved values. It relies on getQuat never
		// returning a zero quaternion.
		setRotation(getQuat(compound, "rotation").normalize());
		setRotationalVelocity(getQuat(compound, "rotationalVelocity").normalize());
		passengerSeats.clear();
		if (compound.func_150297_b("passengerSeats", 9)) //list
		{
			NBTTagList list = compound.func_150295_c("passengerSeats", 3); //int
			for (int i = 0; i < list.func_74745_c(); i++) passengerSeats.add(list.func_186858_c(i));
		}
	}
	
	private static Quaterniond getQuat(NBTTagCompound tag, String name)
	{
		// NBT type 6 is a double.
		NBTTagList list = tag.func_150295_c(name, 6);
		double x = list.func_150309_d(0);
		double y = list.func_150309_d(1);
		double z = list.func_150309_d(2);
		double w = list.func_150309_d(3);
		// An all-zero quaternion cannot be normalized, so it is replaced by the identity before
		// func_70037_a normalizes it.
		if (x == 0.0 && y == 0.0 && z == 0.0 && w == 0.0) return new Quaterniond();
		else return new Quaterniond(x, y, z, w);
	}
	
	@Override
	public boolean func_70075_an()
	{
		return false;
	}
	
	@Override
	public void func_184232_k(Entity passenger)
	{
		// Seats are brought in line with the passenger list first, because getSeat indexes the
		// seat list by passenger position.
		validateSeats();
		if (this.func_184196_w(passenger))
		{
			Matrix4d orientation = getAdjustedOrientation(passenger);
			Vector3d pos = orientation.getTranslation(new Vector3d());
			passenger.func_70107_b(pos.x, pos.y, pos.z);
			// After placing the rider at the seat bone, its view is turned by the ship's rotation
			// change since the last update.
			this.applyYawToEntity(passenger);
		}
	}
	
	@Nullable
	private Matrix4d getPosition(Entity passenger, String bone)
	{
		Map<String, Matrix4d> pose = MCMSSkeleton.GUNSHIP.skeleton.get().getPose(anims);
		// The seat number is shifted by one for the bone name: seat 0 looks up "passenger_1".
		// Returns null when the pose has no such bone.
		Matrix4d trans = pose.get(String.format(bone, getSeat(passenger) + 1));
		return trans;
	}
	
	@Override
	public Matrix4d getOrientation(Entity passenger)
	{
		// Animation times are refreshed first because the skeleton pose, and with it the seat
		// bone, depends on them.
		updateAnims(0F);
		Matrix4d root = new Matrix4d(getRoot());
		Matrix4d trans = getPosition(passenger, "passenger_%d");
		// Without a matching bone the rider sits at the ship's root.
		if (trans != null) root.mul(trans);
		return root;
	}
	
	@Override
	public Matrix4d getOrientation(Entity passenger, float partial)
	{
		updateAnims(partial);
		Matrix4d root = new Matrix4d(getRoot(partial));
		Matrix4d trans = getPosition(passenger, "passenger_%d");
		if (trans != null) root.mul(trans);
		return root;
	}
	
	@Override
	public EnumFacing func_184172_bi()
	{
		return null;
	}

	/**
	 * Applies this ship's change in rotation since the last tick to the look direction of the given passenger.
	 */
	protected void applyYawToEntity(Entity entityToUpdate)
	{
		Quaterniond temp = new Quaterniond();
		// The change in ship rotation is lastRotation times the conjugate of prevRotation. It is
		// applied on top of the rider's own yaw and pitch, and the result is used to turn the
		// forward unit vector into a new look direction.
		Vector3d newLookVec = lastRotation.mul(prevRotation.conjugate(temp), temp).rotateY(-entityToUpdate.field_70177_z * 0.017453292519943295D).rotateX(entityToUpdate.field_70125_A * 0.017453292519943295D).transform(new Vector3d(0D, 0D, 1D));
	    // A look straight up or down has no defined yaw, so yaw is set to 0 and pitch to -90 or 90
	    // from the sign of y.
	    if (newLookVec.x == 0D && newLookVec.z == 0D)
	    {
	    	entityToUpdate.field_70177_z = 0F;
	    	entityToUpdate.field_70125_A = (float) (Math.signum(newLookVec.y) * -90D);
	    }
	    else
	    {
	    	entityToUpdate.field_70177_z = (float)(-Math.atan2(newLookVec.x, newLookVec.z) * (180D / Math.PI));
	    	entityToUpdate.field_70125_A = (float)(-Math.asin(newLookVec.y) * (180D / Math.PI));
	    }
		// field_70126_B is moved to within 180 degrees of the new yaw so that interpolation takes
		// the short way. For example, 170 against a new yaw of -170 gives a difference of 340,
		// which becomes -20, so it is set to -190.
		float deltaYaw = entityToUpdate.field_70126_B - entityToUpdate.field_70177_z;
		while (deltaYaw > 180F)
			deltaYaw -= 360F;
		while (deltaYaw < -180F)
			deltaYaw += 360F;
		entityToUpdate.field_70126_B = entityToUpdate.field_70177_z + deltaYaw;
	}
	
	@SideOnly(Side.CLIENT)
	public void func_184190_l(Entity entityToUpdate) {}
	
	@Override
	protected boolean func_184219_q(Entity passenger)
	{
		// At most three riders, whoever they are.
		return this.func_184188_bt().size() < 3;
	}
	
	@Override
	public boolean func_184230_a(EntityPlayer player, EnumHand hand)
    {
        // A rider who interacts again opens the ship screen instead of remounting.
        if (player.func_184187_bx() == this)
        {
            // its rider opens the ship map (on the client; the server has no screen for it)
            player.openGui(Main.instance(), GuiHandler.ID_SHIP, this.field_70170_p, 0, 0, 0);
            return true;
        }
        else
        {
        	// Only the server starts the ride; the client still returns true so the interaction
        	// counts as handled.
        	if (!this.field_70170_p.field_72995_K)
        	{
	            player.func_184220_m(this);
        	}
            
            return true;
        }
    }

	@Override
	public double func_70042_X()
	{
		return 3.25D;
	}
	
	public void setOwner(UUID owner, String ownerName)
	{
		this.owner = owner;
		this.ownerName = ownerName;
	}
	
	@Override
	public void func_180430_e(float distance, float damageMultiplier) {}

	@Override
	protected void func_184231_a(double y, boolean onGround, IBlockState blockState, BlockPos blockPos) {}
	
	public void setShipTag(NBTTagCompound tag)
	{
		this.upgrades = tag;
	}
	
	public NBTTagCompound getShipTag()
	{
		return this.upgrades;
	}
	
	@Override
	protected void func_70088_a() {}
	
	public void setPlayerToMount(EntityPlayerMP player)
	{
		// Gives the client a 40-update window to seat this player. It must be called before the
		// ship is spawned, since writeSpawnData sends the values then.
		ticks = 40;
		playerID = player.func_145782_y();
	}
	
	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		// The write order must match readSpawnData: ticks first, then playerID.
		buffer.writeInt(ticks);
		buffer.writeInt(playerID);
	}

	@Override
	public void readSpawnData(ByteBuf additionalData)
	{
		this.ticks = additionalData.readInt();
		this.playerID = additionalData.readInt();
	}
	
	@Override
	public boolean shouldRenderInPass(int pass)
	{
		// Renders in pass 0 when Main.isViveCraft is set, otherwise in pass 1.
		return pass == (Main.isViveCraft ? 0 : 1);
	}

	@Override
	public void func_70020_e(NBTTagCompound compound)
	{
		super.func_70020_e(compound);
		// After the superclass loads the saved data, the mesh is re-posed and the entity box
		// rebuilt for the loaded position and rotation.
		updateCollisionBoxOrientation(true);
	}

	@Override
	public void func_70107_b(double x, double y, double z)
	{
		super.func_70107_b(x, y, z);
		updateCollisionBoxOrientation(true);
	}

	@Override
	public void func_174829_m()
	{
		AxisAlignedBB bounds = func_174813_aQ();
		// The position is taken back from the PositionedAABB. The box is not replaced here (false)
		// because it is the source of that position.
		if (bounds instanceof PositionedAABB)
		{
			PositionedAABB aabb = (PositionedAABB) bounds;
			this.field_70165_t = aabb.x;
			this.field_70163_u = aabb.y;
			this.field_70161_v = aabb.z;
			updateCollisionBoxOrientation(false);
		}
	}
	
	@Override
	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		super.func_70012_b(x, y, z, yaw, pitch);
		updateCollisionBoxOrientation(true);
	}

	@Override
	protected void func_70101_b(float yaw, float pitch)
	{
		super.func_70101_b(yaw, pitch);
		updateCollisionBoxOrientation(true);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_70082_c(float yaw, float pitch)
	{
		super.func_70082_c(yaw, pitch);
		updateCollisionBoxOrientation(true);
	}
	
	public void updateCollisionBoxOrientation(boolean updateEntityBox)
	{
		if (collisionMesh != null)
		{
			// Re-poses the mesh with the skeleton at the current root and animation times. When
			// updateEntityBox is true, the entity box is reset to the mesh bounds at the current
			// position.
			collisionMesh.updatePose(getRoot(), Triple.of("main", MCMSSkeleton.GUNSHIP.skeleton.get(), anims));
			if (updateEntityBox)
				func_174826_a(new PositionedAABB(collisionMesh.field_72340_a, collisionMesh.field_72338_b, collisionMesh.field_72339_c, collisionMesh.field_72336_d, collisionMesh.field_72337_e, collisionMesh.field_72334_f, field_70165_t, field_70163_u, field_70161_v));
		}
	}
	
	public Matrix4d getRoot()
	{
		// World transform of the ship: translate to the entity position, then apply the synced
		// rotation.
		return new Matrix4d().translate(field_70165_t, field_70163_u, field_70161_v).rotate(getRotation());
	}

	public Matrix4d getRoot(float partial)
	{
		// Position is interpolated linearly from field_70169_q, field_70167_r and field_70166_s,
		// and the rotation is slerped from prevRotation. partial 1 skips this and returns the
		// current pose.
		return partial == 1F ? getRoot() : new Matrix4d().translate(field_70169_q + (field_70165_t - field_70169_q) * partial, field_70167_r + (field_70163_u - field_70167_r) * partial, field_70166_s + (field_70161_v - field_70166_s) * partial)
			.rotate(prevRotation.slerp(getRotation(), partial, new Quaterniond()));
	}
	
	public Quaterniond getRotation(float partial)
	{
		return partial == 1F ? getRotation() : prevRotation.slerp(getRotation(), partial, new Quaterniond());
	}
	
	@Override
	public boolean intersects(Ray ray)
	{
		// Segment test from ray.orig to ray.far against the mesh; without a mesh nothing is hit.
		return collisionMesh == null ? false : collisionMesh.intersectsLine(ray.orig.x, ray.orig.y, ray.orig.z, ray.far.x, ray.far.y, ray.far.z);
	}

	@Override
	public HitData generateHitData(Ray ray)
	{
		// Finds the nearest front-facing triangle hit along the ray and returns where it is, its
		// normal and its distance, or null when nothing is hit.
		TraceMinFinder minD = new TraceMinFinder();
		collisionMesh.meshOp(triangle -> {
			//first step, skip if facing the other way
			if (triangle.norm.dot(ray.dir) >= 0F) return false;
			// Vertices are shifted so the ray starts at the origin. m is a fraction of ray.dir,
			// and the code treats dir as spanning the whole ray, so only m from 0 to 1 lies on it.
			Float m = MathUtils.rayTrace(
				(float) (triangle.p1.x - ray.orig.x), (float) (triangle.p1.y - ray.orig.y), (float) (triangle.p1.z - ray.orig.z),
				(float) (triangle.p2.x - ray.orig.x), (float) (triangle.p2.y - ray.orig.y), (float) (triangle.p2.z - ray.orig.z),
				(float) (triangle.p3.x - ray.orig.x), (float) (triangle.p3.y - ray.orig.y), (float) (triangle.p3.z - ray.orig.z),
				0F, 0F, 0F,
				(float) ray.dir.x, (float) ray.dir.y, (float) ray.dir.z
				);
			if (m != null)
			{
				// m of 0 is the nearest possible hit, so the callback reports true for it.
				if (m == 0F)
				{
					minD.check(0D, triangle.norm);
					return true;
				}
				else if (m > 0F && m <= 1F) minD.check(m, triangle.norm);
			}
			return false;
		}, true);
		if (!minD.hasInit()) return null;
		else
		{
			// The point is orig plus dir times m, and the distance is ray.length times m. For
			// example, m of 0.25 on a ray of length 8 gives a hit 2 blocks from the origin.
			HitData data = new HitData(new Vector3d(ray.orig.x + ray.dir.x * minD.min(), ray.orig.y + ray.dir.y * minD.min(), ray.orig.z + ray.dir.z * minD.min()), new Vector3d(minD.normal()), ray.length * minD.min());
			data.setObject(this);
			return data;
		}
	}
	
	@Override
	public List<IntersectData> generateIntersectionData(Ray ray)
	{
		// Synchronized so that adds from meshOp callbacks cannot interleave.
		List<IntersectPoint> intersections = Collections.synchronizedList(new ArrayList<>());
		collisionMesh.meshOp(triangle -> {
			double dot = triangle.norm.x * ray.dir.x + triangle.norm.y * ray.dir.y + triangle.norm.z * ray.dir.z;
			// Triangles edge-on to the ray are skipped. A negative dot marks a face the ray
			// enters; a positive one marks a face it leaves.
			if (dot == 0F) return false;
			Float m = MathUtils.rayTrace(
				(float) (triangle.p1.x - ray.orig.x), (float) (triangle.p1.y - ray.orig.y), (float) (triangle.p1.z - ray.orig.z),
				(float) (triangle.p2.x - ray.orig.x), (float) (triangle.p2.y - ray.orig.y), (float) (triangle.p2.z - ray.orig.z),
				(float) (triangle.p3.x - ray.orig.x), (float) (triangle.p3.y - ray.orig.y), (float) (triangle.p3.z - ray.orig.z),
				0F, 0F, 0F,
				(float) ray.dir.x, (float) ray.dir.y, (float) ray.dir.z
				);
			// Hits behind the origin, with negative m, are kept too; the walk below counts them to
			// know whether the ray starts inside the mesh.
			if (m != null && m <= 1F) intersections.add(new IntersectPoint(m, triangle.norm.x, triangle.norm.y, triangle.norm.z, dot < 0D));
			return false;
		}, true);
		// Sorting by distance, with entries before exits at equal distance, lets one pass pair
		// entries with exits.
		Collections.sort(intersections);
		//now, use intersections to get intersect data. positive to negative, negative to positive, unclosed
		
		List<IntersectData> intersects = new ArrayList<>();

		// intercepts counts how deep the ray is nested in the mesh; it is reset to 0 whenever a
		// span opens or closes.
		int intercepts = 0;
		IntersectPoint enter = null, exit = null;
		for (IntersectPoint point : intersections)
		{
			// Points behind the origin only change the count. For example, an entry at -0.2
			// followed by an exit at 0.3 leaves a count of 1 at the exit, which is closed with no
			// entry and so gives a span from the origin to 0.3.
			if (point.d >= 0F)
			{
				if (point.into)
				{
					if (intercepts <= 0)
					{
						intercepts = 0;
						enter = point;
					}
				}
				else
				{
					if (intercepts >= 0)
					{
						intercepts = 0;
						exit = point;
						addIntersection(enter, exit, ray, intersects);
						enter = null;
					}
				}
			}
			if (point.into) intercepts++;
			else intercepts--;
		}
		// An entry that is never closed gives a span ending at ray.far.
		if (enter != null) addIntersection(enter, null, ray, intersects);
		return intersects;
	}
	
	private void addIntersection(@Nullable IntersectPoint enter, @Nullable IntersectPoint exit, Ray ray, List<IntersectData> intersects)
	{
		double enterDistance;
		Vec3d enterPoint;
		Vector3d enterNormal;
		// No entry means the ray starts inside: the span begins at the origin, at distance 0, with
		// no normal.
		if (enter == null)
		{
			enterDistance = 0D;
			enterPoint = new Vec3d(ray.orig.x, ray.orig.y, ray.orig.z);
			enterNormal = null;
		}
		else
		{
			enterDistance = enter.d * ray.length;
			enterPoint = new Vec3d(ray.orig.x + ray.dir.x * enter.d, ray.orig.y + ray.dir.y * enter.d, ray.orig.z + ray.dir.z * enter.d);
			enterNormal = new Vector3d(enter.nX, enter.nY, enter.nZ);
		}
		Vec3d exitPoint;
		Vector3d exitNormal;
		if (exit == null)
		{
			exitPoint = new Vec3d(ray.far.x, ray.far.y, ray.far.z);
			exitNormal = null;
		}
		else
		{
			exitPoint = new Vec3d(ray.orig.x + ray.dir.x * exit.d, ray.orig.y + ray.dir.y * exit.d, ray.orig.z + ray.dir.z * exit.d);
			exitNormal = new Vector3d(exit.nX, exit.nY, exit.nZ);
		}
		// Spans whose two ends are the same point are dropped.
		if (enterPoint.equals(exitPoint)) return;
		IntersectData data = new IntersectData(enterPoint, enterNormal, exitPoint, exitNormal, enterDistance);
		data.setEntity(this);
		intersects.add(data);
	}
	
	private static class IntersectPoint implements Comparable<IntersectPoint>
	{
		final float d;
		final double nX, nY, nZ;
		final boolean into;
		
		IntersectPoint(float d, double nX, double nY, double nZ, boolean into)
		{
			this.d = d;
			this.nX = nX;
			this.nY = nY;
			this.nZ = nZ;
			this.into = into;
		}

		@Override
		public int compareTo(IntersectPoint other)
		{
			// Orders by distance first. At equal distance an entry sorts before an exit, so a face
			// that is entered and left at one point does not close a span early.
			int val = (int) Math.signum(d - other.d);
			if (val == 0)
			{
				if (into && !other.into) return -1;
				if (!into && other.into) return 1;
				return 0;
			}
			return val;
		}
	}
	
	/**
	 * The same yaw and pitch limits, 110 and 75, are returned for every passenger.
	 */
	public static final Vector2f YAW_PITCH_LIMITS = new Vector2f(110F, 75F);
	
	public Vector2f getYawPitchLimits(Entity passenger)
	{
		return YAW_PITCH_LIMITS;
	}
	
	@Nullable
	public Entity func_184179_bs()
	{
		// The controller is the passenger in seat 0; with no seat 0, or no passenger at that
		// index, there is none.
		if (passengerSeats.isEmpty()) return null;
		int i = 0;
		while (i < passengerSeats.size() && passengerSeats.get(i) != 0) i++;
		List<Entity> passengers = func_184188_bt();
		if (i < passengers.size()) return passengers.get(i);
		else return null;
	}
	
	public void validateSeats()
	{
		List<Entity> passengers = func_184188_bt();
		// New passengers at the end of the list get seats: players start looking at 0 and others
		// at 1, taking the lowest free number. Extra seats are trimmed from the end.
		if (passengerSeats.size() < passengers.size()) //some passengers added
		{
			for (int id = passengerSeats.size(); id < passengers.size(); id++)
			{
				int seat;
				if (passengers.get(id) instanceof EntityPlayer) seat = 0;
				else seat = 1;
				while (passengerSeats.contains(seat)) seat++;
				passengerSeats.add(seat);
			}
		}
		else if (passengerSeats.size() > passengers.size())
		{
			while (passengerSeats.size() > passengers.size()) passengerSeats.remove(passengerSeats.size() - 1);
		}
	}
	
	@Override
	protected void func_184200_o(Entity passenger)
	{
		validateSeats();
		// The rider's rotation and its previous-rotation fields are reset to 0 before mounting;
		// applyYawToEntity then turns its view relative to the ship.
		passenger.field_70125_A = 0F;
		passenger.field_70127_C = 0F;
		passenger.field_70177_z = 0F;
		passenger.field_70126_B = 0F;
		super.func_184200_o(passenger);
		// validateSeats ran before the passenger was added, so the new seat is inserted at the
		// passenger's new index. For example, in an empty ship a player gets seat 0, a second
		// player seat 1 and a mob seat 2.
		int id = func_184188_bt().indexOf(passenger);
		int i;
		if (passenger instanceof EntityPlayer) i = 0;
		else i = 1;
		while (passengerSeats.contains(i)) i++;
		passengerSeats.add(id, i);
	}

	@Override
    protected void func_184225_p(Entity passenger)
    {
		validateSeats();
		int id = func_184188_bt().indexOf(passenger);
		int seat = passengerSeats.get(id);
		// When the pilot leaves, the controls are reset to defaults, which have the brake on and
		// every input at 0.
		if (seat == 0) setControls(new Controls());
		
		updateAnims(0F);
		
		Matrix4d root = new Matrix4d(getRoot());
		// The exit spot comes from the seat's dismount bone under the current pose, adjusted by
		// adjustOrientation.
		Matrix4d trans = getPosition(passenger, "passenger_%d_dismount");
		if (trans != null) root.mul(trans);
		
		adjustOrientation(root, passenger);
		
		Vector3d pos = root.getTranslation(new Vector3d());
		
		Vector3d front = root.transformDirection(new Vector3d(0D, 0D, 1D));
		float yaw, pitch;
		// When the exit direction points straight up or down, yaw comes from the up axis and pitch
		// is ±90, as in the tick method.
		if (front.x == 0D && front.z == 0D)
		{
			Vector3d up = root.transformDirection(new Vector3d(0D, 1D, 0D));
			yaw = (float) (Math.signum(front.y) * Math.atan2(up.x, up.z) * 57.29577951308232D);
			pitch = (float) Math.signum(front.y) * -90F;
		}
		else
		{
			yaw = (float) (-Math.atan2(front.x, front.z) * 57.29577951308232D);
			pitch = (float) (-Math.atan2(front.y, Math.sqrt(front.x * front.x + front.z * front.z)) * 57.29577951308232D);
		}

		passenger.func_70080_a(pos.x, pos.y, pos.z, yaw, pitch);
		
		// The seat entry is removed before the superclass drops the passenger, so both lists
		// shrink at the same index.
		passengerSeats.remove(id);
		super.func_184225_p(passenger);
    }
	
	public int getSeat(Entity passenger)
	{
		validateSeats();
		// Assumes the entity is a passenger; indexOf gives -1 otherwise.
		int id = func_184188_bt().indexOf(passenger);
		return passengerSeats.get(id);
	}
	
	@Override
    public void func_70091_d(MoverType type, double x, double y, double z)
    {
        // When field_70145_X is set, the box is shifted with no collision checks and the position
        // is read back from it.
        if (this.field_70145_X)
        {
            this.func_174826_a(this.func_174813_aQ().func_72317_d(x, y, z));
            this.func_174829_m();
        }
        else
        {
            // Piston pushes add up per axis within one world time and are held to ±0.51 in total.
            // Two pushes of 0.3 on x in one update move 0.3 and then 0.21. Only the first non-zero
            // axis is applied.
            if (type == MoverType.PISTON)
            {
                long worldTime = this.field_70170_p.func_82737_E();

                if (worldTime != this.field_191506_aJ)
                {
                    Arrays.fill(this.field_191505_aI, 0.0D);
                    this.field_191506_aJ = worldTime;
                }

                if (x != 0.0D)
                {
                    int axis = EnumFacing.Axis.X.ordinal();
                    double clamped = MathHelper.func_151237_a(x + this.field_191505_aI[axis], -0.51D, 0.51D);
                    x = clamped - this.field_191505_aI[axis];
                    this.field_191505_aI[axis] = clamped;

                    if (Math.abs(x) <= 9.999999747378752E-6D)
                    {
                        return;
                    }
                }
                else if (y != 0.0D)
                {
                    int axis = EnumFacing.Axis.Y.ordinal();
                    double clamped = MathHelper.func_151237_a(y + this.field_191505_aI[axis], -0.51D, 0.51D);
                    y = clamped - this.field_191505_aI[axis];
                    this.field_191505_aI[axis] = clamped;

                    if (Math.abs(y) <= 9.999999747378752E-6D)
                    {
                        return;
                    }
                }
                else
                {
                    if (z == 0.0D)
                    {
                        return;
                    }

                    int axis = EnumFacing.Axis.Z.ordinal();
                    double clamped = MathHelper.func_151237_a(z + this.field_191505_aI[axis], -0.51D, 0.51D);
                    z = clamped - this.field_191505_aI[axis];
                    this.field_191505_aI[axis] = clamped;

                    if (Math.abs(z) <= 9.999999747378752E-6D)
                    {
                        return;
                    }
                }
            }

            this.field_70170_p.field_72984_F.func_76320_a("move");

            // While field_70134_J is set, it is cleared, the move is scaled to 25% horizontally
            // and 5% vertically, and the velocity is zeroed.
            if (this.field_70134_J)
            {
                this.field_70134_J = false;
                x *= 0.25D;
                y *= 0.05000000074505806D;
                z *= 0.25D;
                this.field_70159_w = 0.0D;
                this.field_70181_x = 0.0D;
                this.field_70179_y = 0.0D;
            }

            // The requested move is kept to detect which axes were blocked.
            double originalX = x;
            double originalY = y;
            double originalZ = z;

            // Block boxes are gathered once over the current box stretched by the whole move.
            List<AxisAlignedBB> list = this.field_70170_p.func_184144_a(this, this.func_174813_aQ().func_72321_a(x, y, z));

            // Axes are resolved in the order y, x, z, and the box is shifted after each so the
            // next axis is tested from the new place.
            if (y != 0.0D)
            {
                for (int k = 0, count = list.size(); k < count; ++k)
                {
                    // The mesh computes how far another box may move against it. Moving the ship
                    // by y against a block equals moving the block by -y against the ship, so the
                    // sign is flipped in and out.
                    y = -collisionMesh.func_72323_b(list.get(k), -y);
                }
                this.func_174826_a(this.func_174813_aQ().func_72317_d(0.0D, y, 0.0D));
            }

            if (x != 0.0D)
            {
                for (int k = 0, count = list.size(); k < count; ++k)
                {
                    x = -collisionMesh.func_72316_a(list.get(k), -x);
                }

                if (x != 0.0D)
                {
                    this.func_174826_a(this.func_174813_aQ().func_72317_d(x, 0.0D, 0.0D));
                }
            }

            if (z != 0.0D)
            {
                for (int k = 0, count = list.size(); k < count; ++k)
                {
                    z = -collisionMesh.func_72322_c(list.get(k), -z);
                }

                if (z != 0.0D)
                {
                    this.func_174826_a(this.func_174813_aQ().func_72317_d(0.0D, 0.0D, z));
                }
            }

            this.field_70170_p.field_72984_F.func_76319_b();
            this.field_70170_p.field_72984_F.func_76320_a("rest");
            // The position is read back from the moved box, which also re-poses the mesh.
            this.func_174829_m();
            // An axis counts as blocked when the allowed move differs from the requested one; the
            // ship is on the ground only when a downward move was stopped.
            this.field_70123_F = originalX != x || originalZ != z;
            this.field_70124_G = originalY != y;
            this.field_70122_E = this.field_70124_G && originalY < 0.0D;
            this.field_70132_H = this.field_70123_F || this.field_70124_G;
            int blockX = MathHelper.func_76128_c(this.field_70165_t);
            // The block checked is 0.2 below the position. If it is air, a fence, wall or gate
            // beneath it is used instead, since those stand taller than one block.
            int blockY = MathHelper.func_76128_c(this.field_70163_u - 0.20000000298023224D);
            int blockZ = MathHelper.func_76128_c(this.field_70161_v);
            BlockPos blockpos = new BlockPos(blockX, blockY, blockZ);
            IBlockState iblockstate = this.field_70170_p.func_180495_p(blockpos);

            if (iblockstate.func_185904_a() == Material.field_151579_a)
            {
                BlockPos posBelow = blockpos.func_177977_b();
                IBlockState stateBelow = this.field_70170_p.func_180495_p(posBelow);
                Block blockBelow = stateBelow.func_177230_c();

                if (blockBelow instanceof BlockFence || blockBelow instanceof BlockWall || blockBelow instanceof BlockFenceGate)
                {
                    iblockstate = stateBelow;
                    blockpos = posBelow;
                }
            }

            // func_184231_a is overridden empty here, so this call has no effect.
            this.func_184231_a(y, this.field_70122_E, iblockstate, blockpos);

            // Velocity on a blocked horizontal axis is zeroed so the push does not build up
            // against a wall.
            if (originalX != x)
            {
                this.field_70159_w = 0.0D;
            }

            if (originalZ != z)
            {
                this.field_70179_y = 0.0D;
            }

            Block block = iblockstate.func_177230_c();

            if (originalY != y)
            {
                block.func_176216_a(this.field_70170_p, this);
            }

            // Any failure while checking block collisions is turned into a crash report that names
            // this entity.
            try
            {
                this.func_145775_I();
            }
            catch (Throwable throwable)
            {
                CrashReport crashreport = CrashReport.func_85055_a(throwable, "Checking entity block collision");
                CrashReportCategory crashreportcategory = crashreport.func_85058_a("Entity being checked for collision");
                this.func_85029_a(crashreportcategory);
                throw new ReportedException(crashreport);
            }

            boolean wet = this.func_70026_G();

            // While the slightly shrunk box meets what func_147470_e detects, the entity takes 1
            // from func_70081_e. If it is not wet, field_190534_ay counts up and calls
            // func_70015_d(8) on reaching 0.
            if (this.field_70170_p.func_147470_e(this.func_174813_aQ().func_186664_h(0.001D)))
            {
                this.func_70081_e(1);

                if (!wet)
                {
                    ++this.field_190534_ay;

                    if (this.field_190534_ay == 0)
                    {
                        this.func_70015_d(8);
                    }
                }
            }
            else if (this.field_190534_ay <= 0)
            {
                this.field_190534_ay = -this.func_190531_bD();
            }

            if (wet && this.func_70027_ad())
            {
                this.func_184185_a(SoundEvents.field_187541_bC, 0.7F, 1.6F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.4F);
                this.field_190534_ay = -this.func_190531_bD();
            }

            this.field_70170_p.field_72984_F.func_76319_b();
        }
    }
	
	@Override
    @Nullable
    public AxisAlignedBB func_70046_E()
    {
        // Other entities collide with the posed mesh bounds instead of a plain box.
        return this.getCollisionBoundingBox();
    }
	
	/**
	 * Tracks the smallest value passed to check and the normal that came with it; hasInit stays
	 * false until the first check.
	 */
	public static class TraceMinFinder
	{
		private boolean init;
		private double min;
		private Vector3d normal = null;
		
		public TraceMinFinder()
		{
			init = false;
		}
		
		public TraceMinFinder(double initial, Vector3d normal)
		{
			min = initial;
			this.normal = normal;
			init = true;
		}
		
		/**
		 * Synchronized so that calls from more than one thread cannot interleave the compare and
		 * the two writes.
		 */
		public synchronized void check(double val, Vector3d normal)
		{
			if (!init)
			{
				min=val;
				this.normal = normal;
				init = true;
			}
			else if (val < min)
			{
				min=val;
				this.normal = normal;
			}
		}
		
		public boolean hasInit()
		{
			return init;
		}
		
		public double min()
		{
			return min;
		}
		
		public Vector3d normal()
		{
			return normal;
		}
	}
	
	/**
	 * Pilot input as synced to clients. A new instance has zero pitch, roll, yaw and thrust with
	 * the brake on.
	 */
	public static class Controls
	{
		public float pitch, roll, yaw, thrust;
		public boolean brake = true;
		
		@Override
		public boolean equals(Object o)
		{
			if (o != null && o.getClass() == this.getClass())
			{
				Controls c = (Controls) o;
				// Floats are compared by bit pattern so the data manager can tell a changed value
				// from the stored one. NaN then equals NaN, and 0.0 differs from -0.0.
				return Float.floatToIntBits(c.pitch) == Float.floatToIntBits(this.pitch) && Float.floatToIntBits(c.roll) == Float.floatToIntBits(this.roll) && Float.floatToIntBits(c.yaw) == Float.floatToIntBits(this.yaw) && Float.floatToIntBits(c.thrust) == Float.floatToIntBits(this.thrust) && c.brake == this.brake;
			}
			else
			{
				return false;
			}
		}
		
		@Override
		public int hashCode()
		{
			// The fields are XOR-combined the same way equals compares them, so equal controls
			// always hash alike.
			return Float.floatToIntBits(pitch) ^ Float.floatToIntBits(roll) ^ Float.floatToIntBits(yaw) ^ Float.floatToIntBits(thrust) ^ (brake ? 0 : 1);
		}
		
		@Override
		public String toString()
		{
			return "controls[pitch=" + pitch + ",roll=" + roll + ",yaw=" + yaw + ",thrust=" + thrust + ",brake=" + brake + "]";
		}
	}
}
