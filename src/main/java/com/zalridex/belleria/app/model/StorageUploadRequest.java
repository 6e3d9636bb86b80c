package com.zalridex.belleria.app.model;

/**
 * Request body of the customer storage upload. No caller fills it yet.
 */
public class StorageUploadRequest {
}
