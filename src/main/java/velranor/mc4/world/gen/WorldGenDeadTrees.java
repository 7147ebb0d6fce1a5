/*
 * Declares an empty class with no fields or methods.
 */
package velranor.mc4.world.gen;

public class WorldGenDeadTrees
{
}
