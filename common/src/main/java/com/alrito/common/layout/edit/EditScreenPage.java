package com.alrito.common.layout.edit;

import java.util.List;

public class EditScreenPage {
    private List<EditScreenBlock> blocks;

    public List<EditScreenBlock> getBlocks() {
        return blocks;
    }
}
