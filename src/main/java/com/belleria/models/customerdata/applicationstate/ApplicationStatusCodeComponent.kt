/*
 * Enum naming three status-code components: COARSE, FINE and WHOLE.
 */
package com.belleria.models.customerdata.applicationstate

enum class ApplicationStatusCodeComponent{
    COARSE ,
    FINE ,
    WHOLE
}
