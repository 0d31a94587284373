/*
 * A map view whose containsKey and get try five spellings of a key in turn: as given, the Java
 * name, the capitalized Java name, the SQL name and the lower-case SQL name. Other map operations
 * go straight to the wrapped map.
 */
package belnozo.utils;

import java.util.Map;

class SimilarPropertyNameMap<V> extends DelegationMap<String,V> {

	SimilarPropertyNameMap(Map<String,V> child) {
		super(child);
	}
	
	@Override
	public boolean containsKey(Object key) {
		Object[] keys = getKeys(key);
		
		for(int i = 0; i < keys.length; i++) {
			Object k = keys[i];
			if(super.containsKey(k)) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public V get(Object key) {
		Object[] keys = getKeys(key);
		
		for(int i = 0; i < keys.length; i++) {
			Object k = keys[i];
			
			// Null values are skipped, so a key mapped to null under one spelling lets a later
			// spelling supply the value.
			V v = super.get(k);
			if(v != null) {
				return v;
			}
		}
		
		return null;
	}
	
	// the key as given, its Java name, capitalized Java name, SQL name and lower-case SQL name
	private Object[] getKeys(Object key) {
		Object[] keys = new String[5];
		keys[0] = key;
		String s = key.toString();
		
		s = PropertyUtils.toJavaName(s);
		keys[1] = s;
		
		// Upper-cases only the first character, so fooBar becomes FooBar, which is what the SQL
		// conversion receives.
		s = new StringBuilder(String.valueOf(Character.toUpperCase(s.charAt(0)))).append(s.substring(1)).toString();
		keys[2] = s;
		
		s = PropertyUtils.toSQLName(s);
		keys[3] = s;
		
		s = s.toLowerCase();
		keys[4] = s;
		
		return keys;
	}
}
