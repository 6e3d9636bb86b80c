/*
 * Contract for objects that can be locked, unlocked and saved.
 */
package com.zalridex.belleria.app.business.model.interfaces;

public interface Lockable {
    void lock();
    void unlock();
    void save();
}
