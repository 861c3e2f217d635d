/*
 * Writes objects as UTF-8 JSON to servlet responses and reads request bodies that may be
 * gzip-compressed. Plain writes use the parent class's shared mapper. writeWithoutLargeData uses a
 * second mapper, built lazily once, whose introspector drops any property typed as DTOLargeData or
 * a container of it. The request-aware write serializes to a byte array first, so it can choose
 * between gzip and a fixed Content-Length.
 */
package com.alrito.erp.gui.core.utils;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.erp.gui.core.server.ServletsUtils;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NamaJSON extends com.alrito.erp.gui.utils.NamaJSON {
    /**
     * {@link #writeWithoutLargeData} writes objects leaving out their fields which are large data types like {@link DTOLargeData}
     */
    private static com.alrito.erp.gui.utils.NamaJSON mapperWithoutLargeData;
    /**
     * This is compared with the serialized JSON length; for example, a 1500-byte body is sent
     * plain even to a client that accepts gzip.
     */
    private static final int GZIP_MIN_SIZE_BYTES = 2048;
    public static void write(HttpServletResponse resp, Object object) throws IOException {
        ServletsUtils.setEncodingToJSONUTF8(resp);
        instance().writeValue(resp.getOutputStream(), object);
    }
    
    public static void writeWithoutLargeData(HttpServletResponse resp, Object object) throws IOException {
        ServletsUtils.setEncodingToJSONUTF8(resp);
        instanceWithoutLargeData().writeValue(resp.getOutputStream(), object);
    }
    
    /**
     * Synchronized so that concurrent first calls build only one mapper; later calls return the
     * cached one.
     */
    private static synchronized com.alrito.erp.gui.utils.NamaJSON instanceWithoutLargeData() {
    	if(mapperWithoutLargeData == null) {
    		com.alrito.erp.gui.utils.NamaJSON mapper = createMapper();
    		mapper.setAnnotationIntrospector(new LargeDataIgnoringIntrospector());
    		mapperWithoutLargeData = mapper;
    	}
    	return mapperWithoutLargeData;
    }
    
    private static class LargeDataIgnoringIntrospector extends JacksonAnnotationIntrospector{
       
		@Override
		public boolean hasIgnoreMarker(AnnotatedMember member) {
			return isLargeData(member.getType()) || super.hasIgnoreMarker(member);
		}

		private boolean isLargeData(JavaType type) {
			if(type == null) {
				return false;
			}
			if(DTOLargeData.class.isAssignableFrom(type.getRawClass())) {
				return true;
			}
			// Recursing into element or value types means a List or Map whose content type is a
			// DTOLargeData subtype is ignored too, at any depth of nesting.
			return type.isContainerType() && isLargeData(type.getContentType());
		}
    }

    public static void write(HttpServletRequest req, HttpServletResponse resp, Object object) throws IOException {
        ServletsUtils.setEncodingToJSONUTF8(resp);
        // The same URL may be answered compressed or plain, so caches must key on Accept-Encoding.
        resp.addHeader("Vary", "Accept-Encoding");

        byte[] json = instance().writeValueAsBytes(object);

        if (json.length >= GZIP_MIN_SIZE_BYTES && acceptsGzip(req)) {
            resp.setHeader("Content-Encoding", "gzip");
            // Closing the gzip stream writes the gzip trailer; no Content-Length is set because
            // the compressed size is not known in advance.
            try (GZIPOutputStream gzipOut = new GZIPOutputStream(resp.getOutputStream())) {
                gzipOut.write(json);
            }
        } else {
            resp.setContentLength(json.length);
            resp.getOutputStream().write(json);
        }
    }

    private static boolean acceptsGzip(HttpServletRequest req) {
        String acceptEncoding = req.getHeader("Accept-Encoding");
        return acceptEncoding != null && acceptEncoding.contains("gzip");
    }
    
    public static InputStream getInputStream(HttpServletRequest req) throws IOException {
        InputStream inputStream = req.getInputStream();
        String contentEncoding = req.getHeader("Content-Encoding");
        if ("gzip".equalsIgnoreCase(contentEncoding)) {
            inputStream = new GZIPInputStream(inputStream);
        }
        return inputStream;
    }
}
