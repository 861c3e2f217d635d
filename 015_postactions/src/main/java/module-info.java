/**
 * Open job order GUI module that reads the common, contract and service modules its callbacks use.
 */
open module nama.joborder.gui {
	requires nama.commonbasic.contracts;
	requires nama.common.gui;
	requires nama.joborder.contracts;	

	requires nama.common.services;

	requires nama.contracting.contracts;
	requires nama.supplychain.contracts;
	requires nama.common;
}
