package org.branovio.api.wrappers.loader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.branovio.api.Client;
import org.branovio.api.methods.MethodProvider;

public class Loader {

    private Client client;

    public Loader(Client client) {
        this.client = client;
    }

    /**
     * Gets a field by using the given identifier.
     *
     * @param identifier Field identifier
     * @return Field
     */
    public Field getField(String identifier){
        return client.getInstance().getFieldStorage().getField(identifier).signature();
    }

    /**
     * Gets a field by using the given class name and field name.
     *
     * @param className the name of the class
     * @param fieldName the name of the field
     * @return Field
     */
    public Field getField(String className, String fieldName){
        return client.getInstance().getFieldLoader().loadField(className, fieldName);
    }

    /**
     * Gets a method by using the class name, method name and params
     *
     * @param className the name of the class
     * @param methodName the name of the method
     * @param args the parameter types the method takes
     *
     * @return Method, or null if it could not be found
     */
    public Method getMethod(String className, String methodName, Class<?>... args){
        try {
            return this.client.getInstance().getFieldStorage().getClazz(className).getDeclaredMethod(methodName, args);
        } catch (Exception e){
            MethodProvider.logError(e.getMessage());
            return null;
        }
    }
}
