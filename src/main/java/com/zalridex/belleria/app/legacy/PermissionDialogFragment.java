/*
 * Permission-rationale dialog whose title and description come from its arguments. Allow and
 * Cancel each dismiss the dialog first and then notify an optional PermissionActionListener. The
 * listener is held only in a field, so it must be set again after the framework re-creates the
 * fragment.
 */
package com.zalridex.belleria.app.legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalridex.belleria.app.R;

public class PermissionDialogFragment extends DialogFragment {

    private static final String TAG = PermissionDialogFragment.class.getSimpleName();

    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";

    private PermissionActionListener permissionActionListener;

    /**
     * Text travels in the arguments bundle so it survives fragment re-creation. The dialog should
     * be built through this method rather than the bare constructor.
     */
    public static PermissionDialogFragment getInstance(String title, String description) {
        Bundle args = new Bundle();

        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);

        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission, container, false);
        Bundle args = getArguments();
        // Relies on arguments from getInstance, since a fragment made with the no-argument
        // constructor has none.
        String title = args.getString(ARG_TITLE);
        String description = args.getString(ARG_DESCRIPTION);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDescription = view.findViewById(R.id.tv_description);

        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnAllow = view.findViewById(R.id.btn_allow);

        tvTitle.setText(title);
        tvDescription.setText(description);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the listener runs after the dialog's
                // removal has been requested.
                getDialog().dismiss();
                if (permissionActionListener != null) {
                    permissionActionListener.onCancelled();
                }

            }
        });

        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                if (permissionActionListener != null) {
                    permissionActionListener.onAllowed();
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only outside touches are blocked. The back key can still cancel the dialog, and then
        // neither listener method runs.
        if (getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    public void setPermissionActionListener(PermissionActionListener permissionActionListener) {
        this.permissionActionListener = permissionActionListener;
    }

    public interface PermissionActionListener {
        void onAllowed();

        void onCancelled();
    }
}
