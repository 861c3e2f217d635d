/*
 * Runs an endless bot loop against a game server over HTTP. It reads settings from
 * ronboss.properties, signs in through a login site to get a user id and session key, then repeats
 * a fixed round of game actions as GET requests. Each round sends preparatory actions and waits
 * until health is high enough. It then runs three action steps, chosen by the settings skdd, skez
 * and sdml. All requests share one HttpClient, which keeps the cookies from sign-in, and the
 * static server and login fields must be set before loginGame or getMethodContent run. An "error"
 * reply or a missing health value sends control back to a fresh sign-in.
 */
package com.Jalvalor;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Holds only static members; main drives everything and the helpers below parse replies with
 * regexes.
 */
public class RoBossMain {


	/**
	 * Shared logger for main and all helper methods.
	 */
	protected static Log log = LogFactory.getLog(RoBossMain.class);

	/** The game server and the sign-in site, from the settings "server" and "login". */
	static String server;
	static String login;
	
	/**
	 * Reads the named classpath resource and returns its text, decoded as GBK through
	 * Snippet.file2String.
	 */
	public static String genWscmd(String xmlfilename) {
		InputStream in = RoBossMain.class.getClassLoader().getResourceAsStream(xmlfilename);
		return Snippet.file2String(in, "GBK");
	}
	public static void main(String[] args) {
		ObjectMapper mapper = new ObjectMapper();
		// username, password and sleeptime are required. skdd, skez and sdml pick the action
		// variants, strength is the allowed health gap, and autoDrink "1" enables item use.
		PropertyClass pc = new PropertyClass("ronboss.properties");
		String username = pc.getProperty("username");
		String password = pc.getProperty("password");
		String skdd = pc.getProperty("skdd");
		String skez = pc.getProperty("skez");
		String sdml = pc.getProperty("sdml");
		String strength = pc.getProperty("strength");
		String autoDrink = pc.getProperty("autoDrink");
		// sleeptime is in minutes, because Recuperate multiplies it by 60*1000. An absent key
		// gives 0, which stops the run at the check below, and a non-numeric value makes parseInt
		// throw first.
		int sleepTime = pc.getProperty("sleeptime") == null ? 0 : Integer.parseInt(pc.getProperty("sleeptime"));
		server = pc.getProperty("server");
		login = pc.getProperty("login");
		if (username == null || password == null ||sleepTime == 0) {
			log.error("参数不全！");
			return;
		}
		HttpClient client = new HttpClient();

		String contentUrl = null;
		String userid = null;
		String sessionKey = null;

		// Replaced after each sign-in from the account's "uarea" value, and sent as the c
		// parameter of the players request.
		int area = 1;
		// Counts sign-in attempts so that only the first one skips the 5-second wait.
		int initdata = 0;
		String golduser =null;

		// Logs the text between the first and last "@&" markers of a fixed page, using a greedy
		// match. The value is only logged.
		String versionUrl = getMethodContent(client,"http://version.example/blog/item.html");
		String ver_area = getRexString("@&(.*)@&", versionUrl);
		log.info(""+ver_area);
		// version.properties is read only to log its version.
		PropertyClass pc1 = new PropertyClass("version.properties");
		log.info("当前系统版本："+pc1.getProperty("version"));
		// Outer loop: one pass per sign-in attempt, and it has no exit of its own.
		while (true) {
			if(++initdata != 1){
				try {
					log.info("重新登录延迟5秒钟！");
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// The map values may be null when any sign-in step fails; a null or empty userid leads
			// to the else branch and a retry.
			Map param = loginGame(client,username,password);
			userid = (String) param.get("userid");
			sessionKey=(String) param.get("sessionKey");
			
			if(userid != null && !userid.equals("")){
				log.info("登陆成功");
				
				contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="+getTimeNows()
						+ "&ac=minit&a=3&uid=" + userid + "&sk=" + sessionKey
						+ "&am=");
				// The area value is read from the minit reply; if it is missing, the code signs in
				// again.
				String _area = getRexString("\"uarea\":\"(.*?)\",\"mbid",contentUrl);
				if(_area == null){
					log.info("获取参数失败");
					continue;
				}else{
					log.info("获取参数成功！");
					int aerea8 = Integer.parseInt(_area);
					// Maps uarea into 1..4. For example, uarea 6 gives 6 % 4 + 1 = 3.
					area = aerea8 % 4 + 1;
				}
				// Inner loop: one round per pass. break returns to the outer loop for a new
				// sign-in, and continue restarts the round with the same session.
				while (true) {
					contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
							+ getTimeNows() + "&ac=action&key=f4&uid=" + userid
							+ "&sk=" + sessionKey + "&am=");
					// getMethodContent returns "" on a non-200 status or an I/O failure, so such a
					// failure contains no "error" and the round goes on.
					if(contentUrl.indexOf("error") != -1)break;//重新登陆。
					log.info("开始。。。。");
					// Three k1 actions, 50001 to 50003, are sent in turn; only the reply to the
					// third one is checked for "error".
					contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
							+ getTimeNows()
							+ "&ac=action&key=k1&a=50001&uid="
							+ userid
							+ "&sk=" + sessionKey + "&am=");
					contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
							+ getTimeNows()
							+ "&ac=action&key=k1&a=50002&uid="
							+ userid
							+ "&sk=" + sessionKey + "&am=");
					contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
							+ getTimeNows()
							+ "&ac=action&key=k1&a=50003&uid="
							+ userid
							+ "&sk=" + sessionKey + "&am=");
					if(contentUrl.indexOf("error") != -1)break;//重新登陆。
					log.info("!");

					contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
							+ getTimeNows() 
							+ "&ac=action&key=b1&a=2601&uid=" + userid
							+ "&sk=" + sessionKey + "&am=");

