/*
 * Shows a fading scan result screen: an optional 3D preview drawn by an IScanRender above the
 * centre, a scrolling word-wrapped text panel below it, and one or two ScanButtons underneath. A
 * showTick counter rises from 0 to SHOW_TICKS on each call to func_73876_c and falls again after
 * setToClose, and getFade turns it into the alpha used by the panel, the preview and getBlur.
 * Every input handler except button release ignores events until showTick has reached SHOW_TICKS,
 * and again once exiting has begun. Mouse events pick a focused scroll component by hovering, and
 * key, click and drag events are forwarded to it. Built with a positive state, the screen first
 * shows notice messages and its second button swaps in the scan data; otherwise that button opens
 * the GuiLogBook entry named by the dotted entry path. The static drawRectangle and
 * drawScrollRectangle helpers stretch small bordered textures to any size for the buttons, panel
 * and scroll bar.
 */
package velranor.mc4.client.gui;

import velranor.api.core.client.Translator;
import velranor.mc4.Main;
import velranor.mc4.api.client.renderer.IBlurGUI;
import velranor.mc4.api.logbook.LogBook;
import velranor.mc4.api.logbook.LogBookEntry;
import velranor.mc4.api.logbook.LogBookPageState;
import velranor.mc4.api.scan.IScanRender;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.audio.StaticSound;
import velranor.mc4.client.gui.components.GuiScrollingBase;
import velranor.mc4.init.MC4Sounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * Implements IBlurGUI through getBlur, whose strength follows the same fade as the rest of the
 * screen.
 */
public class GuiScan extends GuiScreen implements IBlurGUI
{
	protected static final ResourceLocation LOGBOOK_TEXTURES = new ResourceLocation("mc4", "textures/gui/logbook.png");
    protected static final ResourceLocation SCAN_TEXTURES = new ResourceLocation("mc4", "textures/gui/scan.png");
    protected static final ResourceLocation SCROLL_TEXTURES = new ResourceLocation("mc4", "textures/gui/scroll.png");
    /**
     * Button drawn with a stretchable frame from LOGBOOK_TEXTURES; the value of func_146114_a for
     * the hover state selects which 24-pixel column of that texture is used.
     */
    public static class ScanButton extends GuiButton
    {
		public ScanButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText)
		{
			super(buttonId, x, y, widthIn, heightIn, buttonText);
		}

