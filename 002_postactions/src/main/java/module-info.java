/**
 * Declares the open module holding these action classes and the modules they require.
 */
open module nama.auditing.gui {
	requires nama.commonbasic.contracts;
	requires nama.common.gui;
	requires nama.auditing.contracts;
	requires nama.common.services;
	requires nama.common;
}
