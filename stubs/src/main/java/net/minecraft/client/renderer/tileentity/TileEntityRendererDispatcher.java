// Stand-in for the tile entity renderer dispatcher (net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher): keeps the renderers by tile class, draws nothing; see README.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class TileEntityRendererDispatcher
{
	/**
	 * This starts with no renderers; the game fills in the vanilla ones.
	 */
	public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	/** The camera position of the frame. */
	public static double field_147554_b;
	public static double field_147555_c;
	public static double field_147552_d;
	/** The renderers by tile entity class (the loader's ClientRegistry fills it). */
	public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();

	/** Readies the frame: nothing to ready, as nothing is drawn. */
	public void func_190056_a(World world, TextureManager textureManager, FontRenderer fontRenderer, Entity entity, RayTraceResult cameraHitResult, float partialTicks)
	{
	}
}
