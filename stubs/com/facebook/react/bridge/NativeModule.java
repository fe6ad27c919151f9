// Stand-in for React Native (0.47, the version the app's RN-Version header names): Maven Central stops at 0.20.1, and the
// JavaScript engine and native libraries of React Native cannot run here. No JavaScript is loaded or shown.
package com.facebook.react.bridge;

/** A native module that JavaScript reaches by its name. */
public interface NativeModule {
    String getName();
}
