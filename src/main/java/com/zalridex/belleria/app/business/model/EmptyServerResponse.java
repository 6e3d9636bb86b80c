/*
 * Declares no members; it serves only as an Entity type that carries no data.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class EmptyServerResponse implements Entity {
}
