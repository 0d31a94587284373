/*
 * Checks UtilsConstants helpers: a read-only iterator, conversion of lists, arrays and single
 * values to lists, and collecting messages from a chain of causes.
 */
package belnozo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class UtilsConstantsTest {

	@Test
	public void unmodifiableIterableRefusesRemove() {
		List<String> list = new ArrayList<String>(Arrays.asList("a", "b"));
		Iterator<String> it = UtilsConstants.unmodifiableIterable(list).iterator();
		assertEquals("a", it.next());
		try {
			it.remove();
			fail();
		}
		catch(UnsupportedOperationException expected) {
		}
		assertEquals(Arrays.asList("a", "b"), list);
	}

	@Test
	public void toListViewsArraysAndWrapsSingleValues() {
		List<String> list = Arrays.asList("a");
		assertSame(list, UtilsConstants.toList(list));
		assertSame(list, UtilsConstants.toCollection(list));
		assertSame(list, UtilsConstants.toIterable(list));
		String[] strings = {"a", "b"};
		// Arrays become views, not copies, so setting an element writes into the array. This also
		// holds for a primitive int array, whose values come back boxed.
		UtilsConstants.toList(strings).set(0, "z");
		assertEquals("z", strings[0]);
		int[] ints = {1, 2};
		List<?> intList = UtilsConstants.toList(ints);
		assertEquals(Arrays.asList(1, 2), intList);
		UtilsConstants.toList(ints).set(1, 5);
		assertEquals(5, ints[1]);
		assertEquals(Collections.singletonList("x"), UtilsConstants.toCollection("x"));
		// A null argument counts as a single value, giving a one-element list that holds null.
		assertEquals(Collections.singletonList(null), UtilsConstants.toList(null));
		assertEquals(Arrays.asList("a", "b"), UtilsConstants.toIterable(new String[] {"a", "b"}));
	}

	@Test
	public void toMessageListCollectsTheCauses() {
		Throwable t = new IOException("read failed", new NullPointerException());
		// The NullPointerException has no message, so its class name stands in.
		assertEquals(Arrays.asList("read failed", "java.lang.NullPointerException"), UtilsConstants.toMessageList(t));
		Throwable wrapped = new RuntimeException(new RuntimeException(null, new IllegalStateException("inner")));
		// Only "inner" is expected. The outer exception's message is its cause's toString, which
		// the Throwable(cause) constructor copies, and the middle exception has no message.
		assertEquals(Arrays.asList("inner"), UtilsConstants.toMessageList(wrapped));
	}
}
