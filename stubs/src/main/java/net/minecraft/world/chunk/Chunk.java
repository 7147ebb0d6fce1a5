// Stand-in for the game's chunk (net.minecraft.world.chunk.Chunk): plain, see README.
package net.minecraft.world.chunk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** A 16x256x16 column: holds its block states, tile entities and, per 16-high section, its entities. */
public class Chunk
{
	private final World field_76637_e;
	public final int field_76635_g;
	public final int field_76647_h;
	private final Map<BlockPos, IBlockState> states = new HashMap<>();
	private final Map<BlockPos, TileEntity> field_150816_i = new HashMap<>();
	private final ClassInheritanceMultiMap<Entity>[] field_76645_j;
	/** Biome id per column (x + z * 16); -1 (255): not set. */
	private final byte[] field_76651_r = new byte[256];
	/** Whether the world has populated it. */
	public boolean field_76646_k;

	@SuppressWarnings("unchecked")
	public Chunk(World world, int x, int z)
	{
		this.field_76637_e = world;
		this.field_76635_g = x;
		this.field_76647_h = z;
		this.field_76645_j = new ClassInheritanceMultiMap[16];
		for (int i = 0; i < 16; i++) this.field_76645_j[i] = new ClassInheritanceMultiMap<>();
		Arrays.fill(this.field_76651_r, (byte) -1);
	}

	/** A generated column: takes every block of the primer that is not air. */
	public Chunk(World world, ChunkPrimer primer, int x, int z)
	{
		this(world, x, z);
		for (int lx = 0; lx < 16; lx++) for (int lz = 0; lz < 16; lz++) for (int y = 0; y < 256; y++)
		{
			IBlockState state = primer.func_177856_a(lx, y, lz);
			if (state.func_177230_c() != Blocks.field_150350_a) this.states.put(new BlockPos(x * 16 + lx, y, z * 16 + lz), state);
		}
	}

	/** Stand-in helper for the world's load: a saved column (as save() wrote it) with its blocks; load() then adds what else it had. */
	public Chunk(World world, int x, int z, NBTTagCompound tag)
	{
		this(world, x, z);
		NBTTagList blocks = tag.func_150295_c("Blocks", 3);
		for (int i = 0; i < blocks.func_74745_c(); i++)
		{
			int block = blocks.func_186858_c(i);
			this.states.put(this.inChunk(block >>> 28, block >> 16 & 255, block >> 24 & 15), Block.func_149729_e(block >> 4 & 4095).func_176203_a(block & 15));
		}
		this.field_76646_k = tag.func_74767_n("TerrainPopulated");
	}

	/**
	 * Stand-in helper for the world's save: the column as a tag: each block that is not air (local
	 * x, z and y, block id and meta packed in one int), its tile entities, its entities that have a
	 * registered id (not players), each with that id, and whether it is populated.
	 */
	public NBTTagCompound save()
	{
		NBTTagCompound tag = new NBTTagCompound();
		NBTTagList blocks = new NBTTagList(), tiles = new NBTTagList(), entities = new NBTTagList();
		synchronized (this)
		{
			for (Map.Entry<BlockPos, IBlockState> e : this.states.entrySet())
			{
				BlockPos pos = e.getKey();
				Block block = e.getValue().func_177230_c();
				blocks.func_74742_a(new NBTTagInt((pos.func_177958_n() & 15) << 28 | (pos.func_177952_p() & 15) << 24 | pos.func_177956_o() << 16 | Block.func_149682_b(block) << 4 | block.func_176201_c(e.getValue())));
			}
			for (TileEntity tile : this.field_150816_i.values()) tiles.func_74742_a(tile.func_189515_b(new NBTTagCompound()));
		}
		for (ClassInheritanceMultiMap<Entity> section : this.field_76645_j) for (Entity entity : section)
		{
			ResourceLocation id = EntityList.func_191301_a(entity);
			if (id == null || entity.field_70128_L) continue;
			NBTTagCompound saved = new NBTTagCompound();
			saved.func_74778_a("id", id.toString());
			entities.func_74742_a(entity.func_189511_e(saved));
		}
		tag.func_74782_a("Blocks", blocks);
		tag.func_74782_a("TileEntities", tiles);
		tag.func_74782_a("Entities", entities);
		tag.func_74757_a("TerrainPopulated", this.field_76646_k);
		return tag;
	}

