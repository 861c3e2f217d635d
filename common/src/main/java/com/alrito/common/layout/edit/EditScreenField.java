/*
 * A screen field with an id and a translated title, usable as a TitledID; neither value has a
 * setter.
 */
package com.alrito.common.layout.edit;

import com.alrito.common.layout.TitledID;

public class EditScreenField implements TitledID {
    private String id;
    private NaMaText title;

    public String getId() {
        return id;
    }

    public NaMaText getTitle() {
        return title;
    }
}
