// Stand-in for the game's entity base (net.minecraft.entity.Entity): plain, see README.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.ICommandSender;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.FMLCommonHandler;

public abstract class Entity implements ICommandSender, ICapabilitySerializable<NBTTagCompound>
{
	private static int nextEntityId;
	private static double renderDistanceWeight = 1.0D;

	private int entityId = nextEntityId++;
	protected UUID field_96093_i = UUID.randomUUID();
	private String customName = "";
	private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
	private final List<Entity> riddenByEntities = new ArrayList<>();
	private Entity ridingEntity;
	private boolean sneaking;
	private boolean sprinting;
	private boolean noGravity;
	private boolean invulnerable;
	private final Set<String> tags = new HashSet<>();
	private CapabilityDispatcher capabilities;

	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public boolean field_70122_E;
	public boolean field_70123_F;
	public boolean field_70124_G;
	public boolean field_70132_H;
	public boolean field_70133_I;
	public boolean field_70128_L;
	public boolean field_70145_X;
	public float field_70143_R;
	public int field_70173_aa;
	public int field_70172_ad;
	public int field_190534_ay;
	public int field_71088_bW;
	public int field_71093_bK;
	public boolean field_70156_m;
	public boolean field_70158_ak;
	public boolean field_70160_al;
	protected boolean field_70134_J;
	protected boolean field_70178_ae;
	protected double[] field_191505_aI = new double[] {0.0D, 0.0D, 0.0D};
	protected long field_191506_aJ;
	protected Random field_70146_Z = new Random();
	protected EntityDataManager field_70180_af;

	public Entity(World world)
	{
		this.field_70170_p = world;
		if (world != null) this.field_71093_bK = world.field_73011_w == null ? 0 : world.field_73011_w.getDimension();
		this.field_70180_af = new EntityDataManager(this);
		this.func_70088_a();
		this.capabilities = ForgeEventFactory.gatherCapabilities(Entity.class, this);
	}

	public void func_70029_a(World world)
	{
		this.field_70170_p = world;
	}

	/** Registers the entity's data parameters. */
	protected abstract void func_70088_a();

	/** Reads the subclass's own data (the hook of func_70020_e). */
	protected abstract void func_70037_a(NBTTagCompound compound);

	/** Writes the subclass's own data (the hook of func_189511_e). */
	protected abstract void func_70014_b(NBTTagCompound compound);

	public int func_145782_y()
	{
		return entityId;
	}

	public void func_145769_d(int id)
	{
		this.entityId = id;
	}

	public UUID func_110124_au()
	{
		return field_96093_i;
	}

	public UUID getPersistentID()
	{
		return field_96093_i;
	}

	public EntityDataManager func_184212_Q()
	{
		return field_70180_af;
	}

	public Random func_70681_au()
	{
		return field_70146_Z;
	}

	protected void func_70105_a(float width, float height)
	{
		if (width != field_70130_N || height != field_70131_O)
		{
			this.field_70130_N = width;
			this.field_70131_O = height;
			AxisAlignedBB bb = func_174813_aQ();
			func_174826_a(new AxisAlignedBB(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c, bb.field_72340_a + width, bb.field_72338_b + height, bb.field_72339_c + width));
		}
	}

	public AxisAlignedBB func_174813_aQ()
	{
		return boundingBox;
	}

	public void func_174826_a(AxisAlignedBB bb)
	{
		this.boundingBox = bb;
	}

	@Nullable
	public AxisAlignedBB func_70046_E()
	{
		return null;
	}

	public AxisAlignedBB func_184177_bl()
	{
		return func_174813_aQ();
	}

