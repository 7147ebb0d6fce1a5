/*
 * Shows a log book screen: a scrolling column of buttons for the sub-pages and entries of the
 * current LogBookPageState, a scrolling text pane for the selected entry, and back and exit
 * buttons. Choosing a page rebuilds the button column through setPage and reset, and choosing an
 * entry rebuilds the text rows through loadText. One shared counter, showTick, drives a fade that
 * getFade turns into a fraction used by every nested component and by getBlur. Input is ignored
 * until the fade-in ends and again once setToClose starts the fade-out, after which the tick
 * handler closes the screen.
 */
package velranor.mc4.client.gui;

import com.google.common.collect.Streams;

import velranor.api.betterscreens.ButtonState;
import velranor.api.betterscreens.EnumTextAlignment;
import velranor.api.betterscreens.GuiBetterScreen;
import velranor.api.betterscreens.IGuiElement;
import velranor.api.betterscreens.components.Button;
import velranor.api.betterscreens.components.decoration.FloatingText;
import velranor.api.betterscreens.components.scrolling.IScrollable;
import velranor.api.betterscreens.components.scrolling.ScrollBar;
import velranor.api.betterscreens.components.scrolling.ScrollableComponentPane;
import velranor.api.core.client.Translator;
import velranor.mc4.api.client.renderer.IBlurGUI;
import velranor.mc4.api.logbook.ILogbookGuiItem;
import velranor.mc4.api.logbook.LogBookEntry;
import velranor.mc4.api.logbook.LogBookPageState;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.audio.StaticSound;
import velranor.mc4.client.util.ClientUtil;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.util.Constants;
import velranor.mc4.util.IntReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;

/**
 * Implements IBlurGUI with a blur strength that follows the same fade as the drawn elements, see
 * getBlur.
 */
public class GuiLogBook extends GuiBetterScreen implements IBlurGUI
{
	/** Common UI textures. */
    protected static final ResourceLocation LOGBOOK_TEXTURES = new ResourceLocation("mc4", "textures/gui/logbook.png");
    /**
     * Sprite sheet for drawScrollRectangle; LogbookScrollBar draws its track from slot 0 and its
     * handle from slot 1.
     */
    protected static final ResourceLocation SCROLL_TEXTURES = new ResourceLocation("mc4", "textures/gui/scroll.png");
    
    /**
     * Button drawn from slot hoverState of LOGBOOK_TEXTURES, with the owning screen's fade applied
     * to both its frame and its label.
     */
    public static class LogbookButton extends Button
    {
    	public final GuiLogBook gui;
    	
        public LogbookButton(int x, int y, String buttonText, GuiLogBook gui, Runnable onClick)
        {
            super(x, y, buttonText, onClick);
            this.gui = gui;
        }

        public LogbookButton(int x, int y, int width, int height, String buttonText, GuiLogBook gui, Runnable onClick)
        {
            super(x, y, width, height, buttonText, onClick);
            this.gui = gui;
        }
        
