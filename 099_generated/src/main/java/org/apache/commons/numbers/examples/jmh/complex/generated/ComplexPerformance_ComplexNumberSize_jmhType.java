/*
 * Declares no members of its own; every field comes from its superclass chain.
 */
package org.apache.commons.numbers.examples.jmh.complex.generated;

public class ComplexPerformance_ComplexNumberSize_jmhType extends ComplexPerformance_ComplexNumberSize_jmhType_B3 {
}
