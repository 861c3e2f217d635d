/*
 * Copies HTTP request parameters into a bean's properties. It reads a multipart body through a
 * pluggable MultipartRequestHandler when the content type and method match decoded values, and
 * reads plain request parameters otherwise. Each parameter name has an optional prefix and suffix
 * stripped and becomes a key in a map of values that BeanUtil.populate applies to the bean. The
 * handler class name is looked up from a request attribute, then Global, then a default, and the
 * class is created by reflection through the thread's context class loader.
 */
package zr.zrpower.common.webgui.web.taglib.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import zr.zrpower.common.webgui.web.upload.MultipartRequestHandler;
import zr.zrpower.common.webgui.web.upload.MultipartRequestWrapper;

public final class MappingTool {

    /**
     * Handler class name used last, when neither the request attribute nor Global supplies one.
     */
    protected static String defaultMultipartClass = decryptString("");

    static Class servletClass;
    static Class requestClass;
    /**
     * Caches the class whose loader applicationClass falls back on when the thread has no context
     * class loader.
     */
    static Class loaderClass;

    private MappingTool() {
    }

    /**
     * Passes null prefix and suffix, so every parameter name is used unchanged as a property key.
     */
    public static void populate(Object bean, HttpServletRequest request) throws ServletException {
        populate(bean, null, null, request);
    }

    public static void populateBean(Object bean, HttpServletRequest request) throws ServletException {
        populateBean(bean, null, null, request);
    }

