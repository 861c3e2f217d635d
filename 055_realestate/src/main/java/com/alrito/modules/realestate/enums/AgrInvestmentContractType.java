/*
 * Marks a contract entry as either new or an edit of an existing contract.
 */
package com.alrito.modules.realestate.enums;

public enum AgrInvestmentContractType {
    NewContract, EditForExistingContract
}
