package com.zalridex.common.framework.model;

/**
 * Provides a common callback pattern
 * 
 * @param <S> object of Success
 * @param <F> object of failure
 */
public interface BaseAppCallback<S,F> {

	/**
	 * onSuccess callback
	 * @param result
	 */
	public void onSuccess(S result);
	
	/**
	 * onFailure callback
	 * @param result
	 */
	public void onFailure(F result);

}
