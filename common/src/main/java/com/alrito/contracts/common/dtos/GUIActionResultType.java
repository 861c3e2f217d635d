package com.alrito.contracts.common.dtos;

/** What a GUI action result mainly does. */
public enum GUIActionResultType {
	UpdateList
}
