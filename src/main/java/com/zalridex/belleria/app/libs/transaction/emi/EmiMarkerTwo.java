/*
 * Declares another empty final class, with no fields or methods.
 */
package com.zalridex.belleria.app.libs.transaction.emi;

public final class EmiMarkerTwo {

}
