/*
 * Nine constants; ordinal and compareTo follow this declaration order, with Link first.
 */
package com.alrito.modules.commonbasic.enums;

public enum MenuTargetType {
	Link, InternalLink, EntityList, NewRecord, Record, ReportsGroup, Report, Dashboard, DashboardsGroup
}
