/*
 * Swaps and rotates the arms of the player model while a player's beam is enabled, and can hide
 * one armor arm. beforeRender records the model's current arm renderers and, for the main-hand
 * side, puts in replacement renderers that are built once per ModelPlayer and then reused.
 * setRotationAngles aims the main arm along the beam direction and the off arm at a grapple lock
 * target, and can turn the head while riding an IPassengerOrientation vehicle. afterRender copies
 * the flags back and puts the recorded renderers in place again, so it must follow a beforeRender
 * on the same model.
 */
package velranor.mc4.client.model.entity;

import api.player.model.ModelPlayerAPI;
import api.player.model.ModelPlayerBase;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.entity.IPassengerOrientation;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.util.ClientUtil;
import velranor.mc4.config.ConfigClientOptions;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;

import org.apache.commons.lang3.tuple.Pair;
import org.joml.Matrix3d;
import org.joml.Quaterniond;
import org.joml.Vector3d;

public class ModelMC4Player extends ModelPlayerBase
{
	/**
	 * Replacement main arm and sleeve renderers for a right main hand, keyed by model instance;
	 * entries are added in beforeRender and never removed here.
	 */
	private final Map<ModelPlayer, Pair<ModelRenderer, ModelRenderer>> rightArms = new HashMap<>();
	private final Map<ModelPlayer, Pair<ModelRenderer, ModelRenderer>> leftArms = new HashMap<>();
	/**
	 * The model's own arm renderers, saved by beforeRender so that afterRender can put them back
	 * after any replacement.
	 */
	public ModelRenderer leftArm;
	public ModelRenderer leftArmWear;
	public ModelRenderer rightArm;
	public ModelRenderer rightArmWear;
	/**
	 * The armor arms' field_78806_j values from before beforeRender cleared one, restored by
	 * afterRender.
	 */
	public boolean leftArmorVisible;
	public boolean rightArmorVisible;

	public ModelMC4Player(ModelPlayerAPI modelPlayerAPI)
	{
		super(modelPlayerAPI);
	}

