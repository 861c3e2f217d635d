/*
 * Lists flat categories; reordering constants changes their ordinal and compareTo order.
 */
package com.alrito.modules.housing.enums;

public enum FlatType {

	Singles,

	Family,

	Annexes,

	Caravan,

	Archive;

}
