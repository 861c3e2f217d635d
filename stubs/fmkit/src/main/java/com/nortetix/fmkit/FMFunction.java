// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a method the host registers as a calculation function, with its parameter prototype. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FMFunction {
    String prototype();
}
