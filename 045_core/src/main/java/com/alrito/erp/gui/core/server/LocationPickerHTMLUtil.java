/*
 * Serves the location picker page. With no Google Maps API key configured, it redirects a q search
 * to Google Maps or shows an error page. Otherwise it reads locpicker.html, puts the key in place
 * of the @@key@@ placeholder and writes the page. The request context set at the start is cleaned
 * up in finally, even when reading fails.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.constants.GUIDevMode;
import com.alrito.common.layout.metadata.CustomGUIComponentsMetadata;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.io.IOUtils;

public class LocationPickerHTMLUtil {
	
    public void doGet0(HttpServletRequest req, HttpServletResponse resp, ServiceRequest currentRequest) throws ServletException, IOException {
    	try {
    		CommonServerUtils.setCurrentData(req, resp, currentRequest);
    		ServletsUtils.setEncodingToHTMLUTF8(resp);
    		CustomGUIComponentsMetadata customGUIComponentsMetadata = GCCoreServiceImpl.fetchCustomGUIPartsMetadata(new ServiceRequest());
    		if(ObjectChecker.isEmptyOrNull(customGUIComponentsMetadata.getGoogleMapsApiKey())) {
    			if(ObjectChecker.isNotEmptyOrNull(req.getParameter("q"))) {
    				// The query is URL-encoded as UTF-8 so spaces and non-ASCII place names
    				// survive the redirect.
    				resp.sendRedirect("https://maps.google.com/?q=" + URLEncoder.encode(req.getParameter("q"), StandardCharsets.UTF_8));
    			}else {
    				GCTestHTMLUtil.writeHTMLResource(resp, "locpickerError.html");
    			}
    		}else {
    	    	InputStream stream;
    			// When a GUI base path is set, the page is read from the gui-core source
    			// resources, so edits show without a rebuild; otherwise it comes from the
    			// classpath.
    			if(ObjectChecker.isNotEmptyOrNull(GUIDevMode.GUI_BASE_PATH)) {
    				stream = Files.newInputStream(new File(GUIDevMode.GUI_BASE_PATH+"../gui-core/src/main/resources/locpicker.html").toPath());
    			}else {
    				stream = this.getClass().getClassLoader().getResourceAsStream("locpicker.html");
    			}
    			String s = IOUtils.toString(stream, StandardCharsets.UTF_8);
    			stream.close();
    			s = s.replace("@@key@@", customGUIComponentsMetadata.getGoogleMapsApiKey());
    			resp.getWriter().print(s);
    		}
    	}finally {
        	CommonServerUtils.cleanup();
    	}
    }
	
	
}
