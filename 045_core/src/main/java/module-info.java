/**
 * Declares an open module, so every package allows deep reflection at runtime. It lists the
 * platform, framework and library modules it reads and the six packages it makes available to
 * modules that require it.
 */
open module nama.gui.core {
	requires nama.common.gui;
	requires nama.commonbasic.contracts;
	requires nama.common.services;
	requires nama.eventbus;
	requires com.fasterxml.jackson.core;
	requires com.fasterxml.jackson.databind;
	requires nama.accounting.gui;
	requires nama.basic.gui;
	requires nama.srvcenter.contracts;
	requires nama.supplychain.contracts;
	requires nama.supplychain.gui;
	requires nama.srvcenter.gui;
	requires nama.upgrader;
	requires io.github.classgraph;
	requires nama.magento.contracts;
	requires nama.accounting.contracts;
	requires nama.basic.contracts;
	// Needed for the HttpServletResponse used by the cost status page in the server package.
	requires jakarta.servlet;
	requires jakarta.xml.bind;
	requires jakarta.mail;
	requires nama.hr.contracts;
	requires nama.hr.gui;
	requires nama.crm.contracts;
	requires google.maps.services;
	requires org.apache.commons.fileupload2.jakarta;
	requires ortools.java;
	requires org.apache.commons.io;
	requires org.apache.commons.codec;
	requires org.apache.poi.poi;
	requires org.apache.poi.ooxml;
	requires javamelody.core;
	requires nama.common;
	requires org.apache.commons.fileupload2.core;
	requires gwt.servlet.jakarta;
	requires annotations;
	requires nama.dataimporterbase;
	requires nama.common.http.client;

	// Public types in these packages become readable by dependent modules; packages not listed
	// stay reachable only through the reflection the open declaration allows.
	exports com.alrito.erp.gui.core.shared.validation;
    exports com.alrito.erp.gui.core.utils;
	exports com.alrito.erp.gui.core.server;
	exports com.alrito.erp.gui.core.server.bus;
	exports com.alrito.erp.gui.core.server.mobile;
	exports com.alrito.erp.gui.core.server.actions;

	
	
}
