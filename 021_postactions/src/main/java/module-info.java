/**
 * Open module, so all its packages allow deep reflection; it requires eight common, accounting,
 * basic and real-estate modules.
 */
open module nama.realestate.gui {
	requires nama.common;
	requires nama.common.gui;
	requires nama.commonbasic.contracts;
	requires nama.realestate.contracts;
	requires nama.common.services;
	requires nama.accounting.gui;
	requires nama.accounting.contracts;
	requires nama.basic.contracts;
}
