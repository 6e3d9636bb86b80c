/*
 * Draws the flat board list as grid cells and reports taps as row and column. Cells holding 'X' or
 * 'O' are disabled and get their piece background, while any other value leaves the cell enabled
 * and blank. A shared isClickable flag, which GamePlayFragment toggles, makes taps ignored while
 * it is false.
 */
package com.zalridex.belleria.app.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;

import java.util.ArrayList;

public class TicTacToeAdapter extends RecyclerView.Adapter<TicTacToeAdapter.GameCellViewHolder> {

    private final Context mContext;
    /**
     * Checked in the click listener here and also by GamePlayFragment, which clears it while
     * handling a move.
     */
    private boolean isClickable = true;
    private OnGameCellClicked onGameCellClicked;
    private ArrayList<Character> mModelList;

    public TicTacToeAdapter(Context context, ArrayList<Character> mModelList, OnGameCellClicked onGameCellClicked) {
        this.mModelList = mModelList;
        this.mContext = context;
        this.onGameCellClicked = onGameCellClicked;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of failing.
        return mModelList != null ? mModelList.size() : 0;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the grid to show the
     * new list.
     */
    public void setmModelList(ArrayList<Character> mModelList) {
        this.mModelList = mModelList;
    }

    @Override
    public void onBindViewHolder(@NonNull GameCellViewHolder holder, int position) {
        // Entries must be non-null, since comparing with 'X' unboxes the Character.
        final Character character = mModelList.get(position);
        if (character == 'X') {
            holder.itemView.setEnabled(false);
            holder.gameCharacter.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_game_cell_x));

        } else if (character == 'O') {
            holder.itemView.setEnabled(false);
            holder.gameCharacter.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_game_cell_zero));

        } else {
            // Enabled state and background are reset for empty cells because recycled holders may
            // still carry a previous piece.
            holder.itemView.setEnabled(true);
            holder.gameCharacter.setBackground(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClickable) return;
                // The position is read at tap time, not at bind time; position 7 becomes row 2,
                // column 1.
                onGameCellClicked.onGameCellClicked(holder.getAdapterPosition() / 3, holder.getAdapterPosition() % 3);
            }
        });
    }

    @NonNull
    @Override
    public GameCellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameCellViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_game_cell, parent, false));
    }

    public static class GameCellViewHolder extends RecyclerView.ViewHolder {
        public View gameCharacter;
        public ImageView gamePromoterImage;

        public GameCellViewHolder(View v) {
            super(v);
            gameCharacter = v.findViewById(ViewIds.game_character);
            gamePromoterImage = v.findViewById(ViewIds.game_coupon_image);
        }
    }

    public interface OnGameCellClicked {
        public void onGameCellClicked(int x, int y);
    }


}
