/**
 * Tags this package with Forge's API annotation, giving version, owner and provided name.
 */
@API(apiVersion = "1.1", owner = "galacticraftcore", provides = "Galacticraft API")
package dallatix.mods.galacticraft.api.block;

import net.minecraftforge.fml.common.API;
