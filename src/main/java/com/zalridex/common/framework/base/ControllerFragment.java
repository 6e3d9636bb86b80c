/*
 * Abstract fragment that combines the base fragment with EntityHandler for one entity type T and
 * adds no members of its own.
 */
package com.zalridex.common.framework.base;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityHandler;

public abstract class ControllerFragment<T extends Entity> extends BaseFragment
        implements EntityHandler<T> {
}
