/*
 * A tile entity for a 2x2 door whose block position is one corner, with geometry derived from its
 * orientation's forward and up directions. The orientation gives the door's centre for sounds and
 * scan points, its entity detection and boost boxes, and its render root matrix. The door state
 * chooses the door and lock animations and whether the shield and hatch models show. An inner
 * Scanable, exposed through the scan lock-on capability, reports a single scan point whose render,
 * text and logbook entry follow the same state priority: open or transitioning, unpowered, locked,
 * hatch, shield.
 */
package velranor.mc4.tileentity.machine.door;

import velranor.api.core.client.Translator;
import velranor.api.core.function.FloatConsumer;
import velranor.api.mcms.animation.AnimationState;
import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.model.IModel;
import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.capabilities.IMC4Scanable;
import velranor.mc4.api.capabilities.IThermalRenderer;
import velranor.mc4.api.scan.IScanRender;
import velranor.mc4.api.scan.ScanData;
import velranor.mechanimation.util.EnumOrientation;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix4d;

public abstract class TileEntityDoor2x2<S extends Enum<S> & IShieldType, H extends Enum<H> & IShieldType> extends TileEntityDoor<S, H> implements IDoor, IThermalRenderer
{
	/**
	 * One scan handler per door, built with this tile entity and returned for every scan lock-on
	 * capability request.
	 */
	public final Scanable<S, H> scanable = new Scanable<>(this);

