package velranor.mc4.api.scan;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Scanable;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A scan target, like LockOn: either a block at blockPos or an IMC4Scanable (tile, entity or
 * player). tick counts how long it has been scanned.
 */
public class ScanLockOn
{
	/**
	 * These are the type bytes on the wire. readFromBuffer treats anything outside BLOCK to
	 * PLAYER, NONE included, as no lock.
	 */
	private static final byte NONE = 0, BLOCK = 1, TILE = 2, ENTITY = 3, PLAYER = 4;
	public final BlockPos blockPos;
	public final byte id;
	public final IScanable scanable;
	public final IMC4Scanable mc4Scanable;
	public int tick;

	public ScanLockOn(BlockPos pos, byte id, IScanable scanable)
	{
		this.blockPos = pos;
		this.id = id;
		this.scanable = scanable;
		// A null mc4Scanable marks a block lock. writeToBuffer needs blockPos or mc4Scanable to be
		// set.
		this.mc4Scanable = null;
	}

	public ScanLockOn(byte id, IMC4Scanable mc4Scanable)
	{
		this.blockPos = null;
		this.id = id;
		this.scanable = mc4Scanable;
		// The same object goes in both fields, so the shared methods work for either kind of lock.
		this.mc4Scanable = mc4Scanable;
	}

	public ScanData getLockOnPosition(World world, EntityPlayer player)
	{
		return scanable.getScanPoint(player, blockPos, id);
	}

	public String getScanData(World world, EntityPlayer player)
	{
		return scanable.scanData(player, blockPos, id);
	}

	public String getLogbook(World world, EntityPlayer player)
	{
		return scanable.logbook(player, blockPos, id);
	}

	@SideOnly(Side.CLIENT)
	public IScanRender getScanRender(World world, EntityPlayer player)
	{
		return scanable.getScanRender(player, blockPos, id);
	}

	/**
	 * Layout as LockOn's: type byte, id byte, then three ints for a block or tile or the entity id.
	 * A null lock writes the type byte only.
	 */
	public static void writeToBuffer(ScanLockOn lock, ByteBuf buf)
	{
		if (lock == null) buf.writeByte(NONE);
		else if (lock.blockPos != null || lock.mc4Scanable.isTileEntity())
		{
			// A tile lock sends its position rather than an entity id, and the reader looks the
			// tile up again there.
			BlockPos pos = lock.blockPos != null ? lock.blockPos : lock.mc4Scanable.getTilePos();
			// The type and id are written as two bytes in this order, which readFromBuffer reads
			// back the same way.
			buf.writeBytes(new byte[] {lock.blockPos != null ? BLOCK : TILE, lock.id});
			buf.writeInt(pos.func_177958_n());
			buf.writeInt(pos.func_177956_o());
			buf.writeInt(pos.func_177952_p());
		}
		else
		{
			// Players and other entities get different type bytes, so the reader searches the
			// matching list.
			buf.writeBytes(new byte[] {lock.mc4Scanable.isPlayer() ? PLAYER : ENTITY, lock.id});
			buf.writeInt(lock.mc4Scanable.getEntityID());
		}
	}

	/**
	 * @return The lock, or null when there is none or its target no longer resolves.
	 */
	public static ScanLockOn readFromBuffer(ByteBuf buf, World world)
	{
		byte type = buf.readByte();
		// Returns before reading the id, because a null lock wrote only the type byte.
		if (type < BLOCK || type > PLAYER) return null;
		byte id = buf.readByte();
		if (type == BLOCK || type == TILE)
		{
			// Java evaluates arguments left to right, so the ints are read as x, y, z, in the
			// order they were written.
			BlockPos pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
			if (type == BLOCK)
			{
				IBlockState state = world.func_180495_p(pos);
				// The block may have changed since the write. A block that can no longer be
				// scanned gives null.
				return state.func_177230_c() instanceof IScanable ? new ScanLockOn(pos, id, (IScanable) state.func_177230_c()) : null;
			}
			TileEntity tile = world.func_175625_s(pos);
			IMC4Scanable scanable = tile == null ? null : tile.getCapability(Capabilities.mc4ScanLockon, null);
			return scanable != null ? new ScanLockOn(id, scanable) : null;
		}
		int entId = buf.readInt();
		// PLAYER searches one list and other entities another. An id found in neither gives null.
		for (Entity ent : type == PLAYER ? world.field_73010_i : world.field_72996_f)
		{
			if (ent.func_145782_y() == entId)
			{
				IMC4Scanable scanable = ent.getCapability(Capabilities.mc4ScanLockon, null);
				return scanable != null ? new ScanLockOn(id, scanable) : null;
			}
		}
		return null;
	}
}
