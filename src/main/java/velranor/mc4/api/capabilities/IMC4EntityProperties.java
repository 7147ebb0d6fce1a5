/*
 * Reports an entity's alignment number and whether it resists heat and cold damage.
 */
package velranor.mc4.api.capabilities;

public interface IMC4EntityProperties
{
	public int getAlignment();

	public boolean resistHeatDamage();

	public boolean resistColdDamage();
}
