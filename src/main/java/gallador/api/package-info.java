/**
 * Declares the gallador.api package as an FML API owned by gallador, with version 7.6.
 */
@net.minecraftforge.fml.common.API(apiVersion = "7.6", owner = "gallador", provides = "GallaDor|API")
package gallador.api;
