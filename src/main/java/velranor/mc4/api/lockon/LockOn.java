/*
 * Represents one target lock. The target is either a block at a fixed position whose block
 * implements ILockable, or an IMC4Lockable capability of a tile entity or an entity, and each lock
 * is tagged with a byte id. The lock resolves the target's lock point for the current player and
 * visor, and it ticks the lockable each update with a running counter. It saves and restores
 * itself through NBT tags or a ByteBuf. Both formats begin with a Type byte that picks the fields
 * that follow, and reading resolves the target again in a given World, giving null when it cannot
 * be found or is not lockable.
 */
package velranor.mc4.api.lockon;

import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Lockable;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.type.VisorType;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class LockOn
{
	/**
	 * Non-null for locks made by the first constructor; the second constructor leaves it null, and
	 * every method branches on this field.
	 */
	public final BlockPos blockPos;
	public final byte id;
	public final ILockable lockable;
	/**
	 * Same object as lockable for capability-backed locks, null for block locks.
	 */
	public final IMC4Lockable mc4Lockable;
	/**
	 * Counter handed to tickLockon and increased after each tick call; it starts at 0.
	 */
	public int tick;
	
	public LockOn(BlockPos pos, byte id, ILockable lockable)
	{
		this.blockPos = pos;
		this.id = id;
		this.lockable = lockable;
		this.mc4Lockable = null;
	}
	
	/**
	 * The same object fills both lockable and mc4Lockable, which compiles only because
	 * IMC4Lockable is an ILockable.
	 */
	public LockOn(byte id, IMC4Lockable mc4Lockable)
	{
		this.blockPos = null;
		this.id = id;
		this.mc4Lockable = mc4Lockable;
		this.lockable = mc4Lockable;
	}
	
	public LockData getLockOnPosition(World world)
	{
		return getLockOnPosition(world, false);
	}
	
	/**
	 * The visor falls back to combat when there is no player or the player lacks the mc4Player
	 * capability, and a null player is still passed on. Only block locks supply a position and the
	 * block state at it; capability locks pass null for both.
	 */
	public LockData getLockOnPosition(World world, boolean isSeeker)
	{
		EntityPlayer player = null;
		VisorType visor = VisorType.combat;
		player = Main.proxy().getPlayer();
		if (player != null)
		{
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null)
			{
				visor = mc4Player.getVisorType();
			}
		}
		return lockable.getLockonPoint(player, visor, isSeeker, blockPos, blockPos == null ? null : world.func_180495_p(blockPos), id);
	}
	
	@Override
	public String toString()
	{
		if (blockPos != null)
		{
			return "block at " + blockPos.func_177958_n() + ", " + blockPos.func_177956_o() + ", " + blockPos.func_177952_p();
		}
		else
		{
			if (mc4Lockable.isTileEntity())
			{
				BlockPos pos = mc4Lockable.getTilePos();
				return ("TileEntity"  + " at " + pos.func_177958_n() + ", " + pos.func_177956_o() + ", " + pos.func_177952_p());
			}
			else
			{
				if (mc4Lockable.isPlayer())
				{
					return ("Player with game profile UUID " + mc4Lockable.getEntityUUID().toString());
				}
				else
				{
					return ("Entity with UUID " + mc4Lockable.getEntityUUID().toString() + " and entity ID " + mc4Lockable.getEntityID());
				}
			}
		}
	}
	
	/**
	 * Tag byte that leads both serialized forms; these numbers are what is stored and sent, so
	 * changing them breaks existing data.
	 */
	enum Type
	{
		NONE((byte) 0),
		BLOCK((byte) 1),
		TILE((byte) 2),
		ENTITY((byte) 3),
		PLAYER((byte) 4);
		
		final byte id;
		
		private Type(byte id)
		{
			this.id = id;
		}
		
		/**
		 * Linear search over the values; any byte not listed, such as -1, maps to NONE, which both
		 * readers turn into a null lock.
		 */
		static Type getType(byte id)
		{
			for (Type type : values()) if (type.id == id) return type;
			return NONE;
		}
	}
	
	/**
	 * Always writes id and type, then x, y, z for block and tile locks, or UUIDMost and UUIDLeast
	 * for entity and player locks; a tile lock stores the tile's position, since its blockPos is
	 * null.
	 */
	public void writeToNBT(NBTTagCompound tag)
	{
		tag.func_74774_a("id", id);
		if (blockPos != null)
		{
			tag.func_74774_a("type", Type.BLOCK.id);
			tag.func_74768_a("x", blockPos.func_177958_n());
			tag.func_74768_a("y", blockPos.func_177956_o());
			tag.func_74768_a("z", blockPos.func_177952_p());
		}
		else
		{
			if (mc4Lockable.isTileEntity())
			{
				tag.func_74774_a("type", Type.TILE.id);
				BlockPos pos = mc4Lockable.getTilePos();
				tag.func_74768_a("x", pos.func_177958_n());
				tag.func_74768_a("y", pos.func_177956_o());
				tag.func_74768_a("z", pos.func_177952_p());
			}
			else
			{
				tag.func_74774_a("type", mc4Lockable.isPlayer() ? Type.PLAYER.id : Type.ENTITY.id);
				UUID uuid = mc4Lockable.getEntityUUID();
				tag.func_74772_a("UUIDMost", uuid.getMostSignificantBits());
				tag.func_74772_a("UUIDLeast", uuid.getLeastSignificantBits());
			}
		}
	}
	
	public static void writeToNBT(LockOn lock, NBTTagCompound tag)
	{
		if (lock == null)
		{
			// unknown type id, read back as no lock
			tag.func_74774_a("type", (byte) -1);
		}
		else lock.writeToNBT(tag);
	}
	
	/**
	 * Returns null instead of throwing when the target cannot be resolved: a block that is not
	 * ILockable, a tile without the mc4Lockon capability, no matching entity, or an entity without
	 * that capability.
	 */
	public static LockOn readFromNBT(NBTTagCompound tag, World world)
	{
		Type type = Type.getType(tag.func_74771_c("type"));
		if (type == Type.NONE) return null;
		byte id = tag.func_74771_c("id");
		if (type == Type.BLOCK || type == Type.TILE)
		{
			BlockPos pos = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
			if (type == Type.BLOCK)
			{
				IBlockState blockState = world.func_180495_p(pos);
				if (blockState.func_177230_c() instanceof ILockable)
				{
					return new LockOn(pos, id, (ILockable) blockState.func_177230_c());
				}
				return null;
			}
			else
			{
				TileEntity tile = world.func_175625_s(pos);
				if (tile != null && tile.hasCapability(Capabilities.mc4Lockon, null))
				{
					IMC4Lockable mc4Lockon = tile.getCapability(Capabilities.mc4Lockon, null);
					return mc4Lockon != null ? new LockOn(id, mc4Lockon) : null;
				}
				return null;
			}
		}
		else
		{
			// Players are matched on the id from func_146103_bH() in field_73010_i, other entities
			// on getPersistentID in field_72996_f, and the first match is used.
			UUID entId = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
			Entity entity = null;
			if (type == Type.PLAYER)
			{
				for (EntityPlayer player : world.field_73010_i)
				{
					if (player.func_146103_bH().getId().equals(entId))
					{
						entity = player;
						break;
					}
				}
			}
			else
			{
				for (Entity ent : world.field_72996_f)
				{
					if (ent.getPersistentID().equals(entId))
					{
						entity = ent;
						break;
					}
				}
			}
			if (entity == null) return null;
			IMC4Lockable mc4Lockon = entity.getCapability(Capabilities.mc4Lockon, null);
			return mc4Lockon != null ? new LockOn(id, mc4Lockon) : null;
		}
	}
	
	/**
	 * Layout is type byte, id byte, then either three position ints or one int entity ID. A block
	 * lock therefore takes 2 + 12 = 14 bytes and an entity lock 6. Unlike NBT, entities are
	 * identified by getEntityID rather than by UUID.
	 */
	public void writeToBuffer(ByteBuf buf)
	{
		if (blockPos != null)
		{
			buf.writeBytes(new byte[] {Type.BLOCK.id, id});
			buf.writeInt(blockPos.func_177958_n());
			buf.writeInt(blockPos.func_177956_o());
			buf.writeInt(blockPos.func_177952_p());
		}
		else
		{
			if (mc4Lockable.isTileEntity())
			{
				buf.writeBytes(new byte[] {Type.TILE.id, id});
				BlockPos pos = mc4Lockable.getTilePos();
				buf.writeInt(pos.func_177958_n());
				buf.writeInt(pos.func_177956_o());
				buf.writeInt(pos.func_177952_p());
			}
			else
			{
				buf.writeBytes(new byte[] {(mc4Lockable.isPlayer() ? Type.PLAYER.id : Type.ENTITY.id), id});
				buf.writeInt(mc4Lockable.getEntityID());
			}
		}
	}
	
	public static void writeToBuffer(LockOn lock, ByteBuf buf)
	{
		if (lock == null)
		{
			// A null lock is the single NONE byte, so the reader stops before it reads an id.
			buf.writeByte(Type.NONE.id);
		}
		else lock.writeToBuffer(buf);
	}
	
	public static LockOn readFromBuffer(ByteBuf buf, World world)
	{
		Type type = Type.getType(buf.readByte());
		if (type == Type.NONE) return null;
		byte id = buf.readByte();
		if (type == Type.BLOCK || type == Type.TILE)
		{
			// Java evaluates arguments left to right, so the three ints are read back in the x, y,
			// z order they were written.
			BlockPos pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
			if (type == Type.BLOCK)
			{
				IBlockState blockState = world.func_180495_p(pos);
				if (blockState.func_177230_c() instanceof ILockable)
				{
					return new LockOn(pos, id, (ILockable) blockState.func_177230_c());
				}
				return null;
			}
			else
			{
				TileEntity tile = world.func_175625_s(pos);
				if (tile != null && tile.hasCapability(Capabilities.mc4Lockon, null))
				{
					IMC4Lockable mc4Lockon = tile.getCapability(Capabilities.mc4Lockon, null);
					return mc4Lockon != null ? new LockOn(id, mc4Lockon) : null;
				}
				return null;
			}
		}
		else
		{
			int entId = buf.readInt();
			Entity entity = null;
			// PLAYER searches only field_73010_i and every other type searches field_72996_f, each
			// comparing func_145782_y() with the sent int; if no entity in this world matches, the
			// result is null.
			for (Entity ent : type == Type.PLAYER ? world.field_73010_i : world.field_72996_f)
			{
				if (ent.func_145782_y() == entId)
				{
					entity = ent;
					break;
				}
			}
			if (entity == null) return null;
			IMC4Lockable mc4Lockon = entity.getCapability(Capabilities.mc4Lockon, null);
			return mc4Lockon != null ? new LockOn(id, mc4Lockon) : null;
		}
	}
	
	/**
	 * Passes the current tick before incrementing it, so the first call sees 0; the block state is
	 * looked up on each call and is null for capability locks.
	 */
	public void tick(EntityPlayer player, IMC4Player mc4Player)
	{
		lockable.tickLockon(player, mc4Player, blockPos, blockPos == null ? null : player.field_70170_p.func_180495_p(blockPos), id, tick);
		tick++;
	}

	@Override
	public int hashCode()
	{
		// Block locks hash their position and capability locks hash the lockable's entity ID; -1
		// results only when neither field is set.
		return blockPos != null ? blockPos.hashCode() : mc4Lockable != null ? mc4Lockable.getEntityID() : -1;
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (o instanceof LockOn)
		{
			LockOn lock = (LockOn) o;
			// Lockables are compared by reference, and the position is checked only when the other
			// lock has one, so two capability locks with the same lockable and id are equal.
			return lock.lockable == lockable && lock.id == id && (lock.blockPos == null || lock.blockPos.equals(blockPos));
		}
		return false;
	}
}
