package com.alrito.common.layout.edit;

import java.util.List;

public class EditScreenPage {
    private List<EditScreenBlock> blocks;
    private Object title;

    public List<EditScreenBlock> getBlocks() {
        return blocks;
    }

    public Object getTitle() {
        return title;
    }
}
