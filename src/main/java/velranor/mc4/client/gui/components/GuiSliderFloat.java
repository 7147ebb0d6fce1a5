/*
 * A 150-by-20 slider button labelled Translator.format(name, value). pos is the knob's fraction
 * along the track, and value is derived from it as min + pos * range. func_146116_c starts a drag
 * when super accepts the press, func_146119_b follows mouseX while the drag is active, and
 * func_146118_a ends it.
 */
package velranor.mc4.client.gui.components;

import velranor.api.core.client.Translator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiSliderFloat extends GuiButton
{
	public float value;
	private float pos;
	private final float min;
	private final float range;
	
	private String name;
	private boolean active;
	
	public GuiSliderFloat(String name, int id, int x, int y, float min, float max, float value)
	{
		super(id, x, y, 150, 20, Translator.format(name, value));
		this.name = name;
		this.value = value;
		this.min = min;
		this.range = max - min;
		// A zero range gives pos 0.5. value is not clamped here, so a value outside min..max puts
		// pos outside 0..1 until the first drag.
		if (this.range != 0) this.pos = (value - min) / this.range;
		else this.pos = 0.5f;
	}
	
	@Override
	public int func_146114_a(boolean hovered)
	{
	    // Always returns 0, whatever hovered is.
	    return 0;
	}
	
	@Override
	protected void func_146119_b(Minecraft minecraft, int mouseX, int mouseY)
	{
		if (this.field_146125_m)
        {
            if (this.active)
            {
                // The knob is 8 px wide and drawn as two 4 px pieces, so the usable track is
                // field_146120_f - 8 and the 4 offset puts the mouse at the knob's middle.
                // Field_146128_h 100, field_146120_f 150 and mouseX 175 give 71 / 142 = 0.5, so
                // min 0 and max 10 give value 5.
                this.pos = (float)(mouseX - (this.field_146128_h + 4)) / (float)(this.field_146120_f - 8);

                if (this.pos < 0.0F)
                {
                    this.pos = 0.0F;
                }

                if (this.pos > 1.0F)
                {
                    this.pos = 1.0F;
                }
                
                this.value = this.min + this.pos * this.range;
                
                this.field_146126_j = Translator.format(this.name, this.value);
            }
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.func_73729_b(this.field_146128_h + (int)(this.pos * (float)(this.field_146120_f - 8)), this.field_146129_i, 0, 66, 4, 20);
            this.func_73729_b(this.field_146128_h + (int)(this.pos * (float)(this.field_146120_f - 8)) + 4, this.field_146129_i, 196, 66, 4, 20);
        }
	}
	
	@Override
	public boolean func_146116_c(Minecraft minecraft, int mouseX, int mouseY)
	{
		if (super.func_146116_c(minecraft, mouseX, mouseY))
        {
			this.pos = (float)(mouseX - (this.field_146128_h + 4)) / (float)(this.field_146120_f - 8);

            if (this.pos < 0.0F)
            {
                this.pos = 0.0F;
            }

            if (this.pos > 1.0F)
            {
            	this.pos = 1.0F;
            }
            
            this.value = this.min + this.pos * this.range;
            
	        this.field_146126_j = Translator.format(this.name, this.value);
            // Only a press accepted by super sets active, and func_146118_a clears it, so
            // func_146119_b moves the knob only during such a drag.
            this.active = true;
            return true;
        }
        else
        {
            return false;
        }
	}
	
	@Override
	public void func_146118_a(int mouseX, int mouseY)
    {
        this.active = false;
    }
}
