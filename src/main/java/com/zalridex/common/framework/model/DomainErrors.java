package com.zalridex.common.framework.model;

/**
 * Base for domain errors
 */
public interface DomainErrors {

}
