/*
 * Wraps a living entity as a capability provider that answers both the lock-on and the scan
 * lock-on capability with itself. Both paths take their position from getPoint, which returns six
 * coordinates: three use getPrevPointYOffset and three use getPointYOffset. Subclasses change the
 * aim by overriding those hooks or getPoint. A point is given only for id 0, while field_70128_L
 * is false and func_110143_aJ() is positive. Scanning also needs a logbook key or scan text.
 */
package velranor.mc4.capabilities.lockon;

import velranor.api.core.client.Translator;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Lockable;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.capabilities.IMC4Scanable;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockDataCombat;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.scan.IScanRender;
import velranor.mc4.api.scan.ScanData;
import velranor.mc4.api.type.VisorType;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.MC4RendererAccess;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class LockableEntity implements IMC4Lockable, IMC4Scanable, ICapabilityProvider {
	public final EntityLivingBase entity;
	public final String logbookEntry, scanData;

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		// The facing argument is ignored, so every side gets the same answer.
		return capability == Capabilities.mc4Lockon || capability == Capabilities.mc4ScanLockon;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		return capability == Capabilities.mc4Lockon || capability == Capabilities.mc4ScanLockon ? (T) this : null;
	}
	
	public LockableEntity(EntityLivingBase entity, @Nullable String logbookEntry) {
		// Uses the logbook key as the scan-text key too; LockablePlayer calls the three-argument
		// form to set both to null.
		this(entity, logbookEntry, logbookEntry);
	}
	
	public LockableEntity(EntityLivingBase entity, @Nullable String logbookEntry, @Nullable String scanData) {
		this.entity = entity;
		this.logbookEntry = logbookEntry;
		this.scanData = scanData;
	}
	
	@Override
	public LockData[] getLockonPoints(EntityPlayer player, VisorType visormode, boolean seeker, BlockPos blockPos, IBlockState blockState) {
		// Entities only have id 0, so the array holds one point, or none when getLockonPoint
		// returns null.
		LockData data = getLockonPoint(player, visormode, seeker, blockPos, blockState, (byte) 0);
		return data != null ? new LockData[] {data} : new LockData[0];
	}

	@Override
	public LockData getLockonPoint(EntityPlayer player, VisorType visormode, boolean seeker, BlockPos blockPos, IBlockState blockState, byte id) {
		// A non-zero id, or an entity failing the field_70128_L or func_110143_aJ() check, gets
		// null, which getLockonPoints turns into an empty array.
		if (!this.entity.field_70128_L && this.entity.func_110143_aJ() > 0 && id == 0) {
			double[] point = getPoint(player, visormode);
			return new LockDataCombat(point[0], point[1], point[2], point[3], point[4], point[5]);
		}
		return null;
	}

	/**
	 * Defaults to getPointYOffset, so overriding that method alone moves both y values of
	 * getPoint.
	 */
	public double getPrevPointYOffset(EntityPlayer player, @Nullable VisorType visormode) {
		return getPointYOffset(player, visormode);
	}

	public double getPointYOffset(EntityPlayer player, @Nullable VisorType visormode) {
		// Starts from func_70047_e() and halves it when func_70631_g_() is true; for example, 1.2
		// becomes 0.6.
		double h = this.entity.func_70047_e();
		if (this.entity.func_70631_g_()) h *= 0.5;
		return h;
	}

	public double[] getPoint(EntityPlayer player, @Nullable VisorType visormode) {
		// Indices 0 to 2 combine field_70169_q, field_70167_r plus getPrevPointYOffset, and
		// field_70166_s. Indices 3 to 5 combine field_70165_t, field_70163_u plus getPointYOffset,
		// and field_70161_v. Callers read all six in this order.
		return new double[] {this.entity.field_70169_q, this.entity.field_70167_r + getPrevPointYOffset(player, visormode), this.entity.field_70166_s, this.entity.field_70165_t, this.entity.field_70163_u + getPointYOffset(player, visormode), this.entity.field_70161_v};
	}

	@Override
	public void onLock(EntityPlayer player, VisorType visormode, boolean seeker, BlockPos blockPos, IBlockState blockState, LockOn lock) {}

	@Override
	public boolean isTileEntity() {
		return false;
	}

	@Override
	public BlockPos getTilePos() {
		return null;
	}

	@Override
	public boolean isPlayer() {
		return false;
	}

	@Override
	public UUID getEntityUUID() {
		return this.entity.func_110124_au();
	}

	@Override
	public int getEntityID() {
		return this.entity.func_145782_y();
	}

	@Override
	public void tickLockon(EntityPlayer player, IMC4Player mc4Player, BlockPos blockPos, IBlockState blockState, byte id, int tick) {}

	@Override
	public ScanData[] getScanPoints(EntityPlayer player, BlockPos blockPos) {
		ScanData data = getScanPoint(player, blockPos, (byte) 0);
		return data != null ? new ScanData[] {data} : new ScanData[0];
	}

	@Override
	public ScanData getScanPoint(EntityPlayer player, BlockPos blockPos, byte id) {
		if (!this.entity.field_70128_L && this.entity.func_110143_aJ() > 0 && id == 0) {
			// Both strings are computed first, so an entity with neither a logbook key nor scan
			// text yields no scan point.
			String logbook = logbook(player, blockPos, id), scanData = scanData(player, blockPos, id);
			if (!this.entity.field_70128_L && this.entity.func_110143_aJ() > 0 && id == 0 && (scanData != null || logbook != null)) {
				double[] point = getPoint(player, null);
				// A null player or a missing mc4Player capability leaves mc4Player null, which
				// selects 20 as the last argument below.
				IMC4Player mc4Player = player == null ? null : player.getCapability(Capabilities.mc4Player, null);
				// The last argument is 0 once the player's logbook state for this key is non-zero,
				// and 20 otherwise.
				return new ScanData(point[0], point[1], point[2], point[3], point[4], point[5], mc4Player != null && mc4Player.getLogBookState(logbook) != 0 ? 0 : 20);
			}
		}
		return null;
	}

	@Override
	public IScanRender getScanRender(EntityPlayer player, BlockPos blockPos, byte id) {
        // Looks up this entity's client renderer. Only RenderLivingBase renderers produce a
        // preview; any other renderer makes the method return null.
        Render<EntityLivingBase> renderer = Minecraft.func_71410_x().func_175598_ae().func_78713_a(this.entity);
        if (renderer instanceof RenderLivingBase) {
        	RenderLivingBase<? extends EntityLivingBase> renderLivingBase = (RenderLivingBase<? extends EntityLivingBase>) renderer;
            return (ticks, partial) -> {
				GlStateManager.func_179094_E();
        		// Fits the larger of field_70131_O and field_70130_N into 2 units; for example,
        		// 0.7 and 0.4 give a scale of about 2.86. The negative x factor mirrors the model.
        		float scale = 2F / Math.max(entity.field_70131_O, entity.field_70130_N);
				GlStateManager.func_179152_a(-scale, scale, scale);
				GlStateManager.func_179109_b(0F, -1.501F, 0F);
				// The angle grows by 5 per tick, reaching 90 after 18 ticks and a full 360 after
				// 72.
				GlStateManager.func_179114_b((ticks + partial) * 5F, 0, 1F, 0);
                MC4RendererAccess.renderModel(renderLivingBase, entity, 0F, 0F, 0F, 0F, 0F, 0.0625f);
                GlStateManager.func_179121_F();
            };
        }
        else return null;
	}

	@Override
	public String scanData(EntityPlayer player, BlockPos blockPos, byte id) {
		// Translates "scan.item." plus the key and turns each literal backslash-n pair into a real
		// line break. Any other id, or a null key, gives null.
		if (id == 0 && this.scanData != null) return Translator.translate("scan.item." + this.scanData).replace("\\n", "\n");
		else return null;
	}

	@Override
	public String logbook(EntityPlayer player, BlockPos blockPos, byte id) {
		// Ignores its arguments and returns the fixed key; subclasses override it to pick a key
		// from entity state.
		return this.logbookEntry;
	}

	@Override
	public Entity getEntity() {
		return this.entity;
	}
}
