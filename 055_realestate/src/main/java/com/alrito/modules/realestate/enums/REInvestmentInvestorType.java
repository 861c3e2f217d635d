/*
 * Lists investor movement kinds: joining, full or partial exit, and revaluation.
 */
package com.alrito.modules.realestate.enums;

public enum REInvestmentInvestorType {
    Join, FullExit, PartialExit, Revaluation

}
