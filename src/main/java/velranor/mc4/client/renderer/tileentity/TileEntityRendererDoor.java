/*
 * Renders a door block entity from up to five animated models: frame, door, shield, hatch and
 * lock. Each model is fetched from the tile for the current partialTicks and skipped when null.
 * First the method checks whether the client player's visor can scan and whether the door or its
 * block gives a logbook entry. If so, one part, chosen by the door's state, is marked to draw with
 * scan texture effects. Every part runs the same sequence: apply its effects, pose the model from
 * its animations, bind its texture, draw it twice half a turn apart, then remove the effects.
 */
package velranor.mc4.client.renderer.tileentity;

import velranor.api.mcms.model.IModel;
import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.Main;
import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.enums.EnumScanType;
import velranor.mc4.api.scan.IScanable;
import velranor.mc4.client.ClientState;
import velranor.mc4.tileentity.machine.door.IDoor;
import velranor.mc4.tileentity.machine.door.TileEntityDoor;
import velranor.mc4.tileentity.machine.door.TileEntityDoor.State;

import java.nio.FloatBuffer;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.GlStateManager.DestFactor;
import net.minecraft.client.renderer.GlStateManager.SourceFactor;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.joml.Matrix4d;
import org.lwjgl.BufferUtils;

public class TileEntityRendererDoor<T extends TileEntityDoor<?, ?> & IDoor> extends TileEntitySpecialRenderer<T> {
	public final ItemStack itemStack = new ItemStack(Items.field_151042_j);

