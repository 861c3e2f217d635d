/**
 * Declares the basic GUI module as open, lists the modules it reads, and exports
 * com.alrito.basic.postactions.
 */
open module nama.basic.gui {
	requires nama.basic.contracts;
	requires nama.common.services;
	requires nama.common.gui;
	requires nama.commonbasic.contracts;
	requires nama.accounting.contracts;
	requires nama.hr.contracts;
	requires nama.realestate.contracts;
	requires java.desktop;
	requires org.apache.commons.io;
	requires jakarta.activation;
	requires nama.common;

	exports com.alrito.basic.postactions;

}
