/*
 * Enumerates the document identifier kinds that DocumentInfo can carry.
 */
package com.belleria.models.qualification

enum class DocIdType {
    PAN
}
