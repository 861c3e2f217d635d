package com.alrito.common.utils.dm.pojo;

import java.util.List;

public class DMEntity {
    private List<Object> properties;

    public List<Object> getProperties() {
        return properties;
    }
}
