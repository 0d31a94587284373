/*
 * A reader factory whose every call fails with an IOException that has no message.
 */
package belnozo.utils;

import java.io.IOException;
import java.io.Reader;

public class IOExceptionReaderFactory implements ReaderFactory {
	@Override
	public Reader newInstance(String id) throws IOException {
		throw new IOException();
	}
}
