/**
 * Open module for the manufacturing GUI, reading common, supply chain and manufacturing modules.
 */
open module nama.manufacturing.gui {
	requires nama.commonbasic.contracts;
	requires nama.common.gui;
	requires nama.supplychain.contracts;
	requires nama.supplychain.gui;
	requires nama.manufacturing.contracts;
	requires nama.common.services;
	requires nama.basic.contracts;
	requires nama.common;
}
