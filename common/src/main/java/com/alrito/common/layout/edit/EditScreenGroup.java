/*
 * A block that groups fields and reports their ids, with each composite field replaced by its
 * parts.
 */
package com.alrito.common.layout.edit;

import java.util.List;

public class EditScreenGroup extends EditScreenBlock {
    private List<EditScreenField> fields;

    public List<EditScreenField> getFields() {
        return fields;
    }

    /** The group's fields, a composite field by its parts. */
    @Override
    public List<String> subFieldsIds() {
        List<String> ids = super.subFieldsIds();
        if (fields != null)
            for (EditScreenField field : fields)
                addIds(ids, field);
        return ids;
    }

    /**
     * Recurses through nested composites. A composite c holding a plain field x and a composite
     * that holds y adds x, then y, and never c. A composite whose sub-field list is null is added
     * by its own id, while an empty list adds nothing.
     */
    private static void addIds(List<String> ids, EditScreenField field) {
        if (field instanceof CompositeEditScreenField composite && composite.getSubFields() != null)
            for (EditScreenField subField : composite.getSubFields())
                addIds(ids, subField);
        else
            ids.add(field.getId());
    }
}
