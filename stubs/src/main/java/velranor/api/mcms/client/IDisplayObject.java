// Stand-in for the maker's library (velranor.api.mcms.client.IDisplayObject): small working replacement, see README.
package velranor.api.mcms.client;

/** Geometry built vertex by vertex into batches, then drawn and deleted. */
public interface IDisplayObject
{
	IDisplayObject startBuilding();

	IDisplayObject begin(int mode);

	IDisplayObject position(float x, float y, float z);

	IDisplayObject texture(float u, float v);

	IDisplayObject normal(float nx, float ny, float nz);

	IDisplayObject color(float r, float g, float b, float a);

	IDisplayObject endVertex();

	IDisplayObject end();

	IDisplayObject finishBuilding();

	void draw();

	void delete();
}
