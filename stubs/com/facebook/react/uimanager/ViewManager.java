// Stand-in for React Native's ViewManager (see ReactPackage): no JavaScript runs here, so no native view is ever made.
package com.facebook.react.uimanager;

/** Makes a native view that the JavaScript side can place. */
public abstract class ViewManager {
}
