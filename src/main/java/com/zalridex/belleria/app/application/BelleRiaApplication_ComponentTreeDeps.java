/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.zalridex.belleria.app.application;

public final class BelleRiaApplication_ComponentTreeDeps {
}