        public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
        {
    		if (this.field_146125_m)
            {
                FontRenderer fontrenderer = mc.field_71466_p;
                mc.func_110434_K().func_110577_a(LOGBOOK_TEXTURES);
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                // The hover test uses half-open bounds, so the pixel at x + width or y + height is
                // already outside the button.
                this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                int i = this.func_146114_a(this.field_146123_n);
                GlStateManager.func_179147_l();
                GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                drawRectangle(this.field_146128_h, this.field_146129_i, 0.0F, i, this.field_146120_f, this.field_146121_g);
                this.func_146119_b(mc, mouseX, mouseY);
                // Label colour precedence: a nonzero packedFGColour wins, then the disabled colour
                // when field_146124_l is false, then the hover colour, and otherwise this default.
                int j = 14737632;

                if (packedFGColour != 0)
                {
                    j = packedFGColour;
                }
                else if (!this.field_146124_l)
                {
                    j = 10526880;
                }
                else if (this.field_146123_n)
                {
                    j = 16777120;
                }

                // The label is centred horizontally, and vertically for an 8-pixel-tall row of
                // text; for a 20-pixel button its top is 6 pixels down.
                this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, j);
            }
        }
    }
	/**
	 * Scrollable text panel. text holds the raw lines as given and viewText holds them wrapped to
	 * the current width; all drawing, height and scroll math works on viewText at 12 pixels per
	 * row.
	 */
	public static class ScanText extends GuiScrollingBase
	{
		/**
		 * MARGIN is the blank band at top and bottom, and H_MARGIN the band at left and right;
		 * drawScreen masks both bands so scrolled text never shows over them.
		 */
		public static final int MARGIN = 5;
		public static final int H_MARGIN = 10;
		public final GuiScan gui;
		public final List<String> text = new ArrayList<>(), viewText = new ArrayList<>();

		public ScanText(GuiScan gui, int scrollWidth)
		{
			super(scrollWidth);
			this.gui = gui;
		}

		public void setText(List<String> text)
		{
			this.text.clear();
			viewText.clear();
			this.text.addAll(text);
			// Text is wrapped to 20 pixels less than viewWidth, matching the two H_MARGIN bands.
			// When that width is not positive, for instance before setPosition has sized the
			// panel, viewText stays empty until setPosition re-wraps the stored lines.
			int texWidth =  viewWidth - 20;
			if (texWidth > 0) for (String str : text) viewText.addAll(Minecraft.func_71410_x().field_71466_p.func_78271_c(str, texWidth));
			// updateScroll runs after wrapping because the scroll range depends on getTotalHeight,
			// which counts viewText rows.
			updateScroll();
		}

		/**
		 * Re-wraps the stored raw lines for the new width. Like setText, this calls updateScroll
		 * after wrapping.
		 */
		@Override
		public void setPosition(int x, int y, int width, int height) 
		{
			super.setPosition(x, y, width, height);
			viewText.clear();
			int texWidth =  viewWidth - 20;
			if (texWidth > 0) for (String str : text) viewText.addAll(Minecraft.func_71410_x().field_71466_p.func_78271_c(str, texWidth));
			updateScroll();
		}

		@Override
		public void onMouseClicked(int mx, int my, int mb) 
		{
			/** when mouse is clicked
			 * 
			 *  mx, my = mouse position (local coords)
			 *  mb = button (0 = left, 1 = right, 2 = mid)
			 */
		}

		@Override
		public int getTotalHeight() 
		{
			// Twelve pixels per wrapped row plus the two 5-pixel margins, so 5 rows give 70.
			return viewText.size() * 12 + 10;
		}

		public void drawScreen(int mx, int my, float part)
		{	
			mx -= x;
			my -= y;
			// The panel alpha follows the screen fade. ai is 75% of it as a 0-255 value, so a full
			// fade gives floor(0.75 * 255) = 191, and nothing is drawn while ai is 3 or less.
			float a = gui.getFade(part);
			int ai = MathHelper.func_76128_c((double) (a * 0.75) * 255.0D);
			if (ai > 3)
			{
				GlStateManager.func_179147_l();
				GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
				GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
				// ai2 is the full fade alpha shifted into the top byte and later OR-ed with white
				// for the text colour. The text therefore fades with the screen but is not dimmed
				// to 75% like the background.
				int ai2 = MathHelper.func_76141_d(a * 255.0F) << 24;
				a *= 0.75F;
				ai <<= 24;
				GlStateManager.func_179147_l();
				GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, a);
				Minecraft.func_71410_x().func_110434_K().func_110577_a(SCAN_TEXTURES);
				// The background spans the width minus the scroll bar column. The bar track uses
				// column 0 of SCROLL_TEXTURES and the thumb uses column 1.
				drawRectangle(x, y, field_73735_i, width - scrollWidth, height);
				Minecraft.func_71410_x().func_110434_K().func_110577_a(SCROLL_TEXTURES);
				drawScrollRectangle(x + width - scrollWidth, y, field_73735_i, 0, scrollWidth, height);
				if (scrollSize > 0)
				{
					// The thumb top moves linearly from y to y + height - sH as scroll goes from 0
					// to scrollSize; with height 100, sH 20, scrollSize 50 and scroll 25 it sits
					// at y + 40.
					int sStart = y + MathHelper.func_76141_d((float) scroll * (float) (height - sH) / (float) scrollSize);
					drawScrollRectangle(x + width - scrollWidth, sStart, field_73735_i, 1, scrollWidth, sH);
				}
				//Write the margins into the depth buffer one level up, so the text drawn afterwards is clipped to the inner area
				GlStateManager.func_179092_a(519, 0.0F);
				// The z raise sits inside a push/pop, so only the mask rectangles get the higher
				// depth. The four rectangles cover the top, bottom, left and right margin bands
				// and leave out the scroll bar column.
				GlStateManager.func_179094_E();
				GlStateManager.func_179109_b(0.0F, 0.0F, 1.0F);
				Gui.func_73734_a(x, y, x + width - scrollWidth, y + MARGIN, 0);
				Gui.func_73734_a(x, y + height - MARGIN, x + width - scrollWidth, y + height, 0);
				Gui.func_73734_a(x, y, x + H_MARGIN, y + height, 0);
				Gui.func_73734_a(x + width - scrollWidth - H_MARGIN, y, x + width - scrollWidth, y + height, 0);
				GlStateManager.func_179092_a(516, 0.0F);
				GlStateManager.func_179121_F();
				// start is the first row that can reach the visible area, and dy is its offset
				// from the panel top. With scroll 30, start is 2 and dy = 5 + 24 - 30 = -1, so row
				// 2 begins one pixel above the inner area and its top is hidden by the mask.
				int start = MathHelper.func_76141_d(scroll / 12), dy = MARGIN + 12 * start - scroll, dx = H_MARGIN;
				for (int i = start; i < viewText.size(); i++)
				{
					String s = viewText.get(i);
					// Reseeding the font renderer's field_78289_c from the row index before each
					// row makes whatever it draws from that generator repeat identically for the
					// same row on every frame.
					Minecraft.func_71410_x().field_71466_p.field_78289_c.setSeed(i * 4238972211L);
					// A row starting with [C] is drawn without that prefix and centred on the
					// panel's text width. Because wrapping happens first, only the first wrapped
					// piece of a long [C] line keeps the prefix and is centred. Other rows start
					// at the left margin.
					if (s.startsWith("[C]")) Minecraft.func_71410_x().field_71466_p.func_175063_a(s.substring(3), x + dx + viewWidth * 0.5F - Minecraft.func_71410_x().field_71466_p.func_78256_a(s.substring(3)) / 2, y + dy, ai2 | 0xFFFFFF);
					else Minecraft.func_71410_x().field_71466_p.func_175063_a(s, x + dx, y + dy, ai2 | 0xFFFFFF);
					dy += 12;
					// Drawing stops once the next row would start inside the bottom margin, so
					// rows below the visible area are never drawn.
					if (dy >= height - MARGIN) break;
				}
			}
		}
	}
	/**
	 * Raw scan text, split on newlines when it is given to the panel.
	 */
	public final String data;
	/**
	 * Dotted logbook path such as a.b.c: every part except the last names a nested page, and the
	 * last names the entry. When it is null and state is false, no second button is created.
	 */
	public final String entry;
	public final IScanRender render;
	/**
	 * Scroll component currently receiving key, click, drag and wheel input. func_146274_d chooses
	 * it by hovering, and it is null when the pointer is outside the text panel.
	 */
	public GuiScrollingBase field_193977_u = null;
	public final ScanText text;
	boolean init = false;
	/**
	 * showTick runs from 0 up to SHOW_TICKS for the fade in and back down to 0 on exit; ticks only
	 * counts up and is passed to the scan render.
	 */
	public int showTick = 0, ticks = 0;
	public static final int SHOW_TICKS = 10;
	public boolean isExiting = false;
	public ScanButton buttonExit, buttonLogbook;
	/**
	 * True while the notice messages are shown instead of the scan data; the second button clears
	 * it.
	 */
	boolean state = false;
	
	/**
	 * A state above 0 shows the new-scan notice, and a state above 1 adds the saved notice; in
	 * both cases the data waits for the second button. A state of 0 or below shows the data at
	 * once.
	 */
	public GuiScan(int state, String data, String entry, IScanRender render)
	{
		this.data = data;
		this.entry = entry;
		this.render = render;
		field_146297_k = Minecraft.func_71410_x();
		field_146289_q = field_146297_k.field_71466_p;
		text = new ScanText(this, 10);
		if (state > 0)
		{
			this.state = true;
			List<String> list = new ArrayList<>();
			list.add(Translator.translate("scan.msg.new"));
			if (state > 1) list.add(Translator.translate("scan.msg.save"));
        	text.setText(list);
		}
		else text.setText(Arrays.asList(data.split("\n")));
        // The open sound plays as soon as the screen object is constructed, not when it is first
        // drawn.
        Minecraft.func_71410_x().func_147118_V().func_147682_a(new StaticSound(MC4Sounds.GUI_OPEN.sound, SoundCategory.MASTER));
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (button == buttonExit)
		{
			setToClose();
		}
		else if (button == buttonLogbook)
		{
			// In notice mode the second button swaps in the scan data and rebuilds the buttons
			// through func_73866_w_ with state now false. The button then becomes the view button,
			// or disappears when entry is null.
			if (state)
			{
				state = false;
				text.setText(Arrays.asList(data.split("\n")));
				this.field_146292_n.clear();
				this.func_73866_w_();
			}
			else if (this.entry != null)
			{
				EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
				if (player != null)
				{
					LogBookPageState page = null;
					// When player.field_71075_bZ.field_75098_d is set, the lookup starts from a
					// fresh page state at the logbook root. Otherwise it uses the client player's
					// own logbook state, and it does nothing if neither is available.
					if (player.field_71075_bZ.field_75098_d) page = new LogBookPageState(null, LogBook.LOGBOOK.root);
					else if (ClientState.clientPlayer != null) page = ClientState.clientPlayer.getLogbookState();
					if (page != null)
					{
						String key = entry;
						// Walks the path: for a.b.c it moves into page a, then into that page's
						// child page b, and finally searches that page's entries for c. The page
						// reached this way is also the one GuiLogBook opens on.
						String[] keys = key.split("\\.");
						LogBookEntry entry = null;
						for (int i = 0; i < keys.length; ++i)
						{
							key = keys[i];
							if (i == keys.length - 1)
							{
								for (LogBookEntry entry2 : page.entries) 
								{
			    					if (entry2.name.equals(key))
			    					{
			    						entry = entry2;
			    						break;
			    					}
								}
							}
							else
							{
								for (LogBookPageState page2 : page.pages)
								{
									if (page2.page.name.equals(key))
									{
										page = page2;
										break;
									}
								}
							}
						}
						// Logs a warning instead of opening anything when the last part matches no
						// entry in the page that was reached.
						if (entry != null) Minecraft.func_71410_x().func_147108_a(new GuiLogBook(page, entry, 10));
						else Main.LOGGER.warn("Unable to open invalid logbook entry " + this.entry);
					}
				}
			}
		}
	}

    /**
     * Starts the fade out. func_73876_c acts once showTick has counted down, and input is ignored
     * from this point on.
     */
    public void setToClose()
    {
    	isExiting = true;
        Minecraft.func_71410_x().func_147118_V().func_147682_a(new StaticSound(MC4Sounds.GUI_CLOSE.sound, SoundCategory.MASTER));
    }

	@Override
	public boolean func_73868_f() 
	{
        return true;
	}

	public void func_73866_w_()
    {
		init = true;
		// The text panel is 240 wide and 100 high. It starts at the vertical centre and is inset 5
		// pixels inside a 250-pixel frame centred horizontally.
		text.setPosition(field_146294_l / 2 - 250 / 2 + 5, field_146295_m / 2, 250 - 10, 100);
		if (state)
		{
			// The two buttons sit side by side, 120 wide each, meeting at the horizontal centre
			// 100 pixels below it.
			buttonExit = (ScanButton) func_189646_b(new ScanButton(1, field_146294_l / 2 - 120, field_146295_m / 2 + 100, 120, 20, Translator.translate("gui.exit")));
			buttonLogbook = (ScanButton) func_189646_b(new ScanButton(1, field_146294_l / 2, field_146295_m / 2 + 100, 120, 20, Translator.translate("scan.msg.next")));
		}
		else if (entry != null)
		{
			buttonExit = (ScanButton) func_189646_b(new ScanButton(1, field_146294_l / 2 - 120, field_146295_m / 2 + 100, 120, 20, Translator.translate("gui.exit")));
    		buttonLogbook = (ScanButton) func_189646_b(new ScanButton(1, field_146294_l / 2, field_146295_m / 2 + 100, 120, 20, Translator.translate(state ? "scan.msg.next" : "scan.msg.view")));
		}
		else
		{
    		// With no entry only the exit button is shown, centred. buttonLogbook is null here, so
    		// func_146284_a cannot match it.
    		buttonExit = (ScanButton) func_189646_b(new ScanButton(1, field_146294_l / 2 - 60, field_146295_m / 2 + 100, 120, 20, Translator.translate("gui.exit")));
    		buttonLogbook = null;
		}
    }

	public void func_73876_c()
    {
		if (isExiting)
		{
			// Counts down while exiting; once showTick is at or below zero, null is passed to
			// func_147108_a and func_71381_h is called.
			if (--showTick <= 0)
	        {
	            field_146297_k.func_147108_a((GuiScreen)null);
	            field_146297_k.func_71381_h();
	        }
		}
		else if (showTick < 10) ++showTick;
		++ticks;
    }

	/**
	 * Draws the screen and all the components in it.
	 */
	public void func_73863_a(int mx, int my, float partial)
	{
		GlStateManager.func_179092_a(516, 0.0F);
		// The partial tick argument is replaced by ClientState.partialTick for all fade and render
		// interpolation in this frame.
		partial = ClientState.partialTick;
		float a = this.getFade(partial);
		GlStateManager.func_179147_l();
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
		if (render != null)
		{
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, a);
        	Minecraft.func_71410_x().func_110434_K().func_110577_a(SCAN_TEXTURES);
        	// The preview frame is 80 by 80, centred horizontally and ending at the vertical
        	// centre, directly above the text panel.
        	drawRectangle(field_146294_l / 2 - 40, field_146295_m / 2 - 80, field_73735_i, 80, 80);
            GL11.glPushMatrix();
            // The scan render draws around a point 8 pixels above the centre, moved forward 128 on
            // z and scaled by 24. This happens inside a push/pop, so the transform does not carry
            // into later drawing.
            GL11.glTranslatef((float)(field_146294_l / 2), (float)(field_146295_m / 2 - 8), 128.0F);
            GlStateManager.func_179152_a(24.0F, 24.0F, 24.0F);
            render.render(ticks, partial);
            GL11.glPopMatrix();
		}
		// The colour is reset to opaque white so the drawing that follows is not tinted by the
		// preview alpha.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		super.func_73863_a(mx, my, partial);
		// The text panel is drawn last, on top of the buttons and the preview.
		text.drawScreen(mx, my, partial);
	}

	protected void func_73869_a(char chr, int code)
    {
        if (showTick >= 10 && !isExiting)
        {
        	// Only key code 1 is handled here; every other key goes to the focused component, and
        	// is dropped when nothing is focused.
        	if (code == 1) setToClose(); //esc
            else if (field_193977_u != null) this.field_193977_u.keyTyped(chr, code);
        }
    }

	public void func_146274_d() throws IOException
    {
		if (showTick >= 10 && !isExiting)
		{
	        // mx scales the event x by field_146294_l / field_71443_c. my scales y the same way
	        // and flips it, since the event y counts upward: with field_146295_m 300,
	        // field_71440_d 600 and event y 300, my = 300 - 150 - 1 = 149.
	        int mx = Mouse.getEventX() * this.field_146294_l / this.field_146297_k.field_71443_c;
	        int my = this.field_146295_m - Mouse.getEventY() * this.field_146295_m / this.field_146297_k.field_71440_d - 1;
	        // Focus is kept while the focused component is dragging, so a drag that leaves the
	        // panel keeps scrolling it.
	        if (field_193977_u == null || !field_193977_u.scrolling)
	        {
	            if (this.isHovered(mx, my, text)) field_193977_u = text;
	            else field_193977_u = null;
	        }
		}

        super.func_146274_d();

		// The event is forwarded after the base handling and only when no drag is running, so
		// drags are served through func_146273_a instead.
		if (showTick >= 10 && !isExiting && field_193977_u != null && !field_193977_u.scrolling) field_193977_u.handleMouseInput();
    }

	/**
     * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
     */
	protected void func_73864_a(int mx, int my, int mb) throws IOException
    {
		if (showTick >= 10 && !isExiting)
		{
			// A click while a component is focused goes to that component alone, so the buttons
			// receive clicks only when the pointer is outside the text panel.
			if (field_193977_u != null) field_193977_u.mouseClicked(mx, my, mb);
			else super.func_73864_a(mx, my, mb);
		}
    }

	/**
     * Called when a mouse button is pressed and the mouse is moved around. Parameters are : mouseX, mouseY,
     * lastButtonClicked & timeSinceMouseClick.
     */
	protected void func_146273_a(int mx, int my, int mb, long time)
    {
		if (showTick >= 10 && !isExiting && field_193977_u != null && field_193977_u.scrolling) field_193977_u.mouseClickMove(mx, my, mb, time);
	}

	protected void func_146286_b(int mx, int my, int state)
    {
		// Releasing any button ends dragging of the text panel, regardless of pointer position or
		// the input lock.
		text.scrolling = false;
	}

	/**
	 * Uses half-open bounds, matching the ScanButton hover test.
	 */
	private boolean isHovered(int mx, int my, GuiScrollingBase scroll)
    {
        return mx >= scroll.x && mx < scroll.x + scroll.width && my >= scroll.y && my < scroll.y + scroll.height;
    }

	/**
	 * Stretches one 24-pixel column of a 96 by 24 texture, chosen by index, over the given size as
	 * a bordered frame. It works inward in rings 8 pixels thick, each ring giving four corner
	 * rectangles, and the last ring is clipped at the centre. For width 40 the column pieces are
	 * 0-8 and 32-40, then 8-16 and 24-32, then 16-20 and 20-24.
	 */
	public static void drawRectangle(int x, int y, float z, int index, int width, int height)
    {
        float texW = 96.0F, texH = 24.0F;
        float sizeU = 8.0F / texW;
        float sizeV = 8.0F / texH;
        float texU = index * 24 / texW;
        float texV = 0.0F;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        float halfW = width * 0.5F, halfH = height * 0.5F;
        // Each pass covers 8 pixels from both sides, which is 16 pixels per iteration, rounded up.
        int numItX = MathHelper.func_76123_f(((float) width) / 16.0F);
        int numItY = MathHelper.func_76123_f(((float) height) / 16.0F);
        float pX = 0.0F, x0 = x, x3 = x + width;
        for (int i = 0; i < numItX; ++i)
        {
        	// Ring thickness is capped by the distance left to the centre, so opposite pieces meet
        	// without overlapping; cU and cV shrink the UVs in proportion. The first ring samples
        	// the cell's outer 8-pixel edges, and later rings sample its middle 8 pixels.
        	float cW = Math.min(halfW - pX, 8.0F);
        	float x1 = x0 + cW;
        	float x2 = x3 - cW;
        	float u0, u3;
        	if (i == 0)
        	{
        		u0 = texU;
        		u3 = u0 + 3.0F * sizeU;
        	}
        	else
        	{
        		u0 = texU + sizeU;
        		u3 = u0 + sizeU;
        	}
        	float cU = cW * sizeU / 8.0F;
        	float u1 = u0 + cU;
        	float u2 = u3 - cU;
            float pY = 0.0F, y0 = y, y3 = y + height;
        	for (int j = 0; j < numItY; ++j)
        	{
        		float cH = Math.min(halfH - pY, 8.0F);
        		float y1 = y0 + cH;
        		float y2 = y3 - cH;
        		float v0, v3;
            	if (j == 0)
            	{
            		v0 = texV;
            		v3 = v0 + 3.0F * sizeV;
            	}
            	else
            	{
            		v0 = texV + sizeV;
            		v3 = v0 + sizeV;
            	}
            	float cV = cH * sizeV / 8.0F;
            	float v1 = v0 + cV;
            	float v2 = v3 - cV;
                // Sixteen vertices, four per rectangle: the top-left, top-right, bottom-right and
                // bottom-left pieces of the current ring.
                bufferbuilder.func_181662_b(x0, y1, z).func_187315_a(u0, v1).func_181675_d();
                bufferbuilder.func_181662_b(x1, y1, z).func_187315_a(u1, v1).func_181675_d();
                bufferbuilder.func_181662_b(x1, y0, z).func_187315_a(u1, v0).func_181675_d();
                bufferbuilder.func_181662_b(x0, y0, z).func_187315_a(u0, v0).func_181675_d();
                bufferbuilder.func_181662_b(x2, y1, z).func_187315_a(u2, v1).func_181675_d();
                bufferbuilder.func_181662_b(x3, y1, z).func_187315_a(u3, v1).func_181675_d();
                bufferbuilder.func_181662_b(x3, y0, z).func_187315_a(u3, v0).func_181675_d();
                bufferbuilder.func_181662_b(x2, y0, z).func_187315_a(u2, v0).func_181675_d();
                bufferbuilder.func_181662_b(x2, y3, z).func_187315_a(u2, v3).func_181675_d();
                bufferbuilder.func_181662_b(x3, y3, z).func_187315_a(u3, v3).func_181675_d();
                bufferbuilder.func_181662_b(x3, y2, z).func_187315_a(u3, v2).func_181675_d();
                bufferbuilder.func_181662_b(x2, y2, z).func_187315_a(u2, v2).func_181675_d();
                bufferbuilder.func_181662_b(x0, y3, z).func_187315_a(u0, v3).func_181675_d();
                bufferbuilder.func_181662_b(x1, y3, z).func_187315_a(u1, v3).func_181675_d();
                bufferbuilder.func_181662_b(x1, y2, z).func_187315_a(u1, v2).func_181675_d();
                bufferbuilder.func_181662_b(x0, y2, z).func_187315_a(u0, v2).func_181675_d();
                pY += 8.0F;
                y0 += 8.0F;
                y3 -= 8.0F;
        	}
        	pX += 8.0F;
        	x0 += 8.0F;
        	x3 -= 8.0F;
        }
        tessellator.func_78381_a();
    }

	/**
	 * Same ring layout as the indexed drawRectangle, but over a whole 24 by 24 texture; it draws
	 * the text panel and preview frame backgrounds.
	 */
	public static void drawRectangle(int x, int y, float z, int width, int height)
    {
        float texW = 24.0F, texH = 24.0F;
        float sizeU = 8.0F / texW;
        float sizeV = 8.0F / texH;
        float texU = 0.0F;
        float texV = 0.0F;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        float halfW = width * 0.5F, halfH = height * 0.5F;
        int numItX = MathHelper.func_76123_f(((float) width) / 16.0F);
        int numItY = MathHelper.func_76123_f(((float) height) / 16.0F);
        float pX = 0.0F, x0 = x, x3 = x + width;
        for (int i = 0; i < numItX; ++i)
        {
        	float cW = Math.min(halfW - pX, 8.0F);
        	float x1 = x0 + cW;
        	float x2 = x3 - cW;
        	float u0, u3;
        	if (i == 0)
        	{
        		u0 = texU;
        		u3 = u0 + 3.0F * sizeU;
        	}
        	else
        	{
        		u0 = texU + sizeU;
        		u3 = u0 + sizeU;
        	}
        	float cU = cW * sizeU / 8.0F;
        	float u1 = u0 + cU;
        	float u2 = u3 - cU;
            float pY = 0.0F, y0 = y, y3 = y + height;
        	for (int j = 0; j < numItY; ++j)
        	{
        		float cH = Math.min(halfH - pY, 8.0F);
        		float y1 = y0 + cH;
        		float y2 = y3 - cH;
        		float v0, v3;
            	if (j == 0)
            	{
            		v0 = texV;
            		v3 = v0 + 3.0F * sizeV;
            	}
            	else
            	{
            		v0 = texV + sizeV;
            		v3 = v0 + sizeV;
            	}
            	float cV = cH * sizeV / 8.0F;
            	float v1 = v0 + cV;
            	float v2 = v3 - cV;
                bufferbuilder.func_181662_b(x0, y1, z).func_187315_a(u0, v1).func_181675_d();
                bufferbuilder.func_181662_b(x1, y1, z).func_187315_a(u1, v1).func_181675_d();
                bufferbuilder.func_181662_b(x1, y0, z).func_187315_a(u1, v0).func_181675_d();
                bufferbuilder.func_181662_b(x0, y0, z).func_187315_a(u0, v0).func_181675_d();
                bufferbuilder.func_181662_b(x2, y1, z).func_187315_a(u2, v1).func_181675_d();
                bufferbuilder.func_181662_b(x3, y1, z).func_187315_a(u3, v1).func_181675_d();
                bufferbuilder.func_181662_b(x3, y0, z).func_187315_a(u3, v0).func_181675_d();
                bufferbuilder.func_181662_b(x2, y0, z).func_187315_a(u2, v0).func_181675_d();
                bufferbuilder.func_181662_b(x2, y3, z).func_187315_a(u2, v3).func_181675_d();
                bufferbuilder.func_181662_b(x3, y3, z).func_187315_a(u3, v3).func_181675_d();
                bufferbuilder.func_181662_b(x3, y2, z).func_187315_a(u3, v2).func_181675_d();
                bufferbuilder.func_181662_b(x2, y2, z).func_187315_a(u2, v2).func_181675_d();
                bufferbuilder.func_181662_b(x0, y3, z).func_187315_a(u0, v3).func_181675_d();
                bufferbuilder.func_181662_b(x1, y3, z).func_187315_a(u1, v3).func_181675_d();
                bufferbuilder.func_181662_b(x1, y2, z).func_187315_a(u1, v2).func_181675_d();
                bufferbuilder.func_181662_b(x0, y2, z).func_187315_a(u0, v2).func_181675_d();
                pY += 8.0F;
                y0 += 8.0F;
                y3 -= 8.0F;
        	}
        	pX += 8.0F;
        	x0 += 8.0F;
        	x3 -= 8.0F;
        }
        tessellator.func_78381_a();
    }

	/**
	 * Same ring layout with 4-pixel rings on a 24 by 12 texture holding two 12-pixel columns;
	 * index 0 draws the scroll track in ScanText and index 1 the thumb.
	 */
	public static void drawScrollRectangle(int x, int y, float z, int index, int width, int height)
    {
        float texW = 24.0F, texH = 12.0F;
        float sizeU = 4.0F / texW;
        float sizeV = 4.0F / texH;
        float texU = index * 12 / texW;
        float texV = 0.0F;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        float halfW = width * 0.5F, halfH = height * 0.5F;
        // Rings are 4 pixels per side, so 8 pixels per iteration; a 10-pixel-wide bar needs 2
        // passes, of 4 and 1 pixels.
        int numItX = MathHelper.func_76123_f(((float) width) / 8.0F);
        int numItY = MathHelper.func_76123_f(((float) height) / 8.0F);
        float pX = 0.0F, x0 = x, x3 = x + width;
        for (int i = 0; i < numItX; ++i)
        {
        	float cW = Math.min(halfW - pX, 4.0F);
        	float x1 = x0 + cW;
        	float x2 = x3 - cW;
        	float u0, u3;
        	if (i == 0)
        	{
        		u0 = texU;
        		u3 = u0 + 3.0F * sizeU;
        	}
        	else
        	{
        		u0 = texU + sizeU;
        		u3 = u0 + sizeU;
        	}
        	float cU = cW * sizeU / 4.0F;
        	float u1 = u0 + cU;
        	float u2 = u3 - cU;
            float pY = 0.0F, y0 = y, y3 = y + height;
        	for (int j = 0; j < numItY; ++j)
        	{
        		float cH = Math.min(halfH - pY, 4.0F);
        		float y1 = y0 + cH;
        		float y2 = y3 - cH;
        		float v0, v3;
            	if (j == 0)
            	{
            		v0 = texV;
            		v3 = v0 + 3.0F * sizeV;
            	}
            	else
            	{
            		v0 = texV + sizeV;
            		v3 = v0 + sizeV;
            	}
            	float cV = cH * sizeV / 4.0F;
            	float v1 = v0 + cV;
            	float v2 = v3 - cV;
                bufferbuilder.func_181662_b(x0, y1, z).func_187315_a(u0, v1).func_181675_d();
                bufferbuilder.func_181662_b(x1, y1, z).func_187315_a(u1, v1).func_181675_d();
                bufferbuilder.func_181662_b(x1, y0, z).func_187315_a(u1, v0).func_181675_d();
                bufferbuilder.func_181662_b(x0, y0, z).func_187315_a(u0, v0).func_181675_d();
                bufferbuilder.func_181662_b(x2, y1, z).func_187315_a(u2, v1).func_181675_d();
                bufferbuilder.func_181662_b(x3, y1, z).func_187315_a(u3, v1).func_181675_d();
                bufferbuilder.func_181662_b(x3, y0, z).func_187315_a(u3, v0).func_181675_d();
                bufferbuilder.func_181662_b(x2, y0, z).func_187315_a(u2, v0).func_181675_d();
                bufferbuilder.func_181662_b(x2, y3, z).func_187315_a(u2, v3).func_181675_d();
                bufferbuilder.func_181662_b(x3, y3, z).func_187315_a(u3, v3).func_181675_d();
                bufferbuilder.func_181662_b(x3, y2, z).func_187315_a(u3, v2).func_181675_d();
                bufferbuilder.func_181662_b(x2, y2, z).func_187315_a(u2, v2).func_181675_d();
                bufferbuilder.func_181662_b(x0, y3, z).func_187315_a(u0, v3).func_181675_d();
                bufferbuilder.func_181662_b(x1, y3, z).func_187315_a(u1, v3).func_181675_d();
                bufferbuilder.func_181662_b(x1, y2, z).func_187315_a(u1, v2).func_181675_d();
                bufferbuilder.func_181662_b(x0, y2, z).func_187315_a(u0, v2).func_181675_d();
                pY += 4.0F;
                y0 += 4.0F;
                y3 -= 4.0F;
        	}
        	pX += 4.0F;
        	x0 += 4.0F;
        	x3 -= 4.0F;
        }
        tessellator.func_78381_a();
    }

	/**
	 * Linear fade from 0 to 1, interpolated between ticks in the direction the counter is moving.
	 * With showTick 4 and partial 0.5 it gives 0.45 while fading in and 0.35 while exiting. At
	 * SHOW_TICKS when not exiting it stays at 1, and at 0 while exiting it stays at 0.
	 */
	public float getFade(float partial) 
	{
		float showTick = this.showTick;
		if (partial != 0)
		{
			if (isExiting)
			{
				if (showTick > 0) showTick -= partial;
			}
			else if (showTick < SHOW_TICKS) showTick += partial;
		}
		return showTick/(float) SHOW_TICKS;
	}

	@Override
	public float getBlur(float partial) 
	{
		// Blur strength scales with the fade and reaches 10 when the screen is fully shown.
		return 10 * getFade(partial);
	}
}
