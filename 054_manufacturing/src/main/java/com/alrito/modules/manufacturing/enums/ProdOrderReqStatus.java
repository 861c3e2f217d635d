package com.alrito.modules.manufacturing.enums;

/**
 * Three request states, Initial through Finished, in ordinal order.
 */
public enum ProdOrderReqStatus {
    Initial,
    InProgress,
    Finished
}
