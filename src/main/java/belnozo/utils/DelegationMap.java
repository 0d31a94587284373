/*
 * Wraps a map and forwards every Map method to it, refusing a null map at construction. Subclasses
 * such as KeyNotEmptyMap check arguments in an override and then call super to store.
 */
package belnozo.utils;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Hands every call on to the child map, so subclasses override only what they change and call
 * {@code super} for the child's answer.
 */
public class DelegationMap<K,V> implements Map<K,V> {

	private final Map<K,V> child;

	public DelegationMap(Map<K,V> child) {
		if(child == null) {
			throw new NullPointerException();
		}
		
		this.child = child;
	}

	@Override
	public int size() {
		return child.size();
	}

	@Override
	public boolean isEmpty() {
		return child.isEmpty();
	}

	@Override
	public boolean containsKey(Object key) {
		return child.containsKey(key);
	}

	@Override
	public boolean containsValue(Object value) {
		return child.containsValue(value);
	}

	@Override
	public V get(Object key) {
		return child.get(key);
	}

	@Override
	public V put(K key, V value) {
		return child.put(key, value);
	}

	@Override
	public V remove(Object key) {
		return child.remove(key);
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> map) {
		child.putAll(map);
	}

	@Override
	public void clear() {
		child.clear();
	}

	@Override
	public Set<K> keySet() {
		// The child's own key, value and entry views are returned, so writes through them reach
		// the child without passing any put or remove override of a subclass.
		return child.keySet();
	}

	@Override
	public Collection<V> values() {
		return child.values();
	}

	@Override
	public Set<Map.Entry<K,V>> entrySet() {
		return child.entrySet();
	}

	@Override
	public boolean equals(Object o) {
		// equals and hashCode are the child's, so the wrapper compares equal to any map its child
		// equals.
		return child.equals(o);
	}

	@Override
	public int hashCode() {
		return child.hashCode();
	}

	@Override
	public String toString() {
		return child.toString();
	}
}
