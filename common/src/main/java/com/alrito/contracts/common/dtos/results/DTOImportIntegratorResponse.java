/*
 * Carries the settings of an import in a ServiceResponse: the type being imported; flags for
 * adding records, updating them, trimming extra spaces, going on after errors, using the user's
 * dimensions, ignoring unfound references, saving as draft and authenticating from the URL; the
 * fields to send back; and a login id and password. All are read through getters only.
 */
package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;
import java.util.List;

public class DTOImportIntegratorResponse extends ServiceResponse {
    private String importingType;
    /**
     * Primitive booleans, so each flag reads false until a value has been stored.
     */
    private boolean addRecord;
    private boolean updateRecord;
    private boolean trimExtraSpaces;
    private boolean continueOnErrors;
    private boolean useUserDimensions;
    private boolean ignoreUnfoundRefs;
    /**
     * Returned as held, not copied, and null if never filled.
     */
    private List<String> responseFields;
    private boolean saveAsDraft;
    private boolean authenticateFromURL;
    private String loginId;
    private String password;

    public String getImportingType() {
        return importingType;
    }

    public boolean getAddRecord() {
        return addRecord;
    }

    public boolean getUpdateRecord() {
        return updateRecord;
    }

    public boolean getTrimExtraSpaces() {
        return trimExtraSpaces;
    }

    public boolean getContinueOnErrors() {
        return continueOnErrors;
    }

    public boolean getUseUserDimensions() {
        return useUserDimensions;
    }

    public boolean getIgnoreUnfoundRefs() {
        return ignoreUnfoundRefs;
    }

    public List<String> getResponseFields() {
        return responseFields;
    }

    public boolean getSaveAsDraft() {
        return saveAsDraft;
    }

    public boolean getAuthenticateFromURL() {
        return authenticateFromURL;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getPassword() {
        return password;
    }
}
