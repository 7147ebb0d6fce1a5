/*
 * Client-only map from player UUID to a ResourceLocation tag, filled from the XML at
 * Constants.PLAYER_TAGS_XML. loadTags empties the map at once and refills it on a new thread, so
 * getTag returns null for everyone until the load finishes. The ConcurrentHashMap lets game-thread
 * reads run alongside the loader's writes.
 */
package velranor.mc4.util;

import velranor.mc4.Main;
import velranor.mc4.api.util.FileUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SideOnly(Side.CLIENT)
public class PlayerTags
{
	public static final PlayerTags INSTANCE = new PlayerTags();
	
	final Map<UUID, ResourceLocation> tags = new ConcurrentHashMap<>();
	
	public void loadTags()
	{
		tags.clear();
		new Thread(() -> {
			InputStream in = null;
			try
			{
				in = Constants.PLAYER_TAGS_XML.openStream();
				Document doc = XMLUtils.readXML(in);
				Map<String, ResourceLocation> locations = new HashMap<>();
				Map<UUID, String> players = new HashMap<>();
				// Direct children of the root are tag elements (name to location) or assignment
				// elements (uuid to tag name), matched case-insensitively; other elements and text
				// nodes are ignored.
				NodeList l = doc.getDocumentElement().getChildNodes();
				for (int i = 0; i < l.getLength(); i++)
				{
					Node node = l.item(i);
					if (node instanceof Element)
					{
						Element element = (Element) node;
						String type = element.getNodeName();
						if (type.equalsIgnoreCase("tag"))
						{
							if (element.hasAttribute("name"))
							{
								if (element.hasAttribute("location")) locations.put(element.getAttribute("name"), new ResourceLocation(element.getAttribute("location")));
								else Main.logger().warn("Malformed 'tag' element in player tags XML - missing 'location' attribute: " + element.toString());
							}
							else Main.logger().warn("Malformed 'tag' element in player tags XML - missing 'name' attribute: " + element.toString());
						}
						else if (type.equalsIgnoreCase("assignment"))
						{
							if (element.hasAttribute("uuid"))
							{
								if (element.hasAttribute("tag"))
								{
									try
									{
										// An invalid UUID skips only that assignment, and a
										// repeated UUID keeps its last tag name.
										players.put(UUID.fromString(element.getAttribute("uuid")), element.getAttribute("tag"));
									}
									catch (IllegalArgumentException e)
									{
										Main.logger().warn("Malformed 'assignment' element in player tags XML - invalid 'uuid' attribute: " + element.toString(), e);
									}
								}
								else Main.logger().warn("Malformed 'assignment' element in player tags XML - missing 'tag' attribute: " + element.toString());
							}
							else Main.logger().warn("Malformed 'assignment' element in player tags XML - missing 'uuid' attribute: " + element.toString());
						}
					}
				}
				// Assignments are resolved only after the whole document is read, so one may
				// appear before its tag definition.
				for (Map.Entry<UUID, String> entry : players.entrySet())
				{
					UUID id = entry.getKey();
					String name = entry.getValue();
					ResourceLocation loc = locations.get(name);
					if (loc != null) tags.put(id, loc);
					else Main.logger().warn("Missing tag definition for " + name);
				}
			}
			catch (Throwable e)
			{
				// Any failure while opening or reading ends the load, and tags keeps only the
				// entries already stored.
				Main.logger().error("Couldn't load player tags definitions", e);
				FileUtils.closeSafe(in);
				return;
			}
			FileUtils.closeSafe(in);
			Main.logger().info("Player tags definitions loaded.");
		}, "MC4 Player Tags load thread").start();
	}
	
	public ResourceLocation getTag(EntityPlayer player)
	{
		// Null when the player has no resolved assignment or loading has not finished.
		return tags.get(player.func_146103_bH().getId());
	}
}
