/*
 * Two task kinds: updating a mail item's state or a receptacle's state.
 */
package com.alrito.modules.frm.enums;

public enum IPSTaskType {
	UpdateMailItemState, UpdateReceptacleState;
}
