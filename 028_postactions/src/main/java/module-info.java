/**
 * Declared open, so every package in the module allows reflective access at run time.
 */
open module nama.ecpa.gui {

	requires nama.common.gui;
	requires nama.commonbasic.contracts;
	requires nama.ecpa.contracts;
	requires nama.common.services;
	requires nama.accounting.contracts;
	requires nama.supplychain.contracts;
	requires nama.basic.contracts;
	requires io.github.classgraph;
	requires nama.common;
}
