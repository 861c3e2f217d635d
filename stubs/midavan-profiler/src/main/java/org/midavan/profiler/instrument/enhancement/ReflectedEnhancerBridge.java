// Stand-in for the profiler agent's enhancer bridge (the agent is not in the project): only the members its plug-ins call.
package org.midavan.profiler.instrument.enhancement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.objectweb.asm.ClassVisitor;

/**
 * Enhances by calling a plug-in's static method (ClassVisitor) of the given name.
 */
public class ReflectedEnhancerBridge implements ClassEnhancer {
  private final Method method;

  public ReflectedEnhancerBridge(Class<?> owner, String methodName) {
    try {
      method = owner.getMethod(methodName, ClassVisitor.class);
    } catch (NoSuchMethodException e) {
      throw new IllegalArgumentException(owner.getName() + "." + methodName, e);
    }
  }

  @Override
  public void enhance(ClassVisitor classWriter) {
    try {
      method.invoke(null, classWriter);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    }
  }
}
