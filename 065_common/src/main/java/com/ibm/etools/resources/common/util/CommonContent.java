package com.ibm.etools.resources.common.util;

import com.ibm.etools.resources.common.plugin.CommonPlugin;

import java.io.IOException;
import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.DOMParser;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * Common content class.  This is a utility class that is used to query common content.
 *
 * The following is a look at the format of the xml document used by the CommonContent
 * class:
 * <ResourceCenter>
 *
 *  <Resource Name="JAX-RPC">
 *   <Version ID="1.0" Description="Description of version 1.0">
 *    <File Name="Readme" Extension="txt" FileType="Readme" Description="readme file for jax-rpc version 1.0" Location="jaxrpc/1.0/readme.txt"/>
 *   </Version>
 *  </Resource>
 *
 * </ResourceCenter>
 *	
 */
public class CommonContent {

    /**
     * Private because all queries are static. The instance only marks that the content file has
     * already been loaded.
     */
    private CommonContent() {
    }

    /**
     * Parses CommonContent.xml from the "content" folder of the plugin install directory into a
     * shared DOM. Runs on the first query.
     */
    private static void init() {
	CommonPlugin.getInstance().logError("init Common Content"); //$NON-NLS-1$
	// Set before parsing, so a failed parse is not retried on later queries.
	_instance = new CommonContent();

	String path;
	String installPath = null;
	try {
	    installPath = Platform.resolve(Platform.getPlugin(PLUGIN_NAME).getDescriptor().getInstallURL()).getPath();
	} catch (IOException e) {
	}
	// "content" is appended directly, so the resolved install path must already end with a
	// separator.
	path = installPath + "content"; //$NON-NLS-1$

	// Now parse the document...

	DOMParser parser = new DOMParser();

	try {
	    // Defer node expansion and keep going after fatal errors
	    parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", true); //$NON-NLS-1$
	    // With this set, a malformed file can still yield a partial document instead of stopping
	    // at the first fatal error.
	    parser.setFeature("http://apache.org/xml/features/continue-after-fatal-error", true); //$NON-NLS-1$
	    // Do not resolve external entities
	    parser.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
	    // External entities are not fetched, so only the file itself is read.
	    parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$

	    parser.parse(path + "/CommonContent.xml"); //$NON-NLS-1$
	} catch (SAXNotSupportedException e) {
	    CommonPlugin.getInstance().logError(e.toString());
	} catch (SAXNotRecognizedException e) {
	    CommonPlugin.getInstance().logError(e.toString());
	} catch (SAXException e) {
	    CommonPlugin.getInstance().logError(e.toString());
	} catch (IOException e) {
	    CommonPlugin.getInstance().logError(e.toString());
	}

	// Parse errors are only logged. If the parser yields no document, an empty one is used.
	_contentDoc = parser.getDocument();
	if (_contentDoc == null || _contentDoc.getDocumentElement() == null) {
	    _contentDoc = new DocumentImpl();
	    _contentDoc.appendChild(_contentDoc.createElement("ResourceCenter")); //$NON-NLS-1$
	}
	_root = _contentDoc.getDocumentElement();
    }

    /**
     * Return a vector of the resources available from the CommonContent file.
     *
     * @return - Vector with resource names.  Empty if none available.
     */
    public static Vector getAllResources() {
	Vector resources = new Vector();

	if (_instance == null)
	    init();

	// getElementsByTagName matches every descendant in document order, so nested Resource elements
	// are listed too, and duplicate names appear once per element.
	NodeList resourcesNodeList = _root.getElementsByTagName(LIBRARY);
	for (int i = 0; i < resourcesNodeList.getLength(); i++) {
	    Element nextResource = (Element) resourcesNodeList.item(i);
	    resources.add(nextResource.getAttribute("Name")); //$NON-NLS-1$
	}

	return resources;
    }

