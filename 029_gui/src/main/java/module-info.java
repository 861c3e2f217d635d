/**
 * Open module, so all of its packages are open to deep reflection at runtime, and four packages
 * are exported for compile-time use by other modules.
 */
open module nama.common.gui {

    // Exporting this package lets other modules refer to these annotation types in their code.
    exports com.alrito.erp.gui.actions.annotations;
    exports com.alrito.erp.gui.utils;
    exports com.alrito.erp.gui.server;
    exports com.alrito.erp.gui.common.actions;

    requires nama.basic.contracts;
    requires nama.dataimporterbase;
    requires com.google.common;
    requires nama.common.services;
    requires nama.commonbasic.contracts;
    requires nama.eventbus;
    requires nama.common;
    requires jakarta.xml.bind;
    requires com.fasterxml.jackson.core;
    requires com.fasterxml.jackson.databind;
    requires io.github.classgraph;
    requires org.apache.commons.fileupload2.jakarta;
    requires org.apache.commons.io;
    requires org.apache.commons.fileupload2.core;
}
