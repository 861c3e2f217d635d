/*
 * Five campaign lifecycle states, declared from Planning to Cancelled.
 */
package com.alrito.modules.crm.enums;

public enum CampaignStatus {
	Planning, Active, InActive, Completed, Cancelled
}
