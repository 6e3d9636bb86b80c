package com.zalridex.common.framework.model;

import java.io.Serializable;

/**
 * Base contract for domain models
 */
public interface DomainModel
		extends Serializable {

}
