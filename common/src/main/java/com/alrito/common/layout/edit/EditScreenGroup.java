package com.alrito.common.layout.edit;

import java.util.List;

public class EditScreenGroup extends EditScreenBlock {
    private List<EditScreenField> fields;

    public List<EditScreenField> getFields() {
        return fields;
    }
}
