/*
 * Rewrites two Apache HTTP client classes with the agent's enhancer and loads each in its own
 * class loader. It then calls the added dumpHttpRequest$profiler method by reflection and checks
 * the events Profiler records.
 */
package org.midavan.profiler.instrument.enhancement;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.List;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.http.HttpRequest;
import org.apache.http.message.BasicHttpRequest;
import org.junit.jupiter.api.Test;
import org.midavan.profiler.agent.Profiler;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

class EnhancerPluginTest {

  /** Rewrites the named library class as the agent does and loads it in its own loader. */
  static Class<?> enhanced(String internalName) throws Exception {
    // Takes the enhancer for this class from the generated set, keyed by internal name.
    ClassEnhancer enhancer = new EnhancerPlugin_apache_httpclientEnhancers().get(internalName);
    byte[] original;
    // Reads the library's original class bytes from the test classpath, at the internal name plus
    // ".class".
    try (InputStream in = EnhancerPluginTest.class.getResourceAsStream("/" + internalName + ".class")) {
      original = in.readAllBytes();
    }
    // Flags 0 compute neither frames nor stack sizes; the writer keeps the values the visitors
    // pass.
    ClassWriter writer = new ClassWriter(0);
    new ClassReader(original).accept(new ClassVisitor(Opcodes.ASM9, writer) {
      // visitEnd is the last call for a class, so the enhancer adds its members after all original
      // ones are copied; cv is the writer given to the constructor.
      @Override
      public void visitEnd() {
        enhancer.enhance(cv);
        super.visitEnd();
      }
    }, 0);
    byte[] bytes = writer.toByteArray();
    String name = internalName.replace('/', '.');
    // Defines only the rewritten class and sends every other name to the test's loader. Without
    // this, the unmodified library copy would be found first.
    return new ClassLoader(EnhancerPluginTest.class.getClassLoader()) {
      @Override
      protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
        if (n.equals(name)) {
          // The lock and findLoadedClass stop a second request from defining the class again,
          // which would throw LinkageError.
          synchronized (this) {
            Class<?> c = findLoadedClass(n);
            return c != null ? c : defineClass(n, bytes, 0, bytes.length);
          }
        }
        return super.loadClass(n, resolve);
      }
    }.loadClass(name);
  }

  @Test
  void httpCoreExecutorReportsTheRequestUriAndSkipsNull() throws Exception {
    Class<?> executor = enhanced("org/apache/http/protocol/HttpRequestExecutor");
    Method dump = executor.getMethod("dumpHttpRequest$profiler", HttpRequest.class);
    Object instance = executor.getConstructor().newInstance();
    // Profiler.events gives the shared list; clearing it means only this test's calls are counted.
    List<String> events = Profiler.events();
    events.clear();
    dump.invoke(instance, new BasicHttpRequest("GET", "/orders?id=7"));
    // A null request adds no event.
    dump.invoke(instance, (Object) null);
    assertEquals(List.of("http.request /orders?id=7"), events);
  }

  @Test
  void commonsClientReportsTheMethodUriAndSwallowsUriException() throws Exception {
    Class<?> client = enhanced("org/apache/commons/httpclient/HttpClient");
    Method dump = client.getMethod("dumpHttpRequest$profiler", HttpMethod.class);
    Object instance = client.getConstructor().newInstance();
    List<String> events = Profiler.events();
    events.clear();
    dump.invoke(instance, new GetMethod("http://localhost/items"));
    dump.invoke(instance, (Object) null);
    // A method whose getURI throws URIException. The dump swallows the exception, so the list
    // still holds the one event.
    dump.invoke(instance, new GetMethod() {
      @Override
      public org.apache.commons.httpclient.URI getURI() throws URIException {
        throw new URIException("bad");
      }
    });
    assertEquals(List.of("http.request http://localhost/items"), events);
  }
}
