/*
 * Wrapper holding one ServerMessage under the field name error.
 */
package com.zalridex.belleria.app.business.model;

public class ServerError
{
    private ServerMessage error;
    
    public ServerMessage getError() {
		return error;
	}
    
    public void setError(ServerMessage error) {
		this.error = error;
	}
}
