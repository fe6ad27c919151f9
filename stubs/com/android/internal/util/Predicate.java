/*
 * Stand-in for Android's internal com.android.internal.util.Predicate: Fresco 1.5 (served) filters its
 * memory caches with it, and the platform dropped it after Android 7 (it is not in android-all 35).
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
