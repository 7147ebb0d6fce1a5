// Stand-in for the game's server world (net.minecraft.world.WorldServer): plain, see README.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Stands in for the server world and its network: instead of packets, changes are copied straight
 * into the local client's world.
 */
public class WorldServer extends World
{
	/** How many chunks around each player (each way) the player chunk map keeps loaded. */
	private static final int RADIUS = 2;
	private final MinecraftServer field_73061_a;
	private final Set<BlockPos> changed = new LinkedHashSet<>();
	private final Set<Chunk> sentChunks = new LinkedHashSet<>();

	public WorldServer(MinecraftServer server, ISaveHandler saveHandler, WorldInfo info, int dimension, WorldProvider provider)
	{
		super(saveHandler, info, provider, false);
		this.field_73061_a = server;
		provider.setDimension(dimension);
	}

	/** One tick: world time advances, block updates that fall due run, loaded things update, the chunks around each player load, then the block changes and the entities go to the client. */
	public void func_72835_b()
	{
		// Only this field advances; the game's keeps total and day time in the world info.
		this.totalTime++;
		for (Object[] update : new ArrayList<>(this.scheduledUpdates))
		{
			// Due updates run in the order they were added; the game's runs them by due time, then
			// priority.
			if ((Long) update[2] > this.totalTime) continue;
			this.scheduledUpdates.remove(update);
			BlockPos pos = (BlockPos) update[0];
			IBlockState state = this.func_180495_p(pos);
			if (state.func_177230_c() == update[1]) state.func_177230_c().func_180650_b(this, pos, state, this.field_73012_v);
		}
		this.func_72939_s();
		for (EntityPlayer player : new ArrayList<>(this.field_73010_i))
		{
			int x = MathHelper.func_76128_c(player.field_70165_t / 16.0D), z = MathHelper.func_76128_c(player.field_70161_v / 16.0D);
			for (int cx = x - RADIUS; cx <= x + RADIUS; cx++) for (int cz = z - RADIUS; cz <= z + RADIUS; cz++) this.func_72964_e(cx, cz);
		}
		this.sendChanges();
		this.sendEntities();
	}

	/**
	 * The entity tracker's part: a new entity shows up in the local client's world of the same
	 * dimension (see spawnTwin), and a removed one (not the client's own player) leaves it; as the
	 * own player arrives here, the game's chunk and spawn messages give that world this one's
	 * loaded chunks (see sendChunk) and a twin of each entity.
	 */
	@Override
	public boolean func_72838_d(Entity entity)
	{
		if (!super.func_72838_d(entity)) return false;
		World client = clientWorld();
		if (client == null) return true;
		if (twin(entity) != Minecraft.func_71410_x().field_71439_g) this.spawnTwin(client, entity);
		else
		{
			synchronized (this.chunks)
			{
				for (Chunk chunk : this.chunks.values()) this.sendChunk(chunk);
			}
			for (Entity other : new ArrayList<>(this.field_72996_f)) this.spawnTwin(client, other);
		}
		return true;
	}

	/** A chunk this world loads while the local client has its dimension reaches the client's world as the arrival's chunks do. */
	@Override
	public Chunk func_72964_e(int x, int z)
	{
		boolean loaded;
		synchronized (this.chunks)
		{
			loaded = this.chunks.containsKey(ChunkPos.func_77272_a(x, z));
		}
		Chunk chunk = super.func_72964_e(x, z);
		if (!loaded && clientWorld() != null) this.sendChunk(chunk);
		return chunk;
	}

	/**
	 * The spawn message's part: unless the client's world has one with its id (the own player is
	 * there), the entity's twin, an entity of its class (another player as one the client sees),
	 * takes its id, place, the spawn data it writes and its data values, and joins that world.
	 */
	private void spawnTwin(World client, Entity entity)
	{
		if (client.func_73045_a(entity.func_145782_y()) != null) return;
		try
		{
			Entity twin = entity instanceof EntityPlayer ? new EntityOtherPlayerMP(client, ((EntityPlayer) entity).func_146103_bH()) : entity.getClass().getConstructor(World.class).newInstance(client);
			twin.func_145769_d(entity.func_145782_y());
			twin.func_70080_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
			if (entity instanceof IEntityAdditionalSpawnData)
			{
				ByteBuf data = Unpooled.buffer();
				((IEntityAdditionalSpawnData) entity).writeSpawnData(data);
				((IEntityAdditionalSpawnData) twin).readSpawnData(data);
			}
			twin.func_184212_Q().func_187218_a(entity.func_184212_Q().func_187231_c());
			client.func_72838_d(twin);
		}
		catch (ReflectiveOperationException e)
		{
			// no world constructor: nothing builds it on the client
		}
	}

