/*
 * Serves a JavaScript snippet to the browser, in one of two modes chosen by the "lang" request
 * parameter. For one literal value it writes window globals: branding, document title, company
 * name and customer name. For any other value it fetches the translation JSON map for the
 * requested language from the core web service and assigns it to a global variable named after the
 * language. That response is gzip-compressed when the client accepts it. Branding is cached in a
 * static field shared by all instances, and it is refetched on every call in debug mode.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.StringPair;
import com.alrito.common.constants.Language;
import com.alrito.common.utilities.LoggingConfigurator;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.NamaBranding;
import com.alrito.contracts.common.dtos.TranslationsReult;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.requests.TranslationRequest;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.guiserver.ServiceUtility;

import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class GCTranslationUtil {

	/**
	 * Shared by every instance and thread; filled lazily by getBranding and replaced on each
	 * debug-mode call.
	 */
	private static NamaBranding branding;

	public void writeToTranslationJS(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		if("Nama".equals(req.getParameter("lang"))) {
			// Paired with the cleanup call just before this branch returns, so per-request context
			// set here is released even though the translation path is skipped.
			CommonServerUtils.setCurrentData(req, resp, null);
			StringBuilder builder = new StringBuilder();
			StringPair companyAndCustomerName = ServiceUtility.getServiceClient(CoreWS.class).getCompanyAndCustomerName(new ServiceRequest()).getData();
			String companyName = companyAndCustomerName.getX();
			String customerName = companyAndCustomerName.getY();
			var branding = getBranding();
			String applicationName = ObjectChecker.toStringOrEmpty(branding.getApplicationNameEn());
			builder.append("window.branding=`").append(branding.getBranding()).append("`;");
			// Example: application name "App" and company "Acme" give the title "App - Acme"; an
			// empty or null company gives just "App".
			builder.append("window.document.title='").append(jsEscapeStr(applicationName+(ObjectChecker.isEmptyOrNull(companyName)?"":(" - "+companyName)))).append("';");
			builder.append("window.companyName='").append(jsEscapeStr(companyName)).append("';");
			builder.append("window.customer='").append(jsEscapeStr(customerName)).append("';");
			ServletOutputStream out = resp.getOutputStream();
			out.write(builder.toString().getBytes(StandardCharsets.UTF_8));
			CommonServerUtils.cleanup();
			return;
		}
		// A missing or unrecognised lang falls back to English, so the dictionary path always has
		// a language.
		Language lang = getLanguage(req);
		ServletsUtils.setEncodingToJavaScriptUTF8(resp);
		StringBuilder builder = new StringBuilder();
		// For Arabic the body starts "var arDictoinary = " and a newline, then the JSON map, then
		// ";" and a newline.
		builder.append("var ").append(getDictionaryName(lang))
		.append(" = ").append("\n");
		try {
			TranslationsReult result = ServiceUtility.getServiceClient(CoreWS.class)
					.getTranslations(new TranslationRequest(lang));
			// In debug mode an empty map makes the method call itself with the same request,
			// repeating the fetch until a non-empty map arrives; the finally block still runs
			// cleanup after the inner call returns.
			if (LoggingConfigurator.isInDebugMode() && ObjectChecker.isEmptyOrNull(result.getJsonMap())) {
				writeToTranslationJS(req, resp);
				return;
			}
			builder.append(result.getJsonMap());
		} catch (Exception e) {
			NaMaLogger.error(e);
		}finally {
			CommonServerUtils.cleanup();
		}
        builder.append(";").append("\n");

        var content = builder.toString().getBytes(StandardCharsets.UTF_8);

        // Check if client accepts GZIP compression
        String acceptEncoding = req.getHeader("Accept-Encoding");
        // Plain substring test: any Accept-Encoding value containing "gzip" counts, whatever its
        // quality value.
        boolean acceptsGzip = acceptEncoding != null && acceptEncoding.contains("gzip");

        if (acceptsGzip) {
            resp.setHeader("Content-Encoding", "gzip");
            // Closing the gzip stream writes the gzip trailer and closes the response output
            // stream with it.
            try (GZIPOutputStream gzipOut = new GZIPOutputStream(resp.getOutputStream())) {
                gzipOut.write(content);
            }
        } else {
            resp.getOutputStream().write(content);
        }		
	}

	/**
	 * Outside debug mode a cached value is returned without a service call. In debug mode it
	 * always refetches, and if the fetch fails it substitutes a hard-coded default branding.
	 * Outside debug mode a failure is rethrown to the caller.
	 */
	public static NamaBranding getBranding() {
		if(branding != null && !LoggingConfigurator.isInDebugMode()) {
			return branding;
		}
		try {
			branding = ServiceUtility.getServiceClient(CoreWS.class).getBranding(new ServiceRequest()).getData();
			return branding;
		}catch (Exception e) {
			if(LoggingConfigurator.isInDebugMode()) {
				branding = new NamaBranding("nama", "نما 5", "Nama ERP 5");
				return branding;
			}
			throw e;
		}
	}

	/**
	 * Null becomes "". The backslash is replaced first so the backslashes added by later
	 * replacements are not doubled. CR is dropped and LF becomes \n, so "O'Neil" becomes O\'Neil
	 * and stays inside single quotes.
	 */
	private String jsEscapeStr(String value) {
		return ObjectChecker.toStringOrEmpty(value)
				.replace("\\", "\\\\")
				.replace("'", "\\'")
				.replace("\"", "\\\"")
				.replace("\r", "")
				.replace("\n", "\\n");
	}

	/**
	 * Only Arabic gets the Arabic variable name; every other language shares the English one.
	 */
	private String getDictionaryName(Language lang) {
		return lang == Language.Arabic ? "arDictoinary" : "enDictoinary";
	}

	protected Language getLanguage(HttpServletRequest req) {
		try {
			// valueOf throws on a null or unknown name, and both cases land in the English
			// fallback.
			return Language.valueOf(req.getParameter("lang"));
		} catch (Exception e) {
			return Language.English;
		}
	}
}
