/*
 * Contract for saving, fetching and removing one entity, reporting each outcome through an
 * EntityCallback.
 */
package com.zalridex.common.framework.callback;

public interface EntityHandler<T extends Entity> {
    void save(T t, EntityCallback entityCallback);
    void fetch(T t, EntityCallback entityCallback);
    void remove(T t, EntityCallback entityCallback);
}
