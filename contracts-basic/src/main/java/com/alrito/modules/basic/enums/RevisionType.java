/*
 * Two revision actions, Revise and UnRevise; valueOf is case-sensitive.
 */
package com.alrito.modules.basic.enums;

public enum RevisionType {
	Revise, UnRevise
}
