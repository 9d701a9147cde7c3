/*
 * Loads classes, looks up declared fields and methods, and reads or invokes them by reflection,
 * caching each lookup in static maps. Public entry points load the class through loadClass, find
 * the member through findField or findMethod, make it accessible and use it. Every layer catches
 * Throwable, prints it and returns null, so callers cannot tell a failed lookup from a null value.
 * Lookups use getDeclaredField and getDeclaredMethod, so inherited members are not found.
 */
package com.solviren.master;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class ReflectHelper {

    /**
     * Keyed by name only, so a class first loaded through one Context's loader is returned later
     * for any context, null included.
     */
    private static HashMap classCache     = new HashMap();
    /**
     * Class to a map of field name to accessible Field.
     */
    private static HashMap fieldCache     = new HashMap();
    /**
     * Class to a map of method key to accessible Method; the key is built by findMethod.
     */
    private static HashMap methodCache    = new HashMap();
    
    /**
     * With a null context Class.forName uses this class's defining loader; a failed load is not
     * cached, so it is retried on every call.
     */
    private static Class loadClass(Context context, String classPath) {
        Class clazz       = null;
        try {
            clazz         = (Class)classCache.get(classPath);
            if (clazz == null) {
                if (context != null) {
                    clazz = context.getClassLoader().loadClass(classPath);
                } else {
                    clazz = Class.forName(classPath);
                }

                if(clazz != null) {
                    classCache.put(classPath, clazz);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            clazz   = null;
        }
        
        return clazz;
    }
    
    /**
     * On a miss getDeclaredField throws for an unknown name and the catch returns null, so only
     * found fields enter the per-class map.
     */
    private static Field findField(Class clazz, String fieldName) {
        Field field = null;
        
        if(clazz == null) {
            field   = null;
        } else {
            try {
                HashMap fields      = (HashMap)fieldCache.get(clazz);
                if(fields == null) {
                    fields          = new HashMap();
                    fieldCache.put(clazz, fields);
                }
                
                field               = (Field)fields.get(fieldName);
                if(field == null) {
                    field           = clazz.getDeclaredField(fieldName);
                }
                
                if(field != null) {
                    // Runs on cache hits too, and lets private fields be read.
                    field.setAccessible(true);
                    fields.put(fieldName, field);
                }
            } catch(Throwable e) {
                e.printStackTrace();
                field           = null;
            }
        }
        
        return field;
    }
    
    /**
     * Example: name run with String and int parameters gives the key run+java.lang.String+int,
     * while a no-argument lookup uses just run, so overloads get separate entries.
     */
    private static Method findMethod(Class clazz, String methodName, Class... paramTypes) {
        Method method = null;
        
        try {
            // A null class or empty name returns null without touching the caches.
            if(clazz == null || TextUtils.isEmpty(methodName)) {
                method  = null;
            } else {
                StringBuffer key            = new StringBuffer(methodName);
                if(paramTypes != null) {
                    for(int i = 0; i < paramTypes.length; i++) {
                        Class argClass      = paramTypes[i];
                        key.append("+");
                        key.append(argClass.getName());
                    }
                }
                String realKey      = key.toString();
                
                HashMap methods     = (HashMap)methodCache.get(clazz);
                if(methods == null) {
                    methods         = new HashMap();
                    methodCache.put(clazz, methods);
                }
                
                method              = (Method)methods.get(realKey);
                if(method == null) {
                    method          = clazz.getDeclaredMethod(methodName, paramTypes);
                }
                
                if(method != null) {
                    method.setAccessible(true);
                    methods.put(realKey, method);
                }
            }
        } catch(Throwable e) {
            e.printStackTrace();
            method = null;
        }
        
        return method;
    }
    
    
    /**
     * target is the instance whose field is read; null suits static fields, as getStaticFieldValue
     * passes.
     */
    public static Object getFieldValue(Context context, String classPath, String fieldName, Object target){
        Object result   = null;
        
        try {
            Class clazz = loadClass(context, classPath);
            result      = readField(clazz, fieldName, target);
        } catch (Throwable e) {
            e.printStackTrace();
            result      = null;
        }
        
        return result;
    }
    
    /**
     * Like getFieldValue but always uses the loader that loadClass picks for a null context.
     */
    private static Object getFieldValueByClassName(String classPath, String fieldName, Object target){
        Object result   = null;
        
        try {
            Class clazz = loadClass(null, classPath);
            result      = readField(clazz, fieldName, target);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        return result;
    }

    /**
     * Field.get boxes primitives, so an int field yields an Integer; a target of the wrong type is
     * caught and gives null.
     */
    public static Object readField(Class clazz, String fieldName, Object target){
        Object result   = null;
        
        try {
            Field field = findField(clazz, fieldName);
            if(field != null) {
                result  = field.get(target);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        return result;
    }
    
    public static Object getStaticFieldValue(Context context, String classPath, String fieldName){
        return getFieldValue(context, classPath, fieldName, null);
    }
    
    public static Object getStaticFieldValueByClassName(String classPath, String fieldName){
        return getFieldValueByClassName(classPath, fieldName, null);
    }
    
    /**
     * paramTypes must match the declared signature exactly because lookup uses getDeclaredMethod;
     * Method.invoke unboxes params and returns null for void methods.
     */
    public static Object invokeMethod(String classPath, String methodName, 
            Class[] paramTypes, Object target, Object[] params){
        Object result = null;
        
        try {
            Class clazz = loadClass(null, classPath);
            result = invokeMethodOn(clazz, methodName, paramTypes, target, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        return result;
    }
    
    /**
     * An exception thrown by the invoked method arrives wrapped in InvocationTargetException, is
     * printed, and gives null.
     */
    private static Object invokeMethodOn(Class clazz, String methodName, Class[] paramTypes, 
            Object target, Object[] params) {
        Object result = null;
        
        try {
            Method method   = findMethod(clazz, methodName, paramTypes);
            if(method != null) {
                result      = method.invoke(target, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }
    
    public static Object invokeNoArgMethodByClassName(String classPath, String methodName, Object target){
        Object result = null;
        
        try {
            Class clazz         = loadClass(null, classPath);
            result              = invokeNoArgMethod(clazz, methodName, target);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        return result;
    }
    
    public static Object invokeNoArgMethod(Class clazz, String methodName, Object target){
        Object result = null;
        
        try {
            // No parameter types are passed, so the key is the bare name and only a zero-argument
            // declared method matches.
            Method method   = findMethod(clazz, methodName);
            if(method != null) {
                result      = method.invoke(target);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        return result;
    }
}
