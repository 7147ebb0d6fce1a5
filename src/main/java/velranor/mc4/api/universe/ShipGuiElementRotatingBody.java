/*
 * Like the rotating element, but the orbit centre is the midpoint of another element's current
 * bounds, read on every call, so it follows that body as it moves. Its own rot counter advances on
 * onGuiUpdate, independent of the body's.
 */
package velranor.mc4.api.universe;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ShipGuiElementRotatingBody extends ShipGuiElement {
	/**
	 * Must be non-null, because every bounds call reads it. Each of the four accessors makes two
	 * calls on the body, so nesting orbits multiplies the work.
	 */
	public ShipGuiElement body;
	public float rspeed, offx, offy, hw, hh;
	public int rot;

	public ShipGuiElementRotatingBody(ResourceLocation texture, ShipGuiElement body,  float rspeed, float offx, float offy, float hw, float hh, String unlocalizedName, boolean filter) {
		super(texture, 0, 0, 0, 0, unlocalizedName, filter);
		this.body = body;
		this.rspeed = rspeed;
		this.offx = offx;
		this.offy = offy;
		this.hw = hw;
		this.hh = hh;
	}

	@Override
	public float getX1(float partial) {
		float ang = (rot + partial) * rspeed;
		float cos = MathHelper.func_76134_b(ang);
		float sin = MathHelper.func_76126_a(ang);
		// Moon example: with the overworld centred at cx and angle 0, offx 8 and hw 0.25 give x1 =
		// cx + 7.75 and x2 = cx + 8.25.
		return 0.5F * (body.getX1(partial) + body.getX2(partial)) + offx * cos - offy * sin - hw;
	}

	@Override
	public float getY1(float partial) {
		float ang = (rot + partial) * rspeed;
		float cos = MathHelper.func_76134_b(ang);
		float sin = MathHelper.func_76126_a(ang);
		return 0.5F * (body.getY1(partial) + body.getY2(partial)) + offy * cos + offx * sin - hh;
	}

	@Override
	public float getX2(float partial) {
		float ang = (rot + partial) * rspeed;
		float cos = MathHelper.func_76134_b(ang);
		float sin = MathHelper.func_76126_a(ang);
		return 0.5F * (body.getX1(partial) + body.getX2(partial)) + offx * cos - offy * sin + hw;
	}

	@Override
	public float getY2(float partial) {
		float ang = (rot + partial) * rspeed;
		float cos = MathHelper.func_76134_b(ang);
		float sin = MathHelper.func_76126_a(ang);
		return 0.5F * (body.getY1(partial) + body.getY2(partial)) + offy * cos + offx * sin + hh;
	}

	@Override
	public void onGuiUpdate() {
		// rot is an int and wraps to a negative value after Integer.MAX_VALUE updates.
		rot++;
	}
}
