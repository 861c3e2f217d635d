/*
 * Collects the parameters for one call to the remote API, signs them with an MD5 hash and sends
 * the call through Commons HttpClient. Building an instance fixes the gmt timestamp. The caller
 * then runs initializeParameters to load account, key, host, port and proxy settings, and fills
 * user, course and content fields with a setParameters overload and the setters. calculateMD5 must
 * come after all of that and before setPostVariables or setGetUrl, because both copy md5 as it
 * stands. executeRequest uses the configuration kept by initializeParameters, so that call must
 * come first.
 */
package com.dorratro.blackboard;

import blackboard.data.content.Content;
import blackboard.data.course.Course;
import blackboard.data.user.User;

import java.net.URLEncoder;
import java.security.MessageDigest;

import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.protocol.Protocol;

public class RequestAttributes
{
	public static String SRC = "1";
	public static String VERSION = "2.5.28";

	/**
	 * Taken once when the object is built, so the time that is hashed and the time that is sent
	 * always match; reusing an instance keeps the old time.
	 */
	public String gmt = TurnitinHelperMethods.getGmtimeAsString();
	public String md5 = "";

    public String apiUrl = "";
	public String shared_secret_key = "", protocol = "", diagnostic = "";
	public String encrypt, dis, fcmd, fid, aid, uem, ufn, uln, utp, uid, username, tem, ctl, cid,
        assign, assignid, oid, webServicesUrl, theSsoUrl, sub, gb_id, orig_id,
        uid_list, bbfolderid, keepCopiedDates;

    public int apiPort;
	private String newBB = "1";
    private TiiConfig myConfig;

	private String url = "", src = RequestAttributes.SRC, version;

	/**
	 * Every request field starts as an empty string, so hashing and URL building see no null
	 * unless a setter or loader stores one. An apiPort of -1 means no port has been chosen yet.
	 */
	public RequestAttributes()
	{
		aid = ""; assign = ""; assignid = ""; sub = "";
		cid = ""; ctl = ""; diagnostic = ""; dis = ""; encrypt = "";
		fcmd = ""; fid = ""; oid = "";
		tem = ""; uem = ""; ufn = ""; utp = "";
		uid = ""; uln = ""; username = "";
		webServicesUrl = ""; theSsoUrl = "";
		gb_id = ""; orig_id = ""; uid_list = "";
		bbfolderid = ""; keepCopiedDates = "";
        version = RequestAttributes.VERSION;
        apiPort = -1;
	}

	/**
	 * URL-encodes as UTF-8 but keeps spaces as literal spaces rather than the plus signs
	 * URLEncoder produces. Spaces become the marker ___---, which the encoder passes through
	 * unchanged, and are restored afterwards. For example, "Jo Smith & Co" gives "Jo Smith %26
	 * Co". If encoding throws, the error is printed and the value goes out unencoded, with its
	 * spaces restored. A null argument throws NullPointerException, and any ___--- already in the
	 * input also comes back as a space.
	 */
	public static String urlEnc(String temp)
	{
		String newVar = temp.replaceAll(" ", "___---");

		try {
			newVar = URLEncoder.encode(newVar, "UTF-8");
		}
		catch (Exception e) { System.out.println("Could not encode! " + e); }

		newVar = newVar.replaceAll("___---", " ");

		return newVar;
	}

	public void setTem(String tem) { this.tem = tem; }
	public void setFcmd(int fcmd) { this.fcmd = ""+fcmd; }
	public void setFid(int fid) { this.fid = ""+fid; }
	public void setUtp(int utp) { this.utp = ""+utp; }
	public void setOid(String oid) { this.oid = oid; }
	public void setOid(int oid) { this.oid = ""+oid; }
    public void setTheSsoUrl(String theSsoUrl) { this.theSsoUrl = theSsoUrl; }
    public void setBbFolderid(String bbfolderid) { this.bbfolderid = bbfolderid; }
    public void setGbid(String gb_id) { this.gb_id = gb_id; }
    public void setOrigid(String orig_id) { this.orig_id = orig_id; }
    public void setUidList(String uid_list) { this.uid_list = uid_list; }

