package com.alrito.common.utils.importer.parser;

import java.util.List;

public interface ImportDataManager {

    void finish();

    Object addLine(Object arg0);

    Object activateSheet(String arg0);

    List<String> nextLine();

    boolean moveToNextSheet();

    Object currentLineNumber();

    void addSheet(boolean arg0);
}
