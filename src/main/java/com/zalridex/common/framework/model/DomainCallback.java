package com.zalridex.common.framework.model;

/**
 * Base contract for service delegate callback
 *
 * Success callback object is an {@link com.zalridex.common.framework.model.DomainModel}
 * Failure callback object is an {@link com.zalridex.common.framework.model.DomainErrors} implementation
 */
public interface DomainCallback
		extends BaseAppCallback<DomainModel, DomainErrors> {

}
