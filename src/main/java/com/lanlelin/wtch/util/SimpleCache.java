/*
 * A lock-guarded key-value cache built on a WeakHashMap, so an entry can disappear once its key is
 * no longer strongly referenced elsewhere. Every operation shown takes the same write lock, so
 * operations run one at a time. get(key, func) fills missing entries on demand: a plain lookup
 * first, then a second lookup under the lock before calling func, so a second caller waiting on
 * the same missing key finds the first caller's value.
 */
package com.lanlelin.wtch.util;

import java.io.Serializable;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SimpleCache<K, V> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<K, V> cache;
    private final ReentrantReadWriteLock.ReadLock readLock;
    private final ReentrantReadWriteLock.WriteLock writeLock;
    private final ReentrantReadWriteLock cacheLock;

    @FunctionalInterface
    public interface Func0<R> {
        R call() throws Exception;
    }

    public SimpleCache() {
        cache = new WeakHashMap<>();
        cacheLock = new ReentrantReadWriteLock();
        readLock = cacheLock.readLock();
        writeLock = cacheLock.writeLock();
    }

    /**
     * 取缓存中的值
     */
    public V get(K key) {
        writeLock.lock();
        try {
            return cache.get(key);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * 获取缓存中的值, 若不存在则从 {@code func} 中获取并放入缓存中
     *
     * @throws RuntimeException 若 {@code func} 调用时抛出异常
     */
    public V get(K key, Func0<V> func) {
        V v = get(key);
        // A null result from func is stored but still looks absent, so the next get(key, func)
        // calls func again.
        if (v == null && func != null) {
            writeLock.lock();
            try {
                v = cache.get(key);
                if (v == null) {
                    try {
                        // func runs while the lock is held, so every other cache operation waits
                        // for it. Any exception is wrapped in RuntimeException and nothing is
                        // stored.
                        v = func.call();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    cache.put(key, v);
                }
            } finally {
                writeLock.unlock();
            }
        }
        return v;
    }

    /**
     * 放入缓存中
     */
    public V put(K key, V value) {
        writeLock.lock();
        try {
            cache.put(key, value);
        } finally {
            writeLock.unlock();
        }
        // Returns the value passed in, not the one it replaced.
        return value;
    }

    /**
     * 移除缓存中的值
     */
    public V remove(K key) {
        writeLock.lock();
        try {
            return cache.remove(key);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * 清空缓存中的数据
     */
    public void clear() {
        writeLock.lock();
        try {
            cache.clear();
        } finally {
            writeLock.unlock();
        }
    }
}