	public TileEntityDoor2x2() {}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		// The scan capability is reported for every facing, including null.
		if (capability == Capabilities.mc4ScanLockon) return true;
		return super.hasCapability(capability, facing);
	}

	@SuppressWarnings("unchecked")
	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		if (capability == Capabilities.mc4ScanLockon) return (T) scanable;
		return super.getCapability(capability, facing);
	}

	public void playSound(SoundEvent sound, float pitch, float volume)
	{
		// Each axis adds the forward and up offsets to 1 and halves the result. A sum of +1 gives
		// pos+1, 0 gives pos+0.5 and -1 gives pos+0. This places the sound at the middle of the
		// 2x2 face, on the edge this corner shares with its neighbours.
		double px = this.field_174879_c.func_177958_n() + (1 + orientation.forward.func_82601_c() + orientation.up.func_82601_c()) * 0.5;
		double py = this.field_174879_c.func_177956_o() + (1 + orientation.forward.func_96559_d() + orientation.up.func_96559_d()) * 0.5;
		double pz = this.field_174879_c.func_177952_p() + (1 + orientation.forward.func_82599_e() + orientation.up.func_82599_e()) * 0.5;
		this.field_145850_b.func_184148_a(null, px, py, pz, sound, SoundCategory.BLOCKS, volume, pitch);
	}

	public abstract IAnimation getClosedAnim();

	public abstract IAnimation getOpeningAnim();

	public abstract IAnimation getOpenAnim();

	public abstract IAnimation getClosingAnim();

	@Override
	public AnimationState[] getDoorAnimations(float partial)
	{
		IAnimation anim;
		// Every state other than TO_OPEN, OPEN and TO_CLOSE, including locked and unpowered, uses
		// the closed animation.
		switch (state)
		{
		default:
			anim = getClosedAnim();
			break;
		case TO_OPEN:
			anim = getOpeningAnim();
			break;
		case OPEN:
			anim = getOpenAnim();
			break;
		case TO_CLOSE:
			anim = getClosingAnim();
			break;
		}
		final IAnimation animation = anim;
		// The time is (stateTime + partial) * 0.05, so 20 ticks advance the animation by one unit.
		// For example, stateTime 10 and partial 0.5 give 0.525. A null animation from a subclass
		// yields no states.
		return animation == null ? AnimationState.NONE : new AnimationState[] {new AnimationState(() -> animation, (this.stateTime + partial) * 0.05f)};
	}

	@Override
	public void applyDoorEffects(float partial)
	{
		// Dims the door to a quarter brightness while unpowered. removeDoorEffects must follow to
		// restore full white, or later rendering stays tinted.
		if (unpowered) GlStateManager.func_179131_c(0.25f, 0.25f, 0.25f, 1f);
	}

	@Override
	public void removeDoorEffects(float partial)
	{
		if (unpowered) GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
	}
	
	public abstract IAnimation getLockingAnim();
	
	public abstract IAnimation getLockedAnim();
	
	public abstract IAnimation getUnlockingAnim();

	@Override
	public AnimationState[] getLockAnimations(float partial)
	{
		IAnimation anim;
		// Lock animations exist only in TO_LOCKED, LOCKED and TO_UNLOCKED. Every other state
		// returns no states and uses the same time scaling as the door animations.
		switch (state)
		{
		default:
			return AnimationState.NONE;
		case TO_LOCKED:
			anim = getLockingAnim();
			break;
		case LOCKED:
			anim = getLockedAnim();
			break;
		case TO_UNLOCKED:
			anim = getUnlockingAnim();
			break;
		}
		final IAnimation animation = anim;
		return animation == null ? AnimationState.NONE : new AnimationState[] {new AnimationState(() -> animation, (this.stateTime + partial) * 0.05f)};
	}
	
	@Override
	public AxisAlignedBB getEntityDetectionBox()
	{
		switch (orientation)
		{
		case NORTH_EAST:
		case EAST_NORTH:
		case NORTH_WEST:
		case WEST_NORTH:
		case SOUTH_EAST:
		case EAST_SOUTH:
		case SOUTH_WEST:
		case WEST_SOUTH:
		{
			// In these orientations the box extends horizontally by the summed forward and up
			// offsets, covering the other door cells. It also reaches 3 blocks below the corner.
			int ex = orientation.forward.func_82601_c() + orientation.up.func_82601_c();
			int ez = orientation.forward.func_82599_e() + orientation.up.func_82599_e();
			return new AxisAlignedBB(field_174879_c).func_72321_a(ex, -3, ez);
		}
		default:
		{
			// The cross product of the forward and up direction vectors points along the door's
			// sideways axis. Its absolute components select which axis to widen.
			Vec3i left = orientation.forward.func_176730_m().func_177955_d(orientation.up.func_176730_m());
			int ex = orientation.forward.func_82601_c() + orientation.up.func_82601_c();
			int ey = orientation.forward.func_96559_d() + orientation.up.func_96559_d();
			int ez = orientation.forward.func_82599_e() + orientation.up.func_82599_e();
			// The box is stretched toward the other door cells on all three axes, then grown by 3
			// on both sides along the sideways axis only.
			return new AxisAlignedBB(field_174879_c).func_72321_a(ex, ey, ez).func_72314_b(Math.abs(left.func_177958_n()) * 3, Math.abs(left.func_177956_o()) * 3, Math.abs(left.func_177952_p()) * 3);
		}
		}
	}

	@Override
	public AxisAlignedBB getEntityBoostBox()
	{
		Vec3i left = orientation.forward.func_176730_m().func_177955_d(orientation.up.func_176730_m());
		int ex = orientation.forward.func_82601_c() + orientation.up.func_82601_c();
		int ey = orientation.forward.func_96559_d() + orientation.up.func_96559_d();
		int ez = orientation.forward.func_82599_e() + orientation.up.func_82599_e();
		// Same stretched box as detection, but shrunk by 0.1875 on each side along the sideways
		// axis instead of widened.
		return new AxisAlignedBB(field_174879_c).func_72321_a(ex, ey, ez).func_72314_b(Math.abs(left.func_177958_n()) * -0.1875f, Math.abs(left.func_177956_o()) * -0.1875f, Math.abs(left.func_177952_p()) * -0.1875f);
	}

	@Override
	public Matrix4d getRoot(float partialTicks)
	{
		// JOML post-multiplies, so vertices are shifted first, then quarter-turned about Y, then
		// oriented, then lifted. With isModel the shifts are (0,-1,0) and (0,1,0); otherwise they
		// are (0.5,-0.5,0) and (0,0.5,0).
		return new Matrix4d()
				.translate(0, this.isModel ? 1 : 0.5, 0)
				.mul(this.orientation.transformation)
				.rotate(-Math.PI / 2, 0, 1, 0)
				.translate(this.isModel ? 0 : 0.5, this.isModel ? -1 : -0.5, 0);
	}

	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
	{
		// A 3x3x3 cube centred on this block, so the other door cells fit whichever way the door
		// extends.
		return new AxisAlignedBB(this.field_174879_c.func_177958_n() - 1, this.field_174879_c.func_177956_o() - 1, this.field_174879_c.func_177952_p() - 1, this.field_174879_c.func_177958_n() + 2, this.field_174879_c.func_177956_o() + 2, this.field_174879_c.func_177952_p() + 2);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void renderThermals(float partialTicks, FloatConsumer setTemp)
	{
		// Unpowered doors draw nothing in the thermal view, and the temperature is not set.
		if (unpowered) return;
		setTemp.accept(1);
		IModel<?, ?> model = getShieldModel(partialTicks);
		if (model != null)
		{
			applyShieldEffects(partialTicks);
			GlStateManager.func_179094_E();
			// Moves to the block's horizontal centre before applying the root matrix, which
			// supplies the vertical part.
			GlStateManager.func_179109_b(this.field_174879_c.func_177958_n() + 0.5f, this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p() + 0.5f);
			MCMSUtil.glMultMatrix(getRoot(partialTicks));
			Map<String, Matrix4d> pose = model.getPose(new AnimationState[0]);
			ResourceLocation texLoc = getShieldTexture(partialTicks);
			Runnable tex = () -> {
				Minecraft.func_71410_x().func_110434_K().func_110577_a(texLoc);
			};
			// The texture is bound once before rendering. It is also passed to the model so the
			// model can rebind it.
			tex.run();
			model.render(pose, this, tex);
			// The unanimated pose is drawn twice, the second turned 180 degrees about Y, so the
			// shield shows from both sides. The push and pop must stay paired around both draws.
			GlStateManager.func_179114_b(180, 0, 1, 0);
			model.render(pose, this, tex);
			GlStateManager.func_179121_F();
			removeShieldEffects(partialTicks);
		}
	}

	@Override
	public IModel<?, ?> getShieldModel(float partialTicks)
	{
		// Returns null when the current state hides the shield. Both renderers check for that
		// before drawing.
		return state.showShield ? shieldType.getModel(stateTime + partialTicks) : null;
	}

	@Override
	public ResourceLocation getShieldTexture(float partialTicks)
	{
		return shieldType.getTexture(stateTime + partialTicks);
	}

	@Override
	public boolean canOpen(IAttributeHolder damage, @Nullable Entity cause, @Nullable Vec3d from)
	{
		return shieldType.canOpen(damage, cause, from);
	}

	@Override
	public IModel<?, ?> getHatchModel(float partialTicks)
	{
		// Returns null when the current state hides the hatch.
		return state.showHatch ? hatchType.getModel(stateTime + partialTicks) : null;
	}

	@Override
	public ResourceLocation getHatchTexture(float partialTicks)
	{
		return hatchType.getTexture(stateTime + partialTicks);
	}

	@Override
	public boolean canUnHatch(IAttributeHolder damage, @Nullable Entity cause, @Nullable Vec3d from)
	{
		return hatchType.canOpen(damage, cause, from);
	}

	public abstract String getUnpoweredLogbookEntry();

	/**
	 * By default the scan text key is the same as the logbook key.
	 */
	public String getUnpoweredUnlocalizedScanEntry()
	{
		return getUnpoweredLogbookEntry();
	}
	
	public abstract String getLockedLogbookEntry();

	public String getLockedUnlocalizedScanEntry()
	{
		return getLockedLogbookEntry();
	}

	@SuppressWarnings("hiding")
	public static class Scanable<S extends Enum<S> & IShieldType, H extends Enum<H> & IShieldType> implements IMC4Scanable, ICapabilityProvider
	{
		public final TileEntityDoor2x2<S, H> tileEntity;

		public Scanable(TileEntityDoor2x2<S, H> tileEntity)
		{
			this.tileEntity = tileEntity;
		}

		@Override
		public boolean hasCapability(Capability<?> capability, EnumFacing facing)
		{
			return capability == Capabilities.mc4ScanLockon;
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> T getCapability(Capability<T> capability, EnumFacing facing)
		{
			return capability == Capabilities.mc4ScanLockon ? (T) this : null;
		}

		/**
		 * Only id 0 exists, so the array holds at most one point. It is null when there is nothing
		 * to log in the current state.
		 */
		@Override
		public ScanData[] getScanPoints(EntityPlayer player, BlockPos blockPos)
		{
			ScanData lock = getScanPoint(player, blockPos, (byte) 0);
			return lock == null ? null : new ScanData[] {lock};
		}

		@Override
		public ScanData getScanPoint(EntityPlayer player, BlockPos blockPos, byte id)
		{
			if (id == 0)
			{
				String logbook = logbook(player, blockPos, id);
				// No logbook entry, as when the door is open or transitioning, means no scan
				// point.
				if (logbook == null) return null;
				EnumOrientation orientation = tileEntity.getOrientation();
				// The lock point is the same door centre that playSound uses: pos + 0.5 + 0.5 ×
				// (forward + up offset) on each axis.
				double lockX = tileEntity.func_174877_v().func_177958_n() + 0.5 + 0.5 * (orientation.forward.func_82601_c() + orientation.up.func_82601_c());
				double lockY = tileEntity.func_174877_v().func_177956_o() + 0.5 + 0.5 * (orientation.forward.func_96559_d() + orientation.up.func_96559_d());
				double lockZ = tileEntity.func_174877_v().func_177952_p() + 0.5 + 0.5 * (orientation.forward.func_82599_e() + orientation.up.func_82599_e());
				IMC4Player mc4Player = player == null ? null : player.getCapability(Capabilities.mc4Player, null);
				// The last value is 20 only when the player has the capability and the logbook
				// state for this entry is 0. A null player or any other state gives 0.
				return new ScanData(lockX, lockY, lockZ, mc4Player != null && mc4Player.getLogBookState(logbook) == 0 ? 20 : 0);
			}
			else return null;
		}

		@Override
		public IScanRender getScanRender(EntityPlayer player, BlockPos blockPos, byte id)
		{
			IModel<?, ?> model;
			ResourceLocation texture;
			// The checks run in a fixed priority: open or transitioning shows nothing, then
			// unpowered, locked, a hatch other than the no-hatch value, and finally the shield.
			// scanData and logbook repeat this order and must stay in step with it.
			if (tileEntity.state == State.OPEN || tileEntity.state.isTransition)
			{
				model = null;
				texture = null;
			}
			else if (tileEntity.state == State.UNPOWERED)
			{
				// Partial ticks of 0 take the model and texture at the current whole state time.
				model = tileEntity.getDoorModel(0);
				texture = tileEntity.getDoorTexture(0);
			}
			else if (tileEntity.state == State.LOCKED)
			{
				model = tileEntity.getLockModel(0);
				texture = tileEntity.getLockTexture(0);
			}
			else if (tileEntity.hatchType != tileEntity.getNoHatch())
			{
				model = tileEntity.getHatchModel(0);
				texture = tileEntity.getHatchTexture(0);
			}
			else
			{
				model = tileEntity.getShieldModel(0);
				texture = tileEntity.getShieldTexture(0);
			}
			if (model == null || texture == null) return null;
			Runnable tex = () -> Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
			// The pose is computed once with no animations and reused on every frame the returned
			// render runs.
			Map<String, Matrix4d> pose = model.getPose(new AnimationState[0]);
			return (ticks, partial) -> {
				// Flips the model 180 degrees about X before each draw.
				GlStateManager.func_179114_b(180, 1, 0, 0);
				tex.run();
				model.render(pose, tileEntity, tex);
			};
		}

		@Override
		public String scanData(EntityPlayer player, @Nullable BlockPos blockPos, byte id)
		{
			if (id == 0)
			{
				String entry;
				// Open and transitioning doors have no scan text.
				if (tileEntity.state == State.OPEN || tileEntity.state.isTransition) return null;
				else if (tileEntity.state == State.UNPOWERED) entry= tileEntity.getUnpoweredUnlocalizedScanEntry();
				else if (tileEntity.state == State.LOCKED) entry= tileEntity.getLockedUnlocalizedScanEntry();
				else if (tileEntity.hatchType != tileEntity.getNoHatch()) entry = tileEntity.hatchType.getUnlocalizedScanEntry();
				else entry = tileEntity.shieldType.getUnlocalizedScanEntry();
				// The regex matches a literal backslash followed by n in the translated string and
				// replaces it with a real line break.
				return Translator.translate("scan.item." + entry).replaceAll("\\\\n", "\n");
			}
			else return null;
		}

		@Override
		public String logbook(EntityPlayer player, @Nullable BlockPos blockPos, byte id)
		{
			if (id == 0)
			{
				// Returns the raw logbook key rather than translated text. getScanPoint uses a
				// null result here to suppress the scan point.
				if (tileEntity.state == State.OPEN || tileEntity.state.isTransition) return null;
				else if (tileEntity.state == State.UNPOWERED) return tileEntity.getUnpoweredLogbookEntry();
				else if (tileEntity.state == State.LOCKED) return tileEntity.getLockedLogbookEntry();
				else if (tileEntity.hatchType != tileEntity.getNoHatch()) return tileEntity.hatchType.getLogbookEntry();
				else return tileEntity.shieldType.getLogbookEntry();
			}
			else return null;
		}

		@Override
		public boolean isTileEntity()
		{
			// The target is identified by its block position, so the entity identity methods below
			// return fixed empty values.
			return true;
		}

		@Override
		public BlockPos getTilePos()
		{
			return tileEntity.field_174879_c;
		}

		@Override
		public boolean isPlayer()
		{
			return false;
		}

		@Override
		public UUID getEntityUUID()
		{
			return null;
		}

		@Override
		public int getEntityID()
		{
			return 0;
		}
	}
}
