/*
 * Fills a map through chained put calls. The one-argument put stores the value from the latest
 * two-argument put, or null if there has been none.
 */
package belnozo.utils;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder<K, V> {

	private final Map<K, V> map;
	private V beforeValue;

	public MapBuilder(Map<K, V> map) {
		if (map == null) {
			throw new NullPointerException();
		}
		this.map = map;
	}
	
	public MapBuilder() {
		this(new HashMap<K, V>());
	}

	public MapBuilder<K, V> put(K key, V value) {
		map.put(key, value);
		beforeValue = value;
		return this;
	}

	public MapBuilder<K, V> put(K key) {
		map.put(key, beforeValue);
		return this;
	}

	public Map<K, V> getMap() {
		return map;
	}
}
