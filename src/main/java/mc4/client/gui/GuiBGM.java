package mc4.client.gui;

import io.netty.buffer.ByteBuf;

import velranor.api.betterscreens.components.text.TextField;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;

/**
 * Screen of a TileEntityBGM: besides the shape and selector, the id of the music it loops (empty
 * for none).
 */
public class GuiBGM extends GuiEntityOperator
{
	public String music = "";
	public final TextField musicTxt;

	public GuiBGM(BlockPos pos)
	{
		super(pos);
		this.musicTxt = this.addRow("gui.mc4.bgm.music", new TextField(1, this.field_146289_q, 201, 21, 198, 18)
		{
			@Override
			public void onChanged()
			{
				// Trimmed so spaces around the id are not kept.
				GuiBGM.this.music = this.text.trim();
			}
		});
	}

	@Override
	public void read(ByteBuf buf)
	{
		super.read(buf);
		// Read after the base fields, in the order write sends them.
		this.music = ByteBufUtils.readUTF8String(buf);
		this.musicTxt.setText(this.music);
	}

	@Override
	public void write(ByteBuf buf)
	{
		super.write(buf);
		ByteBufUtils.writeUTF8String(buf, this.music);
	}
}
