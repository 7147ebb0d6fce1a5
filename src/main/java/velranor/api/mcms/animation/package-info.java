/**
 * Declares this package to Forge as the mcms animation API.
 */
@API(apiVersion = "0.1.3", owner = "mcms", provides = "Minecraft Model Studio Animation")
package velranor.api.mcms.animation;

import net.minecraftforge.fml.common.API;
