/*
 * Holds the BeneficiaryBankConfig entries that Jackson binds from the JSON key
 * beneficiaryBankNames, with fields visible at any access level.
 */
package com.belleria.models.qualification

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class BeneficiaryBankList(
        @JsonProperty("beneficiaryBankNames")
        var beneficiaryBankNames: List<BeneficiaryBankConfig>
)
