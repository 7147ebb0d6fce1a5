/*
 * Integer slider: a 150-by-20 button labelled Translator.format(name, value), with pos the knob's
 * fraction along the track. A press accepted by super in func_146116_c computes value and sets
 * active. func_146119_b keeps updating while active, and func_146118_a clears it. After each
 * update the knob snaps to the chosen integer.
 */
package velranor.mc4.client.gui.components;

import velranor.api.core.client.Translator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiSliderInt extends GuiButton
{
	public int value;
	private float pos;
	private final int min;
	private final int range;
	
	private String name;
	private boolean active;
	
	public GuiSliderInt(String name, int id, int x, int y, int min, int max, int value)
	{
		super(id, x, y, 150, 20, Translator.format(name, value));
		this.name = name;
		this.value = value;
		this.min = min;
		this.range = max - min;
		// A zero range leaves pos at 0, so the knob sits at the left end.
		if (this.range != 0) this.pos = (float)(value - min) / (float)this.range;
		else this.pos = 0;
	}
	
	@Override
	public int func_146114_a(boolean hovered)
	{
	    return 0;
	}
	
	@Override
	protected void func_146119_b(Minecraft minecraft, int mouseX, int mouseY)
	{
		if (this.field_146125_m)
        {
            if (this.active)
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
                
                // The cast truncates toward zero rather than rounding: min -5, max 5 and pos 0.05
                // give -4.5, which is stored as -4.
                this.value = (int)(this.min + this.pos * this.range);
                
                // Recomputes pos from the truncated value so the knob snaps: min 0, max 4 and pos
                // 0.6 give value 2 and pos 0.5.
                if (this.range != 0) this.pos = (float)(this.value - this.min) / (float)this.range;
        		else this.pos = 0;
                
                this.field_146126_j = Translator.format(this.name, this.value);
            }
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The knob's left edge moves over field_146120_f - 8 px, which matches the 8 px knob
            // drawn as two 4 px pieces.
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
            
            this.value = (int)(this.min + this.pos * this.range);
            
            // Snaps the knob to the integer on the initial press, the same way the drag does.
            if (this.range != 0) this.pos = (float)(this.value - this.min) / (float)this.range;
    		else this.pos = 0;
            
	        this.field_146126_j = Translator.format(this.name, this.value);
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
