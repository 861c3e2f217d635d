package org.apache.commons.lang3.concurrent;

public interface Computable<I, O> {
   boolean flag = false;

   O compute(I input) throws InterruptedException;
}
