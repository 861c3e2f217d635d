/*
 * Two constants: FixedAsset (ordinal 0) and CPAProject (ordinal 1).
 */
package com.alrito.modules.commonbasic.enums;

public enum SubsidiaryType {
	FixedAsset, CPAProject
}
