/*
 * Gives a class its log4j Logger with the shared file appender attached. createLogger takes its
 * level from Common, while createCommonLogger always uses INFO.
 */
package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.constants.Common;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class KoalaLogger {


    public static Logger createLogger(Class myClass) {
        Logger logger = Logger.getLogger(myClass);
        logger.addAppender(KoalaAppender.getAppender());
        // log4j returns the same Logger for the same class, so a later call of either method
        // resets that logger's level.
        logger.setLevel(Common.getLOG_LEVEL());
        return logger;
    }

    public static Logger createCommonLogger(Class myClass) {
        Logger logger = Logger.getLogger(myClass);
        logger.addAppender(KoalaAppender.getAppender());
        logger.setLevel(Level.INFO);
        return logger;
    }
}
