/*
 * Screen that stays open while the player waits to arrive in a target dimension. Its constructor
 * registers it in ClientEventHandler.teleportingGui. On each update it compares the dimension of
 * the player's world with the target and, on a match, passes null to func_147108_a and clears that
 * field.
 */
package velranor.mc4.client.gui.teleport;

import velranor.mc4.client.ClientEventHandler;

import net.minecraft.client.gui.GuiScreen;

public class GuiTeleport extends GuiScreen
{
	private final int targetDimensionID;

    public GuiTeleport(int targetDimensionID)
    {
		this.targetDimensionID = targetDimensionID;
    	ClientEventHandler.teleportingGui = this;
    }

    @Override
	public void func_73866_w_()
    {
		super.func_73866_w_();
	}

    @Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

    @Override
	public void func_73876_c() 
    {
        super.func_73876_c();
        // Skips the check while field_71439_g or its field_70170_p is null, so the screen simply
        // waits for a later tick.
        if (field_146297_k.field_71439_g != null && field_146297_k.field_71439_g.field_70170_p != null)
        {
        	if (field_146297_k.field_71439_g.field_70170_p.field_73011_w.getDimension() == targetDimensionID)
        	{
        		field_146297_k.func_147108_a(null);
        		ClientEventHandler.teleportingGui = null;
        	}
        }
    }

    @Override
	public boolean func_73868_f()
    {
        // Does not pause the game while waiting for the teleport.
        return false;
    }
}
