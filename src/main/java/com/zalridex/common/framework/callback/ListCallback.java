/*
 * Result callback delivering a list of entities on success, or a Failure.
 */
package com.zalridex.common.framework.callback;

import java.util.List;

public interface ListCallback<T extends Entity> extends ResultCallback<List<T>, Failure>{
}
