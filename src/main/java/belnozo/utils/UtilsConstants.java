package belnozo.utils;

import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Utility methods of this project.
 *
 */
public class UtilsConstants {
	
	private UtilsConstants() {
		
	}

	/**
	 * Returns a view of the specified map whose {@code get} returns
	 * {@code defaultValue} when the map has no value for the key.
	 * @param map The base map. {@code null} is not permitted.
	 * @param defaultValue  return value when there is no value
	 * @return the map view.
	 */
	public static<K, V> Map<K,V> defaultValueMap(Map<K,V> map, final V defaultValue) {
		// getClass() acts as a null check, so a null map fails here rather than on first use.
		map.getClass();
		
		return new DelegationMap<K, V>(map) {
			@Override
			public V get(Object key) {
				// A key mapped to null also yields defaultValue, exactly like a missing key.
				V value = super.get(key);
				return value != null ? value : defaultValue;
			}
		};
	}
	
	/**
	 * Returns a view of the specified map that refuses to overwrite existing keys.
	 * @param map The base map. {@code null} is not permitted.
	 * @return the map view; {@code put} and {@code putAll} throw
	 * {@link IllegalArgumentException} for a key that already exists.
	 */
	public static<K, V> Map<K,V> unoverwritableMap(Map<K,V> map) {
		map.getClass();
		
		return new DelegationMap<K, V>(map) {
			@Override
			public V put(K key, V value) {
				// Presence is decided by containsKey, so a key mapped to null still counts as
				// existing and is refused.
				if(super.containsKey(key)) {
					throw new IllegalArgumentException("duplicate: " + key);
				}
				
				return super.put(key, value);
			}
			
			@Override
			public void putAll(Map<? extends K, ? extends V> t) {
				// All keys are checked before any is copied, so a rejected putAll leaves the map
				// unchanged.
				for(K k : t.keySet()) {
					if(super.containsKey(k)) {
						throw new IllegalArgumentException("duplicate: " + k);
					}
				}
				
				super.putAll(t);
			}
		};
	}

	/**
	 * NotNullMap checks every existing entry at construction, so one null key or value in map
	 * makes this throw.
	 */
	public static<K,V> Map<K,V> notNullMap(Map<K,V> map) {
		map.getClass();
		
		return new NotNullMap<K, V>(map);
	}
	
	public static<V> Map<String,V> keyNotEmptyMap(Map<String,V> map) {
		map.getClass();
		
		return new KeyNotEmptyMap<V>(map);
	}
	
	/**
	 * Returns a view of the specified map that also looks keys up by their
	 * Java, capitalized, SQL and lower-case SQL property name forms.
	 * 
	 * @param map The base map. {@code null} is not permitted.
	 * @return the map view.
	 */
	public static<V> Map<String,V> similarKeyMap(Map<String,V> map) {
		map.getClass();
		
		return new SimilarPropertyNameMap<V>(map);
	}
	
	/**
	 * Returns a view of the specified iterable whose iterators don't support {@code remove}.
	 * @param iterable The base iterable.
	 * @return the iterable view.
	 */
	public static<T> Iterable<T> unmodifiableIterable(final Iterable<T> iterable) {
		
		// A null iterable is not rejected here; it fails only when iterator() is called. Each call
		// asks the base iterable for a new iterator.
		return new Iterable<T>() {
			@Override
			public Iterator<T> iterator() {
				final Iterator<T> it = iterable.iterator();
				return new Iterator<T>() {
					@Override
					public boolean hasNext() {
						return it.hasNext();
					}
					@Override
					public T next() {
						return it.next();
					}
					@Override
					public void remove() {
						throw new UnsupportedOperationException();
					}
				};
			}
		};
	}
	
	/**
	 * Converts to a Iterable if the value is Iterable or Array.
	 * 
	 * @param value
	 * @return if the value is Iterable then return Iterable,
	 * or the value is Array then Iterable view of array,
	 * or else Iterable view that contain only the value.
	 */
	public static Iterable toIterable(Object value) {
		if(value instanceof Iterable) {
			return (Iterable)value;
		}
		else {
			return toListPrivate(value);
		}
	}
	
	/**
	 * Converts to a Collection if the value is collection or Array.
	 * 
	 * @param value
	 * @return if the value is Collection then return Collection,
	 * or the value is Array then Collection view of array,
	 * or else Collection view that contain only the value.
	 */
	public static Collection toCollection(Object value) {
		if(value instanceof Collection) {
			return (Collection)value;
		}
		else {
			return toListPrivate(value);
		}
	}
	
	/**
	 * Converts to a List if the value is list or Array.
	 * 
	 * @param value
	 * @return if the value is List then return List,
	 * or the value is Array then List view of array,
	 * or else List view that contain only the value.
	 */
	public static List toList(Object value) {
		if(value instanceof List) {
			return (List)value;
		}
		else {
			return toListPrivate(value);
		}
	}
	
	/**
	 * null becomes a one-element list holding null, not an empty list.
	 */
	private static List<Object> toListPrivate(final Object value) {
		if(value == null || !value.getClass().isArray()) {
			// null and non-array values become a single-element list
			return Collections.singletonList(value);
		}
		
		// A primitive array cannot be cast to Object[], so elements are boxed through Array.get.
		// Example: int[]{1, 2} reads as [1, 2] of Integers. set writes through and throws
		// IllegalArgumentException for a value that does not fit the component type. The size is
		// fixed.
		if(value.getClass().getComponentType().isPrimitive()) {
			return new AbstractList<Object>() {
				@Override
				public Object get(int index) {
					return Array.get(value, index);
				}
	
				@Override
				public int size() {
					return Array.getLength(value);
				}
				
				@Override
				public Object set(int index, Object after) {
					Object before = get(index);
					Array.set(value, index, after);
					return before;
				}
			};
		}
		
		// object arrays are wrapped as a list backed by the array
		return Arrays.asList((Object[])value);
	}

	/**
	 * Collects the messages of the specified exception and its causes.<br/>
	 * For a nested exception, its localized message is added unless it is {@code null}
	 * or equal to the cause's {@code toString()}.
	 * For the innermost exception, its localized message is added,
	 * or its {@code toString()} if it has no message.
	 * @param t
	 * @return the list of messages.
	 */
	public static List<String> toMessageList(Throwable t) {
		List<String> list = new ArrayList<String>();
		// Example: IOException("read failed") caused by a NullPointerException with no message
		// gives ["read failed", "java.lang.NullPointerException"]. A wrapper built as new
		// RuntimeException(cause) has cause.toString() as its message, so it is skipped.
		for(; t != null; t = t.getCause()) {
			String s = t.getLocalizedMessage();
			if(t.getCause() == null) {
				if(s != null) {
					list.add(s);
				}
				else {
					list.add(t.toString());
				}
			}
			else {
				if(s == null) {
					// continue still runs the loop update, so the walk moves on to the cause.
					continue;
				}
				
				if(!t.getCause().toString().equals(s)) {
					list.add(s);
				}
			}
		}

		return list;
	}
	
}
