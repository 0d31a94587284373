package belnozo.utils;

/**
 * Converts property names between the Java style ("userName") and the SQL style ("USER_NAME").
 */
public class PropertyUtils {

	private PropertyUtils() {
		
	}

	/**
	 * Returns the Java property name of the specified name.
	 * @param name a SQL name, words joined by '_' in any case, or a Java name.
	 * @return the name in camel case with a lower-case first letter: "USER_NAME" and "userName"
	 * give "userName".
	 */
	public static String toJavaName(String name) {
		// A Java name (no '_' and a lower-case letter) keeps its letters but the first.
		boolean sqlStyle = name.indexOf('_') >= 0 || name.equals(name.toUpperCase());
		
		StringBuilder sb = new StringBuilder();
		boolean upper = false;
		for(int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if(c == '_') {
				upper = sb.length() > 0;
			}
			else if(sb.length() == 0 || (sqlStyle && !upper)) {
				sb.append(Character.toLowerCase(c));
			}
			else {
				sb.append(upper ? Character.toUpperCase(c) : c);
				upper = false;
			}
		}
		return sb.toString();
	}

	/**
	 * Returns the SQL name of the specified Java property name.
	 * @param name a Java name.
	 * @return the name upper-cased, with '_' before each upper-case letter that follows a
	 * lower-case letter or a digit: "userName" gives "USER_NAME", "USER_NAME" stays.
	 */
	public static String toSQLName(String name) {
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if(i > 0 && Character.isUpperCase(c)) {
				char before = name.charAt(i - 1);
				if(Character.isLowerCase(before) || Character.isDigit(before)) {
					sb.append('_');
				}
			}
			sb.append(Character.toUpperCase(c));
		}
		return sb.toString();
	}
}
