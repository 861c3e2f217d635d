package com.alrito.contracts.common.dtos;

import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import java.util.List;

public class SuggestionList {
    private List<SuggestionProvidedItem> suggestions;

    public List<SuggestionProvidedItem> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<SuggestionProvidedItem> suggestions) {
        this.suggestions = suggestions;
    }

    public void filter(String arg0) {
    }

    public void addItems(List<String> arg0) {
    }

    public void addItem(SuggestionProvidedItem arg0) {
    }

    public static SuggestionList fromItems(List<String> arg0) {
        return null;
    }

    public static SuggestionList fromTabularResult(List<DTOTabularResult> arg0) {
        return null;
    }
}
