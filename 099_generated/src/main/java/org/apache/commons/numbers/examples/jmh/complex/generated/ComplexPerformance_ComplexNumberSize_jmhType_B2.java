/*
 * Holds coordination fields for setup and teardown at the trial, iteration and invocation levels:
 * six volatile int mutexes and three volatile ready flags. Each mutex has its own static
 * AtomicIntegerFieldUpdater. Through that updater, callers can atomically compare-and-set the int
 * on any instance without allocating a separate AtomicInteger per object. Because the flags are
 * volatile, a value written by one thread is visible to other threads reading the same instance.
 */
package org.apache.commons.numbers.examples.jmh.complex.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ComplexPerformance_ComplexNumberSize_jmhType_B2 extends ComplexPerformance_ComplexNumberSize_jmhType_B1 {

   public volatile int setupTrialMutex;
   /**
    * newUpdater locates the field reflectively by name. The string must therefore name a volatile
    * int field declared here, or class initialization fails.
    */
   public static final AtomicIntegerFieldUpdater<ComplexPerformance_ComplexNumberSize_jmhType_B2> setupTrialMutexUpdater
       = AtomicIntegerFieldUpdater.newUpdater(ComplexPerformance_ComplexNumberSize_jmhType_B2.class, "setupTrialMutex");
   public volatile int tearTrialMutex;
   public static final AtomicIntegerFieldUpdater<ComplexPerformance_ComplexNumberSize_jmhType_B2> tearTrialMutexUpdater
       = AtomicIntegerFieldUpdater.newUpdater(ComplexPerformance_ComplexNumberSize_jmhType_B2.class, "tearTrialMutex");
   public volatile int setupIterationMutex;
   public static final AtomicIntegerFieldUpdater<ComplexPerformance_ComplexNumberSize_jmhType_B2> setupIterationMutexUpdater
       = AtomicIntegerFieldUpdater.newUpdater(ComplexPerformance_ComplexNumberSize_jmhType_B2.class, "setupIterationMutex");
   public volatile int tearIterationMutex;
   public static final AtomicIntegerFieldUpdater<ComplexPerformance_ComplexNumberSize_jmhType_B2> tearIterationMutexUpdater
       = AtomicIntegerFieldUpdater.newUpdater(ComplexPerformance_ComplexNumberSize_jmhType_B2.class, "tearIterationMutex");
   public volatile int setupInvocationMutex;
   public static final AtomicIntegerFieldUpdater<ComplexPerformance_ComplexNumberSize_jmhType_B2> setupInvocationMutexUpdater
      = AtomicIntegerFieldUpdater.newUpdater(ComplexPerformance_ComplexNumberSize_jmhType_B2.class, "setupInvocationMutex");
   public volatile int tearInvocationMutex;
   public static final AtomicIntegerFieldUpdater<ComplexPerformance_ComplexNumberSize_jmhType_B2> tearInvocationMutexUpdater
      = AtomicIntegerFieldUpdater.newUpdater(ComplexPerformance_ComplexNumberSize_jmhType_B2.class, "tearInvocationMutex");

   public volatile boolean readyTrial;

   public volatile boolean readyIteration;

   public volatile boolean readyInvocation;
}
