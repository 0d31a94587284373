/*
 * Wraps the streams of an InputStreamFactory as buffered readers. It decodes with the named
 * charset or, when the charset is null or empty, with the platform default.
 */
package belnozo.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class InputStreamReaderFactory implements ReaderFactory {
	private final InputStreamFactory inputStreamFactory;
	private final String charset;
	
	public InputStreamReaderFactory(InputStreamFactory inputStreamFactory, String charset) {
		if(inputStreamFactory == null) {
			throw new NullPointerException();
		}
		this.inputStreamFactory = inputStreamFactory;
		this.charset = charset;
	}
	
	@Override
	public Reader newInstance(final String id) throws IOException {
		InputStream stream = inputStreamFactory.newInstance(id);
		// A null stream from the underlying factory passes through as a null reader.
		if(stream == null) {
			return null;
		}
		try {
			return ((charset != null) && (charset.length() != 0))
					? (new BufferedReader(new InputStreamReader(stream, charset)))
					: (new BufferedReader(new InputStreamReader(stream)));
		}
		catch(UnsupportedEncodingException e) {
			// No reader owns the stream yet, so it is closed here before the encoding error is
			// rethrown.
			stream.close();
			throw e;
		}
	}
}
