package com.alrito.modules.realestate.enums;

/**
 * 
 * <p>
 * حالة وحدة الإيجار؟، Rented: مؤجرة, Reserved: محجوزة, RentCancelled: إلغاء
 * الايجار, ReservationCancelled: إلغاء الحجز
 */
public enum RERentStatus {

	/**
	 * Append new statuses after ReservationCancelled so existing ordinal() values stay the same.
	 */
	Rented, Reserved, RentCancelled, ReservationCancelled

}
