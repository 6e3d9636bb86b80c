package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

/**
 * This Class Encapsulates any empty response data from the server.
 */

public class EmptyServerResponse implements DomainModel {
}
