/*
 * DOM helpers for web service XML. getRoot parses a string into its root element, and the other
 * methods step down through direct children by name. Since each one accepts null, calls can be
 * chained along a path such as route, leg, step without checks in between.
 */
package com.soldenix.glatz.pomerodebus.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads web service answers with the DOM. A null node gives null, an empty list or "", so a
 * missing element can be read on.
 */
public class XMLUtil {

	/** The document's root element, or null when it can't be parsed. */
	public Element getRoot(String xml, String charset) {
		try {
			// Any failure is caught and gives null: an unknown charset, malformed XML or a parser
			// setup error.
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes(charset))).getDocumentElement();
		} catch (Exception e) {
			return null;
		}
	}

	/** The first direct child element with the name. */
	public Node getChild(Node node, String name) {
		List<Node> filhos = getChildren(node, name);
		return filhos.isEmpty() ? null : filhos.get(0);
	}

	/** The direct child elements with the name, in document order. */
	public List<Node> getChildren(Node node, String name) {
		List<Node> filhos = new ArrayList<Node>();
		if (node != null)
			for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
				if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(name))
					filhos.add(n);
		return filhos;
	}

	/** The text of the first direct child element with the name, "" when there is none. */
	public String getText(Node node, String name) {
		Node filho = getChild(node, name);
		// getTextContent joins the text of all descendants with entities decoded, so "&lt;b&gt;"
		// comes back as "<b>".
		return filho == null ? "" : filho.getTextContent();
	}

}
