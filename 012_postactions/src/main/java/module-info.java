/**
 * Declares the POS GUI module as open and lists the platform modules it reads.
 */
open module nama.namapos.gui {
	requires nama.commonbasic.contracts;
	requires nama.common.gui;
	requires nama.namapos.contracts;

	requires nama.common.services;
	requires nama.supplychain.gui;
	requires nama.supplychain.contracts;
	requires nama.common;

}
