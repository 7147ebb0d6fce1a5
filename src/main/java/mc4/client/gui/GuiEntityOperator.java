package mc4.client.gui;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import mc4.api.shape.BoundingShape;
import mc4.api.shape.BoundingShapeSphere;
import velranor.api.betterscreens.EnumTextAlignment;
import velranor.api.betterscreens.components.Button;
import velranor.api.betterscreens.components.IComponent;
import velranor.api.betterscreens.components.decoration.FloatingText;
import velranor.api.core.client.Translator;
import velranor.custombgm.Main;
import velranor.custombgm.client.gui.GuiTileEntityOperator;
import velranor.custombgm.networking.server.TileGUIClosedPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.BlockPos;

/**
 * Screen of an mc4 TileEntityEntityOperator: the left column edits the shape and selector, the
 * right column holds the rows a subclass adds, and Done and Cancel sit below both. read and write
 * follow the tile's write and read.
 */
public class GuiEntityOperator extends GuiTileEntityOperator
{
	/**
	 * offX and offY are the top-left corner of the 400-wide screen; height is that of the taller
	 * column.
	 */
	int offX, offY, height;
	public BoundingShape shape = new BoundingShapeSphere();
	public final FloatingText selStr, selNBTStr;
	public final Button okay, cancel;
	/** The right column, 20 high per component. */
	public final List<IComponent> column = new ArrayList<>();

	public GuiEntityOperator(BlockPos pos)
	{
		super(pos);
		// The font is set before any component is built, since they all take field_146289_q.
		this.field_146289_q = Minecraft.func_71410_x().field_71466_p;
		this.addElement(this.setupShapeField(0, 0, 200, 20));
		this.addElement(this.selStr = new FloatingText(0, 20, 200, 40, this.field_146289_q, Translator.format("gui.custombgm.operator.selector"), EnumTextAlignment.CENTER));
		this.addElement(this.setupSelectorTextField(0, 0, 41, 198, 18));
		this.addElement(this.selNBTStr = new FloatingText(0, 60, 200, 80, this.field_146289_q, Translator.format("gui.custombgm.operator.nbt"), EnumTextAlignment.CENTER));
		this.addElement(this.setupSelectorNBTField(0, 0, 81, 198, 18));
		// Done sends the edited values to the server before closing; Cancel only closes.
		this.addElement(this.okay = new Button(0, 100, 200, 120, Translator.format("gui.done"), () -> {
			Main.network().sendToServer(new TileGUIClosedPacket(this));
			this.field_146297_k.func_71381_h();
		}));
		this.addElement(this.cancel = new Button(200, 100, 400, 120, Translator.format("gui.cancel"), () -> {
			this.field_146297_k.func_71381_h();
		}));
	}

	/**
	 * Adds a row to the right column: the translated label and the field under it.
	 */
	protected <T extends IComponent> T addRow(String labelKey, T field)
	{
		// Placed at the top for now; func_73866_w_ moves it by its index in the column.
		FloatingText label = new FloatingText(200, 0, 400, 20, this.field_146289_q, Translator.format(labelKey), EnumTextAlignment.CENTER);
		this.addElement(label);
		this.column.add(label);
		this.addElement(field);
		this.column.add(field);
		return field;
	}

	@Override
	public void func_73866_w_()
	{
		// The left column is 100 high (five 20-high parts), so that is the least; three rows (six
		// components) give 120.
		this.height = Math.max(100, this.column.size() * 20);
		// Subtraction binds tighter than the shift, so this is (width - 400) / 2: a width of 480
		// gives 40.
		this.offX = this.field_146294_l - 400 >> 1;
		// The extra 20 is the Done and Cancel row below both columns.
		this.offY = this.field_146295_m - this.height - 20 >> 1;
		this.configureShape.setSize(this.offX, this.offY, this.offX + 200, this.offY + 20);
		this.selStr.setSize(this.offX, this.offY + 20, this.offX + 200, this.offY + 40);
		this.selectorTxt.setSize(this.offX, this.offY + 40, this.offX + 200, this.offY + 60);
		this.selNBTStr.setSize(this.offX, this.offY + 60, this.offX + 200, this.offY + 80);
		this.selectorNBTTxt.setSize(this.offX, this.offY + 80, this.offX + 200, this.offY + 100);
		for (int i = 0; i < this.column.size(); ++i)
			this.column.get(i).setSize(this.offX + 200, this.offY + i * 20, this.offX + 400, this.offY + i * 20 + 20);
		this.okay.setSize(this.offX, this.offY + this.height, this.offX + 200, this.offY + this.height + 20);
		this.cancel.setSize(this.offX + 200, this.offY + this.height, this.offX + 400, this.offY + this.height + 20);
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks, boolean canHover)
	{
		GlStateManager.func_179131_c(1, 1, 1, 1);
		this.func_146278_c(0);
		GlStateManager.func_179094_E();
		// Components draw one unit forward in z inside a pushed matrix, popped after.
		GlStateManager.func_179109_b(0, 0, 1);
		super.drawScreen(mouseX, mouseY, partialTicks, canHover);
		GlStateManager.func_179121_F();
	}

	/**
	 * The library screen reads the shape as a bare radius, so it is handed the sphere's radius
	 * followed by the rest of the buffer, which then skips what the library screen read.
	 */
	@Override
	public void read(ByteBuf buf)
	{
		this.shape = BoundingShape.constructFromBuffer(buf);
		// A shape that is not a sphere hands the library screen its current radius.
		double radius = this.shape instanceof BoundingShapeSphere ? ((BoundingShapeSphere) this.shape).radius : this.radius;
		// The slice starts after the shape, so only the 8 radius bytes are not from buf.
		ByteBuf rest = Unpooled.wrappedBuffer(Unpooled.copyDouble(radius), buf.slice());
		super.read(rest);
		// If the library screen read 8 + 30 bytes, buf advances 30, leaving it after the library
		// fields.
		buf.skipBytes(rest.readerIndex() - 8);
	}

	/**
	 * Writes the shape, then what the library screen writes after its radius.
	 */
	@Override
	public void write(ByteBuf buf)
	{
		// Copies the edited radius into a sphere before saving; other shapes are saved unchanged.
		if (this.shape instanceof BoundingShapeSphere) ((BoundingShapeSphere) this.shape).radius = this.radius;
		this.shape.saveToBuffer(buf);
		ByteBuf rest = Unpooled.buffer();
		super.write(rest);
		// Skips the 8 radius bytes at the front of rest, since the shape already carries them.
		buf.writeBytes(rest, 8, rest.readableBytes() - 8);
	}
}
