/*
 * Provides an abstract servlet base that checks a cookie-based sign-in before passing each request
 * to a subclass's Service method. It also offers DOM helpers for parsing, cloning, merging and
 * serializing XML. service picks the group, finds the cookie named after the server, and redirects
 * timed-out or signed-out requests to LoginViewServlet. It then looks up the User, loads the
 * shared servletDoc on first use and calls Service. Static fields are shared by every subclass,
 * while the instance fields holding the login prefix and group are overwritten on each request.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.Group;
import com.dalviren.koalaExpert.util.User;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XHTMLSerializer;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Subclasses implement Service. The container calls service, which reaches Service only with a
 * User resolved from the cookie and session.
 */
public abstract class ServletBase extends HttpServlet {

    public static DocumentBuilderFactory	dbf						= null;
    // obtain a DocumentBuilder
    public static DocumentBuilder			db						= null;

    protected static Hashtable				msgPool					= new Hashtable();

    /**
     * Read once from Common when the class loads, and shared by all subclasses.
     */
    protected static String					xslDir					= Common
                                                                            .getXSLDir();

    /**
     * Filled at most once by buildServletDoc and shared by all subclasses. It stays null if
     * parsing fails, so a later request tries the load again.
     */
    protected static Document				servletDoc				= null;

    protected static Document				xslDoc1					= null;

    protected static final String			DEFAULT_PARSER_NAME		= "dom.wrappers.Xerces";

    public static final String				WEB_STORAGE_DIR			= com.dalviren.koalaExpert.constants.Common
                                                                            .getWebStoragePath();

    /**
     * Handed to each XMLSerializer that DomToXMLString builds, before the serializer's output is
     * switched to a local writer.
     */
    private static StringWriter		stringOut					= new StringWriter();					// temp

    /**
     * Default output settings that every DomToXMLString call shares.
     */
    private static OutputFormat	format						= new OutputFormat();

    /**
     * Set by service to the request URI up to and including its last slash. Login redirects are
     * built from it.
     */
    String					servletPrefix				= null;

    /**
     * Rebuilt on every request as servletPrefix plus LoginViewServlet.
     */
    protected String				loginURI					= null;

    protected String				logoutURI					= null;

    // we don't use this logout URI now, but let's put it here.

    protected String				currentGroup				= null;

    /**
     * Creates a new ServletBase object
     */
    public ServletBase() {

    }

    /**
     * Called by service only after a User has been resolved. Any exception it throws is printed
     * and rethrown wrapped in a ServletException.
     */
    public abstract void Service(HttpServletRequest req, HttpServletResponse resp, User userX)
            throws Exception;

    /**
     * destroy method
     */
    public void destroy() {
        // release all resources.

    }

    /**
     * deep clone a Document object. The result document is a different
     * document.
     * 
     * @param oriDocument
     * @return
     */
    protected Document cloneDocument(Document oriDocument, User userX)
            throws Exception {
        // the document is serialized and re-parsed with the Xerces parser
        // to get an independent copy.

        String domStr = DomToXMLString(oriDocument);

        // Parsing the serialized text creates nodes owned by a new Document, so editing the copy
        // never touches oriDocument. The result is null if parsing fails.
        Document newDoc = buildDocFromString(domStr);

        // debug
        domStr = DomToXMLString(newDoc);

        return newDoc;
    }

    /**
     * buildDocFromString method
     * 
     * @param domStr
     * @return
     */
    public static Document buildDocFromString(String domStr) {

        // Null stays the result when parsing fails. Errors are printed to the console instead of
        // being thrown.
        Document newDoc = null;

        StringReader sReader = new StringReader(domStr);

        try {
            try {

                // A new Xerces parser is made for each call, so callers of this static method
                // share no parser state.
                DOMParser parser = new DOMParser();
                InputSource iSource = new InputSource(sReader);
                parser.parse(iSource);
                newDoc = parser.getDocument();

            }
            catch (Exception e) {
                Exception e1 = e;
                System.out.println("error: Parse error occurred - "
                                   + e1.getMessage());
                // A SAXException may wrap the real cause. It is unwrapped so that the printed
                // stack trace is the underlying one.
                if (e1 instanceof SAXException
                    && ((SAXException) e1).getException() != null) {
                    e1 = ((SAXException) e1).getException();
                }
                e1.printStackTrace(System.err);
            }
        }
        catch (Throwable e) {
            // any other failure leaves the result null
        }
        return newDoc;
    }

