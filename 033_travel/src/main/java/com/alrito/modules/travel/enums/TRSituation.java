/*
 * Three constants, OK, RQ and WL, with ordinals 0, 1 and 2.
 */
package com.alrito.modules.travel.enums;

public enum TRSituation {
	OK,RQ,WL;
}
