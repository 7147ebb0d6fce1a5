// Stand-in for the tooltip detail flag (net.minecraft.client.util.ITooltipFlag): plain, see README.
package net.minecraft.client.util;

/**
 * This stub has no methods, unlike the game's flag, which tells whether advanced tooltips are
 * shown.
 */
public interface ITooltipFlag
{
}
