/**
 * Exports the post actions package and reads the common, contract, GUI and Apache POI modules.
 */
open module nama.srvcenter.gui {
	exports com.alrito.srvcenter.postactions;
	
	requires nama.commonbasic.contracts;
	requires nama.common;
	requires nama.common.gui;
	requires nama.common.services;
	requires nama.srvcenter.contracts;
	requires nama.supplychain.contracts;
	requires nama.basic.contracts;
	requires nama.supplychain.gui;
	requires org.apache.poi.poi;

}
