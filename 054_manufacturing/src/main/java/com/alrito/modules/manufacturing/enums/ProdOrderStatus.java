package com.alrito.modules.manufacturing.enums;

/**
 * Four production order states; Terminated and Closed are separate end states.
 */
public enum ProdOrderStatus {
	Initial,
    InProgress,
    Terminated,
    Closed
}
