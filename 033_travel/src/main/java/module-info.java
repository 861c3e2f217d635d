/**
 * Declares an open module that needs the Jakarta XML binding, XML web service and JWS APIs plus
 * two shared modules, and exports five travel contract packages.
 */
open module nama.travel.contracts {
    requires jakarta.xml.bind;
    requires jakarta.xml.ws;
    requires jakarta.jws;
    requires nama.commonbasic.contracts;
    requires nama.common;

    exports com.alrito.modules.travel.contracts.entities;
    exports com.alrito.modules.travel.contracts.details;
    exports com.alrito.modules.travel.contracts;
    exports com.alrito.modules.travel.contracts.common;
    exports com.alrito.modules.travel.contracts.valueobjects;

}
