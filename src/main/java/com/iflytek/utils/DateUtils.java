/*
 * Converts between Date and the configured SystemConfig formats, returning null or the input
 * unchanged instead of throwing when the text is empty or cannot be parsed.
 */
package com.iflytek.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与字符串转换
 */
public class DateUtils {

	/**
	 * 按FORMATTER_L解析日期，空串或无法解析时返回null
	 */
	public static Date strTdate(String str) {
		if (SystemConfig.isEmpty(str)) {
			return null;
		}
		try {
			// A new SimpleDateFormat per call, because instances of that class keep mutable
			// parsing state and must not be shared across threads.
			return new SimpleDateFormat(SystemConfig.FORMATTER_L).parse(str);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 把DATESTR_FORMATTER_L格式的时间串转为FORMATTER_L格式
	 */
	public static String str2StrDate(String str) {
		if (SystemConfig.isEmpty(str)) {
			return str;
		}
		try {
			Date date = new SimpleDateFormat(SystemConfig.DATESTR_FORMATTER_L).parse(str);
			return new SimpleDateFormat(SystemConfig.FORMATTER_L).format(date);
		} catch (ParseException e) {
			return str;
		}
	}
}
