// Stand-in for the Boomi Atom's MetaData (not served): only the members this project calls.
package com.boomi.store;

import java.util.Properties;

/** One set of document properties, kept for a source and a kind of data. */
public class MetaData {

    public enum SourceType { BASE, CONNECTOR }

    public enum DataType { TRACK }

    private final SourceType sourceType;
    private final DataType dataType;
    private final Properties properties;

    public MetaData(SourceType sourceType, DataType dataType, Properties properties) {
        this.sourceType = sourceType;
        this.dataType = dataType;
        this.properties = properties;
    }

    SourceType getSourceType() {
        return sourceType;
    }

    DataType getDataType() {
        return dataType;
    }

    public Properties getAsProperties() {
        return properties;
    }
}