	/**
	 * Stand-in helper for the world's load, once the chunk is in its world: each saved tile entity is
	 * made as the class registered under its id, reads its tag while it has no world and is then set
	 * in the world (which gives it its world and place); each saved entity is built by its id and joins the world.
	 */
	public void load(NBTTagCompound tag)
	{
		NBTTagList tiles = tag.func_150295_c("TileEntities", 10), entities = tag.func_150295_c("Entities", 10);
		for (int i = 0; i < tiles.func_74745_c(); i++)
		{
			Class<? extends TileEntity> type = GameRegistry.getTileEntityClass(new ResourceLocation(tiles.func_150305_b(i).func_74779_i("id")));
			if (type == null) continue;
			try
			{
				TileEntity tile = type.getDeclaredConstructor().newInstance();
				tile.func_145839_a(tiles.func_150305_b(i));
				this.field_76637_e.func_175690_a(tile.func_174877_v(), tile);
			}
			catch (ReflectiveOperationException e)
			{
				// no constructor without arguments: the game can't make it either
			}
		}
		for (int i = 0; i < entities.func_74745_c(); i++)
		{
			Entity entity = EntityList.func_75615_a(entities.func_150305_b(i), this.field_76637_e);
			if (entity != null) this.field_76637_e.func_72838_d(entity);
		}
	}

	public byte[] func_76605_m()
	{
		return this.field_76651_r;
	}

	/** No lighting here: nothing to work out. */
	public void func_76603_b()
	{
	}

	public World func_177412_p()
	{
		return this.field_76637_e;
	}

	public IBlockState func_177435_g(BlockPos pos)
	{
		return this.func_186032_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	/** The state at x, y, z, world or local coordinates (x and z are taken within the chunk, as the game does). */
	public synchronized IBlockState func_186032_a(int x, int y, int z)
	{
		IBlockState state = this.states.get(this.inChunk(x, y, z));
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	/** Sets the state (x and z taken within the chunk) and returns the old one, or null when it was already set. */
	@Nullable
	public synchronized IBlockState func_177436_a(BlockPos pos, IBlockState state)
	{
		int x = pos.func_177958_n() & 15;
		int y = pos.func_177956_o();
		int z = pos.func_177952_p() & 15;
		BlockPos at = this.inChunk(x, y, z);
		Block block = state.func_177230_c();
		IBlockState old = this.func_186032_a(x, y, z);
		if (old == state) return null;
		if (block == Blocks.field_150350_a) this.states.remove(at);
		else this.states.put(at, state);
		return old;
	}

	/** Stand-in helper for the chunk message: the positions of its blocks that are not air. */
	public synchronized List<BlockPos> positions()
	{
		return new ArrayList<>(this.states.keySet());
	}

	/** The world position of x, y, z in this chunk (the key the states are kept under). */
	private BlockPos inChunk(int x, int y, int z)
	{
		return new BlockPos(this.field_76635_g << 4 | x & 15, y, this.field_76647_h << 4 | z & 15);
	}

	@Nullable
	public TileEntity func_177424_a(BlockPos pos, EnumCreateEntityType type)
	{
		TileEntity tile;
		synchronized (this)
		{
			tile = this.field_150816_i.get(pos);
		}
		// QUEUED acts like CHECK here; the game queues the position for creation.
		if (tile == null && type == EnumCreateEntityType.IMMEDIATE)
		{
			tile = this.func_177422_i(pos);
			if (tile != null) this.field_76637_e.func_175690_a(pos, tile);
		}
		return tile;
	}

	@Nullable
	private TileEntity func_177422_i(BlockPos pos)
	{
		IBlockState state = this.func_177435_g(pos);
		return state.func_177230_c().hasTileEntity(state) ? state.func_177230_c().createTileEntity(this.field_76637_e, state) : null;
	}

	/** Puts the tile entity at pos (the world sets its world and position first). */
	public void func_177426_a(BlockPos pos, TileEntity tile)
	{
		synchronized (this)
		{
			this.field_150816_i.put(pos.func_185334_h(), tile);
		}
	}

	public void func_177425_e(BlockPos pos)
	{
		// Only drops it from the map; the game also invalidates the removed tile entity.
		synchronized (this)
		{
			this.field_150816_i.remove(pos);
		}
	}

	public ClassInheritanceMultiMap<Entity>[] func_177429_s()
	{
		return this.field_76645_j;
	}

	public static enum EnumCreateEntityType
	{
		IMMEDIATE, QUEUED, CHECK;
	}
}
