/*
 * Empty final class with no fields, methods or behavior.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

public final class BankFormalitiesEmptyMarkerI {}
