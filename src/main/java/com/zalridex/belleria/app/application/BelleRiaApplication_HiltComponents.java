/*
 * Declares the abstract Dagger Hilt component hierarchy for the application as nested types of one
 * holder class. SingletonC is the root; it hands out builders for ActivityRetainedC and ServiceC.
 * ActivityRetainedC builds ActivityC, and ActivityC builds FragmentC, ViewC and ViewModelC.
 * FragmentC builds ViewWithFragmentC. Each component lists, through the injector interfaces it
 * implements, the Android classes it can inject, so a new injectable activity, fragment, view or
 * service has to appear in the matching component. The Builder binding interfaces near the end map
 * each nested Builder onto the generic Hilt builder type that the component managers ask for.
 */
package com.zalridex.belleria.app.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.belleria.messenger.di.MessengerDependencies;
import com.belleria.messenger.messagetask.base.TaskBroadCastReceiver_GeneratedInjector;
import com.belleria.messenger.messagetask.base.TaskJobService_GeneratedInjector;
import com.belleria.messenger.messagetask.base.TaskService_GeneratedInjector;
import com.belleria.onboarding.login.OnBoardingActivityComponent;
import com.belleria.onboarding.login.linkemail.LinkEmailActivityComponent;
import com.belleria.onboarding.login.mobile.OTPRequestFragmentComponent;
import com.belleria.onboarding.login.mobile.OTPVerifyFragmentComponent;
import com.belleria.onboarding.login.mobile.VerifyMobileActivityComponent;
import com.belleria.onboarding.login.receiver.ReceiverInjector;
import com.belleria.qualification.curring.pan.DataCurringFragment_GeneratedInjector;
import com.belleria.qualification.eligibility.EligibilityCheckFragment_GeneratedInjector;
import com.belleria.qualification.eligibility.EligibleStateFragment_GeneratedInjector;
import com.belleria.qualification.landing.QualLandingActivity_GeneratedInjector;
import com.belleria.qualification.oauthtestdummy.OAuthTestActivity_GeneratedInjector;
import com.belleria.qualification.polling.PollingFragment_GeneratedInjector;
import com.belleria.qualification.review.perfios.PerfiosFragment_GeneratedInjector;
import com.belleria.remote.di.RemoteModuleAppDependencies;
import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.sharedfeature.base.FeatureActivity_GeneratedInjector;
import com.belleria.sharedfeature.webview.BelleRiaWebLinkActivity_GeneratedInjector;
import com.belleria.support.common.activities.GifMediaActivity_GeneratedInjector;
import com.belleria.support.common.activities.LottieMediaActivity_GeneratedInjector;
import com.belleria.support.common.activities.PhotoViewActivity_GeneratedInjector;
import com.belleria.support.faq.FAQActivity_GeneratedInjector;
import com.belleria.support.faq.fragments.CategoriesListFragment_GeneratedInjector;
import com.belleria.support.faq.view.MediaView_GeneratedInjector;
import com.belleria.support.freshDesk.fragments.TicketConversationBottomSheet_GeneratedInjector;
import com.belleria.support.freshDesk.fragments.TicketConversationsFragment_GeneratedInjector;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.creditcardoffers.CreditCardOfferDetailsBottomSheetFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.splash.SplashActivity_GeneratedInjector;

import com.belleria.qualification.UserProfileQualificationActivity_GeneratedInjector;
import com.belleria.qualification.curring.DataErrorCurringActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.aip.ApprovedDetailsPageActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.beneficiary.BankInfoItemEditFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.beneficiary.BankInfoUpdateSteps_GeneratedInjector;
import com.zalridex.belleria.app.features.docpickup.DocPickupPageActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.docpickup.DocPickupSchedulerItemFragmentLegacy_GeneratedInjector;
import com.zalridex.belleria.app.features.docpickup.DocPickupSchedulerItemFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.emandate.InitRepaymentActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.esign.ESignActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.insurance.InsuranceActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.kyc.KycDocumentSelectorItemFragmentV2_GeneratedInjector;
import com.zalridex.belleria.app.features.kyc.KycExplanationActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.netbanking.LimitIncreaseEligibilityFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.netbanking.NetBankingIntroItemFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.netbanking.NetBankingPageActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.netbanking.NetBankingPageFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.netbanking.NetBankingResultItemFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.netbanking.NetBankingSelectorItemFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.netbanking.NetBankingUploadDetailsFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.netbanking.NetBankingUploadLinkItemFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.poslending.activity.PosTenureSelectionActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.postaip.PostAipActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.postaip.fragment.CMDashboardFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.postaip.fragment.PostAipBaseFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.DashboardActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.InteractiveFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.bankformality.AadhaarConfirmationItemEditFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.bankformality.BankFormalitiesPageActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.bankformality.BankFormalitiesPageFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileCompletionActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.customerprofile.personaldetails.PersonalDetailsFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.WorkDetailsFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.login.AppAuthActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.login.LoginAccountConfirmationFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.login.LoginActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.profile.AadhaarItemEditFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.profile.ProfilePageActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.profile.ProfilePageFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.qual.profile.SelfieItemEditFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.rblrevamp.fragment.CmMenuFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.rblrevamp.fragment.PostQualBaseFragment_GeneratedInjector;
import com.zalridex.belleria.app.features.setting.SettingsActivity_GeneratedInjector;
import com.zalridex.belleria.app.features.setting.SettingsFragment_GeneratedInjector;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity_GeneratedInjector;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment_GeneratedInjector;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.APRView_GeneratedInjector;
import com.zalridex.belleria.app.view.activity.AppActivity_GeneratedInjector;
import com.zalridex.belleria.app.view.activity.InviteCodeActivity_GeneratedInjector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Only a namespace for the nested component types; it has no state of its own.
 */
