/*
 * The fixed-position form of HudComponentRectangleBase. It reads the four corner floats once at
 * load and returns them from the per-frame coordinate methods whatever the player or HUD state.
 * The pointer subclasses read these fields and add their own offsets to them.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentRectangle extends HudComponentRectangleBase
{
	/**
	 * Have the same names as the coordinate methods. Inside those methods the bare name refers to
	 * these fields, not to a recursive call.
	 */
	public final float x1, y1, x2, y2;
	
	public HudComponentRectangle(AbstractElement el) throws Exception
	{
		super(el);
		this.x1 = el.getFloat("x1");
		this.y1 = el.getFloat("y1");
		this.x2 = el.getFloat("x2");
		this.y2 = el.getFloat("y2");
	}

	@Override
	public double x1(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return x1;
	}

	@Override
	public double y1(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return y1;
	}

	@Override
	public double x2(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return x2;
	}

	@Override
	public double y2(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return y2;
	}
}
