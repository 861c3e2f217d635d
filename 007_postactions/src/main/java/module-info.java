/**
 * Declares the module open, so all its packages allow reflective access at runtime, and lists the
 * modules it depends on.
 */
open module nama.crm.gui {
	requires nama.commonbasic.contracts;
	requires nama.common.gui;
	requires nama.crm.contracts;
	requires nama.common.services;
	requires nama.supplychain.contracts;
	requires nama.realestate.contracts;
	requires nama.basic.contracts;
	requires nama.accounting.gui;
	requires nama.supplychain.gui;
	requires nama.common;
}
