/*
 * Uses ASM to generate a public dumpHttpRequest$profiler method for each of two HTTP client
 * classes. Each generated method null-checks its argument, reads the request URI and passes it to
 * Profiler.event with the tag "http.request". Its bytecode follows the matching hand-written
 * method shown above, instruction by instruction. The caller supplies the ClassVisitor, and each
 * generator emits code, stack map frames, debug tables and maxima in ASM's required order, ending
 * with visitEnd.
 */
package org.midavan.profiler.instrument.enhancement;

import java.util.HashMap;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * The plugin is itself the lookup table, since it is a HashMap: each key is a slash-separated
 * internal class name and each value is the enhancer for that class.
 */
public class EnhancerPlugin_apache_httpclientEnhancers extends HashMap<String, ClassEnhancer> {
  public EnhancerPlugin_apache_httpclientEnhancers() {
    // Each bridge names a static method of this class by string, so if e0 or e1 is renamed, the
    // string here must change to match.
    put("org/apache/http/protocol/HttpRequestExecutor", new ReflectedEnhancerBridge(EnhancerPlugin_apache_httpclientEnhancers.class, "e0"));
    put("org/apache/commons/httpclient/HttpClient", new ReflectedEnhancerBridge(EnhancerPlugin_apache_httpclientEnhancers.class, "e1"));
  }

