/**
 * Declares an open module, so every package is open to reflection at runtime, and lists the
 * contracting, supply chain, accounting and common modules it requires.
 */
open module nama.contracting.gui {
	requires nama.contracting.contracts;
	requires nama.supplychain.contracts;
	requires nama.basic.contracts;
	requires nama.supplychain.gui;
	requires nama.common.gui;
	requires nama.common.services;
	requires nama.commonbasic.contracts;
	requires nama.realestate.contracts;
	requires nama.accounting.gui;
	requires nama.accounting.contracts;
	requires nama.common;
	requires nama.fixedasset.scontracts;
	}