	/** Records a state set with flag 2 while the local client has this dimension's world, for the tick's end. */
	@Override
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
	{
		if (!super.func_180501_a(pos, state, flags)) return false;
		if ((flags & 2) != 0 && clientWorld() != null) this.changed.add(pos.func_185334_h());
		return true;
	}

	/** The chunk message's part: the chunk's blocks reach the local client's world at the tick's end (see sendChanges). */
	private void sendChunk(Chunk chunk)
	{
		this.sentChunks.add(chunk);
	}

	/**
	 * The chunk and block-change messages' part, once the tick's placing is done: each recorded
	 * chunk's states, then each recorded position's state, reach the local client's world of the
	 * same dimension, and the tile entity there reads the server one's update tag. A chunk fills
	 * without neighbour updates (flag 2); a single change tells the neighbours (flag 3).
	 */
	private void sendChanges()
	{
		World client = clientWorld();
		if (client != null)
		{
			for (Chunk chunk : this.sentChunks) this.send(client, chunk.positions(), 2);
			this.send(client, this.changed, 3);
		}
		this.sentChunks.clear();
		this.changed.clear();
	}

	private void send(World client, Iterable<BlockPos> positions, int flags)
	{
		for (BlockPos pos : positions)
		{
			client.func_180501_a(pos, this.func_180495_p(pos), flags);
			TileEntity tile = this.func_175625_s(pos), twin = client.func_175625_s(pos);
			if (tile != null && twin != null) twin.handleUpdateTag(tile.func_189517_E_());
		}
	}

	/**
	 * The entity tracker's tick, as its move, velocity and metadata messages do: each entity's twin
	 * in the local client's world (not the client's own player, which moves itself) takes the
	 * entity's place, rotation and motion, and the values its data manager has changed.
	 */
	private void sendEntities()
	{
		Minecraft mc = Minecraft.func_71410_x();
		for (Entity entity : new ArrayList<>(this.field_72996_f))
		{
			Entity twin = twin(entity);
			if (twin == null || twin == mc.field_71439_g) continue;
			twin.func_70107_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
			twin.field_70177_z = entity.field_70177_z;
			twin.field_70125_A = entity.field_70125_A;
			twin.func_70016_h(entity.field_70159_w, entity.field_70181_x, entity.field_70179_y);
			twin.func_184212_Q().func_187218_a(entity.func_184212_Q().func_187221_b());
		}
	}

	/** The passengers message's part: the rider's twin in the local client's world rides the twin of what the rider rides, or nothing. */
	public void copyRiding(Entity rider)
	{
		Entity twin = twin(rider), vehicle = rider.func_184187_bx(), twinVehicle = vehicle == null ? null : twin(vehicle);
		if (twin == null || twin.func_184187_bx() == twinVehicle) return;
		if (twinVehicle != null) twin.func_184205_a(twinVehicle, true);
		else twin.func_184210_p();
	}

	/** The entity's twin in the local client's world: the own player for its server player, else the entity with its id. */
	private Entity twin(Entity entity)
	{
		World client = clientWorld();
		Entity own = client == null ? null : Minecraft.func_71410_x().field_71439_g;
		if (own != null && entity instanceof EntityPlayer && own.func_110124_au().equals(entity.func_110124_au())) return own;
		return client == null ? null : client.func_73045_a(entity.func_145782_y());
	}

	@Override
	public void func_72900_e(Entity entity)
	{
		super.func_72900_e(entity);
		World client = clientWorld();
		Entity twin = client == null ? null : client.func_73045_a(entity.func_145782_y());
		if (twin != null && twin != Minecraft.func_71410_x().field_71439_g) client.func_72900_e(twin);
	}

	private World clientWorld()
	{
		Minecraft mc = Minecraft.func_71410_x();
		World client = mc == null ? null : mc.field_71441_e;
		return client != null && client.field_73011_w.getDimension() == this.field_73011_w.getDimension() ? client : null;
	}

	@Override
	public MinecraftServer func_73046_m()
	{
		return this.field_73061_a;
	}

	/**
	 * Empty here; the game's sends the particles to nearby players.
	 */
	public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... params)
	{
	}
}
