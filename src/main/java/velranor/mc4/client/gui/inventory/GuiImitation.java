/*
 * Client screen for a container that holds a block state and lets the player change each of that
 * state's properties. resetBlockstateProperties fills a scrolling pane with one label and one
 * PropertyButton per property. A button click builds a new state, writes it through setState into
 * the inventory and sends an ImitationGuiBlockstatePacket to the server. On every update tick
 * getState compares the inventory's state with the cached one and rebuilds the rows when they
 * differ.
 */
package velranor.mc4.client.gui.inventory;

import velranor.api.betterscreens.EnumTextAlignment;
import velranor.api.betterscreens.GuiBetterContainer;
import velranor.api.betterscreens.GuiElementContainer;
import velranor.api.betterscreens.GuiPopupSelector;
import velranor.api.betterscreens.IGuiElement;
import velranor.api.betterscreens.components.Button;
import velranor.api.betterscreens.components.decoration.FloatingText;
import velranor.api.betterscreens.components.scrolling.ScrollBar;
import velranor.api.betterscreens.components.scrolling.ScrollableComponentPane;
import velranor.api.core.client.Translator;
import velranor.mc4.Main;
import velranor.mc4.inventory.InventoryImitation;
import velranor.mc4.inventory.container.ContainerImitation;
import velranor.mc4.networking.server.ImitationGuiBlockstatePacket;
import velranor.mc4.util.IntReference;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public class GuiImitation extends GuiBetterContainer
{
	/**
	 * Button for one property, labelled from the property and the value read through getState. A
	 * click acts only when vals has two or more entries; with fewer it does nothing.
	 */
	public static class PropertyButton<T extends Comparable<T>> extends Button
	{
		public PropertyButton(int x, int y, int widthIn, int heightIn, final IProperty<T> property, final Supplier<IBlockState> getState, final Consumer<IBlockState> setState)
		{
			super(x, y, widthIn, heightIn, property.func_177702_a(getState.get().func_177229_b(property)), null);
			this.onClick = () ->
			{
				Object[] vals = property.func_177700_c().toArray();
				// Two entries toggle: if the current value equals vals[0] it becomes vals[1],
				// otherwise vals[0], so a value matching neither also ends up as vals[0].
				if (vals.length == 2)
				{
					IBlockState state = getState.get();
					@SuppressWarnings("unchecked")
					T val = (T) state.func_177229_b(property);
					if (vals[0].equals(val)) val = (T) vals[1];
					else val = (T) vals[0];
					// The local state is applied first, then the label, then the server is sent
					// the property and the chosen value.
					setState.accept(state = state.func_177226_a(property, val));
					this.displayString = property.func_177702_a(val);
					Main.network().sendToServer(new ImitationGuiBlockstatePacket(property, val));
				}
				else if (vals.length > 2)
				{
					// More than two entries open a popup with one Button per entry; picking one
					// applies it in the same three steps as the toggle.
					new GuiPopupSelector<>(this, vals, (id, value) ->
					{
						setState.accept(getState.get().func_177226_a(property, (T) value));
						this.displayString = property.func_177702_a((T) value);
						Main.network().sendToServer(new ImitationGuiBlockstatePacket(property, value));
					}, (value, bounds, action) -> new Button(bounds.x, bounds.y, bounds.width, bounds.height, property.func_177702_a((T) value), action))
					.activate();
				}
			};
		}
	}

	private static final ResourceLocation GUI_TEXTURES = new ResourceLocation("mc4", "textures/gui/container/imitation_block.png");

	public final InventoryImitation inv;
	public final ScrollableComponentPane propsPane;
	public final ScrollBar propsScroll;
	/**
	 * Every label and button added to propsPane, kept so the next rebuild removes exactly these
	 * and no other pane elements.
	 */
	private final List<IGuiElement> buttons = new ArrayList<>();
	/**
	 * Last block state seen; getState compares against it to decide whether the rows must be
	 * rebuilt.
	 */
	public IBlockState state;

    public GuiImitation(InventoryPlayer playerInventory, IBlockState initialState, Consumer<IBlockState> update, Predicate<EntityPlayer> canUse)
    {
        super(new ContainerImitation(playerInventory, initialState, update, canUse));
        this.field_146289_q = Minecraft.func_71410_x().field_71466_p;
        this.inv = ((ContainerImitation) this.field_147002_h).inv;
        this.field_146999_f = 176;
    	this.field_147000_g = 166;
    	// These positions are relative to the 176 by 166 panel; func_73866_w_ later offsets the
    	// same numbers by field_147003_i and field_147009_r.
    	addElement(this.propsPane = new ScrollableComponentPane(3, 25, 163, 83));
    	addElement(this.propsScroll = new ScrollBar(163, 25, 173, 83, this.propsPane));
    	this.propsPane.setScrollBar(this.propsScroll);
    	this.state = this.inv.getBlockState();
    	resetBlockstateProperties();
    }

    /**
     * Reads the inventory's state on each call; the buttons also call it through a supplier, so
     * every click starts from the current state.
     */
    public IBlockState getState()
    {
    	IBlockState state = inv.getBlockState();
    	if (!state.equals(this.state))
    	{
    		this.state = state;
    		resetBlockstateProperties();
		}
    	return state;
    }

    /**
     * Updating the cache together with the inventory lets getState's comparison match after an
     * edit made here, so the rows are not rebuilt for it.
     */
    public void setState(IBlockState state)
    {
    	this.inv.setBlockState(state);
    	this.state = state;
    	this.inv.func_70296_d();
    }

    /**
     * Called to update the screen.
     */
    @Override
    public void func_73876_c() 
    {
    	// Polled every update so changes made elsewhere to the inventory's state rebuild the
    	// property rows.
    	getState();
        super.func_73876_c();
    }
    
    @Override
    public void func_73866_w_()
    {
    	super.func_73866_w_();
    	this.propsPane.setSize(this.field_147003_i + 3, this.field_147009_r + 25, this.field_147003_i + 163, this.field_147009_r + 83);
    	this.propsScroll.setSize(this.field_147003_i + 163, this.field_147009_r + 25, this.field_147003_i + 173, this.field_147009_r + 83);
    }

    /**
     * Clears the previous rows, then lays out one 20-high row per property: a label over x 0 to 80
     * and a button at x 80, 80 wide. With three properties the rows start at y 0, 20 and 40. The y
     * counter is an IntReference because the lambda cannot assign a local variable.
     */
    public void resetBlockstateProperties()
    {
    	this.buttons.forEach(this.propsPane::removeElement);
    	this.buttons.clear();
    	int w = 160;
    	IntReference y = new IntReference(0);
    	inv.getBlockState().func_177227_a().forEach(prop ->
    	{
    		FloatingText label = new FloatingText(0, y.val, 80, y.val + 20, field_146289_q, prop.func_177701_a(), EnumTextAlignment.CENTER);
    		label.color = 0;
    		PropertyButton<?> button = new PropertyButton<>(80, y.val, 80, 20, prop, this::getState, this::setState);
    		y.val += 20;
        	this.propsPane.addElement(label);
        	this.buttons.add(label);
        	this.propsPane.addElement(button);
        	this.buttons.add(button);
    	});
    	// Called only after all rows are added, so both sizes are computed from the final set of
    	// rows.
    	this.propsPane.updateComponentSize();
    	this.propsPane.updateScrollSize();
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    /**
     * Draw the foreground layer for the GuiContainer (everything in front of the items)
     */
    protected void func_146979_b(int mouseX, int mouseY)
    {
    	RenderHelper.func_74518_a();
        // The heading passes through Translator and is drawn at (10, 10) in white.
        this.func_73731_b(this.field_146289_q, Translator.translate("Imitating: "), 10, 10, 0xFFFFFF);
        RenderHelper.func_74520_c();
    }

    /**
     * Draws the background layer of this container (behind the items).
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(GUI_TEXTURES);
        // Centres the panel: on a 480-wide screen i is (480 - 176) / 2 = 152; j does the same with
        // the height 166.
        int i = (this.field_146294_l - this.field_146999_f) / 2;
        int j = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(i, j, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
