/*
 * Extends the commons-lang StringUtils with a method that returns a random UUID as a string.
 */
package org.apache.commons.putils.utils;

import java.util.UUID;

public class StringUtils extends org.apache.commons.lang.StringUtils {

    public static String createUUID(){
    	return UUID.randomUUID().toString();
    }
    
}
