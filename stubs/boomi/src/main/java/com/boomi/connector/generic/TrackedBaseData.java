// Stand-in for the Boomi connector SDK's TrackedBaseData (not served): only the members this project calls.
package com.boomi.connector.generic;

import com.boomi.store.BaseData;

/** A tracked document handed to a connector. */
public class TrackedBaseData {

    private final BaseData baseData;

    public TrackedBaseData(BaseData baseData) {
        this.baseData = baseData;
    }

    public BaseData getBaseData() {
        return baseData;
    }
}
