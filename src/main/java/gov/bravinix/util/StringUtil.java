package gov.bravinix.util;

/**
 * 字符串工具类，参数为null时不抛出异常
 */
public class StringUtil {

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * Two nulls are equal; a null and a string are not.
	 */
	public static boolean isEqual(String a, String b, boolean ignoreCase) {
		if (a == null || b == null) {
			return a == b;
		}
		return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
	}

	public static boolean containsString(String text, String part) {
		return text != null && part != null && text.contains(part);
	}
}
