// Stand-in for the maker's library (velranor.api.data.FileUtil): small working replacement, see README.
package velranor.api.data;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/** Reads data files. */
public class FileUtil
{
	/** Parses an XML stream (and closes it) into its root element. */
	public static AbstractElement readStream(InputStream in) throws IOException
	{
		try (InputStream stream = in)
		{
			return new XMLElement(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement());
		}
		catch (ParserConfigurationException | SAXException e)
		{
			throw new IOException("Could not read XML", e);
		}
	}

	public static AbstractElement loadXML(InputStream in) throws IOException
	{
		if (in == null) throw new IOException("No XML stream");
		return readStream(in);
	}
}
