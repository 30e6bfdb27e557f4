package com.alipay.android.phone.mrpc.core.a;

import java.lang.reflect.Type;

/**
 * Keeps the target type and the raw bytes for subclasses, stored exactly as passed in.
 */
public abstract class a implements c {

    protected Type dg;
    protected byte[] b;
    
    public a(Type type, byte[] bytes) {
        this.dg = type;
        this.b = bytes;
    }
}