  /**
   * Emits the HttpRequestExecutor variant: return if req is null, fetch its RequestLine, return if
   * that is null, otherwise report getUri() to the profiler.
   */
  public static void e0(ClassVisitor classWriter) {
    MethodVisitor methodVisitor = classWriter.visitMethod(Opcodes.ACC_PUBLIC,
        "dumpHttpRequest$profiler",
        "(Lorg/apache/http/HttpRequest;)V",
        null,
        null);
    methodVisitor.visitCode();
    Label label0 = new Label();
    methodVisitor.visitLabel(label0);
    methodVisitor.visitLineNumber(11, label0);
    // Slot 0 holds this and slot 1 holds the HttpRequest parameter, as in any instance method that
    // takes one reference argument.
    methodVisitor.visitVarInsn(Opcodes.ALOAD, 1);
    Label label1 = new Label();
    methodVisitor.visitJumpInsn(Opcodes.IFNONNULL, label1);
    methodVisitor.visitInsn(Opcodes.RETURN);
    methodVisitor.visitLabel(label1);
    methodVisitor.visitLineNumber(12, label1);
    // Every branch target needs a frame that lists the live locals; here those are only this and
    // req, with an empty operand stack.
    methodVisitor.visitFrame(Opcodes.F_NEW, 2, new Object[] {
      "org/apache/http/protocol/HttpRequestExecutor",
      "org/apache/http/HttpRequest"
    }, 0, new Object[] {});
    methodVisitor.visitVarInsn(Opcodes.ALOAD, 1);
    methodVisitor.visitMethodInsn(Opcodes.INVOKEINTERFACE, "org/apache/http/HttpRequest", "getRequestLine",
        "()Lorg/apache/http/RequestLine;", true);
    methodVisitor.visitVarInsn(Opcodes.ASTORE, 2);
    Label label2 = new Label();
    methodVisitor.visitLabel(label2);
    methodVisitor.visitLineNumber(13, label2);
    methodVisitor.visitVarInsn(Opcodes.ALOAD, 2);
    Label label3 = new Label();
    methodVisitor.visitJumpInsn(Opcodes.IFNONNULL, label3);
    methodVisitor.visitInsn(Opcodes.RETURN);
    methodVisitor.visitLabel(label3);
    methodVisitor.visitLineNumber(14, label3);
    methodVisitor.visitFrame(Opcodes.F_NEW, 3, new Object[] {
      "org/apache/http/protocol/HttpRequestExecutor",
      "org/apache/http/HttpRequest",
      "org/apache/http/RequestLine"
    }, 0, new Object[] {});
    methodVisitor.visitVarInsn(Opcodes.ALOAD, 2);
    methodVisitor.visitMethodInsn(Opcodes.INVOKEINTERFACE, "org/apache/http/RequestLine", "getUri",
        "()Ljava/lang/String;", true);
    // The URI string and this constant are the two operands of Profiler.event, so the stack never
    // holds more than two values.
    methodVisitor.visitLdcInsn("http.request");
    methodVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "org/midavan/profiler/agent/Profiler", "event",
        "(Ljava/lang/Object;Ljava/lang/String;)V",
        false);
    Label label4 = new Label();
    methodVisitor.visitLabel(label4);
    methodVisitor.visitLineNumber(15, label4);
    methodVisitor.visitInsn(Opcodes.RETURN);
    Label label5 = new Label();
    methodVisitor.visitLabel(label5);
    methodVisitor.visitLocalVariable("this",
        "Lorg/apache/http/protocol/HttpRequestExecutor;",
        null,
        label0,
        label5,
        0);
    methodVisitor.visitLocalVariable("req", "Lorg/apache/http/HttpRequest;",
        null,
        label0,
        label5,
        1);
    methodVisitor.visitLocalVariable("requestLine", "Lorg/apache/http/RequestLine;",
        null,
        label2,
        label5,
        2);
    // The stack peaks at 2 (URI plus tag), and the locals are this, req and requestLine, which
    // gives 3.
    methodVisitor.visitMaxs(2, 3);
    methodVisitor.visitEnd();
  }

  /**
   * Emits the HttpClient variant, in which getURI may throw URIException; the generated code
   * catches that exception and returns without reporting anything.
   */
  public static void e1(ClassVisitor classWriter) {
    MethodVisitor methodVisitor = classWriter.visitMethod(Opcodes.ACC_PUBLIC,
        "dumpHttpRequest$profiler",
        "(Lorg/apache/commons/httpclient/HttpMethod;)V",
        null,
        null);
    methodVisitor.visitCode();
    Label label0 = new Label();
    Label label1 = new Label();
    Label label2 = new Label();
    // ASM requires try-catch blocks to be declared before their labels are visited; the protected
    // range runs from label0 to label1, and the handler starts at label2.
    methodVisitor.visitTryCatchBlock(label0,
        label1,
        label2,
        "org/apache/commons/httpclient/URIException");
    Label label3 = new Label();
    methodVisitor.visitLabel(label3);
    methodVisitor.visitLineNumber(8, label3);
    methodVisitor.visitVarInsn(Opcodes.ALOAD, 1);
    // A non-null argument jumps straight into the protected range at label0.
    methodVisitor.visitJumpInsn(Opcodes.IFNONNULL, label0);
    methodVisitor.visitInsn(Opcodes.RETURN);
    methodVisitor.visitLabel(label0);
    methodVisitor.visitLineNumber(10, label0);
    methodVisitor.visitFrame(Opcodes.F_NEW, 2, new Object[] {
      "org/apache/commons/httpclient/HttpClient",
      "org/apache/commons/httpclient/HttpMethod"
    }, 0, new Object[] {});
    methodVisitor.visitVarInsn(Opcodes.ALOAD, 1);
    methodVisitor.visitMethodInsn(Opcodes.INVOKEINTERFACE, "org/apache/commons/httpclient/HttpMethod", "getURI",
        "()Lorg/apache/commons/httpclient/URI;", true);
    methodVisitor.visitVarInsn(Opcodes.ASTORE, 2);
    Label label5 = new Label();
    methodVisitor.visitLabel(label5);
    methodVisitor.visitLineNumber(11, label5);
    methodVisitor.visitVarInsn(Opcodes.ALOAD, 2);
    methodVisitor.visitLdcInsn("http.request");
    methodVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "org/midavan/profiler/agent/Profiler", "event",
        "(Ljava/lang/Object;Ljava/lang/String;)V",
        false);
    methodVisitor.visitLabel(label1);
    methodVisitor.visitLineNumber(14, label1);
    Label label6 = new Label();
    // On normal completion, control skips the handler and reaches the final return at label6.
    methodVisitor.visitJumpInsn(Opcodes.GOTO, label6);
    methodVisitor.visitLabel(label2);
    methodVisitor.visitLineNumber(12, label2);
    // When the handler is entered, the operand stack holds exactly the caught URIException, so
    // this frame declares one stack item.
    methodVisitor.visitFrame(Opcodes.F_NEW, 2, new Object[] {
      "org/apache/commons/httpclient/HttpClient",
      "org/apache/commons/httpclient/HttpMethod"
    }, 1, new Object[] {"org/apache/commons/httpclient/URIException"});
    // The exception goes into slot 2, the same slot uri used, which is allowed because their live
    // ranges do not overlap.
    methodVisitor.visitVarInsn(Opcodes.ASTORE, 2);
    Label label7 = new Label();
    methodVisitor.visitLabel(label7);
    methodVisitor.visitLineNumber(13, label7);
    methodVisitor.visitInsn(Opcodes.RETURN);
    methodVisitor.visitLabel(label6);
    methodVisitor.visitLineNumber(15, label6);
    methodVisitor.visitFrame(Opcodes.F_NEW, 2, new Object[] {
      "org/apache/commons/httpclient/HttpClient",
      "org/apache/commons/httpclient/HttpMethod"
    }, 0, new Object[] {});
    methodVisitor.visitInsn(Opcodes.RETURN);
    Label label8 = new Label();
    methodVisitor.visitLabel(label8);
    methodVisitor.visitLocalVariable("uri", "Lorg/apache/commons/httpclient/URI;",
        null,
        label5,
        label1,
        2);
    methodVisitor.visitLocalVariable("e", "Lorg/apache/commons/httpclient/URIException;",
        null,
        label7,
        label6,
        2);
    methodVisitor.visitLocalVariable("this",
        "Lorg/apache/commons/httpclient/HttpClient;",
        null,
        label3,
        label8,
        0);
    methodVisitor.visitLocalVariable("method",
        "Lorg/apache/commons/httpclient/HttpMethod;",
        null,
        label3,
        label8,
        1);
    // Two stack slots hold the Profiler.event operands, and there are three locals, with slot 2
    // shared by uri and e.
    methodVisitor.visitMaxs(2, 3);
    methodVisitor.visitEnd();
  }
}
