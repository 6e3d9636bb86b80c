package com.zalridex.common.framework.model;

import java.util.List;

/**
 * Base contract for service delegate callback.
 *
 * Success callback object is a List<{@link com.zalridex.common.framework.model.DomainModel}>
 * Failure callback object is an {@link com.zalridex.common.framework.model.DomainErrors} implementation
 *
 * @param <T>
 */
public interface DomainListCallback<T extends DomainModel>
		extends BaseAppCallback<List<T>, DomainErrors> {

}
