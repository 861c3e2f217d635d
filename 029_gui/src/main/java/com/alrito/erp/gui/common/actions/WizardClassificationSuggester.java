/*
 * Lazily builds and caches one static list of account wizard templates, one entry per value that
 * ReflectionUtils returns for WizardAccountClassifications, each with its Arabic and English
 * translations. templates() and evictCachedData() both synchronize on the class, so a rebuild and
 * a reset cannot interleave, and after eviction the next templates() call builds the list again.
 * Each template can become a suggestion item, copy its two names into a value list when picked,
 * and match itself by code.
 */
package com.alrito.erp.gui.common.actions;

import com.alrito.common.constants.Language;
import com.alrito.common.fieldids.WizardAccountClassifications;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.specialserialization.ReflectionUtils;

import java.util.ArrayList;
import java.util.List;

public class WizardClassificationSuggester {

    /**
     * Null means not built yet.
     */
    private static List<AccountWizardTemplateType> templates;

    public static synchronized List<AccountWizardTemplateType> templates() {
        initTemplates();
        return templates;
    }

    private static void initTemplates() {
        // Returns early once built, so translation runs only once until evicted.
        if (templates != null)
            return;
        templates = new ArrayList<>();
        List<String> values = ReflectionUtils.classFieldsToList(WizardAccountClassifications.class);
        for (String value : values) {
            templates.add(new AccountWizardTemplateType(value,
                    TranslationUtil.translate(NaMaText.resource(value), Language.Arabic),
                    TranslationUtil.translate(NaMaText.resource(value), Language.English)));
        }
    }

    public static synchronized void evictCachedData() {
        templates = null;
    }

    public static class AccountWizardTemplateType {
        private final String code;
        private final String name1;
        private final String name2;

        public AccountWizardTemplateType(String code, String name1, String name2) {
            super();
            this.code = code;
            this.name1 = name1;
            this.name2 = name2;
        }

        public SuggestionProvidedItem toSuggestItem() {
            return new SuggestionProvidedItem(code, name1, name2);
        }

        /**
         * Fills the "name1" and "name2" keys from the Arabic and English names.
         */
        public void onSelected(ListOfGenericValues values) {
            values.addValue("name1", name1);
            values.addValue("name2", name2);
        }

        public boolean matched(String code) {
            return ObjectChecker.areEqual(code, this.code);
        }

    }
}
