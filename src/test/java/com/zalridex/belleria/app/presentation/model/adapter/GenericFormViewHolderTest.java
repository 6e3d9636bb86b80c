package com.zalridex.belleria.app.presentation.model.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.view.GenericFormView;
import com.zalridex.belleria.app.presentation.model.InteractiveData;
import com.zalridex.belleria.app.presentation.model.adapter.v2.BankIntroFormViewAdapter;
import com.zalridex.belleria.app.presentation.model.adapter.v2.QualBlockRejectionFormViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older interactive list's generic form card (type 9): the card builds the form its config
 * names, shows that form's layout, keeps it while the form type stays and swaps it when it changes.
 */
@RunWith(RobolectricTestRunner.class)
public class GenericFormViewHolderTest {

    @Test
    public void cardShowsTheNamedFormAndSwapsItOnlyWhenTheFormTypeChanges() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        View card = LayoutInflater.from(activity).inflate(R.layout.item_generic_form_view, new FrameLayout(activity), false);
        GenericFormViewHolder holder = new GenericFormViewHolder(card, fragment);
        GenericFormView content = card.findViewById(R.id.generic_form_content);

        holder.bindData(formCard(QualBlockRejectionFormViewAdapter.class, "QUAL_BLOCK"));
        View shown = content.findViewById(R.id.txt_contat_email);
        assertNotNull(shown);
        assertEquals("QUAL_BLOCK", content.getFormType());

        holder.bindData(formCard(QualBlockRejectionFormViewAdapter.class, "QUAL_BLOCK"));
        assertSame(shown, content.findViewById(R.id.txt_contat_email));

        holder.bindData(formCard(BankIntroFormViewAdapter.class, "BANK_INTRO"));
        assertNull(content.findViewById(R.id.txt_contat_email));
        assertEquals("BANK_INTRO", content.getFormType());
    }

    private static InteractiveData formCard(Class<?> form, String formType) {
        GenericFormConfig config = new GenericFormConfig();
        config.setClassRef(form.getName());
        config.setFormType(formType);
        InteractiveData data = new InteractiveData();
        data.setType(9);
        data.setConfig(config);
        return data;
    }
}
