/**
 * Declares an open module, so every package allows deep reflection at run time, exporting seven
 * packages and requiring nama.common, nama.commonbasic.contracts and jakarta.xml.bind.
 */
open module nama.mc.contracts {
    requires nama.common;
    exports com.alrito.modules.mc.contracts;
    exports com.alrito.modules.mc.contracts.details;
    exports com.alrito.modules.mc.contracts.entities;
    exports com.alrito.modules.mc.Utils;
    exports com.alrito.modules.mc.contracts.common;
    exports com.alrito.modules.mc.enums;
    exports com.alrito.modules.mc.contracts.valueobjects;
    requires nama.commonbasic.contracts;
    requires jakarta.xml.bind;
}
