/*
 * Presents a sequence of maps as one read view. The key set is the union of the keys of all the
 * maps. A key's value comes from the first map that holds a non-null value for it.
 */
package belnozo.utils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapIterableMap<K, V> extends KeyIteratorMap<K, V> {

	private final Iterable<Map<K, V>> iterable;

	public MapIterableMap(Iterable<Map<K, V>> iterable) {
		if (iterable == null) {
			throw new NullPointerException();
		}

		this.iterable = iterable;
	}

	@Override
	protected Iterator<K> getKeyIterator() {
		// The summed sizes only set the HashSet's initial capacity; keys shared between maps make
		// this an overestimate.
		int totalSize = 0;
		for (Map<K, V> m : iterable) {
			totalSize += m.size();
		}

		Set<K> set = new HashSet<K>(totalSize);
		for (Map<K, V> m : iterable) {
			set.addAll(m.keySet());
		}
		// The key set is rebuilt on each call, so this iterator does not see later changes to the
		// maps.
		final Iterator<K> it = set.iterator();

		return new Iterator<K>() {
			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public K next() {
				return it.next();
			}
		};
	}

	@Override
	protected V getValue(Object key) {
		for (Map<K, V> m : iterable) {
			V val = m.get(key);
			if (val != null) {
				return val;
			}
		}

		return null;
	}
	
	@Override
	public V get(Object key) {
		return getValue(key);
	}

	@Override
	public V put(K key, V val) {
		// writes go to the first map only
		for(Map<K, V> m : iterable) {
			return m.put(key, val); 
		}
		
		// Reached only when the iterable yields no map.
		return null;
	}
}
