// Stand-in for a vertex format (net.minecraft.client.renderer.vertex.VertexFormat): a list of elements; see README.
package net.minecraft.client.renderer.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexFormat
{
	private final List<VertexFormatElement> elements = new ArrayList<>();

	public VertexFormat func_181721_a(VertexFormatElement element)
	{
		// The element is only appended, whereas the game's format also works out each element's
		// offset and the vertex size.
		this.elements.add(element);
		return this;
	}

	@Override
	public String toString()
	{
		return "format: " + this.elements.size() + " elements: " + this.elements;
	}
}
