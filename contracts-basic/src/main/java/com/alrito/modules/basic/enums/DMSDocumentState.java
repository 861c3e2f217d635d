/*
 * Two document states; Inside is declared first, so its ordinal is zero.
 */
package com.alrito.modules.basic.enums;

public enum DMSDocumentState {
	Inside, Initial
}