        @Override
        public void render(Minecraft mc, int mouseX, int mouseY, float partialTicks, boolean canHover)
        {
            // Nothing is drawn until 0.75 * fade * 255 floors to more than 3; for example fade
            // 0.02 gives 3.825, floored to 3, so the button stays hidden at the very start of the
            // fade-in.
            float fade = gui.getFade(partialTicks);
        	int alpha = MathHelper.func_76128_c(0.75D * fade * 255.0D);
            if (alpha > 3)
        	{
        		// The label's alpha byte is floor(255 * fade) moved into the top eight bits; at
        		// fade 1 that is 255 << 24, which is OR'd with the RGB value picked below.
        		int r = MathHelper.func_76141_d(255.0F * fade);
        		int color = r << 24;
        		// The frame is tinted with 0.75 * fade as alpha, so even when fully shown it is
        		// partly see-through while the label is not.
        		fade *= 0.75F;
        		alpha <<= 24;
        		GlStateManager.func_179147_l();
                GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                FontRenderer fontRenderer = mc.field_71466_p;
                mc.func_110434_K().func_110577_a(LOGBOOK_TEXTURES);
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, fade);
                boolean hovered = canHover && this.contains(mouseX, mouseY);
                int hoverState = this.getHoverState(hovered);
                // hoverState selects the slot; drawRectangle places slot n at n * 24 pixels across
                // the 96-pixel-wide sheet.
                drawRectangle(x, y, this.field_73735_i, hoverState, width, height);
                // A non-zero packedFGColour takes priority; otherwise the colour depends on
                // whether the button is enabled and hovered.
                int j = packedFGColour != 0 ? packedFGColour : enabled ? hovered ? 16777215 : 14737632 : 10526880;
                // The label is centred horizontally and placed (height - 8) / 2 below the top for
                // 8-pixel text, so a 20-high button puts it 6 pixels down.
                func_73732_a(fontRenderer, displayString, x + this.width / 2, y + (this.height - 8) / 2, color | j);
        	}
        }
    }
    
    /**
     * Scrollable pane that first draws a frame from slot 3 of LOGBOOK_TEXTURES over its whole
     * bounds, tinted by the screen's fade, and then draws its children.
     */
    public static class LogbookScrollableComponentPane extends ScrollableComponentPane
    {
    	public final GuiLogBook gui;
    	
    	public LogbookScrollableComponentPane(int x1, int y1, int x2, int y2, GuiLogBook gui)
		{
			super(x1, y1, x2, y2);
			this.gui = gui;
		}

		public LogbookScrollableComponentPane(int x1, int y1, int x2, int y2, int border, GuiLogBook gui)
		{
			super(x1, y1, x2, y2, border);
			this.gui = gui;
		}
		
		@Override
	    public void render(Minecraft mc, int mouseX, int mouseY, float partialTicks, boolean canHover)
	    {
			float alpha = gui.getFade(partialTicks);
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, alpha);
			Minecraft.func_71410_x().func_110434_K().func_110577_a(LOGBOOK_TEXTURES);
            drawRectangle(x1, y1, 0, 3, x2 - x1, y2 - y1);
			super.render(mc, mouseX, mouseY, partialTicks, canHover);
			// The colour is reset to opaque white so drawing that follows is not left tinted by
			// this pane's fade.
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
	    }
    }
    
    /**
     * Scroll bar drawn from SCROLL_TEXTURES, with a fade-tinted track and a handle whose look
     * follows a ButtonState.
     */
    public static class LogbookScrollBar extends ScrollBar
    {
    	public final GuiLogBook gui;
    	
		public LogbookScrollBar(int x1, int y1, int x2, int y2, IScrollable scrollable, GuiLogBook gui)
		{
			super(x1, y1, x2, y2, scrollable);
			this.gui = gui;
		}
		
		@Override
	    public void render(Minecraft mc, int mouseX, int mouseY, float partialTicks, boolean canHover)
	    {
			float alpha = gui.getFade(partialTicks);
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, alpha);
            GlStateManager.func_179147_l();
            GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(SCROLL_TEXTURES);
			if (enabled)
			{
    		    drawScrollRectangle(x1, y1, 0, 0, x2 - x1, y2 - y1);
				float scroll = scrollable.getScroll();
				float max = scrollable.getMaxScroll();
				ButtonState state;
				// The handle is PUSH while being dragged, HOVER when the pointer is inside the
				// track inset by one pixel on each side and within the handle's span, and NONE
				// otherwise.
				if (pressedScroll)
				{
					state = ButtonState.PUSH;
				}
				else if (canHover)
				{
					if (mouseX >= x1 + 1 && mouseX < x2 - 1)
					{
						// The hover test puts the handle top at y1 + 1 plus scrollHeight scaled by
						// scroll / max; for example scrollHeight 100, scroll 30 and max 60 give a
						// top 51 pixels below y1.
						float scrollY = y1 + 1 + (scrollHeight * scroll) / max;
						if (mouseY >= scrollY && mouseY < scrollY + scrollBarSize)
							state = ButtonState.HOVER;
						else
							state = ButtonState.NONE;
					}
					else
						state = ButtonState.NONE;
				}
				else
					state = ButtonState.NONE;
				// The state's effects wrap only the handle draw, so the track keeps the plain fade
				// tint.
				state.applyButtonEffects(alpha);
				// The drawn handle starts at y1 plus the same scaled offset, truncated to int for
				// drawing.
				float scrollY = y1 + (scrollHeight * scroll) / max;
	    		drawScrollRectangle(x1, (int) scrollY, 0, 1, (x2 - x1), (int) scrollBarSize);
				state.removeButtonEffects(alpha);
			}
			else
			{
				// A disabled bar draws only the track, with DISABLED effects and no handle.
				ButtonState.DISABLED.applyButtonEffects(alpha);
	    		drawScrollRectangle(x1, y1, 0, 0, x2 - x1, y2 - y1);
				ButtonState.DISABLED.removeButtonEffects(alpha);
			}
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
	    }
    }

    /**
     * Single text row that fades with the screen and shows its selection, if any, as a quad
     * combined with the pixels under it.
     */
    public static class FloatingTextLogbook extends FloatingText
    {
    	public final GuiLogBook gui;
    	
		public FloatingTextLogbook(int x1, int y1, int x2, int y2, FontRenderer font, String text, EnumTextAlignment alignment, GuiLogBook gui)
		{
			super(x1, y1, x2, y2, font, text, alignment);
			this.gui = gui;
		}
		
		@Override
	    public void render(Minecraft mc, int mouseX, int mouseY, float partialTicks, boolean canHover)
	    {
			float fade = gui.getFade(partialTicks);
        	// This uses the same cut-off as LogbookButton.render: text is skipped while floor(0.75
        	// * fade * 255) is 3 or less.
        	int alpha = MathHelper.func_76128_c(0.75D * fade * 255.0D);
            if (alpha > 3)
        	{
        		int r = MathHelper.func_76141_d(255.0F * fade);
        		int color = r << 24;
        		fade *= 0.75F;
        		alpha <<= 24;
                // The text sits (height - 8) / 2 below y1, shifted by offset, and its colour is
                // the component's colour OR'd with a floor(255 * fade) alpha byte.
                font.func_78276_b(text, x1 + offset, y1 + (y2 - y1 - 8) / 2, color | this.color);
                if (selStart != selEnd)
                {
                    Tessellator tessellator = Tessellator.func_178181_a();
                    BufferBuilder bufferBuilder = tessellator.func_178180_c();
                    // For the selection, texturing is switched off and an OR_REVERSE colour logic
                    // op is enabled, so the plain quad from selX1 to selX2, two pixels in from the
                    // top and bottom edges, combines with what is already drawn instead of
                    // painting over it.
                    GlStateManager.func_179131_c(0.0F, 0.0F, 1.0F, 1.0F);
                    GlStateManager.func_179090_x();
                    GlStateManager.func_179115_u();
                    GlStateManager.func_187422_a(GlStateManager.LogicOp.OR_REVERSE);
                    bufferBuilder.func_181668_a(7, DefaultVertexFormats.field_181705_e);
                    bufferBuilder.func_181662_b((double) (selX1 + offset), (double) (y2 - 2), 0).func_181675_d();
                    bufferBuilder.func_181662_b((double) (selX2 + offset), (double) (y2 - 2), 0).func_181675_d();
                    bufferBuilder.func_181662_b((double) (selX2 + offset), (double) (y1 + 2), 0).func_181675_d();
                    bufferBuilder.func_181662_b((double) (selX1 + offset), (double) (y1 + 2), 0).func_181675_d();
                    tessellator.func_78381_a();
                    // The logic op and texturing are switched back afterwards so later text and
                    // sprites draw normally.
                    GlStateManager.func_179134_v();
                    GlStateManager.func_179098_w();
                }
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        	}
	    }
    }

	/**
	 * The page column is a plain ScrollableComponentPane, so unlike the text pane it draws no
	 * framed background of its own.
	 */
	public final ScrollableComponentPane pageButtonsPane;
	public final LogbookScrollableComponentPane entryTextPane;
	public final LogbookScrollBar pageButtonsScroll;
	public final LogbookScrollBar entryTextScroll;
	/**
	 * back moves up to page.parent and is disabled by reset when there is none; exit starts the
	 * fade-out.
	 */
	public final LogbookButton back, exit;
	//gui elements created by current page text
	public final List<IGuiElement> pageElements = new ArrayList<>();
	//gui elements created by current entry text
	public final List<IGuiElement> entryElements = new ArrayList<>();
	//current open logbook state
	private LogBookPageState page;
	//current open logbook entry
	private LogBookEntry currentEntry;
	
	/**
	 * Opens with no entry selected and delegates to the two-argument constructor, so it also plays
	 * the open sound.
	 */
	public GuiLogBook(LogBookPageState logbookState)
	{
		this(logbookState, null);
	}

	/**
	 * The open sound plays after setup; showTick starts at 0, so the screen fades in.
	 */
	public GuiLogBook(LogBookPageState logbookState, LogBookEntry entry)
	{
		this(logbookState, entry, false);
		Minecraft.func_71410_x().func_147118_V().func_147682_a(new StaticSound(MC4Sounds.GUI_OPEN.sound, SoundCategory.MASTER));
	}

	/**
	 * Starts the fade at the given showTick instead of 0 and plays no open sound; a value of
	 * SHOW_TICKS or more shows the screen at once with input active.
	 */
	public GuiLogBook(LogBookPageState logbookState, LogBookEntry entry, int showTick)
	{
		this(logbookState, entry, false);
		this.showTick = showTick;
	}

	/**
	 * Shared setup; the boolean only tells this signature apart from the public one taking an int.
	 * Field initialisers such as init = false and showTick = 0 run before this body.
	 */
	private GuiLogBook(LogBookPageState logbookState, LogBookEntry entry, boolean unused)
	{
		// The client and font are set here because setPage below already lays out text with the
		// font before the game initialises the screen.
		this.field_146297_k = Minecraft.func_71410_x();
		this.field_146289_q = field_146297_k.field_71466_p;
		// All panes and buttons start on a fixed 320 by 240 layout; func_73866_w_ later resizes
		// them to the real screen.
		int w = 320;
		int h = 240;
		//page selection pane
		this.addElement(this.pageButtonsPane = new ScrollableComponentPane(0, 0, 200, h - 40));
		//scroll bar for previous pane
		this.addElement(this.pageButtonsScroll = new LogbookScrollBar(200, 0, 220, h - 40, this.pageButtonsPane, this));
		//tell previous pane which scroll bar it should link to
		this.pageButtonsPane.setScrollBar(this.pageButtonsScroll);
		//text pane
		this.addElement(this.entryTextPane = new LogbookScrollableComponentPane(220, 0, w - 20, h, 4, this));
		//scroll bar for previous pane
		this.addElement(this.entryTextScroll = new LogbookScrollBar(w - 20, 0, w, h, this.entryTextPane, this));
		//tell previous pane which scroll bar it should link to
		this.entryTextPane.setScrollBar(this.entryTextScroll);
		//back to parent button
		this.addElement(this.back = new LogbookButton(0, h - 20, 110, h, Translator.translate("gui.back"), this, () -> {
			this.setPage(page.parent);
		}));
		//exit button
		this.addElement(this.exit = new LogbookButton(110, h - 20, 220, h, Translator.translate("gui.exit"), this, () -> {
			this.setToClose();
		}));
		// setPage runs first, so reset fills the button column and clears currentEntry; only then
		// does goToKey select the requested entry or sub-page.
		this.setPage(logbookState);
		// init is still false here, so a requested entry is only stored, and its text is loaded
		// when func_73866_w_ runs.
		if (entry != null) this.goToKey(entry);
	}
	
	//called when closing the gui starts
	public void setToClose()
	{
		// isExiting both blocks input and makes the tick handler count showTick down to closing.
		this.isExiting = true;
		// The focused element is told to lose focus and then cleared, so it stops taking keys
		// during the fade-out.
		if (this.field_193977_u != null)
		{
			this.field_193977_u.onUnfocus();
			this.field_193977_u = null;
		}
		Minecraft.func_71410_x().func_147118_V().func_147682_a(new StaticSound(MC4Sounds.GUI_CLOSE.sound, SoundCategory.MASTER));
	}
	
	/**
	 * Returns true if this GUI should pause the game when it is displayed in single-player
	 */
	@Override
	public boolean func_73868_f()
	{
		return true;
	}
	
	/**
	 * Set to true by the first func_73866_w_ call and never reset; goToKey reads it to decide
	 * whether text can be laid out yet.
	 */
	boolean init = false;
	/**
	 * Changed by func_73876_c: up by one per tick while below SHOW_TICKS, and down by one per tick
	 * while exiting.
	 */
	public int showTick = 0;
	/**
	 * Length of the fade in ticks; at SHOW_TICKS the screen is fully shown and input is accepted.
	 */
	public static final int SHOW_TICKS = 10;
	public boolean isExiting = false;

	@Override
	public void func_73866_w_()
	{
		// Lays the screen out against its real size: a 200-wide page column over all but the
		// bottom 20 pixels, a 12-wide bar, the text pane up to 12 pixels from the right edge, its
		// bar, and the two buttons sharing the bottom strip. For a 427-wide screen the text pane
		// spans 212 to 415.
		this.init = true;
		int w = this.field_146294_l;
		int h = this.field_146295_m;
		//page selection pane
		this.pageButtonsPane.setSize(0, 0, 200, h - 20);
		//scroll bar for previous pane
		this.pageButtonsScroll.setSize(200, 0, 212, h - 20);
		//text pane
		this.entryTextPane.setSize(212, 0, w - 12, h);
		//scroll bar for previous pane
		this.entryTextScroll.setSize(w - 12, 0, w, h);
		//back to parent button
		this.back.setSize(0, h - 20, 106, h);
		//exit button
		this.exit.setSize(106, h - 20, 212, h);
		// The text is reloaded because wrapping depends on the pane width that just changed; with
		// no entry open it shows the "logbook.select" translation.
		if (this.currentEntry == null)
			this.loadText(Translator.translate("logbook.select"));
		else
			this.loadText(this.currentEntry.getLogBookText(ClientUtil.getLocale(), ClientState.clientPlayer));
	}
	
	@Override
    public void func_73876_c()
    {
		// While exiting, the screen closes on the tick when showTick reaches 0 or less; from 10
		// that takes ten ticks, and an exit started mid-fade takes as many ticks as the fade had
		// reached.
		if (this.isExiting)
		{
			if (--this.showTick <= 0)
			{
		    	// Sets the displayed screen to null, then calls func_71381_h on the client.
		    	field_146297_k.func_147108_a(null);
		        field_146297_k.func_71381_h();
			}
		}
		else if (this.showTick < SHOW_TICKS)
			++this.showTick;
    }
	
	public void reset()
	{
		// Only the buttons this screen added, as tracked in pageElements, are removed, so the
		// pane's other children stay.
		this.pageElements.forEach(this.pageButtonsPane::removeElement);
		this.pageElements.clear();
		// page is dereferenced here, so setPage must never be given null.
		this.back.enabled = this.page.parent != null;
		{
			// IntReference holds the running y because the lambda cannot change a local int.
			// Sub-pages come first and then entries, each 20 pixels below the one before, so two
			// pages and three entries give buttons at y 0, 20, 40, 60 and 80.
			IntReference y = new IntReference(0);
			Streams.concat(Arrays.stream(this.page.pages), Arrays.stream(this.page.entries)).forEach(g -> {
				LogbookButton button = new LogbookButton(0, y.val, 200, 20, g.getLocalizedName(ClientUtil.getLocale()), this, () -> {
					// Each button keeps its own item, and a click opens it through goToKey.
					this.goToKey(g);
				});
				this.pageButtonsPane.addElement(button);
				this.pageElements.add(button);
				y.val += 20;
			});
		}
		// Content and scroll sizes are recomputed after the buttons change so the scroll bar
		// matches the new column.
		this.pageButtonsPane.updateComponentSize();
		this.pageButtonsPane.updateScrollSize();
		// When reached through setPage, currentEntry has just been cleared, so this shows the
		// select prompt.
		if (this.currentEntry == null)
			this.loadText(Translator.translate("logbook.select"));
		else
			this.loadText(this.currentEntry.getLogBookText(ClientUtil.getLocale(), ClientState.clientPlayer));
	}

	private void goToKey(ILogbookGuiItem key)
	{
		// An entry replaces only the text; a sub-page replaces the whole view through setPage,
		// which also clears the open entry. Any other item type is ignored.
		if (key instanceof LogBookEntry)
		{
			this.currentEntry = (LogBookEntry) key;
			if (this.init) this.loadText(this.currentEntry.getLogBookText(ClientUtil.getLocale(), ClientState.clientPlayer));
		}
		else if (key instanceof LogBookPageState)
		{
			this.setPage((LogBookPageState) key);
		}
	}

	public void setPage(LogBookPageState page)
	{
		// currentEntry is cleared before reset so the text pane falls back to the prompt.
		this.currentEntry = null;
		this.page = page;
		this.reset();
	}

	/**
	 * Rebuilds the text pane from fullText line by line: matches of Constants.CR, used as a regex,
	 * are removed, lines are split on newlines, tabs become four spaces, key placeholders are
	 * substituted, an optional alignment prefix is stripped, and the result is wrapped to width
	 * into rows of FloatingTextLogbook.
	 */
	private void loadText(String fullText)
	{
		this.entryElements.forEach(this.entryTextPane::removeElement);
		this.entryElements.clear();
		int y = 0;
		// The wrap width is the pane's width minus 8; a pane from 212 to 415 gives 195.
		int w = (this.entryTextPane.x2 - this.entryTextPane.x1) - 8;
		for (String line : fullText.replaceAll(Constants.CR, "").split("\n"))
		{
			line = line.replaceAll("\t", "    ");
			StringBuilder builder = new StringBuilder();
			// Each {name} with a closing brace is looked up in KeyBinding.field_74516_a: a match
			// becomes the binding's display name, a miss keeps the braces, and both are coloured
			// yellow and then reset to white. A '{' with no later '}' stops the scan, and the rest
			// is copied as it is. For example "Go {x}" with no binding "x" becomes "Go ", YELLOW,
			// "{x}", WHITE.
			int last = 0;
			int start;
			//replace {key} with the bound key's display name
			while ((start = line.indexOf('{', last)) >= 0)
			{
				int end = line.indexOf('}', start);
				if (end >= 0)
				{
					builder.append(line.substring(last, start));
					String key = line.substring(start + 1, end);
					KeyBinding keyBind = KeyBinding.field_74516_a.get(key);
					builder.append(TextFormatting.YELLOW);
					if (keyBind != null)
						builder.append(keyBind.getDisplayName());
					else
					{
						builder.append('{');
						builder.append(key);
						builder.append('}');
					}
					builder.append(TextFormatting.WHITE);
					last = end + 1;
				}
				else break;
			}
			builder.append(line.substring(last));
			String formatted = builder.toString();
			EnumTextAlignment alignment;
			// The prefix is checked after substitution, so it is only recognised at the very start
			// of the line; lines without one are left-aligned.
			if (formatted.startsWith("[L]"))
			{
				alignment = EnumTextAlignment.LEFT;
				formatted = formatted.substring(3);
			}
			else if (formatted.startsWith("[C]"))
			{
				alignment = EnumTextAlignment.CENTER;
				formatted = formatted.substring(3);
			}
			else if (formatted.startsWith("[R]"))
			{
				alignment = EnumTextAlignment.RIGHT;
				formatted = formatted.substring(3);
			}
			else
				alignment = EnumTextAlignment.LEFT;
			// func_78271_c splits the line into pieces that fit w. Each piece gets a 16-pixel-high
			// box from y - 3 to y + 13, and rows are 10 apart, so neighbouring boxes overlap by 6
			// pixels.
			for (String wrapped : this.field_146289_q.func_78271_c(formatted, w))
			{
				FloatingTextLogbook text = new FloatingTextLogbook(
						0, y - 3,
						w, y + 13,
						this.field_146289_q, wrapped, alignment, this);
				this.entryTextPane.addElement(text);
				this.entryElements.add(text);
				y += 10;
			}
		}
		// The pane's sizes are recomputed so that scrolling covers every row.
		this.entryTextPane.updateComponentSize();
		this.entryTextPane.updateScrollSize();
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// The partialTicks passed in is replaced by ClientState.partialTick, and that value drives
		// the fade of every element drawn below.
		partialTicks = ClientState.partialTick;
		// The backdrop is a full-screen black rectangle with alpha floor(0.75 * 255 * fade): 191
		// when fully shown and 95 at fade 0.5.
		int alpha = MathHelper.func_76141_d(0.75F * 255.0F * this.getFade(partialTicks));
		this.func_73734_a(0, 0, this.field_146294_l, this.field_146295_m, alpha << 24);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Keys are ignored during either fade; key code 1 starts the fade-out instead of reaching
		// the superclass.
		if (this.showTick >= SHOW_TICKS && !this.isExiting)
		{
			if (keyCode == 1)
				this.setToClose();
			else
				super.func_73869_a(typedChar, keyCode);
		}
	}

	/**
	 * Handles mouse input, ignored while the gui is fading in or out
	 */
	@Override
	public void func_146274_d() throws IOException
	{
		if (this.showTick >= SHOW_TICKS && !this.isExiting) super.func_146274_d();
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		// Clicks, drags and releases below use the same gate as keys, so nothing responds while
		// the screen is fading.
		if (this.showTick >= SHOW_TICKS && !this.isExiting) super.func_73864_a(mouseX, mouseY, mouseButton);
	}

	@Override
	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
		if (this.showTick >= SHOW_TICKS && !this.isExiting) super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
	}

	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if (this.showTick >= SHOW_TICKS && !this.isExiting) super.func_146286_b(mouseX, mouseY, state);
	}

	/**
	 * Draws a framed box of any size from one 24-pixel slot of a 96 by 24 sheet, starting at index
	 * * 24. It works inward from both ends in 8-pixel steps, drawing one piece per corner on each
	 * pass. The first pass samples the slot's outer 8-pixel borders and later passes its middle 8
	 * pixels, so the edges are filled by repeating them.
	 */
	public static void drawRectangle(int x, int y, float z, int index, int width, int height)
	{
	    float texW = 96;
	    float texH = 24;
	    float sizeU = 8F / texW;
	    float sizeV = 8F / texH;
	    float texU = (index * 24) / texW;
	    float texV = 0;
	    Tessellator tessellator = Tessellator.func_178181_a();
	    BufferBuilder bufferbuilder = tessellator.func_178180_c();
	    bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
	    float halfW = width * 0.5F;
	    float halfH = height * 0.5F;
	    // Each pass covers 8 pixels from each side, so there are ceil(size / 16) passes per axis;
	    // a width of 20 gives 2, and a size of 0 draws nothing.
	    int numItX = MathHelper.func_76123_f(width / 16F);
	    int numItY = MathHelper.func_76123_f(height / 16F);
	    float pX = 0F;
	    float x0 = x;
	    float x3 = x + width;
	    for (int i = 0; i < numItX; i++) //go through the increments horizontally
	    {
	    	// The last pass is cut to what is left before the centre. For width 20, pass 0 draws x
	    	// to x+8 and x+12 to x+20 from slot columns 0 to 8 and 16 to 24; pass 1 has cW =
	    	// min(10 - 8, 8) = 2 and fills x+8 to x+12 from columns 8 to 10 and 14 to 16.
	    	float cW = Math.min(halfW - pX, 8F);
	    	float x1 = x0 + cW;
	    	float x2 = x3 - cW;
	    	float u0, u3;
	    	if (i == 0)
	    	{
	    		u0 = texU;
	    		u3 = u0 + (3F * sizeU);
	    	}
	    	else
	    	{
	    		u0 = texU + sizeU;
	    		u3 = u0 + sizeU;
	    	}
	    	// cU turns the clipped width into texture units at one texel per pixel, so a short
	    	// piece samples only as much texture as it covers.
	    	float cU = (cW * sizeU) / 8F;
	    	float u1 = u0 + cU;
	    	float u2 = u3 - cU;
	        float pY = 0F;
		    float y0 = y;
		    float y3 = y + height;
		    for (int j = 0; j < numItY; j++) //go through the increments vertically
		    {
		    	// The vertical passes use the same scheme; since the sheet is 24 high, the first
		    	// pass's V range spans the whole sheet height.
		    	float cH = Math.min(halfH - pY, 8F);
		    	float y1 = y0 + cH;
		    	float y2 = y3 - cH;
		    	float v0, v3;
		    	if (j == 0)
		    	{
		    		v0 = texV;
		    		v3 = v0 + (3F * sizeV);
		    	}
		    	else
		    	{
		    		v0 = texV + sizeV;
		    		v3 = v0 + sizeV;
		    	}
		    	float cV = (cH * sizeV) / 8F;
		    	float v1 = v0 + cV;
		    	float v2 = v3 - cV;
		    	//top-left
		        bufferbuilder.func_181662_b(x0, y1, z).func_187315_a(u0, v1).func_181675_d();
		        bufferbuilder.func_181662_b(x1, y1, z).func_187315_a(u1, v1).func_181675_d();
		        bufferbuilder.func_181662_b(x1, y0, z).func_187315_a(u1, v0).func_181675_d();
		        bufferbuilder.func_181662_b(x0, y0, z).func_187315_a(u0, v0).func_181675_d();
		    	//top-right
		        bufferbuilder.func_181662_b(x2, y1, z).func_187315_a(u2, v1).func_181675_d();
		        bufferbuilder.func_181662_b(x3, y1, z).func_187315_a(u3, v1).func_181675_d();
		        bufferbuilder.func_181662_b(x3, y0, z).func_187315_a(u3, v0).func_181675_d();
		        bufferbuilder.func_181662_b(x2, y0, z).func_187315_a(u2, v0).func_181675_d();
		    	//bottom-right
		        bufferbuilder.func_181662_b(x2, y3, z).func_187315_a(u2, v3).func_181675_d();
		        bufferbuilder.func_181662_b(x3, y3, z).func_187315_a(u3, v3).func_181675_d();
		        bufferbuilder.func_181662_b(x3, y2, z).func_187315_a(u3, v2).func_181675_d();
		        bufferbuilder.func_181662_b(x2, y2, z).func_187315_a(u2, v2).func_181675_d();
		    	//bottom-left
		        bufferbuilder.func_181662_b(x0, y3, z).func_187315_a(u0, v3).func_181675_d();
		        bufferbuilder.func_181662_b(x1, y3, z).func_187315_a(u1, v3).func_181675_d();
		        bufferbuilder.func_181662_b(x1, y2, z).func_187315_a(u1, v2).func_181675_d();
		        bufferbuilder.func_181662_b(x0, y2, z).func_187315_a(u0, v2).func_181675_d();
		        pY += 8F;
		        y0 += 8F;
		        y3 -= 8F;
		    }
		    pX += 8F;
		    x0 += 8F;
		    x3 -= 8F;
	    }
	    tessellator.func_78381_a();
	}
	
    //index is horizontal on the sprite map
	public static void drawScrollRectangle(int x, int y, float z, int index, int width, int height)
	{
	    // Same scheme as drawRectangle at half scale: 4-pixel steps, ceil(size / 8) passes, and a
	    // 24 by 12 sheet whose 12-pixel slots start at index * 12.
	    float texW = 24;
	    float texH = 12;
	    float sizeU = 4F / texW;
	    float sizeV = 4F / texH;
	    float texU = (index * 12) / texW;
	    float texV = 0;
	    Tessellator tessellator = Tessellator.func_178181_a();
	    BufferBuilder bufferbuilder = tessellator.func_178180_c();
	    bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
	    float halfW = width * 0.5F;
	    float halfH = height * 0.5F;
	    int numItX = MathHelper.func_76123_f(width / 8F);
	    int numItY = MathHelper.func_76123_f(height / 8F);
	    float pX = 0F;
	    float x0 = x;
	    float x3 = x + width;
	    for (int i = 0; i < numItX; i++) //go through the increments horizontally
	    {
	    	// For a 12-wide bar, halfW is 6 and there are two passes: the first draws 4 pixels at
	    	// each side, and the second, with cW = min(6 - 4, 4) = 2, fills the middle 4 pixels.
	    	float cW = Math.min(halfW - pX, 4F);
	    	float x1 = x0 + cW;
	    	float x2 = x3 - cW;
	    	float u0, u3;
	    	if (i == 0)
	    	{
	    		u0 = texU;
	    		u3 = u0 + (3F * sizeU);
	    	}
	    	else
	    	{
	    		u0 = texU + sizeU;
	    		u3 = u0 + sizeU;
	    	}
	    	float cU = (cW * sizeU) / 4F;
	    	float u1 = u0 + cU;
	    	float u2 = u3 - cU;
	        float pY = 0F;
		    float y0 = y;
		    float y3 = y + height;
		    for (int j = 0; j < numItY; j++) //go through the increments vertically
		    {
		    	float cH = Math.min(halfH - pY, 4F);
		    	float y1 = y0 + cH;
		    	float y2 = y3 - cH;
		    	float v0, v3;
		    	if (j == 0)
		    	{
		    		v0 = texV;
		    		v3 = v0 + (3F * sizeV);
		    	}
		    	else
		    	{
		    		v0 = texV + sizeV;
		    		v3 = v0 + sizeV;
		    	}
		    	float cV = (cH * sizeV) / 4F;
		    	float v1 = v0 + cV;
		    	float v2 = v3 - cV;
		    	//top-left
		        bufferbuilder.func_181662_b(x0, y1, z).func_187315_a(u0, v1).func_181675_d();
		        bufferbuilder.func_181662_b(x1, y1, z).func_187315_a(u1, v1).func_181675_d();
		        bufferbuilder.func_181662_b(x1, y0, z).func_187315_a(u1, v0).func_181675_d();
		        bufferbuilder.func_181662_b(x0, y0, z).func_187315_a(u0, v0).func_181675_d();
		    	//top-right
		        bufferbuilder.func_181662_b(x2, y1, z).func_187315_a(u2, v1).func_181675_d();
		        bufferbuilder.func_181662_b(x3, y1, z).func_187315_a(u3, v1).func_181675_d();
		        bufferbuilder.func_181662_b(x3, y0, z).func_187315_a(u3, v0).func_181675_d();
		        bufferbuilder.func_181662_b(x2, y0, z).func_187315_a(u2, v0).func_181675_d();
		    	//bottom-right
		        bufferbuilder.func_181662_b(x2, y3, z).func_187315_a(u2, v3).func_181675_d();
		        bufferbuilder.func_181662_b(x3, y3, z).func_187315_a(u3, v3).func_181675_d();
		        bufferbuilder.func_181662_b(x3, y2, z).func_187315_a(u3, v2).func_181675_d();
		        bufferbuilder.func_181662_b(x2, y2, z).func_187315_a(u2, v2).func_181675_d();
		    	//bottom-left
		        bufferbuilder.func_181662_b(x0, y3, z).func_187315_a(u0, v3).func_181675_d();
		        bufferbuilder.func_181662_b(x1, y3, z).func_187315_a(u1, v3).func_181675_d();
		        bufferbuilder.func_181662_b(x1, y2, z).func_187315_a(u1, v2).func_181675_d();
		        bufferbuilder.func_181662_b(x0, y2, z).func_187315_a(u0, v2).func_181675_d();
		        pY += 4F;
		        y0 += 4F;
		        y3 -= 4F;
		    }
		    pX += 4F;
		    x0 += 4F;
		    x3 -= 4F;
	    }
	    tessellator.func_78381_a();
	}
	
    /**
     * Returns showTick as a fraction of SHOW_TICKS, moved by partialTicks toward the next tick's
     * value: up while fading in, down while exiting, and unchanged when fully shown or at 0 during
     * an exit. Fading in at showTick 4 with partialTicks 0.5 gives 0.45; a partialTicks of 0
     * returns the plain tick fraction.
     */
    public float getFade(float partialTicks)
    {
    	float alpha = this.showTick;
    	if (partialTicks != 0)
    	{
    		if (this.isExiting)
        	{
    			if (alpha > 0) alpha -= partialTicks;
        	}
    		else if (alpha < SHOW_TICKS)
    			alpha += partialTicks;
    	}
    	alpha /= SHOW_TICKS;
    	return alpha;
    }

	@Override
	public float getBlur(float partialTicks)
	{
		// The blur is ten times the fade: 10 when fully shown and 4.5 at fade 0.45.
		return 10 * this.getFade(partialTicks);
	}
}
