// Stand-in for the Boomi Atom's BaseData (not served): only the members this project calls.
package com.boomi.store;

import java.util.List;

/** A document's stored data with its metadata sets. */
public class BaseData {

    private final List<MetaData> metaData;

    public BaseData(List<MetaData> metaData) {
        this.metaData = metaData;
    }

    public List<MetaData> getMetaData() {
        return metaData;
    }

    /** @return the set of the given source and kind, or null when the document has none */
    public static MetaData getMetaData(List<MetaData> metaData, MetaData.SourceType sourceType, MetaData.DataType dataType) {
        for (MetaData m : metaData) {
            if (m.getSourceType() == sourceType && m.getDataType() == dataType) {
                return m;
            }
        }
        return null;
    }
}
