package com.alrito.common.layout.metadata;

import com.alrito.common.flatobjects.NaMaError;
import java.util.List;

public class CustomGUIPartsReponse {
    private List<NaMaError> criticalSystemMessages;

    public List<NaMaError> getCriticalSystemMessages() {
        return criticalSystemMessages;
    }

    public void setCriticalSystemMessages(List<NaMaError> criticalSystemMessages) {
        this.criticalSystemMessages = criticalSystemMessages;
    }
}
