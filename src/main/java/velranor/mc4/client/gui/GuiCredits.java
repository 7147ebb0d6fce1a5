/*
 * Shows a scrolling credits screen built from a CreditsData. On first init it reads each localized
 * credits file and then the vanilla credits into wrapped lines. Each tick advances curH by speed,
 * and once the scroll passes its end, or Escape is pressed, the screen runs onExit and closes.
 * Rendering draws a shaded scrolling background, then the logo, the title image and the visible
 * lines shifted by curH times scale, then a darkening vignette.
 */
package velranor.mc4.client.gui;

import velranor.api.core.client.Translator;
import velranor.custombgm.api.ICustomMusic;
import velranor.mc4.Main;
import velranor.mc4.api.util.CreditsRegistry;
import velranor.mc4.api.util.FileUtils;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.util.ClientUtil;
import velranor.mc4.util.Constants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiCredits extends GuiScreen implements ICustomMusic
{
    private static final ResourceLocation VANILLA_CREDITS = new ResourceLocation("minecraft", "texts/credits.txt");
    private static final ResourceLocation MINECRAFT_LOGO = new ResourceLocation("textures/gui/title/minecraft.png");
    private static final ResourceLocation field_194401_g = new ResourceLocation("textures/gui/title/edition.png");
    private static final ResourceLocation VIGNETTE_TEXTURE = new ResourceLocation("textures/misc/vignette.png");
    public final CreditsRegistry.CreditsData data;
    /**
     * Scroll distance in unscaled units. Drawing multiplies it by scale, so the text moves 2 * 0.5
     * = 1 pixel per tick.
     */
    private float curH;
    private List<String> text;
    /**
     * Total text height in pixels at 12 per line. It is set only after every file has loaded.
     */
    private int size;
    private float scale = 0.5F;
    private static final float speed = 2F;
    private final Runnable onExit;

    public GuiCredits(CreditsRegistry.CreditsData data, Runnable onExit)
    {
    	this.data = data;
    	this.onExit = onExit;
    }

    @Override
	public void func_73876_c()
    {
        field_146297_k.func_181535_r().func_73660_a();
        field_146297_k.func_147118_V().func_73660_a();
        curH += speed;
        // Scrolling ends once the text, two screen heights and 48 pixels have passed, in unscaled
        // units. Example: 100 lines (size 1200) on a 240-high screen gives (1200+240+240+48)/0.5 =
        // 3456, reached after 1728 ticks.
        float maxH = (size + this.field_146295_m + this.field_146295_m + 48) / scale;
        if (curH > maxH) closeCredits();
    }

    @Override
	protected void func_73869_a(char chr, int code)
    {
        if (code == 1) closeCredits();
    }
    
    private void closeCredits()
    {
    	this.onExit.run();
    	this.field_146297_k.func_147108_a(null);
    }

    @Override
	public boolean func_73868_f()
    {
        return true;
    }

    @Override
	public void func_73866_w_()
    {
        // Loads only once, so later init calls, such as on resize, keep the existing lines and
        // scroll position.
        if (text == null)
        {
            short wrapWidth = 274;
            this.text = new ArrayList<>();

            try
            {
            	String locale = ClientUtil.getLocale();
            	for (ResourceLocation file : this.data.credits)
                {
            		// Each credits path is used as a format string with the locale as its
            		// argument, so a path containing %s names a per-language file.
            		file  = new ResourceLocation(file.func_110624_b(), String.format(file.func_110623_a(), locale));
                    String fileText = FileUtils.readText(file);
    				for (String line : fileText.replaceAll(Constants.CR, "").split("\n"))
    				{
    					this.text.addAll(this.field_146289_q.func_78271_c(line, wrapWidth));
    				}
    				// Eight blank lines (96 pixels) separate each credits file from the next.
    				for (byte i = 0; i < 8; i++)
    				{
    					this.text.add("");
    				}
                }
            	{
            		String fileText = FileUtils.readText(VANILLA_CREDITS);
    				for (String line : fileText.replaceAll(Constants.CR, "").split("\n"))
    				{
    					this.text.addAll(this.field_146289_q.func_78271_c(line, wrapWidth));
    				}
            	}
            	size = text.size() * 12;
            }
            catch (Exception exception)
            {
                Main.logger().error("Couldn't load credits", exception);
                // On failure the lines read so far stay and the message line is added. size keeps
                // its earlier value (0 on first load), so scrolling ends after (2*height+48)/0.5.
                text.add(Translator.translate("mc4.creditsnotfound"));
            }
        }
    }

    private void drawBack(int mx, int my, float partial)
    {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        field_146297_k.func_110434_K().func_110577_a(Gui.field_110325_k);
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i);
        int width = field_146294_l;
        float top = 0 - (curH + partial) * 0.5F * scale;
        float bottom = this.field_146295_m - (curH + partial) * 0.5F * scale;
        float uvScale = 1 / 64F;
        float shade = ((curH + partial) - 0) * 0.02F;
        float maxScroll = (size + this.field_146295_m + this.field_146295_m + 24) / scale;
        // shade rises by 0.02 per unit of curH and falls by 0.005 per unit before maxScroll - 20.
        // The smaller value wins, is clamped at 1, squared and scaled to at most 96/255. Example:
        // curH 25 gives 0.5, then 0.25, then about 0.094.
        float endShade = (((maxScroll - 20F) - (curH + partial))) * 0.005F;
        if (endShade < shade) shade = endShade;
        if (shade > 1) shade = 1;
        shade *= shade;
        shade = shade * 96F / 255F;
        bufferbuilder.func_181662_b(0.0D, this.field_146295_m, this.field_73735_i).func_187315_a(0.0D, top * uvScale).func_181666_a(shade, shade, shade, 1F).func_181675_d();
        bufferbuilder.func_181662_b(width, this.field_146295_m, this.field_73735_i).func_187315_a(width * uvScale, top * uvScale).func_181666_a(shade, shade, shade, 1F).func_181675_d();
        bufferbuilder.func_181662_b(width, 0.0D, this.field_73735_i).func_187315_a(width * uvScale, bottom * uvScale).func_181666_a(shade, shade, shade, 1F).func_181675_d();
        bufferbuilder.func_181662_b(0.0D, 0.0D, this.field_73735_i).func_187315_a(0.0D, bottom * uvScale).func_181666_a(shade, shade, shade, 1F).func_181675_d();
        tessellator.func_78381_a();
    }

    @Override
	public void func_73863_a(int mx, int my, float partial)
    {
    	partial = ClientState.partialTick;
    	drawBack(mx, my, partial);
        short wrapWidth = 274;
        int x = (this.field_146294_l - wrapWidth) / 2;
        int y = this.field_146295_m + 50;
        // Uses ClientState.partialTick rather than the passed value, so scrolling is interpolated
        // between ticks in screen pixels.
        final float offset = -(curH + partial) * scale;
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0.0F, offset, 0.0F);
        this.field_146297_k.func_110434_K().func_110577_a(MINECRAFT_LOGO);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179141_d();
        func_73729_b(x, y, 0, 0, 155, 44);
        func_73729_b(x + 155, y, 0, 45, 155, 44);
        this.field_146297_k.func_110434_K().func_110577_a(field_194401_g);
        func_146110_a(x + 88, y + 37, 0.0F, 0.0F, 98, 14, 128.0F, 16.0F);
        field_146297_k.func_110434_K().func_110577_a(this.data.titleImage);
        func_146110_a(x, y + 60, 0.0F, 0.0F, 274, 162, 274, 162);
        GlStateManager.func_179118_c();
        // Credit lines start 250 pixels below the logo, under the 162-high title image drawn at y
        // + 60.
        int lineY = y + 250;

		for (int lineIndex = 0; lineIndex < this.text.size(); ++lineIndex)
		{
            // keep the last line from scrolling above the middle of the screen
            if (lineIndex == text.size() - 1)
            {
                // Only for the last line: once it would rise above height/2 - 6, the extra
                // translation pushes it back down, holding it near mid-screen while the other
                // lines scroll away.
                float clipY = lineY + offset - (this.field_146295_m / 2 - 6);
                if (clipY < 0.0F) GlStateManager.func_179109_b(0.0F, -clipY, 0.0F);
            }
            // Draws a line only when its bottom plus an 8-pixel margin is below the screen top and
            // its top is above the screen bottom.
            if (lineY + offset + 12.0F + 8.0F > 0.0F && lineY + offset < this.field_146295_m)
            {
            	String s = this.text.get(lineIndex);
    			// A [C] prefix is stripped and the rest is centred in the 274-pixel column. Other
    			// lines are drawn left-aligned. Both are white.
    			if (s.startsWith("[C]"))
    			{
                    this.field_146289_q.func_175063_a(s.substring(3), (float) (x + (wrapWidth - this.field_146289_q.func_78256_a(s.substring(3))) / 2), (float)lineY, 16777215);
    			}
    			else
    			{
                    // Seeds the font's random per line and per 4 units of curH (every 2 ticks), so
                    // any randomized glyphs stay the same between those steps.
                    this.field_146289_q.field_78289_c.setSeed((long)lineIndex * 4238972211L + (long)(curH / 4.0F));
                    this.field_146289_q.func_175063_a(s, (float)x, (float)lineY, 16777215);
    			}
            }
			lineY += 12;
		}

        GlStateManager.func_179121_F();
        this.field_146297_k.func_110434_K().func_110577_a(VIGNETTE_TEXTURE);
		GlStateManager.func_179147_l();
        // ZERO / ONE_MINUS_SRC_COLOR multiplies what is already drawn by one minus the vignette
        // texture's colour, so brighter texels darken the frame more.
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.ZERO, GlStateManager.DestFactor.ONE_MINUS_SRC_COLOR);
		int width = this.field_146294_l;
        int height = this.field_146295_m;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i);
		bufferbuilder.func_181662_b(0.0D, height, this.field_73735_i).func_187315_a(0.0D, 1.0D).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
		bufferbuilder.func_181662_b(width, height, this.field_73735_i).func_187315_a(1.0D, 1.0D).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
		bufferbuilder.func_181662_b(width, 0.0D, this.field_73735_i).func_187315_a(1.0D, 0.0D).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
		bufferbuilder.func_181662_b(0.0D, 0.0D, this.field_73735_i).func_187315_a(0.0D, 0.0D).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179084_k();
        super.func_73863_a(mx, my, partial);
    }

	@Override
	public ResourceLocation getMusic(EntityPlayer player, ResourceLocation currentMusic)
	{
		return this.data.music;
	}
}
