/*
 * An element whose square orbits a fixed centre (rx, ry). The angle is (rot + partial) * rspeed,
 * and rot rises by one on each onGuiUpdate. Each accessor rotates the offset (offx, offy) by that
 * angle and adds or subtracts the half-sizes hw and hh.
 */
package velranor.mc4.api.universe;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ShipGuiElementRotating extends ShipGuiElement {
	public float rx, ry, rspeed, offx, offy, hw, hh;
	public int rot;

	public ShipGuiElementRotating(ResourceLocation texture, float rx, float ry, float rspeed, float offx, float offy, float hw, float hh, String unlocalizedName, boolean filter) {
		super(texture, 0, 0, 0, 0, unlocalizedName, filter);
		this.rx = rx;
		this.ry = ry;
		this.rspeed = rspeed;
		this.offx = offx;
		this.offy = offy;
		this.hw = hw;
		this.hh = hh;
	}

	@Override
	public float getX1(float partial) {
		// Mercury example: offx 19, offy 0. At angle 0 the centre is (147, 128), so x1 = 144 and
		// x2 = 150. At angle π/2 the centre moves to (128, 147).
		float ang = (rot + partial) * rspeed;
		float cos = MathHelper.func_76134_b(ang);
		float sin = MathHelper.func_76126_a(ang);
		return rx + offx * cos - offy * sin - hw;
	}

	@Override
	public float getY1(float partial) {
		float ang = (rot + partial) * rspeed;
		float cos = MathHelper.func_76134_b(ang);
		float sin = MathHelper.func_76126_a(ang);
		return ry + offy * cos + offx * sin - hh;
	}

	@Override
	public float getX2(float partial) {
		float ang = (rot + partial) * rspeed;
		float cos = MathHelper.func_76134_b(ang);
		float sin = MathHelper.func_76126_a(ang);
		return rx + offx * cos - offy * sin + hw;
	}

	@Override
	public float getY2(float partial) {
		float ang = (rot + partial) * rspeed;
		float cos = MathHelper.func_76134_b(ang);
		float sin = MathHelper.func_76126_a(ang);
		return ry + offy * cos + offx * sin + hh;
	}

	@Override
	public void onGuiUpdate() {
		// rot is an int, so it wraps to a negative value after Integer.MAX_VALUE updates.
		rot++;
	}
}
