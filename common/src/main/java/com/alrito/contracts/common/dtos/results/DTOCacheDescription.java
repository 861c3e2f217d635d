package com.alrito.contracts.common.dtos.results;

public class DTOCacheDescription {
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
