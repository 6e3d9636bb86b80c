package com.zalridex.belleria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.belleria.support.databinding.ActivityUserFaqSupportBinding;
import com.zalridex.belleria.app.databinding.CompActionViewBinding;
import com.zalridex.belleria.app.databinding.FragmentBenifitsOfPayingEarlyBottomSheetBinding;
import com.zalridex.belleria.app.databinding.FragmentEmiBottomSheetBinding;
import com.zalridex.locationselector.Ids;
import com.zalridex.paymentgateway.StringRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The layouts inflate through their binding classes; numbers written in the code name the right resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = new ContextThemeWrapper(
      ApplicationProvider.getApplicationContext(), R.style.AppTheme);
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void viewBindingWithIncludeBindsItsViews() {
    FragmentBenifitsOfPayingEarlyBottomSheetBinding binding =
        FragmentBenifitsOfPayingEarlyBottomSheetBinding.inflate(inflater, new FrameLayout(context), false);

    assertEquals(R.id.benifits, binding.benifits.getRoot().getId());
    assertSame(binding.benifits.getRoot(), binding.benifits.benefit1.getParent());
    assertEquals(R.id.continue_to_pay_early_button, binding.continueToPayEarlyButton.getId());
  }

  @Test
  public void dataBindingLayoutBindsThroughTheMappers() {
    // FAQActivity's layout: a data-binding layout whose binding DataBindingUtil finds by its tag
    ActivityUserFaqSupportBinding binding = ActivityUserFaqSupportBinding.inflate(inflater);

    assertEquals(R.id.faq_support_toolbar, binding.faqSupportToolbar.getId());
    assertSame(binding.getRoot(), binding.supportFragmentContainer.getParent());
  }

  @Test
  public void dataBindingLayoutBindsItsIncludesThroughTheAppMapper() {
    // EmiDetailsBottomSheetFragment's layout, inflated as the fragment does: seven includes of one layout
    FragmentEmiBottomSheetBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_emi_bottom_sheet, null, false);

    assertSame(binding.emiAmount.getRoot().getParent(), binding.totalLoanAmount.getRoot().getParent());
    assertNotSame(binding.emiAmount.description, binding.transactionMode.description);
    assertEquals(R.id.transaction_mode, binding.transactionMode.getRoot().getId());
  }

  @Test
  public void mergeLayoutBindsIntoItsParent() {
    FrameLayout parent = new FrameLayout(context);

    CompActionViewBinding binding = CompActionViewBinding.inflate(inflater, parent);

    assertSame(parent, binding.getRoot());
    assertSame(parent, binding.paneActionView.getParent());
  }

  @Test
  public void numbersWrittenInTheCodeAreTheResourceIds() {
    assertEquals(R.id.map, Ids.map);
    assertEquals(R.string.back_pressed_message_pg, StringRes.back_pressed_message_pg);
    assertFalse(context.getString(StringRes.back_pressed_message_pg).isEmpty());
    // AddressItemEditFragment finds its proceed button by this number
    assertEquals(R.id.btn_proceed, 2131362334);
    // DetailButton reads its title at index 3 of its styleable
    assertEquals(3, R.styleable.DetailButton_title);
  }
}
