/**
 * Opens all its packages to reflection and depends on the shared common and education modules.
 */
open module nama.education.gui {
	requires nama.commonbasic.contracts;
	requires nama.common.gui;
	requires nama.education.contracts;
	requires nama.common;
}
