/*
 * A grid column with an id and an untyped title; neither value has a setter.
 */
package com.alrito.common.layout.edit;

import com.alrito.common.layout.TitledID;

public class EditScreenGridColumn implements TitledID {
    private String id;
    private Object title;

    public String getId() {
        return id;
    }

    public Object getTitle() {
        return title;
    }
}
