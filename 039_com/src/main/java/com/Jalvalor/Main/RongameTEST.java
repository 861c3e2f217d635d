/*
 * JUnit 3 test that only prints and logs extracted strings and asserts nothing. testLabData reads
 * aronboss.properties from the classpath, URL-decodes one value, takes its tail and regex-extracts
 * a uarea field. _testLoginBaidu extracts an iframe address and a session key from a fixed HTML
 * fragment.
 */
package com.Jalvalor.Main;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import junit.framework.TestCase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RongameTEST extends TestCase {
	protected static  Log log = LogFactory.getLog(RongameTEST.class);
	@Override
	protected void setUp() throws Exception {
		super.setUp();
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	
	public void testLabData(){
		String respone = "";
		/**读取Properties类的实例**/
		InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("aronboss.properties");
		Properties p = new Properties();
		try {
			p.load(inputStream);
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
		}
		try {
			System.out.println("codeStr:"+p.getProperty("codeStr"));
			System.out.println("4%4 +1:"+(4%4));
			System.out.println("codeStr1:"+URLDecoder.decode(p.getProperty("codeStr1"),"utf-8"));
			String timeS = URLDecoder.decode(p.getProperty("codeStr1"),"utf-8");
			// Keeps the last 10 characters of the decoded value; a value shorter than 10
			// characters makes substring throw StringIndexOutOfBoundsException.
			timeS = timeS.substring(timeS.length()-10, timeS.length());
			System.out.println(timeS);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// 匹配出uarea
		 Pattern pat = Pattern.compile("\"uarea\":\"(.*?)\",\"uset");
		 // The regex runs on the raw, undecoded codeStr1, and the lazy group stops at the first
		 // following ","uset, so each match yields one uarea value.
		 Matcher m = pat.matcher(p.getProperty("codeStr1"));
		
		 String url2 = null;
		 while (m.find()) {
			 url2 = m.group(1);
			 log.debug(m.group(1));
		 }
		 
	}

	/**
	 * The leading underscore keeps JUnit 3 from running this method, since it only picks up names
	 * starting with test.
	 */
	public void _testLoginBaidu(){
		// 匹配出url
		String url = "<div id=\"app00000_flash_contain\"><iframe src=\"http://gamehouse.example/apf_houseking/baidu_stable/index.php?c=inbaidu&a=flash_contain&action=index&mid=10000&sesskey=SESSKEY_PLACEHOLDER_000000000000&isFirstLogin=0&isFirstDayLogin=0&bd_sig_in_iframe=1&bd_sig_method=get&bd_sig_time=1275142882057&bd_sig_added=1&bd_sig_user=1000000000&bd_sig_portrait=00000000000000000000&bd_sig_session_key=PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000PLACEHOLDER00000&bd_sig_api_key=API_KEY_PLACEHOLDER_000000000000&bd_sig_app_id=00000&bd_sig=SIGNATURE_PLACEHOLDER_0000000000\" frameborder=\"0\" scrolling=\"auto\" style=\"\" width=\"780px\" height=\"730px\"></iframe>\t\t</div>";
		int get = url.indexOf("<iframe src=\"");
		// 13 is the length of <iframe src=", so the substring starts at the address and ends at
		// the next double quote.
		String url1 = url.substring(get+13,url.indexOf("\"", get+13));
		log.debug(url1);
		 // Extracts the same address again by regex; the greedy group runs to the last "
		 // frameborder in the string.
		 Pattern p = Pattern.compile("iframe src=\"(.*)\" frameborder");
		 Matcher m = p.matcher(url);
		
		 String url2 = null;
		 while (m.find()) {
			 url2 = m.group(1);
			 log.debug(m.group(1));
		 }
		 
		 Pattern p1 = Pattern.compile("bd_sig_session_key=(.*)&bd_sig_api_key");
		 Matcher m1 = p1.matcher(url2);
		 String sessionKey = null;
		 String sessionKeyAll = null;
		 while (m1.find()) {
			 sessionKeyAll = m1.group(1);
			 // Keeps the first 10 characters of a greedy group that runs to the last
			 // &bd_sig_api_key; url2 must not be null, so the earlier match has to succeed.
			 sessionKey = m1.group(1).substring(0, 10);
			 log.debug(sessionKey);
		 }
	}
	
}
