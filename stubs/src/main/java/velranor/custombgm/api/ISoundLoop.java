// Stand-in for the maker's music library (velranor.custombgm): small working replacement, see README.
package velranor.custombgm.api;

/**
 * One looping sound that can be retuned while it plays and stopped.
 */
public interface ISoundLoop
{
	public void stopSound();

	public void setPitch(float pitch);
}
