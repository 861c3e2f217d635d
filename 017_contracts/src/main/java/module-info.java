/**
 * Opens every package for runtime reflection, which JAXB binding relies on, and exports five
 * contract packages to other modules.
 */
open module nama.joborder.contracts {
	requires jakarta.xml.bind;
	requires jakarta.xml.ws;
	requires jakarta.jws;
	requires nama.supplychain.contracts;
	requires nama.commonbasic.contracts;
	requires nama.common;
	exports com.alrito.modules.joborder.contracts.details;
	exports com.alrito.modules.joborder.contracts.entities;
	exports com.alrito.modules.joborder.contracts.common;
	exports com.alrito.modules.joborder.enums;
	exports com.alrito.modules.joborder.contracts.valueobjects;
}
