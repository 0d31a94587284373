/*
 * Encodes the text once at construction and hands out a fresh stream over the same bytes on each
 * call, whatever the id.
 */
package belnozo.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class StringInputStreamFactory implements InputStreamFactory {

	private final byte[] bytes;
	
	public StringInputStreamFactory(String charset, String text) {
		try {
			// A null or empty charset uses the platform default; an unknown one fails construction
			// with a RuntimeException.
			bytes = (charset == null || charset.length() == 0)
					? text.getBytes()
					: text.getBytes(charset);
		}
		catch(UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public InputStream newInstance(String id) throws IOException {
		return new ByteArrayInputStream(bytes);
	}
}
