package com.zalridex.belleria.app.features.qual.model

import com.zalridex.common.framework.model.DomainModel

/**
 * A relative the customer names on the application (father, mother), by relation.
 */
class CustomerReferences(val name: String? = null, relationship: String? = null) : DomainModel {

    val relation: String? = relationship

    /**
     * The relations the forms ask for: "FATHER" and "MOTHER".
     */
    annotation class CustomerRelationship
}
