/*
 * Two issue types, Automatic or Manual, with no fields.
 */
package com.alrito.modules.srvcenter.enums;

public enum SrvCIssueType {
	Automatic, Manual;
}
