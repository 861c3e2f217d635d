package com.garmedor.ui;

/**
 * A message shown in a dialog's alert line: its text and icon (0 none, 1 error, 2 progress).
 */
public interface IAlert {

	String getText();

	int getIcon();
}
