package com.Jalvalor.adapter.common.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 提供金钱、货币、数字的计算和转换功能 <br>
 */
public class NumberUtil {

	private NumberUtil(){};
	/**
	 * 双精度格式化器，格式：0.00 ，这里的格式中的0，如果是整数部分不够，会用0补码，如果小数部分不够输出的数字也会用0补码
	 */
	private static NumberFormat doubleFormatter = new DecimalFormat("#0.00");
	
	/**
	 * 将双类型数字转义为保留2位小数的字符串，转义使用的格式为0.00，
	 * 例如：10.494 转义为 10.49 ，10.497 转义为 10.50 
	 * @param number 需要转义的双类型数字
	 * @return 转义后的字符串 
	 */
	public static String formatDouble(double number){
		// DecimalFormat rounds HALF_EVEN by default, so an exact tie such as 0.125 formats as
		// 0.12, not 0.13.
		synchronized (doubleFormatter) {
			return doubleFormatter.format(number);
		}
	}
}
