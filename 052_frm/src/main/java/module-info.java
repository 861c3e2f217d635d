/**
 * An open module, so every package allows deep reflection at runtime; it reads the Jakarta XML
 * binding, web service and JWS APIs and exports six packages.
 */
open module nama.frm.contracts {
	requires nama.commonbasic.contracts;
	requires jakarta.xml.bind;
	requires jakarta.xml.ws;
	requires jakarta.jws;
	requires nama.common;
	exports com.alrito.modules.frm.contracts;
	exports com.alrito.modules.frm.contracts.entities;
	exports com.alrito.modules.frm.enums;
	exports com.alrito.modules.frm.contracts.common;
	exports com.alrito.modules.frm.contracts.details;
	exports com.alrito.modules.frm.contracts.valueobjects;
}
