/*
 * Describes one cache by id, size and description in a ServiceResponse; all three are typed
 * Object, so callers cast each value themselves.
 */
package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;

public class DTOCacheDescription extends ServiceResponse {
    private Object cacheId;
    private Object cacheSize;
    private Object cacheDescription;

    public Object getCacheId() {
        return cacheId;
    }

    public Object getCacheSize() {
        return cacheSize;
    }

    public Object getCacheDescription() {
        return cacheDescription;
    }
}
