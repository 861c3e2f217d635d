/*
 * Decides where a leftover amount goes: added to the first or last installment, or placed in a new
 * first or last installment.
 */
package com.alrito.modules.realestate.enums;

public enum RemainingProcessingPolicy {

    AddToFirstInstallement, AddToLastInstallement, NewInstallementInFirst, NewInstallementInlast;

}
