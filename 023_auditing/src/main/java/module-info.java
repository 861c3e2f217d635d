/*
 * Auditing Contracts
 */
open module nama.auditing.contracts {
	// The JWS module supplies the WebService, WebMethod and WebParam annotations that AUUtilityWS
	// uses.
	requires jakarta.xml.bind;
	requires jakarta.xml.ws;
	requires jakarta.jws;

	requires nama.commonbasic.contracts;
	requires nama.common;

	// Because the module is declared open, all of its packages allow deep reflection at run time,
	// not only the packages exported here.
	exports com.alrito.modules.auditing.contracts.details;
	exports com.alrito.modules.auditing.contracts.entities;
	exports com.alrito.modules.auditing.enums;
	exports com.alrito.modules.auditing.contracts;
	exports com.alrito.modules.auditing.contracts.common;
	exports com.alrito.modules.auditing.contracts.valueobjects;
}
