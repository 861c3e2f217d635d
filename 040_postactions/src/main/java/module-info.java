/**
 * An open module, so every package allows deep reflection at run time. It depends on shared and
 * cross-module contract modules and exports the post-actions package and its util subpackage.
 */
open module nama.accounting.gui {
	requires nama.common;
	requires nama.commonbasic.contracts;
	requires nama.common.gui;
	requires nama.common.services;
	requires nama.accounting.contracts;
	requires nama.basic.contracts;
	requires nama.contracting.contracts;
	requires nama.hr.contracts;
	requires nama.dataimporterbase;
	requires org.apache.commons.io;
	requires jakarta.activation;
	requires nama.supplychain.contracts;
	requires nama.realestate.contracts;

	exports com.alrito.accounting.postactions;
	exports com.alrito.accounting.postactions.util;
}
