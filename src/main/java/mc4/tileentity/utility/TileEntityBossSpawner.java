/*
 * Works only on the server. Each tick, power rising from off to on spawns the boss when none is
 * followed, and then the inherited tick runs. A followed boss with a success count of zero ends
 * the fight. The fight state is the boss UUID, the comparator level and the chunk ticket: spawn
 * sets all three, and the end of a fight clears them.
 */
package mc4.tileentity.utility;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.UUID;

import mc4.client.gui.GuiBossSpawner;
import velranor.api.betterscreens.GuiTileEntityGui;
import velranor.api.core.IChunkLoader;
import velranor.mc4.Main;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.ChunkPos;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * When redstone powers it, spawns its boss on top of itself and follows it while it lives within
 * the shape. Comparators read levelOnActive while the boss lives and levelOnKilled once it is
 * gone; a chunk-loading ticket keeps the spawner's chunk loaded for the fight.
 */
public class TileEntityBossSpawner extends TileEntityEntityOperator<Entity> implements IChunkLoader
{
	/** The boss as an entity tag, with its "id". */
	public NBTTagCompound entity = new NBTTagCompound();
	public byte levelOnActive = 7, levelOnKilled = 15;
	/**
	 * The level returned by getLevel. It changes only through setLevel or when loaded from a tag,
	 * and it is 0 until a boss first spawns.
	 */
	private int level;
	/**
	 * The UUID of the followed boss, or null when there is none. Spawning waits until it is null.
	 */
	private UUID boss;
	/**
	 * The power seen on the previous tick, so only a change from unpowered to powered spawns. It
	 * is saved, so a reload does not look like a fresh rise.
	 */
	private boolean powered;
	private ForgeChunkManager.Ticket ticket;

	public TileEntityBossSpawner()
	{
		super(Entity.class);
	}

	@Override
	public void func_73660_a()
	{
		if (this.field_145850_b.field_72995_K)
			return;
		boolean powered = this.field_145850_b.func_175687_A(this.field_174879_c) > 0;
		// Holding power spawns only once. A second boss needs the power to drop and rise again
		// after the first is gone.
		if (powered && !this.powered && this.boss == null)
			this.spawn();
		this.powered = powered;
		super.func_73660_a();
		// A success count of zero means the boss did not pass operate on this tick, so the fight
		// ends and comparators get levelOnKilled.
		if (this.boss != null && this.getSuccessCount() == 0)
		{
			this.boss = null;
			this.setLevel(this.levelOnKilled);
			ForgeChunkManager.releaseTicket(this.ticket);
			this.ticket = null;
		}
	}

	private void spawn()
	{
		// A tag without a known id gives null, and nothing spawns. The power rise is still used
		// up, because powered is stored after this call.
		Entity boss = EntityList.func_75615_a(this.entity, this.field_145850_b);
		if (boss == null)
			return;
		// The boss is placed at the top centre of the block; for example, block 10, 64, 10 gives
		// 10.5, 65, 10.5.
		boss.func_70012_b(this.field_174879_c.func_177958_n() + 0.5, this.field_174879_c.func_177956_o() + 1, this.field_174879_c.func_177952_p() + 0.5, 0F, 0F);
		if (!this.field_145850_b.func_72838_d(boss))
			return;
		this.boss = boss.func_110124_au();
		this.setLevel(this.levelOnActive);
		if (this.ticket == null)
		{
			ForgeChunkManager.Ticket ticket = ForgeChunkManager.requestTicket(Main.instance(), this.field_145850_b, ForgeChunkManager.Type.NORMAL);
			if (ticket != null)
			{
				ticket.getModData().func_74768_a("x", this.field_174879_c.func_177958_n());
				ticket.getModData().func_74768_a("y", this.field_174879_c.func_177956_o());
				ticket.getModData().func_74768_a("z", this.field_174879_c.func_177952_p());
				this.setTicket(ticket);
			}
		}
	}

	/**
	 * Keeps the ticket only while a boss is being followed.
	 */
	@Override
	public boolean setTicket(ForgeChunkManager.Ticket ticket)
	{
		// A ticket offered while no boss is followed is refused, so the chunk is forced only
		// during a fight.
		if (this.boss == null)
			return false;
		this.ticket = ticket;
		ForgeChunkManager.forceChunk(ticket, new ChunkPos(this.field_174879_c));
		return true;
	}

	public ForgeChunkManager.Ticket getTicket()
	{
		return this.ticket;
	}

	public int getLevel()
	{
		return this.level;
	}

	private void setLevel(int level)
	{
		this.level = level;
		// Marks the tile to be saved and updates the comparator output, so the new level is read
		// at once.
		this.func_70296_d();
		this.field_145850_b.func_175666_e(this.field_174879_c, this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c());
	}

	@Override
	public boolean isActive()
	{
		return !this.field_145850_b.field_72995_K && this.boss != null;
	}

	@Override
	public boolean operate(Entity entity)
	{
		// Only the followed boss succeeds, and only while it is alive.
		return entity.func_110124_au().equals(this.boss) && entity.func_70089_S();
	}

	@Override
	public List<? extends Entity> allEntities()
	{
		return this.field_145850_b.field_72996_f;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		this.entity = tag.func_74775_l("entity");
		if (tag.func_150297_b("levelOnActive", 99))
			this.levelOnActive = tag.func_74771_c("levelOnActive");
		if (tag.func_150297_b("levelOnKilled", 99))
			this.levelOnKilled = tag.func_74771_c("levelOnKilled");
		this.level = tag.func_74762_e("level");
		// A tag without a boss UUID clears it, so a saved fight resumes only when the UUID was
		// written.
		this.boss = tag.func_186855_b("boss") ? tag.func_186857_a("boss") : null;
		this.powered = tag.func_74767_n("powered");
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound tag)
	{
		tag = super.func_189515_b(tag);
		tag.func_74782_a("entity", this.entity);
		tag.func_74774_a("levelOnActive", this.levelOnActive);
		tag.func_74774_a("levelOnKilled", this.levelOnKilled);
		tag.func_74768_a("level", this.level);
		if (this.boss != null)
			tag.func_186854_a("boss", this.boss);
		tag.func_74757_a("powered", this.powered);
		return tag;
	}

	@Override
	public void read(ByteBuf buf)
	{
		super.read(buf);
		this.entity = ByteBufUtils.readTag(buf);
		if (this.entity == null)
			this.entity = new NBTTagCompound();
		this.levelOnActive = buf.readByte();
		this.levelOnKilled = buf.readByte();
	}

	@Override
	public void write(ByteBuf buf)
	{
		super.write(buf);
		ByteBufUtils.writeTag(buf, this.entity);
		buf.writeByte(this.levelOnActive);
		buf.writeByte(this.levelOnKilled);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public GuiTileEntityGui getScreen()
	{
		return new GuiBossSpawner(this.field_174879_c);
	}
}
