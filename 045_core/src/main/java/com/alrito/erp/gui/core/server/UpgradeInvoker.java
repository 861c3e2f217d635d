/*
 * Adapts one HTTP upgrade call to the UpgradeInfoProvider callbacks that AutoUpgrader.upgrade
 * drives. Request parameters select force mode, the working directory and the upgrader jar.
 * Messages go to the response body, and a redirect is sent once the upgrade is about to start.
 * Site settings such as customer name and service name come from GeneralSettings, not from the
 * request. Two static helpers report login failures by writing UTF-8 bytes to the response output
 * stream.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.erp.gui.utils.LoginUtils;
import com.alrito.upgrader.AutoUpgrader;
import com.alrito.upgrader.UpgradeInfoProvider;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class UpgradeInvoker {
	
	
	
	public static void upgrade(HttpServletRequest req, HttpServletResponse resp) {
		AutoUpgrader.upgrade(new HTTPUpgradeInfoProvider(req, resp));
	}
	
	
	/**
	 * Holds the request and response of a single servlet call, so an instance is only usable while
	 * that call is being handled.
	 */
	public static class HTTPUpgradeInfoProvider implements UpgradeInfoProvider{

			private HttpServletRequest req ;
			private HttpServletResponse resp;

			public HTTPUpgradeInfoProvider(HttpServletRequest req, HttpServletResponse resp) {
				this.req = req ;
				this.resp = resp ;
			}
			
		
			@Override
			public void errorMsg(String ms) {
				try {
					// Uses the response writer; a servlet response may use either getWriter or
					// getOutputStream but not both, so this cannot be mixed with the static
					// helpers below on the same response.
					resp.getWriter().println(ms);
				} catch (IOException e) {
					throw new NaMaServiceExcepption(e);
				}
			}
			
			@Override
			public boolean isForcedUpdate() {
				// Any non-empty value turns forcing on, so force=false still forces.
				return ObjectChecker.isNotEmptyOrNull(req.getParameter("force"));
			}
			
			@Override
			public String getWorkingDirectory() {
				return req.getParameter("workingdirectory");
			}
			
			@Override
			public String getApplicationVersion() {
				return pad(2026 , 4) 
						+ pad(12 , 2) 
						+ pad(9 , 2) 
						+ pad(9 , 2) 
						+ pad(55 , 2)  ;
			}
			
			@Override
			public boolean canMakeUpgrade() {
				// errorMsg is handed in as the reporter, so any message LoginUtils emits lands in
				// the response body; a true result refuses the upgrade.
				if (LoginUtils.errorIfNotAdmin(this::errorMsg)) return false ;
				
				return true;
			}
			
			@Override
			public String getTomcatServiceName() {
				return GeneralSettings.getTomcatServiceName();
			}
			
			@Override
			public String JAR_NAME() {
				// Two flags, each counted as set when non-empty, choose among four jar names:
				// use-wget with force-online gives the wget force-online jar, use-wget alone gives
				// the plain wget jar, force-online alone gives the force-online jar, and neither
				// gives the snapshot jar.
				if (ObjectChecker.isNotEmptyOrNull(req.getParameter("use-wget"))) {
					return ObjectChecker.isNotEmptyOrNull(req.getParameter("force-online")) ?
						"nama-upgrader-wget-force-online.jar"
						: "nama-upgrader-wget.jar";
				}
				return ObjectChecker.isNotEmptyOrNull(req.getParameter("force-online")) ?
							"nama-upgrader-force-online.jar"
							: "nama-upgrader-0.0.1-SNAPSHOT.jar";
			}
			
			@Override
			public void upgradeAboutToStart() throws IOException {
				// The redirect commits the response and sends the browser to the release monitor
				// page.
				resp.sendRedirect("utils?monitorrelease=true");
			}
			
			@Override
			public String fetchCrmAlritoUrl() {
				return GeneralSettings.fetchCrmAlritoUrl();
			}
			
			@Override
			public String getCustomerName() {
				return GeneralSettings.getCustomerName();
			}
			
			@Override
			public String getSubRelease() {
				return GeneralSettings.getSubRelease();
			}
			
		}
	
	
	/**
	 * Returns LoginUtils' verdict unchanged; an IOException while writing the message is rethrown
	 * unchecked.
	 */
	public static boolean errorIfNotAdmin(HttpServletResponse resp) {
		return LoginUtils.errorIfNotAdmin(s->{try {resp.getOutputStream().write(s.getBytes(StandardCharsets.UTF_8));} catch (IOException e) {throw new RuntimeException(e);}});
	}
	
	public static boolean errorIfNotLoggedIn(HttpServletResponse resp) {
		return LoginUtils.errorIfNotLoggedIn(s->{try {resp.getOutputStream().write(s.getBytes(StandardCharsets.UTF_8));} catch (IOException e) {throw new RuntimeException(e);}});
	}

	private static String pad(int i, int len) {
		return ServerStringUtils.leftPad(i, len);
	}

}
