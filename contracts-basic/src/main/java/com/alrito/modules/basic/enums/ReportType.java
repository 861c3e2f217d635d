/*
 * Four report kinds, from UserList at ordinal zero to NotificationTemplate.
 */
package com.alrito.modules.basic.enums;

public enum ReportType {
	UserList, UserForm, UserReport, NotificationTemplate
}
