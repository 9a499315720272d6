package com.fusfring.wallpaper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's GL driver, which cannot run here: a GL10 that draws nothing, records
 * each call made on it with its arguments, and hands out texture names from glGenTextures.
 */
public class RecordingGL implements InvocationHandler {

    /**
     * One call made on the GL.
     */
    public static class Call {
        public final String Name;
        public final Object[] Args;

        Call(String name, Object[] args) {
            Name = name;
            Args = args == null ? new Object[0] : args;
        }
    }

    /**
     * Every call so far, in order.
     */
    public final List<Call> Calls = new ArrayList<>();
    /**
     * The GL10 to hand to the renderer.
     */
    public final GL10 Gl = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
    private int m_NextTexture = 1;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Calls.add(new Call(method.getName(), args));
        if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
            for (int i = 0; i < (int)args[0]; i++) {
                ((int[])args[1])[(int)args[2] + i] = m_NextTexture++;
            }
        }
        Class<?> type = method.getReturnType();
        return type == int.class ? 0 : type == boolean.class ? false : null;
    }

}