public final class BelleRiaApplication_HiltComponents {
  /**
   * A private constructor keeps the holder from being instantiated, so only its nested types are
   * used.
   */
  private BelleRiaApplication_HiltComponents() {
  }

  /**
   * A component for state that outlives an activity's configuration changes. It sits between
   * SingletonC and ActivityC, and ActivityComponentManager reaches it through the builder entry
   * point it implements to create each ActivityC.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Supplies the builder that ActivityComponentManager calls to create an ActivityC for one
     * activity instance; that builder needs activity(...) before build().
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Exposes the retained lifecycle, so objects scoped to this component can register listeners
     * that run when the retained scope is cleared.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Takes no seed arguments; build() alone produces the retained component.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * Injects every activity whose injector interface is listed here, and an activity missing from
   * this list cannot be injected through it. Two PhotoViewActivity injectors come from different
   * packages, so one is written fully qualified to avoid clashing with the imported name. It also
   * serves as the entry point for activity view model factories and for fragment and view
   * builders.
   */
  public abstract static class ActivityC implements AppActivity_GeneratedInjector, ApprovedDetailsPageActivity_GeneratedInjector, ApplicationStatusActivity_GeneratedInjector, BankInfoPageActivity_GeneratedInjector, DocPickupPageActivity_GeneratedInjector, InitRepaymentActivity_GeneratedInjector, ESignActivity_GeneratedInjector, InsuranceActivity_GeneratedInjector, KycExplanationActivity_GeneratedInjector, NetBankingPageActivity_GeneratedInjector, PosTenureSelectionActivity_GeneratedInjector, PostAipActivity_GeneratedInjector, CMDashboardActivity_GeneratedInjector, DashboardActivity_GeneratedInjector, BankFormalitiesPageActivity_GeneratedInjector, CustomerProfileCompletionActivity_GeneratedInjector, AppAuthActivity_GeneratedInjector, LoginActivity_GeneratedInjector, ProfilePageActivity_GeneratedInjector, PostQualActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, PinLockActivity_GeneratedInjector, com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity_GeneratedInjector, InviteCodeActivity_GeneratedInjector, UserProfileQualificationActivity_GeneratedInjector, DataErrorCurringActivity_GeneratedInjector, OnBoardingActivityComponent, VerifyMobileActivityComponent, LinkEmailActivityComponent, QualLandingActivity_GeneratedInjector, OAuthTestActivity_GeneratedInjector, FeatureActivity_GeneratedInjector, BelleRiaWebLinkActivity_GeneratedInjector, GifMediaActivity_GeneratedInjector, LottieMediaActivity_GeneratedInjector, PhotoViewActivity_GeneratedInjector, FAQActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Keys of the view models this activity scope can create; they are read together with the
    // builder below when a view model is requested.
    public abstract Set<String> getViewModelKeys();

    // Builder for ViewModelC; each view model's component is seeded with a SavedStateHandle and a
    // ViewModelLifecycle before build().
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // FragmentComponentManager uses this, through the entry point, to create a FragmentC for each
    // fragment hosted by this activity, which makes the activity component the fragment
    // component's parent.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Read through DefaultViewModelFactories.ActivityEntryPoint to obtain the factory that wraps
    // the activity's default view model factory.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // ViewComponentManager uses this to create a ViewC for views attached straight to the activity
    // rather than through a fragment.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    // The activity is seeded first, then build() returns the component tied to that single
    // activity instance.
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Injects only the two views whose injector interfaces it lists; each instance is seeded with
   * one View.
   */
  public abstract static class ViewC implements APRView_GeneratedInjector, MediaView_GeneratedInjector, ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      @Override
      ViewComponent build();

