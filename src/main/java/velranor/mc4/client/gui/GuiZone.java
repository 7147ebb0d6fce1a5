/*
 * Edits a zone builder's settings on the client in a two-column form: the inherited shape and
 * selector fields sit on the left, and zone type, value and priority on the right, with done and
 * cancel buttons below. The constructor places every element at fixed coordinates, and
 * func_73866_w_ later moves them all by a computed offset. The text-field callbacks keep value and
 * priority current, and the type button keeps zoneType current. read fills the fields and controls
 * from a buffer after the inherited part, and write emits the same data in the same order. The
 * done button sends a TileGUIClosedPacket built from this screen.
 */
package velranor.mc4.client.gui;

import velranor.api.betterscreens.EnumTextAlignment;
import velranor.api.betterscreens.components.Button;
import velranor.api.betterscreens.components.decoration.FloatingText;
import velranor.api.betterscreens.components.text.FloatField;
import velranor.api.betterscreens.components.text.IntegerField;
import velranor.api.core.client.Translator;
import velranor.custombgm.Main;
import velranor.custombgm.client.gui.GuiTileEntityOperator;
import velranor.custombgm.networking.server.TileGUIClosedPacket;
import velranor.mc4.tileentity.TileEntityZoneBuilder;
import velranor.mechanimation.util.Utils;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class GuiZone extends GuiTileEntityOperator
{
	/**
	 * Top-left corner of the 400-by-140 layout, set in func_73866_w_. The constructor's boxes are
	 * placed as if both were 0 and are overwritten there.
	 */
	int offX, offY;
	/**
	 * Defaults to TEMPERATURE until read replaces it. read also falls back to TEMPERATURE for an
	 * unrecognised name.
	 */
	public TileEntityZoneBuilder.ZoneType zoneType = TileEntityZoneBuilder.ZoneType.TEMPERATURE;
	public float value;
	public int priority;
	public final Button okay, cancel;
	public final FloatingText typeStr, valStr, piorStr, selStr, selNBTStr;
	public final Button typeSel;
	public final FloatField valueTxt;
	public final IntegerField priorTxt;
	
	public GuiZone(BlockPos pos)
	{
		super(pos);
		this.field_146289_q = Minecraft.func_71410_x().field_71466_p;
		this.addElement(this.setupShapeField(0, 0, 200, 20));
		this.addElement(this.selStr = new FloatingText(0, 20, 200, 40, this.field_146289_q, Translator.format("gui.custombgm.operator.selector"), EnumTextAlignment.CENTER));
		this.addElement(this.setupSelectorTextField(0, 0, 41, 198, 18));
		this.addElement(this.selNBTStr = new FloatingText(0, 60, 200, 80, this.field_146289_q, Translator.format("gui.custombgm.operator.nbt"), EnumTextAlignment.CENTER));
		this.addElement(this.setupSelectorNBTField(0, 0, 81, 198, 18));
		this.addElement(this.typeStr = new FloatingText(200, 0, 400, 20, this.field_146289_q, Translator.format("gui.mc4.zone_builder.type"), EnumTextAlignment.CENTER));
		this.addElement(this.typeSel = new Button(200, 20, 400, 40, this.zoneType.getLocalizedName(), null));
		// Cycles through ZoneType in ordinal order and wraps: with n constants, the one at ordinal
		// n-1 is followed by ordinal 0. The label is set from the same expression that stores the
		// new type, so the two stay in step.
		this.typeSel.onClick = () -> {
			int newInd = (this.zoneType.ordinal() + 1) % TileEntityZoneBuilder.ZoneType.values().length;
			this.typeSel.displayString = (this.zoneType = TileEntityZoneBuilder.ZoneType.values()[newInd]).getLocalizedName();
		};
		this.addElement(this.valStr = new FloatingText(200, 40, 400, 60, this.field_146289_q, Translator.format("gui.mc4.zone_builder.value"), EnumTextAlignment.CENTER));
		this.addElement(this.valueTxt = new FloatField(1, this.field_146289_q, 201, 61, 198, 18, this.priority, v -> {this.value = v;}));
		this.addElement(this.piorStr = new FloatingText(200, 80, 400, 100, this.field_146289_q, Translator.format("gui.custombgm.bgm.priority"), EnumTextAlignment.CENTER));
		this.addElement(this.priorTxt = new IntegerField(2, this.field_146289_q, 201, 101, 198, 18, this.priority, v -> {this.priority = v;}));
		// Done sends a TileGUIClosedPacket built from this screen before calling func_71381_h.
		// Cancel only calls func_71381_h, so its edits are not sent.
		this.addElement(this.okay = new Button(0, 120, 200, 140, Translator.format("gui.done"), () -> {
			Main.network().sendToServer(new TileGUIClosedPacket(this));
			this.field_146297_k.func_71381_h();
		}));
		this.addElement(this.cancel = new Button(200, 120, 400, 140, Translator.format("gui.cancel"), () -> {
			this.field_146297_k.func_71381_h();
		}));
	}
	
	@Override
	public void func_73866_w_()
	{
		// Shift binds looser than minus, so this is (field_146294_l - 400) >> 1, and 854 gives
		// 227. Every box below keeps the grid of 200-wide, 20-high cells, moved by offX and offY.
		this.offX = field_146294_l - 400 >> 1;
		this.offY = field_146295_m - 140 >> 1;
		this.configureShape.setSize(this.offX, this.offY, this.offX + 200, this.offY + 20);
		this.selStr.setSize(this.offX, this.offY + 20, this.offX + 200, this.offY + 40);
		this.selectorTxt.setSize(this.offX, this.offY + 40, this.offX + 200, this.offY + 60);
		this.selNBTStr.setSize(this.offX, this.offY + 60, this.offX + 200, this.offY + 80);
		this.selectorNBTTxt.setSize(this.offX, this.offY + 80, this.offX + 200, this.offY + 100);
		this.typeStr.setSize(this.offX + 200, this.offY, this.offX + 400, this.offY + 20);
		this.typeSel.setSize(this.offX + 200, this.offY + 20, this.offX + 400, this.offY + 40);
		this.valStr.setSize(this.offX + 200, this.offY + 40, this.offX + 400, this.offY + 60);
		this.valueTxt.setSize(this.offX + 200, this.offY + 60, this.offX + 400, this.offY + 80);
		this.piorStr.setSize(this.offX + 200, this.offY + 80, this.offX + 400, this.offY + 100);
		this.priorTxt.setSize(this.offX + 200, this.offY + 100, this.offX + 400, this.offY + 120);
		this.okay.setSize(this.offX, this.offY + 120, this.offX + 200, this.offY + 140);
		this.cancel.setSize(this.offX + 200, this.offY + 120, this.offX + 400, this.offY + 140);
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks, boolean canHover)
	{
		GlStateManager.func_179131_c(1, 1, 1, 1);
        this.func_146278_c(0);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0, 0, 1);
        super.drawScreen(mouseX, mouseY, partialTicks, canHover);
        GlStateManager.func_179121_F();
	}
	
	@Override
	public void read(ByteBuf buf)
	{
		super.read(buf);
		// The field order must match write: inherited data, zone type name, float value, int
		// priority.
		this.zoneType = Utils.getEnum(ByteBufUtils.readUTF8String(buf), TileEntityZoneBuilder.ZoneType.values(), TileEntityZoneBuilder.ZoneType.TEMPERATURE);
        this.value = buf.readFloat();
        this.priority = buf.readInt();
        // Pushes the decoded values back into the button label and text fields, which otherwise
        // keep showing what they were given at construction.
        this.typeSel.displayString = this.zoneType.getLocalizedName();
        this.valueTxt.setFloat(this.value);
        this.priorTxt.setInteger(this.priority);
	}

	@Override
	public void write(ByteBuf buf)
	{
		super.write(buf);
		// Stores the enum by name rather than ordinal, and read matches it by name through
		// Utils.getEnum.
		ByteBufUtils.writeUTF8String(buf, this.zoneType.name());
		buf.writeFloat(this.value);
		buf.writeInt(this.priority);
	}
}
