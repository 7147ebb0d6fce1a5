/*
 * Holds the contract each HUD component implements, a single render call per frame, plus static
 * helpers used while a component is built from a data element and while it draws. The string
 * helpers trim an element's value and turn blank input into null. The two gather methods turn
 * matching child elements into (predicate, color) pairs appended in child order. renderCurvedRect
 * cuts an arc into steps of at most 5 degrees and hands each step to renderCurvedRectIntern, which
 * writes four vertices. Neither drawing helper begins or finishes the BufferBuilder.
 */
package velranor.mc4.api.client.renderer.hud.components;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.util.FloatPredicate;

import java.util.List;
import java.util.function.IntPredicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.tuple.Pair;

public interface IHudComponent
{
	/**
	 * hudInformation carries per-frame values such as HUDAttributes.HAZARD_LEVEL, which
	 * HudComponentHazardMeter reads instead of player state.
	 */
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color overlay, Minecraft minecraft, FontRenderer font, Tessellator tessellator, BufferBuilder buffer, IAttributeHolder hudInformation);
	
	/**
	 * Returns null rather than a ResourceLocation when the value is missing or only whitespace, so
	 * callers can treat the resource as optional.
	 */
	public static ResourceLocation getResourceLocationFromValue(AbstractElement el)
	{
		String value = getStringFromValue(el);
		if (value == null) return null;
		return new ResourceLocation(value);
	}
	
	public static String getStringFromValue(AbstractElement el)
	{
		String value = el.getValue();
		if (value == null) return null;
		// Trimming first makes an all-space value count as missing, and turns " a:b " into "a:b".
		value = value.trim();
		if (value.isEmpty()) return null;
		return value;
	}
	
	/**
	 * Appends to the caller's list without clearing it; exceptions from reading the color or an
	 * integer attribute propagate to the caller.
	 */
	public static void gatherIntConditionalColors(AbstractElement el, String childName, List<Pair<IntPredicate, IColorProvider>> colors) throws Exception
	{
		for (AbstractElement child : el.getChildren())
		{
			// Children whose name differs exactly from childName are skipped.
			if (child.getName().equals(childName))
			{
				IColorProvider color = IColorProvider.getColor(child);
				// A lower bound takes priority in the order greaterThanOrEqual, then greaterThan,
				// and an upper bound in the order lessThanOrEqual, then lessThan; other attributes
				// are ignored, so greaterThan=2 with lessThan=5 matches only 3 and 4.
				if (child.hasAttribute("greaterThanOrEqual"))
				{
					int greaterThanOrEqual = child.getInt("greaterThanOrEqual");
					if (child.hasAttribute("lessThanOrEqual"))
					{
						int lessThanOrEqual = child.getInt("lessThanOrEqual");
						colors.add(Pair.of(val -> val >= greaterThanOrEqual && val <= lessThanOrEqual, color));
					}
					else if (child.hasAttribute("lessThan"))
					{
						int lessThan = child.getInt("lessThan");
						colors.add(Pair.of(val -> val >= greaterThanOrEqual && val < lessThan, color));
					}
					else
					{
						colors.add(Pair.of(val -> val >= greaterThanOrEqual, color));
					}
				}
				else if (child.hasAttribute("greaterThan"))
				{
					int greaterThan = child.getInt("greaterThan");
					if (child.hasAttribute("lessThanOrEqual"))
					{
						int lessThanOrEqual = child.getInt("lessThanOrEqual");
						colors.add(Pair.of(val -> val > greaterThan && val <= lessThanOrEqual, color));
					}
					else if (child.hasAttribute("lessThan"))
					{
						int lessThan = child.getInt("lessThan");
						colors.add(Pair.of(val -> val > greaterThan && val < lessThan, color));
					}
					else
					{
						colors.add(Pair.of(val -> val > greaterThan, color));
					}
				}
				else if (child.hasAttribute("lessThanOrEqual"))
				{
					int lessThanOrEqual = child.getInt("lessThanOrEqual");
					colors.add(Pair.of(val -> val <= lessThanOrEqual, color));
				}
				else if (child.hasAttribute("lessThan"))
				{
					int lessThan = child.getInt("lessThan");
					colors.add(Pair.of(val -> val < lessThan, color));
				}
				else if (child.hasAttribute("equal"))
				{
					int equal = child.getInt("equal");
					colors.add(Pair.of(val -> val == equal, color));
				}
				else
				{
					colors.add(Pair.of(val -> true, color));
				}
			}
		}
	}
	
	/**
	 * Follows the same attribute priority as gatherIntConditionalColors; equal uses exact float
	 * comparison, so it matches only that precise value.
	 */
	public static void gatherFloatConditionalColors(AbstractElement el, String childName, List<Pair<FloatPredicate, IColorProvider>> colors) throws Exception
	{
		for (AbstractElement child : el.getChildren())
		{
			if (child.getName().equals(childName))
			{
				IColorProvider color = IColorProvider.getColor(child);
				if (child.hasAttribute("greaterThanOrEqual"))
				{
					float greaterThanOrEqual = child.getFloat("greaterThanOrEqual");
					if (child.hasAttribute("lessThanOrEqual"))
					{
						float lessThanOrEqual = child.getFloat("lessThanOrEqual");
						colors.add(Pair.of(val -> val >= greaterThanOrEqual && val <= lessThanOrEqual, color));
					}
					else if (child.hasAttribute("lessThan"))
					{
						float lessThan = child.getFloat("lessThan");
						colors.add(Pair.of(val -> val >= greaterThanOrEqual && val < lessThan, color));
					}
					else
					{
						colors.add(Pair.of(val -> val >= greaterThanOrEqual, color));
					}
				}
				else if (child.hasAttribute("greaterThan"))
				{
					float greaterThan = child.getFloat("greaterThan");
					if (child.hasAttribute("lessThanOrEqual"))
					{
						float lessThanOrEqual = child.getFloat("lessThanOrEqual");
						colors.add(Pair.of(val -> val > greaterThan && val <= lessThanOrEqual, color));
					}
					else if (child.hasAttribute("lessThan"))
					{
						float lessThan = child.getFloat("lessThan");
						colors.add(Pair.of(val -> val > greaterThan && val < lessThan, color));
					}
					else
					{
						colors.add(Pair.of(val -> val > greaterThan, color));
					}
				}
				else if (child.hasAttribute("lessThanOrEqual"))
				{
					float lessThanOrEqual = child.getFloat("lessThanOrEqual");
					colors.add(Pair.of(val -> val <= lessThanOrEqual, color));
				}
				else if (child.hasAttribute("lessThan"))
				{
					float lessThan = child.getFloat("lessThan");
					colors.add(Pair.of(val -> val < lessThan, color));
				}
				else if (child.hasAttribute("equal"))
				{
					float equal = child.getFloat("equal");
					colors.add(Pair.of(val -> val == equal, color));
				}
				else
				{
					colors.add(Pair.of(val -> true, color));
				}
			}
		}
	}
	
	/**
	 * Angles are in degrees, and v runs from v1 to v2 along the arc while u runs from u1 at rMin
	 * to u2 at rMax. For angMin 0 and angMax 12, it draws quads over 0 to 5, 5 to 10 and 10 to 12.
	 */
	public static void renderCurvedRect(
		double cX,
		double cY,
		double rMin,
		double rMax,
		double angMin,
		double angMax,
		double u1,
		double v1,
		double u2,
		double v2,
		float r,
		float g,
		float b,
		float a,
		BufferBuilder buf)
	{
		// the arc is drawn as quads spanning at most 5 degrees each
		final float maximumAngle = (float) (5 * Math.PI / 180);
		// Converts degrees to radians, using a float-precision factor.
		angMin *= (float) (Math.PI / 180);
		angMax *= (float) (Math.PI / 180);
		double a1 = angMin;
		// v advances in proportion to the angle covered; for the 12-degree example each full step
		// adds 5/12 of (v2 - v1).
		double vStep = (v2 - v1) * (maximumAngle / Math.abs(angMax - angMin));
		double sV1 = v1;
		double sV2 = sV1 + vStep;
		// When angMin equals angMax, neither loop runs and nothing is drawn.
		if (angMax > angMin)
		{
			double a2 = a1 + maximumAngle;
			while (a1 < angMax)
			{
				// The last step is cut short at angMax and ends exactly on v2, so accumulated
				// float steps cannot overshoot the arc or its texture range.
				if (a2 >= angMax)
				{
					a2 = angMax;
					sV2 = v2;
				}
				// The larger angle is passed first in both branches, each with its own v, so vertex
				// order is the same whichever way the arc runs.
				renderCurvedRectIntern(cX, cY, rMin, rMax, a2, a1, u1, sV2, u2, sV1, r, g, b, a, buf);
				a1 = a2;
				a2 += maximumAngle;
				sV1 = sV2;
				sV2 += vStep;
			}
		}
		else
		{
			// For a descending arc, the angle steps downward while v still advances from v1 toward
			// v2; for example, 90 to 80 degrees gives steps 90 to 85 and 85 to 80.
			double a2 = a1 - maximumAngle;
			while (a1 > angMax)
			{
				if (a2 <= angMax)
				{
					a2 = angMax;
					sV2 = v2;
				}
				renderCurvedRectIntern(cX, cY, rMin, rMax, a1, a2, u1, sV1, u2, sV2, r, g, b, a, buf);
				a1 = a2;
				a2 -= maximumAngle;
				sV1 = sV2;
				sV2 += vStep;
			}
		}
	}
	
	/**
	 * Draws one quad between two radii and two angles in radians; v1 belongs to angMin and v2 to
	 * angMax.
	 */
	public static void renderCurvedRectIntern(
			double cX,
			double cY,
			double rMin,
			double rMax,
			double angMin,
			double angMax,
			double u1,
			double v1,
			double u2,
			double v2,
			float r,
			float g,
			float b,
			float a,
			BufferBuilder buf)
	{
		double sMin = Math.sin(angMin);
		double cMin = Math.cos(angMin);
		double sMax = Math.sin(angMax);
		double cMax = Math.cos(angMax);
		
		double x1 = cX + rMin * cMin;
		// Subtracting the sine makes larger angles go upward on a screen whose y grows downward,
		// so positive angles turn counterclockwise.
		double y1 = cY - rMin * sMin;
		
		double x2 = cX + rMin * cMax;
		double y2 = cY - rMin * sMax;
		
		double x3 = cX + rMax * cMax;
		double y3 = cY - rMax * sMax;
		
		double x4 = cX + rMax * cMin;
		double y4 = cY - rMax * sMin;
		
		// The vertex order is inner at angMin, inner at angMax, outer at angMax, then outer at
		// angMin, all with the fixed third coordinate -290 and one shared color.
		buf.func_181662_b(x1, y1, -290).func_187315_a(u1, v1).func_181666_a(r, g, b, a).func_181675_d();
		buf.func_181662_b(x2, y2, -290).func_187315_a(u1, v2).func_181666_a(r, g, b, a).func_181675_d();
		buf.func_181662_b(x3, y3, -290).func_187315_a(u2, v2).func_181666_a(r, g, b, a).func_181675_d();
		buf.func_181662_b(x4, y4, -290).func_187315_a(u2, v1).func_181666_a(r, g, b, a).func_181675_d();
	}
}