	@Override
	public void func_192841_a(@Nullable T tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		// scanType and all four flags stay unset unless a logbook entry is found, so by default
		// parts draw without scan effects.
		EnumScanType scanType = null;
		boolean isDoorScan = false, isShieldScan = false, isLockScan = false, isHatchScan = false;
		// No scan highlighting when there is no client player or the visor lacks the SCAN
		// attribute.
		if (ClientState.clientPlayer != null && ClientState.clientPlayer.getVisorType().getAttribute(VisorAttributes.SCAN)) {
			// The tile's capability comes first. The block at the tile's position is used only
			// when the capability gives null and the block implements IScanable.
			IScanable scanable = tile.getCapability(Capabilities.mc4ScanLockon, null);
			if (scanable == null) {
				Block block = tile.func_145831_w().func_180495_p(tile.func_174877_v()).func_177230_c();
				if (block instanceof IScanable) scanable = (IScanable) block;
			}
			if (scanable != null) {
				String entry = scanable.logbook(Main.proxy().getPlayer(), tile.func_174877_v(), (byte) 0);
				if (entry != null) {
					// A logbook state of 0 marks the entry CRITICAL; any other value marks it
					// READ.
					scanType = ClientState.clientPlayer.getLogBookState(entry) == 0 ? EnumScanType.CRITICAL : EnumScanType.READ;
					// The state picks exactly one part to highlight: the door when UNPOWERED, the
					// lock when LOCKED, otherwise the hatch if one is fitted, else the shield.
					if (tile.state == State.UNPOWERED) isDoorScan = true;
					else if (tile.state == State.LOCKED) isLockScan = true;
					else if (tile.getHatch() != tile.getNoHatch()) isHatchScan = true;
					else isShieldScan = true;
				}
			}

		}
		IModel<?, ?> model;
		GlStateManager.func_179094_E();
		// Centres the model horizontally but keeps it on the block's floor. The tile's root matrix
		// for this partial tick is then applied on top.
		GlStateManager.func_179109_b((float) x + 0.5f, (float) y, (float) z + 0.5f);
		MCMSUtil.glMultMatrix(tile.getRoot(partialTicks));

		// Blending stays on for all five parts and is turned off just before the final pop.
		GlStateManager.func_179147_l();
		GlStateManager.func_187401_a(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);

		if ((model = tile.getFrameModel(partialTicks)) != null) {
			tile.applyFrameEffects(partialTicks);
			Map<String, Matrix4d> pose = model.getPose(tile.getFrameAnimations(partialTicks));
			Minecraft.func_71410_x().func_147117_R();
			ResourceLocation texLoc = tile.getFrameTexture(partialTicks);
			// Run once here before drawing and also handed to model.render.
			Runnable tex = () -> Minecraft.func_71410_x().func_110434_K().func_110577_a(texLoc);
			// With a textureState, the frame is tinted to 75% and its texture coordinates are
			// remapped into that block state's sprite.
			if (tile.textureState != null) {
				GlStateManager.func_179131_c(0.75f, 0.75f, 0.75f, 1);
				TextureAtlasSprite blockSprite = Minecraft.func_71410_x().func_175602_ab().func_184389_a(tile.textureState).func_177554_e();
				GlStateManager.func_179128_n(5890);
				GlStateManager.func_179094_E();
				FloatBuffer buf = BufferUtils.createFloatBuffer(16);
				// Column-major matrix: u' = u × (func_94212_f − func_94209_e) + func_94209_e, and
				// likewise for v. With values 0.5 and 0.25, u = 0.5 maps to 0.375, so the model's
				// 0 to 1 range lands inside the sprite.
				buf.put(new float[] {
						blockSprite.func_94212_f() - blockSprite.func_94209_e(), 0, 0, 0,
						0, blockSprite.func_94210_h() - blockSprite.func_94206_g(), 0, 0,
						0, 0, 1, 0,
						blockSprite.func_94209_e(), blockSprite.func_94206_g(), 0, 1,
				});
				// flip sets position 0 and limit 16 so the whole matrix is read; without it the
				// buffer would have nothing remaining.
				buf.flip();
				GlStateManager.func_179110_a(buf);
				GlStateManager.func_179128_n(5888);
			}
			tex.run();
			model.render(pose, tile, tex);
			// Half turn about the vertical axis, then the same part again. The turn is not undone,
			// so the next part starts from this orientation. Two half turns make a full turn, so
			// every part still gets one copy at each orientation.
			GlStateManager.func_179114_b(180f, 0f, 1f, 0f);
			model.render(pose, tile, tex);
			// Undoes the setup in reverse: reset color, pop the sprite mapping in the mode it was
			// pushed in, then return to the other mode.
			if (tile.textureState != null) {
				GlStateManager.func_179131_c(1, 1, 1, 1);
				GlStateManager.func_179128_n(5890);
				GlStateManager.func_179121_F();
				GlStateManager.func_179128_n(5888);
			}
			tile.removeFrameEffects(partialTicks);
		}

		if ((model = tile.getDoorModel(partialTicks)) != null) {
			// Scan effects go on the texture unit one above OpenGlHelper.field_176096_r. They wrap
			// the part's own effects and are removed only after removeDoorEffects.
			if (isDoorScan && scanType != null) scanType.applyTexEffects(OpenGlHelper.field_176096_r + 1);
			tile.applyDoorEffects(partialTicks);
			Map<String, Matrix4d> pose = model.getPose(tile.getDoorAnimations(partialTicks));
			ResourceLocation texLoc = tile.getDoorTexture(partialTicks);
			Runnable tex = () -> Minecraft.func_71410_x().func_110434_K().func_110577_a(texLoc);
			tex.run();
			model.render(pose, tile, tex);
			GlStateManager.func_179114_b(180f, 0f, 1f, 0f);
			model.render(pose, tile, tex);
			tile.removeDoorEffects(partialTicks);
			if (isDoorScan && scanType != null) scanType.removeTexEffects(OpenGlHelper.field_176096_r + 1);
		}

		if ((model = tile.getShieldModel(partialTicks)) != null) {
			if (isShieldScan && scanType != null) scanType.applyTexEffects(OpenGlHelper.field_176096_r + 1);
			// When func_145830_o() is true, the shield is drawn between func_175072_h and
			// func_180436_i, the same pair the light renderers wrap their spheres in.
			if (tile.func_145830_o() != false) Minecraft.func_71410_x().field_71460_t.func_175072_h();
			tile.applyShieldEffects(partialTicks);
			Map<String, Matrix4d> pose = model.getPose(tile.getShieldAnimations(partialTicks));
			ResourceLocation texLoc = tile.getShieldTexture(partialTicks);
			Runnable tex = () -> Minecraft.func_71410_x().func_110434_K().func_110577_a(texLoc);
			tex.run();
			model.render(pose, tile, tex);
			GlStateManager.func_179114_b(180f, 0f, 1f, 0f);
			model.render(pose, tile, tex);
			tile.removeShieldEffects(partialTicks);
			if (tile.func_145830_o() != false) Minecraft.func_71410_x().field_71460_t.func_180436_i();
			if (isShieldScan && scanType != null) scanType.removeTexEffects(OpenGlHelper.field_176096_r + 1);
		}

		// Hatch and lock follow the door's pattern exactly, each with its own scan flag.
		if ((model = tile.getHatchModel(partialTicks)) != null) {
			if (isHatchScan && scanType != null) scanType.applyTexEffects(OpenGlHelper.field_176096_r + 1);
			tile.applyHatchEffects(partialTicks);
			Map<String, Matrix4d> pose = model.getPose(tile.getHatchAnimations(partialTicks));
			ResourceLocation texLoc = tile.getHatchTexture(partialTicks);
			Runnable tex = () -> Minecraft.func_71410_x().func_110434_K().func_110577_a(texLoc);
			tex.run();
			model.render(pose, tile, tex);
			GlStateManager.func_179114_b(180f, 0f, 1f, 0f);
			model.render(pose, tile, tex);
			tile.removeHatchEffects(partialTicks);
			if (isHatchScan && scanType != null) scanType.removeTexEffects(OpenGlHelper.field_176096_r + 1);
		}

		if ((model = tile.getLockModel(partialTicks)) != null) {
			if (isLockScan && scanType != null) scanType.applyTexEffects(OpenGlHelper.field_176096_r + 1);
			tile.applyLockEffects(partialTicks);
			Map<String, Matrix4d> pose = model.getPose(tile.getLockAnimations(partialTicks));
			ResourceLocation texLoc = tile.getLockTexture(partialTicks);
			Runnable tex = () -> Minecraft.func_71410_x().func_110434_K().func_110577_a(texLoc);
			tex.run();
			model.render(pose, tile, tex);
			GlStateManager.func_179114_b(180f, 0f, 1f, 0f);
			model.render(pose, tile, tex);
			tile.removeLockEffects(partialTicks);
			if (isLockScan && scanType != null) scanType.removeTexEffects(OpenGlHelper.field_176096_r + 1);
		}

		GlStateManager.func_179084_k();
		// Pops the matrix pushed before drawing, removing the translate, the root matrix and the
		// accumulated half turns.
		GlStateManager.func_179121_F();
	}
}
