/*
 * Reducer built with a Context that copies the state into ShowLoadingView. The view carries the
 * localized available-slots loading text, which is looked up each time the reducer is invoked.
 */
package com.zalridex.belleria.app.features.docpickup

import android.content.Context
import com.zalridex.belleria.app.R

internal class ShowLoadingStateUpdate(
    private val context: Context
) : (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(state: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return state.copy(
            docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.ShowLoadingView(
                context.getString(R.string.loading_available_slots)
            )
        )
    }
}
