package com.alrito.modules.manufacturing.enums;

/**
 * Four material issue modes, from manual to non-issued supplies.
 */
public enum IssueType {
    Manual,
    AutoWithReceipt,
    AutoWithExecution,
    NonIssuedSupplies
}
