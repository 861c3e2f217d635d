/*
 * Reads a whole character stream into one string, decoding it with the given charset and keeping
 * the line count.
 */
package com.Jalvalor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Snippet {
	protected static  Log log = LogFactory.getLog(Snippet.class);
	/**
	 * 读取文件流，并且根据指定的编码转义为一个内存字符串，文件数据可能是分行的，转义后原有的文件格式会被保留也就是分行数
	 * 不变
	 * @param in 文件流
	 * @param charset 文件字符编码
	 * @return 文件内容字符串，出错时为已读取的部分
	 */
	public static String file2String(InputStream in,String charset){
		StringBuffer sb = new StringBuffer();
		LineNumberReader reader = null;
		try {
			reader = new LineNumberReader(new BufferedReader(new InputStreamReader(in,charset)));
			String line = null;
			while((line=reader.readLine())!=null){
				// readLine strips each terminator, so the platform line.separator is appended
				// instead; every line, the last included, ends with one, and \r\n input becomes
				// the platform separator.
				sb.append(line).append(System.getProperty("line.separator"));
			}
			reader.close();
		} catch (UnsupportedEncodingException e) {
			log.error("读取文件为一个内存字符串失败，失败原因是使用了不支持的字符编码"+charset,e);
		} catch (IOException e) {
			log.error("读取文件为一个内存字符串失败，失败原因是读取文件异常！",e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					log.error("读取文件为一个内存字符串失败，失败原因是读取文件异常！",e);
				}
			}
		}
		// On an unsupported charset or a read error, the exception is logged and the text read so
		// far is returned, which may be empty.
		return sb.toString();
	}

}
