// Stand-in for the maker's music library (velranor.custombgm): small working replacement, see README.
package velranor.custombgm.client.gui;

import io.netty.buffer.ByteBuf;

import velranor.api.betterscreens.GuiTileEntityGui;
import velranor.api.betterscreens.components.Button;
import velranor.api.betterscreens.components.text.TextField;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;

/**
 * The screen of a TileEntityEntityOperator: a button that cycles the shape's radius and fields for
 * the selector and its NBT. read and write follow the tile's write and read.
 */
public class GuiTileEntityOperator extends GuiTileEntityGui
{
	public static final double[] RADII = {1, 2, 4, 8, 16, 32, 64, 128};

	public double radius = 8;
	public String selector = "";
	public NBTTagCompound selectorNBT = new NBTTagCompound();
	public String customName = "@";
	public Button configureShape;
	public TextField selectorTxt, selectorNBTTxt;

	public GuiTileEntityOperator(BlockPos pos)
	{
		super(pos);
	}

	private String shapeText()
	{
		return "r = " + this.radius;
	}

	public Button setupShapeField(int x1, int y1, int x2, int y2)
	{
		this.configureShape = new Button(x1, y1, x2 - x1, y2 - y1, this.shapeText(), null);
		this.configureShape.onClick = () -> {
			int i = 0;
			while (i < RADII.length && RADII[i] <= this.radius) i++;
			this.radius = RADII[i % RADII.length];
			this.configureShape.displayString = this.shapeText();
		};
		return this.configureShape;
	}

	public TextField setupSelectorTextField(int id, int x, int y, int width, int height)
	{
		this.selectorTxt = new TextField(id, Minecraft.func_71410_x().field_71466_p, x, y, width, height)
		{
			@Override
			public void onChanged()
			{
				GuiTileEntityOperator.this.selector = this.text;
			}
		};
		this.selectorTxt.setText(this.selector);
		return this.selectorTxt;
	}

	/**
	 * The NBT field shows the tag; the tag sent back is the one received (no text parser here).
	 */
	public TextField setupSelectorNBTField(int id, int x, int y, int width, int height)
	{
		this.selectorNBTTxt = new TextField(id, Minecraft.func_71410_x().field_71466_p, x, y, width, height);
		this.selectorNBTTxt.maxLength = 32767;
		this.selectorNBTTxt.setText(this.selectorNBT.toString());
		return this.selectorNBTTxt;
	}

	@Override
	public void read(ByteBuf buf)
	{
		this.radius = buf.readDouble();
		this.selector = ByteBufUtils.readUTF8String(buf);
		this.selectorNBT = ByteBufUtils.readTag(buf);
		if (this.selectorNBT == null) this.selectorNBT = new NBTTagCompound();
		this.customName = ByteBufUtils.readUTF8String(buf);
		if (this.configureShape != null) this.configureShape.displayString = this.shapeText();
		if (this.selectorTxt != null) this.selectorTxt.setText(this.selector);
		if (this.selectorNBTTxt != null) this.selectorNBTTxt.setText(this.selectorNBT.toString());
	}

	@Override
	public void write(ByteBuf buf)
	{
		buf.writeDouble(this.radius);
		ByteBufUtils.writeUTF8String(buf, this.selector);
		ByteBufUtils.writeTag(buf, this.selectorNBT);
		ByteBufUtils.writeUTF8String(buf, this.customName);
	}
}
