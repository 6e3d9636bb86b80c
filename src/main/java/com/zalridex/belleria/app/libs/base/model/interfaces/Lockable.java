/*
 * Declares lock, save and unlock operations for models that can be persisted.
 */
package com.zalridex.belleria.app.libs.base.model.interfaces;

public interface Lockable {
    void lock();
    void save();
    void unlock();
}
