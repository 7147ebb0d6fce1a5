/**
 * Declares this package to Forge as the mcms client API.
 */
@API(apiVersion = "0.1.3", owner = "mcms", provides = "Minecraft Model Studio Client")
package velranor.api.mcms.client;

import net.minecraftforge.fml.common.API;
