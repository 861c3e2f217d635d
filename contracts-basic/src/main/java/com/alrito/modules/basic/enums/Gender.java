/*
 * Two constants, Male and Female; valueOf is case-sensitive on these names.
 */
package com.alrito.modules.basic.enums;

public enum Gender {
	Male, Female
}
