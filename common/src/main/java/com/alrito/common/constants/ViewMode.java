package com.alrito.common.constants;

/** How a record opens: new, for editing or for viewing. */
public enum ViewMode {
	NEW, EDIT, VIEW
}
