// Stand-in for the game's world (net.minecraft.world.World): plain, see README.
package net.minecraft.world;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.profiler.Profiler;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Keeps block states and tile entities by position and a list of entities; tells neighbours of
 * block changes; makes chunks with its generator or reads them back from its save. No lighting,
 * no chunk unloading.
 */
public abstract class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public final List<Entity> field_72996_f = new ArrayList<>();
	public final List<TileEntity> field_147482_g = new CopyOnWriteArrayList<>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();
	public final WorldProvider field_73011_w;
	public Random field_73012_v = new Random();
	public final Profiler field_72984_F = new Profiler();
	protected final ISaveHandler field_73019_z;
	protected WorldInfo field_72986_A;
	protected final GameRules gameRules = new GameRules();
	protected final Scoreboard field_96442_D = new Scoreboard();
	protected long totalTime;
	/** Scheduled block updates: position, block and the total world time they fall due. */
	protected final List<Object[]> scheduledUpdates = new ArrayList<>();
	protected final Map<Long, Chunk> chunks = new HashMap<>();
	/** A server world's saved chunks by their key, read from its save folder's chunks.dat when the first chunk is asked for. */
	private NBTTagCompound save;
	private IChunkGenerator generator;
	/** Chunks made while one is populated are not populated themselves then (as the game avoids cascading). */
	private boolean populating;
	private final CapabilityDispatcher capabilities;

	protected World(ISaveHandler saveHandler, WorldInfo info, WorldProvider provider, boolean client)
	{
		this.field_73019_z = saveHandler;
		this.field_72986_A = info;
		this.field_73011_w = provider;
		this.field_72995_K = client;
		provider.func_76558_a(this);
		this.capabilities = ForgeEventFactory.gatherCapabilities(World.class, this);
	}

	@Nullable
	public MinecraftServer func_73046_m()
	{
		return null;
	}

	public ISaveHandler func_72860_G()
	{
		return this.field_73019_z;
	}

	public WorldInfo func_72912_H()
	{
		return this.field_72986_A;
	}

	public long func_72905_C()
	{
		return this.field_72986_A.func_76063_b();
	}

	public GameRules func_82736_K()
	{
		return this.gameRules;
	}

	public Scoreboard func_96441_U()
	{
		return this.field_96442_D;
	}

	public long func_82737_E()
	{
		return this.totalTime;
	}

	public int func_181545_F()
	{
		return 63;
	}

	@Override
	public WorldType func_175624_G()
	{
		// Always the default type here; the game's reads it from the world info.
		return WorldType.field_77137_b;
	}

	@Override
	public Biome func_180494_b(BlockPos pos)
	{
		return this.func_72959_q().func_180300_a(pos, Biomes.field_76772_c);
	}

	public BiomeProvider func_72959_q()
	{
		return this.field_73011_w.func_177499_m();
	}

	// --- blocks

	/**
	 * The chunk at x, z. One the world hasn't got yet is read back from its dimension's save (on the
	 * server) or else made by its provider's chunk generator (on the server; empty where there is
	 * none), and a chunk is populated (the generator's step, then
	 * the loader's world generators) once it and its east, south and south-east neighbours are there.
	 */
	public Chunk func_72964_e(int x, int z)
	{
		Chunk chunk;
		NBTTagCompound saved;
		synchronized (this.chunks)
		{
			chunk = this.chunks.get(ChunkPos.func_77272_a(x, z));
			if (chunk != null) return chunk;
			if (this.generator == null && !this.field_72995_K) this.generator = this.field_73011_w.func_186060_c();
			String key = String.valueOf(ChunkPos.func_77272_a(x, z));
			saved = this.field_72995_K || !this.save().func_74764_b(key) ? null : this.save().func_74775_l(key);
			chunk = saved != null ? new Chunk(this, x, z, saved) : this.generator == null ? new Chunk(this, x, z) : this.generator.func_185932_a(x, z);
			this.chunks.put(ChunkPos.func_77272_a(x, z), chunk);
		}
		if (saved != null) chunk.load(saved);
		if (this.generator != null && !this.populating) for (int cx = x - 1; cx <= x; cx++) for (int cz = z - 1; cz <= z; cz++) this.populate(cx, cz);
		return chunk;
	}

	/** Stand-in helper for the world's save (server only): every chunk it has joins its saved ones in its save folder's chunks.dat. */
	public void saveChunks() throws IOException
	{
		synchronized (this.chunks)
		{
			for (Map.Entry<Long, Chunk> e : this.chunks.entrySet()) this.save().func_74782_a(String.valueOf(e.getKey()), e.getValue().save());
			CompressedStreamTools.writeFile(this.save(), new File(this.saveFolder(), "chunks.dat"));
		}
	}

	/** The saved chunks, read from chunks.dat on first use (none when there is no file). */
	private NBTTagCompound save()
	{
		try
		{
			if (this.save == null) this.save = CompressedStreamTools.readFile(new File(this.saveFolder(), "chunks.dat"));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		if (this.save == null) this.save = new NBTTagCompound();
		return this.save;
	}

	/** Stand-in helper for the saves: the folder of this server world's save, the game's world folder for the overworld, its DIM<id> folder in there for another dimension. */
	public File saveFolder()
	{
		int dimension = this.field_73011_w.getDimension();
		return dimension == 0 ? this.field_73019_z.func_75765_b() : new File(this.field_73019_z.func_75765_b(), "DIM" + dimension);
	}

	private void populate(int x, int z)
	{
		synchronized (this.chunks)
		{
			Chunk chunk = this.chunks.get(ChunkPos.func_77272_a(x, z));
			if (chunk == null || chunk.field_76646_k) return;
			for (long key : new long[] {ChunkPos.func_77272_a(x + 1, z), ChunkPos.func_77272_a(x, z + 1), ChunkPos.func_77272_a(x + 1, z + 1)}) if (!this.chunks.containsKey(key)) return;
			chunk.field_76646_k = true;
		}
		this.populating = true;
		try
		{
			this.generator.func_185931_b(x, z);
			GameRegistry.generateWorld(x, z, this, this.generator, null);
		}
		finally
		{
			this.populating = false;
		}
	}

	public Chunk func_175726_f(BlockPos pos)
	{
		return this.func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		return this.func_175726_f(pos).func_177435_g(pos);
	}

	@Override
	public boolean func_175623_d(BlockPos pos)
	{
		IBlockState state = this.func_180495_p(pos);
		return state.func_177230_c().isAir(state, this, pos);
	}

	/**
	 * Sets the state; the old block's breakBlock and the new block's onBlockAdded run on the server,
	 * a tile entity is made where the new state has one and none is there, and flag 1 tells the six neighbours.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
	{
		pos = pos.func_185334_h();
		IBlockState old = this.func_175726_f(pos).func_177436_a(pos, state);
		if (old == null) return false;
		Block oldBlock = old.func_177230_c(), block = state.func_177230_c();
		if (oldBlock != block)
		{
			if (!this.field_72995_K) oldBlock.func_180663_b(this, pos, old);
			if (oldBlock.hasTileEntity(old)) this.func_175713_t(pos);
			if (!this.field_72995_K) block.func_176213_c(this, pos, state);
		}
		if (block.hasTileEntity(state)) this.func_175726_f(pos).func_177424_a(pos, Chunk.EnumCreateEntityType.IMMEDIATE);
		if ((flags & 1) != 0) this.func_175685_c(pos, oldBlock, true);
		return true;
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state)
	{
		return this.func_180501_a(pos, state, 3);
	}

	public boolean func_175698_g(BlockPos pos)
	{
		return this.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public void func_175685_c(BlockPos pos, Block block, boolean updateObservers)
	{
		for (EnumFacing facing : EnumFacing.field_82609_l)
		{
			BlockPos other = pos.func_177972_a(facing);
			this.func_180495_p(other).func_189546_a(this, other, block, pos);
		}
	}

	public void func_175684_a(BlockPos pos, Block block, int delay)
	{
		this.func_180497_b(pos, block, delay, 0);
	}

	public void func_180497_b(BlockPos pos, Block block, int delay, int priority)
	{
		// priority is ignored and a repeat is kept; the game's server world orders by priority and
		// skips an update already pending.
		this.scheduledUpdates.add(new Object[] {pos.func_185334_h(), block, this.totalTime + delay});
	}

	/** The top position at x, z: just above the highest block that is not air. */
	public BlockPos func_175645_m(BlockPos pos)
	{
		for (int y = this.func_72800_K() - 1; y >= 0; y--)
		{
			if (!this.func_175623_d(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()))) return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
		}
		return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
	}

	public BlockPos func_175672_r(BlockPos pos)
	{
		for (BlockPos at = this.func_175645_m(pos); at.func_177956_o() > 0; at = at.func_177977_b())
		{
			Material material = this.func_180495_p(at.func_177977_b()).func_185904_a();
			if (material.func_76230_c() || material.func_76224_d()) return at;
		}
		return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
	}

	public int func_72800_K()
	{
		return 256;
	}

	/**
	 * Empty here; the game's marks the chunk as changed so that it gets saved.
	 */
	public void func_175646_b(BlockPos pos, TileEntity tile)
	{
	}

	public void func_175666_e(BlockPos pos, Block block)
	{
		for (EnumFacing facing : EnumFacing.field_176754_o)
		{
			BlockPos other = pos.func_177972_a(facing);
			this.func_180495_p(other).func_189546_a(this, other, block, pos);
		}
	}

	/** The strongest power the six neighbours give toward pos. */
	public int func_175687_A(BlockPos pos)
	{
		int power = 0;
		for (EnumFacing facing : EnumFacing.field_82609_l) power = Math.max(power, this.func_175651_c(pos.func_177972_a(facing), facing));
		return power;
	}

	/** The power the block at pos gives toward facing: a solid cube passes on the strong power it gets, any other block gives its weak power. */
	public int func_175651_c(BlockPos pos, EnumFacing facing)
	{
		IBlockState state = this.func_180495_p(pos);
		return state.func_177230_c().isNormalCube(state, this, pos) ? this.func_175676_y(pos) : state.func_177230_c().func_180656_a(state, this, pos, facing);
	}

	/** The strongest strong power the six neighbours give into pos. */
	public int func_175676_y(BlockPos pos)
	{
		int power = 0;
		for (EnumFacing facing : EnumFacing.field_82609_l) power = Math.max(power, this.func_175627_a(pos.func_177972_a(facing), facing));
		return power;
	}

	public boolean func_175667_e(BlockPos pos)
	{
		// Checks height only; the game's also needs x and z within its limits and the chunk
		// loaded.
		return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256;
	}

	public boolean func_175640_z(BlockPos pos)
	{
		return this.func_175687_A(pos) > 0;
	}

	@Override
	public int func_175627_a(BlockPos pos, EnumFacing direction)
	{
		IBlockState state = this.func_180495_p(pos);
		return state.func_177230_c().func_176211_b(state, this, pos, direction);
	}

	@Override
	public int func_175626_b(BlockPos pos, int lightValue)
	{
		// Full sky light always; the game's reads sky and block light from the chunk and keeps the
		// larger block value.
		return 15 << 20 | Math.max(lightValue, 0) << 4;
	}

	@Override
	public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default)
	{
		// _default is ignored; the game's returns it outside the world or in an empty chunk.
		IBlockState state = this.func_180495_p(pos);
		return state.isSideSolid(this, pos, side);
	}

	/** Whether the block may go at pos: the space's block is replaceable and the block may stand there by its rule for that side. */
	public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing side, @Nullable Entity placer)
	{
		return this.func_180495_p(pos).func_177230_c().func_176200_f(this, pos) && block.func_176198_a(this, pos, side);
	}

	public boolean func_147470_e(AxisAlignedBB box)
	{
		for (BlockPos pos : positionsIn(box))
		{
			if (this.func_180495_p(pos).func_185904_a() == Material.field_151587_i) return true;
		}
		return false;
	}

	/** The share of rays from the box's sample points to vec that no block stops (0 to 1). */
	public float func_72842_a(Vec3d vec, AxisAlignedBB box)
	{
		int hits = 0, total = 0;
		for (double fx = 0.0D; fx <= 1.0D; fx += 0.5D)
			for (double fy = 0.0D; fy <= 1.0D; fy += 0.5D)
				for (double fz = 0.0D; fz <= 1.0D; fz += 0.5D)
				{
					Vec3d from = new Vec3d(box.field_72340_a + (box.field_72336_d - box.field_72340_a) * fx, box.field_72338_b + (box.field_72337_e - box.field_72338_b) * fy, box.field_72339_c + (box.field_72334_f - box.field_72339_c) * fz);
					if (this.func_147447_a(from, vec, false, true, false) == null) hits++;
					total++;
				}
		return (float) hits / total;
	}

	/** The collision boxes meeting the box: the blocks' and the other entities' that have one. */
	public List<AxisAlignedBB> func_184144_a(@Nullable Entity entity, AxisAlignedBB box)
	{
		List<AxisAlignedBB> list = new ArrayList<>();
		for (BlockPos pos : positionsIn(box)) this.func_180495_p(pos).func_185908_a(this, pos, box, list, entity, false);
		List<Entity> others;
		synchronized (this.field_72996_f)
		{
			others = new ArrayList<>(this.field_72996_f);
		}
		for (Entity other : others)
		{
			AxisAlignedBB solid = other == entity ? null : other.func_70046_E();
			if (solid != null && solid.func_72326_a(box)) list.add(solid);
		}
		return list;
	}

	private static List<BlockPos> positionsIn(AxisAlignedBB box)
	{
		List<BlockPos> list = new ArrayList<>();
		for (int x = MathHelper.func_76128_c(box.field_72340_a); x < MathHelper.func_76143_f(box.field_72336_d); x++)
			for (int y = MathHelper.func_76128_c(box.field_72338_b); y < MathHelper.func_76143_f(box.field_72337_e); y++)
				for (int z = MathHelper.func_76128_c(box.field_72339_c); z < MathHelper.func_76143_f(box.field_72334_f); z++)
					list.add(new BlockPos(x, y, z));
		return list;
	}

	@Nullable
	public RayTraceResult func_72933_a(Vec3d start, Vec3d end)
	{
		return this.func_147447_a(start, end, false, false, false);
	}

	/** Steps block by block from start to end and returns the first block the ray hits. */
	@Nullable
	public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock)
	{
		double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
		double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
		int steps = (int) Math.ceil(len * 4.0D) + 1;
		BlockPos last = null;
		for (int i = 0; i <= steps; i++)
		{
			double t = (double) i / steps;
			BlockPos pos = new BlockPos(start.field_72450_a + dx * t, start.field_72448_b + dy * t, start.field_72449_c + dz * t);
			if (pos.equals(last)) continue;
			last = pos;
			IBlockState state = this.func_180495_p(pos);
			Block block = state.func_177230_c();
			if (ignoreBlockWithoutBoundingBox && state.func_177230_c().func_180646_a(state, this, pos) == null) continue;
			if (block.func_176209_a(state, stopOnLiquid) && !block.isAir(state, this, pos))
			{
				RayTraceResult hit = block.func_180636_a(state, this, pos, start, end);
				if (hit != null) return hit;
			}
		}
		return null;
	}

	// --- tile entities

	@Override
	@Nullable
	public TileEntity func_175625_s(BlockPos pos)
	{
		return this.func_175726_f(pos).func_177424_a(pos, Chunk.EnumCreateEntityType.CHECK);
	}

	public void func_175690_a(BlockPos pos, @Nullable TileEntity tile)
	{
		pos = pos.func_185334_h();
		if (tile == null)
		{
			this.func_175713_t(pos);
			return;
		}
		tile.func_145834_a(this);
		tile.func_174878_a(pos);
		tile.func_145829_t();
		Chunk chunk = this.func_175726_f(pos);
		TileEntity old = chunk.func_177424_a(pos, Chunk.EnumCreateEntityType.CHECK);
		chunk.func_177426_a(pos, tile);
		if (old != null) this.field_147482_g.remove(old);
		this.field_147482_g.add(tile);
		if (old != null && old != tile) old.func_145843_s();
	}

	public void func_175713_t(BlockPos pos)
	{
		Chunk chunk = this.func_175726_f(pos);
		TileEntity old = chunk.func_177424_a(pos, Chunk.EnumCreateEntityType.CHECK);
		chunk.func_177425_e(pos);
		if (old != null)
		{
			this.field_147482_g.remove(old);
			old.func_145843_s();
		}
	}

	/**
	 * Stand-in for the game's update of loaded things: entities (each a tick older, then its
	 * update; a rider is updated after its vehicle, and gets off one that is gone; the dead ones
	 * leave), then ticking tile entities, each once.
	 */
	public void func_72939_s()
	{
		for (Entity entity : new ArrayList<>(this.field_72996_f))
		{
			Entity vehicle = entity.func_184187_bx();
			if (vehicle != null && (vehicle.field_70128_L || !this.field_72996_f.contains(vehicle))) entity.func_184210_p();
			if (!entity.field_70128_L && !entity.func_184218_aH()) this.updateEntity(entity);
			if (entity.field_70128_L) this.func_72900_e(entity);
		}
		for (TileEntity tile : this.field_147482_g) if (tile instanceof ITickable && !tile.func_145837_r()) ((ITickable) tile).func_73660_a();
	}

	/** The entity's update (a rider's through its vehicle), then its riders'. */
	private void updateEntity(Entity entity)
	{
		entity.field_70173_aa++;
		if (entity.func_184218_aH()) entity.func_70098_U();
		else entity.func_70071_h_();
		for (Entity rider : entity.func_184188_bt()) if (!rider.field_70128_L && rider.func_184187_bx() == entity) this.updateEntity(rider);
	}

	// --- entities

	/** Adds the entity (once) and then posts the loader's join event for it. */
	public boolean func_72838_d(Entity entity)
	{
		if (entity.field_70170_p != this) entity.field_70170_p = this;
		synchronized (this.field_72996_f)
		{
			if (this.field_72996_f.contains(entity)) return false;
			this.field_72996_f.add(entity);
			if (entity instanceof EntityPlayer) this.field_73010_i.add((EntityPlayer) entity);
		}
		int section = MathHelper.func_76125_a(MathHelper.func_76128_c(entity.field_70163_u / 16.0D), 0, 15);
		this.func_72964_e(MathHelper.func_76128_c(entity.field_70165_t / 16.0D), MathHelper.func_76128_c(entity.field_70161_v / 16.0D)).func_177429_s()[section].add(entity);
		// Posted after adding, its result unused; in the game a cancelled join event keeps the
		// entity out.
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
		return true;
	}

	public void func_72900_e(Entity entity)
	{
		entity.func_70106_y();
		synchronized (this.field_72996_f)
		{
			this.field_72996_f.remove(entity);
			this.field_73010_i.remove(entity);
		}
		synchronized (this.chunks)
		{
			for (Chunk chunk : this.chunks.values()) for (ClassInheritanceMultiMap<Entity> list : chunk.func_177429_s()) list.remove(entity);
		}
	}

	@Nullable
	public Entity func_73045_a(int id)
	{
		synchronized (this.field_72996_f)
		{
			for (Entity entity : this.field_72996_f) if (entity.func_145782_y() == id) return entity;
		}
		return null;
	}

	public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, @Nullable Predicate<? super T> filter)
	{
		List<T> list = new ArrayList<>();
		synchronized (this.field_72996_f)
		{
			for (Entity entity : this.field_72996_f)
			{
				if (!type.isInstance(entity) || !entity.func_174813_aQ().func_72326_a(box)) continue;
				T t = type.cast(entity);
				if (filter == null || filter.apply(t)) list.add(t);
			}
		}
		return list;
	}

	public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box)
	{
		return this.func_175647_a(type, box, null);
	}

	public List<Entity> func_72839_b(@Nullable Entity exclude, AxisAlignedBB box)
	{
		List<Entity> list = this.func_72872_a(Entity.class, box);
		list.remove(exclude);
		return list;
	}

	// --- effects: nothing is drawn or played

	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params)
	{
	}

	public void func_175718_b(int type, BlockPos pos, int data)
	{
	}

	public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch)
	{
	}

	public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch)
	{
	}

	// --- capabilities

	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		return this.capabilities == null ? null : this.capabilities.getCapability(capability, facing);
	}
}