    /**
     * Get the versions of the specified resource.
     *
     * @param resourceName - Name of resource we are looking for.
     *
     * @return - Vector of version names.  Returns null if requested resourceName not found.
     */
    public static Vector getResourceVersions(String resourceName) {
	// Returns an empty vector when the resource exists but has no Version elements. Returns null
	// only when no resource matches.
	Vector versions = new Vector();

	if (_instance == null)
	    init();

	NodeList resourcesNodeList = _root.getElementsByTagName(LIBRARY);
	for (int i = 0; i < resourcesNodeList.getLength(); i++) {
	    Element nextResource = (Element) resourcesNodeList.item(i);

	    // Only the first resource with a matching Name is read, and later duplicates are ignored.
	    if (nextResource.getAttribute("Name").equals(resourceName)) { //$NON-NLS-1$
		// Found the resource name in the file... read through the versions
		// and return a vector of the version names.

		NodeList versionsNodeList = nextResource.getElementsByTagName(VERSION);
		for (int j = 0; j < versionsNodeList.getLength(); j++) {
		    versions.add(((Element) versionsNodeList.item(j)).getAttribute("ID")); //$NON-NLS-1$
		}

		return versions;
	    }
	}

	return null;
    }

    /**
     * Get the files available for a given resource/version combination
     *
     * @param resourceName - Name of resource we are looking for.
     * @param versionName - Name of the version of the resource we are looking for
     *
     * @return - Vector of file names.  Returns null if requested resourceName / versionName not found.
     */
    public static Vector getResourceFiles(String resourceName, String versionName) {
	Vector files = new Vector();

	if (_instance == null)
	    init();

	NodeList resourcesNodeList = _root.getElementsByTagName(LIBRARY);
	for (int i = 0; i < resourcesNodeList.getLength(); i++) {
	    Element nextResource = (Element) resourcesNodeList.item(i);

	    // A matching resource that lacks the version does not end the search. Later resources with
	    // the same name are tried too.
	    if (nextResource.getAttribute("Name").equals(resourceName)) { //$NON-NLS-1$
		// Found the resource name... try to find the version
		NodeList versionsNodeList = nextResource.getElementsByTagName(VERSION);

		for (int j = 0; j < versionsNodeList.getLength(); j++) {
		    Element nextVersion = (Element) versionsNodeList.item(j);

		    if (nextVersion.getAttribute("ID").equals(versionName)) { //$NON-NLS-1$
			// We've matched the resource name and version, now return the file names

			NodeList filesNodeList = nextVersion.getElementsByTagName(FILE);
			for (int k = 0; k < filesNodeList.getLength(); k++) {
			    Element nextFile = (Element) filesNodeList.item(k);
			    // The file name is Name + "." + Extension. For example, Name "Readme" with
			    // Extension "txt" gives "Readme.txt".
			    String fileName = new StringBuffer().append(nextFile.getAttribute("Name")).append(".") //$NON-NLS-1$ //$NON-NLS-2$
										  .append(nextFile.getAttribute("Extension")).toString(); //$NON-NLS-1$
			    files.add(fileName);
			}

			// Returns at the first matching version. If that version has no File elements, the
			// result is an empty vector, not null.
			return files;
		    }
		}
	    }
	}

	return null;
    }

    /**
     * Get the base path of a resource.  This is a relative path specified from the root of
     * the content directory, not a fully resolved path.
     *
     * @param resourceName - Name of the resource
     *
     * @return - Path of the basic resource
     */
    public static String getResourceLocation(String resourceName) {
	String path = null;

	if (_instance == null)
	    init();

	NodeList resourcesNodeList = _root.getElementsByTagName(LIBRARY);
	for (int i = 0; i < resourcesNodeList.getLength(); i++) {
	    Element nextResource = (Element) resourcesNodeList.item(i);

	    if (nextResource.getAttribute("Name").equals(resourceName)) { //$NON-NLS-1$
		// The Location attribute is returned as written, relative to the content folder and not
		// joined with the install path.
		path = nextResource.getAttribute("Location"); //$NON-NLS-1$
		return path;
	    }
	}

	return null;
    }

