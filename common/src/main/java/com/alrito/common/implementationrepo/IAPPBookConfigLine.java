package com.alrito.common.implementationrepo;

import com.alrito.common.flatobjects.EntityReferenceData;

/** A mobile apps' book line: the book and term for a device (blank: any) and a document type (blank: any). */
public interface IAPPBookConfigLine {
    String getDeviceId();

    String getForType();

    EntityReferenceData getBook();

    EntityReferenceData getTerm();
}
