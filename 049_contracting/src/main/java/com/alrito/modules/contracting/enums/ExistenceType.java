/*
 * Two existence states, Found or NotFound, with ordinals zero and one.
 */
package com.alrito.modules.contracting.enums;

public enum ExistenceType {
	Found, NotFound
}
