/*
 * A screen field made of sub-fields, which EditScreenGroup lists in its own place.
 */
package com.alrito.common.layout.edit;

import java.util.List;

public class CompositeEditScreenField extends EditScreenField {
    private List<EditScreenField> subFields;

    public List<EditScreenField> getSubFields() {
        return subFields;
    }
}
