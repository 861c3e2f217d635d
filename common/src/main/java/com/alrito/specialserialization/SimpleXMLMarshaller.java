package com.alrito.specialserialization;

import java.io.StringReader;
import java.io.StringWriter;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;

/** Objects to XML text and back through JAXB; a copy of an object is its XML read back. */
public class SimpleXMLMarshaller {

    /** Whether the XML text is indented. */
    public enum Format {
        Yes, No
    }

    private static final SimpleXMLMarshaller INSTANCE = new SimpleXMLMarshaller();

    public static SimpleXMLMarshaller getInstance() {
        return INSTANCE;
    }

    public String marshal(Object object, Format format) {
        try {
            Marshaller marshaller = JAXBContext.newInstance(object.getClass()).createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, format == Format.Yes);
            StringWriter writer = new StringWriter();
            marshaller.marshal(object, writer);
            return writer.toString();
        } catch (JAXBException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T unmarshal(String xml, Class<T> type) {
        try {
            return (T) JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml));
        } catch (JAXBException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T clone(T object) {
        return object == null ? null : unmarshal(marshal(object, Format.No), (Class<T>) object.getClass());
    }
}
