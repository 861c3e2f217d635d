/*
 * Declares one constant, so values() returns an array of length one.
 */
package com.alrito.modules.fixedassets.enums;

public enum FADepreciationMethod {
	Revaluation
}
