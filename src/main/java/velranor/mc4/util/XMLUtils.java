/*
 * Builds one shared XML parser at class load and uses it to parse streams into DOM documents.
 * External general and parameter entities, external DTD loading and XInclude are turned off on it.
 */
package velranor.mc4.util;

import velranor.mc4.Main;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class XMLUtils {
	public static final DocumentBuilderFactory DBF = DocumentBuilderFactory.newInstance();
	public static final DocumentBuilder DB;
	
	static {
		//do not resolve external entities or DTDs
		try {
			DBF.setFeature("http://xml.org/sax/features/external-general-entities", false);
			DBF.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DBF.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			// A failed feature setting is only logged, so the builder is still created without
			// that setting.
			Main.logger().error("Failed to configure the XML reader", e);
		}
		DBF.setXIncludeAware(false);
		DocumentBuilder db;
		try {
			db = DBF.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			// If no builder can be made, DB stays null and each readXML call then throws
			// NullPointerException instead of parsing.
			db = null;
			Main.logger().error("Failed to create the XML reader", e);
		}
		DB = db;
	}
	
	public static Document readXML(InputStream in) throws SAXException, IOException {
		return DB.parse(in);
	}
}
