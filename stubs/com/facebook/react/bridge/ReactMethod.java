// Stand-in for React Native's bridge (0.47, the version the app's RN-Version header names): Maven Central stops at
// 0.20.1, whose ActivityEventListener lacks the 0.33+ form the code implements.
package com.facebook.react.bridge;

import java.lang.annotation.Retention;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Marks a method of a native module as callable from JavaScript. */
@Retention(RUNTIME)
public @interface ReactMethod {
}
