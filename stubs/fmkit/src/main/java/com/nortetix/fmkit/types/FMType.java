// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit.types;

/** A value handed between the host and a plug-in function. */
public abstract class FMType {
}