    public static void populate(Object bean, String prefix, String suffix,
            HttpServletRequest request) throws ServletException {
        Map multi = null;
        HashMap properties = new HashMap();
        String contentType = request.getContentType();
        String method = request.getMethod();
        boolean isMultipart = false;

        Enumeration names = null;
        // All three conditions must hold to try the multipart path; a missing content type or any
        // other method reads ordinary parameters.
        if (((contentType != null)) && (contentType.startsWith(decryptString(""))) &&
                (method.equalsIgnoreCase(decryptString("")))) {
            MultipartRequestHandler multipartHandler = MappingTool.createMultipartHandler(request);
            // A null handler (class not found or not creatable) leaves isMultipart false, so the
            // ordinary parameter names are used instead.
            if (multipartHandler != null) {
                isMultipart = true;

                // The handler must parse the body before the size-limit attribute is checked; when
                // that attribute is true the method returns and the bean is left untouched.
                multipartHandler.handleRequest(request);
                Boolean maxLengthExceeded = (Boolean) request.getAttribute(decryptString(""));
                if ((maxLengthExceeded != null) && (maxLengthExceeded.booleanValue())) {
                    return;
                }

                multi = collectRequestParameters(request, multipartHandler);
                // Names come from the merged multipart map, so both parsed body elements and the
                // wrapped request's parameters are visited.
                names = Collections.enumeration(multi.keySet());
            }
        }
        if (!isMultipart) {
            names = request.getParameterNames();
        }

        // The grid detail values are read directly from the request and are passed on before and
        // apart from the prefix and suffix filtering.
        String[] addGridDetailArray = request.getParameterValues(decryptString(""));
        if (bean instanceof IAddEditGrid) {
            ((IAddEditGrid) bean).setAddGridDetail(addGridDetailArray);
        }

        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();

            String key = name;
            // The prefix is stripped before the suffix is tested on what remains: with prefix
            // "user." and suffix "_x", "user.name_x" gives key "name", while "name_x" or
            // "user.name" is skipped.
            if (prefix != null) {
                if (!key.startsWith(prefix)) {
                    continue;
                }
                key = key.substring(prefix.length());
            }
            if (suffix != null) {
                if (!key.endsWith(suffix)) {
                    continue;
                }
                key = key.substring(0, key.length() - suffix.length());
            }
            if (isMultipart) {
                // Multipart values are whatever the handler stored; the ordinary path always
                // stores the String[] from getParameterValues.
                properties.put(key, multi.get(name));
            } else {
                properties.put(key, request.getParameterValues(name));
            }
        }
        try {
            BeanUtil.populate(bean, properties);
        } catch (Exception e) {
            // The cause's message is appended to the decoded text and the cause is kept.
            throw new ServletException(decryptString("") + e.getMessage(), e);
        }
    }

    /**
     * Same key filtering as populate, but it always reads getParameterNames, never creates a
     * multipart handler and never calls setAddGridDetail.
     */
    public static void populateBean(Object bean, String prefix, String suffix,
            HttpServletRequest request) throws ServletException {
        Map multi = null;
        HashMap properties = new HashMap();
        String contentType = request.getContentType();
        String method = request.getMethod();
        boolean isMultipart = false;

        Enumeration names = null;

        if (!isMultipart) {
            names = request.getParameterNames();
        }

        String[] addGridDetailArray = request.getParameterValues(decryptString(""));

        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();

            String key = name;
            if (prefix != null) {
                if (!key.startsWith(prefix)) {
                    continue;
                }
                key = key.substring(prefix.length());
            }
            if (suffix != null) {
                if (!key.endsWith(suffix)) {
                    continue;
                }
                key = key.substring(0, key.length() - suffix.length());
            }
            if (isMultipart) {
                properties.put(key, multi.get(name));
            } else {
                properties.put(key, request.getParameterValues(name));
            }
        }
        try {
            BeanUtil.populate(bean, properties);
        } catch (Exception e) {
            throw new ServletException(decryptString(""), e);
        }
    }

    private static MultipartRequestHandler createMultipartHandler(HttpServletRequest request)
            throws ServletException {
        MultipartRequestHandler multipartClass = null;

        // The attribute is removed once read, so a later call on the same request falls through to
        // Global or the default.
        String multipartClassName = (String) request.getAttribute(Constants.MULTIPART_KEY);
        request.removeAttribute(Constants.MULTIPART_KEY);

        if (multipartClassName == null) {
            multipartClassName = Global.getString(Constants.MULTIPART_KEY);
        }
        if (multipartClassName == null) {
            multipartClassName = defaultMultipartClass;
        }
        // Any of the three reflection failures makes this return null, and the caller then treats
        // the request as not multipart.
        if (multipartClassName != null) {
            try {
                multipartClass =
                        (MultipartRequestHandler) applicationInstance(multipartClassName);
            } catch (ClassNotFoundException e) {
            } catch (InstantiationException e) {
            } catch (IllegalAccessException e) {
            }
        }
        return multipartClass;
    }

    /**
     * Handler elements are copied first; parameters of a wrapped MultipartRequestWrapper are put
     * afterwards and replace a handler entry with the same name.
     */
    private static Map collectRequestParameters(HttpServletRequest request,
            MultipartRequestHandler multipartHandler) {
        Map multi = new HashMap();

        Hashtable h = multipartHandler.getAllElements();
        Enumeration e = h.keys();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            multi.put(key, h.get(key));
        }

        if ((request instanceof MultipartRequestWrapper)) {
            HttpServletRequest multipartRequest = ((MultipartRequestWrapper) request).getRequest();

            e = multipartRequest.getParameterNames();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                multi.put(key, multipartRequest.getParameterValues(key));
            }
        }
        return multi;
    }

    public static Object applicationInstance(String className)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        // Class.newInstance needs an accessible no-argument constructor.
        return applicationClass(className).newInstance();
    }

    public static Class applicationClass(String className) throws ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();

        // With no context loader, the loader of a class loaded by decoded name is used, and that
        // class is cached in loaderClass after the first lookup.
        if (loader == null) {
            loader = (loaderClass != null
                    ? loaderClass
                    : (loaderClass = loadClassByName(decryptString(""))))
                    .getClassLoader();
        }
        return loader.loadClass(className);
    }

    static Class loadClassByName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            // The checked ClassNotFoundException is turned into a NoClassDefFoundError with the
            // original as its cause, so callers need no throws clause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }

    // XOR-decodes an obfuscated string literal with a 5-character repeating key
    private static String decryptString(String str) {
        char[] data = str.toCharArray();
        int m = data.length;
        int i = 0;
        do {
            int key;
            // The key depends only on i % 5, so index 5 reuses the key of index 0 and index 7 that
            // of index 2.
            switch (i % 5) {
                case 0:
                    key = 95;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 126;
                    break;
            }
            data[i] ^= key;
            i++;
        } while (i < m);
        return new String(data);
    }
}
