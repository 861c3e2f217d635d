package com.alrito.common.utils.importer.parser;

import com.alrito.common.ActionResult;
import com.alrito.common.Pair;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.utils.importer.data.DataRecord;
import java.io.File;
import java.util.List;
import java.util.Set;

public interface RecordImportHelper<T> {

    boolean isIgnoreUnfoundRefs();

    boolean isContinueOnErrors();

    boolean isAddToCurrentLines();

    boolean getAttachments();

    ActionResult success();

    Object failure(List<NaMaError> arg0);

    Set<String> checkWriteAccess(DataRecord arg0, FlatObject arg1, boolean arg2);

    boolean shouldReceiveException(Exception arg0);

    boolean shouldAddExceptionErrorsToList(Exception arg0);

    ActionResult finish(List<NaMaError> arg0);

    boolean isSaveAsDraft(DataRecord arg0);

    Object saveDraft(FlatObject arg0);

    Object saveAndCommit(FlatObject arg0);

    void fieldsLeftUnchanged(DataRecord arg0, Set<String> arg1);

    boolean isUpdate(DataRecord arg0);

    boolean isAdd(DataRecord arg0);

    Object createNew(String arg0);

    void getEntityMetada(String arg0);

    Object findByBusinessCode(String arg0, String arg1);

    Object findByID(String arg0, String arg1);

    Object getFile(Pair<File,String> arg0);

    Pair<File, String> findUploadedFile(String arg0);

    Object findRefByBusinessCode(String arg0, String arg1);
}
