package com.alrito.modules.realestate.enums;

/**
 * حالة عقد عقد الحجز
 * <p>
 * Initial: مبدئي, Confirmed: مؤكد, Cancelled: ملغي, Sold: مباع
 */
public enum REReservationStatus {
    /**
     * Sold is declared last, so it has the highest ordinal() of the four.
     */
    Initial, Confirmed, Cancelled, Sold
}
