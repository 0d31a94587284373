/*
 * A map view that rejects null keys and values with a NullPointerException. Entries already
 * present are checked at construction, and a putAll checks every entry before any is copied.
 */
package belnozo.utils;

import java.util.Map;

class NotNullMap<K,V> extends DelegationMap<K,V> {

	NotNullMap(Map<K,V> map) {
		super(map);
		
		checkNotNull(map);
	}
	
	private void checkNotNull(Map<? extends K,? extends V> map) {
		for(K k : map.keySet()) {
			k.getClass();
			map.get(k).getClass();
		}
	}
	
	@Override
	public V put(K key, V value) {
		key.getClass();
		value.getClass();
		
		return super.put(key, value);
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> map) {
		checkNotNull(map);
		super.putAll(map);
	}
}
