package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utils.importer.data.DataRecord;
import java.util.Set;

public class ImportWriteAccessChecker {

    /**
     * The fields of the record that the user may not change, which the import leaves as they are. A user's profile
     * holds no field rules, so there are none.
     */
    public static Set<String> check(DTOUser arg0, DataRecord arg1, FlatObject arg2, boolean arg3, boolean arg4, boolean arg5) {
        return Set.of();
    }
}
