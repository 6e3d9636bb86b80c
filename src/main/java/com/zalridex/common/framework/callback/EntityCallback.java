/*
 * Result callback that receives an Entity on success, or a Failure.
 */
package com.zalridex.common.framework.callback;

public interface EntityCallback extends ResultCallback<Entity, Failure> {
}
