/**
 * Opens every package of the module to runtime reflection and requires two common modules.
 */
open module nama.iso.gui {
	requires nama.common;
	requires nama.common.gui;
}
