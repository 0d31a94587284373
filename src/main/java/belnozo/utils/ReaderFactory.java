package belnozo.utils;

import java.io.IOException;
import java.io.Reader;

/**
 * A null result is allowed, so callers must handle it as well as IOException.
 */
public interface ReaderFactory {
	/**
	 * 
	 * @param id the id of the reader to open.
	 * @return the reader, or {@code null} depending on the implementation.
	 * @throws IOException can't open the reader.
	 */
	Reader newInstance(String id) throws IOException;
}
