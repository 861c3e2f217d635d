package org.renvivel.ohs.phrs.common;

/**
 * Proposal types as stored in programmes.prog_type.
 */
public class ProposalType {

  public static final Integer NORMAL_INT = Integer.valueOf(0);
  public static final Integer GTO_INT = Integer.valueOf(1);
}