	/** Moves the box to the position too. */
	public void func_70107_b(double x, double y, double z)
	{
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		float w = field_70130_N / 2.0F;
		func_174826_a(new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w));
	}

	/** Puts the position back from the box (bottom centre). */
	public void func_174829_m()
	{
		AxisAlignedBB bb = func_174813_aQ();
		this.field_70165_t = (bb.field_72340_a + bb.field_72336_d) / 2.0D;
		this.field_70163_u = bb.field_72338_b;
		this.field_70161_v = (bb.field_72339_c + bb.field_72334_f) / 2.0D;
	}

	protected void func_70101_b(float yaw, float pitch)
	{
		this.field_70177_z = yaw % 360.0F;
		this.field_70125_A = pitch % 360.0F;
	}

	public void func_70082_c(float yaw, float pitch)
	{
		// The previous yaw and pitch are left as they are in this stub, while the game shifts them
		// by the same turn so that interpolation does not jump.
		this.field_70125_A = Math.max(-90.0F, Math.min(90.0F, field_70125_A - pitch * 0.15F));
		this.field_70177_z += yaw * 0.15F;
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		this.field_70169_q = this.field_70165_t = x;
		this.field_70167_r = this.field_70163_u = y;
		this.field_70166_s = this.field_70161_v = z;
		this.field_70126_B = this.field_70177_z = yaw;
		this.field_70127_C = this.field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		this.field_70142_S = this.field_70169_q = x;
		this.field_70137_T = this.field_70167_r = y;
		this.field_70136_U = this.field_70166_s = z;
		this.field_70126_B = this.field_70177_z = yaw;
		this.field_70127_C = this.field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	/**
	 * Moves by the offset as far as the world's collision boxes let it (none for a no-clip
	 * entity): up or down first, then along x, then z; the collided flags and the ground follow.
	 */
	public void func_70091_d(MoverType type, double x, double y, double z)
	{
		// Unlike the game's move, this one has no step-up, no sneaking stop at edges, no web
		// slow-down, no block contacts and no fall update, so field_70143_R never changes here.
		AxisAlignedBB box = func_174813_aQ();
		List<AxisAlignedBB> boxes = field_70145_X ? new ArrayList<>() : field_70170_p.func_184144_a(this, box.func_72321_a(x, y, z));
		double dx = x, dy = y, dz = z;
		for (AxisAlignedBB b : boxes) dy = b.func_72323_b(box, dy);
		box = box.func_72317_d(0.0D, dy, 0.0D);
		for (AxisAlignedBB b : boxes) dx = b.func_72316_a(box, dx);
		box = box.func_72317_d(dx, 0.0D, 0.0D);
		for (AxisAlignedBB b : boxes) dz = b.func_72322_c(box, dz);
		func_174826_a(box.func_72317_d(0.0D, 0.0D, dz));
		func_174829_m();
		this.field_70123_F = dx != x || dz != z;
		this.field_70124_G = dy != y;
		this.field_70122_E = field_70124_G && y < 0.0D;
		this.field_70132_H = field_70123_F || field_70124_G;
	}

	public void func_70016_h(double x, double y, double z)
	{
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
	}

	public void func_70024_g(double x, double y, double z)
	{
		// The game also marks the entity as airborne here; this stub only adds to the motion.
		this.field_70159_w += x;
		this.field_70181_x += y;
		this.field_70179_y += z;
	}

	/** One tick: keeps the previous position and rotation (the world counts the tick). */
	public void func_70071_h_()
	{
		func_70030_z();
	}

	public void func_70030_z()
	{
		this.field_70169_q = this.field_70142_S = field_70165_t;
		this.field_70167_r = this.field_70137_T = field_70163_u;
		this.field_70166_s = this.field_70136_U = field_70161_v;
		this.field_70126_B = field_70177_z;
		this.field_70127_C = field_70125_A;
		// Burning only counts down in this stub: the game also deals fire damage every 20 ticks
		// and lets a fire-immune entity's fire run out faster.
		if (field_190534_ay > 0) field_190534_ay--;
		if (field_71088_bW > 0) field_71088_bW--;
		// Block contacts and the walk hook run once a tick from here; the game runs them from
		// func_70091_d as the entity moves.
		func_145775_I();
	}

	public void func_70106_y()
	{
		this.field_70128_L = true;
	}

	public boolean func_70089_S()
	{
		return !field_70128_L;
	}

	/** A plain entity takes no damage: it is only marked as pushed (unless invulnerable). */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (!func_180431_b(source)) this.field_70133_I = true;
		return false;
	}

	public boolean func_180431_b(DamageSource source)
	{
		// The source is ignored here; in the game an invulnerable entity still takes out-of-world
		// damage and damage from a creative-mode player.
		return invulnerable;
	}

	public boolean func_190530_aW()
	{
		return invulnerable;
	}

	public Set<String> func_184216_O()
	{
		return tags;
	}

	public String func_189512_bd()
	{
		return field_96093_i.toString();
	}

	/** The team the world's scoreboard puts this entity in (players by name, others by UUID). */
	@Nullable
	public Team func_96124_cp()
	{
		return field_70170_p == null ? null : field_70170_p.func_96441_U().func_96509_i(this instanceof EntityPlayer ? func_70005_c_() : func_189512_bd());
	}

	public float func_180428_a(Explosion explosion, World world, BlockPos pos, IBlockState state)
	{
		return state.func_177230_c().getExplosionResistance(world, pos, this, explosion);
	}

	public boolean func_174816_a(Explosion explosion, World world, BlockPos pos, IBlockState state, float power)
	{
		return true;
	}

	public boolean func_180427_aV()
	{
		return false;
	}

	public void func_70015_d(int seconds)
	{
		// A fire-immune entity is never set alight in this stub, and fire protection does not
		// shorten the time, both unlike the game.
		if (!field_70178_ae) this.field_190534_ay = Math.max(field_190534_ay, seconds * 20);
	}

	public void func_70066_B()
	{
		this.field_190534_ay = 0;
	}

	public boolean func_70045_F()
	{
		return field_70178_ae;
	}

	public boolean func_70027_ad()
	{
		return field_190534_ay > 0;
	}

	/**
	 * Does nothing here; the game's version deals in-fire damage unless the entity is fire-immune.
	 */
	protected void func_70081_e(int amount)
	{
	}

	public boolean func_70090_H()
	{
		return inMaterial(Material.field_151586_h);
	}

	public boolean func_70026_G()
	{
		// Rain is not counted here, unlike the game.
		return func_70090_H();
	}

	protected int func_190531_bD()
	{
		return 1;
	}

	/** Pushes out of solid blocks in the game; here the entity is never pushed. */
	protected boolean func_145771_j(double x, double y, double z)
	{
		return false;
	}

	/** The blocks inside the box are told the entity touches them, and the block under its feet that it walks on it (unless it sneaks or rides). */
	protected void func_145775_I()
	{
		for (BlockPos pos : blocksIn())
		{
			IBlockState state = field_70170_p.func_180495_p(pos);
			state.func_177230_c().func_180634_a(field_70170_p, pos, state, this);
		}
		BlockPos under = new BlockPos(field_70165_t, field_70163_u - 0.2D, field_70161_v);
		if (!func_70093_af() && !func_184218_aH() && !field_70170_p.func_175623_d(under)) field_70170_p.func_180495_p(under).func_177230_c().func_176199_a(field_70170_p, under, this);
	}

	/** The positions of the blocks the box is in. */
	private List<BlockPos> blocksIn()
	{
		AxisAlignedBB box = func_174813_aQ();
		List<BlockPos> list = new ArrayList<>();
		for (int x = MathHelper.func_76128_c(box.field_72340_a + 0.001D); x <= MathHelper.func_76128_c(box.field_72336_d - 0.001D); x++)
			for (int y = MathHelper.func_76128_c(box.field_72338_b + 0.001D); y <= MathHelper.func_76128_c(box.field_72337_e - 0.001D); y++)
				for (int z = MathHelper.func_76128_c(box.field_72339_c + 0.001D); z <= MathHelper.func_76128_c(box.field_72334_f - 0.001D); z++)
					list.add(new BlockPos(x, y, z));
		return list;
	}

	/** Whether a block the box is in is of the material. */
	private boolean inMaterial(Material material)
	{
		for (BlockPos pos : blocksIn()) if (field_70170_p.func_180495_p(pos).func_185904_a() == material) return true;
		return false;
	}

	/** The stand-in crash report takes no entity section. */
	public void func_85029_a(CrashReportCategory category)
	{
	}

	/**
	 * The game's version also updates the in-water state and pushes the entity along the flow;
	 * here it only returns false.
	 */
	public boolean func_70072_I()
	{
		return false;
	}

	public boolean func_180799_ab()
	{
		return inMaterial(Material.field_151587_i);
	}

	public boolean func_70093_af()
	{
		return sneaking;
	}

	public void func_70095_a(boolean sneaking)
	{
		this.sneaking = sneaking;
	}

	public boolean func_70051_ag()
	{
		return sprinting;
	}

	public void func_70031_b(boolean sprinting)
	{
		this.sprinting = sprinting;
	}

	public boolean func_189652_ae()
	{
		return noGravity;
	}

	public boolean func_70067_L()
	{
		return false;
	}

	public boolean func_70075_an()
	{
		return true;
	}

	protected boolean func_70041_e_()
	{
		return true;
	}

	public float func_70111_Y()
	{
		return 0.0F;
	}

	public float func_70047_e()
	{
		return field_70131_O * 0.85F;
	}

	public double func_70042_X()
	{
		return field_70131_O * 0.75D;
	}

	public double func_70033_W()
	{
		return 0.0D;
	}

	public static double func_184183_bd()
	{
		return renderDistanceWeight;
	}

	public boolean func_70112_a(double distanceSq)
	{
		AxisAlignedBB bb = func_174813_aQ();
		double edge = ((bb.field_72336_d - bb.field_72340_a) + (bb.field_72337_e - bb.field_72338_b) + (bb.field_72334_f - bb.field_72339_c)) / 3.0D;
		double d = (Double.isNaN(edge) ? 1.0D : edge) * 64.0D * renderDistanceWeight;
		return distanceSq < d * d;
	}

	public int func_70070_b()
	{
		// A fixed full light level here; the game reads the light at the entity's position from
		// the world.
		return 0xF000F0;
	}

	public boolean shouldRenderInPass(int pass)
	{
		return pass == 0;
	}

	public boolean canRiderInteract()
	{
		return false;
	}

	/**
	 * Empty here; the game's version passes the fall on to each passenger.
	 */
	public void func_180430_e(float distance, float damageMultiplier)
	{
	}

	protected void func_184231_a(double y, boolean onGround, IBlockState state, BlockPos pos)
	{
		if (onGround)
		{
			// The fall goes straight to func_180430_e here; the game lets the landed-on block's
			// onFallenUpon decide, which can lower or cancel the damage.
			if (field_70143_R > 0.0F) func_180430_e(field_70143_R, 1.0F);
			this.field_70143_R = 0.0F;
		}
		else if (y < 0.0D) this.field_70143_R -= (float) y;
	}

	public boolean func_184230_a(EntityPlayer player, EnumHand hand)
	{
		return false;
	}

	public void func_70100_b_(EntityPlayer player)
	{
	}

	/**
	 * Plays nothing in this stub; the game plays the sound at the entity unless it is silent.
	 */
	public void func_184185_a(SoundEvent sound, float volume, float pitch)
	{
	}

	// Distances and looking

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_70011_f(double x, double y, double z)
	{
		return Math.sqrt(func_70092_e(x, y, z));
	}

	public double func_174818_b(BlockPos pos)
	{
		return pos.func_177957_d(field_70165_t, field_70163_u, field_70161_v);
	}

	public double func_70068_e(Entity other)
	{
		return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
	}

	public float func_70032_d(Entity other)
	{
		return (float) Math.sqrt(func_70068_e(other));
	}

	public BlockPos func_180425_c()
	{
		return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
	}

	public Vec3d func_174791_d()
	{
		return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
	}

	public Vec3d func_174824_e(float partialTicks)
	{
		if (partialTicks == 1.0F) return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
		double x = field_70169_q + (field_70165_t - field_70169_q) * partialTicks;
		double y = field_70167_r + (field_70163_u - field_70167_r) * partialTicks + func_70047_e();
		double z = field_70166_s + (field_70161_v - field_70166_s) * partialTicks;
		return new Vec3d(x, y, z);
	}

	protected final Vec3d func_174806_f(float pitch, float yaw)
	{
		double f = Math.cos(-yaw * 0.017453292D - Math.PI), f1 = Math.sin(-yaw * 0.017453292D - Math.PI);
		double f2 = -Math.cos(-pitch * 0.017453292D), f3 = Math.sin(-pitch * 0.017453292D);
		return new Vec3d(f1 * f2, f3, f * f2);
	}

	public Vec3d func_70040_Z()
	{
		return func_70676_i(1.0F);
	}

	public Vec3d func_70676_i(float partialTicks)
	{
		if (partialTicks == 1.0F) return func_174806_f(field_70125_A, field_70177_z);
		float pitch = field_70127_C + (field_70125_A - field_70127_C) * partialTicks;
		float yaw = field_70126_B + (field_70177_z - field_70126_B) * partialTicks;
		return func_174806_f(pitch, yaw);
	}

	/** Ray trace along the look: asks the world for the block hit. */
	@Nullable
	public RayTraceResult func_174822_a(double distance, float partialTicks)
	{
		Vec3d from = func_174824_e(partialTicks);
		Vec3d look = func_70676_i(partialTicks);
		Vec3d to = from.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
		return field_70170_p.func_147447_a(from, to, false, false, true);
	}

	public EnumFacing func_174811_aO()
	{
		EnumFacing[] horizontals = {EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.NORTH, EnumFacing.EAST};
		return horizontals[MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5D) & 3];
	}

	public EnumFacing func_184172_bi()
	{
		return func_174811_aO();
	}

	// Riding

	@Nullable
	public Entity func_184187_bx()
	{
		return ridingEntity;
	}

	public List<Entity> func_184188_bt()
	{
		return riddenByEntities.isEmpty() ? java.util.Collections.emptyList() : new ArrayList<>(riddenByEntities);
	}

	public boolean func_184218_aH()
	{
		return ridingEntity != null;
	}

	public boolean func_184196_w(Entity entity)
	{
		return riddenByEntities.contains(entity);
	}

	public boolean func_184215_y(Entity entity)
	{
		// Looks one step each way here; the game searches passengers of passengers but not the
		// entity this one rides.
		return func_184196_w(entity) || entity.func_184196_w(this);
	}

	@Nullable
	public Entity func_184179_bs()
	{
		return riddenByEntities.isEmpty() ? null : riddenByEntities.get(0);
	}

	public boolean func_184220_m(Entity entity)
	{
		return func_184205_a(entity, false);
	}

	public boolean func_184205_a(Entity entity, boolean force)
	{
		for (Entity e = entity; e != null; e = e.ridingEntity) if (e == this) return false;
		if (!force && !entity.func_184219_q(this)) return false;
		if (func_184218_aH()) func_184210_p();
		this.ridingEntity = entity;
		entity.func_184200_o(this);
		if (field_70170_p instanceof WorldServer) ((WorldServer) field_70170_p).copyRiding(this);
		return true;
	}

	public void func_184210_p()
	{
		if (ridingEntity != null)
		{
			Entity old = ridingEntity;
			this.ridingEntity = null;
			old.func_184225_p(this);
			if (field_70170_p instanceof WorldServer) ((WorldServer) field_70170_p).copyRiding(this);
		}
	}

	protected boolean func_184219_q(Entity passenger)
	{
		return riddenByEntities.isEmpty();
	}

	protected void func_184200_o(Entity passenger)
	{
		riddenByEntities.add(passenger);
	}

	protected void func_184225_p(Entity passenger)
	{
		riddenByEntities.remove(passenger);
	}

	/** A rider's tick (the world runs it after its vehicle's): its own update, then the vehicle places it. */
	public void func_70098_U()
	{
		// The game zeroes the motion before the rider's update; this stub keeps it.
		func_70071_h_();
		if (ridingEntity != null) ridingEntity.func_184232_k(this);
	}

	public void func_184232_k(Entity passenger)
	{
		if (riddenByEntities.contains(passenger))
			passenger.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + passenger.func_70033_W(), field_70161_v);
	}

	// Names and commands

	/** The custom name, else the translated "entity.<registered name>.name". */
	public String func_70005_c_()
	{
		if (func_145818_k_()) return customName;
		ResourceLocation key = EntityList.func_191301_a(this);
		return I18n.func_74838_a("entity." + (key == null ? "generic" : key.func_110623_a()) + ".name");
	}

	public boolean func_145818_k_()
	{
		return !customName.isEmpty();
	}

	public String func_95999_t()
	{
		return customName;
	}

	public ITextComponent func_145748_c_()
	{
		return new TextComponentString(func_70005_c_());
	}

	public void func_145747_a(ITextComponent message)
	{
	}

	/** An entity is no operator: it may use level 0 commands only. */
	public boolean func_70003_b(int permLevel, String command)
	{
		return permLevel <= 0;
	}

	public World func_130014_f_()
	{
		return field_70170_p;
	}

	public Entity func_174793_f()
	{
		return this;
	}

	@Nullable
	public MinecraftServer func_184102_h()
	{
		return FMLCommonHandler.instance().getMinecraftServerInstance();
	}

	// Items

	@Nullable
	public EntityItem func_70099_a(ItemStack stack, float offsetY)
	{
		if (stack.func_190926_b()) return null;
		// The item gets no pickup delay here, unlike the game, which gives a dropped item the
		// default delay.
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
		if (field_70170_p != null) field_70170_p.func_72838_d(item);
		return item;
	}

	// NBT

	/** Writes the entity (position, motion, rotation, state, id, capabilities) and then the subclass's data. */
	public NBTTagCompound func_189511_e(NBTTagCompound compound)
	{
		// Air, Silent, Glowing, CustomNameVisible and the Passengers list are not written in this
		// stub, though the game writes them.
		compound.func_74782_a("Pos", doubles(field_70165_t, field_70163_u, field_70161_v));
		compound.func_74782_a("Motion", doubles(field_70159_w, field_70181_x, field_70179_y));
		compound.func_74782_a("Rotation", doubles(field_70177_z, field_70125_A));
		compound.func_74776_a("FallDistance", field_70143_R);
		compound.func_74777_a("Fire", (short) field_190534_ay);
		compound.func_74757_a("OnGround", field_70122_E);
		compound.func_74768_a("Dimension", field_71093_bK);
		compound.func_74768_a("PortalCooldown", field_71088_bW);
		compound.func_186854_a("UUID", field_96093_i);
		if (func_145818_k_()) compound.func_74778_a("CustomName", customName);
		if (noGravity) compound.func_74757_a("NoGravity", true);
		compound.func_74757_a("Invulnerable", invulnerable);
		if (!tags.isEmpty())
		{
			NBTTagList list = new NBTTagList();
			for (String tag : tags) list.func_74742_a(new NBTTagString(tag));
			compound.func_74782_a("Tags", list);
		}
		if (capabilities != null) compound.func_74782_a("ForgeCaps", capabilities.serializeNBT());
		func_70014_b(compound);
		return compound;
	}

	/** Reads what func_189511_e wrote and hands the compound to the subclass's hook. */
	public void func_70020_e(NBTTagCompound compound)
	{
		NBTTagList pos = compound.func_150295_c("Pos", 6);
		NBTTagList motion = compound.func_150295_c("Motion", 6);
		NBTTagList rotation = compound.func_150295_c("Rotation", 6);
		// Motion is taken as stored; the game sets any part larger than 10 to zero.
		this.field_70159_w = motion.func_150309_d(0);
		this.field_70181_x = motion.func_150309_d(1);
		this.field_70179_y = motion.func_150309_d(2);
		this.field_70142_S = this.field_70169_q = this.field_70165_t = pos.func_150309_d(0);
		this.field_70137_T = this.field_70167_r = this.field_70163_u = pos.func_150309_d(1);
		this.field_70136_U = this.field_70166_s = this.field_70161_v = pos.func_150309_d(2);
		this.field_70126_B = this.field_70177_z = (float) rotation.func_150309_d(0);
		this.field_70127_C = this.field_70125_A = (float) rotation.func_150309_d(1);
		this.field_70143_R = compound.func_74760_g("FallDistance");
		this.field_190534_ay = compound.func_74765_d("Fire");
		this.field_70122_E = compound.func_74767_n("OnGround");
		if (compound.func_74764_b("Dimension")) this.field_71093_bK = compound.func_74762_e("Dimension");
		this.field_71088_bW = compound.func_74762_e("PortalCooldown");
		if (compound.func_186855_b("UUID")) this.field_96093_i = compound.func_186857_a("UUID");
		this.customName = compound.func_74779_i("CustomName");
		this.noGravity = compound.func_74767_n("NoGravity");
		this.invulnerable = compound.func_74767_n("Invulnerable");
		tags.clear();
		NBTTagList tagList = compound.func_150295_c("Tags", 8);
		for (int i = 0; i < tagList.func_74745_c(); i++) tags.add(tagList.func_150307_f(i));
		if (capabilities != null && compound.func_150297_b("ForgeCaps", 10)) capabilities.deserializeNBT(compound.func_74775_l("ForgeCaps"));
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		func_70101_b(field_70177_z, field_70125_A);
		func_70037_a(compound);
	}

	private static NBTTagList doubles(double... values)
	{
		NBTTagList list = new NBTTagList();
		for (double v : values) list.func_74742_a(new NBTTagDouble(v));
		return list;
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound tag = new NBTTagCompound();
		ResourceLocation key = EntityList.func_191301_a(this);
		if (key != null) tag.func_74778_a("id", key.toString());
		return func_189511_e(tag);
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		func_70020_e(nbt);
	}

	// Capabilities

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		return capabilities != null && capabilities.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		return capabilities == null ? null : capabilities.getCapability(capability, facing);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Entity && ((Entity) o).entityId == entityId;
	}

	@Override
	public int hashCode()
	{
		return entityId;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "['" + func_70005_c_() + "'/" + entityId + ", x=" + field_70165_t + ", y=" + field_70163_u + ", z=" + field_70161_v + "]";
	}
}