					// The "stat" text of the b1 reply is logged after its JSON escapes are
					// decoded.
					String mngxiang = getRexString("stat\":\"(.*)\",\"key",contentUrl);
					log.info("使用冥想技能："+getChineseString(mapper,mngxiang));
					// Repeats until the gap between maximum (uhpt) and current (uhp) health is at
					// most strength, calling Recuperate between checks. For example, uhpt "500s",
					// uhp "420" and strength "100" give 500 - 420 = 80 <= 100, so the loop stops.
					while (true) {// 查看体力。
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=uinfo&uid="
								+ userid
								+ "&sk="
								+ sessionKey + "&am=");
						String utili = getRexString("uhp\":\"(.*)\",\"uhpt",
								contentUrl);
						String uhpt = getRexString("uhpt\":\"(.*)\",\"uwpn1",
								contentUrl);
						if (utili == null) {
							break;// 应该重新登录游戏。
						}
						// The maximum arrives with an "s" that must be stripped before parseInt.
						uhpt = uhpt.replace("s", "");
						log.info("当前体力" + utili + "体力总值 ：" + getRexString("uhpt\":\"(.*)\",\"uwpn1", contentUrl));
						if (Integer.parseInt(uhpt)- Integer.parseInt(utili)<=Integer.parseInt(strength)) {
							break;
						}else{
							Recuperate(sleepTime, utili,autoDrink, client, userid,
									sessionKey, mapper);
						}
					}
					// contentUrl here is the last uinfo reply from the health loop.
					if(contentUrl.indexOf("error") != -1)break;//重新登陆。
					// 查找有没有好人。
					String uselist = contentUrl = getMethodContent(client,
							server + "/rgboss/xn/ac.php?t="
									+ getTimeNows()
									+ "&ac=players&key=2&a=1&c="
									+ area
									+ "&uid=" + userid + "&sk="
									+ sessionKey + "&am=");
					// Keeps the uid of the last player matched in the list; it stays null when
					// none match, which skips the skdd step.
					Pattern pat = Pattern.compile("\"uid\":\"(.*?)\",\"una");
					Matcher m = pat.matcher(uselist);
					golduser = null;
					while (m.find()) {
						golduser = m.group(1);
					}
					// skdd "0" targets the found player by fid with g1, while "1" to "4" send g2
					// with fixed a values 3211, 3212, 3213 and 3215. Any other value sends
					// nothing, leaving contentUrl as the players list.
					if (golduser != null) {
						// 申请死磕到底吧。
						if (skdd != null && skdd.equals("0")) {
							log.info("申请死磕到底随机玩家！");
							contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
									+ getTimeNows()
									+ "&ac=action&key=g1&fid="
									+ golduser
									+ "&b=101,2101&uid="
									+ userid
									+ "&sk="
									+ sessionKey + "&am=");
						}
						if (skdd != null && skdd.equals("1")) {
							log.info("申请死磕到底葫芦娃！");
							contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
									+ getTimeNows()
									+ "&ac=action&key=g2&a=3211&b=101,2101&uid="
									+ userid
									+ "&sk="
									+ sessionKey
									+ "&am=");
						}
						if (skdd != null && skdd.equals("2")) {
							log.info("申请死磕到底黑猫！");
							contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
									+ getTimeNows()
									+ "&ac=action&key=g2&a=3212&b=101,2101&uid="
									+ userid
									+ "&sk="
									+ sessionKey
									+ "&am=");
						}
						if (skdd != null && skdd.equals("3")) {
							log.info("申请死磕到底孙猴子！");
							contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
									+ getTimeNows()
									+ "&ac=action&key=g2&a=3213&b=101,2101&uid="
									+ userid
									+ "&sk="
									+ sessionKey
									+ "&am=");
						}
						if (skdd != null && skdd.equals("4")) {
							log.info("申请死磕到底雅典娜！");
							contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
									+ getTimeNows()
									+ "&ac=action&key=g2&a=3215&b=101,2101&uid="
									+ userid
									+ "&sk="
									+ sessionKey
									+ "&am=");
						}
						if(contentUrl.indexOf("error") != -1)break;//重新登陆。
						// If the reply lacks this marker text, the thread waits two minutes before
						// health is read again.
						if (contentUrl.indexOf("战略不可使用") != -1) {
							log.info("申请死磕到底策略不可使用！");
						} else {
							log.info("申请死磕到底策略使用中。。。。。！");
							try {
								Thread.sleep(2*60*1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					} else {
						log.info("死磕到底没找到有财宝的玩家");
					}
					// Health is read again. A gap still above strength means the skdd step is not
					// finished, and continue restarts the round from its first request.
					contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
							+ getTimeNows()
							+ "&ac=uinfo&uid="
							+ userid
							+ "&sk="
							+ sessionKey + "&am=");
					String utili = getRexString("uhp\":\"(.*)\",\"uhpt",
							contentUrl);
					String uhpt = getRexString("uhpt\":\"(.*)\",\"uwpn1",
							contentUrl);
					if (utili == null) {
						break;// 应该重新登录游戏。
					}
					uhpt = uhpt.replace("s", "");
					log.info("查看魔王属性：当前体力" + utili + "  体力上限："
							+ getRexString("uhpt\":\"(.*)\",\"uwpn1", contentUrl));
					if (Integer.parseInt(uhpt)- Integer.parseInt(utili)>Integer.parseInt(strength)) {
						log.info("死磕到底有财宝的玩家完成！：" + golduser);
						log.info("体力过少：" + utili);
						continue;
					}else{
						log.info("死磕到底次数已满!");
					}
					// 攻击葫芦娃。
					if (skez != null && skez.equals("0") && golduser != null) {
						log.info("适可而止攻击葫芦娃!");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g1&fid="
								+ golduser
								+ "&b=102,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey + "&am=");
					}
					// 攻击黑猫。
					if (skez != null && skez.equals("1")) {
						log.info("适可而止攻击黑猫!");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g4&a=3211&b=101,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey
								+ "&am=");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g2&a=3211&b=101,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey
								+ "&am=");
					}

					// 攻击孙猴子。
					if (skez != null && skez.equals("2")) {
						log.info("适可而止攻击孙猴子!");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g4&a=3212&b=101,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey
								+ "&am=");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g2&a=3212&b=101,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey
								+ "&am=");
					}
					// 攻击女神。
					if (skez != null && skez.equals("3")) {
						log.info("适可而止攻击女神!");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g4&a=3213&b=101,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey
								+ "&am=");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g2&a=3213&b=101,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey
								+ "&am=");
					}
					if (skez != null && skez.equals("4")) {
						log.info("\ufffd\u02bf\u0276\ufffd\u05b9\ufffd\ufffd\ufffd\ufffd\u016e\ufffd\ufffd!");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g4&a=3215&b=101,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey
								+ "&am=");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g2&a=3215&b=101,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey
								+ "&am=");
					}
					if(contentUrl.indexOf("error") != -1)break;//重新登陆。
					// A third health check: if the gap exceeds strength, the round restarts before
					// the gate step.
					contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
							+ getTimeNows()
							+ "&ac=uinfo&uid="
							+ userid
							+ "&sk="
							+ sessionKey + "&am=");
					utili = getRexString("uhp\":\"(.*)\",\"uhpt", contentUrl);
					uhpt = getRexString("uhpt\":\"(.*)\",\"uwpn1", contentUrl);
					if (utili == null) {
						break;// 应该重新登录游戏。
					}
					uhpt = uhpt.replace("s", "");
					log.info("查看魔王属性：当前体力" + utili + "  体力上限："
							+ getRexString("uhpt\":\"(.*)\",\"uwpn1", contentUrl));
					if (Integer.parseInt(uhpt) - Integer.parseInt(utili) > Integer.parseInt(strength)) {
						log.info("体力过少：" + utili);
						continue;
					}
					log.info("适可而止攻击已满！");
					// 攻击宫门
					if (sdml != null && sdml.equals("1")) {
						log.info("攻击葫芦娃的大门!");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g2&a=3211&b=103,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey
								+ "&am=");
					}
					// 攻击宫门
					if (sdml != null && sdml.equals("2")) {
						log.info("攻击黑猫的大门!");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g2&a=3212&b=103,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey
								+ "&am=");
					}
					// 攻击宫门
					if (sdml != null && sdml.equals("3")) {
						log.info("攻击孙猴子的大门!");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g2&a=3213&b=103,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey
								+ "&am=");
					}
					// 攻击宫门
					if (sdml != null && sdml.equals("4")) {
						log.info("攻击女神的大门!");
						contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
								+ getTimeNows()
								+ "&ac=action&key=g2&a=3215&b=103,2101&uid="
								+ userid
								+ "&sk="
								+ sessionKey
								+ "&am=");
					}
					if(contentUrl.indexOf("error") != -1)break;//重新登陆。
				} //end of while
			}else{
				// A failed sign-in is logged, and the outer loop retries after its 5-second wait.
				log.info("登陆失败："+ username);
				continue;
			}
		}
	}

	/**
	 * With autoDrink "1", reads the bag. If item 103 has a positive count, one is used; otherwise,
	 * if ugold is at least 2, one is bought (key a2) and then used. The method then sleeps
	 * sleepTime minutes whatever happened, because stat stays false; for example, sleepTime 10
	 * sleeps 600000 ms.
	 */
	private static void Recuperate(int sleepTime, String utili,String autoDrink, HttpClient client,
			String userid, String sessionKey, ObjectMapper mapper) {
		String contentUrl;
		boolean stat = false;
		contentUrl="";
		if(autoDrink!= null && autoDrink.equals("1")){ 
			log.info("开始喝药!");
			log.info("第一步获取宝物信息!");
			contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
					+ getTimeNows() + "&ac=ubag&uid=" + userid
					+ "&sk=" + sessionKey
					+ "&am=");
			// count is the itcnt of the bag entry whose itid is 103, and yuanbao is the ugold
			// field; either is null when its pattern finds nothing.
			String count = getRexString(
					"\"itid\":\"103\",\"itcnt\":\"(.*?)\",\"itna\"",
					contentUrl);
			String yuanbao = getRexString(
					"\"ugold\":\"(.*?)\",\"bagcnt\"", contentUrl);
			if (count != null && Integer.parseInt(count) > 0) {// 喝药吧。
				log.info("宝贝箱里面有" + count + "个大念珠，可以直接使用!");
				contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
						+ getTimeNows()
						+ "&ac=items&key=a4&a=103&uid="
						+ userid
						+ "&sk="
						+ sessionKey
						+ "&am=");
				String mngxiang = getRexString("stat\":\"(.*)\",\"key",
						contentUrl);
				log.info("使用大念珠的执行结果："
								+getChineseString(mapper, mngxiang));
			} else if (yuanbao != null && Double.parseDouble(yuanbao) >= 2) {// 喝药吧。
				log.info("宝贝箱里面没有大念珠，但有" + yuanbao
						+ "个元宝可以购买，之后直接使用!");
				contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
						+ getTimeNows()
						+ "&ac=items&key=a2&a=103&c=1&e=1&uid="
						+ userid
						+ "&sk="
						+ sessionKey
						+ "&am=");
				String mngxiang = getRexString("stat\":\"(.*)\",\"key",
						contentUrl);
				log.info("购买大念珠的结果："
								+getChineseString(mapper, mngxiang));
				contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
						+ getTimeNows()
						+ "&ac=items&key=a4&a=103&uid="
						+ userid
						+ "&sk="
						+ sessionKey
						+ "&am=");
				mngxiang = getRexString("stat\":\"(.*)\",\"key", contentUrl);
				log.info("使用大念珠的执行结果："
						+ getChineseString(mapper, mngxiang));
			} else {
				log.info("宝贝箱里面没有大念珠，并且没有元宝购买，还是好好休息吧!");
			}
		}
		if (!stat) {
				log.info("体力过少：" + utili+"休息"+sleepTime+"mins");
				try {
					Thread.sleep(sleepTime*60*1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
		}
	}
	private static String getChineseString(ObjectMapper mapper,
			String mngxiang) {
		mngxiang = "{ \"content\":\"" + mngxiang + "\"}";
		CodeTemp cc = null;
		try {
			cc = mapper.readValue(mngxiang, CodeTemp.class);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return cc == null ? null : cc.getContent();
	}
	/**
	 * Sends a GET with the shared client and decodes the body with the platform default charset. A
	 * non-200 status returns "" at once. An HttpException or IOException is printed and followed
	 * by a 10-second pause, and also yields "".
	 */
	private static String getMethodContent(HttpClient client,String url) {
		GetMethod method5 = new GetMethod(url);
		String content5 = "";
		try {
			// Execute the method.
			int statusCode5 = client.executeMethod(method5);
			if (statusCode5 != HttpStatus.SC_OK) {
				return "";
			}
			// Read the response body.
			byte[] responseBody5 = method5.getResponseBody();
			// Deal with the response.
			// Use caution: ensure correct character encoding and is not binary
			// data
			content5 = new String(responseBody5);
		} catch (HttpException e) {
			e.printStackTrace();
			try {
				Thread.sleep(1000*10);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
			try {
				Thread.sleep(1000*10);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		return content5;
	}
	/**
	 * Returns the last five digits of the current epoch milliseconds; for example, 1700000012345
	 * gives "12345". Every game request uses it as the t parameter.
	 */
	public static String getTimeNows() {
		String timeS = String.valueOf(System.currentTimeMillis());
		timeS = timeS.substring(timeS.length() - 5, timeS.length());
		return timeS;
	}

	/**
	 * Returns group 1 of the last match of rex in content, or null when nothing matches. A bad
	 * pattern or null content is printed and also gives null. Greedy .* groups can stretch across
	 * several fields when the closing marker repeats.
	 */
	public static String getRexString(String rex, String content) {
		Pattern p2;
		String userid = null;
		try {
			p2 = Pattern.compile(rex);
			Matcher m2 = p2.matcher(content);
			while (m2.find()) {
				userid = m2.group(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userid;
	}

	/**
	 * GETs the sign-in page, posts the credentials, and follows the last href found before "here"
	 * in the reply. It then loads the game page and takes the iframe src from it, and reads the
	 * session key and user id from that URL. Any exception is printed, and whatever was found so
	 * far is returned.
	 */
	public static Map loginGame(HttpClient client,String loginName, String pass) {
		String url = login + "/PLogin.do";
		// Create a method instance.
		GetMethod method = new GetMethod(url);
		// Provide custom retry handler is necessary
		method.getParams().setParameter(HttpMethodParams.RETRY_HANDLER,
				new DefaultHttpMethodRetryHandler(3, false));
		 String userid =null;
		String sessionKey = null;
		String sessionKeyAll =null;
		try {
			// Execute the method.
			int statusCode = client.executeMethod(method);
			// A non-200 status is only printed, and sign-in goes on.
			if (statusCode != HttpStatus.SC_OK) {
				System.err.println("Method failed: " + method.getStatusLine());
			}
			PostMethod post = new PostMethod(login + "/PLogin.do");
			NameValuePair[] data = { new NameValuePair("email", loginName),
					new NameValuePair("password", pass),
					new NameValuePair("origURL", "http://www.renren.com/Home.do"),
					new NameValuePair("domain", "renren.com"),
					new NameValuePair("isplogin", "true"),
					new NameValuePair("submit", "登陆"), };
			post.setRequestBody(data);
			statusCode = client.executeMethod(post);
			byte[] responseBody1 = post.getResponseBody();
			String returns = new String(responseBody1);
			log.debug(returns);
			Pattern p11 = Pattern.compile("href=\"(.*)\">here");
			Matcher m11 = p11.matcher(returns);
			String url41 =null;
			while (m11.find()) {
				url41 = m11.group(1);
			}
			GetMethod method1 = new GetMethod(url41);
			client.executeMethod(method1);
			byte[] responseBody2 = method1.getResponseBody();
			String content2 = new String(responseBody2);
			String url44 = login + "/rongboss";
			GetMethod method44 = new GetMethod(url44);
			client.executeMethod(method44);
			byte[] responseBody44 = method44.getResponseBody();
			String content44 = new String(responseBody44);
			Pattern p = Pattern
					.compile("iframe\\ssrc=\"(.*)\"\\sframeborder");
			Matcher m = p.matcher(content44);
			String url4 =null;
			while (m.find()) {
				url4 = m.group(1);
			}
			Pattern p1 = Pattern
					.compile("xn_sig_session_key=(.*)xn_sig_added");
			Matcher m1 = p1.matcher(url4);
			while (m1.find()) {
				sessionKeyAll = m1.group(1);
				// Only the first 10 characters are used as sk; for example, "abcdefghijkl&amp;"
				// gives "abcdefghij". A shorter capture throws, the catch below takes it, and
				// sessionKey stays null.
				sessionKey = m1.group(1).substring(0, 10);
			}
			Pattern p2 = Pattern.compile("xn_sig_user=(.*)xn_sig_expires");
			Matcher m2 = p2.matcher(url4);
			while (m2.find()) {
				userid = m2.group(1);
			}
			if(userid!=null)
				userid = userid.replace("&amp;", "");
			// Sends one minit request with the new id and key before the map is built.
			String contentUrl = getMethodContent(client,server + "/rgboss/xn/ac.php?t="
					+ getTimeNows() + "&ac=minit&a=3&uid=" + userid
					+ "&sk=" + sessionKey
					+"&am=");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A raw map with keys "userid" and "sessionKey", either of which may be null.
		Map param = new HashMap();
		param.put("userid", userid);
		param.put("sessionKey", sessionKey);
		return param;
	}
}
