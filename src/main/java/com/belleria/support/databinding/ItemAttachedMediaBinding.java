/*
 * Binds a list item that shows an attached media file: an extension label over a background image,
 * the file name and size, a detach button and a divider, all in a ConstraintLayout root. inflate
 * builds the item from its layout and passes it to bind. bind looks up the six children by id one
 * after another and returns a binding that holds them plus the root. A missing child stops binding
 * with an exception that names that child.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belleria.support.R;

public final class ItemAttachedMediaBinding {
    @NonNull
    public final ImageView bgMediaExtension;
    @NonNull
    public final Button btnDetachMedia;
    /**
     * Same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout containerMediaFile;
    @NonNull
    public final View dividerView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView txtMediaExtension;
    @NonNull
    public final TextView txtMediaFilename;
    @NonNull
    public final TextView txtMediaSize;

    private ItemAttachedMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgMediaExtension, @NonNull Button btnDetachMedia, @NonNull ConstraintLayout containerMediaFile, @NonNull View dividerView, @NonNull TextView txtMediaExtension, @NonNull TextView txtMediaFilename, @NonNull TextView txtMediaSize) {
        this.rootView = rootView;
        this.bgMediaExtension = bgMediaExtension;
        this.btnDetachMedia = btnDetachMedia;
        this.containerMediaFile = containerMediaFile;
        this.dividerView = dividerView;
        this.txtMediaExtension = txtMediaExtension;
        this.txtMediaFilename = txtMediaFilename;
        this.txtMediaSize = txtMediaSize;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAttachedMediaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAttachedMediaBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only provides layout params during inflation. Attaching happens separately,
        // so attachToParent true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_attached_media, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemAttachedMediaBinding bind(@NonNull View view) {
        // i records the id currently being sought. If, say, the first four views are found but
        // txt_media_filename is not, the message uses the resource name of that id.
        int i = R.id.bg_media_extension;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.btn_detach_media;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                // The root cast happens only after the first two lookups succeed. So a missing
                // background or detach button is reported before a wrong root type raises
                // ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.divider_view;
                // The divider is kept as a plain View, so any view class with that id is accepted.
                View divider = ViewBindings.findChildViewById(view, i);
                if (divider != null) {
                    i = R.id.txt_media_extension;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.txt_media_filename;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.txt_media_size;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                return new ItemAttachedMediaBinding(constraintLayout, imageView, button, constraintLayout, divider, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
