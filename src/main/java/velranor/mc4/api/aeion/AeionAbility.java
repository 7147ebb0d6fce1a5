package velranor.mc4.api.aeion;

import velranor.mc4.api.MC4API;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.radial.IRadialItem;
import velranor.mc4.api.type.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * An aeion ability, chosen in the radial menu and then activated. Only registered abilities are
 * found by getType and listed by getTypes; the constructor registers nothing.
 */
public abstract class AeionAbility extends Type implements IRadialItem
{
	/**
	 * The map finds an ability by id; the list keeps registration order.
	 */
	private static final Map<ResourceLocation, AeionAbility> TYPES = new HashMap<>();
	private static final List<AeionAbility> TYPES_LIST = new ArrayList<>();

	/**
	 * A duplicate ID only logs a warning: the map keeps the newer ability, the list both.
	 */
	protected static void register(ResourceLocation id, AeionAbility ability)
	{
		// Only warns: registration goes on, and the list then holds both abilities.
		if (TYPES.containsKey(id)) MC4API.LOGGER.warn("An aeion ability with ID " + id + " already exists. this will cause issues!");
		TYPES.put(id, ability);
		TYPES_LIST.add(ability);
	}

	public static AeionAbility getType(ResourceLocation id)
	{
		return TYPES.get(id);
	}

	/**
	 * @return The live registry list, in registration order.
	 */
	public static List<AeionAbility> getTypes()
	{
		return TYPES_LIST;
	}

	public AeionAbility(ResourceLocation id, ResourceLocation icon)
	{
		super(id, icon);
	}

	/**
	 * Whether activating now would do something; the client asks before it sends the activation.
	 */
	@SideOnly(Side.CLIENT)
	public abstract boolean canActivate(EntityPlayer player, IMC4Player state);

	@SideOnly(Side.CLIENT)
	public abstract void activateClient(EntityPlayer player, IMC4Player state);

	/**
	 * Has no side restriction, unlike canActivate and activateClient.
	 */
	public abstract void activate(EntityPlayer player, IMC4Player state);

	@Override
	@SideOnly(Side.CLIENT)
	public void render(EntityPlayer player, IMC4Player mc4Player, double x, double y, double size)
	{
		// The same icon quad as BeamType.render.
		size *= 0.5D;
		Minecraft.func_71410_x().field_71446_o.func_110577_a(getIcon(player, mc4Player));
		Tessellator t = Tessellator.func_178181_a();
		BufferBuilder b = t.func_178180_c();
		// One quad with a position and texture coordinate per vertex.
		b.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		// Coordinates 0 to 1 map the whole icon texture corner to corner.
		b.func_181662_b(x - size, y - size, 0.0D).func_187315_a(0.0D, 0.0D).func_181675_d();
		b.func_181662_b(x - size, y + size, 0.0D).func_187315_a(0.0D, 1.0D).func_181675_d();
		b.func_181662_b(x + size, y + size, 0.0D).func_187315_a(1.0D, 1.0D).func_181675_d();
		b.func_181662_b(x + size, y - size, 0.0D).func_187315_a(1.0D, 0.0D).func_181675_d();
		t.func_78381_a();
	}
}
