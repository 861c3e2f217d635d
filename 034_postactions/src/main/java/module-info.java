/**
 * Opens every package to reflection at run time and exports the post-action package to other
 * modules.
 */
open module nama.hr.gui {
	requires nama.hr.contracts;
	requires nama.commonbasic.contracts;
	requires nama.common.gui;
	requires nama.common.services;
	requires nama.accounting.gui;
	requires nama.accounting.contracts;
	requires nama.basic.contracts;
	requires jakarta.activation;
	requires nama.common;
	requires java.xml;
	exports com.alrito.hr.postactions;
}
