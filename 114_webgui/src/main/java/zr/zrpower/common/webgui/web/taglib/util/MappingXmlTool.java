/*
 * Copies properties into a bean either from a supplied parameter map or from XML posted in the
 * request body. On the XML path the body is parsed into a DOM. Each element with a decoded tag
 * name gives one entry, keyed by one decoded attribute (with optional prefix and suffix stripped)
 * and holding another attribute as a one-element String[]. Grid detail values are taken from
 * request parameters for IAddEditGrid beans, and BeanUtil.populate does the copy.
 */
package zr.zrpower.common.webgui.web.taglib.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import zr.zrpower.common.webgui.util.XmlUtils;

public final class MappingXmlTool {

    private static final String parameterKey = "";

    private static final String attributeKey = "";

    private static final String elementTagName = "";

    static Class fallbackClass;

    private MappingXmlTool() {
    }

    /*
     *populate by parameter map 
     */
    public static void populate(Object bean, Map parameterMap, HttpServletRequest request) throws Exception {
        // Null prefix and suffix keep every XML parameter name unchanged.
        populate(bean, null, null, parameterMap, request);
    }

    /*
     *populate by parameter map 
     */
    @SuppressWarnings("unchecked")
    public static void populate(Object bean, String prefix, String suffix, Map parameterMap, HttpServletRequest request) throws Exception {
        Map properties = new HashMap();
        boolean isMultipart = false;

        // A non-null parameterMap is used as given, with no prefix or suffix filtering; only a
        // null map causes the request body to be read.
        if (!isMultipart) {
            if (parameterMap == null) {
                properties = readXmlParameters(prefix, suffix, request);
            } else {
                properties = parameterMap;
            }
        }

        if (properties == null) {
            return;
        }

        // Grid details come from ordinary request parameters even when the properties come from
        // the XML body.
        String[] addGridDetailArray = request.getParameterValues(decryptString(""));
        if (bean instanceof IAddEditGrid) {
            ((IAddEditGrid) bean).setAddGridDetail(addGridDetailArray);
        }
        try {
            BeanUtil.populate(bean, properties);
        } catch (Exception e) {
            throw new Exception(decryptString(""));
        }
    }

    @SuppressWarnings("unchecked")
    private static HashMap readXmlParameters(String prefix, String suffix,
            HttpServletRequest request) throws IOException, NullPointerException {
        HashMap resultMap = new HashMap();
        ServletInputStream inputStream;

        // The IOException is rethrown with a decoded message in place of the original one.
        try {
            inputStream = request.getInputStream();
        } catch (IOException e) {
            throw new IOException(decryptString(""));
        }
        Element requestElement = XmlUtils.loadDocument(inputStream);
        // A document that cannot be loaded surfaces as a NullPointerException with a decoded
        // message, which the method declares.
        if (requestElement == null) {
            throw new NullPointerException(decryptString(""));
        }

        // getElementsByTagName matches descendants at any depth, in document order.
        NodeList parameterList = requestElement.getElementsByTagName(decryptString(""));
        for (int i = 0; i < parameterList.getLength(); i++) {
            Node parameterNode = parameterList.item(i);
            Element parameterElement = null;
            if ((parameterNode != null) &&
                    ((parameterNode instanceof Element))) {
                parameterElement = (Element) parameterNode;

                // DOM getAttribute returns an empty string for a missing attribute, so the key can
                // be empty rather than null.
                String attributeValue = parameterElement.getAttribute(decryptString(""));
                String key = attributeValue;

                // Prefix then suffix are stripped: with prefix "a." and suffix ".v", name "a.x.v"
                // becomes "x", and names lacking either are skipped.
                if (prefix != null) {
                    if (!key.startsWith(prefix)) {
                        continue;
                    }
                    if (attributeValue.length() >= prefix.length()) {
                        key = key.substring(prefix.length());
                    } else {
                        continue;
                    }
                }
                if (suffix != null) {
                    if (!key.endsWith(suffix)) {
                        continue;
                    }
                    if (attributeValue.length() >= suffix.length()) {
                        key = key.substring(0, key.length() - suffix.length());
                    } else {
                        continue;
                    }
                }
                // Values are wrapped like request parameter arrays; when two elements share a key,
                // the later element replaces the earlier one.
                resultMap.put(key, new String[]{parameterElement.getAttribute(decryptString(""))});
            }
        }


        return resultMap;
    }

    // XOR-decodes an obfuscated string literal with a 5-character repeating key
    private static String decryptString(String str) {
        char[] data = str.toCharArray();
        int m = data.length;
        int i = 0;
        do {
            int key;
            // As in MappingTool, i % 5 picks the key, but with a different set of five values.
            switch (i % 5) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 60;
                    break;
                case 3:
                    key = 112;
                    break;
                default:
                    key = 83;
                    break;
            }
            data[i] ^= key;
            i++;
        } while (i < m);
        return new String(data);
    }
}
