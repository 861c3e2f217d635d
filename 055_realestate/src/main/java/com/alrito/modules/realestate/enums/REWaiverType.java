/*
 * Marks whether a waiver goes to the company or to another buyer.
 */
package com.alrito.modules.realestate.enums;

public enum REWaiverType {

    ForCompany, ForOtherBuyer

}