    /**
     * buildDocFromFile method get a Document from file
     * 
     * @param fileStr
     * @return
     */
    protected Document buildDocFromFile(String fileStr) {

        // Parses and handles errors the same way as buildDocFromString, but reads from a file
        // path. A missing file raises FileNotFoundException in the inner catch and gives null.
        Document newDoc = null;

        try {
            try {

                DOMParser parser = new DOMParser();
                // FileReader decodes with the platform default charset, so the parser receives
                // characters and not raw bytes.
                InputSource iSource = new InputSource(new FileReader(fileStr));
                parser.parse(iSource);
                newDoc = parser.getDocument();

            }
            catch (Exception e) {
                Exception e1 = e;
                System.out.println("error: Parse error occurred - "
                                   + e1.getMessage());
                if (e1 instanceof SAXException
                    && ((SAXException) e1).getException() != null) {
                    e1 = ((SAXException) e1).getException();
                }
                e1.printStackTrace(System.err);
            }
        }
        catch (Throwable e) {
            // any other failure leaves the result null
        }
        return newDoc;
    }

    /**
     * build document corresponding to the servlet.
     */
    private void buildServletDoc() {

        // Loads the document only on the first successful call, and later calls reuse the static
        // copy. With a baseDir of base and separator /, the path is
        // base/webapps/jintranet/WEB-INF/doc/servletdoc.xml.
        if (servletDoc == null) {

            // build the servletDoc from file.
            String fileStr = Common.baseDir + Common.fileSeperator + "webapps"
                             + Common.fileSeperator + "jintranet"
                             + Common.fileSeperator + "WEB-INF"
                             + Common.fileSeperator + "doc"
                             + Common.fileSeperator + "servletdoc.xml";

            servletDoc = buildDocFromFile(fileStr);
        }

    }

    /**
     * Returns the file's text with every line ending in a newline, whatever terminator the file
     * used. A missing file gives an empty string, and a read error returns the text read so far.
     */
    protected String file2HTMLStr(String fileName) {

        System.out.println("Reading template " + fileName);

        String HTMLStr = new String("");
        String line = new String();

        BufferedReader in;
        try {
            in = new BufferedReader(new InputStreamReader(
                                                          new FileInputStream(fileName)));
            try {

                do {

                    line = in.readLine();

                    if (line != null) {

                        // readLine strips the terminator, so one newline is added back. A last
                        // line with no terminator also gets one, so lines a and b in the file
                        // yield "a\nb\n".
                        line = line + '\n';
                        HTMLStr += line;

                    }

                }
                while (line != null);

                in.close();
            }
            catch (IOException eIOHomePage)
            {

                System.out.println("Error while reading" + fileName);
                System.out.println(eIOHomePage.getMessage());
                eIOHomePage.printStackTrace();
            }

        }
        catch (FileNotFoundException eFNFHomePage) {
            System.out.println(eFNFHomePage.getMessage());
            eFNFHomePage.printStackTrace();

        }

        return HTMLStr;

    }

    /**
     * Same reading and error handling as file2HTMLStr, but with a different joiner between lines.
     */
    protected String file2HTMLStrNoCR(String fileName) {
        // this method is almost the same as file2HTMLStr except
        // it doesn't attach carry return.

        System.out.println("Reading template " + fileName);

        String HTMLStr = new String("");
        String line = new String();

        BufferedReader in;
        try {
            in = new BufferedReader(new InputStreamReader(
                                                          new FileInputStream(fileName)));
            try {

                do {

                    line = in.readLine();

                    if (line != null) {

                        // Each line is followed by one space, so lines a and b become "a b ".
                        // Words on neighbouring lines stay apart once joined.
                        line = line + ' ';
                        HTMLStr += line;

                    }

                }
                while (line != null);

                in.close();
            }
            catch (IOException eIOHomePage)
            {

                System.out.println("Error while reading" + fileName);
                System.out.println(eIOHomePage.getMessage());
                eIOHomePage.printStackTrace();
            }

        }
        catch (FileNotFoundException eFNFHomePage) {
            System.out.println(eFNFHomePage.getMessage());
            eFNFHomePage.printStackTrace();

        }

        return HTMLStr;

    }

