package com.alrito.specialserialization;

public class SimpleXMLMarshaller {
}
