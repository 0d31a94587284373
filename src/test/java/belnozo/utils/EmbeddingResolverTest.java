/*
 * Checks EmbeddingResolver: references in map values are replaced in place, a template reference
 * fills its pattern, and single strings resolve on request.
 */
package belnozo.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class EmbeddingResolverTest {

	private static Map<String,Object> map(String... keysAndValues) {
		Map<String,Object> map = new HashMap<String,Object>();
		for(int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	@Test
	public void resolvesDirectAndTemplateReferences() {
		// tpl shows the template path: t is "a{p}b" and x resolves to "1", so "#{t}{x}" puts "1"
		// into {p}, giving "a1b"; bad keeps even its valid {a} because {missing} names no key.
		Map<String,Object> map = map("a", "1", "d", "x{a}y", "t", "a{p}b", "x", "{a}", "tpl", "#{t}{x}", "bad", "{missing}-{a}");
		new EmbeddingResolver().resolve(map);
		assertEquals("x1y", map.get("d"));
		assertEquals("a1b", map.get("tpl"));
		assertEquals("{missing}-{a}", map.get("bad"));
	}

	@Test
	public void resolvesAKeyOrAValue() {
		Map<String,Object> map = map("a", "1", "d", "{a}");
		EmbeddingResolver resolver = new EmbeddingResolver();
		// A key yields its stored value unexpanded, while other text has its references filled in.
		assertEquals("{a}", resolver.resolve(map, "d"));
		assertEquals("<1>", resolver.resolve(map, "<{a}>"));
	}

	@Test
	public void customDelimiters() {
		Map<String,Object> map = map("a", "1", "b", "2", "x", "(a)-(b)");
		new EmbeddingResolver('#', '(', ')').resolve(map);
		assertEquals("1-2", map.get("x"));
	}

	@Test
	public void referencedValuesKeepBackslashAndDollar() {
		// Backslash and '$' are special in java.util.regex replacement text, so this checks that
		// both arrive literally, once by a direct reference and once through a template.
		Map<String,Object> map = map("base", "C:\\app", "log", "{base}\\logs", "price", "$5", "t", "<{p}>", "cost", "#{t}{price}");
		new EmbeddingResolver().resolve(map);
		assertEquals("C:\\app\\logs", map.get("log"));
		assertEquals("<$5>", map.get("cost"));
	}
}
