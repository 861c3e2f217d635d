package com.alrito.common.layout.edit;

import java.util.List;

public class EditScreenPage {
    private List<EditScreenBlock> blocks;
    private NaMaText title;

    public List<EditScreenBlock> getBlocks() {
        return blocks;
    }

    public NaMaText getTitle() {
        return title;
    }
}
