package belnozo.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Delegates to the InputStreamFactory registered in the map under the requested id; an id with no
 * factory gives a null stream.
 */
public class BranchInputStreamFactory implements InputStreamFactory {

	private final Map<String, InputStreamFactory> map;

	/**
	 * The map is kept as given, not copied, so later changes to it change which factory serves
	 * each id.
	 */
	public BranchInputStreamFactory(Map<String, InputStreamFactory> map) {
		if(map == null) {
			throw new NullPointerException();
		}
		
		this.map = map;
	}

	@Override
	public InputStream newInstance(String id) throws IOException {
		InputStreamFactory factory = map.get(id);
		if(factory == null) {
			return null;
		}
		return factory.newInstance(id);
	}
}
