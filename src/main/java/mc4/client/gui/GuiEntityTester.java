/*
 * Edits an entity tester's count range and id list on the client. The id field is parsed into
 * enabled on every change. read and write carry min, max and the id list after the base screen's
 * data.
 */
package mc4.client.gui;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import velranor.api.betterscreens.components.text.IntegerField;
import velranor.api.betterscreens.components.text.TextField;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;

/**
 * Screen of a TileEntityEntityTester: besides the shape and selector, the least and most matching
 * entities that give an output, and the entity ids counted, separated by commas.
 */
public class GuiEntityTester extends GuiEntityOperator
{
	public short min = 1, max = Short.MAX_VALUE;
	public List<ResourceLocation> enabled = new ArrayList<>();
	public final IntegerField minTxt, maxTxt;
	public final TextField enabledTxt;

	public GuiEntityTester(BlockPos pos)
	{
		super(pos);
		// Values are cast to short, so numbers beyond the short range wrap; for example, 40000
		// becomes -25536.
		this.minTxt = this.addRow("gui.mc4.entity_tester.min", new IntegerField(1, this.field_146289_q, 201, 21, 198, 18, this.min, v -> {this.min = (short) v;}));
		this.maxTxt = this.addRow("gui.mc4.entity_tester.max", new IntegerField(2, this.field_146289_q, 201, 61, 198, 18, this.max, v -> {this.max = (short) v;}));
		this.enabledTxt = this.addRow("gui.mc4.entity_tester.entities", new TextField(3, this.field_146289_q, 201, 101, 198, 18)
		{
			@Override
			public void onChanged()
			{
				GuiEntityTester.this.enabled.clear();
				// Blank entries are dropped and each id is trimmed, so "a,,b," gives two ids.
				for (String id : this.text.split(","))
					if (!id.trim().isEmpty()) GuiEntityTester.this.enabled.add(new ResourceLocation(id.trim()));
			}
		});
		// Allows up to 32767 characters, so a long list of ids fits in the field.
		this.enabledTxt.maxLength = 32767;
	}

	@Override
	public void read(ByteBuf buf)
	{
		super.read(buf);
		this.min = (short) ByteBufUtils.readVarShort(buf);
		this.max = (short) ByteBufUtils.readVarShort(buf);
		List<ResourceLocation> enabled = new ArrayList<>();
		// The count is a varint of at most 5 bytes. The ids follow as strings, in the order write
		// lists them.
		int numEntries = ByteBufUtils.readVarInt(buf, 5);
		for (int i = 0; i < numEntries; ++i)
			enabled.add(new ResourceLocation(ByteBufUtils.readUTF8String(buf)));
		this.minTxt.setInteger(this.min);
		this.maxTxt.setInteger(this.max);
		this.enabledTxt.setText(enabled.stream().map(ResourceLocation::toString).collect(Collectors.joining(",")));
		this.enabled = enabled;
	}

	@Override
	public void write(ByteBuf buf)
	{
		super.write(buf);
		ByteBufUtils.writeVarShort(buf, this.min);
		ByteBufUtils.writeVarShort(buf, this.max);
		ByteBufUtils.writeVarInt(buf, this.enabled.size(), 5);
		this.enabled.forEach(t -> ByteBufUtils.writeUTF8String(buf, t.toString()));
	}
}
