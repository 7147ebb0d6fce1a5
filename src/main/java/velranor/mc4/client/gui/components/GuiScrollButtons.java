/*
 * Shows a vertical list of equal-height ScrollButton rows inside the scrolling area of
 * GuiScrollingBase, with a scrollbar strip on the right. The base class turns clicks into content
 * coordinates and keeps scroll between 0 and scrollSize. This class maps those coordinates to a
 * row and reports the list height for the scroll limits. It draws rows starting at the first
 * visible one and stops once a row would begin past the bottom.
 */
package velranor.mc4.client.gui.components;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.MathHelper;

public class GuiScrollButtons extends GuiScrollingBase
{
	public final ArrayList<ScrollButton> buttons = new ArrayList<>();
	public final int buttonHeight;
	
	public GuiScrollButtons(int buttonHeight, int scrollWidth)
	{
		super(scrollWidth);
		this.buttonHeight = buttonHeight;
	}
	
	@Override
	public void setPosition(int x, int y, int width, int height)
	{
		// Buttons are resized before super.setPosition, which recomputes the scroll limits.
		// addButton does not recompute them, so scrollSize only reflects added buttons after the
		// next setPosition or updateScroll.
		int buttonWidth = width - this.scrollWidth;
		for (ScrollButton button : this.buttons)
		{
			button.setSize(buttonWidth, this.buttonHeight);
		}
		super.setPosition(x, y, width, height);
	}
	
	public void addButton(ScrollButton button)
	{
		button.setSize(this.viewWidth, this.buttonHeight);
		this.buttons.add(button);
	}
	
	@Override
	public void onMouseClicked(int mx, int my, int mb)
	{
		if (mb == 0)
		{
			// my already includes scroll. With buttonHeight 20, scroll 45 and a click 10 px down,
			// row 55 / 20 = 2 is chosen.
			int p = my / this.buttonHeight;
			if (p >= 0 && p < this.buttons.size())
			{
				ScrollButton btn = this.buttons.get(p);
				btn.onClick(Minecraft.func_71410_x(), mx, my);
			}
		}
	}
	
	@Override
	public int getTotalHeight()
	{
		return this.buttonHeight * this.buttons.size();
	}
	
	public void drawScreen(int mx, int my, float partial, boolean canHover)
	{
        mx -= this.x;
        my -= this.y;
        boolean hovered = canHover && (mx >= 0 && mx < this.width) && (my >= 0 && my < this.height);
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0, 0, 1);
        Gui.func_73734_a(this.x + this.width - this.scrollWidth, this.y, this.x + this.width, this.y + this.height, -16777216);
        Gui.func_73734_a(this.x + this.width - (this.scrollWidth - 1), this.y + 1, this.x + this.width - 1, this.y + this.height - 1, -12566464);
        if (this.scrollSize > 0)
        {            
            // The thumb top moves in proportion to scroll. Height 100, sH 25, scrollSize 300 and
            // scroll 150 give 150 * 75 / 300 = 37.5, floored to 37 below y.
            int sStart = y + MathHelper.func_76141_d((float)this.scroll * (this.height - this.sH) / this.scrollSize);
            Gui.func_73734_a(this.x + this.width - this.scrollWidth, sStart, this.x + this.width, sStart + this.sH, -8421505);
            Gui.func_73734_a(this.x + this.width - this.scrollWidth, sStart + 1, this.x + this.width - 1, sStart + this.sH - 1, -1);
        }
        GlStateManager.func_179121_F();
        // Finds the first visible row and its offset. Scroll 45 with buttonHeight 20 gives start 2
        // and dy 40 - 45 = -5, so that row is drawn 5 px above the top.
        int start = MathHelper.func_76141_d((float)this.scroll / this.buttonHeight);
        int dy = this.buttonHeight * start - this.scroll, dx = 0;
        for (int i = start; i < this.buttons.size(); ++i)
        {
            // Mouse coordinates are passed relative to each row's own corner, so the button tests
            // hover against its own width and height.
            this.buttons.get(i).drawButton(Minecraft.func_71410_x(), this.x + dx, this.y + dy, mx - dx, my - dy, partial, hovered);
            dy += this.buttonHeight;
            if (dy >= this.height) break;
        }
	}
}
