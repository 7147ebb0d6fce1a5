/**
 * Declares this package to Forge as the main mcms API.
 */
@net.minecraftforge.fml.common.API(apiVersion = "0.1.3", owner = "mcms", provides = "Minecraft Model Studio Main")
package velranor.api.mcms;
