/**
 * Opens every package of this module to reflection, pulls in the Jakarta XML binding and
 * web-service APIs plus two nama modules, and exports six housing packages.
 */
open module nama.housing.contracts {
    requires jakarta.xml.bind;
    requires jakarta.xml.ws;
    requires jakarta.jws;
    requires nama.commonbasic.contracts;
    requires nama.common;
    exports com.alrito.modules.housing.contracts.entities;
    exports com.alrito.modules.housing.contracts;
    exports com.alrito.modules.housing.contracts.valueobjects;
    exports com.alrito.modules.housing.contracts.details;
    exports com.alrito.modules.housing.enums;
    exports com.alrito.modules.housing.contracts.common;
}
