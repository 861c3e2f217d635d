/*
 * Offers field id suggestions for a MobileAppTranslationOverride. The candidates are the keys of
 * two translation files read from the classpath on each call.
 */
package com.alrito.basic.postactions;

import com.alrito.common.utilities.NaMaLogger;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.gui.utils.NamaJSON;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.IOUtils;

@ActionsClass(entityTypes = "MobileAppTranslationOverride")
public class MobileAppTranslationOverridePostActions {

  @SuggestionProvider(fieldId = "details.fieldId")
  public SuggestionList suggestFieldId(ActionContext context) {
    SuggestionList list = new SuggestionList();
    TreeMap<String, Object> arMap = new TreeMap<>();
    TreeMap<String, Object> enMap = new TreeMap<>();
    // Both streams are closed by try-with-resources, even when reading fails.
    try (InputStream ar = getClass().getClassLoader().getResourceAsStream("text/mobile-ar.json");
        InputStream en = getClass().getClassLoader().getResourceAsStream("text/mobile-en.json")) {
    
      arMap = NamaJSON.read(IOUtils.toString(ar, "utf-8"), TreeMap.class);
      enMap = NamaJSON.read(IOUtils.toString(en, "utf-8"), TreeMap.class);
    } catch (IOException e) {
      NaMaLogger.error(e);
    }
    // TreeMap keys come out sorted, and distinct keeps the first copy. The result is all Arabic
    // keys in order, then English-only keys in order. For example, ar {a, c} and en {b, c} give
    // [a, c, b].
    List<String> suggestedResult = Stream.concat(arMap.keySet().stream(), enMap.keySet().stream()).distinct().collect(Collectors.toList());

    EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(),
        suggestedResult, list);
    return list;
  }
  
}
