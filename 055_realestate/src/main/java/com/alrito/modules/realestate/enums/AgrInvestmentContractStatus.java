/*
 * Lists four contract status values: Initial, InProgress, Terminated and Canceled.
 */
package com.alrito.modules.realestate.enums;

public enum AgrInvestmentContractStatus {
    Initial, InProgress, Terminated, Canceled
}
