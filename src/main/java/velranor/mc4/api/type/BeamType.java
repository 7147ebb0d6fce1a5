/*
 * Base for beam types. Each instance carries textures, a charge sound, a charge model, and lazily
 * supplied animations for switching into, idling, charging and leaving the beam, and for the
 * missile sequence. Constructing a beam type with a non-null ID adds it to a static registry that
 * getType looks up by ID and getTypes lists in creation order. Most getters take the attribute
 * holder but ignore it here, leaving subclasses room to vary results per player. Firing is left to
 * subclasses through fireState and comboState, and render draws the icon as a radial menu item.
 */
package velranor.mc4.api.type;

import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.model.IModel;
import velranor.mc4.api.MC4API;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.radial.IRadialItem;
import velranor.mc4.api.state.IBeamState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class BeamType extends Type implements IRadialItem
{
	/**
	 * Not assigned in this class; it stays null until other code sets it.
	 */
	public static BeamType powerBeam;

	private static final Map<ResourceLocation, BeamType> TYPES = new HashMap<>();
	private static final List<BeamType> TYPES_LIST = new ArrayList<>();

	protected static void register(ResourceLocation id, BeamType type)
	{
		// A duplicate ID only logs a warning. The map keeps the newer type, but the list keeps
		// both, so getTypes then holds an entry that getType can no longer reach.
		if (TYPES.containsKey(id)) MC4API.LOGGER.warn("A beamtype with ID " + id + " already exists. this will cause issues!");
		TYPES.put(id, type);
		TYPES_LIST.add(type);
	}

	public static BeamType getType(ResourceLocation id)
	{
		return TYPES.get(id);
	}
	
	public static List<BeamType> getTypes()
	{
		// The live list is returned, so callers see later registrations and can also change the
		// registry through it.
		return TYPES_LIST;
	}

	protected final ResourceLocation chargeSound;

	protected final ResourceLocation tex, chargeTex;
	
	/**
	 * Unlike the animation suppliers below, these two are not final, so subclasses may replace
	 * them after construction.
	 */
	protected Supplier<IModel<?, ?>> chargeModel;
	
	protected Supplier<IAnimation> chargeModelAnimation;
	
	/**
	 * Each Supplier is called on every getter call rather than once, so an animation is produced
	 * only when asked for, and a null supplier fails only when its getter is used.
	 */
	protected final Supplier<IAnimation> into, idle, charging, outOf, missileOpen, missileIdle, missileFire, missileAway;
	
	public BeamType(ResourceLocation ID, ResourceLocation icon, ResourceLocation tex, ResourceLocation chargeTex, ResourceLocation chargeSound,
			Supplier<IModel<?, ?>> chargeModel, Supplier<IAnimation> chargeModelAnimation,
			Supplier<IAnimation> into,
			Supplier<IAnimation> idle, Supplier<IAnimation> charging, Supplier<IAnimation> outOf,
			Supplier<IAnimation> missileOpen, Supplier<IAnimation> missileIdle, Supplier<IAnimation> missileFire, Supplier<IAnimation> missileAway)
	{
		super(ID, icon);

		this.chargeSound = chargeSound;

		this.tex = tex;
		this.chargeTex = chargeTex;
		this.into = into;
		this.idle = idle;
		this.charging = charging;
		this.outOf = outOf;
		this.missileOpen = missileOpen;
		this.missileIdle = missileIdle;
		this.missileFire = missileFire;
		this.missileAway = missileAway;

		this.chargeModel = chargeModel;
		this.chargeModelAnimation = chargeModelAnimation;
		
		// Registration runs at the end of this constructor, before any subclass constructor body,
		// so the registered object may not be fully set up yet. A null ID skips registration
		// entirely.
		if (ID != null) register(ID, this);
	}
	
	public IModel<?, ?> beamModelOverride(INBTAttributeHolder caps)
	{
		return null;
	}
	
	public ResourceLocation getTex(INBTAttributeHolder caps)
	{
		return tex;
	}
	
	public IModel<?, ?> chargeModel(INBTAttributeHolder caps)
	{
		return chargeModel.get();
	}
	
	public IAnimation chargeAnimation(INBTAttributeHolder caps)
	{
		return chargeModelAnimation.get();
	}

	public ResourceLocation getChargeTex(INBTAttributeHolder caps)
	{
		return chargeTex;
	}

	public IAnimation getIntoAnimation(INBTAttributeHolder caps)
	{
		return into.get();
	}

	public IAnimation getIdleAnimation(INBTAttributeHolder caps)
	{
		return idle.get();
	}

	public IAnimation getChargingAnimation(INBTAttributeHolder caps)
	{
		return charging.get();
	}

	public IAnimation getOutOfAnimation(INBTAttributeHolder caps)
	{
		return outOf.get();
	}

	public IAnimation getMissileOpenAnimation(INBTAttributeHolder caps)
	{
		return missileOpen.get();
	}

	public IAnimation getMissileIdleAnimation(INBTAttributeHolder caps)
	{
		return missileIdle.get();
	}

	public IAnimation getMissileFireAnimation(INBTAttributeHolder caps)
	{
		return missileFire.get();
	}

	public IAnimation getMissileAwayAnimation(INBTAttributeHolder caps)
	{
		return missileAway.get();
	}

	public ResourceLocation getChargeSound(INBTAttributeHolder caps)
	{
		return chargeSound;
	}
	
	public final ResourceLocation getID(INBTAttributeHolder caps)
	{
		return ID;
	}
	
	/**
	 * Returns true by default, so every beam can charge unless a subclass overrides this.
	 */
	public boolean canChargeBeam(EntityPlayer player, IMC4Player mc4Player)
	{
		return true;
	}

	public abstract IBeamState fireState(EntityPlayer player, IMC4Player mc4Player);

	public abstract IBeamState comboState(EntityPlayer player, IMC4Player mc4Player);
	
	@Override
	@SideOnly(Side.CLIENT)
	public void render(EntityPlayer player, IMC4Player mc4Player, double x, double y, double size)
	{
		// Draws the same square as the suit icon, using half-size offsets around (x, y). The
		// texture comes from getIcon, so subclasses can vary it per player.
		size *= 0.5D;
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71446_o.func_110577_a(getIcon(player, mc4Player));
        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder b = t.func_178180_c();
        b.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        b.func_181662_b(x - size, y - size, 0.0D).func_187315_a(0.0D, 0.0D).func_181675_d();
        b.func_181662_b(x - size, y + size, 0.0D).func_187315_a(0.0D, 1.0D).func_181675_d();
        b.func_181662_b(x + size, y + size, 0.0D).func_187315_a(1.0D, 1.0D).func_181675_d();
        b.func_181662_b(x + size, y - size, 0.0D).func_187315_a(1.0D, 0.0D).func_181675_d();
        t.func_78381_a();
	}
}