	/**
	 * Hashes the listed fields in alphabetical order, followed by the shared secret, and stores
	 * the hex digest in md5. Fields such as uid_list, sub or bbfolderid are sent but not signed,
	 * and changing a listed field after this call leaves md5 stale.
	 */
	public void calculateMD5()
		throws Exception
	{
        String md5string =  aid + assign + assignid + cid + ctl + diagnostic + dis + encrypt + fcmd + fid + gmt + oid +
                            tem + uem + ufn + uid + uln + username + utp + shared_secret_key;

		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(md5string.getBytes());

		byte[] digest = md.digest();
		md5 = TurnitinHelperMethods.byteArrayToHexString(digest);
	}

	/**
	 * Loads and initializes a fresh TiiConfig; use the other overload to reuse a configuration
	 * that is already loaded.
	 */
	public void initializeParameters()
		throws Exception
	{
        TiiConfig tiiConfig = new TiiConfig();
        tiiConfig.initialize();
		initializeParameters( tiiConfig );
	}

	public void initializeParameters( TiiConfig tiiConfig )
	{
        myConfig = tiiConfig;
		aid = tiiConfig.getTurnitinAccountID();
		shared_secret_key = tiiConfig.getTurnitinKey();
        apiUrl = tiiConfig.getApiUrl();
		protocol = tiiConfig.getProtocol();
        // A configured port of -1 means none was set. Protocol "http" then gets 80 and any other
        // protocol gets 443, while a set port such as 8080 is used as is.
        apiPort = (tiiConfig.getApiPort() == -1) ? ("http".equals(protocol) ? 80 : 443) : tiiConfig.getApiPort();

        // If there is no URL set in TiiConfig, use the EXTERNAL_URL
        if(tiiConfig.getApiUrl() == null || tiiConfig.getApiUrl().equals("")) {
            apiUrl = TiiRequestDispatcher.EXTERNAL_URL;
        }

		// diagnostic mode off
		diagnostic = "0";

        dis = tiiConfig.getPropDis();

		// always 0
		encrypt = "0";

		webServicesUrl = tiiConfig.getPropWsurl();
		sub = tiiConfig.getPropSub();
		keepCopiedDates = tiiConfig.getPropKeepCopiedDates();
	}
	/**
	 * Fills the user and course fields first, then the assignment title and external id. A null
	 * content leaves assign and assignid as they were.
	 */
	public void setParameters(User currentUser, Course currentCourse, Content currentContent)
	{
		setParameters(currentUser, currentCourse);

		if(currentContent != null) {
			assign = currentContent.getTitle();
            assignid = currentContent.getId().toExternalString();
		}
	}

    /**
     * The class title is the course title, a space and the course's external id. If reading the id
     * throws, the title alone is used.
     */
    private void setClassTitle(Course currentCourse) {
    	try {
    	    ctl = currentCourse.getTitle() + " " + currentCourse.getId().toExternalString();
    	}
    	catch (Exception e) {
    	    ctl = currentCourse.getTitle();
    	}
    }

	public void setParameters(User currentUser, Course currentCourse)
	{
		setParameters(currentUser);

        setClassTitle(currentCourse);
		cid = currentCourse.getId().toExternalString();
	}

	public void setParameters(User currentUser)
	{
		uem = currentUser.getEmailAddress();
		uln = currentUser.getFamilyName();
		ufn = currentUser.getGivenName();
        uid = currentUser.getId().toExternalString();
		username = currentUser.getUserName();
	}

    /**
     * Adds every field as a form parameter, including those the hash leaves out. Values go in raw
     * because PostMethod does its own form encoding, so urlEnc is not applied here.
     */
    public void setPostVariables(PostMethod postRequest) {
        postRequest.addParameter("gmtime", gmt);
        postRequest.addParameter("aid", aid);
        postRequest.addParameter("assign", assign);
        postRequest.addParameter("ctl", ctl);
        postRequest.addParameter("diagnostic", diagnostic);
        postRequest.addParameter("encrypt", encrypt);
        postRequest.addParameter("fcmd", fcmd);
        postRequest.addParameter("fid", fid);
        postRequest.addParameter("oid", oid);
        postRequest.addParameter("tem", tem);
        postRequest.addParameter("uem", uem);
        postRequest.addParameter("ufn", ufn);
        postRequest.addParameter("uln", uln);
        postRequest.addParameter("utp", utp);
        postRequest.addParameter("md5", md5);
        postRequest.addParameter("src", src);
        postRequest.addParameter("dis", dis);
        postRequest.addParameter("uid", uid);
        postRequest.addParameter("cid", cid);
        postRequest.addParameter("assignid", assignid);
        postRequest.addParameter("username", username);
        postRequest.addParameter("theSsoUrl", theSsoUrl);
        postRequest.addParameter("wsurl", webServicesUrl);
        postRequest.addParameter("newBB", newBB);
        postRequest.addParameter("bbfolderid", bbfolderid);
        postRequest.addParameter("sub", sub);
        postRequest.addParameter("gbid", gb_id);
        postRequest.addParameter("origid", orig_id);
        postRequest.addParameter("keep_copied_dates", keepCopiedDates);
        postRequest.addParameter("uid_list", uid_list);
        postRequest.addParameter("version", version);
    }

