/*
 * Stand-in for the XHttp2 library's IProgressLoader
 * (com.xuexiang.xhttp2.subsciber.impl.IProgressLoader), written from this app's callers.
 */
package com.xuexiang.xhttp2.subsciber.impl;

/**
 * A progress loader (a loading dialog with a message).
 */
public interface IProgressLoader {

    /**
     * Changes the loader's message.
     *
     * @param msg the message
     */
    void updateMessage(String msg);

    /**
     * Closes the loader if it is shown.
     */
    void dismissLoading();
}
