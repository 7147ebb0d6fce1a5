// Stand-in for the view frustum planes (net.minecraft.client.renderer.culling.ClippingHelper): no view is set up; see README.
package net.minecraft.client.renderer.culling;

public class ClippingHelper
{
}
