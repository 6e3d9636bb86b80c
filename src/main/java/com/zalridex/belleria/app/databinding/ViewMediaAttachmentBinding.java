/*
 * Binds the view_media_attachment layout to typed fields for a file entry: name, size and type
 * texts, a delete icon, a divider, and a password row with a change-password text. Both inflate
 * methods create the view tree and then pass it to bind. bind can also be called directly on a
 * tree that already exists. It looks up each child by id and builds an immutable holder, or throws
 * an exception naming the first id it cannot find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ViewMediaAttachmentBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the given view to ConstraintLayout, so a view of any other
     * type fails with a ClassCastException before any field is set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final TextView fileType;

    @NonNull
    public final LinearLayout layoutPassword;

    @NonNull
    public final TextView txtChangePassword;

    private ViewMediaAttachmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnDelete, @NonNull View divider, @NonNull TextView fileName,
            @NonNull TextView fileSize, @NonNull TextView fileType,
            @NonNull LinearLayout layoutPassword, @NonNull TextView txtChangePassword) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.divider = divider;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.layoutPassword = layoutPassword;
        this.txtChangePassword = txtChangePassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater drops the root's XML layout attributes, and the returned root
     * is left detached.
     */
    @NonNull
    public static ViewMediaAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMediaAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so that the root's layout attributes are
        // resolved against it, while the attach itself happens on the next lines. So
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_media_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMediaAttachmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order. A null result breaks out of the block, skipping the
        // constructor, and id still holds that lookup's id. For example, if divider and file_size
        // are both absent, the message names divider.
        missingId: {
            id = R.id.btn_delete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_size;
            TextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.file_type;
            TextView fileType = ViewBindings.findChildViewById(rootView, id);
            if (fileType == null) {
                break missingId;
            }

            id = R.id.layout_password;
            LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutPassword == null) {
                break missingId;
            }

            id = R.id.txt_change_password;
            TextView txtChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (txtChangePassword == null) {
                break missingId;
            }

            return new ViewMediaAttachmentBinding((ConstraintLayout) rootView, btnDelete, divider,
                    fileName, fileSize, fileType, layoutPassword, txtChangePassword);
        }
        // Turns the numeric id into its full resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
