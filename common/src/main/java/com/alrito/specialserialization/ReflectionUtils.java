package com.alrito.specialserialization;

import com.alrito.common.fieldids.WizardAccountClassifications;
import com.alrito.contracts.common.DTOImportDataReq;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import jakarta.activation.DataHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

public class ReflectionUtils {

    public static void removeAbstractClasses(Set<?> arg0) {
    }

    public static Object callMethod(DTOImportDataReq arg0, Method arg1, DataHandler arg2) {
        return null;
    }

    public static List<String> classFieldsToList(Class<WizardAccountClassifications> arg0) {
        return null;
    }

    public static void setProperty(BaseEntityDTO arg0, String arg1, Object arg2) {
    }
}
