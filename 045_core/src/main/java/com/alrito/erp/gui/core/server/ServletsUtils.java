/*
 * Static helpers shared by servlets. They build request URLs, honouring proxy forwarding headers,
 * and set response headers for caching, character encoding, downloads and cross-origin access.
 * They also stream files with optional gzip, read JSON bodies and parameters, and turn exceptions
 * or failed ResultDTO values into text, JSON, header-based or status-code responses. The URL
 * builders chain: getFullUrl extends getUrlUpToServletPath, which extends getUrlUpToWebAppPath,
 * which starts from getRequestSchemeAndHost. The only shared state is the constant set of
 * gzip-eligible extensions.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.Pair;
import com.alrito.common.ResultDTO;
import com.alrito.common.constants.DownloadPurpose;
import com.alrito.common.constants.Language;
import com.alrito.common.constants.NaMaErrors;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.GCFailure;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.erp.gui.core.utils.NamaJSON;

import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.fileupload2.core.DiskFileItem;

public class ServletsUtils {

    /**
     * Invalidates the current session if there is one. getSession(false) avoids creating a new
     * session just to destroy it, and any exception from invalidate, such as IllegalStateException
     * on an already invalidated session, is swallowed.
     */
    public static void destroySession(HttpServletRequest request) {
        if (request == null) {
            return;
        }
        try {
            HttpSession session = request.getSession(false);
            if (session != null) {
                session.invalidate();
            }
        } catch (Exception e) {
        }
    }

    public static void notCachable(HttpServletResponse response) {
        response.setHeader("Expires", "Sat, 6 May 1995 12:00:00 GMT");
        response.setHeader("Cache-Control", "no-store, no-cache, must-revalidate");
        // addHeader rather than setHeader, so this second Cache-Control value is appended instead
        // of replacing the first.
        response.addHeader("Cache-Control", "post-check=0, pre-check=0");
        response.setHeader("Pragma", "no-cache");
    }

    /**
     * get current full url from request, example
     * http://localhost:8080/test/ajax/blalbla
     */
    public static String getFullUrl(HttpServletRequest req) {
        String url = getUrlUpToServletPath(req);
        String pathInfo = req.getPathInfo();
        String queryString = req.getQueryString();
        // Path info and query are appended only when present, e.g. path info /blalbla and query
        // a=1 give .../test/ajax/blalbla?a=1.
        if (pathInfo != null)
            url += pathInfo;
        if (queryString != null)
            url += "?" + queryString;
        return url;

    }

    /**
     * get current full url from request, example
     * http://localhost:8080/test/ajax
     */
    public static String getUrlUpToServletPath(HttpServletRequest req) {
        String servletPath = req.getServletPath();
        return getUrlUpToWebAppPath(req) + servletPath;
    }

    /**
     * get current full url from request, example
     * http://localhost:8080/test
     */
    public static String getUrlUpToWebAppPath(HttpServletRequest req) {
        // create the base url
        String url = getRequestSchemeAndHost(req);
        String contextPath = req.getContextPath();

        // Finally, attach the context path
        url += contextPath;
        return url;
    }

    /**
     * get request scheme + host, example http://localhost:8080
     */
    public static String getRequestSchemeAndHost(HttpServletRequest req) {
        // check the proxy forward header
        if (ObjectChecker.isNotEmptyOrNull(req.getHeader("x-forwarded-host"))) {
            // Behind a proxy the scheme comes from x-forwarded-proto, falling back to https when
            // it is empty. The host is used exactly as forwarded, so no port logic applies here.
            String scheme = (String) ObjectChecker.getFirstNotEmptyObj(req.getHeader("x-forwarded-proto"), "https");
            return scheme + "://" + req.getHeader("x-forwarded-host");
        }
        // extract info about the request
        String scheme = req.getScheme();
        String serverName = req.getServerName();
        int serverPort = req.getServerPort();

        // set the base url depending on the request
        String url = scheme + "://" + serverName;
        if (serverPort != 80 && serverPort != 443)
            url += ":" + serverPort;

        return url;

    }



    /**
     * Copies in 2048-byte chunks until read returns -1, then flushes. Neither stream is closed
     * here, so the caller keeps ownership of both.
     */
    public static void writeInputToOutput(InputStream is, OutputStream os) throws IOException {
        int read = 0;
        byte[] bytes = new byte[2048];
        while ((read = is.read(bytes)) != -1)
            os.write(bytes, 0, read);
        os.flush();
    }

    /**
     * A null input returns null. Otherwise the value is URL-encoded as UTF-8 and each "+" becomes
     * "%20", so spaces stay encoded in header parameters: "my file.pdf" becomes "my%20file.pdf".
     * It also returns null if the encoding were unsupported.
     */
    public static String encode(String input) {
        if (input == null) {
            return input;
        }
        try {
            return java.net.URLEncoder.encode(input, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            NaMaLogger.error(e);
        }
        return null;
    }

    public static void setContentDispositionANdMimeType(HttpServletResponse response, ServletContext ctx,
                                                        DownloadPurpose purpose, String fileName) {
        // A null file name leaves the response untouched, with no Content-Disposition or content
        // type.
        if (fileName == null)
            return;
        // A semicolon would split the header into extra parameters, so it is rejected with an
        // unchecked exception.
        if (fileName.contains(";"))
            throw new RuntimeException("File name " + fileName + " contains semicolon (;), please remove it");
        String contentDisposition = "; filename*=UTF-8''" + ServletsUtils.encode(fileName);
        // Only DOWNLOAD prefixes "attachment". Other purposes send just the parameter, e.g. ";
        // filename*=UTF-8''a%20b.pdf".
        if (purpose == DownloadPurpose.DOWNLOAD)
            contentDisposition = "attachment" + contentDisposition;
        response.setHeader("Content-Disposition", contentDisposition);

        // The MIME type comes from the servlet context when one is given, otherwise it is guessed
        // from the extension. Content type is set only when a non-empty type is found.
        String mimetype = ctx == null ? URLConnection.guessContentTypeFromName(fileName) : ctx.getMimeType(fileName);
        if (ObjectChecker.isNotEmptyOrNull(mimetype))
            response.setContentType(mimetype);
    }

    public static void errorAndExit(HttpServletResponse response, HttpServletRequest request, Exception e, String msg,
                                    int error) {
        // When the describe-errors parameter is "text" or "json", the error is written as a body,
        // and the error code is not applied on this path. For a NaMaServiceExcepption with fault
        // info, the description joins its leaf-result errors and falls back to msg if that text is
        // empty. Any other value, or no parameter, goes to the private overload.
        if(ObjectChecker.isAnyEqualToFirst(request.getParameter("describe-errors"), "text", "json")) {
            String errorDescription = msg;
            List<NaMaError> errors = new ArrayList<>();
            if(e instanceof NaMaServiceExcepption && ((NaMaServiceExcepption) e).getFaultInfo() != null) {
                errors = NaMaError.createErrorsForLeafResults(((NaMaServiceExcepption) e).getFaultInfo());
                errorDescription = (String) ObjectChecker.getFirstNotEmptyObj(NaMaError.toString(errors), msg);
            }
            try {
                if (ObjectChecker.areEqual(request.getParameter("describe-errors"), "json")) {
                    // JSON shape: failed=true, errorDescription as the text, and errorDetails as
                    // the error list, which is empty unless fault info was present.
                    Map<String, Object> map = new HashMap<>();
                    map.put("failed", true);
                    map.put("errorDescription", errorDescription);
                    map.put("errorDetails", errors);
                    NamaJSON.write(response, map);
                } else {
                    response.getWriter().println(errorDescription);
                }
                return;
            } catch(IOException writeError) {
              NaMaLogger.error(writeError);
              // If writing the described error fails, the plain error path is tried instead.
              errorAndExit(response, msg, error);
            }
        } else {
            errorAndExit(response, msg, error);
        }
    }

    /**
     * With SC_OK, msg is written as a UTF-8 HTML body and the stream is closed. Any other code
     * goes through sendError. Exceptions, for instance from an already committed response, are
     * ignored.
     */
    private static void errorAndExit(HttpServletResponse response, String msg, int error) {
        try {
            setEncodingToHTMLUTF8(response);
            if (error == HttpServletResponse.SC_OK) {
                response.getOutputStream().write(msg.getBytes("utf-8"));
                response.getOutputStream().flush();
                response.getOutputStream().close();
            } else
                response.sendError(error, msg);
        } catch (Exception e2) {
        }
    }

    /**
     * Extensions eligible for gzip. The file path is lower-cased before matching, so "app.JS"
     * qualifies.
     */
    private static final java.util.Set<String> COMPRESSIBLE_EXTENSIONS = java.util.Set.of(
            ".js", ".css", ".html", ".htm", ".json", ".xml", ".txt", ".svg", ".map"
    );

    /**
     * Gzip is used only when Accept-Encoding contains "gzip" and the extension is listed. The gzip
     * branch sets no Content-Length because the compressed size isn't known up front, and closing
     * the GZIPOutputStream writes its trailer and closes the response stream. The plain branch
     * declares the file size, cast to int.
     */
    public static void writeFileToOutput(String outputFile, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        File file = new File(outputFile);
        String acceptEncoding = req.getHeader("Accept-Encoding");
        boolean acceptsGzip = acceptEncoding != null && acceptEncoding.contains("gzip");
        boolean isCompressible = COMPRESSIBLE_EXTENSIONS.stream().anyMatch(ext -> outputFile.toLowerCase().endsWith(ext));

        if (acceptsGzip && isCompressible) {
            resp.setHeader("Content-Encoding", "gzip");
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 GZIPOutputStream gzipOut = new GZIPOutputStream(resp.getOutputStream())) {
                ServletsUtils.writeInputToOutput(fileInputStream, gzipOut);
            }
        } else {
            resp.setContentLength((int) file.length());
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                ServletsUtils.writeInputToOutput(fileInputStream, resp.getOutputStream());
            }
        }
    }

    public static void setEncodingToJavaScriptUTF8(HttpServletResponse resp) {
        setEncodingToUTF8(resp, "text/javascript");
    }

    public static void setEncodingToHTMLUTF8(HttpServletResponse resp) {
        setEncodingToUTF8(resp, "text/html");
    }

    public static void setEncodingToJSONUTF8(HttpServletResponse resp) {
        setEncodingToUTF8(resp, "text/json");
    }

    /**
     * Sets the charset both as the character encoding and inside the content type, e.g.
     * "text/html;charset=UTF-8".
     */
    public static void setEncodingToUTF8(HttpServletResponse resp, String contentType) {
        resp.setCharacterEncoding("UTF-8");
        resp.setContentType(contentType + ";charset=UTF-8");
    }

    public static void setEncodingToApplicationJSONUTF8(HttpServletResponse resp) {
        setEncodingToUTF8(resp, "application/json");
    }

    /**
     * A NaMaServiceExcepption yields its fault info as is, which may be null. Any other throwable
     * becomes a failed result carrying its message.
     */
    public static ResultDTO exceptionToResult(Throwable e) {
        ResultDTO result;
        if (e instanceof NaMaServiceExcepption) {
            result = ((NaMaServiceExcepption) e).getFaultInfo();
        } else {
            result = ResultDTO.fail(e.getMessage());
        }
        return result;
    }

    public static Consumer<String> error(HttpServletResponse resp) {
        // Each message is printed as one line on the response writer. IOException is rethrown as
        // unchecked NaMaServiceExcepption because Consumer cannot throw checked exceptions.
        return (m) -> {
            try {
                resp.getWriter().println(m);
            } catch (IOException e) {
                throw new NaMaServiceExcepption(e);
            }
        };
    }

    public static String getRemoteAddr(HttpServletRequest req) {
        // When the forwarded header is present, its whole value is returned, which may be a
        // comma-separated chain. Otherwise the socket peer address is returned.
        if (ObjectChecker.isNotEmptyOrNull(req.getHeader("X-FORWARDED-FOR"))) {
            return req.getHeader("X-FORWARDED-FOR");
        }
        return req.getRemoteAddr();
    }

    public static void allowCrossOriginRequests(HttpServletResponse resp) {
        // Allows every origin, method and header, and answers private-network preflight checks.
        resp.setHeader("Access-Control-Allow-Private-Network", "true");
        resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "*");
        resp.setHeader("Access-Control-Allow-Headers", "*");
        resp.setHeader("Access-Control-Max-Age", "1728000"); // cache for 20 days
    }

    /**
     * To communicate errors to the mobile app, we will use specific headers called nama-error-message and nama-error-message-ar,
     * to include English and Arabic messages for errors respectively,
     * along with setting the HTTP status code to 500.
     */
    public static void sendErrorForMobileApp(HttpServletRequest req, HttpServletResponse resp, Exception e, String arabicErrorsText, String englishErrorsText) throws IOException {
        // Both messages are URL-encoded (spaces become "+") so non-ASCII text such as Arabic can
        // travel in a header.
        resp.setHeader("nama-error-message", URLEncoder.encode(englishErrorsText, "utf-8"));
        resp.setHeader("nama-error-message-ar", URLEncoder.encode(arabicErrorsText, "utf-8"));
        if(shouldSaveServerLog(req, e)) {
            String log = ((NaMaServiceExcepption) e).getFaultInfo().getLog();
            // The log is cut to its first 5000 characters before encoding, so the encoded header
            // can be longer, since one Arabic character encodes to six characters like "%D8%A7".
            log = log.substring(0, NaMaMath.min(log.length(), 5000));
            resp.setHeader("nama-server-log", URLEncoder.encode(log, "utf-8"));
        }
        ServletsUtils.setEncodingToHTMLUTF8(resp);
        // Sets the status to 500 with the English text as the message; the mobile client reads the
        // headers set above.
        resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, englishErrorsText);
    }

    /**
     * True only for a NaMaServiceExcepption with fault info and a non-empty log, and only when the
     * client's fetch-server-logs header is accepted by ObjectChecker.isTrue. The cast in
     * sendErrorForMobileApp relies on these checks.
     */
    private static boolean shouldSaveServerLog(HttpServletRequest req, Exception e) {
        if (ObjectChecker.isEmptyOrNull(e)) {
            return false;
        }
        if (!(e instanceof NaMaServiceExcepption)) {
            return false;
        }
        if (((NaMaServiceExcepption) e).getFaultInfo() == null) {
            return false;
        }
        if (ObjectChecker.isEmptyOrNull(((NaMaServiceExcepption) e).getFaultInfo().getLog())) {
            return false;
        }
        return ObjectChecker.isTrue(req.getHeader("fetch-server-logs"));
    }

    public static DiskFileItem findItem(List<DiskFileItem> items, String name) {
        return findItem(items, name, null);
    }

    /**
     * Returns the first item whose field name equals name, or null if none matches, including for
     * an empty list. The consumer runs only when an item is found.
     */
    public static DiskFileItem findItem(List<DiskFileItem> items, String name, Consumer<DiskFileItem> consumer) {
        DiskFileItem item = items.stream().filter(i -> ObjectChecker.areEqual(i.getFieldName(), name)).findFirst()
                .orElse(null);
        if (item != null && consumer != null) {
            consumer.accept(item);
        }
        return item;
    }
    public static Pair<String, String> describeError(Exception e) {
        List<NaMaError> errors = new ArrayList<>();
        // Fault info is split into one error per leaf result; any other exception becomes a single
        // error built from its message.
        if(e instanceof NaMaServiceExcepption && ((NaMaServiceExcepption)e).getFaultInfo() != null) {
            errors.addAll(NaMaError.createErrorsForLeafResults(((NaMaServiceExcepption)e).getFaultInfo()));
        } else {
            errors.add(NaMaError.error(e.getMessage()));
        }
        errors.forEach(er -> {
            // Messages that have neither Arabic nor English text are filled in both languages by
            // TranslationUtil.
            if (er.getMessage() != null && ObjectChecker.areAllEmptyOrNull(er.getMessage().getArabicText(), er.getMessage().getEnglishText())) {
                er.getMessage().setArabicText(TranslationUtil.translate(er.getMessage(), Language.Arabic));
                er.getMessage().setEnglishText(TranslationUtil.translate(er.getMessage(), Language.English));
            }
        });
        NaMaLogger.error(e);
        // Each language's text falls back to the other when it is null, and errors are joined by
        // newlines. The pair is Arabic first and English second, matching the argument order of
        // sendErrorForMobileApp.
        String arErrors = errors.stream().map(NaMaError::getMessage).map(m -> (String) ObjectChecker.getFirstNotNullObj(m.getArabicText(), m.getEnglishText())).collect(Collectors.joining("\n"));
        String enErrors = errors.stream().map(NaMaError::getMessage).map(m -> (String) ObjectChecker.getFirstNotNullObj(m.getEnglishText(), m.getArabicText())).collect(Collectors.joining("\n"));
        return new Pair<>(arErrors, enErrors);
    }
    /**
     * Null gives 400 and a non-failed result gives 200. A failure with no error types gives 400.
     * Otherwise only the first error type counts: authentication or authorization give 401,
     * HO_ONLINE gives 500, and any other known type gives 400. A name that isn't a NaMaErrors
     * constant makes valueOf throw, which is logged and gives 400.
     */
    public static int calcHTTPStatusCodeFromResult(ResultDTO result) {
        if(result == null) {
            return HttpServletResponse.SC_BAD_REQUEST;
        }
        if(!result.isFailed()) {
            return HttpServletResponse.SC_OK;
        }
        List<String> errorTypes = result.listAllNonEmptyErrorType();
        if(ObjectChecker.isEmptyOrNull(errorTypes)) {
            return HttpServletResponse.SC_BAD_REQUEST;
        }
        try {
            NaMaErrors error = NaMaErrors.valueOf(errorTypes.get(0));
            switch (error) {
                case AUTHENTICATION_ERROR:
                case AUTHORIZATION_ERROR:
                    return HttpServletResponse.SC_UNAUTHORIZED;
                case HO_ONLINE:
                    return HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
                default: return HttpServletResponse.SC_BAD_REQUEST;
            }
        } catch (Exception e) {
            NaMaLogger.error(e);
            return HttpServletResponse.SC_BAD_REQUEST;
        }
    }

    /**
     * Read the JSON body of a request, if any.
     * Returns an empty map if there is no body, it is not JSON, or it cannot be read.
     */
    public static Map<String, Object> readJsonBodyIfPresent(HttpServletRequest req) {
        String contentType = req.getContentType();
        // Matching is case-insensitive and by substring, so "application/json; charset=utf-8" is
        // accepted.
        if (contentType == null || !contentType.toLowerCase().contains("application/json")) {
            return Collections.emptyMap();
        }
        try {
            @SuppressWarnings("unchecked")
            Map<?, ?> raw = NamaJSON.read(NamaJSON.getInputStream(req), Map.class);
            if (raw == null) {
                return Collections.emptyMap();
            }
            Map<String, Object> typed = new HashMap<>();
            // Keys are normalised with String.valueOf, so a numeric key 1 becomes "1". The
            // returned map is a new mutable HashMap, unlike the immutable empty map returned on
            // the other paths.
            for (Map.Entry<?, ?> e : raw.entrySet()) {
                typed.put(String.valueOf(e.getKey()), e.getValue());
            }
            return typed;
        } catch (IOException e) {
            return Collections.emptyMap();
        }
    }

    /**
     * Read a parameter from the request query parameters first, then from the JSON body.
     */
    public static String readParam(HttpServletRequest req, Map<String, Object> jsonBody, String name) {
        // Request parameters win even when their value is an empty string. A null jsonBody is
        // allowed, and body values are stringified, e.g. the number 5 becomes "5".
        String value = req.getParameter(name);
        if (value != null) {
            return value;
        }
        Object fromBody = jsonBody == null ? null : jsonBody.get(name);
        return fromBody == null ? null : String.valueOf(fromBody);
    }

    public static void handleException(HttpServletResponse resp, Exception e) throws IOException {
        // The status is set before the JSON body is written, because once the body commits the
        // response the status can no longer change.
        resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        ResultDTO result = null;
        NaMaServiceExcepption naMaServiceExcepption = null;
        if (e instanceof NaMaServiceExcepption) {
            naMaServiceExcepption = (NaMaServiceExcepption) e;
        }

        if (naMaServiceExcepption != null && naMaServiceExcepption.getFaultInfo() != null) {
            result = naMaServiceExcepption.getFaultInfo();
        }

        // The failure is built from the fault info when the exception carries one, otherwise from
        // the throwable itself.
        GCFailure failure = GCFailure.fromThrowable(e);
        if (result != null) {
            failure = GCFailure.create(result);
        }

        NamaJSON.write(resp, failure);
    }
}
