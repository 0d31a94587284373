/*
 * An input stream factory that returns null for every id.
 */
package belnozo.utils;

import java.io.IOException;
import java.io.InputStream;

public class NullInputStreamFactory implements InputStreamFactory {
	@Override
	public InputStream newInstance(String id) throws IOException {
		return null;
	}
}
