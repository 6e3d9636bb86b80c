/*
 * Implements UserDeletionListener and keeps the Flutter MethodChannel.Result given at construction
 * in field a.
 */
package com.moengage.flutter;

import com.moengage.core.listeners.UserDeletionListener;

import io.flutter.plugin.common.MethodChannel;

public final class d_2 implements UserDeletionListener {

    public final MethodChannel.Result a;

    public d_2(MethodChannel.Result result) {
        this.a = result;
    }

}
