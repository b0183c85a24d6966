/*
 * Static date helpers; format builds a new SimpleDateFormat on each call, so no formatter state is
 * shared.
 */
package gov.bravinix.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

	/**
	 * A null date gives null.
	 */
	public static String format(Date date, String pattern) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 两个时间相差的秒数：从end到begin
	 */
	public static long getSpanSeconds(Date begin, Date end) {
		// Division truncates toward zero: 1,500 ms gives 1 and -1,500 ms gives -1. A null date
		// throws.
		return (begin.getTime() - end.getTime()) / 1000;
	}
}
