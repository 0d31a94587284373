/*
 * Hands out a new reader over the same fixed text on each call, whatever the id.
 */
package belnozo.utils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class StringReaderFactory implements ReaderFactory {

	private final String text;
	
	public StringReaderFactory(String text) {
		// Null text fails construction here with a NullPointerException.
		text.getClass();
		this.text = text;
	}

	@Override
	public Reader newInstance(String id) throws IOException {
		return new StringReader(text);
	}
	
}
