/*
 * A single constant, so values() always returns a one-element array.
 */
package com.alrito.modules.commonbasic.enums;

public enum AutoSaveBehavior {
	AlwaysSaveAndCommit
}
