/*
 * Spring's ContextLoaderListener with contextInitialized overridden by an empty body, so the
 * superclass's context initialization is not run at startup.
 */
package org.apache.commons.putils.listener;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.Logger;
import org.springframework.web.context.ContextLoaderListener;

/**
 * 启动监听器
 */
public class StartupListener extends ContextLoaderListener implements ServletContextListener {
    protected final Logger logger = Logger.getLogger(StartupListener.class);

    public void contextInitialized(ServletContextEvent event) {
    }

}
