package com.belleria.models.qualification

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing a map of company types.
 * @property companyTypesMap The map of company types.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class CompanyTypeMap(
        @JsonProperty("companyTypesMap")
        var companyTypesMap: HashMap<String, String>
)