	/**
	 * Builds the path and query of a GET request into url for getGetUrl. Free-text fields go
	 * through urlEnc, so their spaces stay unescaped, while fields such as gmt, fid, md5, aid and
	 * keep_copied_dates are appended raw. uid_list is not part of this query.
	 */
	public void setGetUrl()
	{
		url = "/api.asp?";

		url += "gmtime="+gmt;
		url += "&fid="+fid;
		url += "&fcmd="+fcmd;
		url += "&encrypt="+encrypt;
		url += "&md5="+md5;
		url += "&aid="+aid;
		url += "&diagnostic="+diagnostic;
        url += "&uem="+RequestAttributes.urlEnc(uem);
        url += "&ufn="+RequestAttributes.urlEnc(ufn);
        url += "&uln="+RequestAttributes.urlEnc(uln);
		url += "&utp="+utp;
		url += "&ctl="+RequestAttributes.urlEnc(ctl);
		url += "&tem=" + RequestAttributes.urlEnc(tem);
		url += "&oid="+oid;
		url += "&assign="+RequestAttributes.urlEnc(assign);
		url += "&dis="+dis;
		url += "&src="+src;
        url += "&uid="+RequestAttributes.urlEnc(uid);
		url += "&cid="+RequestAttributes.urlEnc(cid);
		url += "&assignid="+RequestAttributes.urlEnc(assignid);
        url += "&username="+RequestAttributes.urlEnc(username);
        url += "&theSsoUrl="+RequestAttributes.urlEnc(theSsoUrl);
        url += "&wsurl="+RequestAttributes.urlEnc(webServicesUrl);
        url += "&newBB=" +RequestAttributes.urlEnc(newBB);
        url += "&bbfolderid="+RequestAttributes.urlEnc(bbfolderid);
        url += "&sub="+RequestAttributes.urlEnc(sub);
        url += "&gbid="+RequestAttributes.urlEnc(gb_id);
        url += "&keep_copied_dates="+keepCopiedDates;
        url += "&origid="+RequestAttributes.urlEnc(orig_id);
        url += "&version="+version;
	}

	public String getGetUrl() { return url; }

	/**
	 * Sends the prepared method to apiUrl on apiPort. myConfig must have been set by
	 * initializeParameters, or the proxy checks throw NullPointerException. A proxy is used only
	 * when enabling is "yes" and the host is non-empty, and credentials are added only when both
	 * login and password are non-empty.
	 */
	public void executeRequest(HttpMethodBase request)
	throws Exception{
        // Setup the Host and Proxy Configuration settings
        HostConfiguration host_config = new HostConfiguration();
        if (myConfig.getProxyEnable().equals("yes") && !myConfig.getProxyHost().equals("")) {
            host_config.setProxy(myConfig.getProxyHost(), myConfig.getProxyPort());
        }

        // Setup the HttpState for the Proxy Username and Password
        HttpState host_state = new HttpState();
        if (!myConfig.getProxyLogin().equals("") && !myConfig.getProxyPwd().equals("")) {
            UsernamePasswordCredentials unpwd =
                    new UsernamePasswordCredentials(myConfig.getProxyLogin(), myConfig.getProxyPwd());
            host_state.setProxyCredentials(null, unpwd);
        }

        Protocol https = Protocol.getProtocol("https");

        // Instantiate the HttpClient
        HttpClient client = new HttpClient();
        client.setHostConfiguration(host_config);
        client.setState(host_state);

        // If using https, use the registered https protocol
        if (protocol.equals("https")) {
            client.getHostConfiguration().setHost(this.apiUrl, apiPort, https);
        }
        else {
            client.getHostConfiguration().setHost(this.apiUrl, apiPort, protocol);
        }

		client.executeMethod(request);
	}
}
