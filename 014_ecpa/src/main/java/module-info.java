/**
 * Declares the ecpa contracts module and the packages it exports; as an open module, every package
 * also allows deep reflection at runtime, which XML binding relies on.
 */
open module nama.ecpa.contracts {
    requires jakarta.xml.bind;
    requires jakarta.xml.ws;
    requires jakarta.jws;
    requires nama.common;
    requires nama.commonbasic.contracts;

    exports com.alrito.modules.ecpa.contracts;
    exports com.alrito.modules.ecpa.contracts.details;
    exports com.alrito.modules.ecpa.contracts.entities;
    exports com.alrito.modules.ecpa.contracts.valueobjects;
    exports com.alrito.modules.ecpa.enums;
    exports com.alrito.modules.ecpa.contracts.common;
}
