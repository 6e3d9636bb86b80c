/*
 * Holds the string keys for customer properties that a lending partner may ask for, plus one
 * object per partner listing the keys that partner does not need. The annotation marks String
 * parameters that are meant to carry these keys. checkPropertyRequirement in
 * PartnerSpecificUseCase reads each partner's blacklist and treats any key found in it as not
 * required.
 */
package com.belleria.sharedfeature.partner

/**
 * Runtime retention keeps the annotation in compiled classes, so reflection can read it.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class PartnerSpecificProperties{
    companion object {
        const val PROP_COMPANY_NAME = "PROP_COMPANY_NAME"
        const val PROP_JOB_DESIGNATION = "PROP_JOB_DESIGNATION"
        const val PROP_WORK_ADDRESS = "PROP_WORK_ADDRESS"
        const val PROP_RESIDENCE_ADDRESS = "PROP_RESIDENCE_ADDRESS"
        const val PROP_SALARY_MODE = "PROP_SALARY_MODE"
        const val PROP_FATHER_NAME = "PROP_FATHER_NAME"
        const val PROP_MOTHER_NAME = "PROP_MOTHER_NAME"

        const val PROP_ESIGN_CONSENT = "PROP_ESIGN_CONSENT"
    }

    object RBL {
        /**
         * RBL is the only partner whose list also skips e-sign consent.
         */
        val propertiesBlacklist = listOf(
            PROP_FATHER_NAME, PROP_MOTHER_NAME, PROP_ESIGN_CONSENT
        )
    }

    object IDFC {
        val propertiesBlacklist = listOf(
            PROP_FATHER_NAME, PROP_MOTHER_NAME
        )
    }

    object ABFL {
        val propertiesBlacklist = listOf(
            PROP_FATHER_NAME, PROP_MOTHER_NAME
        )
    }

    object SFL {
        val propertiesBlacklist = listOf(
            PROP_FATHER_NAME, PROP_MOTHER_NAME
        )
    }

    object DMI {
        val propertiesBlacklist = listOf(
            PROP_FATHER_NAME, PROP_MOTHER_NAME
        )
    }

    object MUSKMELON {
        val propertiesBlacklist = listOf(
            PROP_FATHER_NAME, PROP_MOTHER_NAME
        )
    }

    object FULLERTON {
        val propertiesBlacklist = listOf(
            PROP_FATHER_NAME, PROP_MOTHER_NAME
        )
    }

    object INCRED {
        /**
         * An empty list makes every property required, which is the same result as a partner that
         * checkPropertyRequirement does not name.
         */
        val propertiesBlacklist = listOf<String>()
    }

    object CREDITSAISON {
        val propertiesBlacklist = listOf<String>()
    }

    object HDBFS {
        val propertiesBlacklist = listOf<String>()
    }

    object TAPSTART {
        val propertiesBlacklist = listOf<String>()
    }

    object LENDBOX {
        val propertiesBlacklist = listOf<String>()
    }

    object  CHOLAMANDALAM {
        val propertiesBlacklist = listOf<String>()
    }
}