      /**
       * Seeds the view that the component is created for, before build().
       */
      @Override
      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Injects each fragment and bottom sheet whose injector interface is listed, including the OTP
   * fragment component interfaces. It also serves as the entry point for fragment view model
   * factories and for builders of views created inside fragments.
   */
  public abstract static class FragmentC implements ApplicationStatusFragment_GeneratedInjector, BankInfoItemEditFragment_GeneratedInjector, BankInfoPageFragment_GeneratedInjector, BankInfoUpdateSteps_GeneratedInjector, DocPickupSchedulerItemFragment_GeneratedInjector, DocPickupSchedulerItemFragmentLegacy_GeneratedInjector, KycDocumentSelectorItemFragmentV2_GeneratedInjector, LimitIncreaseEligibilityFragment_GeneratedInjector, NetBankingIntroItemFragment_GeneratedInjector, NetBankingPageFragment_GeneratedInjector, NetBankingResultItemFragment_GeneratedInjector, NetBankingSelectorItemFragment_GeneratedInjector, NetBankingUploadDetailsFragment_GeneratedInjector, NetBankingUploadLinkItemFragment_GeneratedInjector, CMDashboardFragment_GeneratedInjector, PostAipBaseFragment_GeneratedInjector, InteractiveFragment_GeneratedInjector, AadhaarConfirmationItemEditFragment_GeneratedInjector, BankFormalitiesPageFragment_GeneratedInjector, PersonalDetailsFragment_GeneratedInjector, WorkDetailsFragment_GeneratedInjector, LoginAccountConfirmationFragment_GeneratedInjector, AadhaarItemEditFragment_GeneratedInjector, ProfilePageFragment_GeneratedInjector, SelfieItemEditFragment_GeneratedInjector, CmMenuFragment_GeneratedInjector, PostQualBaseFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, PinLockFragment_GeneratedInjector, OTPRequestFragmentComponent, OTPVerifyFragmentComponent, DataCurringFragment_GeneratedInjector, EligibilityCheckFragment_GeneratedInjector, EligibleStateFragment_GeneratedInjector, PollingFragment_GeneratedInjector, PerfiosFragment_GeneratedInjector, CategoriesListFragment_GeneratedInjector, TicketConversationBottomSheet_GeneratedInjector, TicketConversationsFragment_GeneratedInjector, CreditCardOfferDetailsBottomSheetFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Read through DefaultViewModelFactories.FragmentEntryPoint to build the fragment's view model
    // factory, in the same way the activity version works.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Used by ViewComponentManager for views inflated inside a fragment, so those views get a
    // ViewWithFragmentC whose parent is this fragment component.
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // The fragment is seeded first with fragment(...), then build() returns the component for that
    // fragment instance.
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * One component per view model instance; HiltViewModelFactory reads its view model map through
   * the entry point it implements.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Maps a view model key to the provider that creates that view model. HiltViewModelFactory
     * looks up the requested view model by its key in this map.
     */
    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      /**
       * Seeds the SavedStateHandle for the view model being created, so that view model can inject
       * it.
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      /**
       * Seeds the lifecycle of the view model being created; both seeds are set before build().
       */
      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }
  }

  /**
   * Injects only the two services whose injector interfaces it lists; ServiceComponentManager gets
   * its builder from SingletonC.
   */
  public abstract static class ServiceC implements TaskJobService_GeneratedInjector, TaskService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      /**
       * Seeds the Service instance before build(), so each service gets its own component.
       */
      @Override
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Implements no injector interfaces, so no view is injected through this component, although
   * FragmentC can still build it.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      @Override
      ViewWithFragmentComponent build();

      /**
       * Seeds the view created inside a fragment before build().
       */
      @Override
      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Binds the app-specific retained Builder to Hilt's generic ActivityRetainedComponentBuilder, so
   * code that asks for the generic type receives this builder. The interfaces that follow do the
   * same for each of the other components.
   */
  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Makes the ActivityC builder available wherever an ActivityComponentBuilder is requested.
   */
  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Makes the FragmentC builder available wherever a FragmentComponentBuilder is requested.
   */
  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes the ViewC builder available wherever a ViewComponentBuilder is requested.
   */
  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes the ViewModelC builder available wherever a ViewModelComponentBuilder is requested.
   */
  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes the ServiceC builder available wherever a ServiceComponentBuilder is requested.
   */
  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Makes the ViewWithFragmentC builder available wherever a ViewWithFragmentComponentBuilder is
   * requested.
   */
  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root component for the whole application. It injects the application and the broadcast
   * receivers, and it exposes the dependency interfaces that other modules read directly, such as
   * the messenger, remote and repository dependencies. It also supplies the builders for the
   * retained and service components, the two child components created straight from the root.
   */
  public abstract static class SingletonC implements BelleRiaApplication_GeneratedInjector, AppDependencies, MessengerDependencies, TaskBroadCastReceiver_GeneratedInjector, ReceiverInjector, RemoteModuleAppDependencies, RepositoryModuleAppDependencies, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Flag values that FragmentGetContextFix reads through its entry point to decide whether its
     * fragment context fix is turned off.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    /**
     * Used by the retained component manager to create an ActivityRetainedC, which then creates
     * each ActivityC.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Used by ServiceComponentManager to create a ServiceC for each injected service.
     */
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }
}
