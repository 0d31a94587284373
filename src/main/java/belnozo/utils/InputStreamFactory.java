package belnozo.utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implementations may return null instead of a stream, so callers must check the result.
 */
public interface InputStreamFactory {
	/**
	 * 
	 * @param id the id of the stream to open.
	 * @return the stream, or {@code null} depending on the implementation.
	 * @throws IOException can't open the stream.
	 */
	InputStream newInstance(String id) throws IOException;
}
