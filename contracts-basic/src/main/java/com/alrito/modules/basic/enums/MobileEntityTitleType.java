/*
 * One title type, Listview, spelled with a lower-case v for valueOf.
 */
package com.alrito.modules.basic.enums;

public enum MobileEntityTitleType {
	Listview
}
