/*
 * Stand-in for the QuickSDK framework's error nodes: where an adapter error happened.
 */
package com.quicksdk.ex;

public enum ExNode {
    INIT, EXIT
}
