/*
 * Plain holder; the adapter finds the child views on every bind.
 */
package com.belleria.onboarding.login.models

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OnBoardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