    /**
     * Get the resource path of a version
     *
     * @param resourceName - Name of the resource
     * @param versionName - Name of the version
     *
     * @return - Path of the version
     */
    public static String getResourceLocation(String resourceName, String versionName) {
	String path = null;

	if (_instance == null)
	    init();

	NodeList resourcesNodeList = _root.getElementsByTagName(LIBRARY);
	for (int i = 0; i < resourcesNodeList.getLength(); i++) {
	    Element nextResource = (Element) resourcesNodeList.item(i);

	    if (nextResource.getAttribute("Name").equals(resourceName)) { //$NON-NLS-1$
		// Found the resource name... try to find the version
		NodeList versionsNodeList = nextResource.getElementsByTagName(VERSION);

		for (int j = 0; j < versionsNodeList.getLength(); j++) {
		    Element nextVersion = (Element) versionsNodeList.item(j);

		    if (nextVersion.getAttribute("ID").equals(versionName)) { //$NON-NLS-1$
			path = nextVersion.getAttribute("Location"); //$NON-NLS-1$
			return path;
		    }
	    	}
	    }
	}

	return null;
    }

    /**
     * Get the resource path of the requested resource, version, and file.
     * 
     * @param fileName - Name of the file to retrieve.
     * @param resourceName - Name of the resource to retrieve the file for.
     * @param versionName - Name of the version to retrieve the file for.
     *
     * @return - Path of the File
     */
    public static String getFileLocation(String fileName, String resourceName, String versionName) {
	String path = null;

	if (_instance == null)
	    init();

	NodeList resourcesNodeList = _root.getElementsByTagName(LIBRARY);
	for (int i = 0; i < resourcesNodeList.getLength(); i++) {
	    Element nextResource = (Element) resourcesNodeList.item(i);

	    if (nextResource.getAttribute("Name").equals(resourceName)) { //$NON-NLS-1$
		// Found the resource name... try to find the version
		NodeList versionsNodeList = nextResource.getElementsByTagName(VERSION);

		for (int j = 0; j < versionsNodeList.getLength(); j++) {
		    Element nextVersion = (Element) versionsNodeList.item(j);

		    if (nextVersion.getAttribute("ID").equals(versionName)) { //$NON-NLS-1$
			// now read through the files for this version to get the path
			NodeList filesNodeList = nextVersion.getElementsByTagName(FILE);

			for (int k = 0; k < filesNodeList.getLength(); k++) {
			    Element nextFile = (Element) filesNodeList.item(k);
			    String currFileName = new StringBuffer().append(nextFile.getAttribute("Name")).append(".") //$NON-NLS-1$ //$NON-NLS-2$
			     .append(nextFile.getAttribute("Extension")).toString(); //$NON-NLS-1$
				
			    // fileName must include the extension, for example "Readme.txt", because it is
			    // compared with the built Name.Extension string.
			    if (currFileName.equals(fileName)) {
				path = nextFile.getAttribute("Location"); //$NON-NLS-1$
				return path;
			    }
			}
		    }
		}
	    }
	}

	return null;
    }

    /**
     * Tag names and the plugin id shared by every query. LIBRARY holds the "Resource" tag name.
     */
    private static String PLUGIN_NAME = "com.ibm.etools.resources.common"; //$NON-NLS-1$
    private static String LIBRARY = "Resource"; //$NON-NLS-1$
    private static String VERSION = "Version"; //$NON-NLS-1$
    private static String FILE = "File"; //$NON-NLS-1$

    private static CommonContent _instance = null;
    private static Document _contentDoc = null;
    private static Element _root = null;

    public static final String copyright =
	"Licensed Materials -- Property of SVL\n" +   //$NON-NLS-1$
	"(c) Copyright Sample Vendor Ltd, 2001 - All rights reserved.\n" +     //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with SVL.";   //$NON-NLS-1$
}
