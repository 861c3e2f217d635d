/**
 * Declares the supply-chain GUI module as open, so all of its packages allow deep reflection at
 * runtime. It requires common, contract and GUI modules from other business areas plus Guava. It
 * exports its post-action packages for inventory, purchases and sales.
 */
open module nama.supplychain.gui {
	
	requires nama.common.gui;
	requires nama.common;
	requires nama.commonbasic.contracts;
	requires nama.supplychain.contracts;
	requires nama.basic.contracts;
	requires nama.common.services;
	requires nama.accounting.gui;
	requires nama.accounting.contracts;
	requires nama.manufacturing.contracts;
	requires nama.crm.contracts;
	requires nama.srvcenter.contracts;
    requires com.google.common;
    
    requires nama.hms.contracts;
	
	exports com.alrito.supplychain.inventory.postactions;
	exports com.alrito.supplychain.purchases.postactions;
	exports com.alrito.supplychain.inventory.postactions.util;
	exports com.alrito.supplychain.sales.postactions;

}
