/*
 * Shows autocomplete predictions as rows of primary and secondary text and reports row clicks to
 * the listener passed in. PlaceSearchItemFragment uses that position to index the same list it
 * handed over. The list is held by reference, not copied, so callers replace it with
 * setmAutocompletePrediction and then notify the adapter.
 */
package com.zalridex.belleria.app.features.docpickup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;

import java.util.List;

/**
 * Adapter for the autocomplete predictions returned by the Google Places API.
 */
public class PlacesListAdapter extends RecyclerView.Adapter<PlacesListAdapter.PlacesViewHolder> {

    private Context mContext;
    private List<AutocompletePrediction> mAutocompletePrediction;
    private BaseRecyclerAdapter.OnItemClickListener mOnItemClickListener;

    public PlacesListAdapter(Context context, List<AutocompletePrediction> autocompletePrediction, BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mAutocompletePrediction = autocompletePrediction;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any search.
        if (mAutocompletePrediction != null) {
            return this.mAutocompletePrediction.size();
        }
        return 0;
    }

    public void setmAutocompletePrediction(List<AutocompletePrediction> mAutocompletePrediction) {
        this.mAutocompletePrediction = mAutocompletePrediction;
    }

    @Override
    public void onBindViewHolder(PlacesViewHolder holder, final int position) {
        AutocompletePrediction prediction = mAutocompletePrediction.get(position);
        if (prediction != null) {

            // Passing null as the style returns the text without any highlighting of the matched
            // part.
            holder.mPrimaryText.setText(prediction.getPrimaryText(null));
            holder.mSecondaryText.setText(prediction.getSecondaryText(null));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time; the listener decides what that
                    // index means.
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }

    }

    @Override
    public PlacesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and attachToRoot set to false, since RecyclerView
        // adds the row itself.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.list_places_autocomplete, parent, false);
        return new PlacesViewHolder(view);
    }

    /**
     * ViewHolder for each row of data.
     */
    public static class PlacesViewHolder extends RecyclerView.ViewHolder {

        public TextView mPrimaryText;
        public TextView mSecondaryText;

        public PlacesViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused whenever the row is recycled.
            mPrimaryText = itemView.findViewById(R.id.primary_text);
            mSecondaryText = itemView.findViewById(R.id.secondary_text);
        }
    }
}
