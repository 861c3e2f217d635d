/**
 * Open module for the hospital GUI actions, declaring the modules it reads.
 */
open module nama.hms.gui {
	requires nama.commonbasic.contracts;
	requires nama.common.gui;
	requires nama.common.services;
	requires nama.hms.contracts;
	requires nama.supplychain.gui;
	requires nama.supplychain.contracts;
	requires nama.basic.contracts;
	requires nama.common;
}
