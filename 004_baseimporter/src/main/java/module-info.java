/**
 * Needs the common library, Java's HTTP client, commons codec and io, POI and JAXB; exports both
 * importer packages and opens them, with the base package, to reflection.
 */
module nama.dataimporterbase {
	requires nama.common;
	requires java.net.http;
	requires org.apache.commons.codec;
	requires org.apache.commons.io;
	requires org.apache.poi.ooxml;
	requires org.apache.poi.poi;
	requires jakarta.xml.bind;
	
	opens com.alrito.baseimporter;
	exports com.alrito.baseimporter.importer;
	opens com.alrito.baseimporter.importer;
	exports com.alrito.baseimporter.importerimpl;
	opens com.alrito.baseimporter.importerimpl;
}
