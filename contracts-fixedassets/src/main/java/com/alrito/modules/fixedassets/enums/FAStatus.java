/*
 * Lists three asset states, ordered Initial, Disposed, Running by ordinal.
 */
package com.alrito.modules.fixedassets.enums;

public enum FAStatus {
	Initial, Disposed, Running
}
