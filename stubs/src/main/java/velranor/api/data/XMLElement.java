// Stand-in for the maker's library (velranor.api.data.XMLElement): small working replacement, see README.
package velranor.api.data;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** An AbstractElement over an XML element; its children are its child elements in order. */
public class XMLElement extends AbstractElement
{
	public final Element element;
	private List<XMLElement> children;

	public XMLElement(Element element)
	{
		this.element = element;
	}

	@Override
	public String getName()
	{
		return element.getTagName();
	}

	@Override
	public String getValue()
	{
		return element.getTextContent();
	}

	@Override
	public boolean hasAttribute(String name)
	{
		return element.hasAttribute(name);
	}

	@Override
	protected String getAttribute(String name)
	{
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	@Override
	public List<XMLElement> getChildren()
	{
		if (children == null)
		{
			children = new ArrayList<>();
			NodeList nodes = element.getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE) children.add(new XMLElement((Element) node));
			}
		}
		return children;
	}
}
