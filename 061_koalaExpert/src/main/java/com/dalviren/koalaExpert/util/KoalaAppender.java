/*
 * Lazily builds one shared log4j FileAppender that appends to jintranetlog.txt in the directory
 * given by Common.licenseDir. The method is synchronized, so concurrent first calls still create a
 * single appender.
 */
package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.constants.Common;

import org.apache.log4j.FileAppender;
import org.apache.log4j.PatternLayout;

public class KoalaAppender {
    private static FileAppender _appender = null;

    public static synchronized FileAppender getAppender() {
        if (_appender == null) {
            try {
                // Each line shows elapsed milliseconds, thread, level, logger name, nested
                // context, then the message.
                PatternLayout layout = new PatternLayout("%r [%t] %p %c %x - %m%n");
                _appender = new FileAppender(layout
                        , new StringBuffer(String.valueOf(Common.licenseDir)).append(Common.fileSeperator).append("jintranetlog.txt").toString(),
                        true);
            } catch (Exception e) {
                // On failure only the message is printed and null is returned; the field stays
                // null, so the next call tries again.
                System.out.println(e.getMessage());
            }

        }
        return _appender;
    }
}
