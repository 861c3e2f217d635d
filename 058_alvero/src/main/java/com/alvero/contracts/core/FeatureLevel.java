/*
 * Marks code with an integer feature level, basic zero by default.
 */
package com.alvero.contracts.core;

public @interface FeatureLevel {
	public static final int LEVEL_BASIC = 0;
	public static final int LEVEL_ADVANCED = 1;

	public int value() default 0;
}
