/*
 * Holds the scroll state shared by scrolling list widgets. scroll is an offset into content of
 * height getTotalHeight and is kept between 0 and scrollSize; sH is the thumb height. setPosition
 * must run before input so that x, y, width and height are known, and it calls updateScroll to set
 * the limits. Clicks right of the view move the thumb and start a drag that mouseClickMove
 * continues. Other clicks go to onMouseClicked in content coordinates, and wheel and key input
 * step scroll and clamp it.
 */
package velranor.mc4.client.gui.components;

import net.minecraft.client.gui.Gui;

import org.lwjgl.input.Mouse;

public abstract class GuiScrollingBase extends Gui
{
    /**
     * Thumb height is only recomputed while the content is taller than the view. The shown code
     * reads it only when scrollSize > 0.
     */
    public      int     sH;
    public      int     scrollSize;
    public      int     scroll;
    public      boolean scrolling   = false;
    public final int scrollWidth;
    public int viewWidth;
    public int x, y, width, height;
 
    public GuiScrollingBase(int scrollWidth)
    {
        this.scrollWidth = scrollWidth;
    }
    
    public void setPosition(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.viewWidth = width - this.scrollWidth;
        this.updateScroll();
    }
 
    public void handleMouseInput()
    {
        // The wheel delta uses integer division, so a positive delta of 120 lowers scroll by 12.
        this.scroll -= Mouse.getEventDWheel() / 10;
        if (this.scroll < 0) this.scroll = 0;
        else if (this.scroll > this.scrollSize) this.scroll = this.scrollSize;
    }
 
    public void mouseClicked(int mx, int my, int mb)
    {
    	mx -= this.x;
    	my -= this.y;
        // Cleared on every click, so a drag only continues when the press landed on the scrollbar.
        this.scrolling = false;
        // The comparison is strict, so the column at exactly width - scrollWidth counts as
        // content. Content clicks get my + scroll, so subclasses work in unscrolled coordinates.
        if (mx > this.width - this.scrollWidth)
        {
			if (mb == 0)
			{
	            if (this.scrollSize > 0)
	            {
		            // Centres the thumb on the click. Height 100, sH 20 and my 60 give (60 - 10) /
		            // 80 = 0.625, so scrollSize 300 becomes scroll 187.
		            float sA = (my - this.sH * 0.5f) / (this.height - this.sH);
		            if (sA < 0f) sA = 0f;
		            else if (sA > 1f) sA = 1f;
		            this.scroll = (int)(this.scrollSize * sA);            
		            this.scrolling = true;
	            }
			}
        }
        else this.onMouseClicked(mx, my + this.scroll, mb);
    }
    
    public abstract void onMouseClicked(int mx, int my, int mb);
    
    public abstract int getTotalHeight();
    
    public void updateScroll()
    {
        int totalHeight = this.getTotalHeight();
        // Content 500 with height 100 gives scrollSize 400 and a thumb of 100 * 100 / 500 = 20.
        // Content no taller than the view leaves scrollSize at 0. The thumb is kept at least 5 px
        // tall.
        this.scrollSize = totalHeight - this.height;
        if (this.scrollSize <= 0)
        {
        	this.scrollSize = 0;
        }
        else
        {
            this.sH = this.height * this.height / totalHeight; 
            if (this.sH < 5) this.sH = 5;
        }
        // Clamps after the content shrinks so the offset stays within the new limit.
        if (this.scroll > this.scrollSize) this.scroll = this.scrollSize;
    }
 
    public void mouseClickMove(int mx, int my, int mb, long time)
    {
    	mx -= this.x;
    	my -= this.y;
    	if (mb == 0 && this.scrolling && this.scrollSize > 0)
        {
            float sA = (my - this.sH * 0.5f) / (this.height - this.sH);
            if (sA < 0f) sA = 0f;
            else if (sA > 1f) sA = 1f;
            this.scroll = (int)(this.scrollSize * sA); 
        }
    }
 
    // key codes: up, page up, down, page down, home, end
    public void keyTyped(char chr, int code)
    {
        // The arrow branches step by 1 and the page branches by 20, and the last two jump to the
        // ends. Each step clamps only on the side it moves toward.
        if (code == 200)
        {
            this.scroll--;
            if (this.scroll < 0) this.scroll = 0; 
        }
        else if (code == 201)
        {
            this.scroll -= 20;
            if (this.scroll < 0) this.scroll = 0; 
        }
        else if (code == 208)
        {
            this.scroll++;
            if (this.scroll > this.scrollSize) this.scroll = this.scrollSize; 
        }
        else if (code == 209)
        {
            this.scroll += 20;
            if (this.scroll > this.scrollSize) this.scroll = this.scrollSize; 
        } 
        else if (code == 199)
        {
            this.scroll = 0;
        }
        else if (code == 207)
        {
            this.scroll = this.scrollSize;
        }
    }
}
