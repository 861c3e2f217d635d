/*
 * Three dashboard element kinds; valueOf matches HTML only in that exact case.
 */
package com.alrito.modules.basic.enums;

public enum DashBoardElementType {
	EChartDataSource, HTML, Report
}
