// Stand-in for the profiler agent's enhancer contract (the agent is not in the project): only the members its plug-ins call.
package org.midavan.profiler.instrument.enhancement;

import org.objectweb.asm.ClassVisitor;

/**
 * Adds members to a class while the agent rewrites it.
 */
public interface ClassEnhancer {
  void enhance(ClassVisitor classWriter);
}
