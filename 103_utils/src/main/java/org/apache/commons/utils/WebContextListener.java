/*
 * Blocks web application startup unless AcceptCpuUtil accepts this machine's CPU id against the
 * "accept" property, and prints start and stop banners only when the "isOut" property is exactly
 * "true".
 */
package org.apache.commons.utils;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

/**
 * 检测服务启动时是否合法
 *
 */
@WebListener
public class WebContextListener implements ServletContextListener {

	@Override
	public void contextDestroyed(ServletContextEvent arg0) {
		if ("true".equals(PropertiesUtil.getValue("isOut"))) {
			System.out.println("========================stop==========================");
		}
	}

	@Override
	public void contextInitialized(ServletContextEvent arg0) {
		// The check runs once and its result is never recomputed.
		boolean checkIsAccept = AcceptCpuUtil.checkIsAccept(PropertiesUtil.getValue("accept"));

		// Startup never completes on a machine whose CPU id is not accepted
		while (!checkIsAccept) {
			// With isOut on, this message prints on every pass of the loop, without pause.
			if ("true".equals(PropertiesUtil.getValue("isOut"))) {
				System.out.println(
						"：CPUID：'" + AcceptCpuUtil.getCpuID() + "' is no accept! please ask developer for accepted! ");
			}
		}

		// Reached only when the CPU check passed.
		if ("true".equals(PropertiesUtil.getValue("isOut"))) {
			System.out.println("======== weclome use " + PropertiesUtil.getValue("projectName") + " ========");
		}
	}

}
