/*
 * Two quality list kinds: control or assurance.
 */
package com.alrito.modules.supplychain.enums;

public enum QualityListType {
	Control, Assurance
}
