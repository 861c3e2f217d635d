package com.alrito.erp.unitedpharma.dtos;

/**
 * A page of the current customer's notifications.
 */
public class PharmaNotificationsRequest extends PharmaListRequest {
}
