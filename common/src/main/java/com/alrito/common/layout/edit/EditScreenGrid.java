/*
 * A grid block with its own id and columns; it reports every field id it covers.
 */
package com.alrito.common.layout.edit;

import com.alrito.common.layout.TitledID;
import java.util.List;

public class EditScreenGrid extends EditScreenBlock implements TitledID {
    private String id;
    private List<EditScreenGridColumn> columns;

    public String getId() {
        return id;
    }

    public List<EditScreenGridColumn> getColumns() {
        return columns;
    }

    /** The grid's detail and its columns. */
    @Override
    public List<String> subFieldsIds() {
        // Starts from the block's own field id if it has one, then adds the grid id
        // unconditionally, then each column id in order. For example, field f, id g and columns a
        // and b give f, g, a, b.
        List<String> ids = super.subFieldsIds();
        ids.add(id);
        if (columns != null)
            for (EditScreenGridColumn column : columns)
                ids.add(column.getId());
        return ids;
    }
}
