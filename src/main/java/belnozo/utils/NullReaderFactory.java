/*
 * A reader factory that returns null for every id.
 */
package belnozo.utils;

import java.io.IOException;
import java.io.Reader;

public class NullReaderFactory implements ReaderFactory {
	@Override
	public Reader newInstance(String id) throws IOException {
		return null;
	}
}