	public void beforeRender(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) 
	{
		// The player-model branch and the armor branch exclude each other, so a single call
		// handles only one of the two models.
		if (modelPlayer != null)
		{
			this.leftArm = modelPlayer.field_178724_i;
			this.rightArm = modelPlayer.field_178723_h;
			this.leftArmWear = modelPlayer.field_178734_a;
			this.rightArmWear = modelPlayer.field_178732_b;
			if (entity instanceof EntityPlayer)
			{
				EntityPlayer player = (EntityPlayer) entity;
				IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
				if (mc4Player != null && mc4Player.isBeamEnabled())
				{
					if (player.func_184591_cq() == EnumHandSide.RIGHT)
					{
						Pair<ModelRenderer, ModelRenderer> pair = this.rightArms.get(modelPlayer);
						ModelRenderer arm, armWear;
						// The first time a given model has a beam on a right main hand, its
						// replacement pair is built and cached; later calls reuse the cached pair.
						if (pair == null)
						{
							if (modelPlayer.field_178735_y) //small arms
							{
								// Small arms get a box three units wide instead of four, with the
								// pivot at 2.5 instead of 2.0.
								arm = new ModelRenderer(modelPlayer, 40, 16);
								arm.func_78790_a(-2.0F, -2.0F, -2.0F, 3, 8, 4, 0.0F);
								arm.func_78793_a(-5.0F, 2.5F, 0.0F);
								armWear = new ModelRenderer(modelPlayer, 40, 32);
								armWear.func_78790_a(-2.0F, -2.0F, -2.0F, 3, 8, 4, 0.25F);
								armWear.func_78793_a(-5.0F, 2.5F, 10.0F);
							}
							else
							{
								arm = new ModelRenderer(modelPlayer, 40, 16);
								arm.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 8, 4, 0.0F);
								arm.func_78793_a(-5.0F, 2.0F, 0.0F);
								armWear = new ModelRenderer(modelPlayer, 40, 32);
								armWear.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 8, 4, 0.25F);
								armWear.func_78793_a(-5.0F, 2.0F, 10.0F);
							}
							rightArms.put(modelPlayer, Pair.of(arm, armWear));
						}
						else
						{
							arm = pair.getLeft();
							armWear = pair.getRight();
						}
						// The replacement takes both flags from the renderer it stands in for, so
						// visibility settings made before rendering are kept.
						arm.field_78807_k = modelPlayer.field_178723_h.field_78807_k;
						arm.field_78806_j = modelPlayer.field_178723_h.field_78806_j;
						armWear.field_78807_k = modelPlayer.field_178732_b.field_78807_k;
						armWear.field_78806_j = modelPlayer.field_178732_b.field_78806_j;
						modelPlayer.field_178723_h = arm;
						modelPlayer.field_178732_b = armWear;
					}
					else
					{
						Pair<ModelRenderer, ModelRenderer> pair = this.leftArms.get(modelPlayer);
						ModelRenderer arm, armWear;
						if (pair == null)
						{
							if (modelPlayer.field_178735_y) //small arms
							{
								// Mirror of the right-hand case, on the other texture offsets and
								// on the positive x side.
								arm = new ModelRenderer(modelPlayer, 32, 48);
								arm.func_78790_a(-1.0F, -2.0F, -2.0F, 3, 8, 4, 0.0F);
								arm.func_78793_a(5.0F, 2.5F, 0.0F);
								armWear = new ModelRenderer(modelPlayer, 48, 48);
								armWear.func_78790_a(-1.0F, -2.0F, -2.0F, 3, 8, 4, 0.25F);
								armWear.func_78793_a(5.0F, 2.5F, 0.0F);
							}
							else
							{
								arm = new ModelRenderer(modelPlayer, 32, 48);
								arm.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 8, 4, 0.0F);
								arm.func_78793_a(5.0F, 2.0F, 0.0F);
								armWear = new ModelRenderer(modelPlayer, 48, 48);
								armWear.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 8, 4, 0.25F);
								armWear.func_78793_a(5.0F, 2.0F, 0.0F);
							}
							leftArms.put(modelPlayer, Pair.of(arm, armWear));
						}
						else
						{
							arm = pair.getLeft();
							armWear = pair.getRight();
						}
						arm.field_78807_k = modelPlayer.field_178724_i.field_78807_k;
						arm.field_78806_j = modelPlayer.field_178724_i.field_78806_j;
						armWear.field_78807_k = modelPlayer.field_178734_a.field_78807_k;
						armWear.field_78806_j = modelPlayer.field_178734_a.field_78806_j;
						modelPlayer.field_178724_i = arm;
						modelPlayer.field_178734_a = armWear;
					}
				}
			}
		}
		else if (modelPlayerArmor != null && ConfigClientOptions.INSTANCE.armorArmHide.val)
		{
			this.leftArmorVisible = modelPlayerArmor.field_178724_i.field_78806_j;
			this.rightArmorVisible = modelPlayerArmor.field_178723_h.field_78806_j;
			if (entity instanceof EntityPlayer)
			{
				EntityPlayer player = (EntityPlayer) entity;
				IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
				if (mc4Player != null && mc4Player.isBeamEnabled())
				{
					if (player.func_184591_cq() == EnumHandSide.RIGHT)
					{
						modelPlayerArmor.field_178723_h.field_78806_j = false;
					}
					else
					{
						modelPlayerArmor.field_178724_i.field_78806_j = false;
					}
				}
			}
		}
	}

	public void afterRender(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		// Flags set on the replacements during rendering are copied back to the saved originals
		// before those are put back. leftArm is only set by beforeRender, so this code expects
		// beforeRender to have run on this model.
		if (modelPlayer != null)
		{
			this.leftArm.field_78807_k = modelPlayer.field_178724_i.field_78807_k;
			this.leftArm.field_78806_j = modelPlayer.field_178724_i.field_78806_j;
			this.rightArm.field_78807_k = modelPlayer.field_178723_h.field_78807_k;
			this.rightArm.field_78806_j = modelPlayer.field_178723_h.field_78806_j;
			this.leftArmWear.field_78807_k = modelPlayer.field_178734_a.field_78807_k;
			this.leftArmWear.field_78806_j = modelPlayer.field_178734_a.field_78806_j;
			this.rightArmWear.field_78807_k = modelPlayer.field_178732_b.field_78807_k;
			this.rightArmWear.field_78806_j = modelPlayer.field_178732_b.field_78806_j;
			modelPlayer.field_178724_i = this.leftArm;
			modelPlayer.field_178723_h = this.rightArm;
			modelPlayer.field_178734_a = this.leftArmWear;
			modelPlayer.field_178732_b = this.rightArmWear;
		}
		// Not an else branch, so this also runs for a player model; it reads saved values and
		// depends on the config flag still being on.
		if (modelPlayerArmor != null && ConfigClientOptions.INSTANCE.armorArmHide.val)
		{
			modelPlayerArmor.field_178724_i.field_78806_j = this.leftArmorVisible;
			modelPlayerArmor.field_178723_h.field_78806_j = this.rightArmorVisible;
		}
	}

	@Override
	public ModelRenderer getArmForSide(EnumHandSide handSide)
	{
		return super.getArmForSide(handSide);
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn)
	{
		super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
		// ageInTicks minus func_76141_d of it is used as the interpolation fraction between the
		// previous and current tick values.
		float partial = ageInTicks - MathHelper.func_76141_d(ageInTicks);
		// Head turning for a vehicle runs only when the config option gunshipLookFix is off.
		if (modelPlayer != null && entityIn.func_184187_bx() instanceof IPassengerOrientation && !ConfigClientOptions.INSTANCE.gunshipLookFix.val)
		{
			// Interpolated yaw and pitch, in degrees, taken from the previous and current values.
			float yaw = entityIn.field_70126_B + (entityIn.field_70177_z - entityIn.field_70126_B) * partial;
			float pitch = entityIn.field_70127_C + (entityIn.field_70125_A - entityIn.field_70127_C) * partial;
			IPassengerOrientation ship = (IPassengerOrientation) entityIn.func_184187_bx();
			// The look vector starts as +Z, is rotated by pitch and then by yaw (0.0174… is π/180,
			// the degree-to-radian factor), and is then passed through the transpose of the
			// vehicle orientation. For a pure rotation the transpose is the inverse, so the result
			// is the look direction in the vehicle's frame.
			Vector3d lookVec = ship.getOrientation(entityIn, ClientState.partialTick).get3x3(new Matrix3d()).transpose().rotateY(-yaw * 0.017453292519943295).rotateX(pitch * 0.017453292519943295).transform(new Vector3d(0, 0, 1));
			// A vertical look leaves no horizontal part to take a yaw from, so yaw is set to zero
			// and pitch to ±π/2; for example, lookVec (0,1,0) gives a pitch of −π/2.
			if (lookVec.x == 0 && lookVec.z == 0)
			{
				modelPlayer.field_78116_c.field_78796_g = 0;
				modelPlayer.field_78116_c.field_78795_f = (float) (Math.signum(lookVec.y) * -Math.PI / 2);
			}
			else
			{
				// For example, lookVec (1,0,0) gives yaw −π/2 and pitch 0, since asin(0) is 0.
				modelPlayer.field_78116_c.field_78796_g = (float) -Math.atan2(lookVec.x, lookVec.z);
				modelPlayer.field_78116_c.field_78795_f = (float) -Math.asin(lookVec.y);
			}
		}
		if (entityIn instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) entityIn;
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			ClientUtil.PlayerStateInfo state = new ClientUtil.PlayerStateInfo(player, partial);
			if (mc4Player != null)
			{
				// The main hand is the side returned by func_184591_cq, and the off hand is the
				// side from func_188468_a of that value.
				ModelRenderer mainHand = getArmForSide(player.func_184591_cq());
				ModelRenderer offHand = getArmForSide(player.func_184591_cq().func_188468_a());
				if (modelPlayerArmor != null && player instanceof AbstractClientPlayer && ((AbstractClientPlayer) player).func_175154_l().equals("slim")) //fix slim arm offset on armor
				{
					mainHand.field_78797_d += 0.5;
					offHand.field_78797_d += 0.5;
				}
				if (mc4Player.isBeamEnabled() && mainHand != null)
				{
					// The beam direction at this frame's fraction is applied after the player's
					// full adjustment, which gives the rotation for the main arm.
					Quaterniond rot = new Quaterniond(mc4Player.beamDirection().get(partial));
					Quaterniond target = new Quaterniond(state.getFullAdjustment()).mul(rot);
					ModelRenderer mainArmWear = null;
					if (player.func_184591_cq() == EnumHandSide.RIGHT)
					{
						ClientUtil.<ModelRenderer> setModelRendererRotation(mainHand, target);
						if (modelPlayer != null) mainArmWear = modelPlayer.field_178732_b;
					}
					else
					{
						ClientUtil.<ModelRenderer> setModelRendererRotation(mainHand, target);
						if (modelPlayer != null) mainArmWear = modelPlayer.field_178734_a;
					}
					// The sleeve copies all three angles from the arm so that it follows the arm;
					// for the armor model no sleeve is found and this step is skipped.
					if (mainArmWear != null)
					{
						mainArmWear.field_78795_f = mainHand.field_78795_f;
						mainArmWear.field_78796_g = mainHand.field_78796_g;
						mainArmWear.field_78808_h = mainHand.field_78808_h;
					}
				}
				LockOn lockOn = mc4Player.getLockon();
				if (lockOn != null)
				{
					LockData lock = lockOn.getLockOnPosition(player.field_70170_p);
					// The off arm is aimed at the lock position only while a grapple is attached,
					// using the lock coordinates interpolated at the same fraction.
					if (lock != null && mc4Player.isGrappleAttached() && offHand != null)
					{
						Quaterniond rot = ClientUtil.getTargetGrappleRotationQuaternion(new ClientUtil.PlayerStateInfo(player, partial), lock.x(partial), lock.y(partial), lock.z(partial));
						Quaterniond target = new Quaterniond(state.getFullAdjustment()).mul(rot);
						ModelRenderer offArmWear = null;
						if (player.func_184591_cq() == EnumHandSide.RIGHT)
						{
							ClientUtil.<ModelRenderer> setModelRendererRotation(offHand, target);
							if (modelPlayer != null) offArmWear = modelPlayer.field_178734_a;
						}
						else
						{
							ClientUtil.<ModelRenderer> setModelRendererRotation(offHand, target);
							if (modelPlayer != null) offArmWear = modelPlayer.field_178732_b;
						}
						if (offArmWear != null)
						{
							offArmWear.field_78795_f = offHand.field_78795_f;
							offArmWear.field_78796_g = offHand.field_78796_g;
							offArmWear.field_78808_h = offHand.field_78808_h;
						}
					}
				}
			}
		}
	}

	@Override
	public void afterSetRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn)
	{
		super.afterSetRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
		if (entityIn instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) entityIn;
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null && mc4Player.getActiveSuit() != null)
			{
				// Once the default angles are set, the active suit may set its own armor angles on
				// modelBiped; nothing happens without a suit.
				mc4Player.getActiveSuit().setArmorAngles(player, mc4Player, modelBiped, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
			}
		}
	}
}
