/*
 * Wraps a map in DelegationMap and rejects empty string keys, checking the given map's keys on
 * construction and each key passed to put or putAll before it is delegated.
 */
package belnozo.utils;

import java.util.Map;

class KeyNotEmptyMap<V> extends DelegationMap<String,V> {

	KeyNotEmptyMap(Map<String,V> map) {
		super(map);
		
		checkKeys(map);
	}
	
	/**
	 * A null key throws NullPointerException, an empty key IllegalArgumentException. Values are
	 * not checked.
	 */
	private void checkKeys(Map<? extends String,? extends V> map) {
		for(String k : map.keySet()) {
			checkKey(k);
		}
	}
	
	private void checkKey(String key) {
		if(key.length() == 0) {
			throw new IllegalArgumentException("empty key");
		}
	}
	
	@Override
	public V put(String key, V value) {
		checkKey(key);
		
		return super.put(key, value);
	}

	@Override
	public void putAll(Map<? extends String, ? extends V> map) {
		// Every key is checked before super.putAll runs, so one empty key throws without storing
		// any entry from the map.
		checkKeys(map);
		super.putAll(map);
	}
}
