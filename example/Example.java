/*
 * Runs three demonstrations in order: resolving references and a template in a property map built
 * by MapBuilder, reading a line from a string served through a reader factory, and querying a
 * small parsed XML document with XPathWrapper.
 */
import belnozo.utils.EmbeddingResolver;
import belnozo.utils.InputStreamReaderFactory;
import belnozo.utils.MapBuilder;
import belnozo.utils.StringInputStreamFactory;
import belnozo.utils.XPathWrapper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class Example {
	public static void main(String[] args) throws Exception {
		Map<String,Object> props = new MapBuilder<String,Object>()
				.put("home", "/opt/app")
				.put("logs", "{home}/logs")
				.put("greeting", "a{p}b")
				.put("hello", "#{greeting}{home}")
				.getMap();
		// resolve rewrites props in place, so the gets below see the results; by the resolver
		// tests, logs becomes /opt/app/logs.
		new EmbeddingResolver().resolve(props);
		System.out.println("logs = " + props.get("logs"));
		System.out.println("hello = " + props.get("hello"));

		StringInputStreamFactory streams = new StringInputStreamFactory("UTF-8", "first line\nsecond line");
		BufferedReader reader = (BufferedReader)new InputStreamReaderFactory(streams, "UTF-8").newInstance("text");
		System.out.println("read: " + reader.readLine());
		reader.close();

		String xml = "<books><book>Dune</book><book>Emma</book></books>";
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		// XPath positions count from 1, so book[1] is Dune, while the list holds both books and
		// gives 2.
		System.out.println("books: " + new XPathWrapper("/books/book").evaluateList(doc).getLength());
		System.out.println("first: " + new XPathWrapper("/books/book[1]").evaluateOne(doc).getTextContent());
	}
}
