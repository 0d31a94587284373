/*
 * Checks the stream and reader factories. String factories give fresh streams of their text,
 * reader factories decode the streams of another factory, a branch factory picks a factory by id,
 * and the null and failing factories return null or throw.
 */
package belnozo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class FactoriesTest {

	private static String read(Reader reader) throws IOException {
		return new BufferedReader(reader).readLine();
	}

	@Test
	public void stringFactoriesServeTheirText() throws IOException {
		StringInputStreamFactory streams = new StringInputStreamFactory("UTF-8", "h\u00e9");
		InputStream first = streams.newInstance("x");
		assertEquals(3, first.skip(10));
		// A second newInstance is a separate stream that starts again at the first byte.
		InputStream second = streams.newInstance("x");
		assertNotSame(first, second);
		assertEquals('h', second.read());
		assertEquals("h\u00e9", read(new InputStreamReaderFactory(streams, "UTF-8").newInstance("x")));
		// The text is ASCII, so the result does not depend on which charset a null name stands
		// for.
		assertEquals("abc", read(new InputStreamReaderFactory(new StringInputStreamFactory(null, "abc"), null).newInstance("x")));
		assertEquals("text", read(new StringReaderFactory("text").newInstance("x")));
	}

	@Test
	public void branchFactoryServesEachIdFromItsFactory() throws IOException {
		Map<String,InputStreamFactory> map = new HashMap<String,InputStreamFactory>();
		map.put("a", new StringInputStreamFactory(null, "A"));
		map.put("b", new StringInputStreamFactory(null, "B"));
		InputStreamReaderFactory readers = new InputStreamReaderFactory(new BranchInputStreamFactory(map), "");
		assertEquals("A", read(readers.newInstance("a")));
		assertEquals("B", read(readers.newInstance("b")));
	}

	@Test
	public void nullAndFailingFactories() throws IOException {
		assertNull(new NullInputStreamFactory().newInstance("x"));
		assertNull(new InputStreamReaderFactory(new NullInputStreamFactory(), "UTF-8").newInstance("x"));
		assertNull(new NullReaderFactory().newInstance("x"));
		try {
			new IOExceptionReaderFactory().newInstance("x");
			fail();
		}
		catch(IOException expected) {
		}
	}
}
