/*
 * Holds an XPath expression string and evaluates it against a node, returning either a node list
 * or a single node. The expression compiled in the constructor is discarded, and each evaluation
 * compiles the string again. Checked XPath errors reach callers wrapped in a RuntimeException.
 */
package belnozo.utils;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Wraps an XPath expression, turning {@link XPathExpressionException} into {@link RuntimeException}.
 *
 */
public class XPathWrapper {

	private final String expression;

	public XPathWrapper(String expression) {
		this.expression = expression;
		
		// validates the expression early
		compile(expression);
	}
	
	/**
	 * Each call builds a new XPath from the default factory, so no XPath object is shared between
	 * calls.
	 */
	private static XPathExpression compile(String expression) {
		XPath xpath = XPathFactory.newInstance().newXPath();
		try {
			return xpath.compile(expression);
		} catch (XPathExpressionException e) {
			throw new RuntimeException(e);
		}
	}
	
	private static Object evaluate(String expression, QName kind, Object node) {
		XPathExpression xpathExpression = compile(expression);
		try {
			return xpathExpression.evaluate(node, kind);
		} catch (XPathExpressionException e) {
			throw new RuntimeException(e);
		}
	}

	public NodeList evaluateList(Object node) {
		// A NODESET result with no match is an empty node list.
		return (NodeList)evaluate(this.expression, XPathConstants.NODESET, node);
	}
	
	public Node evaluateOne(Object node) {
		// A NODE result is the first matching node in document order, or null when nothing
		// matches.
		return (Node)evaluate(this.expression, XPathConstants.NODE, node);
	}
	
	
}