    /**
     * 
     * @param config
     * @exception ServletException
     */
    public void init(ServletConfig config) throws ServletException {

        // Only delegates to HttpServlet.init, which keeps the config for getServletConfig.
        super.init(config);

    }

    /**
     * 
     * @param req
     * @param resp
     * @exception ServletException
     * @exception IOException
     */
    public synchronized void service(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {

        // service is synchronized, so each servlet instance handles one request at a time. This
        // matters because it overwrites the instance fields servletPrefix, loginURI and
        // currentGroup.
        Cookie[] cookies = req.getCookies();
        String URL = req.getRequestURI().toString();

        // get the current session
        HttpSession session = req.getSession();

        String sName = req.getServerName();
        // Uses the default group unless the license is the multiple-subdomain type, in which case
        // the server name selects the group.
        currentGroup = "jintranet";

        if (Common.MULTIPLE_SUBDOMAIN_LICENSE_DOMAIN_TYPE
                .equalsIgnoreCase(Common.getLicenseDomainType())) {
            // find out the corresponding group name via server name.

            currentGroup = Group.getGroupNameByServerName(sName);

        }

        Date now = new Date();
        User userX = null;
        boolean cookieFound = false;

        // we need to make sure if this session is time out or not.

        int lastOccur = URL.lastIndexOf("/");

        // A request URI of /app/s/HomeServlet gives the prefix /app/s/ and the loginURI
        // /app/s/LoginViewServlet. The login page is therefore always resolved beside the current
        // servlet.
        servletPrefix = URL.substring(0, lastOccur + 1);

        // get the login prefix
        loginURI = servletPrefix + "LoginViewServlet";

        // No cookies at all means no sign-in. The redirect and return skip Service entirely.
        if (cookies == null) {
            String redirectString = loginURI
                                    + "?msg=Please Sign In";
            resp.sendRedirect(redirectString);
            return;
        }

        Cookie thisCookie = null;

        // find the corret cookie
        for (int ii = 0; ii < cookies.length; ii++) {
            // The session cookie is named after the server name, so each host name has its own
            // cookie. The first match wins.
            if (cookies[ii].getName().equals(sName)) {
                cookieFound = true;
                thisCookie = cookies[ii];
                break;
            }
        }

        if (cookieFound) {

            long nowMissi = now.getTime();
            long lastAccess = session.getLastAccessedTime();
            long diff = nowMissi - lastAccess;

            // The session counts as expired when the time since its last access exceeds the
            // timeout, or when the cookie is empty or holds the sign-out marker -9999. With a
            // 30-minute timeout, a 31-minute gap redirects.
            if ((diff > Common.SESSION_TIMEOUT_MILLI_SECONDS)
                || (thisCookie.getValue() == null)
                || (thisCookie.getValue().equals("-9999"))) {

                // clear the session.

                Cookie userCookie = new Cookie(sName, "-9999");
                // The replacement cookie carries -9999. Later requests that send it are rejected
                // by the check above, even within the timeout.
                resp.addCookie(userCookie);
                thisCookie.setMaxAge(0);

                String redirectString = loginURI
                                        + "?msg=Your Session Is Expired. Please Sign In Again";
                resp.sendRedirect(redirectString);
                return;
            }

            String userId = thisCookie.getValue();

            if ((userId == null) || (userId.equalsIgnoreCase("-9999"))) {
                String redirectString = loginURI
                                        + "?msg=Your Session Is Expired. Please Sign In Again";
                resp.sendRedirect(redirectString);
                return;
            }
            else {
                // set this user as X.

                // the User id is used to get the User object.

                Vector userVector = null;
                // Looks up the user by the cookie's id within the current group. A null or empty
                // result means the user is unknown.
                userVector = User.getUserById(currentGroup, userId, false);

                // the cookie must name the user this session signed in
                if (userVector == null || !userId.equals(session.getAttribute(sName))) {
                    // Clearing cookieFound sends the request to the sign-in redirect below instead
                    // of to Service.
                    cookieFound = false;
                }
                else if (userVector.size() == 0) {
                    // An empty result means there is no such user in this group, and it is handled
                    // the same way as a failed lookup.
                    cookieFound = false;
                }
                else {
                    // If the lookup returns several users, only the first is used.
                    userX = (User) userVector.firstElement();

                    // Sending the cookie back with a fresh max age pushes its expiry forward on
                    // each authorized request.
                    thisCookie.setMaxAge(Common.SESSION_TIMEOUT);
                    resp.addCookie(thisCookie);
                }

            }

        } else {

            String redirectString = loginURI
                                    + "?msg=Please Sign In";
            resp.sendRedirect(redirectString);
            return;

        }

        // cookieFound is false here only after the user lookup failed or the session attribute did
        // not match.
        if (!cookieFound) {

            String redirectString = loginURI + "?msg=Please Sign In";
            resp.sendRedirect(redirectString);
            return;

        }

        // if we're in this servlet base, then, the servletDoc should not
        // be null.

        buildServletDoc();

        try {

            // Runs after buildServletDoc, so a subclass finds servletDoc loaded unless its file
            // failed to parse.
            Service(req, resp, userX);
        }
        catch (Exception e) {
            e.printStackTrace();
            // The ServletException keeps the original exception as its cause for the container.
            throw new ServletException(e);
        }

    }

    /**
     * 
     * @param clonedServletDoc
     * @param docTemplateDoc
     * @return
     */
    protected Node insertDocTemplateToClonedServletDoc(
                                                       Document clonedServletDoc, Document docTemplateDoc) {

        // importNode deep-copies the template root into the cloned document, since nodes owned by
        // another Document cannot be appended directly. The copy becomes the last child of the
        // cloned root, docTemplateDoc stays unchanged and the cloned root is returned.
        Node cloneRoot = clonedServletDoc.getDocumentElement();

        Node decTempDocRoot = docTemplateDoc.getDocumentElement();

        Node nodeToCopy = clonedServletDoc.importNode(decTempDocRoot, true);

        cloneRoot.appendChild(nodeToCopy);

        return cloneRoot;

    }

    /**
     * DomToXMLString method
     * 
     * @param doc
     * @return
     */
    protected String DomToXMLString(Document doc) {

        // Serializes the whole document as XML using the shared format. It returns null if writing
        // fails.
        XMLSerializer serializer = new XMLSerializer(stringOut, format);

        StringWriter strWriter = new StringWriter();
        // Redirecting output to this local writer means each call returns only its own document's
        // text.
        serializer.setOutputCharStream(strWriter);

        try {
            serializer.asDOMSerializer();
            serializer.serialize(doc);
            strWriter.close();
        }
        catch (IOException e) {

            return null;
        }

        return strWriter.toString();

    }

    /**
     * DomToString1 method
     * 
     * @param doc
     * @return
     */
    protected String DomToString1(Document doc) {

        // Uses XHTML serialization rules and the serializer's own default format instead of the
        // shared one. It returns null on an IO failure.
        BaseMarkupSerializer serializer = new XHTMLSerializer();

        StringWriter writer = new StringWriter();
        serializer.setOutputCharStream(writer);

        try {
            serializer.serialize(doc);
            writer.close();
        }
        catch (IOException e) {

            return null;
        }

        return writer.toString();

    }

    /**
     * 
     * @param doc
     */
    protected void dumpDocument(Document doc) {

        try {

            // Prints the root element's tree to standard output. The format is built from the
            // document itself and shadows the static field.
            OutputFormat format = new OutputFormat(doc);
            StringWriter stringOut = new StringWriter();
            XMLSerializer serial = new XMLSerializer(System.out, format);
            serial.asDOMSerializer();
            serial.serialize(doc.getDocumentElement());

        }
        catch (IOException eIO) {

            eIO.printStackTrace();

        }

    }

    /**
     * dumpElement method
     * 
     * @param elementNode
     */
    protected void dumpElement(Element elementNode) {

        try {

            // Works like dumpDocument but for a single element, using default output settings.
            OutputFormat format = new OutputFormat();
            StringWriter stringOut = new StringWriter();
            XMLSerializer serial = new XMLSerializer(System.out, format);
            serial.asDOMSerializer();
            serial.serialize(elementNode);

        }
        catch (IOException eIO) {

            eIO.printStackTrace();

        }

    }

}
