/*
 * Defines the command visor. Its factory keeps lock-on, forbids beam and grapple use, marks the
 * visor as command and turns radar off. A beam orientation override swings the beam to one side of
 * the player's body. The client build also attaches a fragment shader, an XML HUD and the combat
 * legacy HUD. Fog is recoloured into a green-teal tint driven by the incoming fog's brightness.
 */
package velranor.mc4.types.visor;

import gallador.api.PostProcessor;

import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.client.renderer.hud.XMLHud;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.visor.VisorShaderData;
import velranor.mc4.client.renderer.hud.legacy.HUDLegacyCombat;
import velranor.mc4.init.MC4Sounds;

import java.util.function.BiFunction;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix3d;
import org.joml.Vector3d;

public class CommandVisor extends StandardLegacyVisor
{
	public static final ResourceLocation
	ID = new ResourceLocation("mc4", "visors/command"),
	ICON = new ResourceLocation("mc4", "textures/gui/visors/command.png"),
	FRAGMENT_CODE = new ResourceLocation("mc4", "shaders/command_code.txt");
	
	public static CommandVisor makeVisor(boolean isServer)
	{
		CommandVisor visor = isServer
				? new CommandVisor(ID, ICON, MC4Sounds.COMMAND_VISOR.sound, Upgrades.commandVisor)
				: new CommandVisor(ID, ICON, MC4Sounds.COMMAND_VISOR.sound, Upgrades.commandVisor,
						new VisorShaderData(null, null, null, FRAGMENT_CODE),
						null, new XMLHud(new ResourceLocation("mc4", "hud/command.xml")), HUDLegacyCombat.INSTANCE);
		visor.setAttribute(VisorAttributes.ALLOW_LOCKON, true);
		visor.setAttribute(VisorAttributes.ALLOW_BEAM_USAGE, false);
		visor.setAttribute(VisorAttributes.ALLOW_GRAPPLE_USAGE, false);
		// The cast fixes the lambda's type for setAttribute. The lambda reads only the owner's
		// hand side and the field_70761_aq angle, and the root argument is never used.
		visor.setAttribute(VisorAttributes.BEAM_ORIENTATION_OVERRIDE, (BiFunction<IMC4Player, Vector3d, Matrix3d>) (mc4Player, root) -> {
			EntityPlayer player = mc4Player.getOwner();                            //root is ignored
			// The offset is -120 degrees for EnumHandSide.RIGHT and +120 for any other value,
			// which mirrors the beam between left- and right-handed players.
			float offsetY = player.func_184591_cq() == EnumHandSide.RIGHT ? -120f : 120f;
			// Multiplying by pi/180 turns degrees into radians for the yaw about Y, and the second
			// rotation tilts -pi/12 (-15 degrees) about X. For example, RIGHT with an angle of 30
			// gives (-120 - 30) = -150 degrees, about -2.618 rad.
			return new Matrix3d().rotate((offsetY - player.field_70761_aq) * 0.017453292519943295, 0, 1, 0).rotate(-0.2617993877991494, 1, 0 , 0);
		});
		visor.setAttribute(VisorAttributes.COMMAND, true);
		visor.setAttribute(VisorAttributes.RADAR, false);
		return visor;
	}
	
	@SideOnly(Side.SERVER)
	public CommandVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, IUpgrade upgrade)
	{
		super(id, icon, sound, upgrade);
	}
	
	@SideOnly(Side.CLIENT)
	public CommandVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, IUpgrade upgrade, VisorShaderData shader, PostProcessor postProcessor, IHUD hud, IHUD legacyHud)
	{
		super(id, icon, sound, upgrade, shader, postProcessor, hud, legacyHud);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void onFogColors(EntityViewRenderEvent.FogColors event)
	{
		// Weights of 0.299, 0.587 and 0.114 collapse the fog colour to a single brightness. White
		// fog (1,1,1) gives 1.0, and pure red gives 0.299.
		float v = event.getRed() * 0.299F + event.getGreen() * 0.587F + event.getBlue() * 0.114F;
		// Red is dropped, green takes the full brightness and blue half of it, so white fog
		// becomes (0, 1, 0.5).
		event.setRed(0);
		event.setGreen(v);
		event.setBlue(v * 0.5F);
	}
}
