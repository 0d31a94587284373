/*
 * Checks XPathWrapper on a parsed document: evaluateList returns every match, evaluateOne the
 * first, and a syntax error surfaces from the constructor.
 */
package belnozo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class XPathWrapperTest {

	@Test
	public void evaluatesOnAParsedDocument() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream("<a><b>1</b><b>2</b></a>".getBytes("UTF-8")));
		assertEquals(2, new XPathWrapper("/a/b").evaluateList(doc).getLength());
		assertEquals("1", new XPathWrapper("/a/b").evaluateOne(doc).getTextContent());
		// No matching node gives null rather than an exception.
		assertNull(new XPathWrapper("/a/c").evaluateOne(doc));
	}

	@Test
	public void malformedExpressionIsRefused() {
		try {
			// The expression is checked when the wrapper is built, so the failure comes from the
			// constructor.
			new XPathWrapper("/a[");
			fail();
		}
		catch(RuntimeException expected) {
		}
	}
}
