/*
 * Static helpers. One turns a seven-position flag string into a comma-separated list of two-digit
 * codes. The other divides two longs through BigDecimal and rounds half up to a chosen number of
 * decimals.
 */
package com.iflytek.utils;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Commons {
	final protected static Log log = LogFactory.getLog(Commons.class);
	/**
	 * 将前7位标志串中为"1"的位转换为以逗号分隔的两位人员类别编码(01-07)
	 */
	public static String toRylbArray(String rylb){
		if(rylb==null||"".equals(rylb)) return "";
		StringBuilder stringBuilder = new StringBuilder();
		// Reads exactly positions 0 to 6, so input shorter than seven characters throws
		// StringIndexOutOfBoundsException. For example, "1010001" gives "01,03,07".
		for (int j = 0; j < 7; j++) {
			if ("1".equals(rylb.substring(j,j+1))) {
				if (stringBuilder != null && stringBuilder.length() > 0) {
					stringBuilder.append(",");
				}
				stringBuilder.append("0" + (j+1));
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * 底层工具类, 精确计算两数相除的商, 避免出现无限小数
	 * 
	 * @param dividend
	 *            被除数
	 * @param divisor
	 *            除数, 为零时返回0
	 * @param scale
	 *            结果保留的小数位数, 小于零时取默认值2
	 * @return 按scale四舍五入后的商
	 */
	public static double chufa(long dividend, long divisor, int scale) {
		if (scale < 0)
			scale = 2;
		// A zero divisor returns 0 instead of throwing ArithmeticException.
		if (divisor == 0)
			return 0;
		BigDecimal dividendDec = new BigDecimal(Double.toString(dividend));
		BigDecimal divisorDec = new BigDecimal(Double.toString(divisor));

		// Example: chufa(1, 8, 2) divides to 0.125, which rounds half up to 0.13. A negative scale
		// such as -1 is treated as 2 before this point.
		return dividendDec.divide(divisorDec, scale, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
	}
}
