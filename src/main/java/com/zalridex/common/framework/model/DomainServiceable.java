package com.zalridex.common.framework.model;

/**
 * Service delegate base contract
 *
 * Implemented by domain objects to perform CRUD. Provides a basic CRUD abstraction.
 *
 * @param <T>
 */
public interface DomainServiceable<T extends DomainModel> {

	/**
	 * Gets object
	 *
	 * @param requestData
	 * @param callback
	 */
	public void doGet(T requestData, DomainCallback callback);

	/**
	 * Creates the given object
	 *
	 * @param requestData
	 * @param callback
	 */
	public void doCreate(T requestData, DomainCallback callback);

	/**
	 * Updates the object
	 *
	 * @param requestData
	 * @param callback
	 */
	public void doUpdate(T requestData, DomainCallback callback);

}
