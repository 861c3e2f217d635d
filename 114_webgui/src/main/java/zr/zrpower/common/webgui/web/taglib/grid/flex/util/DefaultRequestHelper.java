/*
 * Wraps one servlet request and response pair to answer the grid tag's questions about the current
 * request. It reads single parameters, parses integer parameters, and copies all parameters into a
 * map. It also builds an Href from a URL stored as a request attribute, whose name is looked up
 * through Global. getHref calls getParameterMap, so the returned Href carries the current request
 * parameters.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.util;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import zr.zrpower.common.webgui.web.taglib.util.Global;

public class DefaultRequestHelper
        implements RequestHelper {

    private HttpServletRequest request;
    private HttpServletResponse response;


    public DefaultRequestHelper(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
    }


    public Href getHref() {
        // String.valueOf turns a missing attribute into the text "null" rather than a null
        // reference, so Href always receives a non-null string.
        String url = String.valueOf(request.getAttribute(Global.getString(decode(""))));
        Href href = new Href(url);
        href.setParameterMap(getParameterMap());

        return href;
    }


    public String getParameter(String name) {
        return request.getParameter(name);
    }


    /**
     * Returns null when the parameter is absent or is not a whole number; for example, "12" gives
     * 12, while "12a" or "1.5" gives null.
     */
    public Integer getIntParameter(String name) {
        String value = request.getParameter(name);
        Integer intValue = null;

        if (value != null) {
            try {
                intValue = new Integer(value);
            } catch (NumberFormatException ignore) {
            }
        }

        return intValue;
    }


    /**
     * Maps each parameter name to its full value array, so a repeated name keeps every value; for
     * example, ?a=1&a=2 gives a mapped to {"1","2"}.
     */
    public Map getParameterMap() {
        boolean earlyExit = MediaTypeEnum.earlyExit;
        Map parameterMap = new HashMap();
        for (Enumeration en = request.getParameterNames(); en.hasMoreElements();) {
            String name = (String) en.nextElement();
            String[] values = request.getParameterValues(name);
            // When MediaTypeEnum.earlyExit is set, the loop returns on the first name before
            // storing anything, so the result is an empty map.
            if (earlyExit) {
                return parameterMap;
            }
            parameterMap.put(name, values);
        }

        return parameterMap;
    }

    // Reverses the XOR obfuscation applied to the string constants of this class.
    private static String decode(String s) {
        // Uses the same position-modulo-5 key cycle as the other helpers, but with its own five
        // keys.
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 59;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars);
    }
}
