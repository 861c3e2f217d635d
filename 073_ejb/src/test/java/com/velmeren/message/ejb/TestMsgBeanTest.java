/*
 * Runs TestMsgBean's interceptor the way an EJB container would, through a dynamic-proxy
 * InvocationContext whose proceed() calls onMessage on the bean, and captures what the bean
 * prints. An ordinary text is expected to be printed as received, while the body "Bad message" is
 * expected to print the cancellation notice instead.
 */
package com.velmeren.message.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.interceptor.InvocationContext;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.junit.jupiter.api.Test;

/** Calls the bean as the container does: the interceptor first, onMessage through proceed(). */
class TestMsgBeanTest {

    /**
     * Answers getText with the body and every other TextMessage call with null.
     */
    private static TextMessage text(String body) {
        return (TextMessage) Proxy.newProxyInstance(TextMessage.class.getClassLoader(),
                new Class<?>[] {TextMessage.class},
                (p, m, a) -> m.getName().equals("getText") ? body : null);
    }

    private static String deliver(TestMsgBean bean, TextMessage message) throws Exception {
        Method onMessage = MessageListener.class.getMethod("onMessage", javax.jms.Message.class);
        // Only the five named methods answer. proceed invokes onMessage reflectively through the
        // MessageListener interface, so the listener code runs only if the interceptor proceeds.
        InvocationContext ctx = (InvocationContext) Proxy.newProxyInstance(InvocationContext.class.getClassLoader(),
                new Class<?>[] {InvocationContext.class}, (p, m, a) -> switch (m.getName()) {
                    case "getParameters" -> new Object[] {message};
                    case "getMethod" -> onMessage;
                    case "getTarget" -> bean;
                    case "getContextData" -> Map.of();
                    case "proceed" -> onMessage.invoke(bean, message);
                    default -> null;
                });
        // System.out is swapped for an autoflushing buffer so the bean's output can be read back.
        // The finally restores the real stream even when the assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // The interceptor is expected to return null both when it proceeds (onMessage is void)
            // and when it cancels.
            assertNull(bean.interceptMessage(ctx));
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void printsATextMessageAndDropsABadOne() throws Exception {
        TestMsgBean bean = new TestMsgBean();
        assertTrue(deliver(bean, text("hello queue")).contains("Message received: hello queue"));

        // The same bean instance is reused, so the second delivery runs on a bean that has already
        // handled a message.
        String dropped = deliver(bean, text("Bad message"));
        assertTrue(dropped.contains("Cancelling onMessage invocation"));
        assertEquals(-1, dropped.indexOf("Message received"));
    }
}
