package com.belleria.models.qualification

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing the configuration of a beneficiary bank.
 * @property name The name of the bank.
 * @property ifscPrefix The IFSC prefix of the bank.
 * @property eMandateEligible A boolean indicating whether the bank is eligible for electronic mandates.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class BeneficiaryBankConfig(
        @JsonProperty("name")
        var name: String,

        @JsonProperty("ifscPrefix")
        var ifscPrefix: String,

        @JsonProperty("eMandateEligible")
        var eMandateEligible: Boolean
)
