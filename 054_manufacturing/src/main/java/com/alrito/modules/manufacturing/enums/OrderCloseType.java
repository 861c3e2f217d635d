package com.alrito.modules.manufacturing.enums;

/**
 * Two ways to close an order: normal close or termination.
 */
public enum OrderCloseType {
    NormalClose,
    Terminate;
}
