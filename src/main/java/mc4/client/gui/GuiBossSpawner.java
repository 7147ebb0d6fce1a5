/*
 * Edits a boss spawner's settings on the client. The fields write straight into entity,
 * levelOnActive and levelOnKilled. read and write carry these after the base screen's data, in the
 * same order as the tile's write and read.
 */
package mc4.client.gui;

import io.netty.buffer.ByteBuf;

import velranor.api.betterscreens.components.text.IntegerField;
import velranor.api.betterscreens.components.text.TextField;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;

/**
 * Screen of a TileEntityBossSpawner: besides the shape and selector, the id of the boss (the rest
 * of its entity tag is kept) and the comparator levels while it lives and once it is killed.
 */
public class GuiBossSpawner extends GuiEntityOperator
{
	public NBTTagCompound entity = new NBTTagCompound();
	public byte levelOnActive = 7, levelOnKilled = 15;
	public final TextField entityTxt;
	public final IntegerField activeTxt, killedTxt;

	public GuiBossSpawner(BlockPos pos)
	{
		super(pos);
		this.entityTxt = this.addRow("gui.mc4.boss_spawner.entity", new TextField(1, this.field_146289_q, 201, 21, 198, 18)
		{
			@Override
			public void onChanged()
			{
				// A blank field stores an empty id rather than removing the key.
				GuiBossSpawner.this.entity.func_74778_a("id", this.text.trim());
			}
		});
		// The typed value is cast to byte, so anything outside -128 to 127 wraps; for example, 300
		// becomes 44.
		this.activeTxt = this.addRow("gui.mc4.boss_spawner.level_on_active", new IntegerField(2, this.field_146289_q, 201, 61, 198, 18, this.levelOnActive, v -> {this.levelOnActive = (byte) v;}));
		this.killedTxt = this.addRow("gui.mc4.boss_spawner.level_on_killed", new IntegerField(3, this.field_146289_q, 201, 101, 198, 18, this.levelOnKilled, v -> {this.levelOnKilled = (byte) v;}));
	}

	@Override
	public void read(ByteBuf buf)
	{
		super.read(buf);
		this.entity = ByteBufUtils.readTag(buf);
		// A null tag from the buffer becomes an empty one. Then the id lookup below reads an empty
		// string, and write never gets null.
		if (this.entity == null)
			this.entity = new NBTTagCompound();
		this.levelOnActive = buf.readByte();
		this.levelOnKilled = buf.readByte();
		this.entityTxt.setText(this.entity.func_74779_i("id"));
		this.activeTxt.setInteger(this.levelOnActive);
		this.killedTxt.setInteger(this.levelOnKilled);
	}

	@Override
	public void write(ByteBuf buf)
	{
		super.write(buf);
		ByteBufUtils.writeTag(buf, this.entity);
		buf.writeByte(this.levelOnActive);
		buf.writeByte(this.levelOnKilled);
	}
}
