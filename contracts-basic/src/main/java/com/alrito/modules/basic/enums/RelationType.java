/*
 * Thirteen relation constants; Child1 to Child5 are separate constants, at ordinals seven to
 * eleven.
 */
package com.alrito.modules.basic.enums;

public enum RelationType {
	Himself, Wife, Daughter, Son, Father, Mother, Husband, Child1, Child2, Child3, Child4, Child5, Sister
}
