/*
 * Checks the map and set views. DelegationSet writes through, the UtilsConstants wrappers add
 * defaults or refuse bad keys and values, similarKeyMap matches Java and SQL key forms,
 * MapIterableMap layers maps, and MapBuilder repeats values.
 */
package belnozo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class MapViewsTest {

	private static Map<String,String> map(String... keysAndValues) {
		MapBuilder<String,String> builder = new MapBuilder<String,String>();
		for(int i = 0; i < keysAndValues.length; i += 2) {
			builder.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return builder.getMap();
	}

	/**
	 * put and putAll must each throw exactly the expected class, because getClass is compared, so
	 * a subclass fails. The putAll argument also carries a valid "fresh" key, so the final
	 * comparison with before proves that a failing putAll stores nothing, whichever order it
	 * visits the keys.
	 */
	private static void assertRefused(Class<? extends Exception> expected, Map<String,String> view, String key, String value, Map<String,String> before) {
		try {
			view.put(key, value);
			fail();
		}
		catch(Exception e) {
			assertEquals(expected, e.getClass());
		}
		try {
			view.putAll(map("fresh", "1", key, value));
			fail();
		}
		catch(Exception e) {
			assertEquals(expected, e.getClass());
		}
		assertEquals(before, new HashMap<String,String>(view));
	}

	@Test
	public void delegationSetIsAViewOfItsSet() {
		Set<String> set = new HashSet<String>(Arrays.asList("a", "b"));
		Set<String> view = new DelegationSet<String>(set);
		assertEquals(set, view);
		assertEquals(set.hashCode(), view.hashCode());
		view.add("c");
		view.remove("a");
		assertEquals(new HashSet<String>(Arrays.asList("b", "c")), set);
	}

	@Test
	public void defaultValueMapAnswersMissingAndNullValues() {
		// A key stored with null answers the default just as a missing key does.
		Map<String,String> view = UtilsConstants.defaultValueMap(map("a", "1", "n", null), "none");
		assertEquals("1", view.get("a"));
		assertEquals("none", view.get("n"));
		assertEquals("none", view.get("missing"));
	}

	@Test
	public void unoverwritableMapRefusesExistingKeys() {
		Map<String,String> base = map("a", "1");
		Map<String,String> view = UtilsConstants.unoverwritableMap(base);
		// Only an existing key is refused; new keys still pass through to base.
		assertRefused(IllegalArgumentException.class, view, "a", "2", map("a", "1"));
		view.put("b", "2");
		view.putAll(map("c", "3"));
		assertEquals(map("a", "1", "b", "2", "c", "3"), base);
	}

	@Test
	public void notNullMapRefusesNullKeysAndValues() {
		Map<String,String> view = UtilsConstants.notNullMap(map("a", "1"));
		assertRefused(NullPointerException.class, view, null, "2", map("a", "1"));
		assertRefused(NullPointerException.class, view, "b", null, map("a", "1"));
		try {
			// The wrapper also checks the map it is given, so an existing null value fails at
			// creation.
			UtilsConstants.notNullMap(map("a", null));
			fail();
		}
		catch(NullPointerException expected) {
		}
	}

	@Test
	public void keyNotEmptyMapRefusesEmptyAndNullKeys() {
		Map<String,String> view = UtilsConstants.keyNotEmptyMap(map());
		// Null values are allowed; only keys are checked.
		view.put("a", null);
		assertRefused(IllegalArgumentException.class, view, "", "2", map("a", null));
		// A null key fails with NullPointerException when its length is read, not with
		// IllegalArgumentException.
		assertRefused(NullPointerException.class, view, null, "2", map("a", null));
		try {
			UtilsConstants.keyNotEmptyMap(map("", "1"));
			fail();
		}
		catch(IllegalArgumentException expected) {
		}
	}

	@Test
	public void similarKeyMapFindsOtherFormsOfAKey() {
		Map<String,String> sql = UtilsConstants.similarKeyMap(map("USER_NAME", "sql"));
		for(String key : Arrays.asList("userName", "UserName", "user_name")) {
			assertEquals(key, "sql", sql.get(key));
			assertTrue(key, sql.containsKey(key));
		}
		// An exact key wins over a converted form: user_name finds "given", while USER_NAME, with
		// no exact match, reaches the userName entry.
		Map<String,String> java = UtilsConstants.similarKeyMap(map("userName", "java", "user_name", "given"));
		assertEquals("java", java.get("USER_NAME"));
		assertEquals("given", java.get("user_name"));
		assertNull(java.get("other"));
		assertFalse(java.containsKey("other"));
	}

	@Test
	public void propertyNamesConvertBetweenJavaAndSQL() {
		// UserName has no '_' and is not all upper case, so toJavaName only lowers its first
		// letter. toSQLName puts '_' before N because the r before it is lower case, and it leaves
		// USER_NAME alone.
		assertEquals("userName", PropertyUtils.toJavaName("USER_NAME"));
		assertEquals("userName", PropertyUtils.toJavaName("user_name"));
		assertEquals("name", PropertyUtils.toJavaName("NAME"));
		assertEquals("userName", PropertyUtils.toJavaName("userName"));
		assertEquals("userName", PropertyUtils.toJavaName("UserName"));
		assertEquals("USER_NAME", PropertyUtils.toSQLName("UserName"));
		assertEquals("USER_NAME", PropertyUtils.toSQLName("userName"));
		assertEquals("NAME", PropertyUtils.toSQLName("name"));
		assertEquals("USER_NAME", PropertyUtils.toSQLName("USER_NAME"));
	}

	@Test
	public void mapBuilderRepeatsTheLastValue() {
		// put with only a key reuses the value of the previous put, so b gets "1".
		Map<String,String> built = new MapBuilder<String,String>().put("a", "1").put("b").put("c", "2").getMap();
		assertEquals(map("a", "1", "b", "1", "c", "2"), built);
	}

	@Test
	public void mapIterableMapLayersItsMaps() {
		Map<String,String> overrides = map("a", "over", "n", null);
		Map<String,String> defaults = map("a", "def", "b", "def", "n", "def");
		Map<String,String> layered = new MapIterableMap<String,String>(Arrays.asList(overrides, defaults));
		assertEquals("over", layered.get("a"));
		// A null value in an earlier map falls through to the next map, so n reads "def" and not
		// null.
		assertEquals("def", layered.get("n"));
		assertEquals(new HashSet<String>(Arrays.asList("a", "b", "n")), layered.keySet());
		// Keys shared by several maps count once: five entries hold three distinct keys.
		assertEquals(3, layered.size());
		assertTrue(layered.containsKey("b"));
		assertEquals(map("a", "over", "b", "def", "n", "def"), new HashMap<String,String>(layered));
		// put writes to the first map in the list.
		layered.put("c", "new");
		assertEquals("new", overrides.get("c"));
		assertEquals(Collections.emptyMap(), new MapIterableMap<String,String>(Collections.<Map<String,String>>emptyList()));
	}
}
