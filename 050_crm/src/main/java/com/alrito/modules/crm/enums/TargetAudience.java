/*
 * Three audience constants: Factories, Projects and TradeShows.
 */
package com.alrito.modules.crm.enums;

public enum TargetAudience {

	Factories, Projects, TradeShows
}
