/*
 * Numeric level constants, visible only within this package.
 */
package com.dalviren.koalaExpert.constants;

class UserLevel {
	public static final int ADMIN = 1;
}
