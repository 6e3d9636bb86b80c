// Stand-in for MoEngage's Properties (com.moengage.core), which no registry serves: the attributes
// of an event.
package com.moengage.core

class Properties {

    val attributes: MutableMap<String, Any?> = LinkedHashMap()

    fun addAttribute(attributeName: String, attributeValue: Any?): Properties = apply {
        attributes[attributeName] = attributeValue
    }
}
