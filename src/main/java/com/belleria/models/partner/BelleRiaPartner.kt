/*
 * Lists the known partner codes as plain constants carrying no data.
 */
package com.belleria.models.partner

enum class BelleRiaPartner {
    RBL, IDFC, ABFL, SFL, DMI, MUSKMELON, FULLERTON, INCRED, CREDITSAISON, HDBFS, TAPSTART, LENDBOX, CHOLAMANDALAM
}
