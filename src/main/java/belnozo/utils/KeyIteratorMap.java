package belnozo.utils;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A map whose entries are the keys that getKeyIterator yields, each with the value that getValue
 * gives for it. put is refused unless a subclass overrides it.
 */
public abstract class KeyIteratorMap<K, V> extends AbstractMap<K, V> {

	protected abstract Iterator<K> getKeyIterator();

	protected abstract V getValue(Object key);

	/**
	 * The set is a view: every iteration asks getKeyIterator again, and size counts its keys.
	 */
	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		return new AbstractSet<Map.Entry<K, V>>() {
			@Override
			public Iterator<Map.Entry<K, V>> iterator() {
				final Iterator<K> it = getKeyIterator();
				return new Iterator<Map.Entry<K, V>>() {
					@Override
					public boolean hasNext() {
						return it.hasNext();
					}

					@Override
					public Map.Entry<K, V> next() {
						K key = it.next();
						return new AbstractMap.SimpleImmutableEntry<K, V>(key, getValue(key));
					}
				};
			}

			@Override
			public int size() {
				int size = 0;
				for(Iterator<K> it = getKeyIterator(); it.hasNext(); it.next()) {
					size++;
				}
				return size;
			}
		};
	}
}
