/*
 * Keeps up to a fixed number of objects as a last-in, first-out stack of weak references, so
 * unused pooled objects can still be garbage collected. put pushes at curPointer + 1, get pops at
 * curPointer, and all three mutators lock the pool.
 */
package com.ralmetec.duoduo.circle.view;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * <p>描述：对象缓存池</p>
 * 1.池的大小为自设定的size，默认为5<br>
 * 2.curPointer是当前可取出的对象的位置，池为空时为-1<br>
 * 3.取对象的时候，取出curPointer位置的对象，然后curPointer--<br>
 * 4.放对象的时候，curPointer++，在curPointer位置放入对象<br>
 * 5.put和get方法都为同步的，避免多线程问题
 */
public final class SimpleWeakObjectPool<T> {
    private WeakReference<T>[] objsPool;

    private int size;

    private int curPointer = -1;

    public SimpleWeakObjectPool(int size) {
        this.size = size;
        this.objsPool = (WeakReference<T>[]) (Array.newInstance(WeakReference.class, size));
    }

    public SimpleWeakObjectPool() {
        this(5);
    }

    /**
     * Returns null when empty, and also for a slot whose object was collected; that slot is
     * consumed anyway.
     */
    public synchronized T get() {
        if (curPointer == -1 || curPointer > objsPool.length) {
            return null;
        }
        T obj = objsPool[curPointer].get();
        objsPool[curPointer] = null;
        --curPointer;
        return obj;
    }

    /**
     * When full, this drops t and returns false; with the default size the sixth put fails.
     */
    public synchronized boolean put(T t) {
        if (curPointer != -1 && curPointer >= objsPool.length - 1) {
            return false;
        }
        ++curPointer;
        objsPool[curPointer] = new WeakReference<>(t);
        return true;
    }

    public synchronized void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            // slots that were never filled or already taken are null
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    /**
     * Returns the capacity, not the count of pooled objects.
     */
    public int size() {
        return objsPool == null ? 0 : objsPool.length;
    }
}
