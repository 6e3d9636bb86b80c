package com.google.mlkit.common.model;

/**
 * Declares no members of its own, so all behaviour comes from RemoteModel.
 */
public final class a_2 extends RemoteModel {
}
