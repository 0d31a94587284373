/*
 * Replaces references written between two bracket characters in string map values with the values
 * of the keys they name, and writes each resolved result back into the map. getValueFromKey is the
 * recursive core: it resolves a value through resolveValue, which may look up further keys through
 * getValueFromKey, and stores the result with put so later lookups see the resolved string. A
 * value starting with the abstract character is read as a template reference plus arguments
 * instead. A missing or non-string reference makes the result null and leaves that key unchanged.
 */
package belnozo.utils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmbeddingResolver implements EmbeddingResolveable {
	
	private final char abstractChar;
	private final char leftParenthesis;
	
	private final Pattern pattern;
	
	public EmbeddingResolver(char abstractChar, char leftParenthesis, char rightParenthesis) {
		this.abstractChar = abstractChar;
		this.leftParenthesis = leftParenthesis;
		// Group 2 is the name inside the brackets, which must be non-empty and free of the right
		// bracket; with the defaults, "{host}" gives group 2 "host".
		pattern = Pattern.compile(new StringBuilder("(\\").append(leftParenthesis).append("([^\\").append(rightParenthesis).append("]+)\\").append(rightParenthesis).append(")").toString());
	}
	
	public EmbeddingResolver() {
		this('#', '{', '}');
	}

	@Override
	public void resolve(Map<String,Object> map) {
		for(String key : map.keySet()) {
			getValueFromKey(map, key);
		}
	}
	
	private String resolveValueFromAbstractValue(Map<String,Object> map, String value) {
		Matcher valueMatcher = pattern.matcher(value);
		if(!valueMatcher.find()) {
			return null;
		}
		
		Object objectValue = map.get(valueMatcher.group(2));
		if(objectValue == null || !(objectValue instanceof String)) {
			return null;
		}
		
		Matcher referenceMatcher = pattern.matcher((String)objectValue);

		StringBuffer sb = new StringBuffer();
		// Pairs the value's second, third and later references with the template's first, second
		// and later ones. Example: with a mapped to "{x}-{y}", the value "#{a}{p}{q}" gives "P-Q"
		// when p is "P" and q is "Q". Template references left without a partner stay as written.
		while(valueMatcher.find() && referenceMatcher.find()) {
			String newValue = getValueFromKey(map, valueMatcher.group(2));
			if(newValue == null) {
				return null;
			}
			// Quoting keeps any $ or backslash in a resolved value literal.
			referenceMatcher.appendReplacement(sb, Matcher.quoteReplacement(newValue));
		}
		referenceMatcher.appendTail(sb);
		return sb.toString();
	}
	
	private String resolveValueFromDirectValue(Map<String,Object> map, String value) {
		StringBuffer sb = new StringBuffer();
		Matcher matcher = pattern.matcher(value);
		while(matcher.find()) {
			String newValue = getValueFromKey(map, matcher.group(2));
			if(newValue == null) {
				return null;
			}
			matcher.appendReplacement(sb, Matcher.quoteReplacement(newValue));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}
	
	private String resolveValue(Map<String,Object> map, String value) {
		if(value.charAt(0) == abstractChar) {
			return resolveValueFromAbstractValue(map, value);
		}
		if(value.indexOf(leftParenthesis) >= 0) {
			return resolveValueFromDirectValue(map, value);
		}
		return null;
	}

	@Override
	public String resolve(Map<String,Object> map, String keyOrValue) {
		Object found = map.get(keyOrValue);
		if(found == null) {
			found = resolveValue(map, keyOrValue);
		}
		
		return (String)found;
	}
	
	private String getValueFromKey(Map<String,Object> map, String key) {
		Object objectValue = map.get(key);
		if(objectValue == null || !(objectValue instanceof String)) {
			return null;
		}
		
		String value = (String)objectValue;
		// A value with no left bracket is returned unchanged, which ends the recursion.
		if(value.indexOf(leftParenthesis) < 0) {
			return value;
		}
		
		String newValue = resolveValue(map, value);
		if(newValue == null) {
			return null;
		}
		
		map.put(key, newValue);
		return newValue;
	}	
}
