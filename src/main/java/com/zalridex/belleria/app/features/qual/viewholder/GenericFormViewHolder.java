/*
 * Hosts a generic form inside a list row. The entry's GenericFormConfig names an adapter class,
 * which is built by reflection with the activity, fragment and config, handed to the
 * GenericFormView and then bound to the entry. The fragment given to the public constructor
 * supplies the activity, so it must be set before any bind. If reflection fails, the form view is
 * hidden.
 */
package com.zalridex.belleria.app.features.qual.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.helper.view.GenericFormView;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class GenericFormViewHolder extends InteractiveViewHolder {
	private static String TAG = GenericFormViewHolder.class.getSimpleName();
	private GenericFormView mFormContent;
	private Fragment mFragment;

	private GenericFormViewHolder(View itemView) {
		super(itemView);
		mFormContent = (GenericFormView) itemView.findViewById(R.ViewIds.generic_form_content);
	}

	@Override
	public void bindData(InteractiveData data) {
		if (data != null &&
				InteractiveData.TYPE_GENERIC_FORM == data.getType()) {

			GenericFormConfig genericFormConfig = (GenericFormConfig) data.getConfig();
			String className = genericFormConfig.getClassRef();
			// With no class name, the form view keeps whatever state an earlier bind left it in.
			if (className != null) {
				try {
					Class<?> tempClass = Class.forName(className);
					Constructor<?> ctor = tempClass.getConstructor(Context.class, Fragment.class, GenericFormConfig.class);
					// The adapter class needs a public constructor that takes exactly Context,
					// Fragment and GenericFormConfig, in that order.
					Object object = ctor.newInstance(mFragment.getActivity(), mFragment, genericFormConfig);
					GenericFormViewAdapter adapter = (GenericFormViewAdapter) object;

					String newFormType = adapter.getFormType();
					String currentFormType = mFormContent.getFormType();

					// A different form type needs the form view to be rebuilt.
					if (!currentFormType.equals(newFormType)) {
						mFormContent.setAdapter(adapter, true);
					} else {
						mFormContent.setAdapter(adapter, false);
					}
					// Made visible again here because an earlier failed bind may have hidden this
					// reused view.
					mFormContent.setVisibility(View.VISIBLE);
					mFormContent.bindData(data);
				} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exception) {
					Log.e(TAG, "Unable to create form adapter " + className, exception);
					mFormContent.setVisibility(View.GONE);
				} catch (InvocationTargetException e) {
					e.printStackTrace();
					mFormContent.setVisibility(View.GONE);
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
					mFormContent.setVisibility(View.GONE);
				}
			}
		}
	}

	public GenericFormViewHolder(View itemView, Fragment fragment) {
		this(itemView);
		mFragment = fragment;
	}

}
