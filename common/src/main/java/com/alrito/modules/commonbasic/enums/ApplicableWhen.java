/*
 * Lists two editing modes, draft and update, as enum constants.
 */
package com.alrito.modules.commonbasic.enums;

public enum ApplicableWhen {
	DraftMode, UpdateMode
}
