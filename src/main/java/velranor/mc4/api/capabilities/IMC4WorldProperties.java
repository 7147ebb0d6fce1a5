/*
 * World properties that expose an alignment value and a temperature value as floats.
 */
package velranor.mc4.api.capabilities;

public interface IMC4WorldProperties {
	public float getAlignment();
	
	public float getTemperature();
}
